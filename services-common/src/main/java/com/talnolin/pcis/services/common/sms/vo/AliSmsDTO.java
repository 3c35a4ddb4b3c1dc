package com.talnolin.pcis.services.common.sms.vo;

import java.io.Serializable;

/**
 * SMS request of ISmsService; only its signatures name it.
 */
public class AliSmsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
