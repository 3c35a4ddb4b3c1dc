package com.talnolin.pcis.product.template.service;

import com.talnolin.fwk.service.BusinessServiceException;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;

/**
 * 产品投保单模板服务
 */
public interface ITemplateService {

	/**
	 * The product's application template, or null when the product has none.
	 */
	PolicyApplication getTemplate(String prodNo) throws BusinessServiceException;
}
