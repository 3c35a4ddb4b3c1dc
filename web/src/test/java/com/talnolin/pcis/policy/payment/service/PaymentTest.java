/*
 * Runs the payment job `PaymentService.getPayment(number, scene)` against policies and
 * endorsements inserted into the test database, then checks the finance rows it writes. Those are
 * FinPolicy main rows, SubPolicyList detail rows, MmPayPlanVO plan rows and FinPayinfo receipts,
 * all read back by HQL through the common DAO. The class-level setup deletes every PAYT-numbered
 * row and merges two users. Before each test the context is started, payt_user logs in and the
 * bean is fetched, and after each test the security context is cleared. Each test inserts its own
 * input rows through the helpers before calling the job, so no test depends on another's data.
 */
package com.talnolin.pcis.policy.payment.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.TestContext;
import com.talnolin.pcis.policy.common.context.AuthUtils;
import com.talnolin.pcis.policy.payment.impl.PaymentService;
import com.talnolin.pcis.policy.payment.vo.FinPayinfo;
import com.talnolin.pcis.policy.payment.vo.FinPolicy;
import com.talnolin.pcis.policy.payment.vo.MmPayPlanVO;
import com.talnolin.pcis.policy.payment.vo.SubPolicyList;
import com.talnolin.pcis.policy.payment.vo.db.EndorsementDbService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.security.context.SecurityContextHolder;

/**
 * The payment jobs through the paymentService bean of the program's context, on policies and
 * endorsements (numbers PAYT...) put into the test database here.
 */
public class PaymentTest {

	/**
	 * Covers both the input tables (WEB_*) and the written tables (MM_*). Receipts are matched on
	 * INPAYMENTNO, so a batch number must also start with PAYT (PAYTB5, PAYTB14) to be removed.
	 * Target rows carry no application number and are matched on the policy number instead.
	 */
	private static final String[] CLEAN = {
			"DELETE FROM MM_POLICYLIST_TI WHERE POLICYNO LIKE 'PAYT%'", "DELETE FROM MM_PAYPLAN_TI WHERE POLICYNO LIKE 'PAYT%'",
			"DELETE FROM MM_POLICY_TI WHERE POLICYNO LIKE 'PAYT%'", "DELETE FROM MM_PAYINFO_TI WHERE INPAYMENTNO LIKE 'PAYT%'",
			"DELETE FROM WEB_PLY_BASE WHERE C_APP_NO LIKE 'PAYT%'", "DELETE FROM WEB_PLY_PAY WHERE C_APP_NO LIKE 'PAYT%'",
			"DELETE FROM WEB_PLY_INSURED WHERE C_APP_NO LIKE 'PAYT%'", "DELETE FROM WEB_PLY_APPLICANT WHERE C_APP_NO LIKE 'PAYT%'",
			"DELETE FROM WEB_PLY_FEE WHERE C_APP_NO LIKE 'PAYT%'", "DELETE FROM WEB_PLY_CI WHERE C_APP_NO LIKE 'PAYT%'",
			"DELETE FROM WEB_PLY_TGT WHERE C_PLY_NO LIKE 'PAYT%'", "DELETE FROM WEB_APP_BASE WHERE C_APP_NO LIKE 'PAYT%'",
			"DELETE FROM WEB_APP_PAY WHERE C_APP_NO LIKE 'PAYT%'", "DELETE FROM WEB_PAY_CONFIRM_INFO WHERE C_APP_NO LIKE 'PAYT%'" };

	/**
	 * Replaced before every test by the bean looked up in login.
	 */
	private PaymentService payment;

	@BeforeClass
	public static void data() throws Exception {
		// Runs once per class, not per test, so rows from earlier tests stay in place; each test
		// uses its own PAYT numbers so its lookups by policy or endorsement number find only its
		// own rows.
		for (String sql : CLEAN) {
			TestContext.sql(sql);
		}
		// MERGE keyed on the user code keeps a single row however often the setup runs. Going by
		// the assertions, the third value is written as the creator code of finance rows (PAYTOP)
		// and the fifth as the receipt's operator code (PAYTREL).
		TestContext.sql("MERGE INTO WEB_SYS_USER KEY(C_USER_CDE) VALUES(?, ?, ?, ?, ?, ?)", "payt_user", "pw", "PAYTOP", "0211", "PAYTREL", "1");
		// A second operator, used only by the cancellation test to show the negated copies carry
		// the cancelling user's code.
		TestContext.sql("MERGE INTO WEB_SYS_USER KEY(C_USER_CDE) VALUES(?, ?, ?, ?, ?, ?)", "payt_user2", "pw", "PAYTOP2", "0211", "PAYTREL2", "1");
	}

