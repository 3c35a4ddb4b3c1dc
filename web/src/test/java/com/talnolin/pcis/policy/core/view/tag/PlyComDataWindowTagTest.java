/*
 * Renders ply_dw.jsp for one datawindow at a time and checks, for each attribute or button, the
 * states written into the page's escaped XML. dw sends the datawindow name and a control parameter
 * made of an alias, the ##~~~## separator and the scene parameters joined by ::. element picks one
 * element out of the body by tag and name. The tests cover the application-edit flags, the read
 * scenes, and an endorsement-edit scene whose configuration row the test merges itself.
 */
package com.talnolin.pcis.policy.core.view.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnolin.pcis.TestContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * ply_dw.jsp: PlyComDataWindowTag writes the DW of request parameter dwName with the states
 * DwControlParameter derives from dwCtrlParam (product 030001 of db/view.sql).
 */
public class PlyComDataWindowTagTest {

	/**
	 * Both values are URL-encoded, since the control parameter holds # and : characters.
	 */
	static String dw(String page, String dwName, String ctrl) throws Exception {
		String[] result = WebPages.get(page, "dwName=" + WebPages.enc(dwName) + "&dwCtrlParam=" + WebPages.enc(ctrl));
		assertEquals(result[1], "200", result[0]);
		return result[1];
	}

	/** The written element (escaped XML) of the attribute or button with that name. */
	static String element(String body, String tag, String name) {
		// The pattern stops at the first &, which in this escaped output begins the closing &gt;,
		// so one match is one element, for example &lt;button name="payInsertBtn"
		// disabled="true"/&gt;.
		Matcher m = Pattern.compile("&lt;" + tag + " [^&]*name=\"" + Pattern.quote(name) + "\"[^&]*/&gt;").matcher(body);
		assertTrue(name + " in " + body, m.find());
		return m.group();
	}

	@Test
	public void editSceneFollowsManualAmortizeAndImmEffFlags() throws Exception {
		String ctrl = "plyDw##~~~##scene=PLY_APP_NEW_SCENE::prodNo=030001::isManualPlyAllowed=false"
				+ "::isAmortizeAllowed=false::isImmEff=false";
		String base = dw("ply_dw.jsp", "policy.030001.base_DW", ctrl);
		// With every flag false, the operation type is read-only, the PayNumber editor is hidden
		// and the immediate-effect mark is read-only, while the product number stays editable.
		assertTrue(element(base, "attribute", "Base.COprTyp").contains("isReadOnly=\"true\""));
		assertTrue(element(base, "attribute", "Base.PayNumber").contains("isEditorHidden=\"true\""));
		assertTrue(element(base, "attribute", "Base.CImmeffMrk").contains("isReadOnly=\"true\""));
		assertTrue(element(base, "attribute", "Base.CProdNo").contains("isReadOnly=\"false\""));
		// the tag body's modification
		assertTrue(element(base, "attribute", "Base.CAppNo").contains("label=\"投保单号（本页）\""));
		String pay = dw("ply_dw.jsp", "policy.030001.pay_DW", ctrl);
		// Pay add/remove is off with these flags, so both row buttons come out disabled and the
		// payable premium is read-only.
		assertTrue(element(pay, "button", "payInsertBtn").contains("disabled=\"true\""));
		assertTrue(element(pay, "button", "payDeleteBtn").contains("disabled=\"true\""));
		assertTrue(element(pay, "attribute", "Pay.NPayablePrm").contains("isReadOnly=\"true\""));

		String allowed = "plyDw##~~~##scene=PLY_APP_NEW_SCENE::prodNo=030001::isManualPlyAllowed=true"
				+ "::isAmortizeAllowed=true::isImmEff=true";
		base = dw("ply_dw.jsp", "policy.030001.base_DW", allowed);
		assertTrue(element(base, "attribute", "Base.COprTyp").contains("isReadOnly=\"false\""));
		// With the flags on, the attribute carries no isEditorHidden at all, rather than a false
		// value.
		assertFalse(element(base, "attribute", "Base.PayNumber").contains("isEditorHidden"));
		assertTrue(element(base, "attribute", "Base.CImmeffMrk").contains("isReadOnly=\"false\""));
		pay = dw("ply_dw.jsp", "policy.030001.pay_DW", allowed);
		assertTrue(element(pay, "button", "payInsertBtn").contains("disabled=\"false\""));
	}

	@Test
	public void readSceneMakesEverythingReadOnlyAndDisablesUpload() throws Exception {
		String base = dw("ply_dw.jsp", "policy.030001.base_DW", "plyDw##~~~##scene=PLY_APP_READ_SCENE::prodNo=030001");
		// In the read scene no attribute anywhere in the base datawindow is editable.
		assertTrue(base.contains("isReadOnly=\"true\""));
		assertFalse(base.contains("isReadOnly=\"false\""));
		assertTrue(element(base, "button", "imgUploadBtn").contains("disabled=\"true\""));
		// cancel mark and term headers show outside the application scenes
		String cvrg = dw("ply_dw.jsp", "policy.030001.cvrg_DW", "plyDw##~~~##scene=PLY_READ_LATEST_SCENE::prodNo=030001");
		assertTrue(element(cvrg, "attribute", "Cvrg.CCancelMrk").contains("isHeaderHidden=\"false\""));
	}

	@Test
	public void edrEditSceneOpensConfiguredItemsAndRelaxesNamedAttributes() throws Exception {
		// The endorsement type VIEWT and bundle VIEWT-RSN match the control parameter below; MERGE
		// keeps a rerun from failing on the key.
		TestContext.sql("MERGE INTO WEB_EDR_CONF_ITEM KEY(C_EDR_TYP, C_PROD_NO, C_RSN_BUNDLE_CDE, C_ITEM_TYP, C_ITEM_NME)"
				+ " VALUES('VIEWT', '030001', 'VIEWT-RSN', 'MONO_PROP', 'Applicant.CAppNme', NULL)");
		String ctrl = "plyDw##~~~##scene=EDR_APP_NEW_SCENE::prodNo=030001::edrType=VIEWT::rsnBundleCde=VIEWT-RSN";
		String applicant = dw("ply_dw.jsp", "policy.030001.applicant_DW", ctrl);
		// Only the configured property opens; the other applicant attributes stay read-only.
		assertTrue(element(applicant, "attribute", "Applicant.CAppNme").contains("isReadOnly=\"false\""));
		assertTrue(element(applicant, "attribute", "Applicant.CCertfCde").contains("isReadOnly=\"true\""));
		// In this scene an attribute that is not opened is written nullable, while the opened one
		// keeps isNullable false.
		assertTrue(element(applicant, "attribute", "Applicant.CCertfCde").contains("isNullable=\"true\""));
		assertTrue(element(applicant, "attribute", "Applicant.CAppNme").contains("isNullable=\"false\""));
		String cvrg = dw("ply_dw.jsp", "policy.030001.cvrg_DW", ctrl);
		assertTrue(element(cvrg, "attribute", "Cvrg.CResvTxt15").contains("isNullable=\"true\""));
		// Only some unopened attributes are relaxed: CResvTxt15 becomes nullable while NAmt keeps
		// its required flag.
		assertTrue(element(cvrg, "attribute", "Cvrg.NAmt").contains("isNullable=\"false\""));
		// outside the endorsement-edit scenes the definition's validation stays
		String plain = dw("ply_dw.jsp", "policy.030001.applicant_DW", "plyDw##~~~##scene=PLY_APP_READ_SCENE::prodNo=030001");
		assertTrue(element(plain, "attribute", "Applicant.CCertfCde").contains("isNullable=\"false\""));
	}
}
