/*
 * Requests edr_precis_dw.jsp with a control parameter made of the alias edrRsnDw, the ##~~~##
 * separator and the scene parameters, then checks the read-only and disabled attributes of the
 * written datawindow in one read scene and one edit scene.
 */
package com.talnolin.pcis.policy.core.view.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * edr_precis_dw.jsp: EdrPrecisDataWindowTag writes policy.edr.edr_rsn_DW read-only with every
 * button disabled outside the endorsement-edit scenes, unchanged inside them.
 */
public class EdrPrecisDataWindowTagTest {

	/**
	 * Fails unless the page returns 200, using the body as the message, and otherwise returns the
	 * body.
	 */
	private static String page(String scene) throws Exception {
		String[] result = WebPages.get("edr_precis_dw.jsp",
				"dwCtrlParam=" + WebPages.enc("edrRsnDw##~~~##scene=" + scene + "::prodNo=030001"));
		assertEquals(result[1], "200", result[0]);
		return result[1];
	}

	@Test
	public void readOnlyOutsideEdrEditScenes() throws Exception {
		String body = page("EDR_READ_SCENE");
		assertTrue(body, body.contains("name=\"policy.edr.edr_rsn_DW\"") && body.contains("alias=\"edrRsnDw\""));
		// Outside the edit scenes, not one attribute stays editable and not one button stays
		// enabled.
		assertTrue(body.contains("isReadOnly=\"true\"") && !body.contains("isReadOnly=\"false\""));
		assertTrue(body.contains("disabled=\"true\"") && !body.contains("disabled=\"false\""));
	}

	@Test
	public void unchangedInEdrEditScene() throws Exception {
		String body = page("EDR_APP_MODIFY_BOUNCED_SCENE");
		assertTrue(body.contains("isReadOnly=\"false\"") && !body.contains("isReadOnly=\"true\""));
		assertFalse(body.contains("disabled=\"true\""));
	}
}
