/*
 * Converts underscore-separated names to Pascal-case type names, camel-case property names or a
 * dotted Type.property pair, and converts qualified names back to underscores. The camel-case path
 * reuses the type path's split-and-capitalize loop, then lowers the first letter.
 */
package com.talnolin.pcis.policy.common.utils;

import java.beans.Introspector;

import org.apache.commons.lang.StringUtils;

/**
 * 命名工具类。
 */
public class NameUtils {

	public static final String UPPER_CASE = "u";
	public static final String LOWER_CASE = "l";

	/**
	 * 帕斯卡命名法。
	 */
	public static final String NAMING_METHOD_PASCAL = "P";

	/**
	 * 驼峰命名法。
	 */
	public static final String NAME_METHOD_CAMEL = "C";

	/**
	 * 带命名空间的类型名称。
	 */
	public static final String QULIFIED_TYPE_NAME = "T";

	/**
	 * 带命名空间的属性/方法名称。
	 */
	public static final String QULIFIED_PROPERTY_NAME = "A";

	/**
	 * 全限定名：带命名空间的类型.属性/方法名称。
	 */
	public static final String QULIFIED_TYPE_DOT_PROPERTY_NAME = "Q";

	/**
	 * 通过下划线分隔的名称，生成帕斯卡命名法的类型名。<br>
	 * 比如JOB_TYPE_CODE，生成JobTypeCode。
	 * 
	 * @param underscores
	 *            下划线分隔的名称。
	 * @return
	 */
	public static String underscoresToQualifiedTypeName(String underscores) {
		StringBuffer newNameBuffer = new StringBuffer();
		// Lower-casing first leaves only each word's first letter upper case: JOB_TYPE_CODE splits
		// into job, type and code and joins as JobTypeCode.
		String[] words = underscores.toLowerCase().split("_");
		for (String word : words) {
			newNameBuffer.append(StringUtils.capitalize(word));
		}
		return newNameBuffer.toString();
	}

	/**
	 * 通过下划线命名的字符串，生成驼峰表示法名称。
	 * 
	 * @param name
	 * @return
	 */
	public static String underscoreToQualifiedPropertyName(String name) {
		StringBuffer newNameBuffer = new StringBuffer();
		String[] words = name.toLowerCase().split("_");
		for (String word : words) {
			newNameBuffer.append(StringUtils.capitalize(word));
		}
		// decapitalize lowers just the first letter, so CUST_TYPE_CODE gives custTypeCode, but it
		// leaves a result like AB from A_B unchanged because its first two letters are capitals.
		return Introspector.decapitalize(newNameBuffer.toString());
	}

	/**
	 * 把通过下划线分隔的字符串，转换为带域名前缀的字符串。
	 * 
	 * @param underscores
	 * @return
	 */
	public static String underlineSepratedToQulified(String underscores) {
		String[] dotSeparated = underscores.toLowerCase().split("\\.");
		// Only exactly one dot takes the Type.property path; any other input is treated as a
		// single property name.
		if (dotSeparated.length == 2) {
			// 如果给出点号分隔的全名，如AL.CUST_TYPE_CODE，则转换为Al.custTypeCode
			return new StringBuilder().append(underscoresToQualifiedTypeName(dotSeparated[0])).append(".").append(underscoreToQualifiedPropertyName(dotSeparated[1])).toString();
		} else {
			// 如果不是点号分隔，按单个处理
			return underscoreToQualifiedPropertyName(underscores);
		}
	}
	
	/**
	 * 把带有命名空间的命名，转化为下划线字符串。<br>
	 * 特定格式，仅为类名使用。
	 * 
	 * @param qualifiedName
	 *            命名。
	 * @param nameCase
	 *            u:大写，l:小写。
	 * @return
	 */
	public static String qualifiedNameToUnderscores(String qualifiedName, String nameCase) {
		String prefixed = qualifiedName.replaceAll("([A-Z])", "_$1");
		// Dropping the underscore at the start and after each dot turns Al.CustType, prefixed as
		// _Al._Cust_Type, into Al.Cust_Type, which the u flag makes AL.CUST_TYPE.
		String underscored = prefixed.replaceFirst("^_", "").replace("._", ".");
		if (nameCase.equals(NameUtils.UPPER_CASE)) {
			return underscored.toUpperCase();
		} else if (nameCase.equals(NameUtils.LOWER_CASE)) {
			return underscored.toLowerCase();
		} else {
			return underscored;
		}
	}

}
