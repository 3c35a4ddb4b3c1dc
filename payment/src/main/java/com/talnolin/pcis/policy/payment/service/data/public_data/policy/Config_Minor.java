/*
 * Turns a coinsured policy into finance records for this company's own coinsurance share.
 * insertMinorCi drives everything. It reads the policy's coinsurer rows and decides whether the
 * policy is paid before issue (isPaySeeMoney). It then runs the two HQL queries built here, maps
 * their first rows into a FinPolicy and SubPolicyList entries, and stores them linked by the main
 * key. After that it writes fee rows and, when payment succeeded, a stage row. isPaySeeMoney is a
 * field shared between steps, so it must be set before getFinPolicyData and getSubPolicyList run.
 */
package com.talnolin.pcis.policy.payment.service.data.public_data.policy;

import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.org.vo.OrgDptVO;
import com.talnolin.pcis.policy.app.payseemoney.vo.PayConfirmInfoVO;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;
import com.talnolin.pcis.policy.payment.resources.PaymentProjectResources;
import com.talnolin.pcis.policy.payment.service.FinanceIdGenerator;
import com.talnolin.pcis.policy.payment.service.PaymentUtils;
import com.talnolin.pcis.policy.payment.vo.FinPolicy;
import com.talnolin.pcis.policy.payment.vo.SubPolicyList;
import com.talnolin.pcis.policy.payment.vo.db.PolicyDbService;
import com.talnolin.pcis.policy.proxy.ref.payseemoney.IPayseemoneyProxy;
import com.talnolin.pcis.policy.vo.PlyBaseVO;
import com.talnolin.pcis.policy.vo.PlyCiVO;
import com.talnolin.pcis.sys.right.service.GrtRightService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * CO保单
 * <p>Title: Config_Minor</p>
 */
public class Config_Minor {
	
	private Logger logger = Logger.getLogger(getClass());
	
	private PolicyDbService dbservice; //数据库查询访问服务
	 
	private PaymentUtils util;
	
	private PlyBaseVO plyBase;
	
	//判断是否是见费出单
	boolean isPaySeeMoney = false;
	//判断财务是否收费成功
	boolean isPay = false;
	
	/**
	 * plyNo is not used. flags becomes isPay, which later decides whether a stage row is written.
	 */
	public Config_Minor(String plyNo,PlyBaseVO plyBase, boolean flags){
		util = new PaymentUtils();
		dbservice = (PolicyDbService) SpringUtils.getSpringBean("policyDbService");
		this.plyBase = plyBase;
		isPay = flags;
	}
	
	public void insertMinorCi() throws Exception{
		// Each row is one coinsurer on the policy, this company included.
		List<PlyCiVO> list = dbservice.getCiDataByPlyNo(plyBase.getCPlyNo());
		String pk = "";
		String feePk = "";
		
		Config_FEE configFee = new Config_FEE(plyBase.getCPlyNo(),true,plyBase);	//fee接口对象
		
		List ciName = null;
		// If several rows carry CChiefMrk "1", the last one wins; ciName stays null when none
		// does.
		for(int i=0;i<list.size();i++){
			PlyCiVO ciVo = list.get(i);
			if("1".equals(ciVo.getCChiefMrk())){
				ciName = dbservice.getCiNameObj(ciVo.getCCoinsurerCde());//主共保人
			}
		}
		
		//插入主表数据
		for(int i=0;i<list.size();i++){
			PlyCiVO vo = list.get(i);
			// Only the row whose coinsurer code is this company's own code is processed; the full
			// insert sequence runs once per matching row.
			if(PaymentProjectResources.Self_CCoinsurerCde.equals(vo.getCCoinsurerCde())){
				
				
				PolicyApplication plyApp = dbservice.getPolicyAppDao().getPlyAppByAppNo(plyBase.getCAppNo());
				IPayseemoneyProxy payseemoneyProxy = (IPayseemoneyProxy)SpringUtils.getSpringBean("payseemoneyProxy");
				// Set here, before the queries and mapping below, because getFinPolicyData reads
				// it for feeflag and getSubPolicyList reads it to pick the account source.
				isPaySeeMoney = payseemoneyProxy.isPayseemoney(plyApp);
				//非见费出单有可能为手工录入单据
				isPaySeeMoney = util.isManualApp(plyApp, isPaySeeMoney);
				
				
				String mainSql = this.assemblyMainData();
				String subSql = this.assemblySubData();
				
				List mainList = dbservice.find(mainSql);
				// The key returned for the main record is what the sub records are attached to in
				// the next call.
				pk = dbservice.setMainPolicy(getFinPolicyData(mainList,vo));
				
				List subList = this.getSubPolicyList(dbservice.find(subSql),vo,true,list);
				dbservice.setSubPolicy(subList, pk);
				
				// Fee type "01" is written first. When it returns an empty key, the "02" call's
				// key is kept instead; otherwise "02" is written under the key from "01".
				feePk = configFee.insertSubFee(feePk, "01",vo,"1",ciName,"");

				if(plyBase.getCEdrNo()==null){
					if("".equals(feePk))
						feePk = configFee.insertSubFee(feePk, "02",vo,"1",ciName,"");
					else
						configFee.insertSubFee(feePk, "02",vo,"1",ciName,"");
				}
				// The stage row needs both a successful payment (isPay) and a policy without an
				// endorsement number.
				if(isPay && plyBase.getCEdrNo()==null){
					Config_STAGE stage = new Config_STAGE(pk,plyBase.getCPlyNo(),null,plyBase,PaymentProjectResources.Self_CCoinsurerCde);
					stage.insertMainSTAGE();
				}
				
			}
		}
	}
	
