/*
 * Checks how DataLoadParameter.parse splits name=value pairs separated by :: in four cases. Only
 * the first equal sign of a pair separates, and a repeated name keeps its last value. An empty
 * value stays an empty string, and a pair without an equal sign throws IllegalArgumentException.
 */
package com.talnolin.pcis.policy.core.view.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DataLoadParameterTest {

	@Test
	public void valueKeepsItsOwnEqualSignsAndLaterPairsWin() {
		DataLoadParameter p = new DataLoadParameter();
		// The trailing :: leaves an empty piece, which parse accepts without an exception.
		p.parse("scene=A::prodNo=030001::__param_data=<d><r a=\"1\" b=\"x=y\">1</r></d>::scene=PLY_APP_NEW_SCENE::");
		assertEquals("PLY_APP_NEW_SCENE", p.getParam(DataLoadParameter.P_SCENE));
		assertEquals("030001", p.getParam(DataLoadParameter.P_PROD_NO));
		assertEquals("<d><r a=\"1\" b=\"x=y\">1</r></d>", p.getParam("__param_data"));
		assertNull(p.getParam("edrType"));
	}

	@Test
	public void emptyValueIsKept() {
		DataLoadParameter p = new DataLoadParameter();
		p.parse("prodNo=::scene=S");
		assertEquals("", p.getParam("prodNo"));
		assertEquals("S", p.getParam("scene"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void pairWithoutEqualSignIsRejected() {
		new DataLoadParameter().parse("scene=S::prodNo");
	}
}
