/*
 * Stand-in for the maker's framework: the checked exception CommonDao throws when a query or a
 * save fails; it keeps the database error as its cause.
 */
package com.talnolin.fwk.dao;

public class DaoException extends Exception {

	private static final long serialVersionUID = 1L;

	public DaoException(String message, Throwable cause) {
		super(message, cause);
	}
}
