/*
 * Declares a second SMS contract that uses AliSmsVO where ISmsService uses AliSmsDTO. It adds a
 * send-detail query, a send-detail save through SmsSendDetailDTO and a TPSmsVO-based send, and it
 * has no before or after save calls. Results are raw Map or List, so callers cast the elements. No
 * call order is imposed.
 */
package com.talnolin.pcis.services.common.sms.service;

import com.talnolin.pcis.services.common.sms.vo.AliSmsVO;
import com.talnolin.pcis.services.common.sms.vo.ClmSmsTemplateVO;
import com.talnolin.pcis.services.common.sms.vo.SmsSendDetailDTO;
import com.talnolin.pcis.services.common.sms.vo.TPSmsVO;
import com.talnolin.pcis.services.common.sms.vo.WebBasSmsSendResultVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description：短信服务
 */

public interface NewISmsService {
	public Map sendBatchSMS(AliSmsVO aliSMS);
	/**
	 * Only this send declares throws Exception, so callers must catch or rethrow it; sendBatchSMS
	 * declares nothing.
	 */
	public Map sendSMS(AliSmsVO aliSMS) throws Exception;
	/**
	 * Uses a WebBasSmsSendResultVO as the query input and returns a raw List of details.
	 */
	public List querySendDetails(WebBasSmsSendResultVO smsResultVO);
	/**查询短信模板**/
	public List<ClmSmsTemplateVO> findClmSmsTemplateByType(String sendtype);
	/**根据节点ID和类型ID查询短信模板**/
	public List<ClmSmsTemplateVO> findClmSmsByNodeIdAndOperId(String node,String oper);
	/**根据短信模板ID查询短信**/
	public ClmSmsTemplateVO findClmSmsById(String cSmsTemplateId);
	/**根据节点ID，短信TYPE查询短信模板**/
	public List<Map> findClmSmsBycSmsId(String Cbusinessnodenme,String csmstemplatetyp);
	/**保存或修改短信发送结果实体**/
	public List<Map> SaveOrUpdateClmSmsResult(WebBasSmsSendResultVO webbassmssendresult);
	/**保存或修改短信发送明细**/
	public List<Map> SaveOrUpdateSmsDetail(SmsSendDetailDTO detailDto);
	/**根据短信模板ID和时间查询短信发送结果**/
	public List<WebBasSmsSendResultVO> GetClmSmsResult(String csmstemplateid,String ctime);
	/**测试发送短信接口**/
	public String testALiSms(String phoneNumber);
	/**查询发送短信时间**/
	public List findSmsCount(String cSmsTemplateId);
	public List findByHql(String hql, HashMap map);
	public void UpdateSms(WebBasSmsSendResultVO smsResultVO);
	/**
	 * 终审、复核人短信发送接口WS
	 * @param tpSmsVo
	 * @return
	 */
	public Map sendSmsByTpWS(TPSmsVO tpSmsVo);
}
