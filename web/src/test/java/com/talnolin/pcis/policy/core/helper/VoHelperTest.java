/*
 * Tests the VoHelper pieces the DW mapping rests on: creating the entry VO for a component name,
 * finding the component name of an application or policy VO, building an entry key from the
 * product's key elements, and comparing two entries field by field. The context is started first,
 * so that product 030001's definitions can be read.
 */
package com.talnolin.pcis.policy.core.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talnolin.pcis.TestContext;
import com.talnolin.pcis.policy.vo.AppBaseVO;
import com.talnolin.pcis.policy.vo.AppCvrgVO;
import com.talnolin.pcis.policy.vo.AppInsuredVO;
import com.talnolin.pcis.policy.vo.PlyBaseVO;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/** The VoHelper helpers the mapping rests on: entry VOs, entry keys from the product, entry comparison. */
public class VoHelperTest {

	@BeforeClass
	public static void prepare() {
		TestContext.start();
	}

	@Test
	public void entryVoOfAComponent() {
		assertEquals(AppCvrgVO.class, VoHelper.createAppEntryVo("Cvrg").getClass());
		// An unknown component name gives null rather than an exception.
		assertNull(VoHelper.createAppEntryVo("NoSuchComponent"));
	}

	@Test
	public void componentNameOfAnApplicationOrPolicyVo() {
		assertEquals("Cvrg", VoHelper.getComponentNameOfVo(new AppCvrgVO()));
		// A policy VO maps to the same component name as its application counterpart.
		assertEquals("Base", VoHelper.getComponentNameOfVo(new PlyBaseVO()));
	}

	@Test
	public void entryKeyFromTheProductsKeyElements() throws Exception {
		List<String> keyNames = VoHelper.getKeyNameList("030001", "Base");
		// For Base, product 030001 defines three key elements, returned in this order.
		assertEquals(Arrays.asList("Base.CAppNo", "Base.CPlyNo", "Base.CAppTyp"), keyNames);
		AppBaseVO base = new AppBaseVO();
		base.setCAppNo("A1");
		base.setCAppTyp("A");
		// Key values are joined with "-%-" in key order, and the unset CPlyNo adds an empty part:
		// "A1", "", "A" give "A1-%--%-A".
		assertEquals("A1-%--%-A", VoHelper.getKeyValueAsStr(base, keyNames));
		// without key elements: a coverage by its number, another entry by its sequence number
		assertEquals("030101", VoHelper.getKeyValueAsStr(new AppCvrgVO() {{ setCCvrgNo("030101"); }}, VoHelper.getKeyNameList("030001", "Cvrg")));
		AppInsuredVO insured = new AppInsuredVO();
		// With no key names and no sequence number, the key is null. A null key list behaves like
		// an empty one and falls back to NSeqNo, so 3 gives "3".
		assertNull(VoHelper.getKeyValueAsStr(insured, Collections.<String>emptyList()));
		insured.setNSeqNo(3L);
		assertEquals("3", VoHelper.getKeyValueAsStr(insured, null));
	}

	@Test
	public void compareEntryReportsChangedValuesOnly() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		AppCvrgVO oldEntry = new AppCvrgVO();
		AppCvrgVO newEntry = new AppCvrgVO();
		oldEntry.setTBgnTm(f.parse("2027-01-01 00:00"));
		// Both begin times are on the same day and differ only in hour, and the difference is not
		// expected to be reported.
		newEntry.setTBgnTm(f.parse("2027-01-01 12:00"));
		oldEntry.setNAmt(1000.0);
		newEntry.setNAmt(1000.0);
		newEntry.setCCvrgNme("new");
		oldEntry.setNPrm(5.0);
		newEntry.setNPrm(6.0);
		Map<String, Map<String, Object>> diff = VoHelper.compareEntry(oldEntry, newEntry);
		// Only CCvrgNme (null to "new") and NPrm (5.0 to 6.0) are reported. The equal NAmt and the
		// begin times are left out.
		assertEquals(new HashSet<String>(Arrays.asList("CCvrgNme", "NPrm")), diff.keySet());
		assertNull(diff.get("CCvrgNme").get("old"));
		assertEquals(6.0, diff.get("NPrm").get("new"));
		// Comparing an entry with itself gives an empty map, not null.
		assertTrue(VoHelper.compareEntry(oldEntry, oldEntry).isEmpty());
	}
}
