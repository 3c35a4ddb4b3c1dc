/*
 * Writes a policy's payment data into the intermediate tables, with one public method per business
 * scene: policy, endorsement, back-cover and logout, each split into shared-lead, shared-minor,
 * separate and instalment variants. Each method with a body, except writeLOGOUT_PRM, casts its
 * argument to PolicyMainObject. It then builds the scene's config object and a Config_InPayment
 * from the policy base, and runs the config's insert before insertInPayment. Methods with empty
 * bodies accept any argument and write nothing. writeLOGOUT_PRM passes its argument uncast to
 * Config_LOGOUT_PRM and writes no in-payment row.
 */
package com.talnolin.pcis.policy.payment.service;

import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.PolicyMainObject;
import com.talnolin.pcis.policy.payment.service.data.policy.Config_ENDORSEMENT_PRM;
import com.talnolin.pcis.policy.payment.service.data.policy.Config_LOGOUT_PRM;
import com.talnolin.pcis.policy.payment.service.data.policy.Config_POLICY_MAIN_PRM;
import com.talnolin.pcis.policy.payment.service.data.policy.Config_POLICY_MINOR_PRM;
import com.talnolin.pcis.policy.payment.service.data.policy.Config_POLICY_PAY_PRM;
import com.talnolin.pcis.policy.payment.service.data.policy.Config_POLICY_PRM;
import com.talnolin.pcis.policy.payment.service.data.public_data.policy.Config_InPayment;

import org.apache.log4j.Logger;

/**
 * 收付信息写入到中间表
 */

public class PaymentAction {
	/**
	 * log4j
	 */
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Set only by writePOLICY_PRM.
	 */
	private PaymentUtils util;  

	// 承保不共用(实时收款,分期)
	public void writePOLICY_PRM(Object obj) throws Exception {
		this.util = new PaymentUtils();
		// Every write method except writeLOGOUT_PRM casts its argument, so anything other than a
		// PolicyMainObject fails with ClassCastException.
		PolicyMainObject po = (PolicyMainObject)obj;
		
		// Both configs come from the same po, but Config_InPayment receives only po.getPlyBase(),
		// not the whole object.
		Config_POLICY_PRM policyPrm = new Config_POLICY_PRM(po);
		Config_InPayment inPayment = new Config_InPayment(po.getPlyBase());
		
		// The premium rows are inserted before the in-payment row; if insertPrm throws, no
		// in-payment row is written.
		policyPrm.insertPrm();
		inPayment.insertInPayment();
		
	}

	/**
	 * Same steps as writePOLICY_PRM, with Config_POLICY_PAY_PRM building the premium rows in place
	 * of Config_POLICY_PRM.
	 */
	public void writePOLICY_PAY_PRM(Object obj) throws Exception {
		PolicyMainObject po = (PolicyMainObject)obj;
		Config_POLICY_PAY_PRM policyPay = new Config_POLICY_PAY_PRM(po);
		Config_InPayment inPayment = new Config_InPayment(po.getPlyBase());
		
		// If insertPrm throws, insertInPayment is skipped and the exception reaches the caller
		// unchanged, since nothing here catches it.
		policyPay.insertPrm();
		inPayment.insertInPayment();
	
	}

	/**
	 * Used for shared business where this side leads; writeENDORSEMENT_MAIN_PRM runs exactly these
	 * steps.
	 */
	public void writePOLICY_MAIN_PRM(Object obj) throws Exception {
		PolicyMainObject po = (PolicyMainObject)obj;
		Config_POLICY_MAIN_PRM policyPrm = new Config_POLICY_MAIN_PRM(po);
		Config_InPayment inPayment = new Config_InPayment(po.getPlyBase());
		
		policyPrm.insertPrm();
		inPayment.insertInPayment();
	
	}

	/**
	 * Never returned by PaymentScene, which sends shared lead business to writePOLICY_MAIN_PRM
	 * whether or not it is paid in instalments.
	 */
	public void writePOLICY_MAIN_PAY_PRM(Object obj) {
	}

	/**
	 * Shared business where this side takes a minor share; writeENDORSEMENT_MINOR_PRM repeats it.
	 */
	public void writePOLICY_MINOR_PRM(Object obj) throws Exception {
		
		PolicyMainObject po = (PolicyMainObject)obj;

		Config_POLICY_MINOR_PRM minor = new Config_POLICY_MINOR_PRM(po);
		Config_InPayment inPayment = new Config_InPayment(po.getPlyBase());
		
		minor.insertPrm();
		inPayment.insertInPayment();
		
	}