	@Before
	public void login() {
		TestContext.start();
		// Asserting the login stops a test before any payment job runs as an anonymous user.
		assertTrue(AuthUtils.login("payt_user", "pw"));
		payment = (PaymentService) SpringUtils.getSpringBean("paymentService");
	}

	@After
	public void logout() {
		// Without this, a login made during a test, such as the switch to payt_user2, would carry
		// over into the next test.
		SecurityContextHolder.clearContext();
	}

	@Test
	public void plainPolicyWritesPremiumAndFeeRows() throws Exception {
		// An ordinary policy: no endorsement number, coinsurance mark 0, no instalments, currency
		// 03, premium 1000.
		base("PAYTA1", "PAYTP1", null, "060001", "021101", "0", "0", "03", 1000);
		pay("PAYTA1", "PAYTP1", null, 1, 1000);
		fee("PAYTA1", 50);

		assertTrue(payment.getPayment("PAYTP1", "PA"));

		// Ordered by datasource descending, so TalnoLin_UW_FC (premium) sorts before
		// TalnoLin_IM_FC (fee), because 'U' follows 'I'.
		List<FinPolicy> fins = fins("policyno", "PAYTP1");
		assertEquals(2, fins.size());
		FinPolicy main = fins.get(0);
		assertEquals("TalnoLin_UW_FC", main.getDatasource());
		// Department 021101 gives subcompany 0211, and 026101 in the instalment test gives 0261:
		// the first four characters in both cases.
		assertEquals("0211", main.getSubcompany()); // subsidiary of 021101
		assertEquals("D01", main.getBusinesschannel()); // WEB_BAS_COMM_CODE of channel 0101
		assertEquals("0", main.getHasplan());
		assertEquals("PAYTOP", main.getCCrtCde());
		SubPolicyList prm = only(subs(main));
		assertEquals(1000.0, prm.getAmount(), 0.001);
		assertEquals("USD", prm.getCurrencycode());
		// Passing custseq as the message shows the actual value when the SNB + 19 digits + _X
		// pattern fails.
		assertTrue(prm.getCustseq(), prm.getCustseq().matches("SNB\\d{19}_X"));
		assertEquals("0211", prm.getSubcompany());
		assertEquals("TalnoLin_IM_FC", fins.get(1).getDatasource());
		SubPolicyList fee = only(subs(fins.get(1)));
		assertEquals(50.0, fee.getAmount(), 0.001);
		assertEquals("01", fee.getDatatype());
	}

	@Test
	public void instalmentPolicyWritesOneSummedRowAndThePlan() throws Exception {
		// Instalment mark 1 with three pay rows. Each pay row's plan date is date(tms), so the
		// last is 2026-03-01.
		base("PAYTA2", "PAYTP2", null, "060001", "026101", "0", "1", "01", 1000.5);
		pay("PAYTA2", "PAYTP2", null, 1, 400);
		pay("PAYTA2", "PAYTP2", null, 2, 300);
		pay("PAYTA2", "PAYTP2", null, 3, 300.5);
		fee("PAYTA2", 30);

		payment.getPayment("PAYTP2", "PA");

		List<FinPolicy> fins = fins("policyno", "PAYTP2");
		assertEquals(2, fins.size());
		assertEquals("1", fins.get(0).getHasplan());
		SubPolicyList prm = only(subs(fins.get(0)));
		// 400 + 300 + 300.5 = 1000.5, written as one detail row whose plan date and instalment
		// count (3) come from the last instalment.
		assertEquals(1000.5, prm.getAmount(), 0.001); // the sum, with the last instalment's other fields
		assertEquals(3, prm.getInstallmentstimes());
		assertEquals(date(3), prm.getPlandate());
		assertEquals("0261", prm.getSubcompany());
		// Plan rows hang off the premium main row through seqcharge, one per pay row, ordered by
		// serial number.
		List<MmPayPlanVO> plan = list("from MmPayPlanVO m where m.seqcharge = :v order by m.serialno", fins.get(0).getId());
		assertEquals(3, plan.size());
		assertEquals(400.0, plan.get(0).getAmount(), 0.001);
		assertEquals(300.5, plan.get(2).getAmount(), 0.001);
		assertEquals(date(2), plan.get(1).getPlandate());
		assertEquals("TalnoLin_PLAN_FC", plan.get(1).getSource());
		assertEquals(30.0, only(subs(fins.get(1))).getAmount(), 0.001);
	}

