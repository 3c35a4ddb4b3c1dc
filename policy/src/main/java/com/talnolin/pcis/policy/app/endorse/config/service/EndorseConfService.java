package com.talnolin.pcis.policy.app.endorse.config.service;

import com.talnolin.fwk.service.BusinessServiceException;

import java.util.Map;

/**
 * 批改配置服务
 */
public interface EndorseConfService {

	/**
	 * What an endorsement of type edrType on product prodNo for the reason bundle rsnBundleCde may
	 * change: "bottonSet" (Set of button marks), "monoPropMap" and "polyPropMap" (component name to
	 * Set of property names), "monoComSet" (Set of single-entry component names) and "polyComMap"
	 * (component name to Set of operations, "A" add, "R" remove, "U" update).
	 */
	Map<String, Object> getReformedItemsX(String edrType, String prodNo, String rsnBundleCde)
			throws BusinessServiceException;
}
