/*
 * Checks the NameUtils conversions between underscore-separated names and camel-case type or
 * property names, in both directions, with literal inputs and expected outputs only.
 */
package com.talnolin.pcis.policy.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NameUtilsTest {

	@Test
	public void underscoreNamesBecomeTypeAndPropertyNames() {
		assertEquals("AppBizSel", NameUtils.underscoresToQualifiedTypeName("APP_BIZ_SEL"));
		// The lower-case c_app_typ keeps an upper-case first letter, while the upper-case APP_TYP
		// gives a lower-case one.
		assertEquals("CAppTyp", NameUtils.underscoreToQualifiedPropertyName("c_app_typ"));
		assertEquals("appTyp", NameUtils.underscoreToQualifiedPropertyName("APP_TYP"));
	}

	@Test
	public void onlyOneDotGivesTypeDotProperty() {
		assertEquals("Base.CAppTyp", NameUtils.underlineSepratedToQulified("BASE.C_APP_TYP"));
		assertEquals("CAppTyp", NameUtils.underlineSepratedToQulified("C_APP_TYP"));
		// With more than one dot the input comes back lower-cased and is not split into type and
		// property.
		assertEquals("a.b.c", NameUtils.underlineSepratedToQulified("A.B.C"));
	}

	@Test
	public void qualifiedNamesBecomeUnderscoresInTheAskedCase() {
		assertEquals("BASE.C_APP_TYP", NameUtils.qualifiedNameToUnderscores("Base.CAppTyp", "u"));
		assertEquals("base.c_app_typ", NameUtils.qualifiedNameToUnderscores("Base.CAppTyp", "l"));
		// Any case argument other than u or l keeps the capitalisation of each camel-case word.
		assertEquals("Base.C_App_Typ", NameUtils.qualifiedNameToUnderscores("Base.CAppTyp", "x"));
	}
}
