/*
 * Tests the operator and department codes that Operator reads from the signed-in user, and the
 * "Virtual" and "Anonymous" values it gives when nobody is signed in. The context is cleared after
 * each test.
 */
package com.talnolin.pcis.policy.common.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnolin.pcis.TestContext;

import org.junit.After;
import org.junit.Test;
import org.springframework.security.context.SecurityContextHolder;

public class OperatorTest {

	@After
	public void signOut() {
		SecurityContextHolder.clearContext();
	}

	@Test
	public void signedInUserGivesItsCodes() throws Exception {
		TestContext.sql("MERGE INTO WEB_SYS_USER KEY(C_USER_CDE) VALUES(?, ?, ?, ?, ?, '1')",
				"core_oper", "core_pwd", "CORE_OP2", "CORE_DPT2", "CORE_REL2");
		assertTrue(AuthUtils.login("core_oper", "core_pwd"));
		assertEquals("CORE_OP2", Operator.getCurrentOperatorCde());
		assertEquals("CORE_DPT2", Operator.getCurrentOperatorDptCde());
	}

	@Test
	public void nobodySignedInGivesVirtualAndAnonymous() {
		// Cleared here too, because an earlier test in the same JVM may have left a user in the
		// thread's security context.
		SecurityContextHolder.clearContext();
		assertEquals("Virtual", Operator.getCurrentOperatorCde());
		assertEquals("Anonymous", Operator.getCurrentOperatorDptCde());
	}
}