	@Test
	public void coinsuranceLeadWritesOwnShareAndCoinsurerRows() throws Exception {
		// Coinsurance mark 3 makes this policy the lead. Its own row 327001 (chief mark 1) has
		// share 0.6, premium 600, commission 30, fee 10; coinsurer 327002 has 0.4, 400, 20, 5.
		base("PAYTA3", "PAYTP3", null, "060001", "021101", "3", "0", "01", 1000);
		pay("PAYTA3", "PAYTP3", null, 1, 1000);
		fee("PAYTA3", 40);
		ci("PAYTCI31", "PAYTA3", "PAYTP3", null, "327001", "1", 0.6, 600, 30, 10);
		ci("PAYTCI32", "PAYTA3", "PAYTP3", null, "327002", "0", 0.4, 400, 20, 5);

		payment.getPayment("PAYTP3", "PA");

		List<FinPolicy> fins = fins("policyno", "PAYTP3");
		assertEquals(2, fins.size());
		assertEquals("2", fins.get(0).getIscoinsurance());
		// PAYTCIA comes from C_RESV_TXT4, which base always fills.
		assertEquals("PAYTCIA", fins.get(0).getMasterprotocolno());
		Map<String, SubPolicyList> prm = byType(subs(fins.get(0)));
		assertEquals(600.0, prm.get("1").getAmount(), 0.001);
		assertEquals(400.0, prm.get("F").getAmount(), 0.001);
		// The coinsurer's 400 is written both as an F row and as an offsetting G row of -400 that
		// points back at the F row through coinsurno.
		assertEquals(-400.0, prm.get("G").getAmount(), 0.001);
		assertEquals(prm.get("F").getCustseq(), prm.get("G").getCoinsurno());
		assertEquals("Coinsurer B", prm.get("G").getCustomername());
		Map<String, SubPolicyList> fees = byType(subs(fins.get(1)));
		// 40 × 0.6 = 24. Rows 06/08 carry the coinsurer's commission 20 and its negation, and 04
		// carries its policy fee 5.
		assertEquals(24.0, fees.get("01").getAmount(), 0.001); // own share of the fee 40
		assertEquals(20.0, fees.get("06").getAmount(), 0.001);
		assertEquals(-20.0, fees.get("08").getAmount(), 0.001);
		assertEquals(5.0, fees.get("04").getAmount(), 0.001);
	}

	@Test
	public void coinsuranceFollowerWritesOwnPremiumAndLeadFees() throws Exception {
		// Mark 4 makes this policy a follower; the chief row (mark 1) belongs to 327002, and this
		// company's own row is 327001 with premium 300 and fee 4.
		base("PAYTA4", "PAYTP4", null, "060001", "021101", "4", "0", "01", 300);
		pay("PAYTA4", "PAYTP4", null, 1, 300);
		fee("PAYTA4", 15);
		ci("PAYTCI41", "PAYTA4", "PAYTP4", null, "327002", "1", 0.7, 700, 35, 8);
		ci("PAYTCI42", "PAYTA4", "PAYTP4", null, "327001", "0", 0.3, 300, 15, 4);

		payment.getPayment("PAYTP4", "PA");

		List<FinPolicy> fins = fins("policyno", "PAYTP4");
		assertEquals(2, fins.size());
		assertEquals(300.0, only(subs(fins.get(0))).getAmount(), 0.001);
		assertEquals("327002", only(subs(fins.get(0))).getMasterno()); // the lead coinsurer
		Map<String, SubPolicyList> fees = byType(subs(fins.get(1)));
		// The follower's 01 fee row keeps the whole fee 15 under the lead's code. The 02 row holds
		// 4, the policy fee of the non-chief row.
		assertEquals(15.0, fees.get("01").getAmount(), 0.001);
		assertEquals("327002", fees.get("01").getCustomercode()); // the lead coinsurer
		assertEquals(4.0, fees.get("02").getAmount(), 0.001);
	}

