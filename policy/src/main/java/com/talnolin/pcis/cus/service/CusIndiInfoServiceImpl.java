/*
 * Looks up one customer by code with a parameterized query and copies the first matching row into
 * a map, one entry per selected column. commonDao must be set through the setter before the lookup
 * is called.
 */
package com.talnolin.pcis.cus.service;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.SQLPara;
import com.talnolin.fwk.service.BusinessServiceException;
import com.talnolin.pcis.policy.common.utils.NameUtils;

import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Map;

import javax.sql.RowSet;

/**
 * Reads a customer from WEB_CUS_INDI_INFO; each column becomes a key named as the column in
 * Pascal case (C_CLNT_CDE gives CClntCde).
 */
public class CusIndiInfoServiceImpl implements ICusIndiInfoService {

	private CommonDao commonDao;

	public Map<String, Object> getCusIndiInfo(String cusCde) throws BusinessServiceException {
		Map<String, Object> cusMap = new HashMap<String, Object>();
		try {
			SQLPara sqlPara = new SQLPara();
			sqlPara.add(cusCde);
			RowSet rs = commonDao.queryNativeSQL("SELECT C_CLNT_CDE, C_CLNT_NME, C_CERTF_CLS, C_CERTF_CDE, C_CUS_LVL, C_WORK_DPT, C_WORK_AREA, C_ZIP_CDE"
					+ " FROM WEB_CUS_INDI_INFO WHERE C_CLNT_CDE = ?", sqlPara, false);
			// Only the first row is read; further rows with the same code are ignored.
			if (rs.next()) {
				ResultSetMetaData meta = rs.getMetaData();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					cusMap.put(NameUtils.underscoresToQualifiedTypeName(meta.getColumnLabel(i)), rs.getObject(i));
				}
			}
		} catch (Exception e) {
			// Any failure, SQL errors included, is wrapped with the customer code in the message.
			throw new BusinessServiceException("读取客户" + cusCde + "出错", e);
		}
		// An empty map can only mean no row matched, since the query always selects eight columns.
		if (cusMap.isEmpty()) {
			throw new BusinessServiceException("客户" + cusCde + "不存在");
		}
		return cusMap;
	}

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}
}
