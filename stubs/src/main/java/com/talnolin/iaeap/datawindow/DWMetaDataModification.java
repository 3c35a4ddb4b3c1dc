/*
 * Stand-in for the maker's framework (data-window runtime): changes to a DW definition made at output.
 * An instance holds a tag body's <modification> node, e.g.
 *   <modification><attribute name="Base.CAppNme" label="..." isNullable="false"/><button name="x" disabled="true"/></modification>
 * and copies each child's XML attributes onto the DW element of the same tag name and name.
 * modifyAttr records per-session changes of one attribute of one DW, applied when that session outputs that DW.
 */
package com.talnolin.iaeap.datawindow;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DWMetaDataModification {

    /** key: session id + "|" + DW name; value: attribute name -> (XML attribute -> value) */
    private static final Map<String, Map<String, Map<String, String>>> sessionModifications =
            new ConcurrentHashMap<String, Map<String, Map<String, String>>>();

    private final Node modificationNode;

    public DWMetaDataModification(Node modificationNode) {
        this.modificationNode = modificationNode;
    }

    /** Records for the session that the DW's attribute attrName gets key=value from the next output on. */
    public static void modifyAttr(String sessionId, String dwName, String attrName, String key, String value) {
        Map<String, Map<String, String>> attrMap = sessionModifications.get(sessionId + "|" + dwName);
        if (attrMap == null) {
            attrMap = new ConcurrentHashMap<String, Map<String, String>>();
            sessionModifications.put(sessionId + "|" + dwName, attrMap);
        }
        Map<String, String> values = attrMap.get(attrName);
        if (values == null) {
            values = new LinkedHashMap<String, String>();
            attrMap.put(attrName, values);
        }
        values.put(key, value);
    }

    /** Applies the changes recorded by modifyAttr for this session and DW to dataWindowNode. */
    public static void applySessionModifications(String sessionId, String dwName, Node dataWindowNode) {
        Map<String, Map<String, String>> attrMap = sessionModifications.get(sessionId + "|" + dwName);
        if (attrMap == null) {
            return;
        }
        for (Map.Entry<String, Map<String, String>> attr : attrMap.entrySet()) {
            Element target = findNamed(dataWindowNode, "attribute", attr.getKey());
            if (target != null) {
                for (Map.Entry<String, String> kv : attr.getValue().entrySet()) {
                    target.setAttribute(kv.getKey(), kv.getValue());
                }
            }
        }
    }

    /** Applies the tag body's modification to dataWindowNode. */
    public void applyTo(Node dataWindowNode) {
        NodeList children = modificationNode.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (!(children.item(i) instanceof Element)) {
                continue;
            }
            Element change = (Element) children.item(i);
            Element target = findNamed(dataWindowNode, change.getTagName(), change.getAttribute("name"));
            if (target != null) {
                NamedNodeMap attrs = change.getAttributes();
                for (int j = 0; j < attrs.getLength(); j++) {
                    target.setAttribute(attrs.item(j).getNodeName(), attrs.item(j).getNodeValue());
                }
            }
        }
    }

    /** The element with the given tag name and @name under dataWindowNode, or null. */
    public static Element findNamed(Node dataWindowNode, String tagName, String name) {
        NodeList list = ((Element) dataWindowNode).getElementsByTagName(tagName);
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            if (e.getAttribute("name").equals(name)) {
                return e;
            }
        }
        return null;
    }
}
