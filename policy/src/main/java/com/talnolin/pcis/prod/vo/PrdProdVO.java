/*
 * A serializable bean that holds a product code and its kind code as String properties, with plain
 * getters and setters and no checks.
 */
package com.talnolin.pcis.prod.vo;

import java.io.Serializable;

/**
 * 产品定义
 */
public class PrdProdVO implements Serializable {

	private String CProdNo; // 产品代码
	private String CKindNo; // 险类代码

	public String getCProdNo() {
		return CProdNo;
	}

	public void setCProdNo(String CProdNo) {
		this.CProdNo = CProdNo;
	}

	public String getCKindNo() {
		return CKindNo;
	}

	public void setCKindNo(String CKindNo) {
		this.CKindNo = CKindNo;
	}

}
