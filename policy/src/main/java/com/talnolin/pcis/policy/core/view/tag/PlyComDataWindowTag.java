/*
 * JSP body tag that renders one data window named by its attribute. At end tag it loads the
 * window's metadata and builds a PlyComDataWindowImpl bound to the page session and context path.
 * It attaches a modification element if the tag body has one, then writes the HTML from output to
 * the page, passing the request's dwCtrlParam.
 */
package com.talnolin.pcis.policy.core.view.tag;

import com.talnolin.iaeap.datawindow.DWMetaDataModification;
import com.talnolin.iaeap.datawindow.DataWindow;
import com.talnolin.iaeap.datawindow.metadata.DataWindowMetaData;
import com.talnolin.iaeap.datawindow.metadata.DataWindowMetaDataMgr;
import com.talnolin.iaeap.web.servlet.EAPConfigServlet;
import com.talnolin.utils.DOMTool;
import com.talnolin.utils.StrTool;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class PlyComDataWindowTag extends BodyTagSupport {
	private String dataWindowName; //要输出的DataWindow名

	private String alias = null;

	private String createWithNoData = "true";

	@Override
	public int doEndTag() throws JspException {
		try {
			DataWindowMetaData dwmd = null;
			PlyComDataWindowImpl tmpDW = null;
			HttpServletRequest httpReq = (HttpServletRequest) pageContext.getRequest();
			dwmd = DataWindowMetaDataMgr.getInstance().getDataWindowMetaData(
					dataWindowName, EAPConfigServlet.isREFRESH_DW());
			tmpDW = new PlyComDataWindowImpl();
			tmpDW.setAlias(alias);
			tmpDW.setDataWindowMetaData(dwmd);
			tmpDW.setSession(pageContext.getSession());
			tmpDW.setWebName(httpReq.getContextPath());

			// The body text is parsed as UTF-8 XML and only a modification element is taken from
			// it. An empty body, or one without that element, renders the window unmodified.
			if (bodyContent != null
					&& StrTool.isValid(bodyContent.getString())) {
				Document doc = DOMTool.loadDocumentFromStr(bodyContent.getString(), "UTF-8");				
				Node node_dataWindowModification = DOMTool.getSingleNode(doc,"modification");
				if(node_dataWindowModification != null){
					tmpDW.setDWMetaDataModification(new DWMetaDataModification(node_dataWindowModification));
				}
			}

			return outputDW(tmpDW, false);

		} catch (Exception ex) {
			// Any failure is printed and rethrown as a JspException, so the page fails instead of
			// rendering a partial window.
			ex.printStackTrace();
			throw new JspException("DataWindowTag Error: " + ex);
		}
	}

	private int outputDW(DataWindow dw, boolean onlyHtmlFlag)
			throws JspException {
		// Null when the request lacks the parameter; it is handed to output unchanged.
		String dwCtrlParam = pageContext.getRequest().getParameter("dwCtrlParam");

		String output = dw.output(dwCtrlParam, false);

		// Empties the buffered body text, already parsed in doEndTag, before the rendered window
		// is written.
		if (bodyContent != null)
			bodyContent.clearBody();

		try {
			pageContext.getOut().write(output);
		} catch (Exception ex) {
			throw new JspException("DataWindowTag Error: " + ex);
		}

		return EVAL_PAGE;
	}

	@Override
	public void release() {
		super.release();
		dataWindowName = null;
	}

	protected String getNewDwid() {
		boolean isNew = true;
		String dwid;
		do {
			// The candidate id is dwid followed by a random double, checked against every session
			// attribute name for a clash.
			dwid = "dwid" + Math.random();
			Enumeration e = pageContext.getSession().getAttributeNames();
			while (e.hasMoreElements()) {
				if (dwid.equals(e.nextElement().toString())) {
					isNew = false;
					break;
				}
			}

		} while (!isNew);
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
