package com.talnolin.pcis.www.service.inteclaim.api;

import java.util.Map;

/**
 * Every claim service returns a raw Map and throws Exception; status queries accept XML or a claim
 * number with party code.
 */
public interface IInternetMessage {
	
	/***
	 * 互联网渠道理赔案件报案服务
	 * @param xml
	 * @return
	 */
	public Map internetReportXml(String xml)throws Exception;
	
	/***
	 * 互联网渠道理赔案件登记服务
	 * @param xml
	 * @return
	 */
	public Map internetRegistXml(String xml)throws Exception;
	
	/***
	 * 互联网渠道理赔案件状态查询
	 * @param xml
	 * @return
	 */
	public Map internetCheckXml(String xml)throws Exception;
	
	/***
	 * 互联网渠道理赔案件状态查询
	 * @param clmNo
	 * @param partyCode
	 * @return
	 */
	public Map internetStatuByClmNo(String clmNo,String partyCode)throws Exception;


}
