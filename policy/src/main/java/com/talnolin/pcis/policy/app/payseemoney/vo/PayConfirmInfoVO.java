/*
 * Carries one payment confirmation for an application issued on payment: the amount, the
 * collection date, and the card, cheque or online-banking details with the customer's bank. It is
 * a serializable bean whose getters and setters only pass values through, so any field may be
 * null.
 */
package com.talnolin.pcis.policy.app.payseemoney.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 见费出单支付确认信息
 */
public class PayConfirmInfoVO implements Serializable {

	private String CPkId; // 主键
	private String CAppNo; // 投保单号
	private String CBizNo; // 业务编号
	/**
	 * Stored as a code string and not checked against the two listed values here.
	 */
	private String CPayTyp; // 支付方式：1刷卡，2支票
	/**
	 * Boxed Double, so an unset amount is null and arithmetic on it needs a null check.
	 */
	private Double NPayAmt; // 支付金额
	/**
	 * The getter and setter hand over the same Date object, so changing a returned date changes
	 * this record.
	 */
	private Date TChargeTm; // 收款日期
	private String CBatchNo; // 刷卡批次号
	private String CChqueNo; // 支票号码
	private String CCardNo; // 卡号
	private String CSeqNo; // 网银终端交易流水号
	private String CBankCde; // 客户银行代码
	private String CBankNme; // 开户行名称
	private String CBankcode; // 开户支行代码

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

	public String getCBizNo() {
		return CBizNo;
	}

	public void setCBizNo(String CBizNo) {
		this.CBizNo = CBizNo;
	}

	public String getCPayTyp() {
		return CPayTyp;
	}

	public void setCPayTyp(String CPayTyp) {
		this.CPayTyp = CPayTyp;
	}

	public Double getNPayAmt() {
		return NPayAmt;
	}

	public void setNPayAmt(Double NPayAmt) {
		this.NPayAmt = NPayAmt;
	}

	public Date getTChargeTm() {
		return TChargeTm;
	}

	public void setTChargeTm(Date TChargeTm) {
		this.TChargeTm = TChargeTm;
	}

	public String getCBatchNo() {
		return CBatchNo;
	}

	public void setCBatchNo(String CBatchNo) {
		this.CBatchNo = CBatchNo;
	}

	public String getCChqueNo() {
		return CChqueNo;
	}

	public void setCChqueNo(String CChqueNo) {
		this.CChqueNo = CChqueNo;
	}

	public String getCCardNo() {
		return CCardNo;
	}

	public void setCCardNo(String CCardNo) {
		this.CCardNo = CCardNo;
	}

	public String getCSeqNo() {
		return CSeqNo;
	}

	public void setCSeqNo(String CSeqNo) {
		this.CSeqNo = CSeqNo;
	}

	public String getCBankCde() {
		return CBankCde;
	}

	public void setCBankCde(String CBankCde) {
		this.CBankCde = CBankCde;
	}

	public String getCBankNme() {
		return CBankNme;
	}

	public void setCBankNme(String CBankNme) {
		this.CBankNme = CBankNme;
	}

	public String getCBankcode() {
		return CBankcode;
	}

	public void setCBankcode(String CBankcode) {
		this.CBankcode = CBankcode;
	}

}
