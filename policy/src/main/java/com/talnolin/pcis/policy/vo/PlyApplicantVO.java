/*
 * Serializable bean for a policy's applicant, a smaller counterpart of AppApplicantVO with its own
 * key, application number, applicant code and name. The getters and setters pass values through
 * unchanged.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;

/**
 * 保单投保人
 */
public class PlyApplicantVO implements Serializable {

	private String CPkId; // 主键
	private String CAppNo; // 投保单号
	private String CAppCde; // 投保人代码
	private String CAppNme; // 投保人名称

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

	public String getCAppCde() {
		return CAppCde;
	}

	public void setCAppCde(String CAppCde) {
		this.CAppCde = CAppCde;
	}

	public String getCAppNme() {
		return CAppNme;
	}

	public void setCAppNme(String CAppNme) {
		this.CAppNme = CAppNme;
	}

}
