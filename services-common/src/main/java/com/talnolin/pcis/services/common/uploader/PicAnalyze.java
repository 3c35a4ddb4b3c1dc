/*
 * Carries two public integer picture analysis scores, both zero by default, as a serializable
 * value.
 */
package com.talnolin.pcis.services.common.uploader;

import java.io.Serializable;

/**
 * 图片分析结果
 * 
 */
public class PicAnalyze implements Serializable {

	/**
	 * Fixed serialization id keeps stored instances readable after compatible class changes.
	 */
	private static final long serialVersionUID = 3933536314341915660L;

	/**
	 * 模糊值
	 */
	public int fuzzy = 0;

	/**
	 * 食品分值
	 */
	public int food = 0;

}
