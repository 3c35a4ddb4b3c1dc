/*
 * Stand-in for the maker's framework (data-window runtime): a DW rendered on a page. output() clones the
 * loaded definition, applies the tag body's modification, lets the subclass set the control information
 * (setCtrlInfo), applies the session's modifyAttr changes and writes the node plainly as XML. A DW with an ID
 * is kept in its session and, while bound there, in DataWindowMetaDataMgr.getDataWindowImps().
 */
package com.talnolin.iaeap.datawindow.impl;

import com.talnolin.iaeap.datawindow.DWMetaDataModification;
import com.talnolin.iaeap.datawindow.DataWindow;
import com.talnolin.iaeap.datawindow.metadata.DataWindowMetaData;
import com.talnolin.iaeap.datawindow.metadata.DataWindowMetaDataMgr;

import java.io.StringWriter;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang.StringEscapeUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class DataWindowImpl implements DataWindow, HttpSessionBindingListener {

    private String id;
    private String alias;
    private String webName;
    private DataWindowMetaData dataWindowMetaData;
    private DWMetaDataModification dwMetaDataModification;
    private HttpSession session;

    /** Sets the states of the DW node for dwCtrlParam; returns the node to write. */
    protected abstract Node setCtrlInfo(Node dataWindowNode, String dwCtrlParam);

    public String output(String dwCtrlParam, boolean xmlOnly) {
        Node node;
        // the cached definition is shared between requests; a DOM is not safe for concurrent reads
        synchronized (dataWindowMetaData) {
            node = dataWindowMetaData.getDataWindowNode().cloneNode(true);
        }
        if (dwMetaDataModification != null) {
            dwMetaDataModification.applyTo(node);
        }
        node = setCtrlInfo(node, dwCtrlParam);
        if (session != null) {
            DWMetaDataModification.applySessionModifications(session.getId(), getDataWindowName(), node);
        }
        Element dw = (Element) node;
        if (id != null) {
            dw.setAttribute("id", id);
            if (session != null) {
                session.setAttribute(id, this);
            } else {
                DataWindowMetaDataMgr.getInstance().getDataWindowImps().put(id, this);
            }
        }
        if (alias != null) {
            dw.setAttribute("alias", alias);
        }
        String xml = write(dw);
        if (xmlOnly) {
            return xml;
        }
        return "<pre class=\"datawindow\" data-web=\"" + StringEscapeUtils.escapeHtml(String.valueOf(webName)) + "\">"
                + xml.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</pre>";
    }

    private static String write(Node node) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException("DW output failed", e);
        }
    }

    public void valueBound(HttpSessionBindingEvent event) {
        DataWindowMetaDataMgr.getInstance().getDataWindowImps().put(id, this);
    }

    public void valueUnbound(HttpSessionBindingEvent event) {
        DataWindowMetaDataMgr.getInstance().getDataWindowImps().remove(id);
    }

    public String getDataWindowName() {
        return dataWindowMetaData.getName();
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }

    public void setDataWindowMetaData(DataWindowMetaData dataWindowMetaData) {
        this.dataWindowMetaData = dataWindowMetaData;
    }

    public void setDWMetaDataModification(DWMetaDataModification dwMetaDataModification) {
        this.dwMetaDataModification = dwMetaDataModification;
    }

    public HttpSession getSession() {
        return session;
    }

    public void setSession(HttpSession session) {
        this.session = session;
    }
}
