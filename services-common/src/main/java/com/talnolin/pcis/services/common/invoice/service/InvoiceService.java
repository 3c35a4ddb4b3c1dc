package com.talnolin.pcis.services.common.invoice.service;

import com.talnolin.pcis.services.common.invoice.exception.InvoiceServiceException;

/**
 * InvoiceService
 */
public interface InvoiceService {
	/**
	 * 查询发票
	 * 
	 * @param requestData
	 */
	public String queryInvoice(String requestData) throws InvoiceServiceException;
}
