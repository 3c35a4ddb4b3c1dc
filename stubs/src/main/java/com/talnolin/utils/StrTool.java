/*
 * Stand-in for the maker's framework: string helpers used by the data-window tags.
 */
package com.talnolin.utils;

import org.apache.commons.lang.StringUtils;

public class StrTool {

	/** True when the text holds something other than white space. */
	public static boolean isValid(String str) {
		return StringUtils.isNotBlank(str);
	}

	/**
	 * Splits at every occurrence of the separator, taken as plain text. Empty parts are kept, so
	 * "a##b" split by "##" gives {"a", "b"} and "##b" gives {"", "b"}; null gives an empty array.
	 */
	public static String[] split(String str, String separator) {
		String[] parts = StringUtils.splitByWholeSeparatorPreserveAllTokens(str, separator);
		return parts == null ? new String[0] : parts;
	}
}
