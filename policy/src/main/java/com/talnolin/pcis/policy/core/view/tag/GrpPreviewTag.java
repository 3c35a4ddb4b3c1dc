/*
 * JSP tag that builds an HTML preview of a group policy's insured list. At the start tag it looks
 * up the application base info by appNo. It reads the Excel template and the properties file named
 * by prodNo to get column titles and their field names. It then fetches the rows for appNo and
 * prodNo and turns them into one title row and one row per record. The HTML is stored with a page
 * title in page attributes for the tag body to show. The DAOs are fetched from Spring on every
 * start tag.
 */
package com.talnolin.pcis.policy.core.view.tag;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.DaoException;
import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.common.utils.xls.DataFields;
import com.talnolin.pcis.common.utils.xls.DataHelper;
import com.talnolin.pcis.policy.app.newbusiness.bm.GrpExcelDownloadProc;
import com.talnolin.pcis.policy.dm.PolicyAppDAO;
import com.talnolin.pcis.policy.dm.PolicyDAO;
import com.talnolin.pcis.policy.vo.AppBaseVO;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.log4j.Logger;

/**
 * ClassName GrpPreviewTag
 * Description 团单预览标签， 用输出团单预览信息
 */
public class GrpPreviewTag extends TagSupport {
    
    private final static Logger logger = Logger.getLogger(GrpPreviewTag.class);

    private PolicyAppDAO policyAppDao;

    private PolicyDAO policyDao;

    private CommonDao commonDao;

    // 解析PageContext并向其保存值
    public int doStartTag() throws JspException {
      
        //初始化DAO
        initPropBean();
        
        ServletRequest request = this.pageContext.getRequest();
        
        // Both values come straight from request parameters; prodNo also forms the template file
        // paths below, so isTemplateName checks it before those paths are built.
        String appNo = request.getParameter("appNo");//投保单号
        String prodNo= request.getParameter("prodNo");//产品编号
        pageContext.setAttribute("title", "团单被保人清单 - 预览"); //设置标题
       
        StringBuffer htmlTitle = new StringBuffer();//输出内容
        StringBuffer htmlStr = new StringBuffer();//输出内容
        AppBaseVO base;
        try {
            //申请信息
            base = policyAppDao.getPlyAppBaseByAppNo(appNo);
            base.getCPlyNo();
            
            // A prodNo containing a slash or backslash is rejected as an IOException, which the
            // catch turns into the configuration-file JspException.
            if (!isTemplateName(prodNo)) {
                throw new IOException("产品编号无效");
            }
            DataFields df = new DataFields("/com/talnolin/pcis/policy/res/templates/grp_excel/"+prodNo+".properties");
            
            
            //4.获取EXCEL标题行数据
            List<String> colNameList = new ArrayList();
            
            // 读取EXCEL模版标题行数据
            try {
                // The .xls template is resolved from the classpath beside the properties file.
                File srcFile = new File(this.getClass().getResource("/com/talnolin/pcis/policy/res/templates/grp_excel/"+prodNo+".xls").getPath());
                colNameList = DataHelper.getColName(srcFile);//返回全部列的名称
            } catch (Exception e1) {
                // Any failure here, including a missing resource, is only logged; colNameList then
                // stays the empty list, so the title row is an empty <tr></tr> and every data row
                // renders with no cells.
                logger.error("获取EXCEL工作区标题行数据异常."+e1.getMessage());
            }
            //5.输出EXCEL标题行
            htmlTitle.append("<tr>"); //追加行起始符
            for(int i=0; colNameList!=null && i<colNameList.size(); i++){//循环所有列名
                htmlTitle.append("<th nowrap>"+colNameList.get(i)+"</th>");
            }
            htmlTitle.append("</tr>");//追加行结束符
            
            //6.取EXCEL工作区数据 
            GrpExcelDownloadProc grpDownProc = new GrpExcelDownloadProc();
            // Each row is a map keyed by field name, matched to the template titles below.
            List<Map<String, Object>> rowList = grpDownProc.getDataForGrp(appNo, prodNo);
            
            //7.输出EXCEL工作区数据
            // Each data row is rendered in template column order, and each title is mapped to its
            // field name through the properties file.
            for(Map rowMap : rowList){//每行
                htmlStr.append("<tr>");
                // A missing or null value prints as &nbsp; so the cell keeps its layout, e.g. <td
                // nowrap>&nbsp;</td>; other values are HTML-escaped.
                for(int i=0; colNameList!=null && i<colNameList.size(); i++){
                    //将每列标题，转化为数据库字段名称
                    String key = df.getColNameByTitle(colNameList.get(i));
                    //取每列对应数据
                    String value =  rowMap.get(key)==null?"&nbsp;":escapeHtml(rowMap.get(key).toString());
                    //输出每列
                    htmlStr.append("<td nowrap>"+value+"</td>");
                }
                htmlStr.append("</tr>");
            }
            // PageContext.setAttribute without a scope stores these at page scope, where the body
            // can read them, since EVAL_BODY_INCLUDE makes the JSP evaluate the body.
            pageContext.setAttribute("htmlTitle", htmlTitle.toString());
            pageContext.setAttribute("htmlStr", htmlStr.toString());
            return EVAL_BODY_INCLUDE;
        } catch (IOException e) {
            // Covers any IOException from the try, including the rejected prodNo.
            throw new JspException("读取EXCEL配置文件异常",e);
        } catch (DaoException e) {
            // Raised by the base-info lookup by appNo.
            throw new JspException("根据申请单号查询基本信息异常",e);
        }catch(IllegalAccessException iae){
            // Each of the three reflection exceptions is printed and rethrown as a JspException
            // that keeps only its text, without chaining the original cause.
            iae.printStackTrace();
            throw new JspException (iae.toString ());
        }catch(InvocationTargetException ite){
            ite.printStackTrace();
            throw new JspException (ite.toString ());
        }catch(NoSuchMethodException nme){
            nme.printStackTrace();
            throw new JspException (nme.toString ());
        }
        
        
    }

