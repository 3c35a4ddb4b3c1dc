/*
 * Records the outcome of an SMS send. It holds the ids and template fields of the send VOs, plus
 * the message id returned by the send and its return code and message. The class has accessors
 * only, and no field is validated or defaulted.
 */
package com.talnolin.pcis.services.common.sms.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * @Description短信服务实体
 */
public class WebBasSmsSendResultVO implements Serializable {

	
	/**
	 * Uses the same number as the other SMS VOs; changing it makes instances serialized earlier
	 * unreadable.
	 */
	private static final long serialVersionUID = 3630674803534913233L;
	
	/*ID*/
	private String Cid;
	/*短信发送返回ID*/
	private String CmsgId;
	
	/*短信类型*/
	private String CsmsTemplateTyp;
	
	/*业务节点Id*/
	private String CBusinessNodeid;
	
	/*业务节点名称*/
	private String CBusinessNodenme;
	
	/*短信类型id*/
	private String CSMSTemplateId;
	
	
	/**短信发送编码**/
	private String csmssendtype;
	/**短信类型名称**/
	private String csmsName;
	
	/**短信发送返回代码**/
	private String cSmsSendCode;
	/**短信发送返回消息**/
	private String cSmsSendMessage;
	
	/*短信内容*/
	private String CsmsTemplateContent;
	
	/*发送电话号码*/
	private String csmstel;
	
	/*创建者*/
	private String COPERID;
	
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

	/**
	 * Holds the message id returned by a send; it stays null until it is set.
	 */
	public String getCmsgId() {
		return CmsgId;
	}

	public void setCmsgId(String cmsgId) {
		CmsgId = cmsgId;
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

	public String getCsmstel() {
		return csmstel;
	}

	public void setCsmstel(String csmstel) {
		this.csmstel = csmstel;
	}

	/**
	 * COPERID is a String here, while the before and after VOs type COPERID as Date.
	 */
	public String getCOPERID() {
		return COPERID;
	}

	public void setCOPERID(String cOPERID) {
		COPERID = cOPERID;
	}

	public String getCCRTCDE() {
		return CCRTCDE;
	}

	public void setCCRTCDE(String cCRTCDE) {
		CCRTCDE = cCRTCDE;
	}

	/**
	 * Returns the stored Date by reference, so edits made through it change this record.
	 */
	public Date getTCRTTM() {
		return TCRTTM;
	}

	public void setTCRTTM(Date tCRTTM) {
		TCRTTM = tCRTTM;
	}

	/**
	 * Stores the send code as given, with no check against allowed values.
	 */
	public String getCsmssendtype() {
		return csmssendtype;
	}

	public void setCsmssendtype(String csmssendtype) {
		this.csmssendtype = csmssendtype;
	}

	public String getCsmsName() {
		return csmsName;
	}

	public void setCsmsName(String csmsName) {
		this.csmsName = csmsName;
	}

	/**
	 * The accessor prefix is a lower-case get/set followed by the field name cSmsSendCode; the
	 * code is kept as an uninterpreted String.
	 */
	public String getcSmsSendCode() {
		return cSmsSendCode;
	}

	public void setcSmsSendCode(String cSmsSendCode) {
		this.cSmsSendCode = cSmsSendCode;
	}

	/**
	 * Pairs with cSmsSendCode, but neither accessor checks that the code and the message are set
	 * together.
	 */
	public String getcSmsSendMessage() {
		return cSmsSendMessage;
	}

	public void setcSmsSendMessage(String cSmsSendMessage) {
		this.cSmsSendMessage = cSmsSendMessage;
	}

	
	

	


	

	

	

}
