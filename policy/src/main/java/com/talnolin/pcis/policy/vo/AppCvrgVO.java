/*
 * Coverage entry of an application. It inherits the coverage code and begin and end times from
 * AbstractCvrgVO and adds the application number, sequence number, name, amount, premium, cancel
 * flag and spare text fields.
 */
package com.talnolin.pcis.policy.vo;

/**
 * 投保单险别
 */
public class AppCvrgVO extends AbstractCvrgVO {

	/**
	 * The setter is public, so PolicyApplication.setAppNoForAllEntries reaches it when this entry
	 * sits in one of its components.
	 */
	private String CAppNo; // 投保单号
	/**
	 * This is a Long, while AppGrpCvrgVO and AppGrpMemberVO use Integer for their sequence
	 * numbers. Long.equals of an Integer is false even for equal values, so convert before
	 * comparing across them.
	 */
	private Long NSeqNo; // 序号
	private String CCvrgNme; // 险别名称
	/**
	 * These are Double amounts in binary floating point: 0.1 + 0.2 gives 0.30000000000000004, so
	 * totals built from them need rounding before comparison. AppGrpCvrgVO holds the same kind of
	 * amounts as BigDecimal.
	 */
	private Double NAmt; // 保额
	private Double NPrm; // 保费
	private String CCancelMrk; // 注销标志
	private String CResvTxt3; // 备用字段3
	private String CResvTxt4; // 备用字段4
	private String CResvTxt15; // 备用字段15
	private String CResvTxt16; // 备用字段16
	private String CResvTxt17; // 备用字段17
	private String CResvTxt18; // 备用字段18
	private String CResvTxt19; // 备用字段19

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

	public String getCResvTxt3() {
		return CResvTxt3;
	}

	public void setCResvTxt3(String CResvTxt3) {
		this.CResvTxt3 = CResvTxt3;
	}

	public String getCResvTxt4() {
		return CResvTxt4;
	}

	public void setCResvTxt4(String CResvTxt4) {
		this.CResvTxt4 = CResvTxt4;
	}

	public String getCResvTxt15() {
		return CResvTxt15;
	}

	public void setCResvTxt15(String CResvTxt15) {
		this.CResvTxt15 = CResvTxt15;
	}

	public String getCResvTxt16() {
		return CResvTxt16;
	}

	public void setCResvTxt16(String CResvTxt16) {
		this.CResvTxt16 = CResvTxt16;
	}

	public String getCResvTxt17() {
		return CResvTxt17;
	}

	public void setCResvTxt17(String CResvTxt17) {
		this.CResvTxt17 = CResvTxt17;
	}

	public String getCResvTxt18() {
		return CResvTxt18;
	}

	public void setCResvTxt18(String CResvTxt18) {
		this.CResvTxt18 = CResvTxt18;
	}

	public String getCResvTxt19() {
		return CResvTxt19;
	}

	public void setCResvTxt19(String CResvTxt19) {
		this.CResvTxt19 = CResvTxt19;
	}
}
