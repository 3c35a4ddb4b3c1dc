/*
 * Declares the calls for sending requests. Each request goes either as a request code, post URL
 * and payload, or as one JSON or XML string, and a String comes back. It also declares a stream
 * download keyed by policy number.
 */
package com.talnolin.pcis.services.interface3rd.commreq.api;

import java.io.InputStream;

public interface ICommReqApi {
	public abstract String jsonReq(String reqCode, String post_url,
			String param_data);

	
	public abstract String xmlReq(String reqCode, String post_url,
			String param_data);

	public abstract String jsonReq(String json);

	public abstract String xmlReq(String xml);

	public abstract String dynamicJsonReq(String json);
	
	/**
	 * 根据保单下载电子保单
	 * @param policyNo 保单号
	 * @return 文件流
	 */
	public  InputStream  dowloadEPolicy(String policyNo);

}
