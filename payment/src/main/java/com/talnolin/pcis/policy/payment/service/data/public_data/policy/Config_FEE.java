/*
 * Builds finance-system fee records for a policy or an endorsement by composing HQL queries over
 * policy base, payer, fee, product and applicant data. It maps the first result row into a
 * FinPolicy header and a single-element SubPolicyList, then writes both through PolicyDbService.
 * The header must be written first, because the key setMainPolicy returns is what links the detail
 * rows in setSubPolicy. insertFee and insertEdrNoFee handle the plain case, while insertSubFee
 * rewrites amount and customer fields according to a data type and whether this side is the chief
 * insurer. All queries read the PlyBaseVO, fee type and coinsurance flag fixed at construction.
 */
package com.talnolin.pcis.policy.payment.service.data.public_data.policy;

import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.org.vo.OrgDptVO;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;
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

public class Config_FEE {

	private Logger logger = Logger.getLogger(this.getClass());
	
	/**
	 * Resolved from Spring in every constructor and replaceable through setDbservice; every query
	 * and write goes through it.
	 */
	private PolicyDbService dbservice;
	
	/**
	 * Fee type code that assemblySubData filters on. The first two constructors overwrite it; the
	 * third keeps "Y0".
	 */
	private String feeTyp = "Y0";
	
	/**
	 * When true, assemblyMainData adds co-insurance columns and the PlyCiVO join. Only the third
	 * constructor takes its value from an argument.
	 */
	private boolean coinsurance = false;
	    
	private PaymentUtils util;
	
	/**
	 * Supplies the endorsement number, policy number, group mark, business type, broker code and
	 * currency read by every query builder, so it must not be null.
	 */
	private PlyBaseVO plyBase;
	
	boolean isPaySeeMoney = false;
	
	/**
	 * 构造函数，按费用类型传送
	 * @param plyNo
	 * @throws Exception 
	 */
	public Config_FEE(String plyNo,String feeTyp,PlyBaseVO plyBase) throws Exception{
		this.feeTyp = feeTyp;
		this.coinsurance = coinsurance;
		dbservice =(PolicyDbService) SpringUtils.getSpringBean("policyDbService");
		util = new PaymentUtils();
		this.plyBase = plyBase;
		// The application is looked up by the application number of plyBase, not by the plyNo
		// argument.
		PolicyApplication plyApp = dbservice.getPolicyAppDao().getPlyAppByAppNo(plyBase.getCAppNo());
		
		IPayseemoneyProxy payseemoneyProxy = (IPayseemoneyProxy) SpringUtils.getSpringBean("payseemoneyProxy");
		isPaySeeMoney = payseemoneyProxy.isPayseemoney(plyApp);
		
		// isManualApp receives the application and the proxy's result and returns the final flag.
		isPaySeeMoney = util.isManualApp(plyApp, isPaySeeMoney);
	}
	
	/**
	 * 构造函数，带批单号
	 * @param plyNo
	 * @throws Exception 
	 */
	public Config_FEE(String plyNo,String CEdrNo,String feeTyp,PlyBaseVO plyBase) throws Exception{
		this.feeTyp = feeTyp;
		this.coinsurance = coinsurance;
		dbservice =(PolicyDbService) SpringUtils.getSpringBean("policyDbService");
		util = new PaymentUtils();
		this.plyBase = plyBase;
		PolicyApplication plyApp = dbservice.getPolicyAppDao().getPlyAppByAppNo(plyBase.getCAppNo());
		
		IPayseemoneyProxy payseemoneyProxy = (IPayseemoneyProxy) SpringUtils.getSpringBean("payseemoneyProxy");
		// Unlike the first constructor, this one keeps the proxy's result without passing it
		// through isManualApp.
		isPaySeeMoney = payseemoneyProxy.isPayseemoney(plyApp);
	}
	
