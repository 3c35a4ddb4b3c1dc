/*
 * Tests how VoToucher fills the creator code, creation time, updater code and update time of a
 * FinPolicy, and which of these a later touch may overwrite.
 */
package com.talnolin.pcis.policy.common.utils;

import static org.junit.Assert.assertEquals;

import com.talnolin.pcis.policy.payment.vo.FinPolicy;

import java.util.Date;

import org.junit.Test;
import org.springframework.security.context.SecurityContextHolder;

public class VoToucherTest {

	/**
	 * A fixed time far from now, so kept and overwritten times can be told apart.
	 */
	private final Date earlier = new Date(1000000L);
	private final Date now = new Date();

	@Test
	public void touchOnCreateFillsAllFourFields() {
		// With nobody signed in, the operator code falls back to "Virtual", the same value
		// OperatorTest expects from Operator.
		SecurityContextHolder.clearContext();
		FinPolicy vo = new FinPolicy();
		VoToucher.touchOnCreate(vo);
		assertEquals("Virtual", vo.getCCrtCde());
		assertEquals("Virtual", vo.getCUpdCde());
		// Creation and update time are expected to be equal, so both come from one time value.
		assertEquals(vo.getTCrtTm(), vo.getTUpdTm());
	}

	@Test
	public void touchKeepsCreationValuesAndOverwritesUpdateValues() {
		FinPolicy vo = new FinPolicy();
		VoToucher.touchOnCreate(vo, "creator", earlier);
		VoToucher.touch(vo, "updater", now);
		assertEquals("creator", vo.getCCrtCde());
		assertEquals(earlier, vo.getTCrtTm());
		assertEquals("updater", vo.getCUpdCde());
		assertEquals(now, vo.getTUpdTm());
	}

	@Test
	public void touchFillsMissingOrEmptyCreationValues() {
		FinPolicy vo = new FinPolicy();
		vo.setCCrtCde("");
		// An empty creator code counts as missing, so touch fills both the creator and the
		// creation time from the update values.
		VoToucher.touch(vo, "updater", now);
		assertEquals("updater", vo.getCCrtCde());
		assertEquals(now, vo.getTCrtTm());
	}
}