	@Test
	public void coinsuranceLeadPaidBeforeIssueWithoutFees() throws Exception {
		base("PAYTA14", "PAYTP14", null, "060001", "021101", "3", "0", "01", 1000);
		pay("PAYTA14", "PAYTP14", null, 1, 1000);
		// Writes an application paid in batch PAYTB14 before issue; no fee row is inserted for
		// this policy.
		paid("PAYTA14", "PAYTP14", 600, "PAYTB14");
		ci("PAYTCI141", "PAYTA14", "PAYTP14", null, "327001", "1", 0.6, 600, 30, 10);
		ci("PAYTCI142", "PAYTA14", "PAYTP14", null, "327002", "0", 0.4, 400, 20, 5);

		payment.getPayment("PAYTP14", "PA");

		List<FinPolicy> fins = fins("policyno", "PAYTP14");
		// With no fee rows input, only the premium main row is written; it is still the lead's own
		// share, 600.
		assertEquals(1, fins.size()); // no fee rows
		assertEquals("1", fins.get(0).getFeeflag()); // issued after payment
		assertEquals(600.0, byType(subs(fins.get(0))).get("1").getAmount(), 0.001);
	}

	@Test
	public void coinsuranceFollowerEndorsementGoesToTheFollowerWriter() throws Exception {
		// The coinsurance rows belong to the policy and are inserted before the endorsement
		// itself; the endorsement carries mark 4 and no coinsurance rows of its own.
		ci("PAYTCI151", "PAYTA15", "PAYTP15", null, "327002", "1", 0.7, 700, 35, 8);
		ci("PAYTCI152", "PAYTA15", "PAYTP15", null, "327001", "0", 0.3, 300, 15, 4);
		base("PAYTE15", "PAYTP15", "PAYTP15-1", "060001", "021101", "4", "0", "01", 100);
		pay("PAYTE15", "PAYTP15", "PAYTP15-1", 1, 100);

		payment.getPayment("PAYTP15-1", "PE");

		// the follower writer: one own-premium row, no F/G rows for the lead (as the lead writer would)
		SubPolicyList prm = only(subs(only(fins("policyno", "PAYTP15"))));
		assertEquals("1", prm.getDatatype());
		assertEquals("327002", prm.getMasterno());
	}

	@Test
	public void unknownEndorsementNumberGivesNoEndorsement() throws Exception {
		// Fetched from the Spring context by name rather than through the payment bean.
		EndorsementDbService edrs = (EndorsementDbService) SpringUtils.getSpringBean("endorsementDbService");
		assertNull(edrs.getEdrBaseByEdrNo("PAYTNONE-1"));
		assertNull(edrs.getEdrBaseByEdrNo062003("PAYTNONE-1"));
	}

	@Test
	public void paidBeforeIssueWritesTheReceiptAndAddsToItLater() throws Exception {
		// Both applications share batch PAYTB5, so the second job adds to the receipt the first
		// one created.
		paidApplication("PAYTA5", "PAYTP5", 800);
		paidApplication("PAYTA6", "PAYTP6", 300);

		payment.getPayment("PAYTP5", "PA");

		assertEquals("1", fins("policyno", "PAYTP5").get(0).getFeeflag());
		assertEquals("PAYTB5", only(subs(fins("policyno", "PAYTP5").get(0))).getInpaymentno());
		// The confirm row holds the bank name 'Bank One Main St' under code BK01; the written name
		// 'Bank One' is found from the code.
		assertEquals("Bank One", only(subs(fins("policyno", "PAYTP5").get(0))).getBankname()); // by the bank code
		FinPayinfo info = only(list("from FinPayinfo f where f.inpaymentno = :v", "PAYTB5"));
		assertEquals(800.0, info.getAmount(), 0.001);
		assertEquals("PAYTREL", info.getOpcode()); // the logged-in operator
		assertEquals("Bank One", info.getBankname());
		assertEquals("0211", info.getSubcompany());

		payment.getPayment("PAYTP6", "PA");

		info = only(list("from FinPayinfo f where f.inpaymentno = :v", "PAYTB5"));
		// 800 + 300 = 1100, still a single receipt row for the batch.
		assertEquals(1100.0, info.getAmount(), 0.001);
	}

