/*
 * Stand-in for the maker's framework: reads the rows of one data window (DW) out of the data bag a
 * page posts (the action request). The data bag is the XML form DwDataPack reads:
 * <databag><dwdatabag><dwdata name="dwName" type="FREE_EDIT"><row Comp.prop="value">1</row>...
 * Each child element of a dwdata is one row and its attributes are the row's columns; a row element
 * named "deleted" is a row the user removed. Rows are found with XPath over the DOM.
 */
package com.talnolin.fwk.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ActionViewHelper {

    /**
     * Rows of a DW as maps column name -> value (String), in document order.
     *
     * @param rowStatus "ALL" for every row (deleted rows included), "DELETED" for the removed rows only
     * @param skipEmpty true leaves out columns whose value is empty, false keeps them as ""
     */
    public static List<Map<String, Object>> loadToMapList(Document actionRequest, final String dwName,
            String rowStatus, boolean skipEmpty) {
        String rowPath;
        if ("ALL".equals(rowStatus)) {
            rowPath = "*";
        } else if ("DELETED".equals(rowStatus)) {
            rowPath = "deleted";
        } else {
            throw new IllegalArgumentException("unknown row status " + rowStatus);
        }
        XPath xpath = XPathFactory.newInstance().newXPath();
        xpath.setXPathVariableResolver(name -> dwName);
        NodeList rows;
        try {
            rows = (NodeList) xpath.evaluate("/*/dwdatabag/dwdata[@name=$dw]/" + rowPath, actionRequest,
                    XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            throw new IllegalStateException(e);
        }
        List<Map<String, Object>> rowList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < rows.getLength(); i++) {
            NamedNodeMap columns = ((Element) rows.item(i)).getAttributes();
            Map<String, Object> row = new HashMap<String, Object>();
            for (int j = 0; j < columns.getLength(); j++) {
                Node column = columns.item(j);
                if (!skipEmpty || column.getNodeValue().length() > 0) {
                    row.put(column.getNodeName(), column.getNodeValue());
                }
            }
            rowList.add(row);
        }
        return rowList;
    }
}
