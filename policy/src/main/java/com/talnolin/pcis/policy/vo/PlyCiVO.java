/*
 * Serializable bean for one coinsurer line of a policy or endorsement. It carries the application,
 * policy and endorsement numbers, the coinsurer code, chief flag, agreement number, and the share,
 * premium, commission and issuing fee amounts.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;

/**
 * 保单共保信息
 */
public class PlyCiVO implements Serializable {

	private String CPkId; // 主键
	private String CAppNo; // 投保单号
	private String CPlyNo; // 保单号
	private String CEdrNo; // 批单号
	private String CCoinsurerCde; // 共保人代码
	private String CChiefMrk; // 主共保标志
	/**
	 * By its note, PlyBaseVO.CResvTxt4 also holds a coinsurance agreement number, and the two
	 * fields are set separately.
	 */
	private String CCiAgrmntNo; // 共保协议号
	/**
	 * The share and the money amounts are Doubles, so sums of several lines carry binary rounding
	 * error: 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
	 */
	private Double NCiShare; // 共保份额
	private Double NCiPrm; // 共保保费
	private Double NComm; // 手续费
	private Double NPlyFee; // 出单费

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

	public String getCPlyNo() {
		return CPlyNo;
	}

	public void setCPlyNo(String CPlyNo) {
		this.CPlyNo = CPlyNo;
	}

	public String getCEdrNo() {
		return CEdrNo;
	}

	public void setCEdrNo(String CEdrNo) {
		this.CEdrNo = CEdrNo;
	}

	public String getCCoinsurerCde() {
		return CCoinsurerCde;
	}

	public void setCCoinsurerCde(String CCoinsurerCde) {
		this.CCoinsurerCde = CCoinsurerCde;
	}

	public String getCChiefMrk() {
		return CChiefMrk;
	}

	public void setCChiefMrk(String CChiefMrk) {
		this.CChiefMrk = CChiefMrk;
	}

	public String getCCiAgrmntNo() {
		return CCiAgrmntNo;
	}

	public void setCCiAgrmntNo(String CCiAgrmntNo) {
		this.CCiAgrmntNo = CCiAgrmntNo;
	}

	public Double getNCiShare() {
		return NCiShare;
	}

	public void setNCiShare(Double NCiShare) {
		this.NCiShare = NCiShare;
	}

	public Double getNCiPrm() {
		return NCiPrm;
	}

	public void setNCiPrm(Double NCiPrm) {
		this.NCiPrm = NCiPrm;
	}

	public Double getNComm() {
		return NComm;
	}

	public void setNComm(Double NComm) {
		this.NComm = NComm;
	}

	public Double getNPlyFee() {
		return NPlyFee;
	}

	public void setNPlyFee(Double NPlyFee) {
		this.NPlyFee = NPlyFee;
	}

}