	@Test
	public void product062003Of0211WithTarget637001IsNotSent() throws Exception {
		// Product 062003, a department starting with 0211 (02110101) and target field 637001
		// together keep the policy from being sent.
		base("PAYTA7", "PAYTP7", null, "062003", "02110101", "0", "0", "01", 500);
		pay("PAYTA7", "PAYTP7", null, 1, 500);
		tgt("PAYTP7", null, "637001");

		// The job still reports true even though it writes nothing.
		assertTrue(payment.getPayment("PAYTP7", "PA"));

		assertEquals(0, fins("policyno", "PAYTP7").size());
	}

	@Test
	public void the062003ExclusionNeedsProductDepartmentAndTarget() throws Exception {
		// Built directly rather than taken from the Spring context. Each false case breaks exactly
		// one condition: 71 has department 026101, 72 has target 637002, 73 has product 060001,
		// and PAYTNONE has no rows at all.
		PaymentUtils util = new PaymentUtils();
		base("PAYTA71", "PAYTP71", null, "062003", "026101", "0", "0", "01", 1);
		tgt("PAYTP71", null, "637001");
		base("PAYTA72", "PAYTP72", null, "062003", "021101", "0", "0", "01", 1);
		tgt("PAYTP72", null, "637002");
		base("PAYTA73", "PAYTP73", null, "060001", "021101", "0", "0", "01", 1);
		tgt("PAYTP73", null, "637001");
		// Department exactly 0211 also satisfies the condition for endorsements.
		base("PAYTE74", "PAYTP74", "PAYTP74-1", "062003", "0211", "0", "0", "01", 1);
		tgt("PAYTP74", "PAYTP74-1", "637001");

		assertFalse(util.isPly062003Ply("PAYTP71"));
		assertFalse(util.isPly062003Ply("PAYTP72"));
		assertFalse(util.isPly062003Ply("PAYTP73"));
		assertFalse(util.isPly062003Ply("PAYTNONE"));
		assertTrue(util.isPly062003Edr("PAYTP74-1"));
	}

	@Test
	public void plainEndorsementWritesEndorsementRows() throws Exception {
		// An ordinary endorsement: its rows are found by the endorsement number, and the premium
		// change is 200.
		base("PAYTE8", "PAYTP8", "PAYTP8-1", "060001", "021101", "0", "0", "01", 200);
		pay("PAYTE8", "PAYTP8", "PAYTP8-1", 1, 200);
		fee("PAYTE8", 10);

		payment.getPayment("PAYTP8-1", "PE");

		List<FinPolicy> fins = fins("endorseno", "PAYTP8-1");
		assertEquals(2, fins.size());
		assertEquals("PAYTP8", fins.get(0).getPolicyno());
		// The start date is T_EDR_BGN_TM, set by base to date(3), not the insurance start date(1).
		assertEquals(Timestamp.valueOf("2026-03-01 00:00:00"), fins.get(0).getStartdate()); // endorsement start
		assertEquals(200.0, only(subs(fins.get(0))).getAmount(), 0.001);
		assertEquals(10.0, only(subs(fins.get(1))).getAmount(), 0.001);
	}

	@Test
	public void coinsuranceEndorsementSplitsThePremiumByShare() throws Exception {
		ci("PAYTCI91", "PAYTA9", "PAYTP9", null, "327001", "1", 0.6, 600, 30, 10);
		ci("PAYTCI92", "PAYTA9", "PAYTP9", null, "327002", "0", 0.4, 400, 20, 5);
		base("PAYTE9", "PAYTP9", "PAYTP9-1", "060001", "021101", "3", "0", "01", 500);
		pay("PAYTE9", "PAYTP9", "PAYTP9-1", 1, 500);
		fee("PAYTE9", 20);
		// Only the lead's endorsement-level row is given, with own premium 300.
		ci("PAYTCI93", "PAYTE9", "PAYTP9", "PAYTP9-1", "327001", "1", 0.6, 300, 12, 0);

		payment.getPayment("PAYTP9-1", "PE");

		Map<String, SubPolicyList> prm = byType(subs(fins("endorseno", "PAYTP9-1").get(0)));
		assertEquals(300.0, prm.get("1").getAmount(), 0.001);
		// The endorsement premium of 500 less the own 300 is 200, which is also 0.4 × 500; it goes
		// to the F row and is offset by G.
		assertEquals(200.0, prm.get("F").getAmount(), 0.001);
		assertEquals(-200.0, prm.get("G").getAmount(), 0.001);
	}