	/**
	 * Performs no database lookup at construction and leaves feeTyp at "Y0".
	 */
	public Config_FEE(String plyNo,boolean coinsurance,PlyBaseVO plyBase){
		this.coinsurance = coinsurance;
		dbservice =(PolicyDbService) SpringUtils.getSpringBean("policyDbService");
		util = new PaymentUtils();
		this.plyBase = plyBase;
		
	}
	
	/**
	 * 
	* <p>方法描述：批改费用传送，金额为0时不传送</p>
	* @throws Exception
	 */
	public void insertEdrNoFee() throws Exception {
		// Same flow as insertFee, but any failure is rethrown as a new Exception with an empty
		// message and the original as its cause.
		try {
			String mainSql = assemblyMainData();
			String subSql = assemblySubData();
			List mainList = dbservice.find(mainSql);
			List sublist = this.getSubPolicyList(dbservice.find(subSql));
			// An empty query result writes nothing and logs nothing.
			if(sublist != null && sublist.size()>0){
				SubPolicyList s =(SubPolicyList)sublist.get(0);
				// Only the first element is checked, since getSubPolicyList returns at most one.
				if(s.getAmount().doubleValue() != 0){
					// Header first: its returned key is needed to link the detail rows.
					String pk = dbservice.setMainPolicy(this.getFinPolicyData(mainList));
					dbservice.setSubPolicy(sublist,pk);
					logger.info("\u3010\u6536\u4ed8\u7cfb\u7edf\u3011###\u624b\u7eed\u8d39/\u51fa\u5355\u8d39/\u7ee9\u6548\u5de5\u8d44\u4f20\u9001\u7ed3\u675f\uff01###");
				}else{
					logger.info("\u3010\u6536\u4ed8\u7cfb\u7edf\u3011###\u624b\u7eed\u8d39/\u51fa\u5355\u8d39/\u7ee9\u6548\u5de5\u8d44\u4e3a\u7a7a\uff0c\u4e0d\u4f20\u9001\uff01###");
				}
			}
		} catch (Exception e) {
			throw new Exception("", e);
		}
	}
	/**
	 * 非共保信息传送
	 * @throws Exception
	 */
	public void insertFee() throws Exception{
		// Filters fee rows by the feeTyp field, then writes a header and one detail row unless the
		// amount is zero.
		String mainSql = assemblyMainData();
		String subSql = assemblySubData();
		List mainList = dbservice.find(mainSql);
		List sublist = this.getSubPolicyList(dbservice.find(subSql));
		
		if(sublist != null && sublist.size()>0){
			SubPolicyList s =(SubPolicyList)sublist.get(0);
			
			if(s.getAmount().doubleValue() != 0){
				String pk = dbservice.setMainPolicy(this.getFinPolicyData(mainList));
				dbservice.setSubPolicy(sublist,pk);
				logger.info("\u3010\u6536\u4ed8\u7cfb\u7edf\u3011###\u624b\u7eed\u8d39/\u51fa\u5355\u8d39/\u7ee9\u6548\u5de5\u8d44\u4f20\u9001\u7ed3\u675f\uff01###");
			}else{
				logger.info("\u3010\u6536\u4ed8\u7cfb\u7edf\u3011###\u624b\u7eed\u8d39/\u51fa\u5355\u8d39/\u7ee9\u6548\u5de5\u8d44\u4e3a\u7a7a\uff0c\u4e0d\u4f20\u9001\uff01###");
			}
		}
		
	}
	
	/**
	 * Writes only the header and returns its key. getFinPolicyData reads element 0, so an empty
	 * query result throws.
	 */
	public String insertMainFee() throws Exception{
		String mainSql = assemblyMainData();
		List mainList = dbservice.find(mainSql);
		return dbservice.setMainPolicy(this.getFinPolicyData(mainList));
	}
	
