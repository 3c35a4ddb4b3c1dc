/*
 * Tests ViewModelHelper conversion between the DW rows of a request data bag and PolicyApplication
 * or EndorsementApplication objects, using the program's DW definitions for product 030001 and its
 * endorsement DWs. Reading covers mono, grid and spread components, deleted rows and copying the
 * application number onto entries. Writing checks which cells come from the object and which keep
 * the request's values. The context must be started first, so that the definitions can be looked
 * up.
 */
package com.talnolin.pcis.policy.core.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.talnolin.fwk.service.BusinessServiceException;
import com.talnolin.fwk.service.ServiceRequest;
import com.talnolin.fwk.service.ServiceResponse;
import com.talnolin.pcis.TestContext;
import com.talnolin.pcis.policy.dm.bo.EndorsementApplication;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;
import com.talnolin.pcis.policy.vo.AppApplicantVO;
import com.talnolin.pcis.policy.vo.AppBaseVO;
import com.talnolin.pcis.policy.vo.AppCvrgVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DW rows to policy objects and back, over the DW definitions and product 030001 of the program.
 */
public class ViewModelHelperTest {

	/**
	 * DW names of product 030001, used for both reading and writing.
	 */
	static final String BASE = "policy.030001.base_DW", APPLICANT = "policy.030001.applicant_DW",
			CVRG = "policy.030001.cvrg_DW", PAY = "policy.030001.pay_DW";

	@BeforeClass
	public static void prepare() {
		// Starts the shared context before any conversion, so that SpringUtils answers from it.
		TestContext.start();
	}

	static ServiceRequest request(String dws) {
		// Wraps the dwdata elements in the databag shape the helper reads, with the scene fixed to
		// the new-application scene.
		return new ServiceRequest("<databag><dwdatabag>" + dws + "</dwdatabag></databag>", "scene=PLY_APP_NEW_SCENE");
	}

	static String dw(String name, String rows) {
		// Attribute values are written in single quotes, so test values must not contain one.
		return "<dwdata name='" + name + "'>" + rows + "</dwdata>";
	}

	static AppCvrgVO cvrg(String cvrgNo, Double amt) {
		AppCvrgVO c = new AppCvrgVO();
		c.setCCvrgNo(cvrgNo);
		c.setNAmt(amt);
		return c;
	}

	@Test
	public void plyAppDwToObjMapsMonoGridSpreadAndDeletedRows() throws Exception {
		// The base row also carries spread cells: "Cvrg.030101.NPrm" for a key that a grid row
		// has, "Cvrg.039999.NPrm" for a key that no grid row has, a "Tgt" spread with no entries,
		// and the four-part name "A.b.c.d", which must be ignored.
		PolicyApplication app = ViewModelHelper.plyAppDwToObj(request(
				dw(BASE, "<row Base.CAppNo='DL-APP-1' Base.CProdNo='030001' Base.TInsrncBgnTm='2027-01-01'"
						+ " Cvrg.030101.NPrm='12.5' Cvrg.039999.NPrm='1' Tgt.1.CTgtNme='x' A.b.c.d='x'>1</row>")
				+ dw(APPLICANT, "<row Applicant.CAppCde='DL-C1' Applicant.CAppNme=''>1</row>")
				+ dw(CVRG, "<row Cvrg.CCvrgNo='030101' Cvrg.NAmt='1000'>1</row><row Cvrg.CCvrgNo='030102'>2</row>"
						+ "<deleted Cvrg.CCvrgNo='030103' Cvrg.NAmt='7'>3</deleted>")));
		// mono: one entry per component, text converted to the property types
		AppBaseVO base = app.getBase();
		assertEquals("DL-APP-1", base.getCAppNo());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2027-01-01"), base.getTInsrncBgnTm());
		AppApplicantVO applicant = (AppApplicantVO) app.getComponent("Applicant").get(0);
		assertEquals("DL-C1", applicant.getCAppCde());
		// An empty attribute value becomes null, not "".
		assertNull(applicant.getCAppNme());
		// grid: the kept rows only; spread: "Cvrg.<key>.prop" into the entry with that key, also when
		// a spread component without entries ("Tgt") comes first
		List<AppCvrgVO> cvrgs = app.getCoverages();
		// Only the two kept grid rows count. The deleted row is left out, and the spread value for
		// key 039999 creates no entry.
		assertEquals(2, cvrgs.size());
		assertEquals(Double.valueOf(1000), cvrgs.get(0).getNAmt());
		// The spread NPrm of 12.5 lands on the entry keyed 030101. Entry 030102 had no spread
		// cell, so it stays null.
		assertEquals(Double.valueOf(12.5), cvrgs.get(0).getNPrm());
		assertNull(cvrgs.get(1).getNPrm());
		// deleted rows, and the application number on every entry
		List<AppCvrgVO> deleted = app.getComponentToDelete("Cvrg");
		assertEquals(1, deleted.size());
		assertEquals("030103", deleted.get(0).getCCvrgNo());
		// The application number from Base is set on every entry, including deleted ones.
		assertEquals("DL-APP-1", deleted.get(0).getCAppNo());
		assertEquals("DL-APP-1", cvrgs.get(1).getCAppNo());
		assertEquals("DL-APP-1", applicant.getCAppNo());
		// keys of other section counts are ignored
		assertNull(app.getComponent("A"));
	}