	@Test
	public void instalmentEndorsementEndsInTheRoutingException() throws Exception {
		// An endorsement with the instalment mark and two pay rows.
		base("PAYTE10", "PAYTP10", "PAYTP10-1", "060001", "021101", "0", "1", "01", 200);
		pay("PAYTE10", "PAYTP10", "PAYTP10-1", 1, 100);
		pay("PAYTE10", "PAYTP10", "PAYTP10-1", 2, 100);

		// The innermost cause's message is matched, and no rows may be left behind.
		assertTrue(rootMessage("PAYTP10-1", "PE").contains("获取三级批单业务场景失败"));
		assertEquals(0, fins("endorseno", "PAYTP10-1").size());
	}

	@Test
	public void cancellationWritesNegatedCopiesUnderTheEndorsement() throws Exception {
		base("PAYTA11", "PAYTP11", null, "060001", "021101", "0", "0", "01", 1000);
		pay("PAYTA11", "PAYTP11", null, 1, 1000);
		fee("PAYTA11", 50);
		// The policy is sent first, and its rows are kept for comparison with the copies.
		payment.getPayment("PAYTP11", "PA");
		List<FinPolicy> sent = fins("policyno", "PAYTP11");
		// The cancellation endorsement has a premium change of 0 and no pay rows.
		base("PAYTE11", "PAYTP11", "PAYTP11-1", "060001", "021101", "0", "0", "01", 0);
		// Logging in again without clearing the context switches the operator for the
		// cancellation.
		assertTrue(AuthUtils.login("payt_user2", "pw"));

		payment.getPayment("PAYTP11-1", "PZ");

		List<FinPolicy> copies = fins("endorseno", "PAYTP11-1");
		assertEquals(2, copies.size());
		for (int i = 0; i < 2; i++) {
			// Copies come back in the same premium-then-fee order as the originals, so index i
			// pairs each original with its copy.
			assertEquals(sent.get(i).getDatasource(), copies.get(i).getDatasource());
			assertEquals("PAYTOP2", copies.get(i).getCCrtCde()); // made by the cancelling operator
			SubPolicyList orig = only(subs(sent.get(i)));
			SubPolicyList copy = only(subs(copies.get(i)));
			assertEquals(-orig.getAmount(), copy.getAmount(), 0.001);
			// Each copy points at the row it cancels through offsetno and gets its own
			// BTH-prefixed custseq.
			assertEquals(orig.getCustseq(), copy.getOffsetno());
			assertEquals("PAYTOP2", copy.getCCrtCde());
			assertTrue(copy.getCustseq(), copy.getCustseq().matches("BTH\\d{19}_X"));
		}
	}

	@Test
	public void cancellationWithAPremiumChangeCarriesItOnPremiumRows() throws Exception {
		base("PAYTA12", "PAYTP12", null, "060001", "021101", "0", "0", "01", 1000);
		pay("PAYTA12", "PAYTP12", null, 1, 1000);
		fee("PAYTA12", 50);
		payment.getPayment("PAYTP12", "PA");
		// A -300 premium change: the premium copy carries -300 instead of -1000, while the fee
		// copy is the plain negation, -50.
		base("PAYTE12", "PAYTP12", "PAYTP12-1", "060001", "021101", "0", "0", "01", -300);

		payment.getPayment("PAYTP12-1", "PZ");

		List<FinPolicy> copies = fins("endorseno", "PAYTP12-1");
		assertEquals(-300.0, only(subs(copies.get(0))).getAmount(), 0.001); // premium row: the change
		assertEquals(-50.0, only(subs(copies.get(1))).getAmount(), 0.001); // fee row (01): negated
	}

