/*
 * Builds the finance-system policy record and its receivable sub-record for an ordinary
 * endorsement (no coinsurance, no installments) and stores both. The entry method
 * getEndorseMainRpmObj stores the endorsement object, gets the database service and the helper,
 * and runs two HQL queries keyed on the endorsement number. It then maps the first main row into a
 * FinPolicy, saves it, and passes the key it gets back to the save of the sub-records. The query
 * builders and mappers read endObj, dbservice and util, which only the entry method sets, so it
 * must run first.
 */
package com.talnolin.pcis.policy.payment.service.data.public_data.policy;

import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.org.vo.OrgDptVO;
import com.talnolin.pcis.policy.app.payseemoney.vo.PayConfirmInfoVO;
import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.PolicyMainObject;
import com.talnolin.pcis.policy.payment.service.FinanceIdGenerator;
import com.talnolin.pcis.policy.payment.service.PaymentUtils;
import com.talnolin.pcis.policy.payment.vo.FinPolicy;
import com.talnolin.pcis.policy.payment.vo.SubPolicyList;
import com.talnolin.pcis.policy.payment.vo.db.PolicyDbService;
import com.talnolin.pcis.sys.right.service.GrtRightService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 【收付系统】获取一般批改(非共保、非分期)业务场景保单数据
 */
public class Config_APPLICANT_EDR {

	private Logger logger = Logger.getLogger(this.getClass());
	private PolicyDbService dbservice;

	/**
	 * Set only by getEndorseMainRpmObj. The group mark, endorsement number, application number,
	 * policy number and plyBase are all read from it.
	 */
	private PolicyMainObject endObj;

	private PaymentUtils util;

	/**
	 * Starts false. When true, the fee flag becomes "1" and the account data comes from the
	 * payment-confirmation record instead of the policy's account info.
	 */
	boolean isPaySeeMoney = false;

	/**
	 * 获取RPM对象中保单节点的数据
	 * 
	 * @param endObj 保批单数据VO
	 * @throws Exception
	 */
	public void getEndorseMainRpmObj(PolicyMainObject endObj) throws Exception {
		// These assignments must come before the assembly calls, because both query builders read
		// endObj.
		this.endObj = endObj;
		dbservice = (PolicyDbService) SpringUtils
				.getSpringBean("policyDbService");
		util = new PaymentUtils();

		String mmMainSql = assemblyMainData();
		String mmSubSql = assemblySubData();
		List mmMainList = dbservice.find(mmMainSql);
		List mmSubList = dbservice.find(mmSubSql);

		FinPolicy finPolicy = getFinPolicyData(mmMainList);
		// The key returned here ties the sub-records saved on the next lines to this main record.
		String mmMainKey = dbservice.setMainPolicy(finPolicy);
		List subPolicyList = getSubPolicyList(mmSubList);
		dbservice.setSubPolicy(subPolicyList, mmMainKey);
	}

	/**
	 * 组装主表数据
	 */
	public String assemblyMainData() {
		StringBuffer hql = new StringBuffer();
		// The "new map" constructor makes each result row a Map keyed by the aliases, so the
		// aliases must match what the mappers read, such as "amount" and "CAGRIMRK".
		hql.append("SELECT new map(");
		hql.append("a.CDptCde as subcompany,"); //分公司编码
		hql.append("a.CPlyNo as policyno,"); //保单号
		hql.append("a.CEdrNo as endorseno,"); //批单号
		hql.append("a.TEdrBgnTm as startdate,"); //生效日期
		hql.append("a.TEdrEndTm as enddate,"); //终止日期
		hql.append("a.TIssueTm as signdate,"); //签单日期
		hql.append("a.TEdrAppTm as inputdate,"); //录单日期
		//如果是团单则被保险人信息不传
		if("0".equals(endObj.getGrpMrk())){
			hql.append("b.CInsuredCde as insuredcode,"); //被保险人代码
			hql.append("b.CInsuredNme as insurednamecn,"); //被保险人中文姓名
		}
		hql.append("p.CAppCde as applicantcode,"); //要保人代码
		hql.append("p.CAppNme as applicantnamecn,"); //要保人中文姓名
		hql.append("a.CSlsId as transactorcode,"); //业务员代码
		hql.append("a.CProdNo as classescode,"); //险别代码
		hql.append("c.CKindNo as classeskind,"); //险种代码
		hql.append("a.COpenCoverNo as totalprotocoltno,"); //总协议号
		hql.append("a.CInstMrk as CINSTMRK,"); //分期标志
		hql.append("a.CUdrCde as underwritercode,"); //业务核保人员代码
		hql.append("a.TInsrncBgnTm as insuranceterm"); //保期起期
		hql.append(")").append(" ");
		hql.append("From").append(" ");
		//组装多表联查hql
		if("0".equals(endObj.getGrpMrk())){
			hql.append("PlyBaseVO a,PlyInsuredVO b,PrdProdVO c ,PlyApplicantVO p")
					.append(" ");
			hql.append("where").append(" ");
			hql.append("a.CAppNo = b.CAppNo and a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo")
					.append(" and ");
			hql.append("a.CEdrNo = '"+escapeHql(endObj.getCEdrNo())+"'");
		}else{
			hql.append("PlyBaseVO a,PrdProdVO c,PlyApplicantVO p ")
					.append(" ");
			hql.append("where").append(" ");
			hql.append("a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo").append(" and ");
			hql.append("a.CEdrNo = '"+escapeHql(endObj.getCEdrNo())+"'");
		}
		logger.info("【收付系统】获取一般批改(非共保、非分期)业务场景主表查询SQL语句:" + hql);
		return hql.toString();
	}

