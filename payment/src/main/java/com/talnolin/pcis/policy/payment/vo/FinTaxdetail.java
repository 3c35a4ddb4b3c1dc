/*
 * A mutable data holder for one tax detail row: a policy and endorsement, a vehicle description,
 * the taxpayer and payer, tax, refund and late-fee periods, money amounts, certificate data,
 * status and creator/updater audit values. Each private field has one public getter that returns
 * it and one public setter that replaces it. There is no validation, no default value and no
 * derived value. Callers fill and read an instance in any order, and every field stays null, or 0
 * for the int fields, until its setter runs.
 */
package com.talnolin.pcis.policy.payment.vo;

import java.util.Date;

/**
 * 车船税表vo
 */
public class FinTaxdetail {

	private String id; // 主键
	/**
	 * Held as a plain String: nothing here looks up or checks the referenced row, so the link
	 * holds only if callers copy the matching key in.
	 */
	private String seqtax; // FIN_SubPolicyList的主键（移动穿过来的）
	private String subcompany; // 上传公司
	private String policyno; // 保险单号
	private String endorseno; // 批单号
	private String currencycode; // 币别
	private String declareno; // 申报（完税证）号
	private String vkclass; // 业务种类
	private String vehkind; // 车辆种类细分
	private String vehname; // 车名
	private String brand; // 厂牌型号
	private String vehvin; // 车辆识别号/车架号
	private String vehtype; // 车辆类型
	/**
	 * These four are primitive int, so they start at 0 and can never be null; an unset weight and
	 * a real weight of 0 look the same to readers of the getters.
	 */
	private int grossweight; // 总质量
	private int loadcapacity; // 核定载重量
	private int seat; // 核定载客
	private int curbweight; // 整备质量
	private String taxpayer; // 纳税人
	private String idno; // 纳税人身份证号码/组织机构号码
	private String payer; // 承担人
	private String payeraddress; // 承担人地址
	/**
	 * Each from/to pair is stored separately, and nothing checks that a start date falls on or
	 * before its end date.
	 */
	private Date startdate; // 起始日期
	private Date enddate; // 终止日期
	private Date backdatefrom; // 退款起始日期
	private Date backdateto; // 退款终止日期
	private Date latedatefrom; // 滞纳金起始日期
	private Date latedateto; // 滞纳金截至日期
	/**
	 * The amounts are boxed Double and may be null; unboxing a null one in arithmetic, e.g.
	 * getTaxpayable() + 0.0, throws NullPointerException, and binary doubles round, so 0.1 + 0.2
	 * gives 0.30000000000000004.
	 */
	private Double taxpayable; // 车船税金额
	private Double backtax; // 退税
	private Double latefee; // 滞纳金
	private Double taxfree; // 减免税
	/**
	 * Not computed from the other amounts: with taxpayable 300.0, latefee 15.0 and taxfree 50.0
	 * set, this stays null until setTaxtotal is called, and any value passed is kept even if it
	 * disagrees with them.
	 */
	private Double taxtotal; // 合计
	private String taxcertno; // 完税证号
	private String taxoffice; // 完税地点
	private Date taxday; // 缴税日期
	private String insurer; // 保险公司名称
	private String insurerno; // 保险公司代码
	private String status; // 状态
	private String datasource; // 资料来源（扫描号码）
	private String engine; // 识别引擎
	/**
	 * Stored as free text rather than a Date, with no format enforced or parsed here.
	 */
	private String timestamp;
	private String CCrtCde; // 创建人代码[CHAR](5)
	private Date TCrtTm; // 创建时间[DATETIME]
	private String CUpdCde; // 修改人代码[CHAR](5)
	private Date TUpdTm; // 修改时间[DATETIME]

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSeqtax() {
		return seqtax;
	}

