/*
 * Stand-in for the maker's framework: DOM helpers (JAXP) used by the data-window tags and the
 * data-bag parser: parse XML text into a Document and find one node by an XPath expression.
 */
package com.talnolin.utils;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class DOMTool {

	/**
	 * Parses the text, encoded with the given encoding, into a Document; malformed XML ends in an
	 * IllegalArgumentException that carries the parser's error.
	 */
	public static Document loadDocumentFromStr(String xml, String encoding) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(encoding)));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException("Unknown encoding " + encoding, e);
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot parse the XML: " + e.getMessage(), e);
		}
	}

	/** The first node the XPath expression selects from the given node, or null. */
	public static Node getSingleNode(Node node, String xpath) {
		try {
			return (Node) XPathFactory.newInstance().newXPath().evaluate(xpath, node, XPathConstants.NODE);
		} catch (XPathExpressionException e) {
			throw new IllegalArgumentException("Bad XPath expression " + xpath, e);
		}
	}
}
