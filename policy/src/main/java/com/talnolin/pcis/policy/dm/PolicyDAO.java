/*
 * Loads policy base rows through an injected CommonDao with named-parameter HQL. getPlyBaseByPlyNo
 * picks the row of a policy number whose CEdrNo is null, and getEdrBaseByEdrNo picks the row with
 * a given CEdrNo. Both pass the result list through first. setCommonDao must run before any query,
 * or the field is still null.
 */
package com.talnolin.pcis.policy.dm;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.DaoException;
import com.talnolin.pcis.policy.vo.PlyBaseVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保单数据访问：保单/批单基本信息及通用HQL查询。
 */
public class PolicyDAO {

	private CommonDao commonDao;

	/**
	 * 按保单号取保单本身（批单号为空）的基本信息，没有时返回null。
	 */
	public PlyBaseVO getPlyBaseByPlyNo(String plyNo) throws DaoException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("plyNo", plyNo);
		return first(commonDao.find("from PlyBaseVO b where b.CPlyNo = :plyNo and b.CEdrNo is null", params));
	}

	/**
	 * 按批单号取批单的基本信息，没有时返回null。
	 */
	public PlyBaseVO getEdrBaseByEdrNo(String edrNo) throws DaoException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("edrNo", edrNo);
		return first(commonDao.find("from PlyBaseVO b where b.CEdrNo = :edrNo", params));
	}

	public List find(String hql) throws DaoException {
		return commonDao.find(hql);
	}

	private static PlyBaseVO first(List list) {
		// The HQL has no order by, so when several rows match, the one returned is whichever the
		// query lists first; a null or empty list gives null.
		return list == null || list.isEmpty() ? null : (PlyBaseVO) list.get(0);
	}

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}
}
