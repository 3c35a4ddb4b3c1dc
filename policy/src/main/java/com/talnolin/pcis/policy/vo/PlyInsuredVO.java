/*
 * Serializable bean for a policy's insured party, a reduced counterpart of AppInsuredVO. It has
 * its own key, application number, insured code and name, but no sequence number or certificate
 * fields.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;

/**
 * 保单被保险人
 */
public class PlyInsuredVO implements Serializable {

	private String CPkId; // 主键
	private String CAppNo; // 投保单号
	private String CInsuredCde; // 被保险人代码
	private String CInsuredNme; // 被保险人名称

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

	public String getCInsuredCde() {
		return CInsuredCde;
	}

	public void setCInsuredCde(String CInsuredCde) {
		this.CInsuredCde = CInsuredCde;
	}

	public String getCInsuredNme() {
		return CInsuredNme;
	}

	public void setCInsuredNme(String CInsuredNme) {
		this.CInsuredNme = CInsuredNme;
	}

}
