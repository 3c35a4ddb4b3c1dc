/*
 * Extends AiCheckedException without adding state. Each of its five constructors forwards its
 * arguments unchanged to the superclass, giving either a message with an optional cause or the
 * fuller context of user, transaction, component, method, error code and cause.
 */
package com.talnolin.pcis.policy.core.exception;

import com.talnolin.fwk.exception.AiCheckedException;

public class VoManipulateException extends AiCheckedException {
	private static final long serialVersionUID = 3024911522681879951L;

	public VoManipulateException(String userId, String transactionId,
			String componentName, String methodName, String errorCode,
			Throwable cause) {
		super(userId, transactionId, componentName, methodName, errorCode, cause);
	}

	public VoManipulateException(String transactionId,
			String componentName, String methodName, String errorCode,
			Throwable cause) {
		super(transactionId, componentName, methodName, errorCode, cause);
	}

	public VoManipulateException(String componentName, String methodName,
			String errorCode, Throwable cause) {
		super(componentName, methodName, errorCode, cause);
	}

	public VoManipulateException(String message, Throwable cause) {
		super(message, cause);
	}

	public VoManipulateException(String message) {
		super(message);
	}
}
