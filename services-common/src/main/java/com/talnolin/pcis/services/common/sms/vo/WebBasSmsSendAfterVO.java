/*
 * Records an SMS after it is sent: template type and id, business node, content, target number,
 * and the creator code and time. The class has accessors only, and every field accepts null.
 */
package com.talnolin.pcis.services.common.sms.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * @Description短信服务实体
 */
public class WebBasSmsSendAfterVO implements Serializable {

	
	/**
	 * Uses the same serialVersionUID as ClmSmsTemplateVO and the other send VOs; changing it
	 * breaks deserialization of instances saved earlier.
	 */
	private static final long serialVersionUID = 3630674803534913233L;
	
	/*ID*/
	private String Cid;
	
	/*短信类型*/
	private String CsmsTemplateTyp;
	
	/*业务节点Id*/
	private String CBusinessNodeid;
	
	/*业务节点名称*/
	private String CBusinessNodenme;
	
	/*短信类型id*/
	private String CSMSTemplateId;
	
	/*短信内容*/
	private String CsmsTemplateContent;
	
	/*发送电话号码*/
	private String csmstel;
	
	/*创建者*/
	private Date COPERID;
	
	/*创建CDE*/
	private String CCRTCDE;
	
	/*创建时间*/
	private Date TCRTTM;

	public String getCid() {
		return Cid;
	}

	public void setCid(String cid) {
		Cid = cid;
	}

	public String getCsmsTemplateTyp() {
		return CsmsTemplateTyp;
	}

	public void setCsmsTemplateTyp(String csmsTemplateTyp) {
		CsmsTemplateTyp = csmsTemplateTyp;
	}

	public String getCBusinessNodeid() {
		return CBusinessNodeid;
	}

	public void setCBusinessNodeid(String cBusinessNodeid) {
		CBusinessNodeid = cBusinessNodeid;
	}

	public String getCBusinessNodenme() {
		return CBusinessNodenme;
	}

	public void setCBusinessNodenme(String cBusinessNodenme) {
		CBusinessNodenme = cBusinessNodenme;
	}

	public String getCSMSTemplateId() {
		return CSMSTemplateId;
	}

	public void setCSMSTemplateId(String cSMSTemplateId) {
		CSMSTemplateId = cSMSTemplateId;
	}

	public String getCsmsTemplateContent() {
		return CsmsTemplateContent;
	}

	public void setCsmsTemplateContent(String csmsTemplateContent) {
		CsmsTemplateContent = csmsTemplateContent;
	}

	/**
	 * Holds the number as one String; nothing here checks its format or splits multiple numbers.
	 */
	public String getCsmstel() {
		return csmstel;
	}

	public void setCsmstel(String csmstel) {
		this.csmstel = csmstel;
	}

	/**
	 * COPERID is typed Date here and in WebBasSmsSendBeforeVO but String in WebBasSmsSendResultVO,
	 * so copying it between them needs a conversion.
	 */
	public Date getCOPERID() {
		return COPERID;
	}

	public void setCOPERID(Date cOPERID) {
		COPERID = cOPERID;
	}

	public String getCCRTCDE() {
		return CCRTCDE;
	}

	public void setCCRTCDE(String cCRTCDE) {
		CCRTCDE = cCRTCDE;
	}

	/**
	 * Returns the shared mutable Date, so edits made through it change this record's creation
	 * time.
	 */
	public Date getTCRTTM() {
		return TCRTTM;
	}

	public void setTCRTTM(Date tCRTTM) {
		TCRTTM = tCRTTM;
	}

	

	

	

}
