/*
 * Turns the instalment rows stored for one policy number into payment plan records and saves them.
 * A query selects the instalments in NTms order, and each row becomes an MmPayPlanVO that carries
 * the policy number, the mapped currency, status "1" and the main record key. insertSTAGE writes
 * one record per instalment with its payable premium, and insertMainSTAGE writes one record per
 * instalment and coinsurer. Both build the query, map the rows and call setPayPlan in that order.
 */
package com.talnolin.pcis.policy.payment.service.data.public_data.policy;

import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.policy.payment.service.FinanceIdGenerator;
import com.talnolin.pcis.policy.payment.service.PaymentUtils;
import com.talnolin.pcis.policy.payment.vo.MmPayPlanVO;
import com.talnolin.pcis.policy.payment.vo.db.PolicyDbService;
import com.talnolin.pcis.policy.vo.PlyBaseVO;
import com.talnolin.pcis.policy.vo.PlyCiVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 处理缴费计划（分期缴费）
 * <p>Title: Config_STAGE</p>
 */
public class Config_STAGE {
	
	private Logger logger = Logger.getLogger(getClass());
	
	private PolicyDbService dbservice; //数据库查询访问服务
	
	private String plyNo;			//保单号
	private String appType;			//单据类型
	
	/**
	 * Key of the main finance record, written as seqcharge on every plan row so that the rows link
	 * back to it.
	 */
	private String mainPk;			//主键
	
	private PaymentUtils util;
	private PlyBaseVO plyBase;
	 /**
	  * An empty code makes getPayPlanMainData use every coinsurer row of the policy. A non-empty
	  * code restricts it to that one coinsurer.
	  */
	 String Self_CCoinsurerCde="";
	/**
	 * CoinsurerCde limits getPayPlanMainData to the plan rows of that coinsurer.
	 */
	public Config_STAGE(String mainPk,String plyNo,String appType,PlyBaseVO plyBase,String  CoinsurerCde){
		this.plyNo = plyNo;
		this.appType = appType;
		this.mainPk = mainPk;
		dbservice = (PolicyDbService) SpringUtils.getSpringBean("policyDbService");
		util = new PaymentUtils();
		this.plyBase = plyBase;
		 Self_CCoinsurerCde= CoinsurerCde;
	}
	
	/**
	 * 插入分期数据
	 * @throws Exception
	 */
	public void insertSTAGE() throws Exception{
		String mainSql = this.assemblyPayPlan();
		List mainList = dbservice.find(mainSql);
		// Each record keeps its own NPayablePrm as the amount, with no split across coinsurers.
		List arrayList = this.getPayPlanData(mainList);
		dbservice.setPayPlan(arrayList);		
	}
	/**
	 * Writes a co-insurance plan with one row per instalment and coinsurer, instead of one row per
	 * instalment.
	 */
	public void insertMainSTAGE() throws Exception{
		String mainSql = this.assemblyPayPlan();
		List mainList = dbservice.find(mainSql);
		List arrayList = this.getPayPlanMainData(mainList);
		dbservice.setPayPlan(arrayList);		
	}
	
	/**
	 * 组装分期数据sql语句
	 * @return
	 */
	public String assemblyPayPlan(){
		StringBuffer hql = new StringBuffer();
		hql.append("SELECT new map(");
		hql.append("a.CPlyNo as policyno,");
		hql.append("a.CEdrNo as endorseno,");
		hql.append("a.NTms as serialno,");
		hql.append("a.CProdNo as classescode,");
		hql.append("a.NPayablePrm as amount,");
		hql.append("a.TPayBgnTm as plandate");
		// The aliases become the map keys read below, such as "amount".
		hql.append(")").append(" " );
		hql.append("From").append(" " );
		hql.append("PlyPayVO a").append(" " );
		hql.append("where").append(" " );
		// If plyNo is null, string concatenation puts the text null between the quotes.
		hql.append("a.CPlyNo = '"+quoteLiteral(plyNo)+"'" );
		// Rows come back in instalment order, so serialno follows NTms.
		hql.append("order by a.NTms");
		logger.info("【收付系统】获取缴费计划表数据语句:"+hql);
		return hql.toString();
	}
	
