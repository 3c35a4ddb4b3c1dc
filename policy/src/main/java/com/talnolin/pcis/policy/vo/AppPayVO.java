/*
 * Serializable bean for an application's payment row: its own key, the payer code, and an
 * application number that setAppNoForAllEntries can overwrite through the public setter.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;

/**
 * 投保单缴费信息
 */
public class AppPayVO implements Serializable {

	private String CPkId; // 主键
	private String CAppNo; // 投保单号
	private String CPayorCde; // 付款人代码

	public String getCPkId() {
		return CPkId;
	}

	public void setCPkId(String CPkId) {
		this.CPkId = CPkId;
	}

	public String getCAppNo() {
		return CAppNo;
	}

	public void setCAppNo(String CAppNo) {
		this.CAppNo = CAppNo;
	}

	public String getCPayorCde() {
		return CPayorCde;
	}

	public void setCPayorCde(String CPayorCde) {
		this.CPayorCde = CPayorCde;
	}

}
