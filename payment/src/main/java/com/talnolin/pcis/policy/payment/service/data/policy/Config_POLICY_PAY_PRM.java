/*
 * Writes a policy's finance records. insertPrm first works out the pay-see-money flag, then runs
 * the HQL built by assemblyMainData and assemblySubData. It maps the rows through getFinPolicyData
 * and getSubPolicyList, stores the main record to obtain its key, and then writes the plan rows,
 * the fee and the stage. The isPaySeeMoney field is set in insertPrm before getFinPolicyData reads
 * it for feeflag, whereas getSubPolicyList computes its own local flag. Both queries filter on the
 * policy number, quoted through escapeHql.
 */
package com.talnolin.pcis.policy.payment.service.data.policy;

import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.org.vo.OrgDptVO;
import com.talnolin.pcis.policy.app.payseemoney.vo.PayConfirmInfoVO;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;
import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.PolicyMainObject;
import com.talnolin.pcis.policy.payment.service.FinanceIdGenerator;
import com.talnolin.pcis.policy.payment.service.PaymentUtils;
import com.talnolin.pcis.policy.payment.service.data.public_data.policy.Config_FEE;
import com.talnolin.pcis.policy.payment.service.data.public_data.policy.Config_STAGE;
import com.talnolin.pcis.policy.payment.vo.FinPolicy;
import com.talnolin.pcis.policy.payment.vo.SubPolicyList;
import com.talnolin.pcis.policy.payment.vo.db.PolicyDbService;
import com.talnolin.pcis.policy.proxy.ref.payseemoney.IPayseemoneyProxy;
import com.talnolin.pcis.sys.right.service.GrtRightService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 收款接口-付款接口
 * 
 */

public class Config_POLICY_PAY_PRM {
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Taken from the Spring bean "policyDbService" in the constructor; a call to setDbservice
	 * replaces it and only affects insertPrm if made beforehand.
	 */
	private PolicyDbService dbservice;
	private PolicyMainObject policyObj;
	private PaymentUtils util;
	/**
	 * Written by insertPrm and read by getFinPolicyData, so it is still false if getFinPolicyData
	 * is called without insertPrm.
	 */
	boolean isPaySeeMoney = false;
	public Config_POLICY_PAY_PRM(PolicyMainObject policyObj) {
		super();
		this.policyObj = policyObj;
		this.dbservice=(PolicyDbService) SpringUtils.getSpringBean("policyDbService");
		this.util = new PaymentUtils();
	}



