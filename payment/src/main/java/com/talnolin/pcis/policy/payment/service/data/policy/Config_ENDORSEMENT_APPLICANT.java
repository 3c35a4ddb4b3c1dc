/*
 * Copies the source main and sub payment rows of an endorsement into new rows, so that they are
 * reversed. insertLogoutPrm reads the endorsement number from a PolicyMainObject and fetches a
 * two-part list through PaymentUtils. getLogoutData then writes each main row as a copy with no id
 * and reset status fields, and takes the key that setMainPolicy returns. It then copies the sub
 * rows that point at the old main id, adjusts their amounts and writes them under that key.
 * setNewData does the same steps as getLogoutData. Both collaborators come from the constructor,
 * so every method depends on it having run.
 */
package com.talnolin.pcis.policy.payment.service.data.policy;

import com.talnolin.fwk.util.BeanTool;
import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.EndorsementObject;
import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.PolicyMainObject;
import com.talnolin.pcis.policy.payment.service.FinanceIdGenerator;
import com.talnolin.pcis.policy.payment.service.PaymentUtils;
import com.talnolin.pcis.policy.payment.vo.FinPolicy;
import com.talnolin.pcis.policy.payment.vo.SubPolicyList;
import com.talnolin.pcis.policy.payment.vo.db.PolicyDbService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**批改注销
 * 
 * 查询原主子表数据，复制后写入中间表相应的主子表
 *
 */

public class Config_ENDORSEMENT_APPLICANT {
	
	//声明属性
	private Logger logger = Logger.getLogger(getClass());
	private PolicyDbService dbservice;
	private PaymentUtils util;
	private PolicyMainObject endObj;
	
	double outAmount = 0.0;
	
	/**
	 * Takes the policyDbService bean from the Spring context and creates its own PaymentUtils, so
	 * the class only works where that context is up.
	 */
	public Config_ENDORSEMENT_APPLICANT(){
		this.dbservice = (PolicyDbService)SpringUtils.getSpringBean("policyDbService");
		this.util = new PaymentUtils();
	}
	

	
	/**1.批改注销处理
	 * @param po
	 * @throws Exception
	 */
	public void insertLogoutPrm(Object po) throws Exception{
		// The argument must be a PolicyMainObject; any other type fails here with a
		// ClassCastException.
		PolicyMainObject endObj = (PolicyMainObject)po;
		String edrNo = endObj.getPlyBase().getCEdrNo();
		// The result is read as two lists: index 0 holds the FinPolicy main rows and index 1 holds
		// lists of SubPolicyList rows. A null result raises the exception below, and an empty list
		// fails at get(0).
		List Logout = util.getLogOutDataByAppNoOnlyPrm(edrNo);
		if(Logout != null){
			this.getLogoutData(Logout,edrNo);//做成负值
		}
		else
		{
			throw new Exception("批改注销集合不能为空，请联系系统维护人员。");
		}
		
	}
	