	public String assemblyMainData(){
		StringBuffer hql = new StringBuffer();
		hql.append("SELECT new map(");
		hql.append("a.CDptCde as subcompany,");
		hql.append("a.CPlyNo as policyno,");
		hql.append("a.TInsrncBgnTm as startdate,");
		hql.append("a.TInsrncEndTm as enddate,");
		hql.append("a.TIssueTm as signdate,");
		hql.append("a.TOprTm as inputdate,");
		// CGrpMrk "0" adds the insured columns here and the insured table and join below. The
		// three checks must stay in step, or the query would name alias b without declaring it.
		if("0".equals(plyBase.getCGrpMrk())){
			hql.append("b.CInsuredCde as insuredcode,");
			hql.append("b.CInsuredNme as insurednamecn,");
		}
		hql.append("p.CAppCde as applicantcode,");
		hql.append("p.CAppNme as applicantnamecn,");
		hql.append("a.CSlsId as transactorcode,");
		hql.append("a.CProdNo as classescode,");
		hql.append("c.CKindNo as classeskind,");
		hql.append("a.COpenCoverNo as totalprotocoltno,");
		hql.append("a.CInstMrk as CINSTMRK,");
		hql.append("a.CCiMrk as iscoinsurance,");
		hql.append("a.CUdrCde as underwritercode,");
		hql.append("a.TInsrncBgnTm as insuranceterm");
		hql.append(")").append(" " );
		hql.append("From").append(" " );
		if("0".equals(plyBase.getCGrpMrk())){
			hql.append("PlyBaseVO a,PlyInsuredVO b,PrdProdVO c ,PlyApplicantVO p").append(" " );
		}else{
			hql.append("PlyBaseVO a,PrdProdVO c ,PlyApplicantVO p").append(" " );
		}
		hql.append("where").append(" " );
		if("0".equals(plyBase.getCGrpMrk())){
			hql.append("a.CAppNo = b.CAppNo and a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo").append(" and " );
		}else{
			hql.append(" a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo").append(" and " );
		}
		// The policy number is placed directly into the HQL text, so its quotes are doubled first.
		hql.append("a.CPlyNo = '"+quoteLiteral(plyBase.getCPlyNo())+"'" );
		logger.info("【收付系统】获取主表数据语句:"+hql);
		return hql.toString();
	}
	
	public String assemblySubData(){
		StringBuffer hql = new StringBuffer();
		hql.append("SELECT new map(");
		hql.append("a.CDptCde as subcompany,");
		hql.append("a.CPlyNo as policyno,");
		hql.append("a.CInstMrk as CINSTMRK,");
		hql.append("b.NPrmVar as amount,");
		hql.append("b.CPayorCde as customercode,");
		hql.append("b.CPayorNme as customername,");
		hql.append("a.CDptCde as departmentcode,");
		hql.append("a.CBrkrCde as agentcode,");
		hql.append("b.CRecptNo as custseq,");
		hql.append("b.TPayBgnTm as plandate,");
		hql.append("b.NTms as installmentstimes,");
		hql.append("a.CAgriMrk as CAGRIMRK");
		hql.append(")").append(" " );
		hql.append("From").append(" " );
		hql.append("PlyBaseVO a,PlyPayVO b").append(" " );
		hql.append("where").append(" " );
		hql.append("a.CAppNo = b.CAppNo").append(" and " );
		hql.append("a.CPlyNo = '"+quoteLiteral(plyBase.getCPlyNo())+"'" );
		logger.info("【收付系统】获取子表数据语句:"+hql);
		return hql.toString();
	}
	
