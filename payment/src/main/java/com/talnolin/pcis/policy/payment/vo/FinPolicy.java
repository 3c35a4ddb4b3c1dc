/*
 * Carries one policy-side fee record from an import batch: batch and serial numbers, data source,
 * policy, endorsement and claim numbers, cover, signing and input dates, insured and applicant
 * identities, product and channel codes, and several flags whose field comments name code tables.
 * It shares id, sucFlag, sumCyc, returnMessage and the CCrtCde, TCrtTm, CUpdCde and TUpdTm fields
 * with FinPayinfo, and here too sucFlag and sumCyc start as "0". Every accessor is a plain get or
 * set with no checks or conversions, so the object holds whatever a caller writes. The only
 * primitive field is insurencecount, which starts at 0 rather than null.
 */
package com.talnolin.pcis.policy.payment.vo;

import java.util.Date;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor; every
 * object field except sucFlag and sumCyc starts null.
 */
public class FinPolicy {
	//导入批次号
    private String batchid;
    
    //批次内序号
    private String batchserialno;
    
    //缴费数据来源（参见码表：FeeSource）
    private String datasource;
    
    //详见缴费来源信息主表
    private String certitype;
    
    //机构编码
    private String subcompany;
    
    //保单号
    private String policyno;
    
    //批单号
    private String endorseno;
    
    //赔案号
    private String claimno;
    
    //批内序号
    private String serialno;
    
    //起保日期
    private Date startdate;
    
    //终保日期
    private Date enddate;
    
    //签单日期
    private Date signdate;
    
    //录入日期
    private Date inputdate;
    
    //被保人代码
    private String insuredcode;
    
    //被保人中文名称
    private String insurednamecn;
    
    //被保人英文名称
    private String insurednameen;
    
    //被保人客户号
    private String insuredpartyno;
    
    //投保人代码  
    private String applicantcode;
    
    //投保人中文名称
    private String applicantnamecn;
    
    //投保人英文名称
    private String applicantnameen;
    
    //投保人客户号
    private String applicantionpartyno;
    
    //投保人专属属性1:是否非居民（参见码表：IsTrue）
    private String appisjapan;
    
    //经纪人/协议公司代码
    private String transactorcode;
    
    //缴费种类（参见码表：FeeType）
    private String classeskind;
    
    //险种代码  
    private String classescode;
    
    //险种类型（参见码表：RiskType） 
    private String risktype;
    
    //汇缴件号
    private String summaryno;
    
    //内外资标识（参见码表：DomesticFlag） 
    private String domestic;
    
    //口岸类型（参见码表：PortType）  
    private String porttype;
    
    //统括保单号   
    private String totalprotocoltno;
    
    //是否有方案（参见码表：IsTrue） 
    private String hasplan;
    
    //是否共保（参见码表：IsTrue）   
    private String iscoinsurance;
    
    //一揽子/主协议号   
    private String masterprotocolno;
    
    //被保人数   
    private long insurencecount;
    
    //核保人代码  
    private String underwritercode;
    
    //业务渠道（参见码表：BusinessChannel）  
    private String businesschannel;
    
    //批改类型  (参见码表：EndorType)
    private String endorsetype;
    
    //出险原因（参见码表：CaseType）      
    private String caseno;
    
    //车牌号码      
    private String vehicleno;
    
    //费用标识（参见码表：CostFlag） 
    private String feeflag;
    
    //赠送标识（参见码表：DonateFlag） 
    private String donateflag;
    
    //协议标识（参见码表：ProtocolFlag）  
    private String protocolflag;
    
    //保险期限（天数） 
    private String insuranceterm;
    
    //缴费预交顺序号（当有保费预存使用）  
    private String confirmsequenceno;
    
    //是否已上传投保信息（参见码表：IfUpload） 
    private String ifupload;

	
    /**
     * Has no default and nothing in this class assigns it, so it stays null until setId is called.
     */
    private String id;
    
    /**
     * Starts as the String "0", the same as the matching field in FinPayinfo, so getSucFlag
     * returns null only if a caller has set null.
     */
    private String sucFlag = "0";
    
    /**
     * Also starts as "0" and is kept as text; this class never parses or changes it on its own.
     */
    private String sumCyc = "0";
    
