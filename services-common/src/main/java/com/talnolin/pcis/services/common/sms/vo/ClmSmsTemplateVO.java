/*
 * Holds one SMS template row: its id, name, type and content, the business node it belongs to, and
 * who created it, who last updated it and when. The class has plain accessors only and no
 * validation, so any field may be null.
 */
package com.talnolin.pcis.services.common.sms.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * @Description短信模板实体类
 */
public class ClmSmsTemplateVO implements Serializable{
	
	/**
	 * Changing this value makes previously serialized instances fail to deserialize;
	 * WebBasSmsSendAfterVO, WebBasSmsSendBeforeVO and WebBasSmsSendResultVO use the same number.
	 */
	private static final long serialVersionUID = 3630674803534913233L;

	/*短信ID*/
	private String CSmsTemplateId;
	
	/*短信模板名称*/
	private String CSmsTemplateNme;
	
	/*短信类型*/
	private String CSmsTemplateTyp;
	
	/*短信内容*/
	private String CSmsTemplateContent;
	
	/*业务节点ID*/
	private String CBusinessNodeId;
	
	/*业务节点名称*/
	private String CBusinessNodeNme;
	
	/*创建人*/
	private String CCrtCde;
	
	/*创建时间*/
	private Date TCrtTm;
	
	/*更新人*/
	private String CUpdCde;
	
	/*更新时间*/
	private Date TUpdTm;

	public String getCSmsTemplateId() {
		return CSmsTemplateId;
	}

	public void setCSmsTemplateId(String cSmsTemplateId) {
		CSmsTemplateId = cSmsTemplateId;
	}

	public String getCSmsTemplateNme() {
		return CSmsTemplateNme;
	}

	public void setCSmsTemplateNme(String cSmsTemplateNme) {
		CSmsTemplateNme = cSmsTemplateNme;
	}

	public String getCSmsTemplateTyp() {
		return CSmsTemplateTyp;
	}

	public void setCSmsTemplateTyp(String cSmsTemplateTyp) {
		CSmsTemplateTyp = cSmsTemplateTyp;
	}

	public String getCSmsTemplateContent() {
		return CSmsTemplateContent;
	}

	public void setCSmsTemplateContent(String cSmsTemplateContent) {
		CSmsTemplateContent = cSmsTemplateContent;
	}

	public String getCBusinessNodeId() {
		return CBusinessNodeId;
	}

	public void setCBusinessNodeId(String cBusinessNodeId) {
		CBusinessNodeId = cBusinessNodeId;
	}

	public String getCCrtCde() {
		return CCrtCde;
	}

	public void setCCrtCde(String cCrtCde) {
		CCrtCde = cCrtCde;
	}

	/**
	 * Returns the stored Date object itself; Date is mutable, so changing the returned value
	 * alters this template's creation time.
	 */
	public Date getTCrtTm() {
		return TCrtTm;
	}

	/**
	 * Stores the given Date by reference, so the caller and this object share it.
	 */
	public void setTCrtTm(Date tCrtTm) {
		TCrtTm = tCrtTm;
	}

	public String getCUpdCde() {
		return CUpdCde;
	}

	public void setCUpdCde(String cUpdCde) {
		CUpdCde = cUpdCde;
	}

	public Date getTUpdTm() {
		return TUpdTm;
	}

	public void setTUpdTm(Date tUpdTm) {
		TUpdTm = tUpdTm;
	}

	public String getCBusinessNodeNme() {
		return CBusinessNodeNme;
	}

	public void setCBusinessNodeNme(String cBusinessNodeNme) {
		CBusinessNodeNme = cBusinessNodeNme;
	}

}