    // 模版名称只能位于模版目录下，不能包含路径分隔符
    private static boolean isTemplateName(String name) {
        // Null passes, and so does any name without a separator; for example "P01" passes while
        // "../P01" and "a\b" fail.
        return name == null || (name.indexOf('/') < 0 && name.indexOf('\\') < 0);
    }

    // 转义HTML特殊字符
    private static String escapeHtml(String text) {
        // This covers the five characters that are special in element text and in quoted
        // attributes. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
        StringBuffer sb = new StringBuffer(text.length());
        // The text must not be null; the cell loop calls this only after its null check.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    // 结束标签
    public int doEndTag() throws JspException {
        // EVAL_PAGE lets the rest of the page run after the tag.
        return EVAL_PAGE;
    }

    // 初始化相关组件
    private void initPropBean() {
        // Beans are looked up by name on each doStartTag, replacing whatever the setters stored
        // earlier.
        setCommonDao((CommonDao) SpringUtils.getSpringBean("commonDao"));
        setPolicyAppDao((PolicyAppDAO) SpringUtils.getSpringBean("policyAppDao"));
        setPolicyDao((PolicyDAO) SpringUtils.getSpringBean("policyDao"));
    }

    /**
     * Description 设定投保单DAO
     * @param policyAppDao
     */
    public void setPolicyAppDao(PolicyAppDAO policyAppDao) {
        this.policyAppDao = policyAppDao;
    }
    /**
     * Description 设定保单DAO 
     * @param policyDao
     */
    public void setPolicyDao(PolicyDAO policyDao) {
        this.policyDao = policyDao;
    }
    /**
     * Description 设定COMMON DAO 
     * @param commonDao
     */  
    public void setCommonDao(CommonDao commonDao) {
        this.commonDao = commonDao;
    }
}
