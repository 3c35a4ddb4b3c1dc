package com.talnolin.pcis.services.common.sms.vo;

import java.io.Serializable;

/**
 * Detail of one SMS sending saved through NewISmsService; only its signatures name it.
 */
public class SmsSendDetailDTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
