/*
 * Carries one compared item of an endorsement application, its name with the value before and
 * after the change, as a serializable bean.
 */
package com.talnolin.pcis.policy.app.endorse.vo;

import java.io.Serializable;

/**
 * 批改申请比对项：一个要素批改前后的值
 */
public class EdrAppCmpItemVO implements Serializable {

	private String CAppNo; // 批改申请单号
	private String CItemNme; // 要素名，如 Base.CPrnNo
	/**
	 * Both values are plain strings, whatever type the named item has.
	 */
	private String COldValue; // 批改前的值
	private String CNewValue; // 批改后的值

	public String getCAppNo() {
		return CAppNo;
	}

	public void setCAppNo(String CAppNo) {
		this.CAppNo = CAppNo;
	}

	public String getCItemNme() {
		return CItemNme;
	}

	public void setCItemNme(String CItemNme) {
		this.CItemNme = CItemNme;
	}

	public String getCOldValue() {
		return COldValue;
	}

	public void setCOldValue(String COldValue) {
		this.COldValue = COldValue;
	}

	public String getCNewValue() {
		return CNewValue;
	}

	public void setCNewValue(String CNewValue) {
		this.CNewValue = CNewValue;
	}
}
