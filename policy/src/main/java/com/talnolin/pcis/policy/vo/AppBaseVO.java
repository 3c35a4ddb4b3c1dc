/*
 * Serializable bean for an application's Base entry, which PolicyApplication.getBase returns as
 * the first element of the Base component. AbstractPolicy.getComponentAsMap reads CProdNo from
 * this entry by property name to find the product's key names. PayseemoneyProxy reads CAppNo from
 * it to look for payment confirmations.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 投保单基本信息
 */
public class AppBaseVO implements Serializable {

	/**
	 * PolicyApplication.getAppNo returns this, or null when there is no Base.
	 * setAppNoForAllEntries rewrites it along with every other entry's CAppNo.
	 */
	private String CAppNo; // 投保单号
	private String CPlyNo; // 保单号
	/**
	 * This is a boxed Integer, so an unset count is null rather than 0, and unboxing it for
	 * arithmetic throws NullPointerException.
	 */
	private Integer NEdrPrjNo; // 批改次数
	private String CAppTyp; // 投保单类型
	private String CManualMrk; // 手工单标志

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

	public Integer getNEdrPrjNo() {
		return NEdrPrjNo;
	}

	public void setNEdrPrjNo(Integer NEdrPrjNo) {
		this.NEdrPrjNo = NEdrPrjNo;
	}

	public String getCAppTyp() {
		return CAppTyp;
	}

	public void setCAppTyp(String CAppTyp) {
		this.CAppTyp = CAppTyp;
	}

	public String getCManualMrk() {
		return CManualMrk;
	}

	public void setCManualMrk(String CManualMrk) {
		this.CManualMrk = CManualMrk;
	}

	// For the DW mapping of data loading: the Base DW's elements, not persisted.
	private String CProdNo; // 产品代码
	private String CDptCde; // 出单机构
	private Date TAppTm; // 投保时间
	private Date TIssueTm; // 签单时间
	/**
	 * The start and end dates are separate Date fields, and nothing here checks their order.
	 */
	private Date TInsrncBgnTm; // 保险起期
	private Date TInsrncEndTm; // 保险止期
	private Date TTermnTm; // 终止时间
	private String COprCde; // 经办人
	private Date TOprTm; // 经办时间
	private String CPkgMrk; // 套餐标志
	private String COprTyp; // 出单方式
	private String CImmeffMrk; // 即时生效标志
	private String CPrnNo; // 印刷号
	private String CAgriMrk; // 复垦区标志

	/**
	 * getComponentAsMap reads this through PropertyUtils by the name CProdNo. Renaming the getter
	 * makes that read fail with a VoManipulateException.
	 */
	public String getCProdNo() {
		return CProdNo;
	}

	public void setCProdNo(String CProdNo) {
		this.CProdNo = CProdNo;
	}

	public String getCDptCde() {
		return CDptCde;
	}

	public void setCDptCde(String CDptCde) {
		this.CDptCde = CDptCde;
	}

	public Date getTAppTm() {
		return TAppTm;
	}

	public void setTAppTm(Date TAppTm) {
		this.TAppTm = TAppTm;
	}

	public Date getTIssueTm() {
		return TIssueTm;
	}

	public void setTIssueTm(Date TIssueTm) {
		this.TIssueTm = TIssueTm;
	}

	public Date getTInsrncBgnTm() {
		return TInsrncBgnTm;
	}

	public void setTInsrncBgnTm(Date TInsrncBgnTm) {
		this.TInsrncBgnTm = TInsrncBgnTm;
	}

	public Date getTInsrncEndTm() {
		return TInsrncEndTm;
	}

	public void setTInsrncEndTm(Date TInsrncEndTm) {
		this.TInsrncEndTm = TInsrncEndTm;
	}

	public Date getTTermnTm() {
		return TTermnTm;
	}

	public void setTTermnTm(Date TTermnTm) {
		this.TTermnTm = TTermnTm;
	}

	public String getCOprCde() {
		return COprCde;
	}

	public void setCOprCde(String COprCde) {
		this.COprCde = COprCde;
	}

	public Date getTOprTm() {
		return TOprTm;
	}

	public void setTOprTm(Date TOprTm) {
		this.TOprTm = TOprTm;
	}

	public String getCPkgMrk() {
		return CPkgMrk;
	}

	public void setCPkgMrk(String CPkgMrk) {
		this.CPkgMrk = CPkgMrk;
	}

	public String getCOprTyp() {
		return COprTyp;
	}

	public void setCOprTyp(String COprTyp) {
		this.COprTyp = COprTyp;
	}

	public String getCImmeffMrk() {
		return CImmeffMrk;
	}

	public void setCImmeffMrk(String CImmeffMrk) {
		this.CImmeffMrk = CImmeffMrk;
	}

	public String getCPrnNo() {
		return CPrnNo;
	}

	public void setCPrnNo(String CPrnNo) {
		this.CPrnNo = CPrnNo;
	}

	public String getCAgriMrk() {
		return CAgriMrk;
	}

	public void setCAgriMrk(String CAgriMrk) {
		this.CAgriMrk = CAgriMrk;
	}

}
