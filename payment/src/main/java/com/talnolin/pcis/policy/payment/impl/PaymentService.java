/*
 * Declares one operation that takes an application number and a type code and returns a Boolean.
 */
package com.talnolin.pcis.policy.payment.impl;

public interface PaymentService {

	public Boolean getPayment(String appNo,String appTyp) throws Exception;
}
