/*
 * Holds one bank network record: a code, name, kind, zone, province and validity flag, plus audit
 * fields for creation, update and timestamp. Values enter through one of the two argument
 * constructors or through the setters, and come back out only through the matching getters. No
 * method checks or converts anything, so nulls and empty strings pass straight through. The class
 * implements Serializable, so any field added later must also be serializable for instances to be
 * written out.
 */
package com.talnolin.pcis.policy.payment.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>银行网点</p>
 */
public class FinBankNetVO implements Serializable {

    /**
     * Leaves every field null; each getter returns null until its setter has run.
     */
    public FinBankNetVO() {
    }

    /**
     * Fills only the six descriptive fields, so CCrtCde, TCrtTm, CUpdCde, TUpdTm and TAdbTm stay
     * null. The validity flag is the fifth argument and the province the last; swapping those two
     * Strings still compiles but stores each value in the other's field.
     */
    public FinBankNetVO(String cBankcode, String cBankname, String cBankkind,
			String cBankzone, String cisvalid, String cbankProvince) {
		this.CBankcode = cBankcode;
		this.CBankname = cBankname;
		this.CBankkind = cBankkind;
		this.CBankzone = cBankzone;
		this.CIsValid = cisvalid;
		this.CBankProvince = cbankProvince;
	}

	/**
	 * Sets all eleven fields. The five audit values sit between the zone and the validity flag in
	 * the argument list, and the Date arguments are stored as the same objects, not copies.
	 */
	public FinBankNetVO(String cBankcode, String cBankname, String cBankkind,
			String cBankzone, String cCrtCde, Date tCrtTm, String cUpdCde,
			Date tUpdTm, Date tAdbTm, String cisValid, String cbankProvince) {// 构造函数
		this.CBankcode = cBankcode;
		this.CBankname = cBankname;
		this.CBankkind = cBankkind;
		this.CBankzone = cBankzone;
		this.CCrtCde = cCrtCde;
		this.TCrtTm = tCrtTm;
		this.CUpdCde = cUpdCde;
		this.TUpdTm = tUpdTm;
		this.TAdbTm = tAdbTm;
		this.CIsValid = cisValid;
		this.CBankProvince =cbankProvince;
	}

    /**
     *银行代码
     */
    private String CBankcode;

    /**
     *银行名称
     */
    private String CBankname;
    
    /**
     *银行类型
     */
    private String CBankkind;
    
    /**
     *归属总行
     */
    private String CBankzone;
    
    /**
     *创建人
     */
    private String  CCrtCde;
    
    /**
     *创建时间
     */
    private Date  TCrtTm;
    
    /**
     *修改人
     */
    private String  CUpdCde;
    
    /**
     *修改时间
     */
    
    private Date  TUpdTm;
  
    /**
     *后台操作时间戳
     */
    private Date  TAdbTm;
    
    /**
     *是否有效
     */
    private String CIsValid;
    
    /**
     *银行省份
     */
    private String CBankProvince;

	public String getCBankcode() {
		return CBankcode;
	}

	public void setCBankcode(String cBankcode) {
		CBankcode = cBankcode;
	}

	public String getCBankname() {
		return CBankname;
	}

	public void setCBankname(String cBankname) {
		CBankname = cBankname;
	}

	public String getCBankkind() {
		return CBankkind;
	}

	public void setCBankkind(String cBankkind) {
		CBankkind = cBankkind;
	}

	public String getCBankzone() {
		return CBankzone;
	}

	public void setCBankzone(String cBankzone) {
		CBankzone = cBankzone;
	}

	public String getCCrtCde() {
		return CCrtCde;
	}

	public void setCCrtCde(String cCrtCde) {
		CCrtCde = cCrtCde;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this record too.
	 */
	public Date getTCrtTm() {
		return TCrtTm;
	}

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

	public Date getTAdbTm() {
		return TAdbTm;
	}

	public void setTAdbTm(Date tAdbTm) {
		TAdbTm = tAdbTm;
	}

	public String getCIsValid() {
		return CIsValid;
	}

	public void setCIsValid(String cIsValid) {
		CIsValid = cIsValid;
	}

	public String getCBankProvince() {
		return CBankProvince;
	}

	public void setCBankProvince(String CbankProvince) {
		this.CBankProvince = CbankProvince;
	}


    
}