	/**
	 * 组装子表数据
	 */
	public String assemblySubData() {
		StringBuffer hql = new StringBuffer();
		hql.append("SELECT new map(");
		hql.append("a.CDptCde as subcompany,"); //分公司编码
		hql.append("a.CPlyNo as policyno,"); //保单号
		hql.append("a.CEdrNo as endorseno,"); //批单号
		hql.append("a.NPrm as amount,"); //金额--保费
		hql.append("b.CPayorCde as customercode,"); //客户代码
		hql.append("b.CPayorNme as customername,"); //客户名称
		hql.append("a.CDptCde as departmentcode,"); //部门代码
		hql.append("a.CBrkrCde as agentcode,"); //中介代码
		hql.append("b.TPayBgnTm as plandate,"); //计划收款日期
		hql.append("a.CAgriMrk as CAGRIMRK"); //批单农险标志
		hql.append(")").append(" ");
		hql.append("From").append(" ");
		hql.append("PlyBaseVO a,PlyPayVO b").append(" ");
		hql.append("where").append(" ");
		hql.append("a.CAppNo = b.CAppNo").append(" and ");
		hql.append("a.CEdrNo = '" + escapeHql(endObj.getCEdrNo()) + "'");
		logger.info("【收付系统】获取一般批改(非共保、非分期)业务场景子表数据语句:" + hql);
		return hql.toString();
	}

