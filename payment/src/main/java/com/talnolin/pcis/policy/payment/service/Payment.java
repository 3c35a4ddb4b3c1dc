/*
 * Entry point of the payment service. getPayment takes a policy number and a scene name, resolves
 * the scene through PaymentScene, and passes it with the number to PaymentUtils.startRef against a
 * new MainSceneAction.
 */
package com.talnolin.pcis.policy.payment.service;

import com.talnolin.pcis.policy.payment.impl.MainSceneAction;
import com.talnolin.pcis.policy.payment.impl.PaymentService;

import org.apache.log4j.Logger;

public class Payment implements PaymentService {
	/**
	 * log4j
	 */
	Logger logger = Logger.getLogger(this.getClass());

	@Override
	public Boolean getPayment(String plyNo, String inputScene) throws Exception {

		PaymentScene paymentScene = new PaymentScene();
		PaymentUtils paymentUtils = new PaymentUtils();

		logger.info("【收付系统】已进入承保收付系统！最新版本。。。");

		String cPlyNo = plyNo;// 路由关键字
		String InputScenes = inputScene;// 传入的大场景

		logger.info("【收付系统】根据根据唯一关键号[" + cPlyNo + "]判断为类型" + InputScenes);

		// 根据传入参数,获得对应业务场景的方法, 并执行对象方法,如:sendPolicyApplicationToPayment(),sendEndorsementApplicationToPayment();
		paymentUtils.startRef(new MainSceneAction(), paymentScene
				.getScene(InputScenes), cPlyNo);

		// Always returns true once startRef returns, so failures reach the caller only as thrown
		// exceptions.
		return true;
	}

}
