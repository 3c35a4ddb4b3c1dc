package com.talnolin.pcis.policy.vo;

/**
 * 投保单险别
 */
public class AppCvrgVO extends AbstractCvrgVO {

	private String CAppNo; // 投保单号
	private Long NSeqNo; // 序号
	private String CCvrgNme; // 险别名称
	private Double NAmt; // 保额
	private Double NPrm; // 保费
	private String CCancelMrk; // 注销标志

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

	public String getCCvrgNme() {
		return CCvrgNme;
	}

	public void setCCvrgNme(String CCvrgNme) {
		this.CCvrgNme = CCvrgNme;
	}

	public Double getNAmt() {
		return NAmt;
	}

	public void setNAmt(Double NAmt) {
		this.NAmt = NAmt;
	}

	public Double getNPrm() {
		return NPrm;
	}

	public void setNPrm(Double NPrm) {
		this.NPrm = NPrm;
	}

	public String getCCancelMrk() {
		return CCancelMrk;
	}

	public void setCCancelMrk(String CCancelMrk) {
		this.CCancelMrk = CCancelMrk;
	}
}
