/*
 * Reads the user from CurrentUser and returns its operator code or its company ID, with a fixed
 * fallback string when there is no user; VoToucher uses the operator code as its default stamp.
 */
package com.talnolin.pcis.policy.common.context;

import com.talnolin.fwk.security.CurrentUser;
import com.talnolin.fwk.security.IUserDetails;

/**
 * 获取当前操作人信息。
 */
public class Operator {

	/**
	 * 获取当前操作人代码，无当前用户时返回 Virtual。
	 * 
	 * @return
	 */
	public static String getCurrentOperatorCde() {
		IUserDetails user = CurrentUser.getUser();
		if (user == null)
			return "Virtual";
		else
			return user.getOpCde();
	}

	/**
	 * 获取当前操作人所属机构代码，无当前用户时返回 Anonymous。
	 * 
	 * @return
	 */
	public static String getCurrentOperatorDptCde() {
		IUserDetails user = CurrentUser.getUser();
		if (user == null)
			return "Anonymous";
		else
			return user.getCompanyId();
	}
}
