/*
 * Reads product definitions through the injected CommonDao: tab rows by HQL on the mapped
 * PrdTabVO, and element names by native SQL on WEB_PRD_ELE. Both getProdEleNmeEn overloads go
 * through getProdEleNme and keep only the English names, so all three share its filters and order.
 * DAO failures, and in getProdEleNme also SQLException, are rethrown as BusinessServiceException
 * naming the product or DW. setCommonDao must run before any query, because every query method
 * dereferences commonDao.
 */
package com.talnolin.pcis.prod.service.impl;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.DaoException;
import com.talnolin.fwk.dao.SQLPara;
import com.talnolin.fwk.service.BusinessServiceException;
import com.talnolin.pcis.prod.service.ProdService;
import com.talnolin.pcis.prod.vo.PrdTabVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

/**
 * 产品定义服务：产品页签表WEB_PRD_TAB（映射为PrdTabVO）和产品要素表WEB_PRD_ELE。
 */
public class ProdServiceImpl implements ProdService {

	private CommonDao commonDao;

	public List<String> getDwName(String prodNo, String voName) throws BusinessServiceException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("prodNo", prodNo);
		params.put("voName", voName);
		try {
			// The HQL selects a single column, so the returned list holds the DW name strings
			// themselves, ordered by NSeqNo.
			return commonDao.find("select t.CDwNme from PrdTabVO t where t.CProdNo = :prodNo and t.CVoNme = :voName"
					+ " order by t.NSeqNo", params);
		} catch (DaoException e) {
			throw new BusinessServiceException("查询产品" + prodNo + "的DW名出错", e);
		}
	}

	public PrdTabVO getTabVO(String dwName) throws BusinessServiceException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dwName", dwName);
		try {
			List list = commonDao.find("from PrdTabVO t where t.CDwNme = :dwName order by t.NSeqNo", params);
			// When several tab rows share the DW name, only the first by NSeqNo is returned; an
			// empty result gives null.
			return list.isEmpty() ? null : (PrdTabVO) list.get(0);
		} catch (DaoException e) {
			throw new BusinessServiceException("查询DW" + dwName + "的页签定义出错", e);
		}
	}

	public List<String> getProdEleNmeEn(String prodNo, String componentName) throws BusinessServiceException {
		// A null cvrgNo makes getProdEleNme select the elements tied to no coverage.
		return getProdEleNmeEn(prodNo, componentName, null);
	}

	public List<String> getProdEleNmeEn(String prodNo, String componentName, String cvrgNo)
			throws BusinessServiceException {
		List<String> names = new ArrayList<String>();
		for (Map ele : getProdEleNme(prodNo, componentName, cvrgNo)) {
			names.add((String) ele.get("CNmeEn"));
		}
		return names;
	}

	public List<Map> getProdEleNme(String prodNo, String componentName, String cvrgNo)
			throws BusinessServiceException {
		SQLPara para = new SQLPara();
		para.add(prodNo);
		para.add(componentName);
		String sql = "SELECT C_NME_EN, C_NME_CN FROM WEB_PRD_ELE WHERE C_PROD_NO = ? AND C_CMP_NME = ? AND ";
		// "= ?" bound to null matches no row, so null needs the IS NULL form. The coverage value
		// is added to para only in the else branch, which keeps the ? marks and bound values equal
		// in number and order; for example, prodNo P, component Base and no coverage bind just [P,
		// Base].
		if (cvrgNo == null) {
			sql += "C_CVRG_NO IS NULL";
		} else {
			sql += "C_CVRG_NO = ?";
			para.add(cvrgNo);
		}
		List<Map> eles = new ArrayList<Map>();
		try {
			RowSet rs = commonDao.queryNativeSQL(sql + " ORDER BY N_SEQ_NO", para, false);
			while (rs.next()) {
				Map<String, String> ele = new HashMap<String, String>();
				// The keys CNmeEn and CNmeCn are the names getProdEleNmeEn reads back, so renaming
				// them here breaks it.
				ele.put("CNmeEn", rs.getString("C_NME_EN"));
				ele.put("CNmeCn", rs.getString("C_NME_CN"));
				eles.add(ele);
			}
		} catch (DaoException e) {
			throw new BusinessServiceException("查询产品" + prodNo + "的要素出错", e);
		} catch (SQLException e) {
			throw new BusinessServiceException("查询产品" + prodNo + "的要素出错", e);
		}
		return eles;
	}

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}
}