	@Test
	public void unknownSceneWritesNothing() throws Exception {
		base("PAYTA13", "PAYTP13", null, "060001", "021101", "0", "0", "01", 100);
		pay("PAYTA13", "PAYTP13", null, 1, 100);

		// An unknown scene fails with its code in brackets and writes nothing.
		assertTrue(rootMessage("PAYTP13", "PX").contains("[PX]"));
		assertEquals(0, fins("policyno", "PAYTP13").size());
	}

	// ---- input rows

	private static Timestamp date(int month) {
		// Prefixes a single "0", so it is valid only for months 1 to 9; 10 would give
		// "2026-010-01", which Timestamp.valueOf rejects.
		return Timestamp.valueOf("2026-0" + month + "-01 00:00:00");
	}

	private static void base(String app, String ply, String edr, String prod, String dpt, String ciMrk, String instMrk,
			String cur, double prmVar) throws Exception {
		// Fixed values: coinsurance input type 600001, group mark 0, agriculture mark 1, channel
		// subtype 0101 (written as channel D01) and protocol text PAYTCIA. Times: insurance runs
		// from date(1) to year end, issue and operation at date(1), endorsement from date(3) with
		// application date(2).
		TestContext.sql("INSERT INTO WEB_PLY_BASE (C_APP_NO, C_PLY_NO, C_EDR_NO, C_PROD_NO, C_DPT_CDE, C_CI_MRK, C_CI_INP_TYP,"
				+ " C_GRP_MRK, C_INST_MRK, C_AGRI_MRK, C_CHA_SUBTYPE, C_PRM_CUR, C_RESV_TXT4, N_PRM_VAR, T_INSRNC_BGN_TM,"
				+ " T_INSRNC_END_TM, T_ISSUE_TM, T_OPR_TM, T_EDR_BGN_TM, T_EDR_END_TM, T_EDR_APP_TM) VALUES (?, ?, ?, ?, ?, ?,"
				+ " '600001', '0', ?, '1', '0101', ?, 'PAYTCIA', ?, ?, ?, ?, ?, ?, ?, ?)", app, ply, edr, prod, dpt, ciMrk, instMrk,
				cur, prmVar, date(1), Timestamp.valueOf("2026-12-31 00:00:00"), date(1), date(1), date(3),
				Timestamp.valueOf("2026-12-31 00:00:00"), date(2));
		// Insured, applicant and payor all share customer code PAYTC.
		TestContext.sql("INSERT INTO WEB_PLY_INSURED (C_APP_NO, C_INSURED_CDE, C_INSURED_NME) VALUES (?, 'PAYTC', 'Insured')", app);
		TestContext.sql("INSERT INTO WEB_PLY_APPLICANT (C_APP_NO, C_APP_CDE, C_APP_NME) VALUES (?, 'PAYTC', 'Applicant')", app);
	}

	private static void pay(String app, String ply, String edr, int tms, double amount) throws Exception {
		// The product is always 060001 whatever base used, and payable equals the premium change.
		// The plan date is date(tms), so tms must be 1 to 9.
		TestContext.sql("INSERT INTO WEB_PLY_PAY (C_APP_NO, C_PLY_NO, C_EDR_NO, C_PROD_NO, N_TMS, N_PRM_VAR, N_PAYABLE_PRM,"
				+ " C_PAYOR_CDE, C_PAYOR_NME, T_PAY_BGN_TM) VALUES (?, ?, ?, '060001', ?, ?, ?, 'PAYTC', 'Payor', ?)", app, ply,
				edr, tms, amount, amount, date(tms));
	}

	private static void fee(String app, double amount) throws Exception {
		// Every fee is of type Y0.
		TestContext.sql("INSERT INTO WEB_PLY_FEE (C_APP_NO, C_FEETYP_CDE, N_FEE) VALUES (?, 'Y0', ?)", app, amount);
	}

