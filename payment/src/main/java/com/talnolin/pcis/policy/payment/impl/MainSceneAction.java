/*
 * Starts payment processing for one application at a time. Each method casts its argument to the
 * String number, builds a scene with the shared PaymentScene, and passes a new PaymentAction, that
 * scene and the data to PaymentUtils.startRef. For policies and endorsements the data object is
 * loaded first, and the run is skipped when the matching PaymentUtils 062003 check returns true.
 * The logout path passes the raw number and has no skip.
 */
package com.talnolin.pcis.policy.payment.impl;

import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.EndorsementObject;
import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.PolicyMainObject;
import com.talnolin.pcis.policy.payment.service.PaymentAction;
import com.talnolin.pcis.policy.payment.service.PaymentScene;
import com.talnolin.pcis.policy.payment.service.PaymentUtils;

public class MainSceneAction {
	
	PaymentScene paymentScene = new PaymentScene();
	PaymentUtils paymentUtils = new PaymentUtils();

	public void sendEndorsementApplicationToPayment(Object obj) throws Exception {

		// A non-String argument fails here with ClassCastException before anything is loaded.
		String endNo = (String) obj;
		
		EndorsementObject endObj = paymentUtils.getEndosementDataByAppNo(endNo);
		boolean flag = paymentUtils.isPly062003Edr(endNo);
		System.out.println("::::::::::::::::::::::::edr:"+flag);
		if(flag){
			return ;
		}
		paymentUtils.startRef(new PaymentAction(), paymentScene.getScene(endObj),endObj);
	}

	public void sendPolicyApplicationToPayment(Object obj) throws Exception {

		String plyNo = (String) obj;
		PolicyMainObject policyObj = paymentUtils.getPolicyDataByAppNo(plyNo);
		boolean flag = paymentUtils.isPly062003Ply(plyNo);
		System.out.println(":::::::::::::::::::::::ply:"+flag);
		if(flag){
			return ;
		}
		paymentUtils.startRef(new PaymentAction(), paymentScene.getScene(policyObj),policyObj);
	}
	

	public void sendLogoutApplicationToPayment(Object obj) throws Exception {

		String cPlyNo = (String) obj;
		
		paymentUtils.startRef(new PaymentAction(), paymentScene.getScenePz(cPlyNo),cPlyNo);
	}
}
