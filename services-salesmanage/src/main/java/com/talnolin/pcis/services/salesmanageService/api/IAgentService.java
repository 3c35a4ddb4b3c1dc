/*
 * Contract for handling an agent request, identified by code, ID type and external system code,
 * returning ResponseHead.
 */
package com.talnolin.pcis.services.salesmanageService.api;

import com.talnolin.pcis.services.salesmanageService.bean.ResponseHead;

public interface IAgentService {

	public ResponseHead dealAgentReq(String agentCode, String idType,String externalSysCode) throws Exception;

}
