/*
 * Pushes one policy or endorsement into the finance tables. insertMainCi reads the policy's
 * coinsurance rows and writes one main policy record from the first row. For each row it then
 * writes sub-policy records and fee rows through Config_FEE, plus installment stages through
 * Config_STAGE when charging is on and there is no endorsement number. Queries are built as HQL
 * strings from the plyBase held since construction, filtered by endorsement number when present
 * and by policy number otherwise. Result maps are copied onto FinPolicy and SubPolicyList, then
 * given defaults, subsidiary codes, currency mapping and premium amounts; isPaySeeMoney is only
 * computed inside insertMainCi, so the two builders read false if called first.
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

@SuppressWarnings("all")
public class Config_Main {
	
	private Logger logger = Logger.getLogger(this.getClass()); 
	
	private PolicyDbService dbservice;
    
		
	private PaymentUtils util;
	
	/**
	 * Policy being exported; whether its CEdrNo is non-empty decides the query filter, the amount
	 * rules and whether fees 04 and stages are written.
	 */
	private PlyBaseVO plyBase;
	
	/**
	 * Stays false until insertMainCi sets it; it picks the account source in getSubPolicyList and
	 * feeflag in getFinPolicyData.
	 */
	boolean isPaySeeMoney = false;
	
	/**
	 * Taken from the constructor's flag; together with a null endorsement number it decides
	 * whether Config_STAGE rows are written.
	 */
	boolean isPay = false;
	
	/**
	 * Only plyBase and flag are kept; dbservice comes from the Spring context, so the context must
	 * be running when this object is built.
	 */
	public Config_Main(String guid,boolean isInsured,PlyBaseVO plyBase,boolean flag) {
		util = new PaymentUtils();
		dbservice = (PolicyDbService) SpringUtils.getSpringBean("policyDbService");
		this.plyBase = plyBase;
		this.isPay = flag;
		
	}

	
	/**
	 * 分别处理基表和子表的数据
	 * 
	 * @param isInsured
	 * @throws Exception 
	 */
	public void insertMainCi(boolean isInsured) throws Exception {

		// Each row is one insurer's share; an empty list writes nothing, not even the main record.
		List<PlyCiVO> list=dbservice.getCiDataByPlyNo(plyBase.getCPlyNo());
		
		String pk = "";

		String feePk="";
		
		
		// One Config_FEE serves the whole loop, and feePk carries the key returned by one
		// insertSubFee call into the next, across rows as well.
		Config_FEE cf = new Config_FEE(plyBase.getCPlyNo(), true,plyBase);
		
		double sumPlyFee=0.0d;
		
		PolicyApplication plyApp= dbservice.getPolicyAppDao().getPlyAppByAppNo(plyBase.getCAppNo());
		IPayseemoneyProxy payseemoney=(IPayseemoneyProxy)SpringUtils.getSpringBean("payseemoneyProxy");
		isPaySeeMoney=payseemoney.isPayseemoney(plyApp);
		// isPaySeeMoney is set here, before getFinPolicyData and getSubPolicyList, which both read
		// it.
		isPaySeeMoney=util.isManualApp(plyApp,isPaySeeMoney);
		
		for(int i=0;i<list.size();i++){
			
			PlyCiVO piv=list.get(i);
			
			List ciName = dbservice.getCiNameObj(piv.getCCoinsurerCde());
			
			
			String subSql = assemblySubData();
			
			// The main record is written only once, from the first row, and its key pk is the
			// parent for every row's sub-policies and stages.
			if(i==0){
				String mainSql = assemblyMainData();
				
				List mainList=dbservice.find(mainSql);
				
				pk = dbservice.setMainPolicy(getFinPolicyData(mainList, piv));
			}
			
			
			// Our own share gives one sub-policy record and fee type 01; the insured and
			// non-insured stage inserts differ only in the coinsurer code passed to Config_STAGE.
			if(PaymentProjectResources.Self_CCoinsurerCde.equals(piv.getCCoinsurerCde())){
				
				List subList=getSubPolicyList(dbservice.find(subSql),piv,true,ciName);
				
				dbservice.setSubPolicy(subList,pk);
				
				feePk=cf.insertSubFee(feePk,"01",piv,"0",null,"");  
				
				if(isInsured){
					//保险
					if(isPay && plyBase.getCEdrNo()==null ){
						//收费
						Config_STAGE cs = new Config_STAGE(pk,plyBase.getCPlyNo(),null,plyBase,"");
						cs.insertMainSTAGE();
					}
				 
				}else{
					//非保险
					if(isPay && plyBase.getCEdrNo()==null ){
						//收费
						Config_STAGE cs = new Config_STAGE(pk,plyBase.getCPlyNo(),null,plyBase,PaymentProjectResources.Self_CCoinsurerCde);
						cs.insertMainSTAGE();
					}
					
				}
				
				
			}else{ 
				// Another insurer's share: when insured it writes the F and G sub-policy records
				// and chains fee types 06, 08 and 04; when not insured only fee 04 is written.
				if(isInsured){
					
					//保险
					if(isPay && plyBase.getCEdrNo()==null ){
						//收费
						Config_STAGE cs = new Config_STAGE(pk,plyBase.getCPlyNo(),null,plyBase,"");
						cs.insertMainSTAGE();
					}
					
					
					List subList=getSubPolicyList(dbservice.find(subSql),piv,false,ciName);
					 
					dbservice.setSubPolicy(subList,pk);
				
					feePk=cf.insertSubFee(feePk,"06",piv,"0",ciName,"");
					if("".equals(feePk)){
						feePk=cf.insertSubFee(feePk,"08",piv,"0",ciName,"");
					}else{
						// A non-empty key from the 06 call is split on commas; its first part
						// becomes the key and its second part the last argument of the 08 call.
						String[] fee=feePk.split(",");
						feePk=cf.insertSubFee(fee[0],"08",piv,"0",ciName,fee[1]);
					}
					
					if(plyBase.getCEdrNo()==null ){
						
						// The 04 result replaces feePk only when feePk is empty; otherwise the
						// existing key is kept for later rows.
						if(!"".equals(feePk)){
							cf.insertSubFee(feePk,"04",piv,"0",ciName,"");
						}else{
							feePk=cf.insertSubFee(feePk,"04",piv,"0",ciName,"");
						}
					}
					
				}else{
					//非保险
					if(plyBase.getCEdrNo()==null ){
						//收费
						feePk=cf.insertSubFee(feePk,"04",piv,"0",ciName,"");
					}
					
				} 
				
				
			}
		}
			
		
		
	}
	
	
	/**
	 * With group mark "0" the insured table is joined and insured code and name are selected;
	 * otherwise those keys are missing from the result map.
	 */
	public String assemblyMainData(){
		StringBuffer hql = new StringBuffer();
		hql.append("SELECT new map(");
		hql.append("a.CDptCde as subcompany,");//归属分公司
		hql.append("a.CPlyNo as policyno,");//保单号
		hql.append("a.CEdrNo as endorseno,");//批单号
        hql.append("a.TInsrncBgnTm as startdate,");//保险起期
        hql.append("a.TInsrncEndTm as enddate,");//保险止期(基表)
        hql.append("a.TIssueTm as signdate,");//签单日期
        hql.append("a.TOprTm as inputdate,");//录单日期
        if("0".equals(plyBase.getCGrpMrk())){
        	hql.append("b.CInsuredCde as insuredcode,");//被保险人代码
            hql.append("b.CInsuredNme as insurednamecn,");//被保险人名称
        }
        hql.append("p.CAppCde as applicantcode,");//投保人代码
        hql.append("p.CAppNme as applicantnamecn,");//投保人名称
        hql.append("a.CSlsId as transactorcode,");//经办人
        hql.append("a.CProdNo as classescode,");//险种代码
        hql.append("c.CKindNo as classeskind,");//险别代码(险类代码)
        hql.append("a.COpenCoverNo as totalprotocoltno,");//统括协议编码
        
        // Read back by getFinPolicyData to decide hasplan.
        hql.append("a.CInstMrk as CINSTMRK,");
        
        hql.append("a.CCiMrk as iscoinsurance,");//是否共保：1非 2主 3从
        hql.append("a.CUdrCde as underwritercode,");//核保员代码
        hql.append("a.TInsrncBgnTm as insuranceterm");
		hql.append(")").append(" ");
		hql.append("From").append(" ");
		if("0".equals(plyBase.getCGrpMrk())){
			hql.append("PlyBaseVO a,PlyInsuredVO b,PrdProdVO c,PlyApplicantVO p").append(" ");	
		}else{
			hql.append("PlyBaseVO a,PrdProdVO c,PlyApplicantVO p").append(" ");
		}
		
		hql.append("where").append(" ");
		if("0".equals(plyBase.getCGrpMrk())){
			hql.append("a.CAppNo = b.CAppNo and a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo").append(" and ");
		}else{
			hql.append(" a.CProdNo = c.CProdNo and p.CAppNo=a.CAppNo").append(" and ");
		}
	
	    // A non-empty endorsement number selects by endorsement; null or empty falls back to the
	    // policy number.
	    if(plyBase.getCEdrNo()!=null&&!"".equals(plyBase.getCEdrNo())){
	    	hql.append("a.CEdrNo = '").append(escapeHqlLiteral(plyBase.getCEdrNo())).append("'");
	    }else{
	    	hql.append("a.CPlyNo = '").append(escapeHqlLiteral(plyBase.getCPlyNo())).append("'");
	    }
		
		logger.info("【收付系统】获取主表数据语句:"+hql);
		return hql.toString();
	}
	
	/**
	 * 拼装查询子表sql
	 * @return
	 */
	public String assemblySubData(){
		StringBuffer hql = new StringBuffer();
		hql.append("SELECT new map(");
		hql.append("a.CDptCde as subcompany,");//归属分公司
		hql.append("a.CPlyNo as policyno,");//保单号
		hql.append("a.CEdrNo as endorseno,");//批单号 
		hql.append("a.CInstMrk as CINSTMRK,");
		hql.append("b.NPrmVar as amount,");//保费金额 
		hql.append("b.CPayorCde as customercode,");//客户代码
		hql.append("b.CPayorNme as customername,");//客户名称
		hql.append("a.CDptCde as departmentcode,");//归属机构
		hql.append("a.CBrkrCde as agentcode,");//业务员代码(经纪人代码)
		hql.append("b.CRecptNo as custseq,");//转账行号(客户序列号)
		hql.append("b.TPayBgnTm as plandate,");//计画日期(缴费开始时间)
		hql.append("b.NTms as installmentstimes,");//期送次数
		hql.append("a.CAgriMrk as CAGRIMRK");//业务来源标志
		hql.append(")").append(" ");
		hql.append("From").append(" ");
		hql.append("PlyBaseVO a,PlyPayVO b").append(" ");		
		hql.append("where").append(" ");
		hql.append("a.CAppNo = b.CAppNo").append(" and ");
		if(plyBase.getCEdrNo()!=null&&!"".equals(plyBase.getCEdrNo())){
	    	hql.append("a.CEdrNo = '").append(escapeHqlLiteral(plyBase.getCEdrNo())).append("' and b.NPrmVar<>0.00 ");
	    }else{
	    	hql.append("a.CPlyNo = '").append(escapeHqlLiteral(plyBase.getCPlyNo())).append("'");
	    }
		logger.info("【收付系统】获取子表数据语句:"+hql);
		return hql.toString();
	}
	
	/**
	 * Doubles single quotes so the value stays one HQL string literal, e.g. A'B becomes A''B; a
	 * null value becomes the text null.
	 */
	private static String escapeHqlLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	
	/**
	 * 获取主表数据
	 * @param list
	 * @param piv
	 * @return
	 * @throws Exception
	 */
	public FinPolicy getFinPolicyData(List<Map> list,PlyCiVO piv ) throws Exception {
		FinPolicy finPolicy = new FinPolicy(); 				 
		Map map = list.get(0);
		finPolicy = (FinPolicy) util.setVOFromMap(map, finPolicy);
		
		// insertMainCi always passes a row here, so its record gets coinsurance mark 2 and the
		// master protocol number from CResvTxt4.
		if(piv!=null){
			finPolicy.setIscoinsurance("2");//共保标记：1非 2主 3从
			finPolicy.setMasterprotocolno(this.plyBase.getCResvTxt4());
		}
		
		if("".equals(finPolicy.getEndorseno())){
			finPolicy.setEndorseno("无");
		}
		finPolicy.setDatasource("TalnoLin_UW_FC");//数据来源
		String cChaSubCde=dbservice.getFinanceChaSub(plyBase.getCChaSubtype());
		finPolicy.setBusinesschannel(cChaSubCde);//渠道小类
		finPolicy.setCertitype("1");//证件种类
		finPolicy.setSerialno("1");//序号
		finPolicy.setRisktype("PT");//险种类型
		
		GrtRightService grtRightService = (GrtRightService) SpringUtils.getSpringBean("grtRightService");
	    List<OrgDptVO> lists = grtRightService.getSubsidiary(finPolicy.getSubcompany());
		// Each non-blank code returned replaces subcompany in turn, so the last one wins; an empty
		// result keeps the queried value.
		for (OrgDptVO orgDptVO : lists) {
			if(orgDptVO!=null&&orgDptVO.getCDptCde()!=null&&!"".equals(orgDptVO.getCDptCde())){
				finPolicy.setSubcompany(orgDptVO.getCDptCde());
			}
			
		}
				
		// CINSTMRK must be present in the map; any value other than "0" gives hasplan 1.
		if(!"0".equals(map.get("CINSTMRK").toString())){
			//是否分期标记
			finPolicy.setHasplan("1");
		}else{
			finPolicy.setHasplan("0");
		}  
		
		if (!this.isPaySeeMoney) {
			// 是否见费出单：0否，1是
			finPolicy.setFeeflag("0");  
		}else{
			finPolicy.setFeeflag("1");
		}		
		finPolicy.setInsurencecount(Long.parseLong("1"));//险别数
		finPolicy.setDonateflag("0");//是否捐赠标志
		return finPolicy;
	}
	
	/**
	 * 获取子表数据
	 * @param list
	 * @param piv 
	 * @param isSelf 
	 * @param ciName
	 * @return
	 * @throws Exception
	 */
	public List<SubPolicyList>  getSubPolicyList(List<Map> list, PlyCiVO piv, boolean isSelf,List ciName) throws Exception {
		List<SubPolicyList> alist = new ArrayList<SubPolicyList>(); 
		List acctinfoList=null;
		String COINSURNO=""; 
		PayConfirmInfoVO payConfirmInfoVO = null;
		
		// Account details come from the payment-confirm record when isPaySeeMoney is set,
		// otherwise from the policy's account rows looked up by policy number.
		if(isSelf){
			if(isPaySeeMoney){
				//获取网银支付信息
				acctinfoList=dbservice.getAcctinPaymentObj(plyBase.getCAppNo());
				// Without a payment record the account fields stay empty.
				payConfirmInfoVO=acctinfoList.isEmpty() ? null : (PayConfirmInfoVO) acctinfoList.get(0);
			}else{
				//获取账户信息
				acctinfoList=dbservice.getAcctinfoObj(plyBase.getCPlyNo());
			}
		
			SubPolicyList s = new SubPolicyList();
			Map map = list.get(0);
			s = (SubPolicyList) util.setVOFromMap(map, s);
			
			GrtRightService grtRightService = (GrtRightService) SpringUtils.getSpringBean("grtRightService");
		    List<OrgDptVO> lists = grtRightService.getSubsidiary(s.getSubcompany());
			for (OrgDptVO orgDptVO : lists) {
				if(orgDptVO!=null&&orgDptVO.getCDptCde()!=null&&!"".equals(orgDptVO.getCDptCde())){
					s.setSubcompany(orgDptVO.getCDptCde());
				}
				
			}
			
			
			//是否分期标志
			if("0".equals(map.get("CINSTMRK").toString())){
				s.setInstallmentstimes(0);//分期次数
			}
			
			//保费金额
			try {
				s.setAmount(Double.parseDouble(map.get("amount")+""));
			} catch (Exception e) {
				throw new Exception("保费信息获取出错");
			}
			//保额为共保时的保费
			if(plyBase.getCEdrNo()!=null&&!"".equals(plyBase.getCEdrNo())){
				if("3".equals(plyBase.getCCiMrk())){
					s.setAmount(s.getAmount()*piv.getNCiShare());
				}
			}else{
				s.setAmount(piv.getNCiPrm());
			}
			
			
			//网银账号
			
			if(acctinfoList!=null&&acctinfoList.size()>0){
				if(isPaySeeMoney){
					if(payConfirmInfoVO!=null){
						// Pay type 1, and any type other than 1 or 2, use card and batch numbers;
						// type 2 uses the cheque number for both fields.
						if("1".equals(payConfirmInfoVO.getCPayTyp())){
							s.setCustaccountno(payConfirmInfoVO.getCCardNo());//客户账号
							s.setInpaymentno(payConfirmInfoVO.getCBatchNo());//收款织别号
						}else if("2".equals(payConfirmInfoVO.getCPayTyp())){
							s.setCustaccountno(payConfirmInfoVO.getCChqueNo()); //客户账号
							s.setInpaymentno(payConfirmInfoVO.getCChqueNo());//收款织别号
						}else if(!("1".equals(payConfirmInfoVO.getCPayTyp())||"2".equals(payConfirmInfoVO.getCPayTyp()))){
							s.setCustaccountno(payConfirmInfoVO.getCCardNo()); //客户账号
							s.setInpaymentno(payConfirmInfoVO.getCBatchNo());//收款织别号
						}

						// With a bank code the sub-bank name is looked up by that code. Otherwise
						// the bank name is looked up by the bank code CBankCde.
						if(payConfirmInfoVO.getCBankcode()!=null&&!"".equals(payConfirmInfoVO.getCBankcode())){
							s.setBankname(util.getSubBanknameByBankcode(payConfirmInfoVO.getCBankcode()));//银行名称
						}else{
							s.setBankname(util.getBanknameByBankcode(payConfirmInfoVO.getCBankCde()));//银行名称
						}
						s.setCustbankno(payConfirmInfoVO.getCBankCde());//客户开户行代号
					}
				}else{
					// Only the first account row is used; keys that are absent leave the matching
					// fields unset.
					Map m=(Map) acctinfoList.get(0);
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

			//农险业务为92，其余为91
			s.setFarmflag("91");
			
			if("".equals(s.getEndorseno())){
				s.setEndorseno("无");
			}
				
			
			// Suffix _X marks our own share's customer sequence; co-insurer records get _F and _G.
			s.setCustseq(FinanceIdGenerator.generateCustseq()+"_X");//客户序号
			
			String cPrmCur=FinanceIdGenerator.getCurCdeMapping(plyBase.getCPrmCur());
			s.setCurrencycode(cPrmCur);//保费单位 币种
			
			// The farm flag set to 91 above becomes 92 only when CAGRIMRK is "2".
			if("2".equals(map.get("CAGRIMRK"))){
				s.setFarmflag("92");
			}
	
			s.setDatatype("1");
			
				
			
			alist.add(s);	
			
			return alist ;
		}else{
			
			 SubPolicyList s = new SubPolicyList();
			 Map map = list.get(0);
			 s = (SubPolicyList) util.setVOFromMap(map, s);
			 
			 GrtRightService grtRightService = (GrtRightService) SpringUtils.getSpringBean("grtRightService");
			    // Unlike our own share, the subsidiary lookup here starts from departmentcode.
			    List<OrgDptVO> lists = grtRightService.getSubsidiary(s.getDepartmentcode());
				for (OrgDptVO orgDptVO : lists) {
					if(orgDptVO!=null&&orgDptVO.getCDptCde()!=null&&!"".equals(orgDptVO.getCDptCde())){
						s.setSubcompany(orgDptVO.getCDptCde());
					}
					
				}
				
				// Here any endorsement scales the amount by the share, with no CCiMrk check.
				if(plyBase.getCEdrNo()!=null&&!"".equals(plyBase.getCEdrNo())){
					s.setAmount(s.getAmount()*piv.getNCiShare());
				}else{
					s.setAmount(piv.getNCiPrm());
				}
			
			//农险业务为92，其余为91
			s.setFarmflag("91");
			
			if("".equals(s.getEndorseno())){
				s.setEndorseno("无");
			}
			
			// The F record's sequence is kept so the G record can point back to it through
			// coinsurno.
			COINSURNO=FinanceIdGenerator.generateCustseq()+"_F";
			s.setCustseq(COINSURNO);//客户序号
			
			String cPrmCur=FinanceIdGenerator.getCurCdeMapping(plyBase.getCPrmCur());
			s.setCurrencycode(cPrmCur);//保费单位 币种
			
			if("2".equals(map.get("CAGRIMRK"))){
				s.setFarmflag("92");
			}
	
			s.setDatatype("F");
			
			
			// Only the first coinsurer-name row is used, and its cCde and cNme values must be
			// non-null.
			if(ciName!=null&&ciName.size()>0){
				Map ciMap=(Map) ciName.get(0);
				s.setMasterno(ciMap.get("cCde").toString());//共保主工号
				s.setMastername(ciMap.get("cNme").toString());//共保主(工号表)
			}
			
			alist.add(s);
			
			
			 // The G record is mapped from the same first row and its amount set to minus the F
			 // amount, e.g. F 300 gives G −300; customer code and name switch to the coinsurer's.
			 SubPolicyList s1 = new SubPolicyList();
			 Map map1 = list.get(0);
			 s1 = (SubPolicyList) util.setVOFromMap(map1, s1);
			 s1.setAmount(s.getAmount()*-1);//保费金额
			 s1.setFarmflag("91");
			 s1.setCustseq(FinanceIdGenerator.generateCustseq()+"_G");//客户序号 
			 
			 String cPrmCurs=FinanceIdGenerator.getCurCdeMapping(plyBase.getCPrmCur());
			 s1.setCurrencycode(cPrmCurs);//保费单位 币种			
		    
		    List<OrgDptVO> lists1 = grtRightService.getSubsidiary(s1.getDepartmentcode());
			for (OrgDptVO orgDptVO : lists1) {
				if(orgDptVO!=null&&orgDptVO.getCDptCde()!=null&&!"".equals(orgDptVO.getCDptCde())){
					s1.setSubcompany(orgDptVO.getCDptCde());
				}
				
			}
		    
		    
		    if(ciName!=null&&ciName.size()>0){
				Map ciMap=(Map) ciName.get(0);

		    	s1.setMasterno(ciMap.get("cCde").toString());//共保主工号
		    	s1.setMastername(ciMap.get("cNme").toString());//共保主(工号表)
		    	s1.setCustomercode(ciMap.get("cCde").toString());//客户代码
		    	s1.setCustomername(ciMap.get("cNme").toString());//客户名称
			}
		    
			
			if("".equals(s1.getEndorseno())){
				s1.setEndorseno("无");
			}		

			if("2".equals(map1.get("CAGRIMRK"))){
				s1.setFarmflag("92");
			}
			s1.setCoinsurno(COINSURNO);//对应F类数据的客户序号
			
			//数据类型  G 	表示共保单账期针对总保费扣除了自留保单部分后的负保费数据
			s1.setDatatype("G");
			
			alist.add(s1);

			return alist ;			
		}
		
		
	}


	public PolicyDbService getDbservice() {
		return dbservice;
	}


	/**
	 * Replaces the instance looked up in the constructor; every query and write in this class goes
	 * through it.
	 */
	public void setDbservice(PolicyDbService dbservice) {
		this.dbservice = dbservice;
	}
	
	

}
