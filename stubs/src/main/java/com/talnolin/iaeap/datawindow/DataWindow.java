/*
 * Stand-in for the maker's framework (data-window runtime): the contract of a rendered data window (DW).
 * Implemented by DataWindowImpl, which writes the DW definition with its states as plain HTML/XML.
 */
package com.talnolin.iaeap.datawindow;

public interface DataWindow {

    /**
     * Writes this DW with the control information of dwCtrlParam applied.
     * @param xmlOnly true: the bare definition XML; false: the XML escaped in an HTML pre block
     */
    String output(String dwCtrlParam, boolean xmlOnly);
}
