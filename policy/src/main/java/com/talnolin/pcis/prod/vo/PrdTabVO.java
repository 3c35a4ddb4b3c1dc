/*
 * Mapped bean for one product tab row. ProdServiceImpl queries it by HQL, selecting CDwNme by
 * CProdNo and CVoNme, or the whole row by CDwNme, both ordered by NSeqNo. Renaming these
 * properties breaks those queries.
 */
package com.talnolin.pcis.prod.vo;

import java.io.Serializable;

/**
 * 产品页签（数据窗口）定义：产品的每个DW对应的保单要素分类（VO）名。
 */
public class PrdTabVO implements Serializable {

	private String CTabId; // 主键
	private String CProdNo; // 产品代码
	private String CDwNme; // DW名
	private String CVoNme; // 保单要素分类名，如Base、Applicant、Cvrg
	/**
	 * Integer rather than int, so an unset sequence number stays null instead of becoming 0.
	 */
	private Integer NSeqNo; // 顺序号

	public String getCTabId() {
		return CTabId;
	}

	public void setCTabId(String CTabId) {
		this.CTabId = CTabId;
	}

	public String getCProdNo() {
		return CProdNo;
	}

	public void setCProdNo(String CProdNo) {
		this.CProdNo = CProdNo;
	}

	public String getCDwNme() {
		return CDwNme;
	}

	public void setCDwNme(String CDwNme) {
		this.CDwNme = CDwNme;
	}

	public String getCVoNme() {
		return CVoNme;
	}

	public void setCVoNme(String CVoNme) {
		this.CVoNme = CVoNme;
	}

	public Integer getNSeqNo() {
		return NSeqNo;
	}

	public void setNSeqNo(Integer NSeqNo) {
		this.NSeqNo = NSeqNo;
	}

}
