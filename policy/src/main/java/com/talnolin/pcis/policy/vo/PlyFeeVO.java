/*
 * Serializable bean for one fee line of a policy: its own key, application number, fee type code
 * and amount. The amount is a Double, so an unset amount is null, and unboxing it to double throws
 * NullPointerException.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;

/**
 * 保单费用信息
 */
public class PlyFeeVO implements Serializable {

	private String CPkId; // 主键
	private String CAppNo; // 投保单号
	private String CFeetypCde; // 费用类型
	private Double NFee; // 费用金额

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

	public String getCFeetypCde() {
		return CFeetypCde;
	}

	public void setCFeetypCde(String CFeetypCde) {
		this.CFeetypCde = CFeetypCde;
	}

	public Double getNFee() {
		return NFee;
	}

	public void setNFee(Double NFee) {
		this.NFee = NFee;
	}

}
