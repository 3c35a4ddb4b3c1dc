/*
 * Runs payment jobs by hand. main builds a Test and calls only startA, which runs
 * LogoutBySelf.logoutSelf. Each other start method runs one other job, either on a new instance of
 * a manual class or, in start, on the Spring bean named paymentService. Every method catches
 * Exception and prints its stack trace, so a failing job ends with a printed trace and does not
 * propagate.
 */
package com.talnolin.pcis.policy.payment;

import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.policy.payment.manual.InsertEdr;
import com.talnolin.pcis.policy.payment.manual.InsertInfo;
import com.talnolin.pcis.policy.payment.manual.LogoutBySelf;
import com.talnolin.pcis.policy.payment.manual.PolInsert;
import com.talnolin.pcis.policy.payment.resources.PaymentProjectResources;
import com.talnolin.pcis.policy.payment.service.Payment;

public class Test {
	
	public static void main(String[] args) {
		Test test = new Test();
		try {
			test.startA();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startA() throws Exception{
		LogoutBySelf logoutBySelf = new LogoutBySelf();
		try {
			logoutBySelf.logoutSelf();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void startB() throws Exception{
		PolInsert polInsert = new PolInsert();
		try {
			polInsert.getpoldate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void startC() throws Exception{
		PolInsert polInsert = new PolInsert();
		try {
			polInsert.getposdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void start(){
		// Looks the service up by the bean name paymentService instead of constructing it; the
		// cast assumes that bean implements Payment.
		Payment payment = (Payment)SpringUtils.getSpringBean("paymentService");
		try {
			// Uses a fixed application number with the type code PaymentProjectResources.PE.
			payment.getPayment("21101001061002110000009-1", PaymentProjectResources.PE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void start1(){
		try {
			InsertInfo insertInfo = new InsertInfo();
			insertInfo.getdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void start2(){
		try {
			InsertEdr insertEdr = new InsertEdr();
			insertEdr.getdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
