/*
 * Builds the payment rows for a general endorsement. getEndorseMainRpmObj stores the endorsement
 * and collaborators, decides the single or double entry flag, and builds two HQL queries from the
 * endorsement number. It runs them, turns the first main result into a FinPolicy with fixed
 * defaults, inserts it, and inserts the mapped sub rows under the returned key. It then hands fee
 * rows to Config_FEE. The other public methods read endObj, dbservice, util and isPaySeeMoney, so
 * they only work after getEndorseMainRpmObj has set them.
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
import com.talnolin.pcis.policy.payment.vo.FinPolicy;
import com.talnolin.pcis.policy.payment.vo.SubPolicyList;
import com.talnolin.pcis.policy.payment.vo.db.PolicyDbService;
import com.talnolin.pcis.policy.proxy.ref.payseemoney.IPayseemoneyProxy;
import com.talnolin.pcis.sys.right.service.GrtRightService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**批改收退收付费成分
 * 
 * 查询批单主子表数据，然后插入中间表相应的主子表数据
 *
 */

public class Config_ENDORSEMENT_PRM {
	
	//声明属性
	private Logger logger = Logger.getLogger(getClass());
	private PolicyDbService dbservice;
	private PolicyMainObject endObj;
	private PaymentUtils util;
	/**
	 * isPayseemoney 单双录支付标示
	 */
	boolean isPaySeeMoney = false;
	
/**2.批改收退收付信息
 * @param endObj
 * @throws Exception
 */
public void getEndorseMainRpmObj(PolicyMainObject endObj)throws Exception{
		
		// Stored first, because both query builders and both mapping methods read it.
		this.endObj = endObj;
		//dao操作类的实例化获取
		this.dbservice = (PolicyDbService)SpringUtils.getSpringBean("policyDbService");
		this.util = new PaymentUtils();
		
		//单双录判断
		PolicyApplication plyApp = dbservice.getPolicyAppDao().getPlyAppByAppNo(endObj.getPlyBase().getCAppNo());
		IPayseemoneyProxy payseemoneyProxy = (IPayseemoneyProxy)SpringUtils.getSpringBean("payseemoneyProxy");
		// Decided before any mapping runs, because getFinPolicyData and getSubPolicyList branch on
		// it.
		isPaySeeMoney = payseemoneyProxy.isPayseemoney(plyApp);
		
		//1.组装主子表查询语句
		String mmMainSql = assemblyMainData();
		String mmSubSql = assemblySubData();
		
		//2.底层执行sql语句查询主子表
		List mmMainList =dbservice.find(mmMainSql);
		List mmSubList = dbservice.find(mmSubSql);
		
		//3.封装数据并写入中间表
		//获取主子表封装数据信息
		FinPolicy finPolicy = this.getFinPolicyData(mmMainList);
		//完成插入主表
		String mmMainKey = dbservice.setMainPolicy(finPolicy);
		
		//获取子表封装数据信息
		List subPolicyList = this.getSubPolicyList(mmSubList);
		
		//完成插入子表
		dbservice.setSubPolicy(subPolicyList, mmMainKey);
		
		/**---------------------- 费用 ----------------------------*/
		Config_FEE feeObj = new Config_FEE(endObj.getCPlyNo(),endObj.getCEdrNo(),"Y0",endObj.getPlyBase());
		// Fee rows are written last, from the policy number, the endorsement number, the literal
		// "Y0" and the base record.
		feeObj.insertEdrNoFee();
		
	}


/**01. 装配主表查询sql
 * @return
 */
public String assemblyMainData(){
	StringBuffer hql = new StringBuffer();
	// "new map(...)" returns each row as a Map keyed by the aliases below, and setVOFromMap fills
	// the VO properties from those keys.
	hql.append("SELECT new map(");
	
	
	hql.append("a.CDptCde as subcompany,");
	hql.append("a.CPlyNo as policyno,");
	hql.append("a.CEdrNo as endorseno,");
	hql.append("a.TEdrBgnTm as startdate,");
	hql.append("a.TEdrEndTm as enddate,");
	hql.append("a.TIssueTm as signdate,");
	hql.append("a.TEdrAppTm as inputdate,");
	// The insured columns exist only when GrpMrk is "0". The FROM clause further down adds alias b
	// only in that same case, so the two checks must stay alike.
	if("0".equals(endObj.getGrpMrk())){
		hql.append("b.CInsuredCde as insuredcode,");
		hql.append("b.CInsuredNme as insurednamecn,");
	}
	
	//投保人信息 
	hql.append("p.CAppCde as applicantcode,");
	hql.append("p.CAppNme as applicantnamecn,");
	
	hql.append("a.CSlsId as transactorcode,");
	hql.append("a.CProdNo as classescode,");
	hql.append("c.CKindNo as classeskind,");
	
	hql.append("a.COpenCoverNo as totalprotocoltno,");
	hql.append("a.CInstMrk as CINSTMRK,");
	hql.append("a.CUdrCde as underwritercode,");
	//起保时间
	hql.append("a.TInsrncBgnTm as insuranceterm");
	hql.append(")").append(" ");
	hql.append("From").append(" ");
	
	//团单和个单分开处理
	if("0".equals(endObj.getGrpMrk())){
		//个险
		hql.append("PlyBaseVO a,PlyInsuredVO b,PrdProdVO c ,PlyApplicantVO p").append(" ");
		hql.append("where").append(" ");
		hql.append("a.CAppNo = b.CAppNo and a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo").append(" and "); 
		// The endorsement number is embedded as a literal with single quotes doubled.
		// String.valueOf turns a null number into the text "null".
		hql.append("a.CEdrNo = '" + String.valueOf(endObj.getCEdrNo()).replace("'", "''") + "'");
	}else{
		//团险
		hql.append("PlyBaseVO a,PrdProdVO c,PlyApplicantVO p ").append(" ");
		hql.append("where").append(" ");
		hql.append("a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo").append(" and ");
		hql.append("a.CEdrNo = '" + String.valueOf(endObj.getCEdrNo()).replace("'", "''") + "'");
	}
	
	logger.info("【收付系统】获取一般批改(非共保、非分期)业务场景主表查询SQL语句:" + hql);
	return hql.toString();
}

/**02.装配子表查询SQL
 * @return
 */
	public String assemblySubData(){
		StringBuffer hql = new StringBuffer();
		hql.append("SELECT new map(");
		
		hql.append("a.CDptCde as subcompany,");
		hql.append("a.CPlyNo as policyno,");
		hql.append("a.CEdrNo as endorseno,");
		hql.append("b.NPrmVar as amount,");
		hql.append("b.CPayorCde as customercode,");
		hql.append("b.CPayorNme as customername,");
		hql.append("a.CDptCde as departmentcode,");
		hql.append("a.CBrkrCde as agentcode,");
		hql.append("b.TPayBgnTm as plandate,");
		hql.append("a.CAgriMrk as CAGRIMRK");
		hql.append(")").append(" ");
		hql.append("From").append(" ");
		hql.append("PlyBaseVO a,PlyPayVO b").append(" ");
		hql.append("where").append(" ");
		hql.append("a.CAppNo = b.CAppNo").append(" and ");
		// Payment rows whose NPrmVar is zero are excluded, so each returned sub row carries a
		// nonzero amount.
		hql.append("a.CEdrNo = '" + String.valueOf(endObj.getCEdrNo()).replace("'", "''") + "' and b.NPrmVar<>0.00");
		logger.info("【收付系统】获取一般批改(非共保、非分期)业务场景子表数据语句:" + hql);
		return hql.toString();
	}

	
/**03.装配master_data源数据组织vo对象
 * @param list
 * @return
 */
public FinPolicy getFinPolicyData(List<Map> list) throws Exception{
	FinPolicy finPolicy = new FinPolicy();
	
	//list是一个集合，集合内存放的是单条map,获取第一个,即主表
	Map map = list.get(0);
	
	finPolicy = (FinPolicy)util.setVOFromMap(map, finPolicy);//主表信息
	
	//业务场景
	finPolicy.setDatasource("TalnoLin_UW_FC"); 
	
	
	//渠道
	String cChaSubCde = dbservice.getFinanceChaSub(endObj.getPlyBase().getCChaSubtype());
	finPolicy.setBusinesschannel(cChaSubCde);
	
	//证件类型 默认1
	finPolicy.setCertitype("1");
	
	//保单序号 默认为1
	finPolicy.setSerialno("1");
	//险种分类
	finPolicy.setRisktype("PT");
	
	//是否分期
	finPolicy.setHasplan("0");
	
	//公司代码转换
	GrtRightService grtRightService = (GrtRightService)SpringUtils.getSpringBean("grtRightService");
	// The loop overwrites the code on each valid entry, so the last entry with a non-empty code
	// wins. Example: entries [null, "A", ""] give "A". With no valid entry the queried code stays.
	List<OrgDptVO> lists = grtRightService.getSubsidiary(finPolicy.getSubcompany());
	//遍历
	for(OrgDptVO orgDptVO :lists)
	{
		if(orgDptVO == null || orgDptVO.getCDptCde() == null || "".equals(orgDptVO.getCDptCde()))
			continue;
		finPolicy.setSubcompany(orgDptVO.getCDptCde());
	}
	
	//手续费标识
	if(!isPaySeeMoney)
	{
		// The fee flag is "0" for ordinary payment and "1" when isPaySeeMoney is set.
		finPolicy.setFeeflag("0");
	}
	else
	{
		finPolicy.setFeeflag("1");
	}
	finPolicy.setDonateflag("0");
	
	//是否共保
	if(!"0".equals(endObj.getPlyBase().getCCiMrk()))
		finPolicy.setIscoinsurance("2");
	else
		finPolicy.setIscoinsurance("0");
	//保单份数
	finPolicy.setInsurencecount(Long.parseLong("1"));
	return finPolicy;
}

/**
 * 04.组装从表
 */
public List<SubPolicyList> getSubPolicyList(List<Map> list) throws Exception{
	//定义
	
	List<SubPolicyList> arrayList = new ArrayList<SubPolicyList>();
	List acctinfoList = null;
	PayConfirmInfoVO payConfirmInfoVO = null;
	//单双录
	if(isPaySeeMoney)
	{
		//获取ACCT_IN_PAYMENT_EDR数据
		acctinfoList = dbservice.getAcctinPaymentEdrObj(endObj.getCAppNo());
		// On this path only the first record is used, the same one for every sub row; with none
		// the account fields stay empty.
		payConfirmInfoVO = acctinfoList.isEmpty() ? null : (PayConfirmInfoVO)acctinfoList.get(0);
	}
	else
	{
		// This path looks up account data by policy number, while the other path uses the
		// application number.
		acctinfoList = dbservice.getAcctinfoObj(endObj.getCPlyNo());
	}
	GrtRightService grtRightService = (GrtRightService)SpringUtils.getSpringBean("grtRightService");
    
	for (int i=0;i<list.size();i++) {
		SubPolicyList s = new SubPolicyList();
		Map map = list.get(i);//单条
		System.out.println(map);
		s = (SubPolicyList)util.setVOFromMap(map, s);
		
		// The amount is parsed again from its text form; a missing "amount" key throws a
		// NullPointerException.
		s.setAmount(Double.parseDouble(map.get("amount").toString()));
		s.setInstallmentstimes(0);//默认期次
		
		//机构代码转换
		List<OrgDptVO> lists = grtRightService.getSubsidiary(s.getSubcompany());
		//遍历
		for(OrgDptVO orgDptVO :lists)
		{
			if(orgDptVO == null || orgDptVO.getCDptCde() == null || "".equals(orgDptVO.getCDptCde()))
				continue;
			s.setSubcompany(orgDptVO.getCDptCde());
		}
		
		/*************************************卡号*********************************************************************/
		if((acctinfoList != null) && (acctinfoList.size() >0)){
			if(isPaySeeMoney )
			{
				if(payConfirmInfoVO != null)
				{
					//银行名称和卡号
					if("1".equals(payConfirmInfoVO.getCPayTyp()))
					{
						//取卡号和批次号
						s.setCustaccountno(payConfirmInfoVO.getCCardNo());
						s.setInpaymentno(payConfirmInfoVO.getCBatchNo());
					}
					else if("2".equals(payConfirmInfoVO.getCPayTyp()))
					{
						//取支票号码
						s.setCustaccountno(payConfirmInfoVO.getCChqueNo());
						s.setInpaymentno(payConfirmInfoVO.getCChqueNo());
					}
					else if(!"1".equals(payConfirmInfoVO.getCPayTyp()) && !"2".equals(payConfirmInfoVO.getCPayTyp()))
					{
						//其他情况，取卡号和批次号
						s.setCustaccountno(payConfirmInfoVO.getCCardNo());
						s.setInpaymentno(payConfirmInfoVO.getCBatchNo());
					}
					
					// With a bank code the branch name is looked up by CBankcode. Otherwise the
					// bank name is looked up by the bank code CBankCde.
					if(payConfirmInfoVO.getCBankcode() != null && !"".equals(payConfirmInfoVO.getCBankcode()))
					{
						//获取开户支行
						s.setBankname(util.getSubBanknameByBankcode(payConfirmInfoVO.getCBankcode()));
					}
					else
					{
						//获取开户银行
						s.setBankname(util.getBanknameByBankcode(payConfirmInfoVO.getCBankCde()));
					}
					//客户银行代码
					s.setCustbankno(payConfirmInfoVO.getCBankCde());
				}
				
			}
			else
			{
				// Only the first account map is used. Each of CBankname, CAcctNo and CBankCde is
				// copied only when present.
				Map m = (Map)acctinfoList.get(0);
				if(m.get("CBankname") != null)
					s.setBankname(m.get("CBankname").toString());
				if(m.get("CAcctNo") != null)
					s.setCustaccountno(m.get("CAcctNo").toString());
				if(m.get("CBankCde") != null)
					s.setCustbankno(m.get("CBankCde").toString());
			}	
		}
		
		s.setDatatype("1");
		// The sequence number comes from generateCustseq with "_X" appended.
		s.setCustseq(FinanceIdGenerator.generateCustseq()+"_X");
		//币种
		String cPrmCur=FinanceIdGenerator.getCurCdeMapping(endObj.getPlyBase().getCPrmCur());
		s.setCurrencycode(cPrmCur);
		// "91" is the default and is replaced by "92" when CAGRIMRK is "2".
		s.setFarmflag("91");
		if("2".equals(map.get("CAGRIMRK")))
			s.setFarmflag("92");
		
		//只保留最后一条
		if(i == list.size()-1)
		{
			arrayList.add(s);
		}
	}
	return arrayList;
}
}
