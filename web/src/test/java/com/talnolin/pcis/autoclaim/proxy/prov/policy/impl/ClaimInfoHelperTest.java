/*
 * Checks ClaimInfoHelper.selectCalimInfoForCustView against claim and department rows merged into
 * the test database through TestContext: which claims come back for a list of policy numbers, in
 * what order, and how times, amounts, department names and duty codes are turned into strings.
 * MERGE on the key column replaces an earlier row with the same key, so a test can run again on a
 * database that already holds its rows.
 */
package com.talnolin.pcis.autoclaim.proxy.prov.policy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talnolin.pcis.TestContext;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ClaimInfoHelperTest {

	/**
	 * Eleven positional values per claim. The assertions tie report number, policy number,
	 * department code, accident time and duty type to the first five, currency and estimated
	 * amount to the seventh and eighth, and the update time to the last.
	 */
	private static final String CLAIM = "MERGE INTO WEB_CLM_MAIN KEY(C_RPT_NO) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	private final ClaimInfoHelper helper = new ClaimInfoHelper();

	@Test
	public void claimsOfThePoliciesInPolicyOrder() throws Exception {
		// Department CORE_D1 supplies the name that the claim CORE_R2 is expected to show as
		// C_DPT_CNM.
		TestContext.sql("MERGE INTO WEB_ORG_DPT KEY(C_DPT_CDE) VALUES(?, ?, ?, ?)", "CORE_D1", "理赔一部", null, 2);
		TestContext.sql(CLAIM, "CORE_R2", "CORE_PLY2", "CORE_D1", Timestamp.valueOf("2024-05-06 07:08:09"), "2",
				new BigDecimal("70"), "01", new BigDecimal("1000.5"), new BigDecimal("800"), "1",
				Timestamp.valueOf("2024-05-07 17:18:19"));
		// A claim whose department code has no WEB_ORG_DPT row and whose other columns are null.
		// It is still returned, with empty strings rather than nulls for the department name,
		// accident time and duty type.
		TestContext.sql(CLAIM, "CORE_R1", "CORE_PLY1", "CORE_NO_DPT", null, null, null, null, null, null, null, null);

		// CORE_PLY2 is listed first, yet CORE_PLY1 is expected first, so the result is not in list
		// order. "O'NE" holds a quote and has no claim: it must raise no error and add no row.
		List<Map<String, String>> rows = helper.selectCalimInfoForCustView(Arrays.asList("CORE_PLY2", "CORE_PLY1", "O'NE"));

		assertEquals(2, rows.size());
		Map<String, String> first = rows.get(0);
		assertEquals("CORE_PLY1", first.get("C_PLY_NO"));
		assertEquals("", first.get("C_DPT_CNM"));
		assertEquals("", first.get("T_ACDNT_TM"));
		assertEquals("", first.get("C_DUTY_TYP"));
		Map<String, String> second = rows.get(1);
		assertEquals("CORE_R2", second.get("C_RPT_NO"));
		assertEquals("理赔一部", second.get("C_DPT_CNM"));
		// Timestamps come back as yyyy-MM-dd HH:mm:ss text, and the amount 1000.5 keeps its scale.
		assertEquals("2024-05-06 07:08:09", second.get("T_ACDNT_TM"));
		assertEquals("2024-05-07 17:18:19", second.get("T_UPD_TM"));
		assertEquals("主责", second.get("C_DUTY_TYP"));
		assertEquals("1000.5", second.get("N_GUESS_AMT"));
		assertEquals("01", second.get("C_CLM_CUR"));
	}

	@Test
	public void noPolicyNumbersGiveNull() {
		assertNull(helper.selectCalimInfoForCustView(null));
		assertNull(helper.selectCalimInfoForCustView(new ArrayList<String>()));
	}

	@Test
	public void dutyTypesAreShownAsText() throws Exception {
		String[][] cases = { { "1", "全责" }, { "2", "主责" }, { "3", "同责" }, { "4", "次责" }, { "5", "无责" },
				{ "9", "无法判定" }, { "7", "7" } };
		List<String> plyNos = new ArrayList<String>();
		for (String[] c : cases) {
			// Report number and policy number both carry the code, so each returned row can be
			// matched to its case by C_RPT_NO.
			TestContext.sql(CLAIM, "CORE_DT" + c[0], "CORE_DT" + c[0], null, null, c[0], null, null, null, null, null, null);
			plyNos.add("CORE_DT" + c[0]);
		}
		Map<String, String> texts = new HashMap<String, String>();
		for (Map<String, String> row : helper.selectCalimInfoForCustView(plyNos)) {
			texts.put(row.get("C_RPT_NO"), row.get("C_DUTY_TYP"));
		}
		for (String[] c : cases) {
			// The code is the assertion message. Code 7 has no text of its own and is expected
			// back unchanged.
			assertEquals(c[0], c[1], texts.get("CORE_DT" + c[0]));
		}
	}
}
