/*
 * Records the collection for a paid-before-issue policy application as a FinPayinfo row.
 * insertInPayment first decides, through the proxy and then isManualApp, whether the application
 * qualifies, and does nothing if it does not. Otherwise it queries the payment confirmation joined
 * with the payer, maps the first row, and looks up an existing record with the same receipt
 * number. It saves a new record or adds the amount to the existing one. The database service is
 * fetched when the object is built and can be replaced through its setter.
 */
package com.talnolin.pcis.policy.payment.service.data.public_data.policy;

import com.talnolin.fwk.security.CurrentUser;
import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.org.vo.OrgDptVO;
import com.talnolin.pcis.policy.common.utils.VoToucher;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;
import com.talnolin.pcis.policy.payment.service.FinanceIdGenerator;
import com.talnolin.pcis.policy.payment.service.PaymentUtils;
import com.talnolin.pcis.policy.payment.vo.FinPayinfo;
import com.talnolin.pcis.policy.payment.vo.db.PolicyDbService;
import com.talnolin.pcis.policy.proxy.ref.payseemoney.IPayseemoneyProxy;
import com.talnolin.pcis.policy.vo.PlyBaseVO;
import com.talnolin.pcis.sys.right.service.GrtRightService;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 【收付系统】获取见费出单业务场景保单数据
 */
public class Config_InPayment {
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Resolved once per instance, at construction. setDbservice can replace it.
	 */
	private PolicyDbService dbservice = (PolicyDbService) SpringUtils.getSpringBean("policyDbService");
	private PlyBaseVO plyBase;
	private PaymentUtils util;
	
	public Config_InPayment(PlyBaseVO plyBase) {
		this.plyBase = plyBase;
		util = new PaymentUtils();
	}

	/**
	 * 保存见费出单收款数据，已存在同一收款单号时累加金额
	 */
	public void insertInPayment() throws Exception {
		PolicyApplication plyApp = dbservice.getPolicyAppDao().getPlyAppByAppNo(plyBase.getCAppNo());
		IPayseemoneyProxy payseemoneyProxy = (IPayseemoneyProxy) SpringUtils
				.getSpringBean("payseemoneyProxy");
		boolean isPaySeeMoney = payseemoneyProxy.isPayseemoney(plyApp);
		// The value returned by isManualApp is the final decision.
		isPaySeeMoney = util.isManualApp(plyApp,isPaySeeMoney);
		
		if(isPaySeeMoney){
			String inPaymentSql = assemblySubData();
			List inPaymentList = dbservice.find(inPaymentSql);
			FinPayinfo finPayinfo = getFinPayinfoData(inPaymentList);
			VoToucher.touch(finPayinfo);
			// The receipt number used here is the one after mapping, so for card payments it is
			// the batch number, not the cheque number from the query.
			String finPayinfoHql = "from FinPayinfo p where p.inpaymentno='"+escapeHql(finPayinfo.getInpaymentno())+"'";
			List list = dbservice.getCommonDao().find(finPayinfoHql);
			// A null result skips saving altogether.
			if (list != null) {
				if (list.size() == 0) {
					dbservice.getCommonDao().saveOrUpdate(finPayinfo);
				}else{
					FinPayinfo payinfo = (FinPayinfo) list.get(0);
					// The existing row gets the sum, e.g. 100.0 stored plus 50.0 new saves 150.0,
					// and the new object is not saved.
					Double amount = payinfo.getAmount() +finPayinfo.getAmount();  
					payinfo.setAmount(amount);
					dbservice.getCommonDao().saveOrUpdate(payinfo);
				}
			}
		}
	}

	/**
	 * 组装子表数据
	 * 
	 */
	public String assemblySubData() {
		StringBuffer hql = new StringBuffer();
		// inpaymentno starts as the cheque number. getFinPayinfoData may replace it depending on
		// the payment type.
		hql.append("select new map" + "(" + "p.CChqueNo as inpaymentno," + // 收款单号，
				"p.TChargeTm as inpaymentdate," + // 收款日期，
				"p.CBizNo as businessno," + // 业务编号，
				"p.NPayAmt as amount," + // 缴费金额，
				"p.CPayTyp as inpaymenttype," + // 收款方式，
				"b.CPayorCde as customercode," + // 客户代码，
				"p.CBatchNo as CBatchNo," + // 刷卡批次号，
				"p.CChqueNo as CChqueNo," + // 支票号码,
				"p.CCardNo as CCardNo," + // 刷卡卡号,
				"p.CSeqNo as CSeqNo," + // 网银终端交易流水号,
				"p.CBankCde as bankno," + // 外部银行编码,
				"p.CBankNme as bankname " + // 开户行名称
				")" + " from PayConfirmInfoVO  p,AppPayVO b where p.CAppNo=b.CAppNo  and p.CAppNo='" + escapeHql(plyBase.getCAppNo()) + "'");

		logger.info("【收付系统】获取见费出单表数据语句:" + hql);

		return hql.toString();
	}

