package com.talnolin.pcis.policy.core.view.canvasAssembler;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The data window div of a new canvas. */
public class CanvasTest {

	@Test
	public void newCanvasBuildsItsDiv() {
		String div = new Canvas().toHtmlDiv();
		assertTrue(div, div.startsWith("<div type='aidw' "));
	}
}
