/*
 * Carries one SMS send request. Target numbers come either as an array or as one comma-separated
 * string, and template variables come as a single map or as a list of maps. It also holds the
 * content, a business id and a scheduled send time. Accessors store and return references without
 * copying them.
 */
package com.talnolin.pcis.services.common.sms.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * @Description短信接口传递实体
 */
public class AliSmsVO implements Serializable {

	
	private static final long serialVersionUID = 2870495102459713723L;
	
	//批量手机号码
	private String[] BatchPhoneNumber;
	
	// 手机号码，多个手机号码以由英文逗号,分割
	private String PhoneNumber;
	
	//变量值
	private Map<String, String> messageParam;
	
	//短信内容
	private String SmsContent;
	/**
	 * This field is package-private and starts as an empty list, so getMessageParams returns
	 * non-null until setMessageParams is given null.
	 */
	List<Map<String,String>> messageParams=new ArrayList<Map<String,String>>();
	
	//业务ID
	private String bizId;
	
	//定时发送时间
	private Date SendDate;

	public String[] getBatchPhoneNumber() {
		return BatchPhoneNumber;
	}

	/**
	 * Keeps the caller's array itself, so later changes to that array show up in this object.
	 */
	public void setBatchPhoneNumber(String[] batchPhoneNumber) {
		BatchPhoneNumber = batchPhoneNumber;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}

	public Map<String, String> getMessageParam() {
		return messageParam;
	}

	public void setMessageParam(Map<String, String> messageParam) {
		this.messageParam = messageParam;
	}

	public String getSmsContent() {
		return SmsContent;
	}

	public void setSmsContent(String smsContent) {
		SmsContent = smsContent;
	}

	public List<Map<String, String>> getMessageParams() {
		return messageParams;
	}

	public void setMessageParams(List<Map<String, String>> messageParams) {
		this.messageParams = messageParams;
	}

	public String getBizId() {
		return bizId;
	}

	public void setBizId(String bizId) {
		this.bizId = bizId;
	}

	public Date getSendDate() {
		return SendDate;
	}

	public void setSendDate(Date sendDate) {
		SendDate = sendDate;
	}

	
	
}
