/*
 * Stand-in for the maker's framework: the request a framework action hands to a data loader or a
 * business service. It holds the posted data bag as a DOM document (the form DwDataPack reads, see
 * ActionViewHelper) and the custom-data parameter string ("name=value::name=value"). A DW's type
 * ("FREE_EDIT" for a one-row form, "GRID") comes from its definition (/dw/<name>.xml).
 */
package com.talnolin.fwk.service;

import com.talnolin.fwk.util.ActionViewHelper;
import com.talnolin.fwk.util.BeanTool;
import com.talnolin.iaeap.datawindow.metadata.DataWindowMetaDataMgr;
import com.talnolin.utils.DOMTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ServiceRequest {

    private final Document actionRequest;
    private final String custData;

    public ServiceRequest(String dataBagXml, String custData) {
        this.actionRequest = DOMTool.loadDocumentFromStr(dataBagXml, "UTF-8");
        this.custData = custData;
    }

    public String getCustDataAsString() {
        return custData;
    }

    public Document getActionRequest() {
        return actionRequest;
    }

    /** Names of the DWs in the data bag, in document order. */
    public List<String> getAllDwName() {
        NodeList names;
        try {
            names = (NodeList) XPathFactory.newInstance().newXPath().evaluate("/*/dwdatabag/dwdata/@name",
                    actionRequest, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            throw new IllegalStateException(e);
        }
        List<String> dwNames = new ArrayList<String>();
        for (int i = 0; i < names.getLength(); i++) {
            dwNames.add(names.item(i).getNodeValue());
        }
        return dwNames;
    }

    /** The type attribute of the DW's definition. */
    public String getDwType(String dwName) throws IOException {
        return DataWindowMetaDataMgr.getInstance().getDataWindowMetaData(dwName, false).getDataWindowNode()
                .getAttribute("type");
    }

    public List<Map<String, Object>> getDwDataList(String dwName, String rowStatus, boolean skipEmpty) {
        return ActionViewHelper.loadToMapList(actionRequest, dwName, rowStatus, skipEmpty);
    }

    /**
     * Every row of the DW as a new bean of the given bean's class; a column "X.prop" (or "prop")
     * fills the property "prop".
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getDwAllBean(T bean, String dwName) throws Exception {
        List<T> beans = new ArrayList<T>();
        for (Map<String, Object> row : getDwDataList(dwName, "ALL", true)) {
            Map<String, Object> props = new HashMap<String, Object>();
            for (Map.Entry<String, Object> column : row.entrySet()) {
                props.put(column.getKey().substring(column.getKey().lastIndexOf('.') + 1), column.getValue());
            }
            T rowBean = (T) bean.getClass().newInstance();
            BeanTool.map2Bean(props, rowBean);
            beans.add(rowBean);
        }
        return beans;
    }
}
