/*
 * A mutable data holder for one premium record: voucher and offset numbers, policy and endorsement
 * numbers, amount and planned date, customer and bank-account details, agent and department codes,
 * group and non-motor markers, in-payment data, instalment count, payment status and
 * creator/updater audit values. Each private field is read and replaced through its own getter and
 * setter, with no checks or computed values. Two String fields, sucFlag and sumCyc, start as "0".
 * Every other field starts as null, or 0 for the one int field, so callers must set what they
 * later read.
 */
package com.talnolin.pcis.policy.payment.vo;

import java.util.Date;

/**
 * 子类表vo
 * 
 */
public class SubPolicyList {

	private String subcompany; // 上传公司
	private String billno; // 保费凭证
	private String offsetno; // 冲销保费凭证
	private String policyno; // 保险单号
	private String endorseno; // 批单号
	private String datatype; // 资料类型
	private String currencycode; // 币别代码
	/**
	 * Boxed Double, so it may be null; unboxing a null amount in arithmetic throws
	 * NullPointerException, and sums of doubles carry binary rounding.
	 */
	private Double amount; // 保费金额
	/**
	 * Kept as a Date, while inpaymentdate is a String; the two dates cannot be compared directly
	 * without converting one of them.
	 */
	private Date plandate; // 计划入帐日
	private String customercode; // 客户代码
	private String customername; // 客户名称 (中文)
	private String customernameen; // 客户名称 (英文)
	private String customerpartyno; // 客户统编
	/**
	 * A free String flag; no allowed values are enforced here.
	 */
	private String custisjapan; // 是否客户为日资
	private String custaccountno; // 客户帐号
	private String custaccountname; // 客户户名 (中文)
	private String custaccountnameen; // 客户户名 (英文)
	private String bankname; // 开户银行
	private String custbankno; // 银行代码
	private String departmentcode; // 部门代码
	private String agentcode; // 业务代码
	private String agentnamecn; // 业务名称 (中文)
	private String agentnameen; // 业务名称 (英文)
	private String agentpartyno; // 业务统编
	private String inpaymentdepartment; // 进账部门代码
	private String inpaymentmethod; // 结帐方式
	private String custseq; // 团顾序号
	private String coinsurno; // Coinsurance Identifier
	private String farmflag; // 非车险标志
	private String farpolicytype; // 非车险种类
	private String masterno; // 归属主保单号
	private String mastername; // 团险企业名称
	private String inpaymentno; // In-payment号码
	/**
	 * Text, not a Date: nothing parses or validates it, and comparing two such values compares
	 * characters, not calendar order.
	 */
	private String inpaymentdate; // In-payment日期
	private String description; // 摘要
	private String chargedescription; // 手续费摘要
	/**
	 * Primitive int, so it starts at 0 and cannot represent an unknown count distinctly from zero.
	 */
	private int installmentstimes; // 收费次数
	/**
	 * A plain String key with no generation or uniqueness check in this class.
	 */
	private String id;
	/**
	 * Any String is accepted; nothing restricts it to the codes listed.
	 */
	private String cpaymentstatus; // 缴款状态1新单2续期3手续费
	/**
	 * Initialised to "0", so a freshly constructed instance returns "0" rather than null until
	 * setSucFlag replaces it.
	 */
	private String sucFlag = "0";
	/**
	 * Also starts as "0" and is a String, not a number; any counting on it needs parsing, e.g.
	 * Integer.parseInt("0") + 1 gives 1, written back as "1".
	 */
	private String sumCyc = "0";
	/**
	 * A plain String with no format or lookup applied here.
	 */
	private String seqpolicy;
	
	/**
	 * Audit fields; nothing here fills them automatically, so creator and update values appear
	 * only when callers set them.
	 */
	private String CCrtCde; // 创建人代码[CHAR](5)
	private Date TCrtTm; // 创建时间[DATETIME]
	private String CUpdCde; // 修改人代码[CHAR](5)
	private Date TUpdTm; // 修改时间[DATETIME]

	public String getSubcompany() {
		return subcompany;
	}

	public void setSubcompany(String subcompany) {
		this.subcompany = subcompany;
	}

	public String getBillno() {
		return billno;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getOffsetno() {
		return offsetno;
	}

	public void setOffsetno(String offsetno) {
		this.offsetno = offsetno;
	}

	public String getPolicyno() {
		return policyno;
	}

	public void setPolicyno(String policyno) {
		this.policyno = policyno;
	}

	public String getEndorseno() {
		return endorseno;
	}

	public void setEndorseno(String endorseno) {
		this.endorseno = endorseno;
	}

	public String getDatatype() {
		return datatype;
	}

	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}

	public String getCurrencycode() {
		return currencycode;
	}

	public void setCurrencycode(String currencycode) {
		this.currencycode = currencycode;
	}

	/**
	 * May return null when no amount was set.
	 */
	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	/**
	 * Returns the stored Date object itself; mutating it changes this record too.
	 */
	public Date getPlandate() {
		return plandate;
	}

