/*
 * Declares the SMS contract: template lookups that return ClmSmsTemplateVO, save-or-update calls
 * for the before, after and result records, result and count queries, and sends driven by an
 * AliSmsDTO. The interface fixes no call order. Several methods use raw List and Map types, so
 * callers must cast the elements themselves.
 */
package com.talnolin.pcis.services.common.sms.service;

import com.talnolin.pcis.services.common.sms.vo.AliSmsDTO;
import com.talnolin.pcis.services.common.sms.vo.ClmSmsTemplateVO;
import com.talnolin.pcis.services.common.sms.vo.WebBasSmsSendAfterVO;
import com.talnolin.pcis.services.common.sms.vo.WebBasSmsSendBeforeVO;
import com.talnolin.pcis.services.common.sms.vo.WebBasSmsSendResultVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description：短信服务
 */

public interface ISmsService {
	/**查询短信模板**/
	public List<ClmSmsTemplateVO> findClmSmsTemplateByType(String sendtype);
	/**根据节点ID和类型ID查询短信模板**/
	public List<ClmSmsTemplateVO> findClmSmsByNodeIdAndOperId(String node,String oper);
	/**根据短信模板ID查询短信**/
	public ClmSmsTemplateVO findClmSmsById(String cSmsTemplateId);
	/**根据节点ID，短信TYPE查询短信模板**/
	public List<Map> findClmSmsBycSmsId(String Cbusinessnodenme,String csmstemplatetyp);
	/**保存或修改短信发送后实体**/
	public List<Map> SaveOrUpdateClmSmsAfter(WebBasSmsSendAfterVO webbassmssendafter);
	/**保存或修改短信发送前实体**/
	public List<Map> SaveOrUpdateClmSmsBefore(WebBasSmsSendBeforeVO webbassmssendbefore);
	/**保存或修改短信发送结果实体**/
	public List<Map> SaveOrUpdateClmSmsResult(WebBasSmsSendResultVO webbassmssendresult);
	/**根据短信模板ID和时间查询短信发送结果**/
	public List<WebBasSmsSendResultVO> GetClmSmsResult(String csmstemplateid,String ctime);
	/**测试发送短信接口**/
	public String testALiSms(String phoneNumber);
	/**
	 * Returns a raw Map and, unlike sendSMS, declares no checked exception, so any failure reaches
	 * the caller through the map or as an unchecked exception.
	 */
	public Map sendBatchSMS(AliSmsDTO aliSMS);
	public Map sendSMS(AliSmsDTO aliSMS) throws Exception;
	/**
	 * Reports the send outcome only as a boolean and declares no checked exception.
	 */
	public boolean sendAliSMS(AliSmsDTO aliSMS);
	public List getSMSConsumer(AliSmsDTO aliSMS);
	
	/**查询发送短信时间**/
	public List findSmsCount(String cSmsTemplateId);
	
	/**
	 * Takes a query string and a raw HashMap; the signature does not fix the element type of the
	 * returned raw List.
	 */
	public List findByHql(String hql, HashMap map);
	public void UpdateSms(WebBasSmsSendResultVO smsResultVO);
}
