/*
 * Maps an incoming business type, or a policy or endorsement object, to the name of the write
 * method to run. getScene(String) picks one of three top-level scenes for PA, PE or PZ. The object
 * overloads choose a sub-scene from the shared-business flag, then togetherFlag ("3" lead, "4"
 * minor), then the instalment flag. Every getScene overload throws when no mapping fits.
 * getScenePz always returns the logout method.
 */
package com.talnolin.pcis.policy.payment.service;

import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.EndorsementObject;
import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.PolicyMainObject;
import com.talnolin.pcis.policy.payment.resources.PaymentProjectResources;

import org.apache.log4j.Logger;

public class PaymentScene {

	/** log4j service */
	private Logger logger = Logger.getLogger(this.getClass()); 
	
	/**
	 * @param inputScene PA|PE|PZ 投保单|批单|退保
	 * @return 方法名
	 * @throws Exception
	 */
	public String getScene(String inputScene) throws Exception {
		
		// The empty string stays only until one branch assigns a name; every other value throws
		// first.
		String methodName = "";
		if (PaymentProjectResources.PA.equals(inputScene)) {
			methodName = PaymentProjectResources.A;
		} else if (PaymentProjectResources.PE.equals(inputScene)) {
			methodName = PaymentProjectResources.E;
		} else if (PaymentProjectResources.PZ.equals(inputScene)) {
			methodName = PaymentProjectResources.Z;
		} else {
			// Any value other than the three known codes ends here, before anything is logged.
			throw new Exception("【收付系统】根据传入类型:[" + inputScene + "],获取大业务场景失败."
					+ "传入类型未定义请联系系统维护人员配置");
		}
		logger.info("【收付系统】根据传入值获取大业务场景，准备调用" + methodName + "()方法");

		return methodName;

	}
	
	/**
	 * 承保场景路由: 共用标志3走writePOLICY_MAIN_PRM, 共用标志4走writePOLICY_MINOR_PRM,
	 * 不共用时按是否分期走writePOLICY_PAY_PRM或writePOLICY_PRM
	 */
	public String getScene(PolicyMainObject policyObj) throws Exception {
		String methodName = "";

		// togetherFlag is read only for shared business, so a flag set on unshared business has no
		// effect.
		if (policyObj.isTogetherCvrg()) { // 共用时
			// 我方主动时
			if ("3".equals(policyObj.getTogetherFlag())) {
				// Both branches pick the same method; only the logged scene ID differs.
				if (policyObj.isPay()) {
					methodName = PaymentProjectResources.POLICY_MAIN_PRM;
					logger.info("【收付系统】子场景判断为：承保我方主动分期，场景ID：A04-1-3-0");
				} else { // 不分期，保单层
					methodName = PaymentProjectResources.POLICY_MAIN_PRM;
					logger.info("【收付系统】子场景判断为：承保我方主动，场景ID：A03-0-3-0");
				}
			} else if ("4".equals(policyObj.getTogetherFlag())) {// 从共时
				// Both branches pick the same method; only the logged scene ID differs.
				if (policyObj.isPay()) {
					// Example: shared, flag "4" and instalment gives POLICY_MINOR_PRM, the same
					// result as without instalment.
					methodName = PaymentProjectResources.POLICY_MINOR_PRM; // A06-1-4-0
					logger.info("【收付系统】子场景判断为：承保我方从共分期，场景ID：A06-1-4-0");
				} else {
					methodName = PaymentProjectResources.POLICY_MINOR_PRM; // A05-0-4-0
					logger.info("【收付系统】子场景判断为：承保我方从共，场景ID：A05-0-4-0");
				}
			}
		} else {// 不共用时
			// For unshared business the instalment flag alone decides: instalment gives
			// POLICY_PAY_PRM, otherwise POLICY_PRM.
			if (policyObj.isPay()) {
				methodName = PaymentProjectResources.POLICY_PAY_PRM;
				logger.info("【收付系统】子场景判断为：一般承保分期，场景ID：A02-1-0-0");
			} else {
				methodName = PaymentProjectResources.POLICY_PRM;
				logger.info("【收付系统】子场景判断为：一般承保，场景ID：A01-0-0-0");
			}

		}

		// Reached when the business is shared but togetherFlag is neither "3" nor "4".
		if ("".equals(methodName)) {
			// Thrown only for shared business whose togetherFlag is neither "3" nor "4", including
			// null.
			throw new Exception("【收付系统】获取三级承保业务场景失败."
					+ "没有根据传入的类型没有找到对应的方法！");
		}

		logger.info("【收付系统】根据投保单对象获取业务场景，准备调用" + methodName + "()方法");

		return methodName;
	}
	/**
	 * 批单场景路由, 仅处理不分期的批单, 分期时抛出异常
	 */
	public String getScene(EndorsementObject endorsementObj) throws Exception {
		String methodName = "";

		// Only non-instalment endorsements get a name; each instalment path leaves methodName
		// empty.
		if (endorsementObj.isTogetherCvrg()) {
			// 我方主动时
			if ("3".equals(endorsementObj.getTogetherFlag())) {
				// Instalment endorsements leave methodName empty and end in the exception below.
				if (!endorsementObj.isPay()) {
					methodName = PaymentProjectResources.ENDORSEMENT_MAIN_PRM;
					logger.info("【收付系统】子场景判断为：承保我方主动分期，场景ID：writeENDORSEMENT_MAIN_PAY_PRM");
				}
			} else if ("4".equals(endorsementObj.getTogetherFlag())) {// 从共时
				if (!endorsementObj.isPay()) { // 不分期
					methodName = PaymentProjectResources.ENDORSEMENT_MINOR_PRM;
					logger.info("【收付系统】子场景判断为：承保我方从共分期，场景ID：writeENDORSEMENT_MINOR_PAY_PRM");
				}
			}
		} else {
			// Example: unshared and not instalment gives ENDORSEMENT_PRM; the same endorsement
			// with instalment ends at the exception below.
			if (!endorsementObj.isPay()) {
				methodName = PaymentProjectResources.ENDORSEMENT_PRM;
				logger.info("【收付系统】子场景判断为：一般承保分期，场景ID：writeENDORSEMENT_PRM");
			}

		}

		// Catches both instalment endorsements and shared endorsements whose togetherFlag is not
		// "3" or "4".
		if ("".equals(methodName)) {
			throw new Exception("【收付系统】获取三级批单业务场景失败."
					+ "没有根据传入的类型没有找到对应的方法！");
		}

		logger.info("【收付系统】根据投保单对象获取业务场景，准备调用" + methodName + "()方法");

		return methodName;
	}
	
	// 退保场景路由, 固定走writeLOGOUT_PRM
	public String getScenePz(String inputScene)  {
		
		// inputScene is not read, so every argument, null included, gets the same logout method
		// name.
		return PaymentProjectResources.LOGOUT_PRM;
	}
}
