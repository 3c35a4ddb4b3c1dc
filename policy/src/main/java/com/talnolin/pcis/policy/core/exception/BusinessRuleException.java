/*
 * Defines a business-rule failure type with no state or behaviour of its own. Each constructor
 * passes its arguments unchanged to the matching BusinessServiceException constructor, so callers
 * can raise it with a plain message or with user, transaction, component, method and error-code
 * context.
 */
package com.talnolin.pcis.policy.core.exception;

import com.talnolin.fwk.service.BusinessServiceException;

/**
 * 业务规则异常。
 */
public class BusinessRuleException extends BusinessServiceException {

	public BusinessRuleException(String componentName, String methodName,
			String errorCode, Throwable cause) {
		super(componentName, methodName, errorCode, cause);
	}

	public BusinessRuleException(String userId, String transactionId,
			String componentName, String methodName, String errorCode, Throwable cause) {
		super(userId, transactionId, componentName, methodName,
				errorCode, cause);
	}

	public BusinessRuleException(String message, Throwable cause) {
		super(message, cause);
	}

	public BusinessRuleException(String message) {
		super(message);
	}

	public BusinessRuleException(String transactionId, String componentName, String methodName, String errorCode, Throwable cause) {
		super(transactionId, componentName, methodName, errorCode, cause);
	}

}
