/*
 * Builds the premium record for the finance interface from a policy already stored in the
 * database, then writes it as one main record plus sub records, followed by fee data. insertPrm is
 * the entry point and sets isPaySeeMoney first; getFinPolicyData and getSubPolicyList both read
 * that flag, so calling them on their own uses its false default. Two HQL queries are built from
 * the policy number, and their rows are read as maps and copied into FinPolicy and SubPolicyList
 * objects. The key returned for the main record links the sub records and must be present before
 * the fee step runs.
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

/**
 * 保费信息
 * 
 */
public class Config_POLICY_PRM {
	private Logger logger = Logger.getLogger(getClass());
	private PolicyDbService dbservice;
	private PolicyMainObject policyObj;
	private PaymentUtils util;
	/**
	 * Set only by insertPrm. It selects the fee flag and the source of the customer account data.
	 */
	boolean isPaySeeMoney = false;

	public Config_POLICY_PRM(PolicyMainObject policyObj) {
		this.policyObj = policyObj;
		// The database service comes from the Spring context; setDbservice can replace it
		// afterwards.
		dbservice = (PolicyDbService) SpringUtils.getSpringBean("policyDbService");
		util = new PaymentUtils();
	}

	public void insertPrm() throws Exception {
		PolicyApplication plyApp = dbservice.getPolicyAppDao().getPlyAppByAppNo(policyObj.getPlyBase().getCAppNo());
		IPayseemoneyProxy payseemoneyProxy = (IPayseemoneyProxy) SpringUtils.getSpringBean("payseemoneyProxy");
		// The proxy result is not final: isManualApp receives it and returns the value that is
		// kept.
		this.isPaySeeMoney = payseemoneyProxy.isPayseemoney(plyApp);
		this.isPaySeeMoney = util.isManualApp(plyApp, this.isPaySeeMoney);
		String mainSql = this.assemblyMainData();
		String subSql = this.assemblySubData();
		List mainList = dbservice.find(mainSql);
		// The sub rows are converted before the main record is written, so the account lookups and
		// custseq generation have already run if the key then comes back empty.
		List subList = this.getSubPolicyList(dbservice.find(subSql));
		// Only the first main row is used, and setMainPolicy returns the key that links the sub
		// records.
		String pk = dbservice.setMainPolicy(this.getFinPolicyData(mainList));
		// With an empty or null key, no sub records or fee data are written and the exception is
		// thrown instead.
		if (!"".equals(pk) && pk != null) {
			dbservice.setSubPolicy(subList, pk);
			Config_FEE feeObj = new Config_FEE(policyObj.getCPlyNo(), "Y0", policyObj.getPlyBase());
			feeObj.insertFee();
		} else {
			throw new Exception("收付接口MM_POLICY_TI收付表的主键ID值为空！请联系收付接口维护人员。");
		}
	}

