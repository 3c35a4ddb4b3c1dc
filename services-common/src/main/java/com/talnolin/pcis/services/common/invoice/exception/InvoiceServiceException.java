package com.talnolin.pcis.services.common.invoice.exception;

/**
 * Checked exception of InvoiceService; only its signatures name it.
 */
public class InvoiceServiceException extends Exception {

	private static final long serialVersionUID = 1L;

}
