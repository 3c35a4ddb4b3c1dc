/*
 * Renders grp_preview.jsp for application VIEWT-GRP-1 over member and coverage rows merged in
 * rows, then checks the table header and body the tag writes. Member 1 has every field and two
 * coverages. Member 2 has null identity fields, no coverages and a name with markup characters, so
 * the test sees both HTML escaping and blank-cell output.
 */
package com.talnolin.pcis.policy.core.view.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnolin.pcis.TestContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * grp_preview.jsp: GrpPreviewTag shows the column titles of grp_excel/030001.xls and one row per
 * group member of the application, each cell the member's value of the field 030001.properties maps
 * the title to.
 */
public class GrpPreviewTagTest {

	@BeforeClass
	public static void rows() throws Exception {
		TestContext.sql("MERGE INTO WEB_APP_BASE (C_APP_NO, C_PLY_NO, N_EDR_PRJ_NO) KEY(C_APP_NO) VALUES('VIEWT-GRP-1', NULL, 0)");
		TestContext.sql("MERGE INTO WEB_APP_GRP_MEMBER KEY(C_PK_ID) VALUES('VIEWT-GRP-M1', 'VIEWT-GRP-1', 1, '张三', '1',"
				+ " '01', '110101199001011234', DATE '1990-01-01', '0001')");
		TestContext.sql("MERGE INTO WEB_APP_GRP_MEMBER KEY(C_PK_ID) VALUES('VIEWT-GRP-M2', 'VIEWT-GRP-1', 2,"
				+ " 'A<b> & \"c\"', '2', '01', NULL, NULL, NULL)");
		// Both coverages belong to member 1: 030101 gives amount 100000 and premium 120.5, and
		// 030102 gives amount 10000, matching the last three cells of the first row.
		TestContext.sql("MERGE INTO WEB_APP_GRP_CVRG KEY(C_PK_ID) VALUES('VIEWT-GRP-C1', 'VIEWT-GRP-1', 1, '030101', 100000, 120.5)");
		TestContext.sql("MERGE INTO WEB_APP_GRP_CVRG KEY(C_PK_ID) VALUES('VIEWT-GRP-C2', 'VIEWT-GRP-1', 1, '030102', 10000, 30)");
	}

	@Test
	public void showsTemplateTitlesAndOneRowPerMember() throws Exception {

		String[] page = WebPages.get("grp_preview.jsp", "appNo=VIEWT-GRP-1&prodNo=030001");
		assertEquals(page[1], "200", page[0]);
		assertTrue(page[1], page[1].contains("<tr><th nowrap>序号</th><th nowrap>姓名</th><th nowrap>性别</th>"
				+ "<th nowrap>证件类型</th><th nowrap>证件号码</th><th nowrap>出生日期</th><th nowrap>意外伤害保额</th>"
				+ "<th nowrap>意外伤害保费</th><th nowrap>意外医疗保额</th></tr>"));
		// Cells without a value are written as &nbsp;, and the second member's name is
		// HTML-escaped, with <, >, & and the double quote becoming entities.
		assertTrue(page[1], page[1].contains("<tr><td nowrap>1</td><td nowrap>张三</td><td nowrap>1</td><td nowrap>01</td>"
				+ "<td nowrap>110101199001011234</td><td nowrap>1990-01-01</td><td nowrap>100000</td>"
				+ "<td nowrap>120.5</td><td nowrap>10000</td></tr>"
				+ "<tr><td nowrap>2</td><td nowrap>A&lt;b&gt; &amp; &quot;c&quot;</td><td nowrap>2</td><td nowrap>01</td>"
				+ "<td nowrap>&nbsp;</td><td nowrap>&nbsp;</td><td nowrap>&nbsp;</td><td nowrap>&nbsp;</td><td nowrap>&nbsp;</td></tr>"));
	}

	@Test
	public void prodNoWithPathSeparatorEndsInJspException() throws Exception {
		// The product number selects the template file, so ../030001 is expected to end the page
		// in status 500 with the tag's Excel-configuration error text.
		String[] page = WebPages.get("grp_preview.jsp", "appNo=VIEWT-GRP-1&prodNo=" + WebPages.enc("../030001"));
		assertEquals("500", page[0]);
		assertTrue(page[1], page[1].contains("读取EXCEL配置文件异常"));
	}
}
