/*
 * Builds the rows of a group member list for one application: each member bean is flattened into a
 * map, its coverages are added under prefixed keys, and the product template decides which keys
 * survive. Dates left after filtering become text.
 */
package com.talnolin.pcis.policy.app.newbusiness.bm;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.DaoException;
import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.common.utils.xls.DataFields;
import com.talnolin.pcis.policy.vo.AppGrpCvrgVO;
import com.talnolin.pcis.policy.vo.AppGrpMemberVO;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * 团单被保人清单数据：投保单的每个团体成员一行。
 */
public class GrpExcelDownloadProc {

	/**
	 * 取投保单的团体成员数据，每个成员一个Map（字段名到值），按成员序号排列。
	 * 成员字段名为AppGrpMemberVO的属性名，如「CNme」；险别字段名为「Cvrg.险别代码.属性名」，如「Cvrg.030101.NAmt」；
	 * 只保留产品模版（grp_excel/产品代码.properties）用到的字段，日期写成yyyy-MM-dd。
	 */
	public List<Map<String, Object>> getDataForGrp(String appNo, String prodNo) throws IOException, DaoException,
			IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		// A product without a template file fails here with FileNotFoundException before any query
		// runs.
		DataFields df = new DataFields("/com/talnolin/pcis/policy/res/templates/grp_excel/" + prodNo + ".properties");
		CommonDao commonDao = SpringUtils.getCommonDao();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNo", appNo);
		List<AppGrpMemberVO> members = commonDao.find("from AppGrpMemberVO m where m.CAppNo = :appNo order by m.NSeqNo",
				params);
		List<AppGrpCvrgVO> cvrgs = commonDao.find("from AppGrpCvrgVO c where c.CAppNo = :appNo", params);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (AppGrpMemberVO member : members) {
			// describe turns every readable property into an entry, class included, which the
			// filter below drops unless the template names it.
			Map<String, Object> row = new HashMap<String, Object>(PropertyUtils.describe(member));
			for (AppGrpCvrgVO cvrg : cvrgs) {
				// Coverages match members by sequence number; a coverage with no sequence number
				// joins no member.
				if (cvrg.getNSeqNo() != null && cvrg.getNSeqNo().equals(member.getNSeqNo())) {
					Map<String, Object> cvrgMap = PropertyUtils.describe(cvrg);
					for (String prop : cvrgMap.keySet()) {
						// Coverage 030101 with property NAmt gives key Cvrg.030101.NAmt; two
						// coverages with the same number leave the later one's values.
						row.put("Cvrg." + cvrg.getCCvrgNo() + "." + prop, cvrgMap.get(prop));
					}
				}
			}
			// Removing from the key set removes from the row, keeping only keys that the template
			// lists as field names.
			row.keySet().retainAll(df.getFieldMap().values());
			for (Map.Entry<String, Object> field : row.entrySet()) {
				if (field.getValue() instanceof Date) {
					field.setValue(dateFormat.format((Date) field.getValue()));
				}
			}
			rows.add(row);
		}
		return rows;
	}
}