	public void setPlandate(Date plandate) {
		this.plandate = plandate;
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

	public String getCustisjapan() {
		return custisjapan;
	}

	public void setCustisjapan(String custisjapan) {
		this.custisjapan = custisjapan;
	}

	public String getCustaccountno() {
		return custaccountno;
	}

	public void setCustaccountno(String custaccountno) {
		this.custaccountno = custaccountno;
	}

	public String getCustaccountname() {
		return custaccountname;
	}

	public void setCustaccountname(String custaccountname) {
		this.custaccountname = custaccountname;
	}

	public String getCustaccountnameen() {
		return custaccountnameen;
	}

	public void setCustaccountnameen(String custaccountnameen) {
		this.custaccountnameen = custaccountnameen;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getCustbankno() {
		return custbankno;
	}

	public void setCustbankno(String custbankno) {
		this.custbankno = custbankno;
	}

	public String getDepartmentcode() {
		return departmentcode;
	}

	public void setDepartmentcode(String departmentcode) {
		this.departmentcode = departmentcode;
	}

	public String getAgentcode() {
		return agentcode;
	}

	public void setAgentcode(String agentcode) {
		this.agentcode = agentcode;
	}

	public String getAgentnamecn() {
		return agentnamecn;
	}

	public void setAgentnamecn(String agentnamecn) {
		this.agentnamecn = agentnamecn;
	}

	public String getAgentnameen() {
		return agentnameen;
	}

	public void setAgentnameen(String agentnameen) {
		this.agentnameen = agentnameen;
	}

	public String getAgentpartyno() {
		return agentpartyno;
	}

	public void setAgentpartyno(String agentpartyno) {
		this.agentpartyno = agentpartyno;
	}

	public String getInpaymentdepartment() {
		return inpaymentdepartment;
	}

	public void setInpaymentdepartment(String inpaymentdepartment) {
		this.inpaymentdepartment = inpaymentdepartment;
	}

	public String getInpaymentmethod() {
		return inpaymentmethod;
	}

	public void setInpaymentmethod(String inpaymentmethod) {
		this.inpaymentmethod = inpaymentmethod;
	}

	public String getCustseq() {
		return custseq;
	}

	public void setCustseq(String custseq) {
		this.custseq = custseq;
	}

	public String getCoinsurno() {
		return coinsurno;
	}

	public void setCoinsurno(String coinsurno) {
		this.coinsurno = coinsurno;
	}

	public String getFarmflag() {
		return farmflag;
	}

	public void setFarmflag(String farmflag) {
		this.farmflag = farmflag;
	}

	public String getFarpolicytype() {
		return farpolicytype;
	}

	public void setFarpolicytype(String farpolicytype) {
		this.farpolicytype = farpolicytype;
	}

	public String getMasterno() {
		return masterno;
	}

	public void setMasterno(String masterno) {
		this.masterno = masterno;
	}

	public String getMastername() {
		return mastername;
	}

	public void setMastername(String mastername) {
		this.mastername = mastername;
	}

	public String getInpaymentno() {
		return inpaymentno;
	}

	public void setInpaymentno(String inpaymentno) {
		this.inpaymentno = inpaymentno;
	}

	public String getInpaymentdate() {
		return inpaymentdate;
	}

	public void setInpaymentdate(String inpaymentdate) {
		this.inpaymentdate = inpaymentdate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getChargedescription() {
		return chargedescription;
	}

	public void setChargedescription(String chargedescription) {
		this.chargedescription = chargedescription;
	}

	/**
	 * Returns 0 if setInstallmentstimes was never called.
	 */
	public int getInstallmentstimes() {
		return installmentstimes;
	}

	public void setInstallmentstimes(int installmentstimes) {
		this.installmentstimes = installmentstimes;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSeqpolicy() {
		return seqpolicy;
	}

	public void setSeqpolicy(String seqpolicy) {
		this.seqpolicy = seqpolicy;
	}

	public String getCpaymentstatus() {
		return cpaymentstatus;
	}

	public void setCpaymentstatus(String cpaymentstatus) {
		this.cpaymentstatus = cpaymentstatus;
	}

	/**
	 * Returns "0" on a new instance because of the field initialiser, not because any caller set
	 * it.
	 */
	public String getSucFlag() {
		return sucFlag;
	}

	/**
	 * Same as getSucFlag: "0" until setSumCyc is called.
	 */
	public String getSumCyc() {
		return sumCyc;
	}

	/**
	 * With two leading capitals, JavaBeans introspection keeps the property name as CCrtCde
	 * unchanged, so renaming this getter changes the property name that bean-based tools see.
	 */
	public String getCCrtCde() {
		return CCrtCde;
	}

	public Date getTCrtTm() {
		return TCrtTm;
	}

	public String getCUpdCde() {
		return CUpdCde;
	}

	public Date getTUpdTm() {
		return TUpdTm;
	}

	/**
	 * Accepts null as well; after setSucFlag(null) the getter returns null, not the initial "0".
	 */
	public void setSucFlag(String sucFlag) {
		this.sucFlag = sucFlag;
	}

	public void setSumCyc(String sumCyc) {
		this.sumCyc = sumCyc;
	}

	/**
	 * The parameter name differs from the field, so the unqualified assignment reaches the field;
	 * giving the parameter the field's name would shadow it and leave the field unchanged.
	 */
	public void setCCrtCde(String crtCde) {
		CCrtCde = crtCde;
	}

	public void setTCrtTm(Date crtTm) {
		TCrtTm = crtTm;
	}

	public void setCUpdCde(String updCde) {
		CUpdCde = updCde;
	}

	/**
	 * Stores the caller's Date object as is, so later changes the caller makes to that object show
	 * through getTUpdTm.
	 */
	public void setTUpdTm(Date updTm) {
		TUpdTm = updTm;
	}
	
}
