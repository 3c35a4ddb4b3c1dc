/*
 * Tests AuthUtils.login against a user merged into WEB_SYS_USER, and what CurrentUser reports
 * afterwards. The security context is cleared before each test, so a sign-in left by one test
 * cannot make another pass.
 */
package com.talnolin.pcis.policy.common.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talnolin.fwk.security.CurrentUser;
import com.talnolin.pcis.TestContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.security.context.SecurityContextHolder;

public class AuthUtilsTest {

	@BeforeClass
	public static void addUser() throws Exception {
		// Positional values: user code and password, then the operator, department and relation
		// codes; the last column is fixed at '1'.
		TestContext.sql("MERGE INTO WEB_SYS_USER KEY(C_USER_CDE) VALUES(?, ?, ?, ?, ?, '1')",
				"core_user", "core_pwd", "CORE_OP", "CORE_DPT", "CORE_REL");
	}

	@Before
	public void signOut() {
		SecurityContextHolder.clearContext();
	}

	@Test
	public void rightPasswordSignsTheUserIn() {
		assertTrue(AuthUtils.login("core_user", "core_pwd"));
		assertEquals("core_user", CurrentUser.getUser().getUsername());
		assertEquals("CORE_REL", CurrentUser.getUser().getOpRelCde());
	}

	@Test
	public void wrongPasswordOrNoUserIdFails() {
		assertFalse(AuthUtils.login("core_user", "other"));
		// A refused login leaves nobody signed in when nobody was signed in before.
		assertNull(CurrentUser.getUser());
		assertFalse(AuthUtils.login("", "core_pwd"));
		assertFalse(AuthUtils.login(null, "core_pwd"));
	}

	@Test
	public void failedLoginKeepsTheUserSignedIn() {
		assertTrue(AuthUtils.login("core_user", "core_pwd"));
		// A refused login does not sign out the user who is already signed in.
		assertFalse(AuthUtils.login("core_user", "other"));
		assertEquals("core_user", CurrentUser.getUser().getUsername());
	}
}
