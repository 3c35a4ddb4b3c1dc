/*
 * Checks the lists DwControlParameter.parse builds for EDR_APP_MODIFY_UNSUBMIT_SCENE from
 * WEB_EDR_CONF_ITEM rows. prepare merges items for endorsement type DL1, product DL-EDR-P and
 * reason bundle DL-R1, plus one item under bundle DL-R2, and the test parses parameters that name
 * DL1, DL-EDR-P and DL-R1. Items are filed by type: buttons, single properties, single components,
 * and multi-row components whose operation codes decide the edit, add and remove lists.
 */
package com.talnolin.pcis.policy.core.view.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnolin.pcis.TestContext;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DwControlParameter.parse in an endorsement-edit scene, through the endorseConfService bean over
 * configuration rows made here.
 */
public class DwControlParameterEdrTest {

	@BeforeClass
	public static void prepare() throws Exception {
		TestContext.start();
		// Only POLY_COM items carry an operation code; every other type is given null.
		conf("BTN", "edrSaveBtn", null);
		// another reason bundle of the same type and product: not read
		TestContext.sql("MERGE INTO WEB_EDR_CONF_ITEM KEY(C_EDR_TYP, C_PROD_NO, C_RSN_BUNDLE_CDE, C_ITEM_TYP, C_ITEM_NME)"
				+ " VALUES('DL1', 'DL-EDR-P', 'DL-R2', 'BTN', 'otherBtn', NULL)");
		conf("MONO_PROP", "Base.CPrnNo", null);
		conf("POLY_PROP", "Cvrg.NAmt", null);
		conf("MONO_COM", "Applicant", null);
		conf("POLY_COM", "Insured", "AR");
		conf("POLY_COM", "Pay", "A");
		conf("POLY_COM", "Cvrg", "RU");
		conf("POLY_COM", "Tgt", "U");
	}

	/**
	 * Every item is merged under DL1, DL-EDR-P and DL-R1, the keys the test's parameters name.
	 */
	static void conf(String itemTyp, String itemNme, String oprTyp) throws Exception {
		TestContext.sql("MERGE INTO WEB_EDR_CONF_ITEM KEY(C_EDR_TYP, C_PROD_NO, C_RSN_BUNDLE_CDE, C_ITEM_TYP, C_ITEM_NME)"
				+ " VALUES('DL1', 'DL-EDR-P', 'DL-R1', ?, ?, ?)", itemTyp, itemNme, oprTyp);
	}

	/** "A" and "R": add/remove, "A": add only, "R": remove only, "U" (also with others): edit. */
	@Test
	public void endorsementConfigurationOpensItemsAndMapsAddRemoveUpdate() throws Exception {
		DwControlParameter p = new DwControlParameter();
		p.parse("scene=EDR_APP_MODIFY_UNSUBMIT_SCENE::prodNo=DL-EDR-P::edrType=DL1::rsnBundleCde=DL-R1");
		// The scene starts with datawindows disabled and opens only the configured items; the
		// PayNumber editor is still hidden.
		assertEquals(DwControlParameter.MODE_DISABLE, p.getDefaultDwEditMode());
		assertTrue(p.getEditorsToHide().contains("Base.PayNumber"));
		// otherBtn, under DL-R2, is absent, so items are filtered by reason bundle as well.
		assertEquals(Arrays.asList("edrSaveBtn"), p.getButtonsToEnable());
		assertEquals(Arrays.asList("Base.CPrnNo", "Cvrg.NAmt"), p.getAttributesToEnableEdit());
		// Applicant comes from MONO_COM, and Cvrg (RU) and Tgt (U) are added because a code
		// containing U enables editing whatever else it holds.
		assertEquals(Arrays.asList("Applicant", "Cvrg", "Tgt"), p.getDwToEnableEdit());
		assertEquals(Arrays.asList("Insured"), p.getDwToEnableAddRemove());
		assertEquals(Arrays.asList("Pay"), p.getDwToEnableAddOnly());
		// Cvrg appears here and in the edit list, since its code RU carries both letters.
		assertEquals(Arrays.asList("Cvrg"), p.getDwToEnableRemoveOnly());
	}
}