	/**
	 * 有共保信息传送
	 * @throws Exception
	 */
	public String insertSubFee(String pk,String dataType,PlyCiVO ciVo,String cChiefMrk,List chiefList,String coinsurno) throws Exception{
		// The field, not a parameter, is passed, so any non-null feeTyp results in the fixed Y0
		// filter.
		String subSql = assemblyTogetherSubData(feeTyp);
		List sublist = this.getSubPolicyList(dbservice.find(subSql));
		
		if(sublist != null && sublist.size()>0){
			SubPolicyList s =(SubPolicyList)sublist.get(0);
			// Replaces the default "01" that getSubPolicyList sets.
			s.setDatatype(dataType);
			boolean isCAcctNo = false;
			//我司主共保构造费用信息
			if("01".equals(dataType) && "1".equals(cChiefMrk)){
				//批单
				if(plyBase.getCEdrNo() != null && !"".equals(plyBase.getCEdrNo())){
					// For an endorsement, only co-insurance mark "3" scales the queried amount by
					// the share; a queried 1000 with a share of 0.4 becomes 400. Other marks keep
					// the full amount.
					if("3".equals(plyBase.getCCiMrk())){
						//按共保份额计算金额
						s.setAmount(s.getAmount()*ciVo.getNCiShare());
					}
				}else{
					//保单
					s.setAmount(ciVo.getNComm());
				}
				//代理人销售渠道类型为19002或19003时取渠道客户信息
				if("19002".equals(plyBase.getCBsnsTyp())||
						"19003".equals(plyBase.getCBsnsTyp())){
					// For these two business types, the customer comes from the broker's channel
					// record instead of the chief-insurer list.
					Map map = dbservice.getCusCha(plyBase.getCBrkrCde());
					if(map != null){
						s.setCustomercode(map.get("chaCde").toString());
						s.setCustomername(map.get("chaNme").toString());
					}
					isCAcctNo = true;
				}else{
					//取主共保客户信息
					
					if(chiefList != null && chiefList.size() > 0){
						Map ciMap = (Map)chiefList.get(0);
						s.setCustomercode(ciMap.get("cCde").toString());
						s.setCustomername(ciMap.get("cNme").toString());
					}
					isCAcctNo = true;
				}
				isCAcctNo = false;
				if(isCAcctNo){
					throw new Exception("\u6211\u65b9\u4ece\u5171\u65f6\u624b\u7eed\u8d39\u7684\u8d26\u53f7\u4fe1\u606f\u53ca\u5ba2\u6237\u4fe1\u606f\u4e3a\u7a7a\uff0c\u8bf7\u8054\u7cfb\u6536\u4ed8\u63a5\u53e3\u7ef4\u62a4\u4eba\u5458\u3002");
				}
			}
			//我司主共保构造出单费信息
			if("02".equals(dataType) && "1".equals(cChiefMrk)){
				// The "02" amount is always the policy fee from ciVo, whether or not this is an
				// endorsement.
				s.setAmount(ciVo.getNPlyFee());
				//客户信息
				if(chiefList != null && chiefList.size() > 0){
					Map ciMap = (Map)chiefList.get(0);
					s.setCustomercode(ciMap.get("cCde").toString());
					s.setCustomername(ciMap.get("cNme").toString());
				}
				isCAcctNo = true;
				isCAcctNo = false;
				if(isCAcctNo){
					throw new Exception("\u6211\u65b9\u4ece\u5171\u65f6\u51fa\u5355\u8d39\u7684\u8d26\u53f7\u4fe1\u606f\u53ca\u5ba2\u6237\u4fe1\u606f\u4e3a\u7a7a\uff0c\u8bf7\u8054\u7cfb\u6536\u4ed8\u63a5\u53e3\u7ef4\u62a4\u4eba\u5458\u3002");
				}
			}
			//我司非主共保构造费用信息
			if("01".equals(dataType) && "0".equals(cChiefMrk)){
				//批单
				if(plyBase.getCEdrNo() != null && !"".equals(plyBase.getCEdrNo())){
					// The queried amount is scaled for an endorsement or whenever it is non-zero,
					// e.g. 500 × 0.3 = 150. Only a zero queried amount on a policy falls back to
					// ciVo's commission.
					s.setAmount(s.getAmount()*ciVo.getNCiShare());
				}else if(s.getAmount()!=0){
					s.setAmount(ciVo.getNCiShare() * s.getAmount());
				}else{
					//保单
					s.setAmount(ciVo.getNComm());
				}
				
				//代理人销售渠道类型为19002或19003时取渠道客户及账号信息
				if("19002".equals(plyBase.getCBsnsTyp())||
						"19003".equals(plyBase.getCBsnsTyp())){
					Map map = dbservice.getCusCha(plyBase.getCBrkrCde());
					if(map != null){
						s.setCustomercode(map.get("chaCde").toString());
						s.setCustomername(map.get("chaNme").toString());
					}
					//银行账号信息
					List acctinfoList = dbservice.getCusComAcct(plyBase.getCBrkrCde());
					if(acctinfoList != null && acctinfoList.size() > 0){
						Map m = (Map)acctinfoList.get(0);
						if(m.get("CBankname") != null){
							s.setBankname(m.get("CBankname").toString());
						}
						if(m.get("CAcctNo") != null){
							s.setCustaccountno(m.get("CAcctNo").toString());
						}
						if(m.get("CBankCde") != null){
							s.setCustbankno(m.get("CBankCde").toString());
						}
					}
				}
			}
			//我司非主共保构造06类费用信息
			if("06".equals(dataType) && "0".equals(cChiefMrk)){
				//批单
				if(plyBase.getCEdrNo() != null && !"".equals(plyBase.getCEdrNo())){
					s.setAmount(s.getAmount()*ciVo.getNCiShare());
				}else{
					//保单
					s.setAmount(ciVo.getNComm());
				}
				//代理人销售渠道类型为19002或19003时取渠道客户信息
				if("19002".equals(plyBase.getCBsnsTyp())||
						"19003".equals(plyBase.getCBsnsTyp())){
					Map map = dbservice.getCusCha(plyBase.getCBrkrCde());
					if(map != null){
						s.setCustomercode(map.get("chaCde").toString());
						s.setCustomername(map.get("chaNme").toString());
					}
				}
			}
			//我司非主共保构造08类费用信息，金额转负
			if("08".equals(dataType) && "0".equals(cChiefMrk)){
				//批单
				if(plyBase.getCEdrNo() != null && !"".equals(plyBase.getCEdrNo())){
					// "08" amounts are negated; an endorsement amount of 1000 with a share of 0.4
					// yields -400, and a policy yields minus the commission.
					s.setAmount(s.getAmount()*ciVo.getNCiShare() * -1);
				}else{
					//保单
					s.setAmount(ciVo.getNComm() * -1);//费用转负
				}
				// Only the "08" case records the co-insurance number.
				s.setCoinsurno(coinsurno);
				
				//客户信息
				if(chiefList != null && chiefList.size() > 0){
					Map ciMap = (Map)chiefList.get(0);
					s.setCustomercode(ciMap.get("cCde").toString());
					s.setCustomername(ciMap.get("cNme").toString());
				}
			}
			//我司非主共保构造04类费用信息
			if("04".equals(dataType) && "0".equals(cChiefMrk)){
				// "04" takes the policy fee from ciVo, like "02" on the chief side.
				s.setAmount(ciVo.getNPlyFee());
				//客户信息
				
				if(chiefList != null && chiefList.size() > 0){
					Map ciMap = (Map)chiefList.get(0);
					s.setCustomercode(ciMap.get("cCde").toString());
					s.setCustomername(ciMap.get("cNme").toString());
				}
			}
			//主客商信息
			if(chiefList != null && chiefList.size() > 0){
				Map ciMap = (Map)chiefList.get(0);
				s.setMasterno(ciMap.get("cCde").toString());
				s.setMastername(ciMap.get("cNme").toString());
			}
			// A zero amount writes nothing, and pk is returned unchanged, possibly still empty.
			if(s.getAmount().doubleValue() != 0){
				// An empty pk means no header exists yet, so one is created here and its key is
				// both used for the detail row and returned, letting the caller pass it into later
				// calls.
				if("".equals(pk)){
					pk = this.insertMainFee();
					dbservice.setSubPolicy(sublist,pk);
					logger.info("\u3010\u6536\u4ed8\u7cfb\u7edf\u3011###\u624b\u7eed\u8d39/\u51fa\u5355\u8d39/\u7ee9\u6548\u5de5\u8d44\u4f20\u9001\u7ed3\u675f\uff01###");
				}else{
					dbservice.setSubPolicy(sublist,pk);
					logger.info("\u3010\u6536\u4ed8\u7cfb\u7edf\u3011###\u624b\u7eed\u8d39/\u51fa\u5355\u8d39/\u7ee9\u6548\u5de5\u8d44\u4f20\u9001\u7ed3\u675f\uff01###");
				}
			}else{
				logger.info("\u3010\u6536\u4ed8\u7cfb\u7edf\u3011###\u624b\u7eed\u8d39/\u51fa\u5355\u8d39/\u7ee9\u6548\u5de5\u8d44\u4e3a\u7a7a\uff0c\u4e0d\u4f20\u9001\uff01###");
			}
		}
		// For non-chief "06" the result is "key,custseq", for example "K1,123_A". This happens
		// even when the amount was zero and nothing was written.
		if("06".equals(dataType) && "0".equals(cChiefMrk) && sublist != null && sublist.size() > 0){
			SubPolicyList s =(SubPolicyList)sublist.get(0);
			return pk+","+s.getCustseq();
		}else{
			return pk;
		}
	}
	
