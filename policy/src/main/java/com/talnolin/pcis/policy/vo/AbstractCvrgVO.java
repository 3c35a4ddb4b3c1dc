/*
 * Serializable bean holding the coverage code and begin and end times shared by coverage VOs,
 * which AppCvrgVO extends; nothing here requires the end to follow the begin.
 */
package com.talnolin.pcis.policy.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 险别（投保单与保单险别的共同部分）
 */
public abstract class AbstractCvrgVO implements Serializable {

	private String CCvrgNo; // 险别代码
	private Date TBgnTm; // 起保时间
	private Date TEndTm; // 终保时间

	public String getCCvrgNo() {
		return CCvrgNo;
	}

	public void setCCvrgNo(String CCvrgNo) {
		this.CCvrgNo = CCvrgNo;
	}

	public Date getTBgnTm() {
		return TBgnTm;
	}

	public void setTBgnTm(Date TBgnTm) {
		this.TBgnTm = TBgnTm;
	}

	public Date getTEndTm() {
		return TEndTm;
	}

	public void setTEndTm(Date TEndTm) {
		this.TEndTm = TEndTm;
	}
}