	public void setSeqtax(String seqtax) {
		this.seqtax = seqtax;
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

	public String getCurrencycode() {
		return currencycode;
	}

	public void setCurrencycode(String currencycode) {
		this.currencycode = currencycode;
	}

	public String getDeclareno() {
		return declareno;
	}

	public void setDeclareno(String declareno) {
		this.declareno = declareno;
	}

	public String getVkclass() {
		return vkclass;
	}

	public void setVkclass(String vkclass) {
		this.vkclass = vkclass;
	}

	public String getVehkind() {
		return vehkind;
	}

	public void setVehkind(String vehkind) {
		this.vehkind = vehkind;
	}

	public String getVehname() {
		return vehname;
	}

	public void setVehname(String vehname) {
		this.vehname = vehname;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getVehvin() {
		return vehvin;
	}

	public void setVehvin(String vehvin) {
		this.vehvin = vehvin;
	}

	public String getVehtype() {
		return vehtype;
	}

	public void setVehtype(String vehtype) {
		this.vehtype = vehtype;
	}

	/**
	 * Returns 0 when setGrossweight was never called, since the field is a primitive.
	 */
	public int getGrossweight() {
		return grossweight;
	}

	public void setGrossweight(int grossweight) {
		this.grossweight = grossweight;
	}

	public int getLoadcapacity() {
		return loadcapacity;
	}

	public void setLoadcapacity(int loadcapacity) {
		this.loadcapacity = loadcapacity;
	}

	public int getSeat() {
		return seat;
	}

	public void setSeat(int seat) {
		this.seat = seat;
	}

	public int getCurbweight() {
		return curbweight;
	}

	public void setCurbweight(int curbweight) {
		this.curbweight = curbweight;
	}

	public String getTaxpayer() {
		return taxpayer;
	}

	public void setTaxpayer(String taxpayer) {
		this.taxpayer = taxpayer;
	}

	public String getIdno() {
		return idno;
	}

	public void setIdno(String idno) {
		this.idno = idno;
	}

	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public String getPayeraddress() {
		return payeraddress;
	}

	public void setPayeraddress(String payeraddress) {
		this.payeraddress = payeraddress;
	}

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

	public Date getBackdatefrom() {
		return backdatefrom;
	}

	public void setBackdatefrom(Date backdatefrom) {
		this.backdatefrom = backdatefrom;
	}

	public Date getBackdateto() {
		return backdateto;
	}

	public void setBackdateto(Date backdateto) {
		this.backdateto = backdateto;
	}

	public Date getLatedatefrom() {
		return latedatefrom;
	}

	public void setLatedatefrom(Date latedatefrom) {
		this.latedatefrom = latedatefrom;
	}

	public Date getLatedateto() {
		return latedateto;
	}

	public void setLatedateto(Date latedateto) {
		this.latedateto = latedateto;
	}

	/**
	 * May return null; assigning the result to a double unboxes it and fails on null.
	 */
	public Double getTaxpayable() {
		return taxpayable;
	}

	public void setTaxpayable(Double taxpayable) {
		this.taxpayable = taxpayable;
	}

	public Double getBacktax() {
		return backtax;
	}

	public void setBacktax(Double backtax) {
		this.backtax = backtax;
	}

	public Double getLatefee() {
		return latefee;
	}

	public void setLatefee(Double latefee) {
		this.latefee = latefee;
	}

	public Double getTaxfree() {
		return taxfree;
	}

	public void setTaxfree(Double taxfree) {
		this.taxfree = taxfree;
	}

	/**
	 * Returns the stored value as last set, never a sum of the other amount fields.
	 */
	public Double getTaxtotal() {
		return taxtotal;
	}

	public void setTaxtotal(Double taxtotal) {
		this.taxtotal = taxtotal;
	}

	public String getTaxcertno() {
		return taxcertno;
	}

	public void setTaxcertno(String taxcertno) {
		this.taxcertno = taxcertno;
	}

	public String getTaxoffice() {
		return taxoffice;
	}

	public void setTaxoffice(String taxoffice) {
		this.taxoffice = taxoffice;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this record.
	 */
	public Date getTaxday() {
		return taxday;
	}

	public void setTaxday(Date taxday) {
		this.taxday = taxday;
	}

	public String getInsurer() {
		return insurer;
	}

	public void setInsurer(String insurer) {
		this.insurer = insurer;
	}

	public String getInsurerno() {
		return insurerno;
	}

	public void setInsurerno(String insurerno) {
		this.insurerno = insurerno;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDatasource() {
		return datasource;
	}

	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	public String getEngine() {
		return engine;
	}

	public void setEngine(String engine) {
		this.engine = engine;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Because the first two letters are upper case, JavaBeans introspection keeps the property
	 * name as CCrtCde rather than lower-casing it, so tools that map properties by that rule
	 * expect this exact spelling.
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
	 * The parameter name differs from the field, so the bare assignment reaches the field; naming
	 * the parameter CCrtCde would shadow it and turn this into a self-assignment.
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

	public void setTUpdTm(Date updTm) {
		TUpdTm = updTm;
	}

}