	public String assemblyMainData() {

		// Column aliases become the map keys that getFinPolicyData copies through
		// util.setVOFromMap.
		StringBuffer hql = new StringBuffer();
		hql.append("SELECT new map(");
		hql.append("a.CDptCde as subcompany,");
		hql.append("a.CPlyNo as policyno,");
		hql.append("a.CEdrNo as endorseno,");
		hql.append("a.TInsrncBgnTm as startdate,");
		hql.append("a.TInsrncEndTm as enddate,");
		hql.append("a.TIssueTm as signdate,");
		hql.append("a.TOprTm as inputdate,");
		// Group mark "0" adds insured columns; the FROM list and WHERE joins below must match this
		// choice, or the query refers to an alias that isn't declared.
		if("0".equals(this.plyBase.getCGrpMrk())){
			hql.append("b.CInsuredCde as insuredcode,");
			hql.append("b.CInsuredNme as insurednamecn,");
		}
		hql.append("p.CAppCde as applicantcode,");
		hql.append("p.CAppNme as applicantnamecn,");
		hql.append("a.CSlsId as transactorcode,");
		hql.append("a.CProdNo as classescode,");
		//性质
		hql.append("c.CKindNo as classeskind,");
		hql.append("a.CInstMrk as CINSTMRK,");
		// Each optional block ends with a comma because the fixed final column below carries none.
		if(coinsurance){
			hql.append("a.CCiMrk as iscoinsurance,");
			hql.append("d.CCiAgrmntNo as masterprotocolno,");
		}
		hql.append("a.TInsrncBgnTm as insuranceterm");//起期
		hql.append(")").append(" ");
		hql.append("From").append(" ");
		// The PlyInsuredVO alias b is declared only when the insured columns were selected.
		if("0".equals(this.plyBase.getCGrpMrk())){
			hql.append("PlyBaseVO a,PlyInsuredVO b,PrdProdVO c ,PlyApplicantVO p").append(" ");
		}else{
			hql.append("PlyBaseVO a,PrdProdVO c,PlyApplicantVO p").append(" ");
		}

		// Appended after the table list, so the FROM clause reads "... p ,PlyCiVO d".
		if(coinsurance){
			hql.append(",PlyCiVO d").append(" ");
		}
		hql.append("where").append(" ");
		if("0".equals(this.plyBase.getCGrpMrk())){
			hql.append("a.CAppNo = b.CAppNo and a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo").append(" and ");
		}else{
			hql.append(" a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo").append(" and ");
		}
		// Joins co-insurance data and restricts it to one fixed coinsurer code.
		if(coinsurance){
			hql.append("a.CAppNo = d.CAppNo").append(" and ");
			hql.append("d.CCoinsurerCde ='327001'").append(" and ");
		}
		// A non-empty endorsement number selects by endorsement; otherwise the query selects by
		// policy number.
		if(!"".equals(plyBase.getCEdrNo()) && plyBase.getCEdrNo() != null){
			hql.append("a.CEdrNo = '" + plyBase.getCEdrNo()+"'");
		}else{
			hql.append("a.CPlyNo = '" + plyBase.getCPlyNo()+"'");
		}
		
		logger.info("\u3010\u6536\u4ed8\u7cfb\u7edf\u3011\u83b7\u53d6\u4e3b\u8868\u6570\u636e\u8bed\u53e5:" + hql);
	
		return hql.toString();
	}


