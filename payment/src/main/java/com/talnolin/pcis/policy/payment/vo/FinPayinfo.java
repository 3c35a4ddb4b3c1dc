/*
 * Carries one collected payment record: batch and payment numbers, the executing bank, date,
 * amount and currency, payer and business references, card and account details, and the
 * transaction time. Alongside these sit id, sucFlag, sumCyc and returnMessage, plus the CCrtCde,
 * TCrtTm, CUpdCde and TUpdTm fields. Every accessor is a plain get or set with no checks, so the
 * object holds whatever a caller writes. Unlike FinBankNetVO, it does not implement Serializable.
 */
package com.talnolin.pcis.policy.payment.vo;

import java.util.Date;

/**
 * No constructor is declared, so only the implicit no-argument one exists; every field except
 * sucFlag and sumCyc starts null.
 */
public class FinPayinfo {

    private String id;
    
    /**
     * Starts as the String "0", so a fresh record returns "0" from getSucFlag, not null;
     * comparisons must use String equality.
     */
    private String sucFlag = "0";
    
    /**
     * Also a String that starts at "0"; nothing in this class parses or increments it, so any
     * change comes through setSumCyc.
     */
    private String sumCyc = "0";
    
    /**
     * Starts null, unlike the two fields above.
     */
    private String returnMessage;
    
    private String CCrtCde;
    
	/**
	 * TCrtTm and TUpdTm hold Date references as passed; their getters return the same objects, so
	 * changes made outside show up here.
	 */
	private Date TCrtTm;
	
	private String CUpdCde;
	
	private Date TUpdTm;

	//导入批次号
    private String batchid;
    
    //收款流水号
    private String inpaymentno;

    //执行银行代码（行号转换）
    private String bankno;

    //收款日期
    private Date inpaymentdate;

    //操作代码
    private String opcode;

    //收款金额
    private Double amount;

    //币别（参见码表：Currency）
    private String currencycode;

    //分公司代码
    private String subcompany;

    //收款类型（参见码表：CollectType）
    private String inpaymenttype;
    
    //款项摘要
    private String remark;
    
    //通过直销MIS系统实时录入的客户代码
  
    private String customercode;
    
    //缴费人中文名称
    
    private String customername;
   
//    缴费人英文名称
  
    private String customernameen;
   
//    缴费人客户号
  
    private String customerpartyno;
  
//    投保单号（业务单号）
  
    private String businessno;
   
//    POS机编号
    
    private String terminalno;
   
//    银行交易流水号
   
    private String banktransactionsno;
    
//    交易方式
    
    private String transactiontype;
   
//    银行卡号
   
    private String cardno;
   
//    保险公司代码
    
    private String insurancecompanycode;
   
//    交易时间
   
    private String inpaymenttime;
   
//    客户账号
   
    private String custaccountno;
   
//    银行账户名称
    private String bankname;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSucFlag() {
		return sucFlag;
	}

	public void setSucFlag(String sucFlag) {
		this.sucFlag = sucFlag;
	}

	public String getSumCyc() {
		return sumCyc;
	}

	public void setSumCyc(String sumCyc) {
		this.sumCyc = sumCyc;
	}

	public String getReturnMessage() {
		return returnMessage;
	}

	public void setReturnMessage(String returnMessage) {
		this.returnMessage = returnMessage;
	}

	public String getCCrtCde() {
		return CCrtCde;
	}

	public void setCCrtCde(String crtCde) {
		CCrtCde = crtCde;
	}

	public Date getTCrtTm() {
		return TCrtTm;
	}

	public void setTCrtTm(Date crtTm) {
		TCrtTm = crtTm;
	}

	public String getCUpdCde() {
		return CUpdCde;
	}

	public void setCUpdCde(String updCde) {
		CUpdCde = updCde;
	}

	public Date getTUpdTm() {
		return TUpdTm;
	}

	public void setTUpdTm(Date updTm) {
		TUpdTm = updTm;
	}

	public String getBatchid() {
		return batchid;
	}

	public void setBatchid(String batchid) {
		this.batchid = batchid;
	}

	public String getInpaymentno() {
		return inpaymentno;
	}

	public void setInpaymentno(String inpaymentno) {
		this.inpaymentno = inpaymentno;
	}

	public String getBankno() {
		return bankno;
	}

	public void setBankno(String bankno) {
		this.bankno = bankno;
	}

	/**
	 * The date is kept as a Date while the time (see getInpaymenttime) is a String, and this class
	 * never keeps the two in step.
	 */
	public Date getInpaymentdate() {
		return inpaymentdate;
	}

	public void setInpaymentdate(Date inpaymentdate) {
		this.inpaymentdate = inpaymentdate;
	}

	public String getOpcode() {
		return opcode;
	}

	public void setOpcode(String opcode) {
		this.opcode = opcode;
	}

	/**
	 * amount is a boxed Double that stays null until set, so unboxing it, for example while
	 * summing a batch, throws NullPointerException for a record whose amount was never set.
	 */
	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	/**
	 * currencycode and inpaymenttype hold codes from the tables named in their field comments; no
	 * setter here checks a value against those tables.
	 */
	public String getCurrencycode() {
		return currencycode;
	}

	public void setCurrencycode(String currencycode) {
		this.currencycode = currencycode;
	}

	public String getSubcompany() {
		return subcompany;
	}

	public void setSubcompany(String subcompany) {
		this.subcompany = subcompany;
	}

	public String getInpaymenttype() {
		return inpaymenttype;
	}

	public void setInpaymenttype(String inpaymenttype) {
		this.inpaymenttype = inpaymenttype;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCustomercode() {
		return customercode;
	}

	public void setCustomercode(String customercode) {
		this.customercode = customercode;
	}

	public String getCustomername() {
		return customername;
	}

	public void setCustomername(String customername) {
		this.customername = customername;
	}

	public String getCustomernameen() {
		return customernameen;
	}

	public void setCustomernameen(String customernameen) {
		this.customernameen = customernameen;
	}

	public String getCustomerpartyno() {
		return customerpartyno;
	}

	public void setCustomerpartyno(String customerpartyno) {
		this.customerpartyno = customerpartyno;
	}

	public String getBusinessno() {
		return businessno;
	}

	public void setBusinessno(String businessno) {
		this.businessno = businessno;
	}

	public String getTerminalno() {
		return terminalno;
	}

	public void setTerminalno(String terminalno) {
		this.terminalno = terminalno;
	}

	public String getBanktransactionsno() {
		return banktransactionsno;
	}

	public void setBanktransactionsno(String banktransactionsno) {
		this.banktransactionsno = banktransactionsno;
	}

	public String getTransactiontype() {
		return transactiontype;
	}

	public void setTransactiontype(String transactiontype) {
		this.transactiontype = transactiontype;
	}

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getInsurancecompanycode() {
		return insurancecompanycode;
	}

	public void setInsurancecompanycode(String insurancecompanycode) {
		this.insurancecompanycode = insurancecompanycode;
	}

	/**
	 * Returns the time exactly as stored text, with no format enforced.
	 */
	public String getInpaymenttime() {
		return inpaymenttime;
	}

	public void setInpaymenttime(String inpaymenttime) {
		this.inpaymenttime = inpaymenttime;
	}

	public String getCustaccountno() {
		return custaccountno;
	}

	public void setCustaccountno(String custaccountno) {
		this.custaccountno = custaccountno;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

    
}
