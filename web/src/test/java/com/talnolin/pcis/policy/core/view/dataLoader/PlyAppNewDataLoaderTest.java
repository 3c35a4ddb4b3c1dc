/*
 * Runs the data loader that the sceneManager bean returns for PLY_APP_NEW_SCENE, after prepare has
 * merged a user, a customer and template rows and logged that user in. load builds a request from
 * REQUEST's four data windows and a parameter string whose __param_data carries the BIZ_SEL row.
 * The tests read the ServiceResponse through row and assertUpdated. Three paths are driven: a
 * product with template rows, one without, and a different scene name.
 */
package com.talnolin.pcis.policy.core.view.dataLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talnolin.fwk.service.ServiceRequest;
import com.talnolin.fwk.service.ServiceResponse;
import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.TestContext;
import com.talnolin.pcis.policy.common.PolicyElementHelper;
import com.talnolin.pcis.policy.common.context.AuthUtils;
import com.talnolin.pcis.policy.core.view.scene.SceneManager;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * New-application loading as the framework runs it: the loader of PLY_APP_NEW_SCENE from the
 * sceneManager bean, over template, customer and product rows made here.
 */
public class PlyAppNewDataLoaderTest {

	/**
	 * Data window names, used both as keys of the response's data map and as the names expected in
	 * its updated list.
	 */
	static final String BASE = "policy.030001.base_DW", APPLICANT = "policy.030001.applicant_DW",
			CVRG = "policy.030001.cvrg_DW", PAY = "policy.030001.pay_DW";

	/**
	 * One base row with an empty application number, an empty operation type and print number
	 * PRN-9, one empty applicant row, and empty coverage and pay windows; the test without a
	 * template expects PRN-9 to survive.
	 */
	static final String REQUEST = "<databag><dwdatabag>"
			+ "<dwdata name='" + BASE + "'><row Base.CAppNo='' Base.COprTyp='' Base.CPrnNo='PRN-9'>1</row></dwdata>"
			+ "<dwdata name='" + APPLICANT + "'><row Applicant.CAppCde='' Applicant.CAppNme=''>1</row></dwdata>"
			+ "<dwdata name='" + CVRG + "'/><dwdata name='" + PAY + "'/></dwdatabag></databag>";

	/**
	 * Selection row passed as __param_data; its department, customer code and client mark are the
	 * values expected in the base and applicant rows.
	 */
	static final String BIZ_SEL = "<databag><dwdatabag><dwdata name='policy.app_biz_sel_DW'>"
			+ "<row Base.CDptCde='DL-DPT' Applicant.CAppCde='DL-CUS-1' Applicant.CClntMrk='1'>1</row>"
			+ "</dwdata></dwdatabag></databag>";

	@BeforeClass
	public static void prepare() throws Exception {
		TestContext.start();
		// MERGE lets a rerun update the keyed row instead of failing on a duplicate key; the fifth
		// value, DL-REL, is what assertBaseFilled expects as the operator code.
		TestContext.sql("MERGE INTO WEB_SYS_USER KEY(C_USER_CDE) VALUES(?, ?, ?, ?, ?, '1')", "DL_TEST_USER", "dl-pwd", "DL-OP", "DL-COM", "DL-REL");
		TestContext.sql("MERGE INTO WEB_CUS_INDI_INFO KEY(C_CLNT_CDE) VALUES(?, ?, ?, ?, ?, ?, ?, ?)", "DL-CUS-1", "李四", "01", "DL-CERT-1", "2", "DL-WORK", "DL-AREA", "100000");
		// Template elements keyed by product, component, entry number and property; Cvrg entries 1
		// and 2 become the two coverage rows the template test counts, and only entry 1 has an
		// amount.
		String tpl = "MERGE INTO WEB_PRD_TPL_ELEM KEY(C_PROD_NO, C_COMPONENT, N_ENTRY_NO, C_PROP_NME) VALUES('DL-TPL-1', ?, ?, ?, ?)";
		TestContext.sql(tpl, "Base", 1, "COprTyp", "2");
		TestContext.sql(tpl, "Cvrg", 1, "CCvrgNo", "030101");
		TestContext.sql(tpl, "Cvrg", 1, "NAmt", "100000");
		TestContext.sql(tpl, "Cvrg", 2, "CCvrgNo", "030102");
		// The loader runs for the logged-in user, so a failed login stops the class before any
		// test runs.
		assertTrue(AuthUtils.login("DL_TEST_USER", "dl-pwd"));
	}

	static ServiceResponse load(String scene, String prodNo) throws Exception {
		DataLoader loader = ((SceneManager) SpringUtils.getSpringBean("sceneManager")).getDateLoader("PLY_APP_NEW_SCENE");
		ServiceResponse response = new ServiceResponse();
		// Parameters are name=value pairs joined by ::; the scene parameter decides whether
		// anything is loaded, as the other-scene test shows.
		loader.loadData(new ServiceRequest(REQUEST, "scene=" + scene + "::prodNo=" + prodNo + "::__param_data=" + BIZ_SEL), response);
		return response;
	}

	static Map<String, Object> row(ServiceResponse response, String dwName) {
		// First row of the named window; this throws NullPointerException if that window is
		// missing from the map.
		return response.getDwDataMap().get(dwName).get(0);
	}

