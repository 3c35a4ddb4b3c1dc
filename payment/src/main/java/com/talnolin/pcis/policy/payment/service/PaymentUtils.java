/*
 * Payment-side helpers that load policy and endorsement data, copy maps into value objects, invoke
 * configured methods by reflection, and answer yes/no checks on product and department codes. Each
 * data method looks up the "policyDbService" or "endorsementDbService" Spring bean afresh on every
 * call and delegates to it, so the methods can be called in any order. Apart from the logger, no
 * state is kept between calls. Queries are built as HQL strings whose quoted values pass through
 * escapeHql.
 */
package com.talnolin.pcis.policy.payment.service;

import com.talnolin.fwk.util.BeanTool;
import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;
import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.EndorsementObject;
import com.talnolin.pcis.policy.payment.resources.DataBasicDef.main.PolicyMainObject;
import com.talnolin.pcis.policy.payment.vo.BasCodetbVO;
import com.talnolin.pcis.policy.payment.vo.FinBankNetVO;
import com.talnolin.pcis.policy.payment.vo.db.EndorsementDbService;
import com.talnolin.pcis.policy.payment.vo.db.PolicyDbService;
import com.talnolin.pcis.policy.vo.PlyBaseVO;
import com.talnolin.pcis.policy.vo.PlyTgtVO;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PaymentUtils {
	/**
	 * One logger per instance, used for the warning, info and error messages below.
	 */
	private Logger logger = Logger.getLogger(this.getClass());
	
	/**
	 * Delegates to getPlyBaseByPlyNo; any exception from the bean lookup or the query reaches the
	 * caller unchanged.
	 */
	public PolicyMainObject getPolicyDataByAppNo(String cPlyNo) throws Exception{
		PolicyDbService dbservice = (PolicyDbService)SpringUtils.getSpringBean("policyDbService");
		return dbservice.getPlyBaseByPlyNo(cPlyNo);
	}
	
	/**
	 * 通过批单的投保单号获得批单模型和相关模型。
	 * @param cEdrNo 批单投保单号
	 * @return EndorsementObject 批单模型
	 * @throws Exception
	 */
	public EndorsementObject getEndosementDataByAppNo(String cEdrNo) throws Exception{
		EndorsementObject endObject = null;
		EndorsementDbService endDbService = null;
		// Unlike getPolicyDataByAppNo, failures here are rewrapped in an Exception with an empty
		// message, keeping the original as the cause.
		try{
			endDbService = (EndorsementDbService)SpringUtils.getSpringBean("endorsementDbService");
			endObject = endDbService.getEdrBaseByEdrNo(cEdrNo);
		}catch(Exception e){
			throw new Exception("",e);
		}
		return endObject;
	}
	
	/**
	 * 通过保单号获得失效数据对象。
	 * @param cPlyNo 保单投保单号
	 * @return List 失效数据列表
	 * @throws Exception
	 */
	public List getLogOutDataByAppNo(String cPlyNo) throws Exception{
		List LogOutData = null;
		EndorsementDbService endDbService = null;
		// Same lookup-and-rewrap pattern as getEndosementDataByAppNo, delegating to the
		// endorsement service's query of the same name.
		try{
			endDbService = (EndorsementDbService)SpringUtils.getSpringBean("endorsementDbService");
			LogOutData = endDbService.getLogOutDataByAppNo(cPlyNo);
		}catch(Exception e){
			throw new Exception("",e);
		}
		return LogOutData;
	}
	
	/**
	 * 通过保单号获得失效数据对象，只取保费数据。
	 * @param cPlyNo 保单投保单号
	 * @return List 失效数据列表
	 * @throws Exception
	 */
	public List getLogOutDataByAppNoOnlyPrm(String cPlyNo) throws Exception{
		List LogOutData = null;
		EndorsementDbService endDbService = null;
		// Identical to getLogOutDataByAppNo except for the delegated query, which returns only
		// premium data.
		try{
			endDbService = (EndorsementDbService)SpringUtils.getSpringBean("endorsementDbService");
			LogOutData = endDbService.getLogOutDataByAppNoOnlyPrm(cPlyNo);
		}catch(Exception e){
			throw new Exception("",e);
		}
		return LogOutData;
	}
	
	/**
	 * 根据指定对象的Class、执行Class中的方法名及其参数启动反射
	 * @param classAction
	 * @param methodName
	 * @param param 参数(为空时使用空的HashMap)
	 * @throws Exception
	 */
	public void startRef(Object classAction,String methodName,Object param) throws Exception{
		// These branches only log. A null param is replaced with an empty HashMap, so the invoked
		// method receives a non-null argument whenever a class is given.
		if(classAction==null){
			logger.warn("【收付系统】注意！反射的类未指定，有可能产生异常问题！");
		}else if(param==null){
			logger.warn(new StringBuilder("【收付系统】注意！在反射")
			.append(classAction.toString()).append("的").append(methodName).append("()方法时传入的参数为空！已被程序自动捕获！")
			.toString());
			param = new HashMap();
		}else{
			logger.warn(new StringBuilder("【收付系统】注意！在反射")
			.append(classAction.toString()).append("的").append(methodName).append("()方法时传入的参数为：")
			.append(param.toString()).toString());
		}
        
        // The passed object serves only for its runtime class. A new instance is built with the
        // class's accessible no-argument constructor, so the passed object's own field values
        // never reach the invoked method.
        Class clas = classAction.getClass();
		
        Object obj = null;
		try {
			obj = clas.newInstance();
		} catch (InstantiationException e2) {
			logger.error("【收付系统】调用配置失败！调用程序启动失败！1");
			throw new Exception("",e2);
		} catch (IllegalAccessException e2) {
			logger.error("【收付系统】调用配置失败！调用程序启动失败！2");
			throw new Exception("",e2);
		}
		try {
			// getMethod matches only a public method named methodName whose single parameter is
			// declared as Object. For example, run(Map) would not match and would end in the
			// NoSuchMethodException branch. An exception thrown inside the target arrives as
			// InvocationTargetException. Each failure logs a distinct trailing digit (3 to 7)
			// before being rethrown.
			clas.getMethod(methodName,Object.class).invoke(obj, param);
		} catch (IllegalArgumentException e) {
			logger.error("【收付系统】调用配置失败！调用程序启动失败！3");
			throw new Exception("",e);
		} catch (SecurityException e) {
			logger.error("【收付系统】调用配置失败！调用程序启动失败！4");
			throw new Exception("",e);
		} catch (IllegalAccessException e) {
			logger.error("【收付系统】调用配置失败！调用程序启动失败！5");
			throw new Exception("",e);
		} catch (InvocationTargetException e) {
			logger.error("【收付系统】调用配置失败！调用程序启动失败！6");
			throw new Exception("",e);
		} catch (NoSuchMethodException e) {
			logger.error("【收付系统】调用配置失败！调用程序启动失败！7");
			throw new Exception("",e);
		}
	}
	
	/**
	 * 始终返回"A"
	 * @param cAppNo
	 * @return String
	 */
	public String getAppTypByAppNo(String cAppNo) {
		
		// The result is the same for every input, including null.
		return "A";
	}
	
	/**
	 * 接收调用方传入的场景信息并原样返回
	 * @param cAppNo
	 * @param inputScene
	 * @return String string
	 */
	public String getAppTypByInputScene(String cAppNo,String inputScene) {
		logger.info(new StringBuilder("【收付系统】传入场景信息为：[").append(inputScene)
			.append("]").toString());
		
		return inputScene;
	}
	
	/**
	 * 将Map对象中的数据放入到vo对象中并返回。
	 * @param map Map对象
	 * @param vo 目标对象
	 * @return Object 目标对象
	 * @throws Exception
	 */
	public Object setVOFromMap(Map map,Object vo) throws Exception{
		// A null map leaves vo untouched and returns it. A conversion failure is logged and
		// rethrown with its cause.
		if(map!=null){
			BeanTool bt = new BeanTool();
			try {
				bt.map2Bean(map,vo);
			} catch (Exception e) {
				logger.error("【收付系统】严重错误！组织数据的过程中出现了数据转换错误！");
				throw new Exception("【收付系统】严重错误！组织数据的过程中出现了数据转换对象错误！",e);
			}
		}else{
			logger.warn("【收付系统】警告！组织数据的过程中没有源数据！");
		}
		return vo;
	}
	
	/**
	 * 判断是否发送：062003产品且部门号以0261或021101打头
	 * @param po PolicyMainObject
	 * @return boolean
	 */
	public boolean isSend062003(PolicyMainObject po){
		
		boolean flag = false;
		
		//如果是062003产品，并且部门号/团队代码以0261/021101打头则发送
		if("062003".equals(po.getCProdNo()) && (po.getCDptCde().startsWith("0261") || po.getCDptCde().startsWith("021101"))){
			flag = true;
		}
		
		logger.info(new StringBuilder("【收付系统】::::::::::::::::").append(flag).toString());
		
		return flag;
		
	}
	
	/**
	 * 判断保单是否为062003产品、部门号以0211打头且标的文本字段5为637001
	 * @param cPlyNo
	 * @return boolean
	 */
	public boolean isPly062003Ply(String cPlyNo){
		boolean result = false;
		PolicyDbService dbservice = (PolicyDbService)SpringUtils.getSpringBean("policyDbService");
		try {
			// Selects the policy's own base row (no endorsement number) and uses only the first
			// result. An empty result throws IndexOutOfBoundsException, which the catch below
			// turns into false.
			List plyBaseList = dbservice.find("From PlyBaseVO where CPlyNo='" + escapeHql(cPlyNo) + "' and CEdrNo is null");
			PlyBaseVO plyBase = (PlyBaseVO)plyBaseList.get(0);
			String prodNo = plyBase.getCProdNo();
			String dptNo = plyBase.getCDptCde();
			if(prodNo == null || dptNo == null){
				return false;
			}
			
			// Example: product 062003, department 021105 and target text field 5 equal to 637001
			// give true. Department 02610012 gives false here even though isSend062003 accepts it.
			if("062003".equals(prodNo)){
				if(dptNo.startsWith("0211")){
					List plyTgtList = dbservice.find("From PlyTgtVO where CPlyNo='" + escapeHql(cPlyNo) + "' and CEdrNo is null");
					PlyTgtVO plyTgt = (PlyTgtVO)plyTgtList.get(0);
					String appType = plyTgt.getCTgtTxtFld5();
					if(appType == null){
						result = false;
					}else if ("637001".equals(appType)){
						result = true;
					}else{
						result = false;
					}
				}else{
					//部门号不以0211打头，不处理
					result = false;
				}
			}else{
				//产品代码不是062003，不处理
				result = false;
			}
		} catch (Exception e) {
			// Any failure, including a missing row or a database error, is printed and reported as
			// false rather than thrown.
			result = false;
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 判断批单是否为062003产品、部门号以0211打头且标的文本字段5为637001
	 * @param cEdrNo
	 * @return boolean
	 */
	public boolean isPly062003Edr(String cEdrNo){
		boolean result = false;
		PolicyDbService dbservice = (PolicyDbService)SpringUtils.getSpringBean("policyDbService");
		try {
			// Matches on the endorsement number alone, so the base and target rows read are those
			// recorded for that endorsement.
			List plyBaseList = dbservice.find("From PlyBaseVO where CEdrNo='" + escapeHql(cEdrNo) + "'");
			PlyBaseVO plyBase = (PlyBaseVO)plyBaseList.get(0);
			String prodNo = plyBase.getCProdNo();
			String dptNo = plyBase.getCDptCde();
			if(prodNo == null || dptNo == null){
				result = false;
			}
			if("062003".equals(prodNo)){
				// From here the decision follows the same product, department and 637001 rules as
				// isPly062003Ply.
				if(dptNo.startsWith("0211")){
					List plyTgtList = dbservice.find("From PlyTgtVO where CEdrNo='" + escapeHql(cEdrNo) + "'");
					PlyTgtVO plyTgt = (PlyTgtVO)plyTgtList.get(0);
					String appType = plyTgt.getCTgtTxtFld5();
					if(appType == null){
						result = false;
					}else if ("637001".equals(appType)){
						result = true;
					}else{
						result = false;
					}
				}else{
					//部门号不以0211打头，不处理
					result = false;
				}
			}else{
				//产品代码不是062003，不处理
				result = false;
			}
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Looks up the bank network table and returns the first matching name. It returns null when no
	 * row matches or the query fails.
	 */
	public String getSubBanknameByBankcode(String bankcode){
		String bankname = null;
		PolicyDbService dbservice = (PolicyDbService)SpringUtils.getSpringBean("policyDbService");
		try {
			List<FinBankNetVO> list = dbservice.find("From FinBankNetVO t where t.CBankcode='" + escapeHql(bankcode) + "'");
			FinBankNetVO bankNet = list.get(0);
			bankname = bankNet.getCBankname();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bankname;
	}
	
	public String getBanknameByBankcode(String bankcode){
		String bankname = null;
		PolicyDbService dbservice = (PolicyDbService)SpringUtils.getSpringBean("policyDbService");
		try {
			// Matches the general code table on the code value only, so if several rows share that
			// code, the first one returned supplies the name.
			List<BasCodetbVO> list = dbservice.find("From BasCodetbVO t where t.code='" + escapeHql(bankcode) + "'");
			BasCodetbVO basCode = list.get(0);
			bankname = basCode.getName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bankname;
	}
	
	//转义HQL字符串常量中的单引号
	private static String escapeHql(String value){
		// Doubles each single quote so the value stays inside its quoted HQL literal. For example,
		// AB'C becomes AB''C.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 投保单类型为A、isPaySeeMoney为true且手工标识为1时返回false，否则返回isPaySeeMoney
	 * @param plyApp
	 * @param isPaySeeMoney
	 * @return
	 */
	public boolean isManualApp(PolicyApplication plyApp,boolean isPaySeeMoney){
		// The result is forced to false only when the application type is A, isPaySeeMoney is true
		// and the manual mark is "1". Every other case returns isPaySeeMoney unchanged. Example:
		// type A with mark "0" and true gives true.
		if(plyApp != null && "A".equals(plyApp.getBase().getCAppTyp())){
			if(isPaySeeMoney){
				if(plyApp == null)
					return isPaySeeMoney;
				String cManualMrk = plyApp.getBase().getCManualMrk();
				if("1".equals(cManualMrk))
					return false;
				else
					return isPaySeeMoney;
			}else{
				return isPaySeeMoney;
			}
		}else{
			return isPaySeeMoney;
		}
	}
}
