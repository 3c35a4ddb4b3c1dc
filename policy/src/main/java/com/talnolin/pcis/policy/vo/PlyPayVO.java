/*
 * Serializable bean for one instalment of a policy's payment plan, with its own CPkId key and the
 * application, policy, endorsement and product numbers. It holds the instalment number, premium
 * amounts, payer code and name, receipt number and payment start date.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 保单缴费计划（每期一行）
 */
public class PlyPayVO implements Serializable {

	private String CPkId; // 主键
	private String CAppNo; // 投保单号
	private String CPlyNo; // 保单号
	private String CEdrNo; // 批单号
	private String CProdNo; // 产品代码
	/**
	 * This is a boxed Integer instalment number and may be null, so sorting instalments by it
	 * needs a comparator that handles null.
	 */
	private Integer NTms; // 期次
	/**
	 * These are Doubles like PlyBaseVO.NPrmVar, so sums over several instalments carry binary
	 * rounding error, as 0.1 + 0.2 giving 0.30000000000000004 shows.
	 */
	private Double NPrmVar; // 本期保费
	private Double NPayablePrm; // 应缴保费
	private String CPayorCde; // 付款人代码
	private String CPayorNme; // 付款人名称
	private String CRecptNo; // 收据号
	/**
	 * The getter hands out the stored Date itself, so a caller should copy it before changing it.
	 */
	private Date TPayBgnTm; // 缴费起期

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

	public String getCProdNo() {
		return CProdNo;
	}

	public void setCProdNo(String CProdNo) {
		this.CProdNo = CProdNo;
	}

	public Integer getNTms() {
		return NTms;
	}

	public void setNTms(Integer NTms) {
		this.NTms = NTms;
	}

	public Double getNPrmVar() {
		return NPrmVar;
	}

	public void setNPrmVar(Double NPrmVar) {
		this.NPrmVar = NPrmVar;
	}

	public Double getNPayablePrm() {
		return NPayablePrm;
	}

	public void setNPayablePrm(Double NPayablePrm) {
		this.NPayablePrm = NPayablePrm;
	}

	public String getCPayorCde() {
		return CPayorCde;
	}

	public void setCPayorCde(String CPayorCde) {
		this.CPayorCde = CPayorCde;
	}

	public String getCPayorNme() {
		return CPayorNme;
	}

	public void setCPayorNme(String CPayorNme) {
		this.CPayorNme = CPayorNme;
	}

	public String getCRecptNo() {
		return CRecptNo;
	}

	public void setCRecptNo(String CRecptNo) {
		this.CRecptNo = CRecptNo;
	}

	public Date getTPayBgnTm() {
		return TPayBgnTm;
	}

	public void setTPayBgnTm(Date TPayBgnTm) {
		this.TPayBgnTm = TPayBgnTm;
	}

}
