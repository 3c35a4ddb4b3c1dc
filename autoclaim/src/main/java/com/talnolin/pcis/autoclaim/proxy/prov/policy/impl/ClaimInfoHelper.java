/*
 * Builds one Oracle SQL query that lists claims for the given policy numbers, joined to department
 * names, and runs it through the common DAO from SpringUtils. Each row becomes a map of strings
 * keyed by column name, for the case progress view. Null columns become empty strings, and the
 * duty-type code is replaced by a text label.
 */
package com.talnolin.pcis.autoclaim.proxy.prov.policy.impl;

import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.autoclaim.proxy.prov.policy.IClaimInfoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

public class ClaimInfoHelper implements IClaimInfoHelper {

	@Override
	public List<Map<String, String>> selectCalimInfoForCustView(
			List<String> plynolist) {
		// A null or empty list returns null rather than an empty list, so callers must check for
		// null; this also avoids building an empty IN () clause.
		if(plynolist == null || plynolist.size() == 0) return null;
		
		List<Map<String,String>> result = new ArrayList<Map<String, String>>();
		
		StringBuffer modelSql = new StringBuffer();
		modelSql.append("select m.C_RPT_NO, m.C_PLY_NO, m.C_CLM_DPT_CDE, " +
						"d.C_DPT_CNM, to_char(m.T_ACDNT_TM,'yyyy-MM-dd hh24:mi:ss') T_ACDNT_TM, " +
						"m.C_DUTY_TYP, m.N_DUTY_RAT, m.C_CLM_CUR, m.N_GUESS_AMT, m.N_PAY_AMT, " +
						"m.C_CLM_STS, to_char(m.T_UPD_TM,'yyyy-MM-dd hh24:mi:ss') T_UPD_TM " +
						" from WEB_CLM_MAIN m , " +
						"WEB_ORG_DPT d " +
						"where C_PLY_NO in (");
		// Each policy number becomes a quoted literal with its single quotes doubled, so O'1 is
		// appended as 'O''1',.
		for(String plyno:plynolist){
			// 转义单引号，防止SQL注入
			modelSql.append("'"+String.valueOf(plyno).replace("'", "''")+"',");
		}
		// Drops the trailing comma left by the loop; the list cannot be empty here because of the
		// check above.
		modelSql.deleteCharAt(modelSql.length()-1);
		// The Oracle (+) outer join keeps claims with no matching department, and their C_DPT_CNM
		// becomes "".
		modelSql.append(")" +
						"and m.C_CLM_DPT_CDE = d.c_dpt_cde(+) order by C_PLY_NO");

		try {
			RowSet rs = SpringUtils.getCommonDao().queryNativeSQL(modelSql
					.toString(), null, false);
			while (rs.next()) {
				Map<String,String> vo = new HashMap<String,String>();
				vo.put("C_RPT_NO", rs.getString("C_RPT_NO")==null?"":rs.getString("C_RPT_NO"));
				vo.put("C_PLY_NO", rs.getString("C_PLY_NO")==null?"":rs.getString("C_PLY_NO"));
				vo.put("C_DPT_CNM", rs.getString("C_DPT_CNM")==null?"":rs.getString("C_DPT_CNM"));
				vo.put("T_ACDNT_TM", rs.getString("T_ACDNT_TM")==null?"":rs.getString("T_ACDNT_TM"));
				String dutyTyp = rs.getString("C_DUTY_TYP")==null?"":rs.getString("C_DUTY_TYP");
				// Codes other than 1 to 5 and 9, including "", are stored unchanged.
				if ("1".equals(dutyTyp))
					dutyTyp = "全责";
				else if ("2".equals(dutyTyp))
					dutyTyp = "主责";
				else if ("3".equals(dutyTyp))
					dutyTyp = "同责";
				else if ("4".equals(dutyTyp))
					dutyTyp = "次责";
				else if ("5".equals(dutyTyp))
					dutyTyp = "无责";
				else if ("9".equals(dutyTyp))
					dutyTyp = "无法判定";
				vo.put("C_DUTY_TYP", dutyTyp);
				vo.put("N_DUTY_RAT", rs.getString("N_DUTY_RAT")==null?"":rs.getString("N_DUTY_RAT"));
				vo.put("C_CLM_CUR", rs.getString("C_CLM_CUR")==null?"":rs.getString("C_CLM_CUR"));
				vo.put("N_GUESS_AMT", rs.getString("N_GUESS_AMT")==null?"":rs.getString("N_GUESS_AMT"));
				vo.put("N_PAY_AMT", rs.getString("N_PAY_AMT")==null?"":rs.getString("N_PAY_AMT"));
				vo.put("C_CLM_STS", rs.getString("C_CLM_STS")==null?"":rs.getString("C_CLM_STS"));
				vo.put("T_UPD_TM", rs.getString("T_UPD_TM")==null?"":rs.getString("T_UPD_TM"));
				result.add(vo);
			}
		} catch (Exception e) {
			// Any failure while querying or reading rows discards the rows already read and
			// rethrows as an unchecked exception.
			throw new RuntimeException("查询赔案进度出错", e);
		}

		return result;
	}

}
