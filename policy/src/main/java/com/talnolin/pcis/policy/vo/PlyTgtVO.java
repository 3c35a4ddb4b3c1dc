/*
 * A plain bean for one policy subject-matter row, with four String properties. Each getter and
 * setter just stores or returns the value with no checks, so any property may be null, and
 * implementing Serializable lets instances be passed or stored in serialized form.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;

/**
 * 保单标的信息
 */
public class PlyTgtVO implements Serializable {

	private String CPkId; // 主键
	private String CPlyNo; // 保单号
	private String CEdrNo; // 批单号
	private String CTgtTxtFld5; // 标的文本字段5

	public String getCPkId() {
		return CPkId;
	}

	public void setCPkId(String CPkId) {
		this.CPkId = CPkId;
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

	public String getCTgtTxtFld5() {
		return CTgtTxtFld5;
	}

	public void setCTgtTxtFld5(String CTgtTxtFld5) {
		this.CTgtTxtFld5 = CTgtTxtFld5;
	}

}