	public void insertPrm() throws Exception{
		// The application is looked up by the base record's application number and is passed to
		// both the proxy and util.isManualApp.
		PolicyApplication plyApp=dbservice.getPolicyAppDao().getPlyAppByAppNo(policyObj.getPlyBase().getCAppNo()); 
		
		IPayseemoneyProxy payseemoneyProxy=(IPayseemoneyProxy) SpringUtils.getSpringBean("payseemoneyProxy");
		isPaySeeMoney=payseemoneyProxy.isPayseemoney(plyApp);
		// The final flag is whatever util.isManualApp returns, given the application and the
		// proxy's answer.
		isPaySeeMoney=util.isManualApp(plyApp,isPaySeeMoney);
		
		// Both statements depend only on policyObj, with the policy number embedded as an escaped
		// literal.
		String mainSql=this.assemblyMainData();
		String subSql= this.assemblySubData();
		
		// 查询主单数据
		List mainList = dbservice.find(mainSql);
		// 查询缴费次数
		List subList = dbservice.find(subSql);
		
		// 获取缴费计划数据列表
		List<SubPolicyList> subPolicyList=this.getSubPolicyList(subList);
		// 组装主单数据
		FinPolicy fin=this.getFinPolicyData(mainList);
		
		//插入数据，返回主键FINPOLICYID
		String primeKey=dbservice.setMainPolicy(fin);
		// Plan rows are saved only when the key is not the literal "test"; the fee and stage steps
		// run in either case, and the stage receives the key as returned.
		if(!primeKey.equals("test")){
			//插入子表数据
			dbservice.setSubPolicy(subPolicyList, primeKey);
		}
		// The fee step receives the fixed code "Y0" together with the policy number and base
		// record.
		Config_FEE fee=new Config_FEE(policyObj.getCPlyNo(), "Y0", policyObj.getPlyBase());
		fee.insertFee();
		Config_STAGE stage=new Config_STAGE(primeKey,policyObj.getCPlyNo(),null,policyObj.getPlyBase(),"");
		stage.insertSTAGE();
	}
	/**
	 * 转义查询语句中的单引号
	 * @param value
	 * @return
	 */
	private String escapeHql(Object value){
		// Doubling each quote keeps the value inside its quoted HQL literal, e.g. O'K becomes
		// O''K; a null value becomes the text "null" through String.valueOf.
		return String.valueOf(value).replace("'", "''");
	}
	/**
	 * 获取主表查询语句
	 * @return
	 */
	public String assemblyMainData(){
		StringBuffer hql=new StringBuffer();
		
		hql.append("SELECT new map(");
		hql.append("a.CDptCde as subcompany,");//归属分公司
		hql.append("a.CPlyNo as policyno,");//保单号
		hql.append("a.TInsrncBgnTm as startdate,");//保险起始日期
		hql.append("a.TInsrncEndTm as enddate,");//保险终止日期
		hql.append("a.TIssueTm as signdate,");//签单日
		hql.append("a.TOprTm as inputdate,");//录入日期
		
		// A group mark of "0" adds the insured code and name here and joins PlyInsuredVO as b
		// below; any other mark leaves both out, so the select branch and the from branch must
		// stay in step.
		if("0".equals(policyObj.getGrpMrk())){//个人险
			hql.append("b.CInsuredCde as insuredcode,");//被保险人编码
			hql.append("b.CInsuredNme as insurednamecn,");//被保险人
		}
		
		hql.append("p.CAppCde as applicantcode,");//投保人编码
		hql.append("p.CAppNme as applicantnamecn,");//投保人
		hql.append("a.CSlsId as transactorcode,");//客户经理工号（经办人）
		hql.append("a.CProdNo as classescode,");//险别量化总码
		hql.append("c.CKindNo as classeskind,");//险别大类细类总码
		hql.append("a.COpenCoverNo as totalprotocoltno,");//总协议单号码
		hql.append("a.CInstMrk as CINSTMRK,");//类型（缴费次数）
		hql.append("a.CUdrCde as underwritercode,");//核保人
		// The last select item has no trailing comma because the closing parenthesis follows it.
		hql.append("a.TInsrncBgnTm as insuranceterm");//保险期间（保险起始时间）
		
		hql.append(")").append(" ");
		hql.append("From").append(" ");
		
		if("0".equals(policyObj.getGrpMrk())){//个人险
			hql.append("PlyBaseVO a,PlyInsuredVO b,PrdProdVO c ,PlyApplicantVO p").append(" ");
			hql.append("where").append(" ");
			// Insured and applicant are tied to the base record by application number, and the
			// product by product number.
			hql.append("a.CAppNo = b.CAppNo and a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo").append(" and ");
			hql.append("a.CPlyNo = '"+escapeHql(this.policyObj.getCPlyNo())+"'");
			logger.info("【收付系统】获取主表数据语句:"+hql);
		}else{
			hql.append("PlyBaseVO a,PrdProdVO c ,PlyApplicantVO p ").append(" ");
			hql.append("where").append(" ");
			hql.append(" a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo ").append(" and ");
			hql.append(" a.CPlyNo = '"+escapeHql(this.policyObj.getCPlyNo())+"'");
			logger.info("【收付系统】获取主表数据语句:"+hql);
		}
		return hql.toString();
	}
	/**
	 * 获取子表数据查询语句
	 * @return
	 */
	public String assemblySubData(){
		StringBuffer hql=new StringBuffer();
		
		hql.append("SELECT new map(");
		hql.append("a.CDptCde as subcompany,");//归属分公司
		hql.append("a.CPlyNo as policyno,");//保单号
		hql.append("a.CInstMrk as CINSTMRK,");//类型（缴费次数）
		hql.append("b.NPrmVar as amount,");//保费金额
		hql.append("b.CPayorCde as customercode,");//客户号
		hql.append("b.CPayorNme as customername,");//客户名称
		hql.append("a.CDptCde as departmentcode,");//组织机构
		hql.append("a.CBrkrCde as agentcode,"); //中介单位代表编码
		hql.append("b.TPayBgnTm as plandate,"); //缴费时间
		hql.append("b.NTms as installmentstimes,");//缴费次数
		hql.append("a.CAgriMrk as CAGRIMRK");//自营/代理
		hql.append(")").append(" ");
		hql.append("From").append(" ");
		// This yields one row for each PlyPayVO record that shares the base record's application
		// number.
		hql.append("PlyBaseVO a,PlyPayVO b").append(" ");
		hql.append("where").append(" ");
		hql.append("a.CAppNo = b.CAppNo").append(" and ");
		hql.append("a.CPlyNo = '"+escapeHql(this.policyObj.getCPlyNo())+"'");
		logger.info("【收付系统】获取子表数据语句:"+hql);
		return hql.toString();
	}
	/**
	 * 获取财务主表数据
	 * @param list
	 * @return
	 * @throws Exception
	 */
	public FinPolicy getFinPolicyData(List<Map> list) throws Exception{
		FinPolicy finPolicy=new FinPolicy();

		// Only the first row is used, so the list must hold at least one row.
		Map map=list.get(0);//获取主表数据
		//组装主表数据
		finPolicy=(FinPolicy) util.setVOFromMap(map, finPolicy);

		//查询渠道子类
		String cChaSubCde=dbservice.getFinanceChaSub(this.policyObj.getPlyBase().getCChaSubtype());
		finPolicy.setBusinesschannel(cChaSubCde);//填充渠道子类数据
		
		//以下固定填充数据
		finPolicy.setDatasource("TalnoLin_UW_FC");//数据来源
		finPolicy.setEndorseno("无");//批单号(固定值“无”)
		finPolicy.setCertitype("1");//保单/批单标志(契约数据为固定值”1“)
		finPolicy.setSerialno("1");//批改次数(承保数据为固定值”1“)
		finPolicy.setRisktype("PT");
		
		//分公司转换
		GrtRightService grtRightService=(GrtRightService) SpringUtils.getSpringBean("grtRightService");
		// Each subsidiary with a non-empty code overwrites subcompany, so the last such entry
		// wins; if there is none, the queried department code stays.
		List<OrgDptVO> lists = grtRightService.getSubsidiary(finPolicy.getSubcompany());
		for(OrgDptVO orgDptVO : lists){
			if(orgDptVO != null && orgDptVO.getCDptCde() != null && !"".equals(orgDptVO.getCDptCde())){
				finPolicy.setSubcompany(orgDptVO.getCDptCde());
			}
		}
		
		//判断是否分期交费
		if(!"0".equals(map.get("CINSTMRK").toString())){//不等于0 ，代表是分期
			finPolicy.setHasplan("1");//是否分期交费
		}else{
			finPolicy.setHasplan("0");//是否分期交费
		}

		//判断是否是见费出单
		if(!isPaySeeMoney){//false,代表不是见费出单
			finPolicy.setFeeflag("0");//是否见费出单
		}else{
			finPolicy.setFeeflag("1");//是否见费出单
		}

		finPolicy.setDonateflag("0");//是否为免收保费
		
		//判断是否共保（0 代表非共保）
		if(!"0".equals(policyObj.getPlyBase().getCCiMrk())){
			finPolicy.setIscoinsurance("2");//是否共保【0：非共保；2:共保】
		}else{
			finPolicy.setIscoinsurance("0");//是否共保【0：非共保；2:共保】
		}
		
		//投保数量固定为“1”
		finPolicy.setInsurencecount(Long.parseLong("1"));

		return finPolicy;
	}
	/**
	 * 获取子表数据列表
	 * @param list
	 * @return
	 * @throws Exception
	 */
	public List<SubPolicyList> getSubPolicyList(List<Map> list) throws Exception{
		List<SubPolicyList> arrayList=new ArrayList<SubPolicyList>();
		List acctinfoList = null;
		// Running total of the amounts of every row processed so far.
		double amount=0.00;
		
		PayConfirmInfoVO payConfirmInfoVO=null;
		
		//根据投保受理单号查询投保信息，判断是否代收费，如果是则从支付确认信息中获取卡相关的信息进行组装
		PolicyApplication plyApp=dbservice.getPolicyAppDao().getPlyAppByAppNo(policyObj.getPlyBase().getCAppNo()); 
		IPayseemoneyProxy payseemoneyProxy=(IPayseemoneyProxy) SpringUtils.getSpringBean("payseemoneyProxy");
		// This local flag comes from the proxy alone, without the isManualApp step, so it can
		// differ from the field that drives feeflag.
		boolean isPaySeeMoney=payseemoneyProxy.isPayseemoney(plyApp);
		if(isPaySeeMoney){ //true 是代收费
			acctinfoList=dbservice.getAcctinPaymentObj(policyObj.getCAppNo());//通过投保受理单号查询支付确认信息
			// The first payment confirmation supplies the bank data for every row.
			payConfirmInfoVO=(PayConfirmInfoVO) acctinfoList.get(0);
		}else{
			// For other policies, account rows are read by policy number instead of application
			// number.
			acctinfoList=dbservice.getAcctinfoObj(policyObj.getCPlyNo());
		}
		
		//出单机构进行转化
		GrtRightService grtRightService=(GrtRightService) SpringUtils.getSpringBean("grtRightService");
		for(int i=0;i<list.size();i++){
			SubPolicyList s=new SubPolicyList();
			Map map=list.get(i);
			s=(SubPolicyList) util.setVOFromMap(map, s);

			// The amount is parsed from the row's string form and overrides any value setVOFromMap
			// set.
			s.setAmount(Double.parseDouble(map.get("amount").toString()));
			amount +=s.getAmount();
			//分公司转换
			List<OrgDptVO> lists = grtRightService.getSubsidiary(s.getSubcompany());
			for(OrgDptVO orgDptVO : lists){
				if(orgDptVO != null && orgDptVO.getCDptCde() != null && !"".equals(orgDptVO.getCDptCde())){
					s.setSubcompany(orgDptVO.getCDptCde());
				}
			}
			//判断是不是标准单
			if("0".equals(map.get("CINSTMRK").toString())){//为0 代表是标准单

				//是标准单，分期次数为0
				s.setInstallmentstimes(0);
			}
			//银行信息
			if(acctinfoList != null && acctinfoList.size() > 0){
				//判断从支付确认信息还是acctinfo表获取银行相关信息
				if(isPaySeeMoney){//true 是代收费，取支付确认信息；false 是普通单，取acctinfo表
					if(payConfirmInfoVO != null){
						if("1".equals(payConfirmInfoVO.getCPayTyp())){//1是刷卡
							s.setCustaccountno(payConfirmInfoVO.getCCardNo());//客户银行账号
							s.setInpaymentno(payConfirmInfoVO.getCBatchNo());//刷卡交款填写刷卡流水号
						}else if("2".equals(payConfirmInfoVO.getCPayTyp())){//2支票
							s.setCustaccountno(payConfirmInfoVO.getCChqueNo());//支票交款填支票编号
							s.setInpaymentno(payConfirmInfoVO.getCChqueNo());//支票编号
						}else if(!"1".equals(payConfirmInfoVO.getCPayTyp()) && !"2".equals(payConfirmInfoVO.getCPayTyp())){//除开刷卡和支票交款的其他情况
							s.setCustaccountno(payConfirmInfoVO.getCCardNo());//银行卡账号
							s.setInpaymentno(
									payConfirmInfoVO.getCBatchNo());//流水号
						}
						// A bank code, when present, picks the branch name by code; otherwise the
						// bank name is looked up by the bank code CBankCde.
						if(payConfirmInfoVO.getCBankcode() != null && !"".equals(payConfirmInfoVO.getCBankcode())){
							s.setBankname(util.getSubBanknameByBankcode(payConfirmInfoVO.getCBankcode()));//按银行编码转换开户银行名称
						}else{
							s.setBankname(util.getBanknameByBankcode(payConfirmInfoVO.getCBankCde()));//客户银行开户银行名称转换
						}

						s.setCustbankno(payConfirmInfoVO.getCBankCde());//客户银行编码
					}
				}else{
					//不是代收费，取acctinfo表
					Map m=(Map) acctinfoList.get(0);

					if(m.get("CBankname") != null){
						s.setBankname(m.get("CBankname").toString());//开户银行名称
					}
					if(m.get("CAcctNo") != null){
						s.setCustaccountno(m.get("CAcctNo").toString());//客户银行账号
					}
					if(m.get("CBankCde") != null){
						s.setCustbankno(m.get("CBankCde").toString());//开户银行银行编码
					}
				}
			}
			// The row carries the running total, not its own amount: with rows of 100 and 250, the
			// second row holds 350.
			s.setAmount(amount);
			s.setDatatype("1");//数据类型
			// generateCustseq is called once per row, so each row gets its own sequence with _X
			// appended.
			s.setCustseq(FinanceIdGenerator.generateCustseq()+"_X");//业务编号，增加 _X 后缀
			//币种转换
			String cPrmCur=FinanceIdGenerator.getCurCdeMapping(policyObj.getPlyBase().getCPrmCur());
			s.setCurrencycode(cPrmCur);//币种
			s.setFarmflag("91");//是否为农险对公代理
			//判断是不是代理
			if("2".equals(map.get("CAGRIMRK"))){
				//是代理
				s.setFarmflag("92");//是否为农险对公代理
			}
			// Only the row at the last index is kept, so the result holds one entry with the full
			// total and the last row's installment fields; an empty input gives an empty list.
			if(i==list.size()-1){
				arrayList.add(s);
			}
		}
		return arrayList;
	}
	
	public PolicyDbService getDbservice() {
		return dbservice;
	}

	public void setDbservice(PolicyDbService dbservice) {
		this.dbservice = dbservice;
	}
}
