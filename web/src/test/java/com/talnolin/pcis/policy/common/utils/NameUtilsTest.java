/*
 * Tests NameUtils conversions in both directions between upper-case underscore names and
 * camel-case type and property names, including dotted qualified names.
 */
package com.talnolin.pcis.policy.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NameUtilsTest {

	@Test
	public void underscoreNamesBecomeTypeAndPropertyNames() {
		assertEquals("JobTypeCode", NameUtils.underscoresToQualifiedTypeName("JOB_TYPE_CODE"));
		// A doubled underscore yields an empty part, which adds nothing to the result.
		assertEquals("JobCode", NameUtils.underscoresToQualifiedTypeName("JOB__CODE"));
		assertEquals("custTypeCode", NameUtils.underscoreToQualifiedPropertyName("CUST_TYPE_CODE"));
		// When the first part is a single letter, it stays upper case: "A_B" gives "AB", not "aB".
		assertEquals("AB", NameUtils.underscoreToQualifiedPropertyName("A_B"));
	}

	@Test
	public void onlyOneDotGivesTypeDotProperty() {
		assertEquals("Al.custTypeCode", NameUtils.underlineSepratedToQulified("AL.CUST_TYPE_CODE"));
		assertEquals("custTypeCode", NameUtils.underlineSepratedToQulified("CUST_TYPE_CODE"));
		// With more than one dot, every part is converted as a property name, so even the first
		// part begins lower case.
		assertEquals("a.b.cD", NameUtils.underlineSepratedToQulified("A.B.C_D"));
	}

	@Test
	public void qualifiedNamesBecomeUnderscoresInTheAskedCase() {
		assertEquals("PLY_APP.CUST_TYPE", NameUtils.qualifiedNameToUnderscores("PlyApp.custType", NameUtils.UPPER_CASE));
		assertEquals("ply_app.cust_type", NameUtils.qualifiedNameToUnderscores("PlyApp.custType", NameUtils.LOWER_CASE));
		// A case argument that is neither constant keeps each part's letters as they are and only
		// inserts the underscores.
		assertEquals("Ply_App.cust_Type", NameUtils.qualifiedNameToUnderscores("PlyApp.custType", "x"));
	}
}
