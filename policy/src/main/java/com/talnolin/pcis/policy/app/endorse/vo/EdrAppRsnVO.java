/*
 * Links one reason, by code and name, to an endorsement application number; a serializable bean
 * whose getters and setters only pass values through.
 */
package com.talnolin.pcis.policy.app.endorse.vo;

import java.io.Serializable;

/**
 * 批改申请原因
 */
public class EdrAppRsnVO implements Serializable {

	private String CAppNo; // 批改申请单号
	private String CRsnCde; // 批改原因代码
	private String CRsnNme; // 批改原因名称

	public String getCAppNo() {
		return CAppNo;
	}

	public void setCAppNo(String CAppNo) {
		this.CAppNo = CAppNo;
	}

	public String getCRsnCde() {
		return CRsnCde;
	}

	public void setCRsnCde(String CRsnCde) {
		this.CRsnCde = CRsnCde;
	}

	public String getCRsnNme() {
		return CRsnNme;
	}

	public void setCRsnNme(String CRsnNme) {
		this.CRsnNme = CRsnNme;
	}
}