	private static void ci(String id, String app, String ply, String edr, String coinsurer, String chief, double share,
			double prm, double comm, double plyFee) throws Exception {
		// The id is given explicitly because it is a key and part of the PAYT numbering; a null
		// edr makes it a policy-level row.
		TestContext.sql("INSERT INTO WEB_PLY_CI (C_PK_ID, C_APP_NO, C_PLY_NO, C_EDR_NO, C_COINSURER_CDE, C_CHIEF_MRK, N_CI_SHARE,"
				+ " N_CI_PRM, N_COMM, N_PLY_FEE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", id, app, ply, edr, coinsurer, chief, share,
				prm, comm, plyFee);
	}

	private static void tgt(String ply, String edr, String field5) throws Exception {
		// Only target text field 5 is filled; it is the field the 062003 condition checks.
		TestContext.sql("INSERT INTO WEB_PLY_TGT (C_PLY_NO, C_EDR_NO, C_TGT_TXT_FLD5) VALUES (?, ?, ?)", ply, edr, field5);
	}

	/** A policy whose application was paid by card in batch PAYTB5 before issue. */
	private static void paidApplication(String app, String ply, double amount) throws Exception {
		base(app, ply, null, "060001", "021101", "0", "0", "01", amount);
		pay(app, ply, null, 1, amount);
		paid(app, ply, amount, "PAYTB5");
	}

	private static void paid(String app, String ply, double amount, String batch) throws Exception {
		// The application row links the application to its policy; the confirm row repeats the
		// application number as business number, with pay type 1, card 6222, bank code BK01 and
		// charge time date(1).
		TestContext.sql("INSERT INTO WEB_APP_BASE (C_APP_NO, C_PLY_NO, C_APP_TYP, C_MANUAL_MRK) VALUES (?, ?, 'A', '0')", app, ply);
		TestContext.sql("INSERT INTO WEB_APP_PAY (C_APP_NO, C_PAYOR_CDE) VALUES (?, 'PAYTC')", app);
		TestContext.sql("INSERT INTO WEB_PAY_CONFIRM_INFO (C_APP_NO, C_BIZ_NO, C_PAY_TYP, N_PAY_AMT, T_CHARGE_TM, C_BATCH_NO,"
				+ " C_CARD_NO, C_BANK_CDE, C_BANK_NME) VALUES (?, ?, '1', ?, ?, ?, '6222', 'BK01', 'Bank One Main St')", app, app,
				amount, date(1), batch);
	}

	// ---- rows written

	private String rootMessage(String no, String scene) {
		try {
			payment.getPayment(no, scene);
		} catch (Exception e) {
			// Walks to the innermost cause because the job's own message may be wrapped by one or
			// more outer exceptions.
			Throwable t = e;
			while (t.getCause() != null) {
				t = t.getCause();
			}
			return t.getMessage();
		}
		// Reached only when the job returns normally, which the callers treat as a failure.
		fail("no exception");
		return null;
	}

	private static <T> List<T> list(String hql, String value) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("v", value);
		// The single named parameter is always v, so every query passed here must use :v.
		return SpringUtils.getCommonDao().find(hql, params);
	}

	/** Finance main rows of a policy or endorsement number, premium row (UW) before fee row (IM). */
	private static List<FinPolicy> fins(String property, String no) throws Exception {
		// The property is concatenated into the HQL; callers pass only policyno or endorseno.
		// Creation time breaks ties between rows of the same source.
		return list("from FinPolicy f where f." + property + " = :v order by f.datasource desc, f.TCrtTm", no);
	}

	private static List<SubPolicyList> subs(FinPolicy fin) throws Exception {
		// Detail rows link to their main row through seqpolicy, matched on the main row's id.
		return list("from SubPolicyList s where s.seqpolicy = :v", fin.getId());
	}

	private static Map<String, SubPolicyList> byType(List<SubPolicyList> subs) {
		Map<String, SubPolicyList> byType = new HashMap<String, SubPolicyList>();
		for (SubPolicyList sub : subs) {
			// put returns the replaced entry, so a second row of the same data type fails here
			// instead of silently hiding the first.
			assertEquals(null, byType.put(sub.getDatatype(), sub));
		}
		return byType;
	}

	private static <T> T only(List<T> rows) {
		// Copying the rows into an ArrayList gives the failure message their list form, so a wrong
		// count shows which rows were found.
		assertEquals(new ArrayList<T>(rows).toString(), 1, rows.size());
		return rows.get(0);
	}
}
