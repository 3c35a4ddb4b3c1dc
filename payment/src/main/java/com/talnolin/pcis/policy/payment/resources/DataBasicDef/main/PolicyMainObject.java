/*
 * Mutable holder for one policy or endorsement record used by the payment code. It carries
 * identifiers (application, endorsement, policy, product and department codes), a set of
 * payment-mode flags, a grouping mark and the PlyBaseVO they relate to. Every field has a plain
 * getter and setter with no validation, so any value, including null, is accepted as given. The
 * boolean flags start as false, except fee, which starts as true.
 */
package com.talnolin.pcis.policy.payment.resources.DataBasicDef.main;

import com.talnolin.pcis.policy.vo.PlyBaseVO;

public class PolicyMainObject
{
	private String CAppNo;// 投保单编号
	private String CEdrNo;// 批单号
	private String cPlyNo;// 保单号
	private boolean isPaySeemoney = false; // 是否交了保证金
	private boolean isTogetherCvrg = false;// 是否分组共用
	private boolean isSeparate = false; // 是否是单独支付
	private boolean isPay = false;// 是否是分期支付
	private String togetherFlag;// 分期共用标志

	private String grpMrk;

	private String CProdNo; // 产品代码
	private String CDptCde; // 业务归属部门

	private PlyBaseVO plyBase;

	/**
	 * Defaults to true, so a new object counts as carrying premium until setFee(false) is called.
	 */
	private boolean fee = true; // 是否有保费

	public String getCAppNo()
	{
		return CAppNo;
	}

	public void setCAppNo(String appNo)
	{
		CAppNo = appNo;
	}

	public String getCEdrNo()
	{
		return CEdrNo;
	}

	public void setCEdrNo(String edrNo)
	{
		CEdrNo = edrNo;
	}

	public String getCPlyNo()
	{
		return cPlyNo;
	}

	public void setCPlyNo(String plyNo)
	{
		cPlyNo = plyNo;
	}

	public boolean isPaySeemoney() {
		return isPaySeemoney;
	}

	/**
	 * This no-argument overload only ever clears the flag to false; the boolean overload further
	 * down can set either value.
	 */
	public void setPaySeemoney() {
		isPaySeemoney = false;
	}

	public boolean isTogetherCvrg() {
		return isTogetherCvrg;
	}

	public void setTogetherCvrg(boolean isTogetherCvrg) {
		this.isTogetherCvrg = isTogetherCvrg;
	}

	public boolean isSeparate() {
		return isSeparate;
	}

	public void setSeparate(boolean isSeparate) {
		this.isSeparate = isSeparate;
	}

	public boolean isPay() {
		return isPay;
	}

	public void setPay(boolean isPay) {
		this.isPay = isPay;
	}

	public String getTogetherFlag() {
		return togetherFlag;
	}

	public void setTogetherFlag(String togetherFlag) {
		this.togetherFlag = togetherFlag;
	}

	public void setPaySeemoney(boolean isPaySeemoney) {
		this.isPaySeemoney = isPaySeemoney;
	}

	public String getGrpMrk() {
		return grpMrk;
	}

	public void setGrpMrk(String grpMrk) {
		this.grpMrk = grpMrk;
	}

	public PlyBaseVO getPlyBase() {
		return plyBase;
	}

	/**
	 * Keeps the given reference rather than a copy, so later changes to that PlyBaseVO show
	 * through getPlyBase.
	 */
	public void setPlyBase(PlyBaseVO plyBase) {
		this.plyBase = plyBase;
	}

	public String getCProdNo()
	{
		return CProdNo;
	}

	public void setCProdNo(String prodNo)
	{
		CProdNo = prodNo;
	}

	public String getCDptCde()
	{
		return CDptCde;
	}

	public void setCDptCde(String dptCde)
	{
		CDptCde = dptCde;
	}

	public boolean isFee()
	{
		return fee;
	}

	public void setFee(boolean fee)
	{
		this.fee = fee;
	}

}
