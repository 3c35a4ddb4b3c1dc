package com.talnolin.pcis.services.common.sms.vo;

import java.io.Serializable;

/**
 * SMS request of NewISmsService.sendSmsByTpWS; only its signatures name it.
 */
public class TPSmsVO implements Serializable {

	private static final long serialVersionUID = 1L;

}
