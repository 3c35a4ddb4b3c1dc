/*
 * Stand-in for the maker's framework: the checked base exception of the framework. It carries
 * the message and cause it is given; the forms with component, method and error code put those
 * parts (and the user and transaction, when given) into its message.
 */
package com.talnolin.fwk.exception;

public class AiCheckedException extends Exception {

	private static final long serialVersionUID = 1L;

	public AiCheckedException(String message) {
		super(message);
	}

	public AiCheckedException(String message, Throwable cause) {
		super(message, cause);
	}

	public AiCheckedException(String componentName, String methodName, String errorCode, Throwable cause) {
		this(null, null, componentName, methodName, errorCode, cause);
	}

	public AiCheckedException(String transactionId, String componentName, String methodName, String errorCode,
			Throwable cause) {
		this(null, transactionId, componentName, methodName, errorCode, cause);
	}

	public AiCheckedException(String userId, String transactionId, String componentName, String methodName,
			String errorCode, Throwable cause) {
		super(describe(userId, transactionId, componentName, methodName, errorCode), cause);
	}

	/** "errorCode at component.method [user u, transaction t]", leaving out the parts not given. */
	static String describe(String userId, String transactionId, String componentName, String methodName,
			String errorCode) {
		StringBuilder sb = new StringBuilder(String.valueOf(errorCode));
		sb.append(" at ").append(componentName).append('.').append(methodName);
		if (userId != null || transactionId != null) {
			sb.append(" [user ").append(userId).append(", transaction ").append(transactionId).append(']');
		}
		return sb.toString();
	}
}