	/**源数据中主单一条，可以转成PO处理，从表很多数据，放成Map 处理 组装成新的单插入中间表
	 * 
	 * @param list
	 * @param edrNo
	 * @throws Exception 
	 */
	public void getLogoutData(List list,String edrNo) throws Exception{
		
		SubPolicyList sub = new SubPolicyList();
		//获取list的第一个集合,即主表
		List mainList = (List)list.get(0);
		//获取list的第二个集合，即子表
		List subLists = (List)list.get(1);
		
		
		//组织数据
		for(int i=0; i<mainList.size(); i++){
			// A new list for each main row keeps each batch of sub rows under its own new main
			// key.
			List SubPolicyLists = new ArrayList();
			FinPolicy fin = new FinPolicy();
			FinPolicy finPolicy = (FinPolicy)mainList.get(i);
			// The old id is the only link to the sub rows, which are matched on seqpolicy; a null
			// id would throw at equals.
			String oldPk = finPolicy.getId();

			/*****复制vo，pk置为空，数据完全独立了*********/
			BeanTool.copyProperties(fin, finPolicy);
			// The copy keeps no key of the source row; the sub rows are written under the key that
			// setMainPolicy returns.
			fin.setId(null);
			/*****操作员*********/
			fin.setCUpdCde(null);
			fin.setCUpdCde(null);
			fin.setTCrtTm(null);
			fin.setTUpdTm(null);
			fin.setBatchid(null);
			fin.setBatchserialno(null);
			fin.setSucFlag("0");
			fin.setSumCyc("0");
			fin.setEndorseno(edrNo);
				
			// Fetched again for each main row. The endorsement's NPrmVar decides the amount of
			// every sub row whose datatype is not "01".
			EndorsementObject obj = util.getEndosementDataByAppNo(edrNo);
			double amountVar = obj.getPlyBase().getNPrmVar();
			/********插入主表数据*****************/
			String pk = dbservice.setMainPolicy(fin);
			
			/*****************插入子表数据***************/
			for(int j=0; j<subLists.size(); j++){
				// Every inner list is scanned in full, because rows are matched by seqpolicy and
				// not by their position.
				List listTemp = (List)subLists.get(j);//主表对应的子表list
				for(int k=0;k<listTemp.size(); k++){
					SubPolicyList subPolicyList =(SubPolicyList)listTemp.get(k);
					if(oldPk.equals(subPolicyList.getSeqpolicy())){
						sub = new SubPolicyList();
						BeanTool.copyProperties(sub, subPolicyList);
						sub.setId("");
						sub.setEndorseno(edrNo);
						sub.setCUpdCde(null);
						sub.setCUpdCde(null);
						sub.setTCrtTm(null);
						sub.setTUpdTm(null);
						sub.setSucFlag("0");
						sub.setSumCyc("0");
						// The source custseq is saved as offsetno before custseq is replaced, so
						// the new row refers back to the row it offsets.
						sub.setOffsetno(subPolicyList.getCustseq());
						//数据类型为01时金额取反
						if("01".equals(sub.getDatatype()))
							sub.setAmount(subPolicyList.getAmount()*(-1));
						else
						{
							// Example: with datatype "02", a source amount of 500 and amountVar 0,
							// the amount becomes -500. With amountVar -120 it becomes -120,
							// whatever the source amount was.
							if(amountVar==0)
								sub.setAmount(subPolicyList.getAmount()*(-1));//批单金额与保单金额一致
							else
								sub.setAmount(amountVar);//批单金额
						}
						// Each copied row gets a new sequence number from generateBatchNo with
						// "_X" appended.
						sub.setCustseq(FinanceIdGenerator.generateBatchNo()+"_X");//流水号加_X后缀
						SubPolicyLists.add(sub);
					}
				}
			}
			//插入数据
			dbservice.setSubPolicy(SubPolicyLists, pk);
		}
	}
	
	
	/**源数据中主单一条，可以转成PO处理，从表很多数据，放成Map 处理 组装成新的单插入中间表
	 * 
	 * @param list
	 * @param edrNo
	 * @throws Exception 
	 */
	public void setNewData(List list,String edrNo) throws Exception{
		
		SubPolicyList sub = new SubPolicyList();
		
		//获取list的第一个集合,即主表
		List mainList = (List)list.get(0);
		//获取list的第二个集合，即子表
		List subLists = (List)list.get(1);
		
		
		//组织数据
		for(int i=0; i<mainList.size(); i++){
			List SubPolicyLists = new ArrayList();
			FinPolicy fin = new FinPolicy();
			FinPolicy finPolicy = (FinPolicy)mainList.get(i);
			String oldPk = finPolicy.getId();

			/*****复制vo，pk置为空，数据完全独立了*********/
			BeanTool.copyProperties(fin, finPolicy);
			fin.setId(null);
			/*****操作员*********/
			fin.setCUpdCde(null);
			fin.setCUpdCde(null);
			fin.setTCrtTm(null);
			fin.setTUpdTm(null);
			fin.setBatchid(null);
			fin.setBatchserialno(null);
			fin.setSucFlag("0");
			fin.setSumCyc("0");
			fin.setEndorseno(edrNo);
				
			EndorsementObject obj = util.getEndosementDataByAppNo(edrNo);
			double amountVar = obj.getPlyBase().getNPrmVar();
			/********插入主表数据*****************/
			String pk = dbservice.setMainPolicy(fin);
			
			/*****************插入子表数据***************/
			for(int j=0; j<subLists.size(); j++){
				List listTemp = (List)subLists.get(j);//主表对应的子表list
				for(int k=0;k<listTemp.size(); k++){
					SubPolicyList subPolicyList =(SubPolicyList)listTemp.get(k);
					if(oldPk.equals(subPolicyList.getSeqpolicy())){
						sub = new SubPolicyList();
						BeanTool.copyProperties(sub, subPolicyList);
						sub.setId("");
						sub.setEndorseno(edrNo);
						sub.setCUpdCde(null);
						sub.setCUpdCde(null);
						sub.setTCrtTm(null);
						sub.setTUpdTm(null);
						sub.setSucFlag("0");
						sub.setSumCyc("0");
						sub.setOffsetno(subPolicyList.getCustseq());
						//数据类型为01时金额取反
						if("01".equals(sub.getDatatype()))
							sub.setAmount(subPolicyList.getAmount()*(-1));
						else
						{
							if(amountVar==0)
								sub.setAmount(subPolicyList.getAmount()*(-1));//批单金额与保单金额一致
							else
								sub.setAmount(amountVar);//批单金额
						}
						sub.setCustseq(FinanceIdGenerator.generateBatchNo()+"_X");//流水号加_X后缀
						SubPolicyLists.add(sub);
					}
				}
			}
			//插入数据
			dbservice.setSubPolicy(SubPolicyLists, pk);
		}
	}
	


	public PolicyDbService getDbservice() {
		return dbservice;
	}



	/**
	 * Replacing the service here redirects every later main and sub insert.
	 */
	public void setDbservice(PolicyDbService dbservice) {
		this.dbservice = dbservice;
	}
	
	
	
	
}