	/**
	 * Doubles each single quote so the value stays inside one HQL string literal, e.g. O'Neil
	 * becomes O''Neil; null is returned unchanged.
	 */
	private static String quoteLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	public FinPolicy getFinPolicyData(List<Map> list,PlyCiVO vo) throws Exception{
		FinPolicy finPolicy = new FinPolicy();		
		// Only the first result row is used; an empty list throws IndexOutOfBoundsException.
		Map map = list.get(0);

		//设置主表数据
		finPolicy = (FinPolicy)util.setVOFromMap(map, finPolicy); 
		// Any non-null coinsurer row marks the record as coinsured ("2") and takes the master
		// protocol number from CResvTxt4.
		if(vo!=null){
			finPolicy.setIscoinsurance("2");
			finPolicy.setMasterprotocolno(plyBase.getCResvTxt4());
		}
		//业务渠道转换
		String cChaSubCde = this.dbservice.getFinanceChaSub(plyBase.getCChaSubtype());
		finPolicy.setBusinesschannel(cChaSubCde);
		finPolicy.setDatasource("TalnoLin_UW_FC");
		//其它字段
		finPolicy.setCertitype("1"); 			//证件类型
		finPolicy.setSerialno("1");				//分单号
		finPolicy.setRisktype("PT");			//险种标识符
		
		//验证“机构代码”是否在高管权限分公司以内，如在取高管分公司；如果不在则取业务、财务同司
		GrtRightService grtRightService = (GrtRightService) SpringUtils.getSpringBean("grtRightService"); 
		List<OrgDptVO> lists = grtRightService.getSubsidiary(finPolicy.getSubcompany());			
		// Each non-empty department code overwrites the last, so the final entry wins; an empty
		// list keeps the subcompany from the query.
		for(OrgDptVO orgDptVO : lists) {
			if(orgDptVO !=null)		{				
				if(orgDptVO.getCDptCde() !=null && !"".equals(orgDptVO.getCDptCde())){
					finPolicy.setSubcompany(orgDptVO.getCDptCde());					
				}
			}
		}	
		
		// Any CINSTMRK other than "0" marks the policy as having a payment plan; a null value
		// would throw NullPointerException at toString.
		if(!"0".equals(map.get("CINSTMRK").toString()))
			finPolicy.setHasplan("1");
		else
			finPolicy.setHasplan("0");
		// "1" for pay-before-issue policies, "0" for the rest.
		if(!isPaySeeMoney){
			finPolicy.setFeeflag("0");
		}else{
			finPolicy.setFeeflag("1");
		}
	
		finPolicy.setInsurencecount(Long.parseLong("1"));
		
		//是否捐赠
		finPolicy.setDonateflag("0");
		return finPolicy;
	}
	