	public String assemblySubData() {

		// Joins base, payer and fee rows on the application number, keeping only fee rows of the
		// configured type.
		StringBuffer hql = new StringBuffer();
		hql.append("SELECT new map(");
		hql.append("a.CDptCde as subcompany,");
		hql.append("a.CPlyNo as policyno,");
		hql.append("a.CEdrNo as endorseno,");
		hql.append("c.NFee as amount,");
		hql.append("b.CPayorCde as customercode,");
		hql.append("b.CPayorNme as customername,");
		hql.append("a.CDptCde as departmentcode,");
		hql.append("a.CBrkrCde as agentcode,");
		// The last column has no comma, so any added column must go before it.
		hql.append("a.CAgriMrk as CAGRIMRK");
		hql.append(")").append(" ");
		hql.append("From").append(" ");
		hql.append("PlyBaseVO a,PlyPayVO b,PlyFeeVO c").append(" ");	
		hql.append("where").append(" ");
		hql.append("a.CAppNo = b.CAppNo and a.CAppNo = c.CAppNo and c.CFeetypCde='"+this.feeTyp+"'").append(" and ");
		// Uses the same endorsement-first selection as assemblyMainData, so the header and detail
		// rows describe the same record.
		if(!"".equals(plyBase.getCEdrNo()) && plyBase.getCEdrNo() != null){
			hql.append("a.CEdrNo = '" + plyBase.getCEdrNo()+"'");
		}else{
			hql.append("a.CPlyNo = '" + plyBase.getCPlyNo()+"'");
		}
		logger.info("\u3010\u6536\u4ed8\u7cfb\u7edf\u3011\u83b7\u53d6\u5b50\u8868\u6570\u636e\u8bed\u53e5:" + hql);
		return hql.toString();
	}
	
