/*
 * Pins the "24" time system of PolicyElementHelper, comparing its results as second-precision
 * text. It checks the effect date derived from an application time and the expiry date derived
 * from an effect date, including the turn of a year and leap days.
 */
package com.talnolin.pcis.policy.common;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** The "24" rule: from 0:00 of the next day to 24:00 (23:59:59) of the day before a year later. */
public class PolicyElementHelperTest {

	private static final SimpleDateFormat F = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private static String effect(String appTime) throws Exception {
		return F.format(PolicyElementHelper.getEffectDateOnAppTime(F.parse(appTime), "24"));
	}

	private static String expire(String effect) throws Exception {
		return F.format(PolicyElementHelper.getExpireDateOnEffectDate(F.parse(effect), "24"));
	}

	@Test
	public void coverBeginsAtMidnightAfterTheApplication() throws Exception {
		assertEquals("2026-12-18 00:00:00", effect("2026-12-17 15:20:31"));
		assertEquals("2027-01-01 00:00:00", effect("2026-12-31 23:59:59"));
		// An application made exactly at midnight still starts cover at midnight of the next day,
		// not at the same instant.
		assertEquals("2026-12-18 00:00:00", effect("2026-12-17 00:00:00"));
	}

	@Test
	public void coverEndsAYearLaterTheDayBeforeAt235959() throws Exception {
		assertEquals("2027-12-17 23:59:59", expire("2026-12-18 00:00:00"));
		// From 1 March, cover ends on the last day of February a year later, the 29th when that
		// year has one. From 29 February it ends on 28 February of the next year, which has no
		// leap day.
		assertEquals("2028-02-29 23:59:59", expire("2027-03-01 00:00:00"));
		assertEquals("2029-02-28 23:59:59", expire("2028-02-29 00:00:00"));
		assertEquals("2027-12-31 23:59:59", expire("2027-01-01 00:00:00"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownTimeSystemIsRejected() {
		// "12" is not a time system the helper accepts, so it throws IllegalArgumentException.
		PolicyElementHelper.getEffectDateOnAppTime(new Date(), "12");
	}
}
