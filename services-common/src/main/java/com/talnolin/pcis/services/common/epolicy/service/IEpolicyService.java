package com.talnolin.pcis.services.common.epolicy.service;

import java.util.Map;

/**
 * 电子保单信息接口
 */
public interface IEpolicyService {

	/**
	 * 调用Epolicy API。
	 * 
	 * @param requestData 请求数据
	 * @return 调用结果
	 */
	@SuppressWarnings("rawtypes")
	Map<String, Object> sendApi(String requestData);
}
