/*
 * Stand-in for the maker's framework (data-window runtime): sets the display states of a DW definition node
 * (read-only, nullable, hidden header/editor, disabled buttons) as XML attributes of its elements.
 */
package com.talnolin.iaeap.datawindow.service;

import org.w3c.dom.Node;

public interface DWService {

    /** node: one <attribute> element, or a DW node (then every attribute of it). */
    void setIsReadOnly(Node node, boolean isReadOnly);

    /** node: one <attribute> element, or a DW node (then every attribute of it). */
    void setIsNullable(Node node, boolean isNullable);

    void setHeaderIsHidden(Node dataWindowNode, String attrName, boolean isHidden);

    void setEditerIsHidden(Node dataWindowNode, String attrName, boolean isHidden);

    /** Every button of the DW. */
    void setButtonDisabled(Node dataWindowNode, boolean disabled);

    /** The button named buttonName. */
    void setButtonDisabled(Node dataWindowNode, String buttonName, boolean disabled);

    /**
     * Every button of the given type ("insert", "delete", ...).
     * @param target component whose rows the button acts on (written as attribute "target"), or null
     * @param newRowOnly true: the button acts on rows added on the page only
     */
    void setButtonDisabledByType(Node dataWindowNode, String type, boolean disabled, String target, boolean newRowOnly);
}