    /**
     * Starts null, unlike the two fields above.
     */
    private String returnMessage;
    
    private String CCrtCde;
    
	/**
	 * TCrtTm and TUpdTm hold Date references as passed, and their getters return the same objects,
	 * so a caller that mutates one changes this record.
	 */
	private Date TCrtTm;
	
	private String CUpdCde;
	
	private Date TUpdTm;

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

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBatchid() {
		return batchid;
	}

	public void setBatchid(String batchid) {
		this.batchid = batchid;
	}

	/**
	 * batchserialno and serialno are separate fields; their comments place one within the import
	 * batch and the other within an endorsement, and setting one never touches the other.
	 */
	public String getBatchserialno() {
		return batchserialno;
	}

	public void setBatchserialno(String batchserialno) {
		this.batchserialno = batchserialno;
	}

	/**
	 * datasource, like every field whose comment names a code table (FeeSource here), is a bare
	 * String, and no setter checks the value against its table.
	 */
	public String getDatasource() {
		return datasource;
	}

	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	public String getCertitype() {
		return certitype;
	}

	public void setCertitype(String certitype) {
		this.certitype = certitype;
	}

	public String getSubcompany() {
		return subcompany;
	}

	public void setSubcompany(String subcompany) {
		this.subcompany = subcompany;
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

	public String getClaimno() {
		return claimno;
	}

	public void setClaimno(String claimno) {
		this.claimno = claimno;
	}

	public String getSerialno() {
		return serialno;
	}

	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

	public String getInsuredcode() {
		return insuredcode;
	}

	public void setInsuredcode(String insuredcode) {
		this.insuredcode = insuredcode;
	}

	public String getInsurednamecn() {
		return insurednamecn;
	}

	public void setInsurednamecn(String insurednamecn) {
		this.insurednamecn = insurednamecn;
	}

	public String getInsurednameen() {
		return insurednameen;
	}

	public void setInsurednameen(String insurednameen) {
		this.insurednameen = insurednameen;
	}

	public String getInsuredpartyno() {
		return insuredpartyno;
	}

	public void setInsuredpartyno(String insuredpartyno) {
		this.insuredpartyno = insuredpartyno;
	}

	public String getApplicantcode() {
		return applicantcode;
	}

	public void setApplicantcode(String applicantcode) {
		this.applicantcode = applicantcode;
	}

	public String getApplicantnamecn() {
		return applicantnamecn;
	}

	public void setApplicantnamecn(String applicantnamecn) {
		this.applicantnamecn = applicantnamecn;
	}

	public String getApplicantnameen() {
		return applicantnameen;
	}

	public void setApplicantnameen(String applicantnameen) {
		this.applicantnameen = applicantnameen;
	}

	/**
	 * The getter and setter keep the spelling applicantionpartyno, so any mapping by JavaBeans
	 * property name must use exactly that name.
	 */
	public String getApplicantionpartyno() {
		return applicantionpartyno;
	}

	public void setApplicantionpartyno(String applicantionpartyno) {
		this.applicantionpartyno = applicantionpartyno;
	}

	/**
	 * Stores the IsTrue code as text; the same table governs hasplan and iscoinsurance, and none
	 * of the three is turned into a boolean here.
	 */
	public String getAppisjapan() {
		return appisjapan;
	}

	public void setAppisjapan(String appisjapan) {
		this.appisjapan = appisjapan;
	}

	public String getTransactorcode() {
		return transactorcode;
	}

	public void setTransactorcode(String transactorcode) {
		this.transactorcode = transactorcode;
	}

	public String getClasseskind() {
		return classeskind;
	}

	public void setClasseskind(String classeskind) {
		this.classeskind = classeskind;
	}

	public String getClassescode() {
		return classescode;
	}

	public void setClassescode(String classescode) {
		this.classescode = classescode;
	}

	public String getRisktype() {
		return risktype;
	}

	public void setRisktype(String risktype) {
		this.risktype = risktype;
	}

	public String getSummaryno() {
		return summaryno;
	}

	public void setSummaryno(String summaryno) {
		this.summaryno = summaryno;
	}

	public String getDomestic() {
		return domestic;
	}

	public void setDomestic(String domestic) {
		this.domestic = domestic;
	}

	public String getPorttype() {
		return porttype;
	}

	public void setPorttype(String porttype) {
		this.porttype = porttype;
	}

	public String getTotalprotocoltno() {
		return totalprotocoltno;
	}

	public void setTotalprotocoltno(String totalprotocoltno) {
		this.totalprotocoltno = totalprotocoltno;
	}

	public String getHasplan() {
		return hasplan;
	}

	public void setHasplan(String hasplan) {
		this.hasplan = hasplan;
	}

	public String getIscoinsurance() {
		return iscoinsurance;
	}

	public void setIscoinsurance(String iscoinsurance) {
		this.iscoinsurance = iscoinsurance;
	}

	public String getMasterprotocolno() {
		return masterprotocolno;
	}

	public void setMasterprotocolno(String masterprotocolno) {
		this.masterprotocolno = masterprotocolno;
	}

	/**
	 * insurencecount is a primitive long, so it starts at 0 and can never be null; a stored 0
	 * cannot be told apart from a value that was never set.
	 */
	public long getInsurencecount() {
		return insurencecount;
	}

	public void setInsurencecount(long insurencecount) {
		this.insurencecount = insurencecount;
	}

	public String getUnderwritercode() {
		return underwritercode;
	}

	public void setUnderwritercode(String underwritercode) {
		this.underwritercode = underwritercode;
	}

	public String getBusinesschannel() {
		return businesschannel;
	}

	public void setBusinesschannel(String businesschannel) {
		this.businesschannel = businesschannel;
	}

	public String getEndorsetype() {
		return endorsetype;
	}

	public void setEndorsetype(String endorsetype) {
		this.endorsetype = endorsetype;
	}

	public String getCaseno() {
		return caseno;
	}

	public void setCaseno(String caseno) {
		this.caseno = caseno;
	}

	public String getVehicleno() {
		return vehicleno;
	}

	public void setVehicleno(String vehicleno) {
		this.vehicleno = vehicleno;
	}

	public String getFeeflag() {
		return feeflag;
	}

	public void setFeeflag(String feeflag) {
		this.feeflag = feeflag;
	}

	public String getDonateflag() {
		return donateflag;
	}

	public void setDonateflag(String donateflag) {
		this.donateflag = donateflag;
	}

	public String getProtocolflag() {
		return protocolflag;
	}

	public void setProtocolflag(String protocolflag) {
		this.protocolflag = protocolflag;
	}

	/**
	 * The day count is held as a String, so arithmetic on it needs parsing first, and the setter
	 * also accepts text that is not a number.
	 */
	public String getInsuranceterm() {
		return insuranceterm;
	}

	public void setInsuranceterm(String insuranceterm) {
		this.insuranceterm = insuranceterm;
	}

	public String getConfirmsequenceno() {
		return confirmsequenceno;
	}

	public void setConfirmsequenceno(String confirmsequenceno) {
		this.confirmsequenceno = confirmsequenceno;
	}

	public String getIfupload() {
		return ifupload;
	}

	public void setIfupload(String ifupload) {
		this.ifupload = ifupload;
	}

	/**
	 * startdate and enddate are independent Date fields; nothing here checks that the end date
	 * falls on or after the start date, and the getters return the stored objects themselves.
	 */
	public Date getStartdate() {
		return startdate;
	}

	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}

	public Date getEnddate() {
		return enddate;
	}

	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

	public Date getSigndate() {
		return signdate;
	}

	public void setSigndate(Date signdate) {
		this.signdate = signdate;
	}

	public Date getInputdate() {
		return inputdate;
	}

	public void setInputdate(Date inputdate) {
		this.inputdate = inputdate;
	}

	/**
	 * polandinv is declared after its accessors at the end of the class; Java lets methods use a
	 * field declared later in the class, so its position changes nothing.
	 */
	public String getPolandinv() {
		return polandinv;
	}

	/**
	 * Stores the PolAndInv code exactly as given, with no check against that table.
	 */
	public void setPolandinv(String polandinv) {
		this.polandinv = polandinv;
	}

	//POL和INV的判断（参见码表：PolAndInv）
    private String polandinv;

}