	/** 组装ti主表数据 */
	public String assemblyMainData() {
		StringBuffer hql = new StringBuffer();
		hql.append("SELECT new map(");
		hql.append("a.CDptCde as subcompany,");
		hql.append("a.CPlyNo as policyno,");
		hql.append("a.TInsrncBgnTm as startdate,");
		hql.append("a.TInsrncEndTm as enddate,");
		hql.append("a.TIssueTm as signdate,");
		hql.append("a.TOprTm as inputdate,");
		// The insured columns are selected only when the group mark is "0", the same case in which
		// the FROM clause below joins PlyInsuredVO. For any other mark, the map has no insuredcode
		// or insurednamecn entries.
		if ("0".equals(policyObj.getGrpMrk())) {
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
		hql.append("a.CUdrCde as underwritercode,");
		// insuranceterm is filled from the same begin time as startdate.
		hql.append("a.TInsrncBgnTm as insuranceterm");	
		hql.append(")").append(" ");
		hql.append("From").append(" ");
		if("0".equals(policyObj.getGrpMrk())){
			hql.append("PlyBaseVO a,PlyInsuredVO b,PrdProdVO c,PlyApplicantVO p").append(" ");
			hql.append("where").append(" ");
			hql.append("a.CAppNo = b.CAppNo and a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo").append(" and ");
			// The policy number is placed directly inside a quoted literal in the query text.
			hql.append("a.CPlyNo = '").append(policyObj.getCPlyNo()).append("'");
		}else{
			hql.append("PlyBaseVO a,PrdProdVO c ,PlyApplicantVO p ").append(" ");
			hql.append("where").append(" ");
			hql.append("a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo").append(" and ");
			hql.append("a.CPlyNo = '").append(policyObj.getCPlyNo()).append("'");
		}
		logger.info("【收付系统】获取主表数据语句:" + hql);
		return hql.toString();
	}

	/** 组装ti子表数据 */
	public String assemblySubData() {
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
		hql.append("b.TPayBgnTm as plandate,");
		hql.append("b.NTms as installmentstimes,");
		hql.append("a.CAgriMrk as CAGRIMRK");
		hql.append(")").append(" ");
		hql.append("From").append(" ");
		// Each payment plan row of the policy becomes one result map.
		hql.append("PlyBaseVO a,PlyPayVO b").append(" ");
		hql.append("where").append(" ");
		hql.append("a.CAppNo = b.CAppNo").append(" and ");
		// Plan rows whose premium change is zero are excluded.
		hql.append("a.CPlyNo = '").append(policyObj.getCPlyNo()).append("' and b.NPrmVar<>0.00");
		logger.info("【收付系统】获取子表数据语句:" + hql);
		return hql.toString();
	}

	/** 取收付系统保费信息表 */
	public FinPolicy getFinPolicyData(List<Map> list) throws Exception {
		FinPolicy finPolicy = new FinPolicy();
		// Only the first map is read. An empty list makes get(0) throw IndexOutOfBoundsException.
		Map map = list.get(0);
		// setVOFromMap fills the fields from the query's aliased columns, and the fixed values
		// below then override or add to them.
		finPolicy = (FinPolicy) util.setVOFromMap(map, finPolicy);
		// 获取数据库逻辑分销渠道和格式化后的销售渠道
		String cChaSubCde = dbservice.getFinanceChaSub(policyObj.getPlyBase().getCChaSubtype());
		finPolicy.setBusinesschannel(cChaSubCde);
		// 批文号/批单号，固定值：无
		finPolicy.setEndorseno("无");
		// 数据源，固定值：TalnoLin_UW_FC
		finPolicy.setDatasource("TalnoLin_UW_FC");
		// 证明凭证类型,固定值 1
		finPolicy.setCertitype("1");
		// 序号,固定值 1
		finPolicy.setSerialno("1");
		finPolicy.setRisktype("PT");
		
		GrtRightService grtRightService = (GrtRightService) SpringUtils.getSpringBean("grtRightService");	
		List<OrgDptVO> lists = grtRightService.getSubsidiary(finPolicy.getSubcompany());
		// Each non-empty subsidiary code overwrites the previous one, so the last one wins. If
		// there are none, subcompany keeps the department code from the query.
		for(OrgDptVO orgDptVO :lists){
			if(orgDptVO != null && orgDptVO.getCDptCde() != null && !"".equals(orgDptVO.getCDptCde())){
				finPolicy.setSubcompany(orgDptVO.getCDptCde());
			}
		}
		
		// 是否分期缴费
		if (!"0".equals(map.get("CINSTMRK").toString())) {
			finPolicy.setHasplan("1");
		} else {
			finPolicy.setHasplan("0");
		}
		// 是否是手续费收取，手续费收取标志
		if (!isPaySeeMoney) {
			finPolicy.setFeeflag("0");
		} else {
			finPolicy.setFeeflag("1");
		}
		// 是否为捐赠事件
		finPolicy.setDonateflag("0");
		// 是否共保
		if (!"0".equals(policyObj.getPlyBase().getCCiMrk())) {
			finPolicy.setIscoinsurance("2");
		} else {
			finPolicy.setIscoinsurance("0");
		}
		// 被保险人数
		finPolicy.setInsurencecount(Long.parseLong("1"));

		return finPolicy;
	}

	/** 取收付系统保费信息表子表 */
	public List<SubPolicyList> getSubPolicyList(List<Map> list) throws Exception {
		List<SubPolicyList> arrayList = new ArrayList<SubPolicyList>();
		List acctinfoList = null;
		PayConfirmInfoVO payConfirmInfoVO = null;
		// 查询银行账户信息
		if (this.isPaySeeMoney) {
			// In the pay-see-money case, the account data is looked up by application number and
			// its first entry is cast to PayConfirmInfoVO; an empty result would throw here.
			// Otherwise it is looked up by policy number and each entry is read as a map.
			acctinfoList = dbservice.getAcctinPaymentObj(policyObj.getCAppNo());
			payConfirmInfoVO = (PayConfirmInfoVO) acctinfoList.get(0);
		} else {
			acctinfoList = dbservice.getAcctinfoObj(policyObj.getCPlyNo());
		}
		GrtRightService grtRightService = (GrtRightService) SpringUtils.getSpringBean("grtRightService");
		
		for (int i = 0; i < list.size(); i++) {
			SubPolicyList s = new SubPolicyList();
			Map map = list.get(i);
			s = (SubPolicyList) util.setVOFromMap(map, s);
			// The amount is parsed from the string form of the column, replacing whatever the map
			// copy set.
			s.setAmount(Double.parseDouble(map.get("amount").toString()));
			
			List<OrgDptVO> lists = grtRightService.getSubsidiary(s.getSubcompany());
			for(OrgDptVO orgDptVO :lists){
				if(orgDptVO != null && orgDptVO.getCDptCde() != null && !"".equals(orgDptVO.getCDptCde())){
					s.setSubcompany(orgDptVO.getCDptCde());
				}
			}
			
			// 非分期交费
			if ("0".equals(map.get("CINSTMRK").toString())) {
				s.setInstallmentstimes(0);
			}
			// 客户银行信息
			if (acctinfoList != null && acctinfoList.size() > 0) {
				if (this.isPaySeeMoney) {
					if (payConfirmInfoVO != null) {
						// 查询客户账户信息
						if ("1".equals(payConfirmInfoVO.getCPayTyp())) {
							s.setCustaccountno(payConfirmInfoVO.getCCardNo());
							// 客户交款标识号
							s.setInpaymentno(payConfirmInfoVO.getCBatchNo());
						} else if ("2".equals(payConfirmInfoVO.getCPayTyp())) {
							s.setCustaccountno(payConfirmInfoVO.getCChqueNo());
							s.setInpaymentno(payConfirmInfoVO.getCChqueNo());
						} else if (!"1".equals(payConfirmInfoVO.getCPayTyp())
								&& !"2".equals(payConfirmInfoVO.getCPayTyp())) {
							s.setCustaccountno(payConfirmInfoVO.getCCardNo());
							s.setInpaymentno(payConfirmInfoVO.getCBatchNo());
						}
						// 开户行名称以及客户银行编号设置
						if (payConfirmInfoVO.getCBankcode() != null && !"".equals(payConfirmInfoVO.getCBankcode())) {
							String subBankName = util.getSubBanknameByBankcode(payConfirmInfoVO.getCBankcode());
							s.setBankname(subBankName);
						} else {
							String bankName = util.getBanknameByBankcode(payConfirmInfoVO.getCBankCde());
							s.setBankname(bankName);
						}
						// 客户银行编号
						s.setCustbankno(payConfirmInfoVO.getCBankCde());
					}
				} else {
					// Only the first account row is used, and it feeds every sub record.
					Map m = (Map) acctinfoList.get(0);
					if (m.get("CBankname") != null) {
						s.setBankname(m.get("CBankname").toString());
					}
					if (m.get("CAcctNo") != null) {
						s.setCustaccountno(m.get("CAcctNo").toString());
					}
					if (m.get("CBankCde") != null) {
						s.setCustbankno(m.get("CBankCde").toString());
					}
				}
			}
			// 数据类型：1-保费相关数据
			s.setDatatype("1");
			// 收付唯一标识
			s.setCustseq(FinanceIdGenerator.generateCustseq() + "_X");
			// 币别代码
			String cPrmCur = FinanceIdGenerator.getCurCdeMapping(policyObj.getPlyBase().getCPrmCur());
			// The premium currency code is passed through FinanceIdGenerator's mapping.
			s.setCurrencycode(cPrmCur);
			// 农险标志：91-非农险，92-农险
			s.setFarmflag("91");
			// The raw map value is compared without toString, so only a String "2" marks the row
			// as agricultural.
			if ("2".equals(map.get("CAGRIMRK"))) {
				s.setFarmflag("92");
			}
			// 只保留最后一条记录
			if (i == list.size() - 1) {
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
