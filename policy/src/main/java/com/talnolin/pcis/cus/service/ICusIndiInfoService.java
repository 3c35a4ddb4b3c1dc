package com.talnolin.pcis.cus.service;

import com.talnolin.fwk.service.BusinessServiceException;

import java.util.Map;

/**
 * 个人客户信息服务
 */
public interface ICusIndiInfoService {

	/**
	 * The customer's data keyed by property name (CClntCde, CClntNme, CCertfCls, ...).
	 */
	Map<String, Object> getCusIndiInfo(String cusCde) throws BusinessServiceException;
}