	static void assertUpdated(ServiceResponse response, String... dwNames) {
		String json = response.getJSON_OBJ();
		// The JSON is checked by its string shape, not parsed: it must be exactly one
		// updatedDwList array of quoted names. An empty list fails, because it lacks the opening
		// quote.
		assertTrue(json, json.startsWith("{\"updatedDwList\":[\"") && json.endsWith("\"]}"));
		String names = json.substring("{\"updatedDwList\":[\"".length(), json.length() - "\"]}".length());
		// Names are compared as sets, so their order does not matter; for example, the array
		// ["a","b"] leaves a","b, which splits into a and b.
		assertEquals(new HashSet<String>(Arrays.asList(dwNames)), new HashSet<String>(Arrays.asList(names.split("\",\""))));
		assertEquals("SUCESS", response.getReturn_type());
	}

	/** Base fields common to both paths: times from one "now", the "24" period, operator, type marks. */
	static void assertBaseFilled(Map<String, Object> base) {
		// Every time derives from the application time the loader set: the effective date from it
		// with period 24, the expiry from the effective date, and the termination time equal to
		// the expiry.
		Date now = (Date) base.get("Base.TAppTm");
		Date bgn = PolicyElementHelper.getEffectDateOnAppTime(now, "24");
		Date end = PolicyElementHelper.getExpireDateOnEffectDate(bgn, "24");
		assertEquals(now, base.get("Base.TIssueTm"));
		assertEquals(now, base.get("Base.TOprTm"));
		assertEquals(bgn, base.get("Base.TInsrncBgnTm"));
		assertEquals(end, base.get("Base.TInsrncEndTm"));
		assertEquals(end, base.get("Base.TTermnTm"));
		assertEquals("DL-REL", base.get("Base.COprCde"));
		assertEquals("A", base.get("Base.CAppTyp"));
		assertEquals("0", base.get("Base.CPkgMrk"));
		assertEquals("DL-DPT", base.get("Base.CDptCde"));
	}

	@Test
	public void productWithTemplateGetsDatedCoveragesAndCustomer() throws Exception {
		ServiceResponse response = load("PLY_APP_NEW_SCENE", "DL-TPL-1");
		Map<String, Object> base = row(response, BASE);
		assertBaseFilled(base);
		// Operation type 2 comes from the Base template element and replaces the request's empty
		// value.
		assertEquals("2", base.get("Base.COprTyp"));
		// the template has no print number, so the policy's null replaces the request's value
		assertNull(base.get("Base.CPrnNo"));
		List<Map<String, Object>> cvrgs = response.getDwDataMap().get(CVRG);
		// Two rows, one per Cvrg template entry, each carrying the policy's start and end times.
		assertEquals(2, cvrgs.size());
		for (Map<String, Object> cvrg : cvrgs) {
			assertEquals(base.get("Base.TInsrncBgnTm"), cvrg.get("Cvrg.TBgnTm"));
			assertEquals(base.get("Base.TInsrncEndTm"), cvrg.get("Cvrg.TEndTm"));
		}
		// The template string 100000 arrives converted to a Double, hence the 100000.0.
		assertEquals(100000.0, cvrgs.get(0).get("Cvrg.NAmt"));
		// Pay stays empty: neither the template nor the request gives it rows.
		assertEquals(0, response.getDwDataMap().get(PAY).size());
		Map<String, Object> applicant = row(response, APPLICANT);
		// Applicant fields come from the customer row DL-CUS-1 that the selection names, and the
		// client mark comes from the selection itself.
		assertEquals("DL-CUS-1", applicant.get("Applicant.CAppCde"));
		assertEquals("李四", applicant.get("Applicant.CAppNme"));
		assertEquals("DL-CERT-1", applicant.get("Applicant.CCertfCde"));
		assertEquals("DL-WORK", applicant.get("Applicant.CWorkDpt"));
		assertEquals("1", applicant.get("Applicant.CClntMrk"));
		// PAY is left out of the updated list; only the three windows the loader changed are
		// reported.
		assertUpdated(response, BASE, APPLICANT, CVRG);
	}

	@Test
	public void productWithoutTemplateFillsTheRequestRows() throws Exception {
		// DL-NOTPL-1 has no template rows, so the request's own rows are filled in place.
		ServiceResponse response = load("PLY_APP_NEW_SCENE", "DL-NOTPL-1");
		Map<String, Object> base = row(response, BASE);
		assertBaseFilled(base);
		// Without a template, the request's print number is kept.
		assertEquals("PRN-9", base.get("Base.CPrnNo"));
		assertEquals("李四", row(response, APPLICANT).get("Applicant.CAppNme"));
		assertUpdated(response, BASE, APPLICANT);
	}

	@Test
	public void otherSceneLeavesTheResponseUntouched() throws Exception {
		// The same loader, called with a scene parameter other than PLY_APP_NEW_SCENE.
		ServiceResponse response = load("PLY_APP_READ_SCENE", "DL-TPL-1");
		// Nothing is written: no windows, no JSON and no return type.
		assertTrue(response.getDwDataMap().isEmpty());
		assertNull(response.getJSON_OBJ());
		assertNull(response.getReturn_type());
	}
}
