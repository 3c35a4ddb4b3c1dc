/*
 * Serializable bean carrying an application's applicant: codes and name, client type, certificate
 * type and number, level, workplace and postcode. The getters and setters store and return values
 * unchanged, with no trimming, validation or null handling.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;

/**
 * 投保单投保人
 */
public class AppApplicantVO implements Serializable {

	/**
	 * PolicyApplication.setAppNoForAllEntries overwrites this through PropertyUtils because the
	 * property is writable. JavaBeans introspection keeps the name CAppNo as it is, since its
	 * first two letters are capitals, so the string "CAppNo" used there resolves to this setter.
	 */
	private String CAppNo; // 投保单号
	private String CAppCde; // 投保人代码
	private String CAppNme; // 投保人名称
	private String CClntMrk; // 客户类型
	private String CCertfCls; // 证件类型
	private String CCertfCde; // 证件号码
	private String CCusLvl; // 客户级别
	private String CWorkDpt; // 工作单位
	private String CWorkArea; // 职务代码
	private String CZipCde; // 邮政编码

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

	public String getCClntMrk() {
		return CClntMrk;
	}

	public void setCClntMrk(String CClntMrk) {
		this.CClntMrk = CClntMrk;
	}

	public String getCCertfCls() {
		return CCertfCls;
	}

	public void setCCertfCls(String CCertfCls) {
		this.CCertfCls = CCertfCls;
	}

	public String getCCertfCde() {
		return CCertfCde;
	}

	public void setCCertfCde(String CCertfCde) {
		this.CCertfCde = CCertfCde;
	}

	public String getCCusLvl() {
		return CCusLvl;
	}

	public void setCCusLvl(String CCusLvl) {
		this.CCusLvl = CCusLvl;
	}

	public String getCWorkDpt() {
		return CWorkDpt;
	}

	public void setCWorkDpt(String CWorkDpt) {
		this.CWorkDpt = CWorkDpt;
	}

	public String getCWorkArea() {
		return CWorkArea;
	}

	public void setCWorkArea(String CWorkArea) {
		this.CWorkArea = CWorkArea;
	}

	public String getCZipCde() {
		return CZipCde;
	}

	public void setCZipCde(String CZipCde) {
		this.CZipCde = CZipCde;
	}
}
