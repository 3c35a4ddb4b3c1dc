/*
 * Declares one operation that takes a message body string, returns a ResponseHead, and may throw
 * any checked exception.
 */
package com.talnolin.pcis.services.policyRuleService.api;

import com.talnolin.pcis.services.policyRuleService.bean.ResponseHead;

public interface IPolicyRuleService {

	ResponseHead checkCiRule(String messageBody) throws Exception;

}
