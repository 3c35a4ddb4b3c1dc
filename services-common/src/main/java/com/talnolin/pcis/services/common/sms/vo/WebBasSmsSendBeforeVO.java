/*
 * Records an SMS before it is sent. It has the fields of WebBasSmsSendAfterVO plus a send code, an
 * SMS type name, a service type, a material-collection id and a date kept as a String. Nothing is
 * validated or defaulted, so any field may be null.
 */
package com.talnolin.pcis.services.common.sms.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * @Description短信服务实体
 */
public class WebBasSmsSendBeforeVO implements Serializable {

	
	/**
	 * Shares its serialVersionUID with the other SMS VOs; changing it stops instances serialized
	 * earlier from deserializing.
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
	
	
	/**短信发送编码**/
	private String csmssendtype;
	/**短信类型名称**/
	private String csmsName;
	/**短信服务类型**/
	private String csmsservicetype;
	
	/*短信内容*/
	private String CsmsTemplateContent;
	
	/*发送电话号码*/
	private String csmstel;
	
	/*创建者*/
	private Date COPERID;
	
	/**领料ID**/
	private String cylId;
	
	/*创建CDE*/
	private String CCRTCDE;
	
	/*创建时间*/
	private Date TCRTTM;
	
	
	/**协防提报领料用的日期**/
	private String cYlSendDate;
	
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

	public String getCsmstel() {
		return csmstel;
	}

	public void setCsmstel(String csmstel) {
		this.csmstel = csmstel;
	}

	/**
	 * The creator is stored as a Date here, as in WebBasSmsSendAfterVO; WebBasSmsSendResultVO
	 * holds COPERID as a String.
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
	 * Returns the stored Date itself, so callers share the creation time and can change it.
	 */
	public Date getTCRTTM() {
		return TCRTTM;
	}

	public void setTCRTTM(Date tCRTTM) {
		TCRTTM = tCRTTM;
	}

	/**
	 * The send code is a free String; this class enforces no set of allowed values.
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

	public String getCsmsservicetype() {
		return csmsservicetype;
	}

	public void setCsmsservicetype(String csmsservicetype) {
		this.csmsservicetype = csmsservicetype;
	}

	public String getCylId() {
		return cylId;
	}

	/**
	 * Stores the id as given and accepts both empty and null.
	 */
	public void setCylId(String cylId) {
		this.cylId = cylId;
	}

	/**
	 * The lower-case get/set prefix follows the field name cYlSendDate. The date is a String, so
	 * its format is whatever the caller writes.
	 */
	public String getcYlSendDate() {
		return cYlSendDate;
	}

	public void setcYlSendDate(String cYlSendDate) {
		this.cYlSendDate = cYlSendDate;
	}

	

	

	

}
