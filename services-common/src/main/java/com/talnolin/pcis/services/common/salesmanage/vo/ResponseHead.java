package com.talnolin.pcis.services.common.salesmanage.vo;

import java.io.Serializable;

/**
 * Response head of the sales-management services; only their signatures name it.
 */
public class ResponseHead implements Serializable {

	private static final long serialVersionUID = 1L;

}
