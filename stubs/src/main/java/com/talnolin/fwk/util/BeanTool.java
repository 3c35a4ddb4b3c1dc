/*
 * Stand-in for the maker's framework: copies values between beans and maps through bean property
 * access (commons-beanutils). Text values put into a bean are converted to the property's type
 * (dates, numbers), and any value put into a text property becomes its text (a date selected by an
 * HQL "new map" into a String property); an empty text gives null for any type other than String.
 */
package com.talnolin.fwk.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.ConvertUtilsBean;
import org.apache.commons.beanutils.PropertyUtils;

public class BeanTool {

	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	private static final String DATE = "yyyy-MM-dd";

	/** Converters that throw on text that is not of the property's type, instead of giving 0. */
	private static final ConvertUtilsBean CONVERTER = new ConvertUtilsBean();
	static {
		CONVERTER.register(true, false, 0);
	}

	/** Copies every property readable on orig and writable on dest, values as they are. */
	public static void copyProperties(Object dest, Object orig)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		PropertyUtils.copyProperties(dest, orig);
	}

	/** Sets each map entry whose key is a writable property of the bean; other keys are skipped. */
	public static void map2Bean(Map map, Object bean)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException, ParseException {
		for (Object o : map.entrySet()) {
			Map.Entry entry = (Map.Entry) o;
			String name = String.valueOf(entry.getKey());
			if (!PropertyUtils.isWriteable(bean, name)) {
				continue;
			}
			Class type = PropertyUtils.getPropertyType(bean, name);
			PropertyUtils.setProperty(bean, name, convert(entry.getValue(), type));
		}
	}

	private static Object convert(Object value, Class type) throws ParseException {
		if (value != null && type == String.class) {
			return value.toString(); // e.g. a date selected into a text property
		}
		if (value == null || type.isInstance(value) || !(value instanceof String)) {
			return value;
		}
		String text = ((String) value).trim();
		if (text.length() == 0) {
			return null;
		}
		if (type == Date.class) {
			return new SimpleDateFormat(text.length() > DATE.length() ? DATE_TIME : DATE).parse(text);
		}
		return CONVERTER.convert(text, type);
	}

	/** Puts every readable property of the bean (except "class") into the map. */
	public static void bean2Map(Object bean, Map<String, Object> map)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		for (PropertyDescriptor pd : PropertyUtils.getPropertyDescriptors(bean)) {
			String name = pd.getName();
			if (!"class".equals(name) && pd.getReadMethod() != null) {
				map.put(name, PropertyUtils.getProperty(bean, name));
			}
		}
	}

	/** The property's value as text: null stays null, dates as yyyy-MM-dd HH:mm:ss. */
	public static String getAttributeValueAsString(Object bean, String prop)
			throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		Object value = PropertyUtils.getProperty(bean, prop);
		if (value == null) {
			return null;
		}
		if (value instanceof Date) {
			return new SimpleDateFormat(DATE_TIME).format((Date) value);
		}
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).toPlainString();
		}
		return value.toString();
	}
}
