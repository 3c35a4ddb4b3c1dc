package com.talnolin.pcis.services.policyRuleService.bean;

import java.io.Serializable;

/**
 * Response head of IPolicyRuleService; only its signatures name it.
 */
public class ResponseHead implements Serializable {

	private static final long serialVersionUID = 1L;

}
