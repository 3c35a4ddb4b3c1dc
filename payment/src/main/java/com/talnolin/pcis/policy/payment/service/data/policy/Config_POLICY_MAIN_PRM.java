/*
 * Builds a main-policy collection record by passing the wrapped policy's number, base data and pay
 * flag to Config_Main, then calling its insertMainCi.
 */
package com.talnolin.pcis.policy.payment.service.data.policy;

import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.PolicyMainObject;
import com.talnolin.pcis.policy.payment.service.data.public_data.policy.Config_Main;

import org.apache.log4j.Logger;

/**
 * 收款接口-主保单
 * 
 */

public class Config_POLICY_MAIN_PRM {
	private Logger logger = Logger.getLogger(this.getClass());
	private PolicyMainObject policyObj;
	
	
	public Config_POLICY_MAIN_PRM(PolicyMainObject policyObj) {
		super();
		this.policyObj = policyObj;
	}

	public void insertPrm() throws Exception{
		boolean flag=false;
		// Only a CCiInpTyp of exactly "600001" sets the flag, and that one flag goes both to the
		// Config_Main constructor and to insertMainCi.
		if("600001".equals(policyObj.getPlyBase().getCCiInpTyp())){
			flag=true;
		}
		Config_Main main=new Config_Main(policyObj.getCPlyNo(), flag,policyObj.getPlyBase(), policyObj.isPay());
		main.insertMainCi(flag);
	}
}
