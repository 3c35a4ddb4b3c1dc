/*
 * Serializable bean for an insured party of an application. It parallels AppApplicantVO with
 * client type, certificate, level, workplace and postcode fields, and adds a sequence number and a
 * contact address.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;

/**
 * 投保单被保险人
 */
public class AppInsuredVO implements Serializable {

	/**
	 * The property is writable, so PolicyApplication.setAppNoForAllEntries overwrites it with the
	 * whole application's number whenever this entry is in one of its components.
	 */
	private String CAppNo; // 投保单号
	/**
	 * This is a boxed Long, so an unset number is null. Two boxed values compared with == test
	 * identity: 128L boxed twice is not ==, so use equals.
	 */
	private Long NSeqNo; // 序号
	private String CInsuredCde; // 被保险人代码
	private String CInsuredNme; // 被保险人名称
	private String CClntMrk; // 客户类型
	private String CCertfCls; // 证件类型
	private String CCertfCde; // 证件号码
	private String CCusLvl; // 客户级别
	private String CWorkDpt; // 工作单位
	private String CResidAddr; // 联系地址
	private String CZipCde; // 邮政编码

	public String getCAppNo() {
		return CAppNo;
	}

	public void setCAppNo(String CAppNo) {
		this.CAppNo = CAppNo;
	}

	public Long getNSeqNo() {
		return NSeqNo;
	}

	public void setNSeqNo(Long NSeqNo) {
		this.NSeqNo = NSeqNo;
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

	public String getCResidAddr() {
		return CResidAddr;
	}

	public void setCResidAddr(String CResidAddr) {
		this.CResidAddr = CResidAddr;
	}

	public String getCZipCde() {
		return CZipCde;
	}

	public void setCZipCde(String CZipCde) {
		this.CZipCde = CZipCde;
	}
}
