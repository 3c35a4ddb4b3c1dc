/*
 * Tests CodeResolver.resolveCode against a code list merged into WEB_BAS_CODELIST, with parameter
 * rows in WEB_BAS_CODELIST_PARA. The expression is either a bare list name or a list name followed
 * by bracketed name='value' filters that narrow which codes may match.
 */
package com.talnolin.pcis.policy.core.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talnolin.pcis.TestContext;

import org.junit.BeforeClass;
import org.junit.Test;

public class CodeResolverTest {

	@BeforeClass
	public static void addCodeList() throws Exception {
		String code = "MERGE INTO WEB_BAS_CODELIST KEY(C_CODE_LIST, C_CDE) VALUES('CORE_LIST', ?, ?)";
		TestContext.sql(code, "01", "个人");
		TestContext.sql(code, "02", "团体");
		String pair = "MERGE INTO WEB_BAS_CODELIST_PARA KEY(C_CODE_LIST, C_CDE, C_PARA_NME, C_PARA_VAL)"
				+ " VALUES('CORE_LIST', ?, ?, ?)";
		// Code 01 carries two parameters and code 02 carries one, so the tests can have filters
		// match fully, match partly or miss.
		TestContext.sql(pair, "01", "prodNo", "0101");
		TestContext.sql(pair, "01", "kind", "A");
		TestContext.sql(pair, "02", "prodNo", "0202");
	}

	@Test
	public void codeListGivesTheText() throws Exception {
		assertEquals("个人", CodeResolver.resolveCode("01", "CORE_LIST"));
		// A filter that the code's own parameter row satisfies still gives its text.
		assertEquals("团体", CodeResolver.resolveCode("02", "CORE_LIST(prodNo='0202')"));
	}

	@Test
	public void parametersNarrowTheRows() throws Exception {
		assertNull(CodeResolver.resolveCode("02", "CORE_LIST(prodNo='0101')"));
		// Spaces around the name, brackets, equals signs and commas are ignored, and every pair
		// must match the code's parameters.
		assertEquals("个人", CodeResolver.resolveCode("01", " CORE_LIST ( prodNo = '0101' , kind='A' ) "));
		// One pair that fails, kind='B' against 'A', is enough to give null.
		assertNull(CodeResolver.resolveCode("01", "CORE_LIST(prodNo='0101', kind='B')"));
	}

	@Test
	public void unknownOrEmptyInputGivesNull() throws Exception {
		assertNull(CodeResolver.resolveCode("99", "CORE_LIST"));
		assertNull(CodeResolver.resolveCode("", "CORE_LIST"));
		assertNull(CodeResolver.resolveCode("01", ""));
	}

	@Test
	public void expressionOfNeitherFormGivesNull() throws Exception {
		// Values must be quoted, and anything after the name must be in brackets. Otherwise the
		// result is null, not an exception.
		assertNull(CodeResolver.resolveCode("01", "CORE_LIST(prodNo=0101)"));
		assertNull(CodeResolver.resolveCode("01", "CORE_LIST prodNo"));
	}
}
