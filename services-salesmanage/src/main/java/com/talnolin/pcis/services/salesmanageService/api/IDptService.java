/*
 * Contract for handling a department request by code, ID type and external system code.
 */
package com.talnolin.pcis.services.salesmanageService.api;

import com.talnolin.pcis.services.salesmanageService.bean.ResponseHead;

public interface IDptService {

	public ResponseHead dealDptReq(String DptCode, String idType,String externalSysCode)throws Exception;
}
