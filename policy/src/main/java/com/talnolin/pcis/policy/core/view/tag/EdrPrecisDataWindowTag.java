/*
 * JSP body tag that, at its end tag, builds an EdrPrecisDataWindowImpl for the named DW and writes
 * its output to the page. The DW gets its metadata from DataWindowMetaDataMgr, plus a random ID
 * that no registered DW holds, the alias, the session and the context path. An optional
 * modification element in the tag body is parsed and applied first. Rendering receives the
 * request's dwCtrlParam. Any failure becomes a JspException.
 */
package com.talnolin.pcis.policy.core.view.tag;

import com.talnolin.iaeap.datawindow.DWMetaDataModification;
import com.talnolin.iaeap.datawindow.DataWindow;
import com.talnolin.iaeap.datawindow.impl.DataWindowImpl;
import com.talnolin.iaeap.datawindow.metadata.DataWindowMetaData;
import com.talnolin.iaeap.datawindow.metadata.DataWindowMetaDataMgr;
import com.talnolin.utils.DOMTool;
import com.talnolin.utils.StrTool;

import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * ClassName EdrPrecisDataWindowTag
 * Description 自定义的DataWindowTag，使用EdrPrecisDataWindowImpl输出DW
 */
public class EdrPrecisDataWindowTag extends BodyTagSupport{

    private String dataWindowName;
    private String alias = null;
    private String createWithNoData = "true";

    public int doEndTag() throws JspException {
        try
        {
            HttpServletRequest httpReq = (HttpServletRequest)pageContext.getRequest();

            DataWindowMetaData dwmd = null;
            EdrPrecisDataWindowImpl tmpDW = null;

            // create datawindow
            dwmd = DataWindowMetaDataMgr.getInstance().getDataWindowMetaData(dataWindowName, true);

            tmpDW = new EdrPrecisDataWindowImpl();
            // The ID is checked against the DW implementations the manager already holds, so it
            // does not clash with a live DW.
            tmpDW.setID(getNewDwid());

            tmpDW.setAlias(alias);
            tmpDW.setDataWindowMetaData(dwmd);
            tmpDW.setSession(pageContext.getSession());
            tmpDW.setWebName(httpReq.getContextPath());

            // The body is optional: with no body, or a body StrTool does not accept, the DW keeps
            // its unmodified metadata.
            if (bodyContent != null){
                // modification part.
                if (StrTool.isValid(bodyContent.getString())){
                    // The body is parsed as a UTF-8 XML document and only its modification element
                    // is used; other content has no effect.
                    Document doc = DOMTool.loadDocumentFromStr(bodyContent.getString(), "UTF-8");
                    Node node_dataWindowModification = DOMTool.getSingleNode(doc, "modification");

                    if (node_dataWindowModification != null){
                        // Applied before outputDW, so the rendered DW reflects the modification.
                        tmpDW.setDWMetaDataModification(new DWMetaDataModification(node_dataWindowModification));
                    }
                }
                
            }
            return outputDW(tmpDW);

        } catch (Exception ex){
            ex.printStackTrace();
            throw new JspException("DataWindowTag Error: " + ex);
        }
    }

    private int outputDW(DataWindow dw) throws JspException
    {
        String dwCtrlParam = this.pageContext.getRequest().getParameter("dwCtrlParam");
        // The raw dwCtrlParam request value, possibly null, is handed to output as it is.
        String output = dw.output(dwCtrlParam, false);
        if (bodyContent != null)
        {
            // Clears the buffered body after rendering, so the modification XML is dropped from
            // the buffer.
            bodyContent.clearBody();
        }
        try
        {
            pageContext.getOut().write(output);
        } catch (Exception e) {
            throw new JspException("DataWindowTag Error: " + e);
        }

        // EVAL_PAGE lets the rest of the JSP page run after the DW is written.
        return EVAL_PAGE;
    }

    @Override
    public void release() {
        super.release();
        dataWindowName = null;
    }

    /**
     * Draws random IDs until one matches no registered DW; for example, a draw of 0.25 gives
     * "dwid0.25", which is kept unless some registered DW already has that ID.
     */
    protected String getNewDwid(){
        String dwid = null;
        while(true){
            boolean isNew = true;
            dwid = "dwid" + Math.random();
            // The map is fetched again on each try, so DWs registered between tries are checked as
            // well.
            Map map = DataWindowMetaDataMgr.getInstance().getDataWindowImps();
            Iterator it = map.keySet().iterator();
            while (it.hasNext()){
                DataWindowImpl dw = (DataWindowImpl)map.get(it.next());
                if (dwid.equals(dw.getID())){
                    isNew = false;
                    break;
                }
            }
            if (isNew){
                break;
            }
        }

        return dwid;
    }

    public String getDataWindowName() {
        return dataWindowName;
    }

    public void setDataWindowName(String dataWindowName) {
        this.dataWindowName = dataWindowName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCreateWithNoData() {
        return createWithNoData;
    }

    public void setCreateWithNoData(String createWithNoData) {
        this.createWithNoData = createWithNoData;
    }
}
