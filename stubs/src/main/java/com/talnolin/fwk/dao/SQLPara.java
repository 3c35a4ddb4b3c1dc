/*
 * Stand-in for the maker's framework: the positional values of a native SQL statement, bound by
 * CommonDao to the statement's "?" marks in the order they were added.
 */
package com.talnolin.fwk.dao;

import java.util.ArrayList;
import java.util.List;

public class SQLPara {

	private final List<Object> values = new ArrayList<Object>();

	public void add(Object value) {
		values.add(value);
	}

	List<Object> getValues() {
		return values;
	}
}
