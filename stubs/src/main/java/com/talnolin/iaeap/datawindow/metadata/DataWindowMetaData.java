/*
 * Stand-in for the maker's framework (data-window runtime): one loaded DW definition, i.e. the root element
 * of a /dw/<name>.xml file: <dataWindow name=".." type="FREE_EDIT|GRID"> with <attributes><attribute name=".."/>
 * and <buttons><button name=".." type=".."/>.
 */
package com.talnolin.iaeap.datawindow.metadata;

import org.w3c.dom.Element;

public class DataWindowMetaData {

    private final String name;
    private final Element dataWindowNode;

    public DataWindowMetaData(String name, Element dataWindowNode) {
        this.name = name;
        this.dataWindowNode = dataWindowNode;
    }

    public String getName() {
        return name;
    }

    /** The definition node; callers that change states work on a clone of it. */
    public Element getDataWindowNode() {
        return dataWindowNode;
    }
}
