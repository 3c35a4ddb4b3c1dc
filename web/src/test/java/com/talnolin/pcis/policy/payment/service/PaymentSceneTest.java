/*
 * Checks how PaymentScene maps its inputs to the name of a write method, without a database.
 * getScene takes either a scene code or a policy object. For a policy the coinsurance flag is read
 * before the instalment flag, and an endorsement routes only when it has no instalments. Unknown
 * inputs throw an exception whose message the tests match.
 */
package com.talnolin.pcis.policy.payment.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.EndorsementObject;
import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.PolicyMainObject;

import org.junit.Test;

/** The routing of PaymentScene: scene code, policy flags and endorsement flags to the write method. */
public class PaymentSceneTest {

	private final PaymentScene scene = new PaymentScene();

	@Test
	public void sceneCodesPickTheMainAction() throws Exception {
		assertEquals("sendPolicyApplicationToPayment", scene.getScene("PA"));
		assertEquals("sendEndorsementApplicationToPayment", scene.getScene("PE"));
		assertEquals("sendLogoutApplicationToPayment", scene.getScene("PZ"));
		assertEquals("writeLOGOUT_PRM", scene.getScenePz("PAYTP1-1"));
		try {
			// Codes are matched case-sensitively: pa is rejected, and the message quotes the code
			// in brackets.
			scene.getScene("pa");
			fail("unknown scene code");
		} catch (Exception expected) {
			assertEquals(true, expected.getMessage().contains("[pa]"));
		}
	}

	@Test
	public void policyRoutesByCoinsuranceFlagThenInstalments() throws Exception {
		// Without coinsurance, the instalment flag picks between the plain and the pay write
		// method.
		assertEquals("writePOLICY_PRM", scene.getScene(policy(new PolicyMainObject(), null, false)));
		assertEquals("writePOLICY_PAY_PRM", scene.getScene(policy(new PolicyMainObject(), null, true)));
		// Flags 3 and 4 route to the main and minor methods whatever the instalments; flag 2 has
		// no route and throws.
		assertEquals("writePOLICY_MAIN_PRM", scene.getScene(policy(new PolicyMainObject(), "3", false)));
		assertEquals("writePOLICY_MAIN_PRM", scene.getScene(policy(new PolicyMainObject(), "3", true)));
		assertEquals("writePOLICY_MINOR_PRM", scene.getScene(policy(new PolicyMainObject(), "4", false)));
		assertEquals("writePOLICY_MINOR_PRM", scene.getScene(policy(new PolicyMainObject(), "4", true)));
		noRoute(policy(new PolicyMainObject(), "2", false));
	}

	@Test
	public void endorsementRoutesOnlyWithoutInstalments() throws Exception {
		// The cast selects the EndorsementObject overload of getScene, the same choice noRoute
		// makes with instanceof.
		assertEquals("writeENDORSEMENT_PRM", scene.getScene((EndorsementObject) policy(new EndorsementObject(), null, false)));
		assertEquals("writeENDORSEMENT_MAIN_PRM", scene.getScene((EndorsementObject) policy(new EndorsementObject(), "3", false)));
		assertEquals("writeENDORSEMENT_MINOR_PRM", scene.getScene((EndorsementObject) policy(new EndorsementObject(), "4", false)));
		// Any endorsement with instalments throws, with or without coinsurance.
		noRoute(policy(new EndorsementObject(), null, true));
		noRoute(policy(new EndorsementObject(), "3", true));
	}

	private static PolicyMainObject policy(PolicyMainObject po, String ciFlag, boolean instalments) {
		// A non-null flag also sets the together-coverage switch, so null means no coinsurance.
		po.setTogetherCvrg(ciFlag != null);
		po.setTogetherFlag(ciFlag);
		po.setPay(instalments);
		return po;
	}

	private void noRoute(PolicyMainObject po) {
		try {
			if (po instanceof EndorsementObject) {
				scene.getScene((EndorsementObject) po);
			} else {
				scene.getScene(po);
			}
			// fail throws an AssertionError, which is not an Exception, so a case that does route
			// escapes the catch below and fails the test.
			fail("routed");
		} catch (Exception expected) {
			// Every unrouted case must carry the same message prefix.
			assertEquals(true, expected.getMessage().startsWith("【收付系统】获取三级"));
		}
	}
}
