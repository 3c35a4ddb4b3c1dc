/*
 * Loads a classpath properties file once, in the constructor, into a title-to-field map that later
 * calls only read.
 */
package com.talnolin.pcis.common.utils.xls;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * EXCEL模版的列标题与数据字段对应关系，读自类路径上的.properties文件（UTF-8，每行「标题=字段名」）。
 */
public class DataFields {

	private Map<String, String> fieldMap = new HashMap<String, String>();

	public DataFields(String resourcePath) throws IOException {
		// A path beginning with / is looked up from the classpath root; a missing resource gives
		// null and so FileNotFoundException.
		InputStream in = DataFields.class.getResourceAsStream(resourcePath);
		if (in == null) {
			throw new FileNotFoundException(resourcePath);
		}
		Properties props = new Properties();
		try {
			// Read through a UTF-8 reader, since loading the raw stream would decode non-Latin
			// titles as ISO-8859-1.
			props.load(new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
		for (String title : props.stringPropertyNames()) {
			fieldMap.put(title, props.getProperty(title));
		}
	}

	/**
	 * 标题到字段名的对应关系
	 */
	public Map<String, String> getFieldMap() {
		return fieldMap;
	}

	/**
	 * 列标题对应的字段名，没有对应时返回null
	 */
	public String getColNameByTitle(String title) {
		return fieldMap.get(title);
	}
}
