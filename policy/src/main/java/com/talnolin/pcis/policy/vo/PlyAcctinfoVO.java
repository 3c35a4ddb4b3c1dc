/*
 * Serializable bean for a policy's account record, with bank code and account number, tied to the
 * policy by CPlyNo instead of an application number. It has no CAppNo property, so
 * PropertyUtils.isWriteable is false for it and setAppNoForAllEntries passes it by.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;

/**
 * 保单账户信息
 */
public class PlyAcctinfoVO implements Serializable {

	private String CPkId; // 主键
	private String CPlyNo; // 保单号
	private String CBankCde; // 银行代码
	private String CAcctNo; // 账号

	public String getCPkId() {
		return CPkId;
	}

	public void setCPkId(String CPkId) {
		this.CPkId = CPkId;
	}

	public String getCPlyNo() {
		return CPlyNo;
	}

	public void setCPlyNo(String CPlyNo) {
		this.CPlyNo = CPlyNo;
	}

	public String getCBankCde() {
		return CBankCde;
	}

	public void setCBankCde(String CBankCde) {
		this.CBankCde = CBankCde;
	}

	public String getCAcctNo() {
		return CAcctNo;
	}

	public void setCAcctNo(String CAcctNo) {
		this.CAcctNo = CAcctNo;
	}

}