	/**
	 * 共保业务子表数据语句，feeTyp非空时按Y0费用类型过滤
	 * @param feeTyp
	 * @return
	 */
	public String assemblyTogetherSubData(String feeTyp) {

		// The same query as assemblySubData, except that the fee-type filter depends on the
		// parameter.
		StringBuffer hql = new StringBuffer();
		hql.append("SELECT new map(");
		hql.append("a.CDptCde as subcompany,");
		hql.append("a.CPlyNo as policyno,");
		hql.append("a.CEdrNo as endorseno,");
		hql.append("c.NFee as amount,");
		hql.append("b.CPayorCde as customercode,");
		hql.append("b.CPayorNme as customername,");
		hql.append("a.CDptCde as departmentcode,");
		hql.append("a.CBrkrCde as agentcode,");
		hql.append("a.CAgriMrk as CAGRIMRK");
		hql.append(")").append(" ");
		hql.append("From").append(" ");
		hql.append("PlyBaseVO a,PlyPayVO b,PlyFeeVO c").append(" ");	
		hql.append("where").append(" ");
		hql.append("a.CAppNo = b.CAppNo and a.CAppNo = c.CAppNo").append(" and ");
		// The parameter is only tested for null: any non-null value filters on 'Y0', and null
		// keeps every fee type, of which getSubPolicyList uses only the first row.
		if(feeTyp != null){
			hql.append("c.CFeetypCde='Y0'").append(" and ");
		}
		if(!"".equals(plyBase.getCEdrNo()) && plyBase.getCEdrNo() != null){
			hql.append("a.CEdrNo = '" + plyBase.getCEdrNo()+"'");
		}else{
			hql.append("a.CPlyNo = '" + plyBase.getCPlyNo()+"'");
		}
		logger.info("\u3010\u6536\u4ed8\u7cfb\u7edf\u3011\u83b7\u53d6\u5b50\u8868\u6570\u636e\u8bed\u53e5:" + hql);
		return hql.toString();
	}
	
