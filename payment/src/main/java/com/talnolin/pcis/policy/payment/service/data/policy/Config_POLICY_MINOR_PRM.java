/*
 * Builds a minor-policy collection record by passing the wrapped policy's number, base data and
 * pay flag to Config_Minor, then calling its insertMinorCi.
 */
package com.talnolin.pcis.policy.payment.service.data.policy;

import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.PolicyMainObject;
import com.talnolin.pcis.policy.payment.service.data.public_data.policy.Config_Minor;

import org.apache.log4j.Logger;

/**
 * 收款接口-附保单
 * 
 */

public class Config_POLICY_MINOR_PRM {
	private Logger logger = Logger.getLogger(this.getClass());
	private PolicyMainObject policyObj;
	
	
	public Config_POLICY_MINOR_PRM(PolicyMainObject policyObj) {
		super();
		this.policyObj = policyObj;
	}

	public void insertPrm() throws Exception{
		// Unlike the main-policy path, no input-type flag is worked out here; each insertPrm call
		// builds one Config_Minor and inserts once.
		Config_Minor minor=new Config_Minor(policyObj.getCPlyNo(), policyObj.getPlyBase(), policyObj.isPay());
		minor.insertMinorCi();
	}
	
}
