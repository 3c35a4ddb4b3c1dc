/*
 * Checks the number formats of FinanceIdGenerator once the test context has started. Finance,
 * batch and customer-sequence numbers are a prefix, the current year and a 15-digit serial.
 * Currency codes map to abbreviations.
 */
package com.talnolin.pcis.policy.payment.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talnolin.pcis.TestContext;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

public class FinanceIdGeneratorTest {

	/**
	 * The year expected inside each number, read from the clock when the class loads.
	 */
	private static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

	@BeforeClass
	public static void startContext() {
		TestContext.start();
	}

	@Test
	public void numbersArePrefixYearAndNextSerial() {
		String first = FinanceIdGenerator.generateFinanceNo("P_cbop_rcpt");
		String second = FinanceIdGenerator.generateFinanceNo("P_cbop_rcpt");
		assertTrue(first, first.matches("CBOP" + YEAR + "\\d{15}"));
		// Index 8 skips CBOP and the four year digits, leaving the serial; two consecutive calls
		// differ by exactly one.
		assertEquals(Long.parseLong(first.substring(8)) + 1, Long.parseLong(second.substring(8)));
		String batch = FinanceIdGenerator.generateBatchNo();
		assertTrue(batch, batch.matches("BTH" + YEAR + "\\d{15}"));
		String custseq = FinanceIdGenerator.generateCustseq();
		assertTrue(custseq, custseq.matches("SNB" + YEAR + "\\d{15}"));
	}

	@Test
	public void voucherTypeWithoutSecondPartGivesNull() {
		// An empty type and a type with no part after its underscore both give null rather than a
		// number.
		assertNull(FinanceIdGenerator.generateFinanceNo(""));
		assertNull(FinanceIdGenerator.generateFinanceNo("P_cbop"));
	}

	@Test
	public void currencyCodesMapToAbbreviations() {
		String[][] cases = { { "01", "CNY" }, { "02", "HKD" }, { "03", "USD" }, { "04", "GBP" }, { "05", "JPY" },
				{ "06", "SEK" }, { "07", "CHF" }, { "10", "MOP" }, { "12", "EUR" }, { "99", "CNY" }, { null, "CNY" } };
		for (String[] c : cases) {
			assertEquals(c[0], c[1], FinanceIdGenerator.getCurCdeMapping(c[0]));
		}
	}
}