	/**
	 * 转义HQL字符串字面量中的单引号
	 */
	private static String escapeHql(Object value) {
		// Doubles each single quote so the value stays inside the quoted literal, e.g. A'1 becomes
		// A''1. A null value becomes the text "null".
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 获取保单主表数据
	 * 
	 * @param list 主表查询结果
	 */
	@SuppressWarnings("rawtypes")
	public FinPolicy getFinPolicyData(List<Map> list) throws Exception {
		FinPolicy finPolicy = new FinPolicy();
		// Only the first row is used. An empty result makes get(0) throw
		// IndexOutOfBoundsException.
		Map map = list.get(0);
		/**
		 * 拼装数据
		 */
		finPolicy = (FinPolicy) util.setVOFromMap(map, finPolicy);
		//数据来源标志：外部系统（应收系统）
		finPolicy.setDatasource("TalnoLin_UW_FC");
		//代理渠道
		String cChaSubCde = dbservice.getFinanceChaSub(endObj.getPlyBase().getCChaSubtype());
		finPolicy.setBusinesschannel(cChaSubCde);
		//证件类型固定传1
		finPolicy.setCertitype("1");
		//序号固定取1
		finPolicy.setSerialno("1");
		//险种类别风险保障类的统一传送“PT”
		finPolicy.setRisktype("PT");
		//无分期计划固定传0
		finPolicy.setHasplan("0");
		//分公司编码转换
		GrtRightService grtRightService = (GrtRightService) SpringUtils.getSpringBean("grtRightService");
		// Each returned department with a non-empty code overwrites subcompany, so the last such
		// code wins. If none qualifies, the value from the query stays.
		List<OrgDptVO> lists = grtRightService.getSubsidiary(finPolicy.getSubcompany());
		for (OrgDptVO orgDptVO : lists) {
			if (orgDptVO== null || orgDptVO.getCDptCde()== null || "".equals(orgDptVO.getCDptCde())) {
			} else {
				finPolicy.setSubcompany(orgDptVO.getCDptCde()); 
				}
		}
		if(!isPaySeeMoney){
			finPolicy.setFeeflag("0");//是否分费标志			
		}else{
			finPolicy.setFeeflag("1");//是否分费标志			
		}
		
		finPolicy.setDonateflag("0");//捐赠保单标志
		
		/**
		 * 是否共保标志
		 * 1：主共保单；2：跟单共保单；0：非共保
		 */
		if(!"0".equals(endObj.getPlyBase().getCCiMrk())){ //共保标志 0：非共保;1：主共保;2：跟单共保
			finPolicy.setIscoinsurance("2");
		}else{
			finPolicy.setIscoinsurance("0");
		}
		finPolicy.setInsurencecount(Long.parseLong("1"));//承保份数
		return finPolicy;
	}

	/**
	 * 获取保单子表数据
	 * 
	 * @param list 子表查询结果
	 */
	public List<SubPolicyList> getSubPolicyList(List<Map> list) throws Exception {
		List<SubPolicyList> arrayList = new ArrayList<SubPolicyList>();
		
		List acctinfoList = null;	
		PayConfirmInfoVO payConfirmInfoVO = null;

		// Paid-before-issue looks up by application number and casts the first element. An empty
		// list throws here, before any row is built.
		if(isPaySeeMoney){
			acctinfoList = dbservice.getAcctinPaymentEdrObj(endObj.getCAppNo());
			payConfirmInfoVO = (PayConfirmInfoVO)acctinfoList.get(0);
		}else{
			// 客户账户信息
			acctinfoList = dbservice.getAcctinfoObj(endObj.getCPlyNo());
		}
		GrtRightService grtRightService = (GrtRightService) SpringUtils.getSpringBean("grtRightService");

		/**
		 * 拼装数据
		 */
		for (int i = 0; i < list.size(); i++) {
			SubPolicyList s = new SubPolicyList();
			Map map = list.get(i);
			System.out.println(map);
			s = (SubPolicyList) util.setVOFromMap(map, s);
			
			// The amount is parsed again from the map value's text into a double. A null amount
			// throws NullPointerException.
			s.setAmount(Double.parseDouble(map.get("amount").toString()));
			//分期次数，目前无此参数，暂时为0
			s.setInstallmentstimes(0);
			//分公司编码转换
			List<OrgDptVO> lists = grtRightService.getSubsidiary(s.getSubcompany());
			for (OrgDptVO orgDptVO : lists) {
				if (orgDptVO== null || orgDptVO.getCDptCde()== null || "".equals(orgDptVO.getCDptCde())) {
				} else {
					s.setSubcompany(orgDptVO.getCDptCde()); 
					}
			}
			
			// The same first account record fills every row. With no account data, the bank and
			// account fields are left as mapped.
			if (acctinfoList != null && acctinfoList.size()>0 ) {
				if (isPaySeeMoney) {
					if(payConfirmInfoVO != null){
						// Type "1" takes the card number and batch number, type "2" uses the
						// cheque number for both fields, and any other type falls back to card and
						// batch.
						if("1".equals(payConfirmInfoVO.getCPayTyp())){	// 缴费方式 1-刷卡， 2-转账支票， 4-现金
							s.setCustaccountno(payConfirmInfoVO.getCCardNo()); // 客户账号-刷卡时取银行卡号
							s.setInpaymentno(payConfirmInfoVO.getCBatchNo()); // 收款单号----取刷卡批次号
						}else if("2".equals(payConfirmInfoVO.getCPayTyp())){
							s.setCustaccountno(payConfirmInfoVO.getCChqueNo()); // 客户账号-转账支票时取支票号 
							s.setInpaymentno(payConfirmInfoVO.getCChqueNo()); // 收款单号-转账支票时取支票号
						}else if (!"1".equals(payConfirmInfoVO.getCPayTyp()) && !"2".equals(payConfirmInfoVO.getCPayTyp())){
							s.setCustaccountno(payConfirmInfoVO.getCCardNo()); // 客户账号
							s.setInpaymentno(payConfirmInfoVO.getCBatchNo()); // 收款单号
						}
						// With a bank code the sub-bank name is looked up by code. Otherwise the
						// lookup uses the bank name field.
						if (payConfirmInfoVO.getCBankcode() != null
								&& !"".equals(payConfirmInfoVO.getCBankcode())) {
							s.setBankname(util
									.getSubBanknameByBankcode(payConfirmInfoVO
											.getCBankcode()));
						} else {
							s.setBankname(util
									.getBanknameByBankcode(payConfirmInfoVO
											.getCBankNme()));
						}
						s.setCustbankno(payConfirmInfoVO.getCBankCde()); // 外部银行编码
					}
				}else{
					// Each of the three fields is copied only when present in the first account
					// map.
					Map m = (Map)acctinfoList.get(0);
					if(m.get("CBankname")!=null){
						s.setBankname(m.get("CBankname").toString());//开户行名称
					}
					if(m.get("CAcctNo")!=null){
						s.setCustaccountno(m.get("CAcctNo").toString());//账户号码
					}
					if(m.get("CBankCde")!=null){
						s.setCustbankno(m.get("CBankCde").toString());//外部银行编码
					}
				}
			}			
			/**
			 * 数据类型: 1新收、2补收、3退费
			 */
			s.setDatatype("1");
			/**
			 * 生成唯一客户序号
			 */	
			s.setCustseq(FinanceIdGenerator.generateCustseq()+"_X");		
			//币种代码根据映射关系转换
			String cPrmCur = FinanceIdGenerator.getCurCdeMapping(endObj
					.getPlyBase().getCPrmCur());
			s.setCurrencycode(cPrmCur);
			/**
			 * 涉农标志：91（普通险种），92（农险险种）
			 */
			s.setFarmflag("91");
			// Only CAGRIMRK "2" gives 92. Any other value, or none, keeps 91.
			if("2".equals(map.get("CAGRIMRK"))) {s.setFarmflag("92");};
			// 保证Sublist只有一笔数据
			if (i == list.size() - 1) {
				arrayList.add(s);
			}
		}
		return arrayList;
	}

}