	/**
	 * Empty, like every method below with no body, so a call here returns normally and writes no
	 * rows.
	 */
	public void writePOLICY_MINOR_PAY_PRM(Object obj) {
	}

	public void writePOLICY_SEPARATE_PRM(Object obj) {
	}

	public void writePOLICY_SEPARATE_PAY_PRM(Object obj) {
	}

	// 批单
	public void writeENDORSEMENT_PRM(Object obj) throws Exception {
		
		PolicyMainObject po = (PolicyMainObject)obj;
		
		// Unlike the other configs, this one is built without arguments and gets the policy object
		// through getEndorseMainRpmObj instead.
		Config_ENDORSEMENT_PRM endorsObj = new Config_ENDORSEMENT_PRM();
		Config_InPayment inPayment = new Config_InPayment(po.getPlyBase());
		
		// Returns nothing despite its name: it writes the endorsement's main and sub rows and fees.
		endorsObj.getEndorseMainRpmObj(po);
		// Runs only after the endorsement rows are written; an exception there leaves this row
		// unwritten.
		inPayment.insertInPayment();
	}

	public void writeENDORSEMENT_PAY_PRM(Object obj) {
	}

	/**
	 * Reuses the policy-side Config_POLICY_MAIN_PRM, so endorsement and policy lead business write
	 * through the same config.
	 */
	public void writeENDORSEMENT_MAIN_PRM(Object obj) throws Exception {
		
		PolicyMainObject po = (PolicyMainObject)obj;
		Config_POLICY_MAIN_PRM policyPrm = new Config_POLICY_MAIN_PRM(po);
		Config_InPayment inPayment = new Config_InPayment(po.getPlyBase());
		
		policyPrm.insertPrm();
		inPayment.insertInPayment();
	}

	public void writeENDORSEMENT_MAIN_PAY_PRM(Object obj) {
	}

	/**
	 * Reuses Config_POLICY_MINOR_PRM, as on the policy side.
	 */
	public void writeENDORSEMENT_MINOR_PRM(Object obj) throws Exception {
		
		PolicyMainObject po = (PolicyMainObject)obj;

		Config_POLICY_MINOR_PRM minor = new Config_POLICY_MINOR_PRM(po);
		Config_InPayment inPayment = new Config_InPayment(po.getPlyBase());
		
		minor.insertPrm();
		inPayment.insertInPayment();
		
	}

	public void writeENDORSEMENT_MINOR_PAY_PRM(Object obj) {
	}

	public void writeENDORSEMENT_SEPARATE_PRM(Object obj) {
	}

	public void writeENDORSEMENT_SEPARATE_PAY_PRM(Object obj) {
	}

	/**
	 * The back-cover group has no implemented method, so none of these eight writes anything.
	 */
	public void writeBACKCVRG_PRM(Object obj) {
	}

	public void writeBACKCVRG_PAY_PRM(Object obj) {
	}

	public void writeBACKCVRG_MAIN_PRM(Object obj) {
	}

	public void writeBACKCVRG_MAIN_PAY_PRM(Object obj) {
	}

	public void writeBACKCVRG_MINOR_PRM(Object obj) {
	}

	public void writeBACKCVRG_MINOR_PAY_PRM(Object obj) {
	}

	public void writeBACKCVRG_SEPARATE_PRM(Object obj) {
	}

	public void writeBACKCVRG_SEPARATE_PAY_PRM(Object obj) {
	}

	// 退保不共用
	public void writeLOGOUT_PRM(Object cplyNo) throws Exception {
		
		// Built without arguments; the data to write reaches it only through insertLogoutPrm.
		Config_LOGOUT_PRM logoutPayment= new Config_LOGOUT_PRM();
		
		// Passes the raw argument, so no ClassCastException can arise in this method whatever type
		// is given.
		logoutPayment.insertLogoutPrm(cplyNo);
		
	}

	/**
	 * None of the remaining logout variants writes anything.
	 */
	public void writeLOGOUT_PAY_PRM(Object obj) {
	}

	public void writeLOGOUT_MAIN_PRM(Object obj) {
	}

	public void writeLOGOUT_MAIN_PAY_PRM(Object obj) {
	}

	public void writeLOGOUT_MINOR_PRM(Object obj) {
	}

	public void writeLOGOUT_MINOR_PAY_PRM(Object obj) {
	}

	public void writeLOGOUT_SEPARATE_PRM(Object obj) {
	}

	public void writeLOGOUT_SEPARATE_PAY_PRM(Object obj) {
	}
}
