/*
 * Stand-in for the maker's code-list service (bean "codeListService"): turns codes into their
 * texts from the code table WEB_BAS_CODELIST. Parameters narrow the rows to codes that carry each
 * given name = value pair in WEB_BAS_CODELIST_PARA.
 */
package com.talnolin.iaeap.codelist;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.DaoException;
import com.talnolin.fwk.dao.SQLPara;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.sql.RowSet;

public class CodeListService {

	private CommonDao commonDao;

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}

	/**
	 * Sets the value of each key of codes to the text of that code in the named code list. A code
	 * with no row in the list (or none that matches every parameter) gets defaultText.
	 */
	public void convertCodeToText(String codeListName, String defaultText, HashMap<String, String> codes,
			HashMap<String, Object> params) throws DaoException, SQLException {
		if (codes.isEmpty()) {
			return;
		}
		StringBuilder sql = new StringBuilder("SELECT C_CDE, C_CNM FROM WEB_BAS_CODELIST c WHERE C_CODE_LIST = ? AND C_CDE IN (");
		SQLPara para = new SQLPara();
		para.add(codeListName);
		String mark = "?";
		for (String code : codes.keySet()) {
			sql.append(mark);
			para.add(code);
			mark = ", ?";
		}
		sql.append(')');
		if (params != null) {
			for (Map.Entry<String, Object> param : params.entrySet()) {
				sql.append(" AND EXISTS (SELECT 1 FROM WEB_BAS_CODELIST_PARA p WHERE p.C_CODE_LIST = c.C_CODE_LIST")
						.append(" AND p.C_CDE = c.C_CDE AND p.C_PARA_NME = ? AND p.C_PARA_VAL = ?)");
				para.add(param.getKey());
				para.add(param.getValue() == null ? null : String.valueOf(param.getValue()));
			}
		}
		Map<String, String> texts = new HashMap<String, String>();
		RowSet rs = commonDao.queryNativeSQL(sql.toString(), para, false);
		while (rs.next()) {
			texts.put(rs.getString("C_CDE"), rs.getString("C_CNM"));
		}
		for (Map.Entry<String, String> code : codes.entrySet()) {
			String text = texts.get(code.getKey());
			code.setValue(text == null ? defaultText : text);
		}
	}
}