	public List<SubPolicyList> getSubPolicyList(List<Map> list,PlyCiVO vo,boolean self,List ciList) throws Exception{
		List<SubPolicyList> arrayList = new ArrayList<SubPolicyList>();
		
		List acctinfoList = null;
		PayConfirmInfoVO payConfirmInfoVO = null;
		
		List ciName = null;
		// As in insertMinorCi, the chief coinsurer (CChiefMrk "1") gives masterno and mastername.
		for(int i=0;i<ciList.size();i++){
			PlyCiVO ciVo = (PlyCiVO) ciList.get(i);
			if("1".equals(ciVo.getCChiefMrk())){
				ciName = dbservice.getCiNameObj(ciVo.getCCoinsurerCde());
			}
		}
		
		// When self is false, nothing is added and an empty list is returned.
		if(self){	//收【保费】
			//是否为见费出单---取账户信息
			if(isPaySeeMoney){
				acctinfoList = dbservice.getAcctinPaymentObj(plyBase.getCAppNo());
				// Without a payment record the account fields stay empty.
				payConfirmInfoVO = acctinfoList.isEmpty() ? null : (PayConfirmInfoVO) acctinfoList.get(0);
			}else{
				acctinfoList = dbservice.getAcctinfoObj(plyBase.getCPlyNo());
			}
			SubPolicyList s = new SubPolicyList();	
			// Builds a single sub record from the first premium row, even when the query returns
			// several instalment rows.
			Map map = list.get(0);
			s = (SubPolicyList) util.setVOFromMap(map, s);
			//设置子表数据(收【保费】)
			s.setAmount(vo.getNCiPrm());
			s.setFarmflag("91");
			// Replaces the queried receipt number with a newly generated sequence plus the "_X"
			// suffix.
			s.setCustseq(FinanceIdGenerator.generateCustseq()+"_X");
			String cPrmCur = FinanceIdGenerator.getCurCdeMapping(plyBase.getCPrmCur());
			s.setCurrencycode(cPrmCur);
			//验证“机构代码”是否在高管权限分公司以内，如在取高管分公司；如果不在则取业务、财务同司
			GrtRightService grtRightService = (GrtRightService) SpringUtils.getSpringBean("grtRightService"); 
			List<OrgDptVO> lists = grtRightService.getSubsidiary(s.getSubcompany());
			for(OrgDptVO orgDptVO : lists) {
				if(orgDptVO !=null){
					if(orgDptVO.getCDptCde() !=null && !"".equals(orgDptVO.getCDptCde())){
						s.setSubcompany(orgDptVO.getCDptCde());
					}
				}
			}
			
			//表头对应“保费录入界面”频率
			if("0".equals(map.get("CINSTMRK").toString())){
				s.setInstallmentstimes(0);
			}
			
			//设置保费信息对应的表头共保标示	
			if(ciName !=null && ciName.size()>0){
				Map ciMap = (Map) ciName.get(0);
				s.setMasterno(ciMap.get("cCde").toString());
				s.setMastername(ciMap.get("cNme").toString());
			}
			//收付款人
			if(acctinfoList!=null && acctinfoList.size()>0){
				if(isPaySeeMoney){
					if(payConfirmInfoVO!=null){
						// Type "1" uses card number and batch number. Type "2" uses the cheque
						// number for both fields. Other types fall back to card and batch.
						if("1".equals(payConfirmInfoVO.getCPayTyp())){
							s.setCustaccountno(payConfirmInfoVO.getCCardNo());
							s.setInpaymentno(payConfirmInfoVO.getCBatchNo());
						}else if("2".equals(payConfirmInfoVO.getCPayTyp())){
							s.setCustaccountno(payConfirmInfoVO.getCChqueNo());
							s.setInpaymentno(payConfirmInfoVO.getCChqueNo());
						}else if("1".equals(payConfirmInfoVO.getCPayTyp()) || "2".equals(payConfirmInfoVO.getCPayTyp())){
						}else{
							s.setCustaccountno(payConfirmInfoVO.getCCardNo());
							s.setInpaymentno(payConfirmInfoVO.getCBatchNo());
						}
						// The branch name is looked up by CBankcode when one is present, otherwise
						// the bank name by the bank code CBankCde.
						if(payConfirmInfoVO.getCBankcode()!=null && !"".equals(payConfirmInfoVO.getCBankcode()) ){
							s.setBankname(util.getSubBanknameByBankcode(payConfirmInfoVO.getCBankcode()));
						}else{
							s.setBankname(util.getBanknameByBankcode(payConfirmInfoVO.getCBankCde()));
						}
							
						s.setCustbankno(payConfirmInfoVO.getCBankCde());
					}
				}else{
					// Only the first account row is read; any null value leaves that field unset.
					Map m = (Map) acctinfoList.get(0);
					if(m.get("CBankname")!=null){
						s.setBankname(m.get("CBankname").toString());
					}
					if(m.get("CAcctNo")!=null){
						s.setCustaccountno(m.get("CAcctNo").toString());
					}						
					if(m.get("CBankCde")!=null){
						s.setCustbankno(m.get("CBankCde").toString());
					}
				}
			}
			// Agricultural flag "2" turns the farm flag from the default "91" into "92"; the map
			// value must be the String "2" for equals to match.
			if("2".equals(map.get("CAGRIMRK"))){
				s.setFarmflag("92");
			}
			//数据类型 1：保单 2：批单
			s.setDatatype("1");
			arrayList.add(s);
		}
		return arrayList;
	}
	
	/**
	 * Lets the Spring-provided query service be read or replaced after construction.
	 */
	public PolicyDbService getDbservice() {
		return dbservice;
	}

	public void setDbservice(PolicyDbService dbservice) {
		this.dbservice = dbservice;
	}
}
