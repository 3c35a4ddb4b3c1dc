/*
 * Checks the lists and default modes DwControlParameter.parse derives from the scene name and the
 * application flags, without database rows. Each case parses into a fresh object, so no state
 * carries from one parse to the next.
 */
package com.talnolin.pcis.policy.core.view.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * DwControlParameter.parse: the control lists and default modes each scene derives (the
 * endorsement-edit scenes: DwControlParameterEdrTest).
 */
public class DwControlParameterTest {

	/**
	 * A new object per call keeps the lists of one parse out of the next.
	 */
	private static DwControlParameter parse(String params) throws Exception {
		DwControlParameter p = new DwControlParameter();
		p.parse(params);
		return p;
	}

	@Test
	public void templateAndReadScenes() throws Exception {
		DwControlParameter tpl = parse("scene=PLY_APP_TEMPLATE_SCENE::prodNo=030001");
		// The three defaults are compared as one list, in the order datawindow edit, attribute
		// edit, validate.
		assertEquals(Arrays.asList("1", "1", "2"),
				Arrays.asList(tpl.getDefaultDwEditMode(), tpl.getDefaultAttributeEditMode(), tpl.getDefaultDwValidateMode()));
		// The cancel mark and term headers are shown in the template scene.
		assertEquals(Arrays.asList("Cvrg.CCancelMrk", "Cvrg.TBgnTm", "Cvrg.TEndTm"), tpl.getHeadersToShow());

		DwControlParameter read = parse("scene=PLY_READ_PRIM_SCENE");
		assertEquals("2", read.getDefaultDwEditMode());
		assertEquals(Arrays.asList("imgUploadBtn"), read.getButtonsToDisable());
		assertEquals(Arrays.asList("Base.PayNumber"), read.getEditorsToHide());
		assertEquals(Arrays.asList("Pay.NPayablePrm"), read.getAttributesToDisableEdit());

		// a read scene that is also a policy underwriting scene: no extra headers, the underwriting lists added
		DwControlParameter uwRead = parse("scene=UW_READ_SCENE");
		assertTrue(uwRead.getHeadersToShow().isEmpty());
		// PayNumber appears twice, once from the read rules and once from the underwriting rules;
		// the list keeps duplicates.
		assertEquals(Arrays.asList("Base.PayNumber", "Base.PayNumber"), uwRead.getEditorsToHide());
	}

	@Test
	public void underwritingProcessScene() throws Exception {
		DwControlParameter uw = parse("scene=EDR_UW_PROCESS_SCENE");
		assertEquals("2", uw.getDefaultDwEditMode());
		// Only the opinion datawindow is opened, by its full name rather than a component name.
		assertEquals(Arrays.asList("underwrite.underwrite_opinion_DW"), uw.getDwToEnableEdit());
		assertEquals(Arrays.asList("Pay.NPayablePrm"), uw.getAttributesToDisableEdit());
		assertEquals(3, uw.getHeadersToShow().size());
		// The policy underwriting scene shows no headers, unlike the three of the endorsement one.
		assertTrue(parse("scene=PLY_UW_PROCESS_SCENE").getHeadersToShow().isEmpty());
	}

	@Test
	public void applicationEditFlags() throws Exception {
		// All three flags off, with isImmEff=no counting as off like false; the order COprTyp,
		// NPayablePrm, CImmeffMrk is asserted exactly.
		DwControlParameter locked = parse("scene=PLY_APP_NEW_SCENE::isManualPlyAllowed=false::isAmortizeAllowed=false::isImmEff=no");
		assertEquals(Arrays.asList("Base.COprTyp", "Pay.NPayablePrm", "Base.CImmeffMrk"), locked.getAttributesToDisableEdit());
		assertEquals(Arrays.asList("Pay"), locked.getDwToDisableAddRemove());
		assertEquals(Arrays.asList("Base.PayNumber"), locked.getEditorsToHide());
		assertTrue(locked.getHeadersToShow().isEmpty());

		// yes and true both count as on; immediate effect is then enabled explicitly, and no
		// datawindow loses add/remove.
		DwControlParameter open = parse("scene=PLY_APP_PKG_COPY_SCENE::isManualPlyAllowed=yes::isAmortizeAllowed=true::isImmEff=true::pkgType=0");
		assertTrue(open.getAttributesToDisableEdit().isEmpty());
		assertEquals(Arrays.asList("Base.CImmeffMrk"), open.getAttributesToEnableEdit());
		assertTrue(open.getDwToDisableAddRemove().isEmpty());

		// With pkgType=1, Pay add/remove stays disabled and PayNumber stays hidden even with every
		// flag on, unlike pkgType=0 above.
		DwControlParameter pkg = parse("scene=PLY_APP_REL_SCENE::isManualPlyAllowed=true::isAmortizeAllowed=true::isImmEff=true::pkgType=1");
		assertEquals(Arrays.asList("Pay"), pkg.getDwToDisableAddRemove());
		assertEquals(Arrays.asList("Base.PayNumber"), pkg.getEditorsToHide());
	}

	/**
	 * A missing isManualPlyAllowed in an edit scene is not defaulted: parse throws
	 * NullPointerException.
	 */
	@Test(expected = NullPointerException.class)
	public void editSceneNeedsItsFlags() throws Exception {
		parse("scene=PLY_APP_MODIFY_UNSUBMIT_SCENE::isAmortizeAllowed=true::isImmEff=true");
	}

	@Test
	public void strictRenewEnablesOnlyItsAttributes() throws Exception {
		// Strict renew disables by default and enables a fixed list of ten attributes, of which
		// three are sampled.
		DwControlParameter renew = parse("scene=PLY_APP_STRICT_RENEW_SCENE");
		assertEquals("2", renew.getDefaultDwEditMode());
		assertEquals("2", renew.getDefaultAttributeEditMode());
		assertEquals(10, renew.getAttributesToEnableEdit().size());
		assertTrue(renew.getAttributesToEnableEdit().containsAll(Arrays.asList("Pay.TPayBgnTm", "Base.CPrnNo", "Cvrg.CResvTxt19")));
	}
}