	public FinPolicy getFinPolicyData(List<Map> list) throws Exception{

		// Copies the first map into a FinPolicy; an empty list throws before any field is set.
		FinPolicy finPolicy = new FinPolicy();
		Map map = list.get(0);
		finPolicy = (FinPolicy)util.setVOFromMap(map, finPolicy);
		GrtRightService grtRightService = (GrtRightService) SpringUtils.getSpringBean("grtRightService");
		
		// The subsidiary code is replaced by the code of the last entry with a non-empty CDptCde;
		// if no such entry exists, the queried code stays.
		List<OrgDptVO> lists = grtRightService.getSubsidiary(finPolicy.getSubcompany());
		for (OrgDptVO orgDptVO : lists) {
			if(orgDptVO != null 
					&& orgDptVO.getCDptCde() != null 
						&& !"".equals(orgDptVO.getCDptCde())){
				finPolicy.setSubcompany(orgDptVO.getCDptCde());
			}
		}
		
		// Any mark other than "0", null included, is reported as "2".
		if(!"0".equals(plyBase.getCCiMrk())){
			//释义：是否共保业务
			finPolicy.setIscoinsurance("2");
		}else{
			finPolicy.setIscoinsurance("0");
		}
		
		// Translates the policy's channel subtype into the finance system's channel code.
		String cChaSubCde = dbservice.getFinanceChaSub(plyBase.getCChaSubtype());
		
		finPolicy.setBusinesschannel(cChaSubCde);
		finPolicy.setDatasource("TalnoLin_IM_FC");
		
		// A policy without an endorsement gets a fixed placeholder text, since the header needs a
		// value.
		if(finPolicy.getEndorseno() == null){
			finPolicy.setEndorseno("\u65e0");
		}
		//证件类型固定值
		finPolicy.setCertitype("3");
		//序号固定值
		finPolicy.setSerialno("1");
		//险种类型固定值
		finPolicy.setRisktype("PT");
		//是否计划固定值
		finPolicy.setHasplan("0");
		//费用标志固定值
		finPolicy.setFeeflag("0");
		//被保人数量固定值
		finPolicy.setInsurencecount(Long.parseLong("0"));
		return finPolicy;
	}
	

