/*
 * Per-member coverage row of a group application. It holds one coverage code with amount and
 * premium for the member whose sequence number matches, plus its own key and application number.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 投保单团单被保险人险别（团体成员的保额保费）
 */
public class AppGrpCvrgVO implements Serializable {

	private String CPkId; // 主键
	private String CAppNo; // 投保单号
	private Integer NSeqNo; // 成员序号，对应AppGrpMemberVO.NSeqNo
	private String CCvrgNo; // 险别代码
	/**
	 * These are BigDecimal, unlike the Double amounts of AppCvrgVO. Compare them with compareTo,
	 * because equals treats 1.0 and 1.00 as different.
	 */
	private BigDecimal NAmt; // 保额
	private BigDecimal NPrm; // 保费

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

	public Integer getNSeqNo() {
		return NSeqNo;
	}

	public void setNSeqNo(Integer NSeqNo) {
		this.NSeqNo = NSeqNo;
	}

	public String getCCvrgNo() {
		return CCvrgNo;
	}

	public void setCCvrgNo(String CCvrgNo) {
		this.CCvrgNo = CCvrgNo;
	}

	public BigDecimal getNAmt() {
		return NAmt;
	}

	public void setNAmt(BigDecimal NAmt) {
		this.NAmt = NAmt;
	}

	public BigDecimal getNPrm() {
		return NPrm;
	}

	public void setNPrm(BigDecimal NPrm) {
		this.NPrm = NPrm;
	}

}