	/**
	 * Null passes through unchanged. Otherwise each single quote is doubled so the value stays
	 * inside the literal.
	 */
	private static String quoteLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Builds one record per query row, in the same order. An empty list gives an empty list, so
	 * setPayPlan receives no rows.
	 */
	public List<MmPayPlanVO> getPayPlanData(List<Map> list) throws Exception{
		List<MmPayPlanVO> arrayList = new ArrayList<MmPayPlanVO>();
		
		for(int i=0;i<list.size();i++){
			MmPayPlanVO payPlan = new MmPayPlanVO();
			Map map = list.get(i);
			payPlan = 	(MmPayPlanVO) util.setVOFromMap(map, payPlan);
			// A null amount throws NullPointerException.
			payPlan.setAmount(Double.parseDouble(map.get("amount").toString()));
			payPlan.setSource("TalnoLin_PLAN_FC");
			// The currency is mapped from the policy's premium currency, so every row gets the
			// same value.
			String cPrmCurs = FinanceIdGenerator.getCurCdeMapping(plyBase.getCPrmCur());
			payPlan.setCurrencycode(cPrmCurs);
			payPlan.setStatus("1");
			payPlan.setPolicyno(plyNo);
			payPlan.setSeqcharge(mainPk);
			
			arrayList.add(payPlan);
		}
		return arrayList;
	}
	//共同保险
	public List<MmPayPlanVO> getPayPlanMainData(List<Map> list) throws Exception{
		
		List<MmPayPlanVO> arrayList = new ArrayList<MmPayPlanVO>();
		List<PlyCiVO> ciList =null;
		 // Coinsurer rows are loaded from the policy number in plyBase, not from the plyNo field
		 // used by the query.
		 if("".equals(Self_CCoinsurerCde)){
			 ciList = dbservice.getCiDataByPlyNo(plyBase.getCPlyNo());
		 }else{
			 ciList = dbservice.getCiDataCoinsurerCde(Self_CCoinsurerCde,plyBase.getCPlyNo());
		 }
		// This gives instalments × coinsurers rows. An empty plan gives no rows, so the division
		// is never reached.
		for(int i=0;i<list.size();i++){
			
			for(int j =0;j<ciList.size();j++){
				
					PlyCiVO ci = ciList.get(j);	

					//查询共保人的名称
					List ciName=dbservice.getCiNameObj(ci.getCCoinsurerCde());
					
					MmPayPlanVO payPlan = new MmPayPlanVO();
					Map map = list.get(i);
					payPlan = 	(MmPayPlanVO) util.setVOFromMap(map, payPlan);
					// The coinsurer premium is split evenly across the instalments: 900 over 3
					// instalments gives 300 each.
					payPlan.setAmount((ci.getNCiPrm())/(list.size()));
					
					// When no name row is found, the coinsurer code and name stay unset on that
					// record.
					if(ciName !=null && ciName.size()>0){
						Map ciMap = (Map) ciName.get(0);
						payPlan.setCoinsurerCdes(ciMap.get("cCde").toString());
						payPlan.setCoinsurerNmes(ciMap.get("cNme").toString());
					}
							
					payPlan.setSource("TalnoLin_PLAN_FC");
					String cPrmCurs = FinanceIdGenerator.getCurCdeMapping(plyBase.getCPrmCur());
					payPlan.setCurrencycode(cPrmCurs);
					payPlan.setStatus("1");
					payPlan.setPolicyno(plyNo);
			
					payPlan.setSeqcharge(mainPk);
					
					arrayList.add(payPlan);
				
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

	/**
	 * Prints the lower-case form of a fixed string and reads no state of the class.
	 */
	public static void main(String[] args){
		System.out.println("ENDORSENO".toLowerCase());
	}
}
