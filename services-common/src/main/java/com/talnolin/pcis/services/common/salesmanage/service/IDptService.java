/*
 * Takes a source system, an XML string and a request id, and returns a ResponseHead or throws
 * Exception.
 */
package com.talnolin.pcis.services.common.salesmanage.service;

import com.talnolin.pcis.services.common.salesmanage.vo.ResponseHead;

public interface IDptService {

	public ResponseHead dealDptReq(String sourceSystem, String xmlStr, String requestId) throws Exception;

}