	@Test
	public void plyObjToDwMapFillsRequestRowsFromThePolicy() throws Exception {
		PolicyApplication app = new PolicyApplication();
		AppBaseVO base = new AppBaseVO();
		base.setCProdNo("030001");
		base.setCPrnNo("PRN-1");
		app.putMonoComponent("Base", base);
		app.putComponent("Cvrg", new ArrayList<AppCvrgVO>(Arrays.asList(cvrg("030101", 1000.0), cvrg("030102", 2000.0))));
		// The request rows fix which DWs and cells are returned, and the policy object fills their
		// values where it holds the component.
		Map<String, List<Map<String, Object>>> dwMap = ViewModelHelper.plyObjToDwMap(app, request(
				dw(BASE, "<row Base.CPrnNo='' Base.COprTyp='sent' Cvrg.030102.NAmt=''>1</row>")
				+ dw(APPLICANT, "<row Applicant.CAppNme='kept'>1</row>")
				+ dw(CVRG, "") + dw(PAY, "")));
		Map<String, Object> baseRow = dwMap.get(BASE).get(0);
		assertEquals("PRN-1", baseRow.get("Base.CPrnNo"));
		// The policy's base has no COprTyp, so the value sent in the request is replaced by null.
		// The object wins even when its value is empty.
		assertNull(baseRow.get("Base.COprTyp"));
		// The spread cell is filled from the coverage entry with key 030102, giving 2000.0.
		assertEquals(2000.0, baseRow.get("Cvrg.030102.NAmt"));
		// no Applicant in the policy: the request's value stays
		assertEquals("kept", dwMap.get(APPLICANT).get(0).get("Applicant.CAppNme"));
		// The coverage DW was sent with no rows, yet it gets one row per coverage in list order.
		// The Pay DW stays empty because the policy has no Pay component.
		assertEquals(2, dwMap.get(CVRG).size());
		assertEquals("030101", dwMap.get(CVRG).get(0).get("Cvrg.CCvrgNo"));
		assertEquals(0, dwMap.get(PAY).size());
		try {
			// A DW with no definition makes the whole call throw BusinessServiceException instead
			// of returning a map without that DW.
			ViewModelHelper.plyObjToDwMap(app, request(dw(BASE, "<row Base.CPrnNo=''>1</row>") + dw("policy.030001.nosuch_DW", "")));
			fail("a DW without definition gave a partial map");
		} catch (BusinessServiceException expected) {
		}
	}

	@Test
	public void endorsementDwsToObjectsAndBack() throws Exception {
		// Endorsement DWs are sent together with the policy base DW of the new policy.
		ServiceRequest req = request(
				dw("policy.edr.edr_base_DW", "<row EdrBase.CPlyNo='DL-PLY-1' EdrBase.NEdrPrjNo='2' EdrBase.CEdrTyp='01'>1</row>")
				+ dw("policy.edr.edr_rsn_DW", "<row EdrRsn.CRsnCde='R1'>1</row><row EdrRsn.CRsnCde='R2'>2</row>")
				+ dw("policy.edr.edr_cmp_item_DW", "<row EdrCmpItem.CItemNme='Base.CPrnNo' EdrCmpItem.CNewValue='P2'>1</row>")
				+ dw(BASE, "<row Base.CAppNo='DL-EDR-APP' Base.CProdNo='030001' Base.CPlyNo=''>1</row>"));
		EndorsementApplication edr = ViewModelHelper.edrAppDwToObj(req);
		// The base row's empty CPlyNo is expected to hold the endorsement base's policy number,
		// and the text "2" becomes Integer 2.
		assertEquals("DL-PLY-1", edr.getNewPolicy().getBase().getCPlyNo());
		assertEquals(Integer.valueOf(2), edr.getNewPolicy().getBase().getNEdrPrjNo());
		assertEquals("R2", edr.getEdrRsnList().get(1).getCRsnCde());
		assertEquals("P2", edr.getEdrCmpItemList().get(0).getCNewValue());

		ServiceResponse response = new ServiceResponse();
		// Writes each request DW back into the response's DW map, filled from the endorsement
		// object.
		ViewModelHelper.putEdrPlyObjToResponse(edr, req, response);
		assertEquals("01", response.getDwDataMap().get("policy.edr.edr_base_DW").get(0).get("EdrBase.CEdrTyp"));
		assertEquals(2, response.getDwDataMap().get("policy.edr.edr_rsn_DW").size());
		assertEquals("Base.CPrnNo", response.getDwDataMap().get("policy.edr.edr_cmp_item_DW").get(0).get("EdrCmpItem.CItemNme"));
		assertEquals("DL-PLY-1", response.getDwDataMap().get(BASE).get(0).get("Base.CPlyNo"));
	}

	@Test
	public void componentNamesOfTheRequestDws() throws Exception {
		// Base appears in no attribute, and the Pay DW has no rows, yet both are expected. The
		// names therefore come from more than the row attributes.
		assertEquals(new HashSet<String>(Arrays.asList("Base", "Cvrg", "Applicant", "Pay")),
				ViewModelHelper.getComponentNameSetFromReqDw(request(
						dw(APPLICANT, "<row Applicant.CAppNme='' Cvrg.030101.NAmt=''>1</row>") + dw(PAY, ""))));
	}
}
