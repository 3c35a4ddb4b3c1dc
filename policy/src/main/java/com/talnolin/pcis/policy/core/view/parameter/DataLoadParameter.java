package com.talnolin.pcis.policy.core.view.parameter;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of one data-loading request, written "name=value::name=value". Only the first "="
 * of a pair ends the name, so a value may itself hold "=" (the data bag XML under "__param_data"
 * does). Empty pairs, as a trailing "::" leaves, are skipped; a later pair of the same name wins.
 */
public class DataLoadParameter {

	public static final String P_SCENE = "scene";
	public static final String P_PROD_NO = "prodNo";

	private Map<String, String> paramMap = new HashMap<String, String>();

	public void parse(String paramStr) {
		for (String param : paramStr.split("::")) {
			if (param.length() == 0) {
				continue;
			}
			int eq = param.indexOf('=');
			if (eq < 0) {
				throw new IllegalArgumentException("参数" + param + "不是「名=值」格式");
			}
			paramMap.put(param.substring(0, eq), param.substring(eq + 1));
		}
	}

	/**
	 * Returns null for a name the string did not hold.
	 */
	public String getParam(String name) {
		return paramMap.get(name);
	}
}
