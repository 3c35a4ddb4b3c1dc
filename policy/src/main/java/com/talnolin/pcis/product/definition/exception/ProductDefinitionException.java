/*
 * Checked exception that only passes its message and cause to AiCheckedException, so callers must
 * declare or catch it.
 */
package com.talnolin.pcis.product.definition.exception;

import com.talnolin.fwk.exception.AiCheckedException;

/**
 * 产品定义异常：产品定义缺失或读取失败。
 */
public class ProductDefinitionException extends AiCheckedException {

	public ProductDefinitionException(String message, Throwable cause) {
		super(message, cause);
	}
}
