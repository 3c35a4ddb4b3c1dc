/*
 * Carries one department with its parent department code and level as a serializable bean; getters
 * and setters only pass values through.
 */
package com.talnolin.pcis.org.vo;

import java.io.Serializable;

/**
 * 机构部门
 */
public class OrgDptVO implements Serializable {

	private String CDptCde; // 部门代码
	private String CSnrDpt; // 上级部门
	/**
	 * Boxed, so a level that was never set reads as null.
	 */
	private Integer NDptLevl; // 部门级别：1总公司，2分公司

	public String getCDptCde() {
		return CDptCde;
	}

	public void setCDptCde(String CDptCde) {
		this.CDptCde = CDptCde;
	}

	public String getCSnrDpt() {
		return CSnrDpt;
	}

	public void setCSnrDpt(String CSnrDpt) {
		this.CSnrDpt = CSnrDpt;
	}

	public Integer getNDptLevl() {
		return NDptLevl;
	}

	public void setNDptLevl(Integer NDptLevl) {
		this.NDptLevl = NDptLevl;
	}

}
