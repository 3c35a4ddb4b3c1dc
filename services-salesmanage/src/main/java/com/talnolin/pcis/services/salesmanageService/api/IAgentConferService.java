/*
 * Contract for handling an agent confer code request, identified by code, ID type and external
 * system code.
 */
package com.talnolin.pcis.services.salesmanageService.api;

import com.talnolin.pcis.services.salesmanageService.bean.ResponseHead;

public interface IAgentConferService {

	public ResponseHead dealAgentConferReq(String agentConferCode,String idType,String externalSysCode)throws Exception;


}
