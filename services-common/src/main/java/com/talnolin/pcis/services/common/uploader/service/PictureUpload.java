package com.talnolin.pcis.services.common.uploader.service;

import com.talnolin.pcis.services.common.uploader.PicAnalyze;
import com.talnolin.pcis.services.common.uploader.UploadResult;

import java.io.InputStream;
import java.util.Map;

/**
 * 图片上传服务
 */
public interface PictureUpload {
	
	/**
	 * 获取签名
	 * @param expiredDuration 失效时间
	 * @return 授权签名
	 */
	public String getSignOnce(String expiredDuration);

	/**
	 * 上传文件
	 * @param filePath 文件路径
	 * @return 上传结果。
	 */
	public UploadResult upload(final String filePath);

	/**
	 * 上传文件
	 * @param filePath 文件路径
	 * @param folder 目标路径
	 * @return 上传结果。
	 */
	public UploadResult upload(final String filePath, final String folder);

	/**
	 * 上传文件
	 * @param filePath 文件路径
	 * @param folder 目标路径
	 * @param json 图片分析结果
	 * @return 上传结果。
	 */
	public UploadResult upload(final String filePath, final String folder, final PicAnalyze json);

	/**
	 * 上传文件
	 * @param stream 文件内容
	 * @return 上传结果。
	 */
	public UploadResult upload(final InputStream stream);

	/**
	 * 上传文件
	 * @param stream 文件内容
	 * @param folder 目标路径
	 * @return 上传结果。
	 */
	public UploadResult upload(final InputStream stream, final String folder);

	/**
	 * 上传文件
	 * @param stream 文件内容
	 * @param folder 目标路径
	 * @param pics 附加参数
	 * @return 上传结果。
	 */
	public UploadResult upload(final InputStream stream, final String folder, final Map pics);

	/**
	 * 上传文件
	 * @param stream 文件内容
	 * @param folder 目标路径
	 * @param pics 附加参数
	 * @param json 图片分析结果
	 * @return 上传结果。
	 */
	public UploadResult upload(final InputStream stream, final String folder, final Map pics, final PicAnalyze json);
	
	/**
	 * 上传文件
	 * @param stream 文件内容
	 * @param folder 目标路径
	 * @param pics 附加参数
	 * @return 上传结果。
	 */
	public UploadResult upload(final byte[] stream, final String folder, final Map pics);

	/**
	 * 上传文件
	 * @param stream 文件内容
	 * @param folder 目标路径
	 * @param pics 附加参数
	 * @param json 图片分析结果
	 * @return 上传结果。
	 */
	public UploadResult upload(final byte[] stream, final String folder, final Map pics, final PicAnalyze json);

}
