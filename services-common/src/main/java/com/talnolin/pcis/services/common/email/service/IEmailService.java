package com.talnolin.pcis.services.common.email.service;

import com.talnolin.pcis.services.common.email.vo.EmailResult;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Each send method reports its outcome in the returned EmailResult, and none declares a checked
 * exception. Recipients and cc addresses are passed as lists, so each address is its own element.
 * The Streams and Bytes variants differ only in how attachment content is carried: as InputStream
 * or as byte[]. When isCreate is true in the complex methods, content is read as a template ID
 * rather than as the body.
 */
public interface IEmailService {
	/**
	 * 发送简单电子邮件（无附件，多方收件人（必须以，分隔））
	 * @param accountId
	 * @param subject
	 * @param content
	 * @param toAddress
	 * @return
	 */
	public EmailResult sendSimpleEmail(String accountId, String subject, String content,
            List<String> toAddress);
	/**
	 * 发送简单电子邮件（有附件流，多方收件人（必须以，分隔），多方抄送人（必须以，分隔））
	 * @param accountId
	 * @param subject
	 * @param content
	 * @param toAddress
	 * @param ccAddress
	 * @param fileStream
	 * @return
	 */
	public EmailResult sendSimpleEmail4Streams(String accountId, String subject, String content,
            List<String> toAddress,List<String> ccAddress,List<InputStream> fileStream);
	/**
	 * 发送简单电子邮件（有附件字节，多方收件人（必须以，分隔），多方抄送人（必须以，分隔））
	 * @param accountId
	 * @param subject
	 * @param content
	 * @param toAddress
	 * @param ccAddress
	 * @param fileByte
	 * @return
	 */
	public EmailResult sendSimpleEmail4Bytes(String accountId, String subject, String content,
            List<String> toAddress,List<String> ccAddress,List<byte[]> fileByte);
	
	/**
	 * 发送复杂电子邮件（有模板，有附件）
	 * @param accountId 集团邮件账号id
	 * @param subject 邮件主题/标题
	 * @param content 邮件内容
	 * @param toAddress 收件人地址（多方收件人，必须以；分隔）
	 * @param docParams 占位符（map）【key：作为占位符名称；value：对应的替换内容】
	 * @param fileNames 文件名称
	 * @param fileStreams(传输的文件实体)与fileByte(传输的字节文件实体)二者选其一（邮件附件）
	 * @param isCreate(true:有模板(content指邮件模板ID)；false和一区别为无模板(content指邮件内容))
	 * @return EmailResult 邮件发送结果实体BEAN
	 */
	public EmailResult sendEmail4Streams(String accountId, String subject, String content,
            List<String> toAddress, HashMap<String, Object> docParams,List<String> fileNames,List<InputStream> fileStreams,
            boolean isCreate);
	
	/**
	 * 发送复杂电子邮件（有模板，有附件）
	 * @param accountId 集团邮件账号id
	 * @param subject 邮件主题/标题
	 * @param content 邮件内容
	 * @param toAddress 收件人地址（多方收件人，必须以；分隔）
	 * @param docParams 占位符（map）【key：作为占位符名称；value：对应的替换内容】
	 * @param fileNames 文件名称
	 * @param fileByte(传输的字节文件实体)与fileStreams(传输的文件实体)二者选其一（邮件附件）
	 * @param isCreate(true:有模板(content指邮件模板ID)；false和一区别为无模板(content指邮件内容))
	 * @return EmailResult 邮件发送结果实体BEAN
	 */
	public EmailResult sendEmail4Bytes(String accountId, String subject, String content,
	            List<String> toAddress, HashMap<String, Object> docParams,List<String> fileNames,List<byte[]> fileByte,
	            boolean isCreate);

}
