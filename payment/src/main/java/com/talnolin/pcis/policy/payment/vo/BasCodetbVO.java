/*
 * Carries one code-table entry, a code with its display name, as a serializable bean whose getters
 * and setters pass values through unchanged.
 */
package com.talnolin.pcis.policy.payment.vo;

import java.io.Serializable;

/**
 * 基础代码表（银行代码）
 */
public class BasCodetbVO implements Serializable {

	private String code; // 代码
	private String name; // 名称

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
