package com.talnolin.pcis.services.salesmanageService.bean;

import java.io.Serializable;

/**
 * Response head of the sales-management API; only its signatures name it.
 */
public class ResponseHead implements Serializable {

	private static final long serialVersionUID = 1L;

}
