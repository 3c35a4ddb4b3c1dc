/*
 * Stand-in for the maker's framework: the checked exception of the business service layer. It
 * carries the message and cause it is given; the forms with component, method and error code put
 * those parts (and the user and transaction, when given) into its message.
 */
package com.talnolin.fwk.service;

import com.talnolin.fwk.exception.AiCheckedException;

public class BusinessServiceException extends AiCheckedException {

	private static final long serialVersionUID = 1L;

	public BusinessServiceException(String message) {
		super(message);
	}

	public BusinessServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public BusinessServiceException(String componentName, String methodName, String errorCode, Throwable cause) {
		super(componentName, methodName, errorCode, cause);
	}

	public BusinessServiceException(String transactionId, String componentName, String methodName,
			String errorCode, Throwable cause) {
		super(transactionId, componentName, methodName, errorCode, cause);
	}

	public BusinessServiceException(String userId, String transactionId, String componentName,
			String methodName, String errorCode, Throwable cause) {
		super(userId, transactionId, componentName, methodName, errorCode, cause);
	}
}
