/*
 * Carries one instalment of a payment plan as a serializable bean, linking a policy or endorsement
 * to its charge record, amount, due date and coinsurers. Each getter and setter only reads or
 * writes its own field, with no checks or conversion, so any field may be null.
 */
package com.talnolin.pcis.policy.payment.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 收付缴费计划（MM_PAYPLAN_TI）
 */
public class MmPayPlanVO implements Serializable {

	private String id; // 主键
	/**
	 * Key of the charge main record this plan row belongs to; the bean does not check that such a
	 * record exists.
	 */
	private String seqcharge; // 对应收付主表主键
	private String policyno; // 保单号
	private String endorseno; // 批单号
	/**
	 * Boxed, so an instalment number that was never set reads as null rather than 0.
	 */
	private Integer serialno; // 期次
	private String classescode; // 险种代码
	private Double amount; // 金额
	/**
	 * The getter and setter hand over the same Date object, so changing a returned date changes
	 * this plan too.
	 */
	private Date plandate; // 计划缴费日期
	private String currencycode; // 币种
	private String source; // 数据来源
	private String status; // 状态
	private String coinsurerCdes; // 共保人代码
	private String coinsurerNmes; // 共保人名称

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSeqcharge() {
		return seqcharge;
	}

	public void setSeqcharge(String seqcharge) {
		this.seqcharge = seqcharge;
	}

	public String getPolicyno() {
		return policyno;
	}

	public void setPolicyno(String policyno) {
		this.policyno = policyno;
	}

	public String getEndorseno() {
		return endorseno;
	}

	public void setEndorseno(String endorseno) {
		this.endorseno = endorseno;
	}

	public Integer getSerialno() {
		return serialno;
	}

	public void setSerialno(Integer serialno) {
		this.serialno = serialno;
	}

	public String getClassescode() {
		return classescode;
	}

	public void setClassescode(String classescode) {
		this.classescode = classescode;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public Date getPlandate() {
		return plandate;
	}

	public void setPlandate(Date plandate) {
		this.plandate = plandate;
	}

	public String getCurrencycode() {
		return currencycode;
	}

	public void setCurrencycode(String currencycode) {
		this.currencycode = currencycode;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCoinsurerCdes() {
		return coinsurerCdes;
	}

	public void setCoinsurerCdes(String coinsurerCdes) {
		this.coinsurerCdes = coinsurerCdes;
	}

	public String getCoinsurerNmes() {
		return coinsurerNmes;
	}

	public void setCoinsurerNmes(String coinsurerNmes) {
		this.coinsurerNmes = coinsurerNmes;
	}

}
