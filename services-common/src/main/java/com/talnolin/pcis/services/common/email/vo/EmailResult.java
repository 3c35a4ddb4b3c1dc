package com.talnolin.pcis.services.common.email.vo;

import java.io.Serializable;

/**
 * Result of an e-mail sent through IEmailService; only its signatures name it.
 */
public class EmailResult implements Serializable {

	private static final long serialVersionUID = 1L;

}
