/*
 * Stand-in for the maker's framework: XML helper used by the data-window implementation to find
 * one node by an XPath expression relative to another node.
 */
package com.talnolin.fwk.util;

import com.talnolin.utils.DOMTool;

import org.w3c.dom.Node;

public class XmlTool {

	/** The first node the XPath expression selects from the given node, or null. */
	public static Node findSingleNode(Node node, String xpath) {
		return DOMTool.getSingleNode(node, xpath);
	}
}
