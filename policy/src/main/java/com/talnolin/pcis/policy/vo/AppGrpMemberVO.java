/*
 * Serializable bean for one member of a group application: key, application number, sequence
 * number, name, sex, certificate type and number, birth date and occupation code. The setters
 * store values unchanged.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 投保单团单被保险人（团体成员）
 */
public class AppGrpMemberVO implements Serializable {

	private String CPkId; // 主键
	private String CAppNo; // 投保单号
	/**
	 * This is an Integer, the same type as AppGrpCvrgVO.NSeqNo, so a member and its coverage rows
	 * can be matched with equals once both numbers are non-null.
	 */
	private Integer NSeqNo; // 成员序号
	private String CNme; // 姓名
	private String CSex; // 性别
	private String CCertfCls; // 证件类型
	private String CCertfCde; // 证件号码
	/**
	 * java.util.Date is mutable, and the getter returns the stored instance, so changing the
	 * returned Date changes this bean.
	 */
	private Date TBirthday; // 出生日期
	private String COccupCde; // 职业代码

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

	public String getCNme() {
		return CNme;
	}

	public void setCNme(String CNme) {
		this.CNme = CNme;
	}

	public String getCSex() {
		return CSex;
	}

	public void setCSex(String CSex) {
		this.CSex = CSex;
	}

	public String getCCertfCls() {
		return CCertfCls;
	}

	public void setCCertfCls(String CCertfCls) {
		this.CCertfCls = CCertfCls;
	}

	public String getCCertfCde() {
		return CCertfCde;
	}

	public void setCCertfCde(String CCertfCde) {
		this.CCertfCde = CCertfCde;
	}

	public Date getTBirthday() {
		return TBirthday;
	}

	public void setTBirthday(Date TBirthday) {
		this.TBirthday = TBirthday;
	}

	public String getCOccupCde() {
		return COccupCde;
	}

	public void setCOccupCde(String COccupCde) {
		this.COccupCde = COccupCde;
	}

}
