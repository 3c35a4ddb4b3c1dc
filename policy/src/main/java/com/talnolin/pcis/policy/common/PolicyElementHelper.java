package com.talnolin.pcis.policy.common;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

/**
 * Rules for policy elements shared by the loaders: the insurance period.
 * <p>
 * Time system "24" (cover from 0:00 to 24:00): the cover begins at 0:00 of the day after the
 * application time, and ends one year later at 24:00 of the day before the same calendar date,
 * kept as 23:59:59 of that day. Applied 2026-12-17 15:20 gives 2026-12-18 00:00:00 to
 * 2027-12-17 23:59:59. A cover beginning on 29 February ends at 24:00 of 28 February of the next
 * year.
 */
public class PolicyElementHelper {

	private static final String TIME_SYSTEM_24 = "24";

	/**
	 * Insurance begin time for an application made at appTime.
	 */
	public static Date getEffectDateOnAppTime(Date appTime, String timeSystem) {
		checkTimeSystem(timeSystem);
		return DateUtils.addDays(DateUtils.truncate(appTime, Calendar.DATE), 1);
	}

	/**
	 * Insurance end time for a cover beginning on the day of effectDate.
	 */
	public static Date getExpireDateOnEffectDate(Date effectDate, String timeSystem) {
		checkTimeSystem(timeSystem);
		Calendar end = Calendar.getInstance();
		end.setTime(DateUtils.truncate(effectDate, Calendar.DATE));
		int dayOfMonth = end.get(Calendar.DAY_OF_MONTH);
		end.add(Calendar.YEAR, 1);
		// 29 February has no counterpart next year: the year ends before 1 March.
		if (end.get(Calendar.DAY_OF_MONTH) != dayOfMonth) {
			end.add(Calendar.DAY_OF_MONTH, 1);
		}
		end.add(Calendar.SECOND, -1);
		return end.getTime();
	}

	private static void checkTimeSystem(String timeSystem) {
		if (!TIME_SYSTEM_24.equals(timeSystem)) {
			throw new IllegalArgumentException("未知的起止时间制度：" + timeSystem);
		}
	}
}