	public List<SubPolicyList> getSubPolicyList(List<Map> list) throws Exception{
		
		// Returns at most one element, built from the first map. An empty input gives an empty
		// list; a null input throws.
		List<SubPolicyList> arrayList = new ArrayList<SubPolicyList>();
		SubPolicyList s = new SubPolicyList();
		
		if(list.size() > 0){
			Map map = list.get(0);
			s = (SubPolicyList) util.setVOFromMap(map, s);
			//金额格式转换
			s.setAmount(Double.parseDouble(map.get("amount").toString()));
			//收付款标志固定值
			s.setDatatype("01");
			// The generated sequence gets the suffix "_A"; insertSubFee returns this value for
			// "06" rows.
			String seq = String.valueOf(FinanceIdGenerator.generateCustseq())+"_A";
			s.setCustseq(seq);
			String cPrmCurs = FinanceIdGenerator.getCurCdeMapping(plyBase.getCPrmCur());
			s.setCurrencycode(cPrmCurs);
			GrtRightService grtRightService = (GrtRightService) SpringUtils.getSpringBean("grtRightService");
			// Same subsidiary replacement as in getFinPolicyData, applied to the detail row.
			List<OrgDptVO> lists = grtRightService.getSubsidiary(s.getSubcompany());
			for (OrgDptVO orgDptVO : lists) {
				if(orgDptVO != null 
						&& orgDptVO.getCDptCde() != null 
							&& !"".equals(orgDptVO.getCDptCde())){
					s.setSubcompany(orgDptVO.getCDptCde());
				}
			}
			//分期期次
			s.setInstallmentstimes(0);
			//代理人销售渠道类型为19002或19003时取渠道客户及账号信息
			if("19002".equals(plyBase.getCBsnsTyp())
					||"19003".equals(plyBase.getCBsnsTyp())){
				String brkrCde = plyBase.getCBrkrCde();
				// Without a broker code, the customer and bank fields are set to empty strings
				// rather than left as the payer values from the query.
				if(brkrCde == null || "".equals(brkrCde)){
					s.setCustomercode("");
					s.setCustomername("");
					s.setCustaccountno("");
					s.setBankname("");
					s.setCustbankno("");
				}else{
					//银行账号信息
					List<Map> cusComAcct = dbservice.getCusComAcct(brkrCde);
					if(cusComAcct.size()>0){
						Map cusComAcctMap = cusComAcct.get(0);
						if(cusComAcctMap == null || cusComAcctMap.size() == 0){
							s.setCustaccountno("");
							s.setBankname("");
							s.setCustbankno("");
						}else{
							// Concatenating with "" turns an absent map value into the text "null"
							// instead of throwing.
							s.setCustaccountno(cusComAcctMap.get("CAcctNo")
									+ "");
							s.setBankname(cusComAcctMap.get("CBankname") + "");
							s.setCustbankno(cusComAcctMap.get("CBankCde") + "");
						}
					}else{
						s.setCustaccountno("");
						s.setBankname("");
						s.setCustbankno("");
					}
					// 客户信息
					Map cusChaMap = dbservice.getCusCha(brkrCde);
					// A missing or empty channel record blanks the customer fields, overriding the
					// payer from the query.
					if(cusChaMap == null || cusChaMap.size() == 0){
						s.setCustomercode("");
						s.setCustomername("");
					}else{
						s.setCustomercode(cusChaMap.get("chaCde") + "");
						s.setCustomername(cusChaMap.get("chaNme") + "");
					}
					
				}
			}
			// Defaults to "91"; only an agricultural mark of "2" switches it to "92".
			s.setFarmflag("91");
			if("2".equals(map.get("CAGRIMRK"))){//农险业务标志
				s.setFarmflag("92");
			}
			arrayList.add(s);
			return arrayList;
		}
		return arrayList;
	}
	
	/**
	 * get方法
	 */
	public PolicyDbService getDbservice() {
		return dbservice;
	}

	/**
	 * set方法
	 */
	public void setDbservice(PolicyDbService dbservice) {
		// Replaces the service resolved in the constructor; all later queries and writes use the
		// new one.
		this.dbservice = dbservice;
	}
	
	
}
