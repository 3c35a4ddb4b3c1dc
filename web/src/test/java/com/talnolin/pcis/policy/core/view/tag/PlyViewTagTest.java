/*
 * Requests ply_view.jsp with a sceneName and checks the scene span and the id of the toolbar div
 * written for it. The cases cover one scene per group mapped to its toolbar id, a registered scene
 * without a toolbar, and an unregistered name that ends in status 500.
 */
package com.talnolin.pcis.policy.core.view.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * ply_view.jsp: PlyViewTag creates the scene through the sceneManager bean, ToolbarTag includes the
 * toolbar page of that scene.
 */
public class PlyViewTagTest {

	@Test
	public void pageShowsSceneAndItsToolbar() throws Exception {
		String[] page = WebPages.get("ply_view.jsp", "sceneName=PLY_APP_NEW_SCENE");
		assertEquals("200", page[0]);
		assertTrue(page[1], page[1].contains("<span id=\"scene\">PLY_APP_NEW_SCENE</span>"));
		assertTrue(page[1], page[1].contains("<div class=\"toolbar\" id=\"ply_app_edit\">"));
	}

	@Test
	public void eachSceneGroupGetsItsToolbar() throws Exception {
		// Scene name paired with the expected toolbar div id; some scenes share a toolbar, for
		// example the bounced and strict-renew application scenes both give ply_app_edit.
		String[][] sceneToolbar = {
				{ "PLY_APP_MODIFY_BOUNCED_SCENE", "ply_app_edit" },
				{ "EDR_APP_MODIFY_UNSUBMIT_SCENE", "edr_app_edit" },
				{ "PLY_APP_TEMPLATE_SCENE", "ply_tpl_edit" },
				{ "EDR_UW_PROCESS_SCENE", "uw_proc" },
				{ "EDR_APP_ON_UW_SCENE", "withdraw_uw" },
				{ "PLY_PRINTABLE_SCENE", "ply_issue" },
				{ "PLY_READ_QUERY_SCENE", "multi_ply_query" },
				{ "PLY_APP_STRICT_RENEW_SCENE", "ply_app_edit" },
				{ "PLY_READ_SNAPSHOT_SCENE", "ply_view" } };
		for (String[] st : sceneToolbar) {
			// Only the body is checked here; the status code is not asserted for each scene.
			String body = WebPages.get("ply_view.jsp", "sceneName=" + st[0])[1];
			assertTrue(st[0] + ": " + body, body.contains("<div class=\"toolbar\" id=\"" + st[1] + "\">"));
		}
		// a registered scene without a toolbar page
		String body = WebPages.get("ply_view.jsp", "sceneName=UW_READ_SCENE")[1];
		assertTrue(body, body.contains("UW_READ_SCENE") && !body.contains("class=\"toolbar\""));
	}

	@Test
	public void unregisteredSceneEndsInJspException() throws Exception {
		String[] page = WebPages.get("ply_view.jsp", "sceneName=NO_SUCH_SCENE");
		assertEquals("500", page[0]);
		// The 500 body carries both the JspException class name and the tag's message naming the
		// scene.
		assertTrue(page[1], page[1].contains("JspException") && page[1].contains("场景NO_SUCH_SCENE未注册"));
		assertFalse(page[1].contains("class=\"toolbar\""));
	}
}
