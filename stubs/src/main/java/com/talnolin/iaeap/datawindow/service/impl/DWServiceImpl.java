/*
 * Stand-in for the maker's framework (data-window runtime): DWService over the DOM of a DW definition.
 * States are XML attributes: attribute@isReadOnly, @isNullable, @isHeaderHidden, @isEditorHidden;
 * button@disabled, @target, @newRowOnly.
 */
package com.talnolin.iaeap.datawindow.service.impl;

import com.talnolin.iaeap.datawindow.DWMetaDataModification;
import com.talnolin.iaeap.datawindow.service.DWService;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DWServiceImpl implements DWService {

    public void setIsReadOnly(Node node, boolean isReadOnly) {
        setOnAttributes(node, "isReadOnly", isReadOnly);
    }

    public void setIsNullable(Node node, boolean isNullable) {
        setOnAttributes(node, "isNullable", isNullable);
    }

    public void setHeaderIsHidden(Node dataWindowNode, String attrName, boolean isHidden) {
        setOnNamed(dataWindowNode, "attribute", attrName, "isHeaderHidden", String.valueOf(isHidden));
    }

    public void setEditerIsHidden(Node dataWindowNode, String attrName, boolean isHidden) {
        setOnNamed(dataWindowNode, "attribute", attrName, "isEditorHidden", String.valueOf(isHidden));
    }

    public void setButtonDisabled(Node dataWindowNode, boolean disabled) {
        NodeList buttons = ((Element) dataWindowNode).getElementsByTagName("button");
        for (int i = 0; i < buttons.getLength(); i++) {
            ((Element) buttons.item(i)).setAttribute("disabled", String.valueOf(disabled));
        }
    }

    public void setButtonDisabled(Node dataWindowNode, String buttonName, boolean disabled) {
        setOnNamed(dataWindowNode, "button", buttonName, "disabled", String.valueOf(disabled));
    }

    public void setButtonDisabledByType(Node dataWindowNode, String type, boolean disabled, String target,
            boolean newRowOnly) {
        NodeList buttons = ((Element) dataWindowNode).getElementsByTagName("button");
        for (int i = 0; i < buttons.getLength(); i++) {
            Element button = (Element) buttons.item(i);
            if (type.equals(button.getAttribute("type"))) {
                button.setAttribute("disabled", String.valueOf(disabled));
                if (target != null) {
                    button.setAttribute("target", target);
                }
                button.setAttribute("newRowOnly", String.valueOf(newRowOnly));
            }
        }
    }

    private static void setOnAttributes(Node node, String key, boolean value) {
        Element element = (Element) node;
        if ("attribute".equals(element.getTagName())) {
            element.setAttribute(key, String.valueOf(value));
            return;
        }
        NodeList attributes = element.getElementsByTagName("attribute");
        for (int i = 0; i < attributes.getLength(); i++) {
            ((Element) attributes.item(i)).setAttribute(key, String.valueOf(value));
        }
    }

    private static void setOnNamed(Node dataWindowNode, String tagName, String name, String key, String value) {
        Element element = DWMetaDataModification.findNamed(dataWindowNode, tagName, name);
        if (element != null) {
            element.setAttribute(key, value);
        }
    }
}
