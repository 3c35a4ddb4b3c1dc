/*
 * Contract for handling a sales group request by code, ID type and external system code.
 */
package com.talnolin.pcis.services.salesmanageService.api;

import com.talnolin.pcis.services.salesmanageService.bean.ResponseHead;

public interface ISalesGrpService {


	public ResponseHead dealSalesGrpReq(String salesGrpCode,String idType,String externalSysCode) throws Exception;
}
