package com.talnolin.pcis.www.service.inteclaim.api;

import com.talnolin.pcis.www.service.inteclaim.bean.ResponseHead;

import java.util.List;
import java.util.Map;

/**
 * 我的理赔接口 - CGI模式
 */
public interface InternetMessage {

    /**
     * 网销报案接口CGI方式用
     *
     * @param reportXml 报案报文
     * @param userName  用户名
     * @param password  密码
     * @return 响应头
     */
    ResponseHead internetReport(String reportXml, String userName, String password) throws Exception;

    /**
     * 根据投保信息校验接口入参<br>
     *     校验失败返回错误信息
     * @param registXml 接口报文
     */
    Map internetRegistXml(String registXml) throws Exception;

    /**
     * 根据发票信息校验接口入参<br>
     *     校验失败返回错误信息
     * @param checkXml 接口报文
     */
    Map internetCheckXml(String checkXml) throws Exception;

    /**
     * 根据赔案号查询案件状态<br>
     * 返回:查询结果
     *
     * @param claimNo  赔案号
     * @param userCode 用户代码
     */
    Map internetStatuByClmNo(String claimNo, String userCode) throws Exception;

    /**
     * 理赔申请CGI接口
     * @param claimXml 理赔申请报文
     */
    ResponseHead internetClaimReq(String claimXml, String userName, String password) throws Exception;

    /**
     * 补充单证接口
     *
     * @param docXml   单证报文
     * @param userName 用户名
     * @param password 密码
     */
    ResponseHead internetDocInfo(String docXml, String userName, String password) throws Exception;

    /**
     * 根据身份证号码查询结论件<br/>
     * 参数：身份证号码和时间（起始-终止）
     * 返回：该查询信息
     * @param startDate 起始时间
     * @param endDate   终止时间
     * @param status    状态
     * @param userCode  身份证号码
     * @param pageNum   页码
     */
    List<Map> queryClaimList(String startDate, String endDate, String status, String userCode, int pageNum) throws Exception;

    /**
     * 案件状态显示接口-理赔进度查询<br/>
     * @param claimNo 赔案号
     */
    List<Map> queryClaimStatusList(String claimNo) throws Exception;

    /**
     * 下载接口 - 通过客户号查询保单清单
     */
    List<Map> queryClmListing(String startDate, String endDate, String status, String customerId, int pageNum, String customerName) throws Exception;

    /**
     * 下载接口 - 通过客户号查询理赔清单
     * @param customerId 客户号
     */
    List<Map> queryClaimDetail(String customerId) throws Exception;

    /**
     * 下载文件接口
     * @param startDate 起始时间
     * @param endDate   终止时间
     */
    String queryPlyRptDetail(String startDate, String endDate) throws Exception;

}
