package com.talnolin.pcis.www.service.inteclaim.bean;

import java.io.Serializable;

/**
 * Response head of the internet-claim interface; only its signatures name it.
 */
public class ResponseHead implements Serializable {

	private static final long serialVersionUID = 1L;

}
