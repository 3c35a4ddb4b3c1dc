package com.talnolin.pcis.services.common.uploader;

import java.io.Serializable;

/**
 * Result of a picture upload through PictureUpload; only its signatures name it.
 */
public class UploadResult implements Serializable {

	private static final long serialVersionUID = 1L;

}
