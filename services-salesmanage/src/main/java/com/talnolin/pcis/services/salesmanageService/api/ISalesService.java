/*
 * Contract for handling a sales request by code, ID type and external system code.
 */
package com.talnolin.pcis.services.salesmanageService.api;

import com.talnolin.pcis.services.salesmanageService.bean.ResponseHead;

public interface ISalesService {

	public ResponseHead dealSalesReq(String salesCode, String idType,String externalSysCode) throws Exception;
}