	/**
	 * 转义HQL字符串字面量中的单引号
	 */
	private static String escapeHql(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 获取见费出单收款数据
	 * 
	 * @param list 收款查询结果
	 */
	public FinPayinfo getFinPayinfoData(List list) throws Exception {

		// 只取第一条数据
		Map map = (Map) list.get(0);
		FinPayinfo finPayinfo = new FinPayinfo();

		/**
		 * 拼装数据
		 */
		// 利用Util类直接将查询的结果自动化拼装到对象中
		finPayinfo = (FinPayinfo) util.setVOFromMap(map, finPayinfo);
		// The amount is reparsed from its text into a double. The preceding get(0) throws on an
		// empty result.
		finPayinfo.setAmount(Double.parseDouble(map.get("amount").toString()));
		// 根据收款类型拼装字段值
		if ("1".equals(finPayinfo.getInpaymenttype())) {
			// Card payments only change the account and receipt number when a card number is
			// present.
			if(map.get("CCardNo") != null){
				//收款类型为刷卡-1时，账户号（顾客）= 刷卡单号，
				finPayinfo.setCustaccountno(map.get("CCardNo").toString());
				//收款单号---刷卡批次号
				finPayinfo.setInpaymentno(map.get("CBatchNo").toString());
			}
		} else if ("2".equals(finPayinfo.getInpaymenttype())) {
			// Type "2" keeps the cheque number as receipt number and uses the terminal serial
			// number as the account.
			if (map.get("CSeqNo") != null) {
				//缴费方式-支票时， 取网银终端交易流水号
				finPayinfo.setCustaccountno(map.get("CSeqNo").toString());
			}
		} else if (!"1".equals(finPayinfo.getInpaymenttype())
				&& !"2".equals(finPayinfo.getInpaymenttype())) {
			// Other types replace the receipt number with the batch number only when one exists.
			if(map.get("CBatchNo") != null){
				//收款单号
				finPayinfo.setInpaymentno(map.get("CBatchNo").toString());
			}
		}
		// The bank name is replaced only when a bank code is present. Otherwise the queried name
		// stays.
		if (finPayinfo.getBankno() != null && !"".equals(finPayinfo.getBankno())) {
			//根据银行代码得到银行名称
			finPayinfo.setBankname(util.getBanknameByBankcode(finPayinfo.getBankno()));
		}
		String opcode = CurrentUser.getUser().getOpRelCde(); // 操作员编码
		
		String cPrmCurs = FinanceIdGenerator.getCurCdeMapping(plyBase.getCPrmCur()); // 币种代码

		/**
		 * 公共参数
		 */
		finPayinfo.setCurrencycode(cPrmCurs); // 币种代码

		finPayinfo.setOpcode(opcode);// 操作员代码

		// 获取分公司编码
		GrtRightService grtRightService = (GrtRightService) SpringUtils.getSpringBean("grtRightService");
		// As in the policy mappers, the last department with a non-empty code sets subcompany. If
		// none qualifies, subcompany is left as mapped.
		List<OrgDptVO> lists = grtRightService.getSubsidiary(plyBase.getCDptCde());
		for (OrgDptVO orgDptVO : lists) {
			if (orgDptVO== null || orgDptVO.getCDptCde()== null || "".equals(orgDptVO.getCDptCde())) {
			} else {
				finPayinfo.setSubcompany(orgDptVO.getCDptCde()); 
				}
		}
		
		return finPayinfo;
	}

	public PolicyDbService getDbservice() {
		return dbservice;
	}

	public void setDbservice(PolicyDbService dbservice) {
		this.dbservice = dbservice;
	}

}
