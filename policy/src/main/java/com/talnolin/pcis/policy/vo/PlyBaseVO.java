/*
 * Serializable bean for one base row of a policy version. PolicyDAO loads it with HQL on the
 * property names CPlyNo and CEdrNo. The fields hold product, department, coinsurance, group,
 * instalment and channel flags, staff codes, premium currency and change, and the insurance and
 * endorsement periods, and the accessors only store and return values.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 保单基本信息（每个保单/批单版本一行，按投保单号区分）
 */
public class PlyBaseVO implements Serializable {

	/**
	 * getPlyBaseByPlyNo narrows its CPlyNo match with CEdrNo is null, which picks the policy's own
	 * row from the rows that share the policy number.
	 */
	private String CAppNo; // 投保单号
	private String CPlyNo; // 保单号
	/**
	 * getPlyBaseByPlyNo keeps only rows where this is null. getEdrBaseByEdrNo compares it with =,
	 * which in HQL matches nothing when the argument is null, so that method never returns a
	 * policy's own row.
	 */
	private String CEdrNo; // 批单号，保单本身为空
	private String CProdNo; // 产品代码
	private String CDptCde; // 业务归属部门
	/**
	 * This is a String code, so test it with equals against "0", "3" or "4"; == on strings tests
	 * identity, not content.
	 */
	private String CCiMrk; // 共保标志：0非共保，3主共，4从共
	private String CCiInpTyp; // 共保录入类型
	private String CGrpMrk; // 团单标志
	private String CInstMrk; // 分期标志
	private String CAgriMrk; // 农险标志
	private String CBrkrCde; // 代理人代码
	private String CBsnsTyp; // 业务来源
	private String CChaSubtype; // 渠道子类
	private String CPrmCur; // 保费币种
	private String CResvTxt4; // 备用文本4（共保协议号）
	private String CSlsId; // 客户经理
	private String CUdrCde; // 核保人
	private String COpenCoverNo; // 统括协议号
	/**
	 * This is a Double, so a change such as 100.1 - 100.0 gives 0.09999999999999432 instead of
	 * 0.1. Round before comparing it with zero or with PlyPayVO.NPrmVar.
	 */
	private Double NPrmVar; // 保费变化量
	private Date TInsrncBgnTm; // 保险起期
	private Date TInsrncEndTm; // 保险止期
	private Date TIssueTm; // 签单日期
	private Date TOprTm; // 录入日期
	/**
	 * The endorsement period and the insurance period are separate Date fields, and this class
	 * keeps no order between any of them.
	 */
	private Date TEdrBgnTm; // 批改起期
	private Date TEdrEndTm; // 批改止期
	private Date TEdrAppTm; // 批改申请日期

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

	public String getCDptCde() {
		return CDptCde;
	}

	public void setCDptCde(String CDptCde) {
		this.CDptCde = CDptCde;
	}

	public String getCCiMrk() {
		return CCiMrk;
	}

	public void setCCiMrk(String CCiMrk) {
		this.CCiMrk = CCiMrk;
	}

	public String getCCiInpTyp() {
		return CCiInpTyp;
	}

	public void setCCiInpTyp(String CCiInpTyp) {
		this.CCiInpTyp = CCiInpTyp;
	}

	public String getCGrpMrk() {
		return CGrpMrk;
	}

	public void setCGrpMrk(String CGrpMrk) {
		this.CGrpMrk = CGrpMrk;
	}

	public String getCInstMrk() {
		return CInstMrk;
	}

	public void setCInstMrk(String CInstMrk) {
		this.CInstMrk = CInstMrk;
	}

	public String getCAgriMrk() {
		return CAgriMrk;
	}

	public void setCAgriMrk(String CAgriMrk) {
		this.CAgriMrk = CAgriMrk;
	}

	public String getCBrkrCde() {
		return CBrkrCde;
	}

	public void setCBrkrCde(String CBrkrCde) {
		this.CBrkrCde = CBrkrCde;
	}

	public String getCBsnsTyp() {
		return CBsnsTyp;
	}

	public void setCBsnsTyp(String CBsnsTyp) {
		this.CBsnsTyp = CBsnsTyp;
	}

	public String getCChaSubtype() {
		return CChaSubtype;
	}

	public void setCChaSubtype(String CChaSubtype) {
		this.CChaSubtype = CChaSubtype;
	}

	public String getCPrmCur() {
		return CPrmCur;
	}

	public void setCPrmCur(String CPrmCur) {
		this.CPrmCur = CPrmCur;
	}

	public String getCResvTxt4() {
		return CResvTxt4;
	}

	public void setCResvTxt4(String CResvTxt4) {
		this.CResvTxt4 = CResvTxt4;
	}

	public String getCSlsId() {
		return CSlsId;
	}

	public void setCSlsId(String CSlsId) {
		this.CSlsId = CSlsId;
	}

	public String getCUdrCde() {
		return CUdrCde;
	}

	public void setCUdrCde(String CUdrCde) {
		this.CUdrCde = CUdrCde;
	}

	public String getCOpenCoverNo() {
		return COpenCoverNo;
	}

	public void setCOpenCoverNo(String COpenCoverNo) {
		this.COpenCoverNo = COpenCoverNo;
	}

	public Double getNPrmVar() {
		return NPrmVar;
	}

	public void setNPrmVar(Double NPrmVar) {
		this.NPrmVar = NPrmVar;
	}

	/**
	 * The getter returns the stored Date instance, so a caller that calls setTime on it changes
	 * this row.
	 */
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

	public Date getTIssueTm() {
		return TIssueTm;
	}

	public void setTIssueTm(Date TIssueTm) {
		this.TIssueTm = TIssueTm;
	}

	public Date getTOprTm() {
		return TOprTm;
	}

	public void setTOprTm(Date TOprTm) {
		this.TOprTm = TOprTm;
	}

	public Date getTEdrBgnTm() {
		return TEdrBgnTm;
	}

	public void setTEdrBgnTm(Date TEdrBgnTm) {
		this.TEdrBgnTm = TEdrBgnTm;
	}

	public Date getTEdrEndTm() {
		return TEdrEndTm;
	}

	public void setTEdrEndTm(Date TEdrEndTm) {
		this.TEdrEndTm = TEdrEndTm;
	}

	public Date getTEdrAppTm() {
		return TEdrAppTm;
	}

	public void setTEdrAppTm(Date TEdrAppTm) {
		this.TEdrAppTm = TEdrAppTm;
	}

}
