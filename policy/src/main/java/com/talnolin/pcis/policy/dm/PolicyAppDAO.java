/*
 * Loads an application's base record through a named-parameter query and wraps it in a
 * PolicyApplication; commonDao must be set before either lookup.
 */
package com.talnolin.pcis.policy.dm;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.DaoException;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;
import com.talnolin.pcis.policy.vo.AppBaseVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投保单数据访问。
 */
public class PolicyAppDAO {

	private CommonDao commonDao;

	/**
	 * 按投保单号取投保单基本信息，没有时返回null。
	 */
	public AppBaseVO getPlyAppBaseByAppNo(String appNo) throws DaoException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNo", appNo);
		List list = commonDao.find("from AppBaseVO b where b.CAppNo = :appNo", params);
		// When several rows share the number, the first the query returns is used.
		return list == null || list.isEmpty() ? null : (AppBaseVO) list.get(0);
	}

	/**
	 * 按投保单号取投保单，基本信息放在Base成分中；投保单不存在时返回null。
	 */
	public PolicyApplication getPlyAppByAppNo(String appNo) throws DaoException {
		AppBaseVO base = getPlyAppBaseByAppNo(appNo);
		if (base == null) {
			return null;
		}
		PolicyApplication plyApp = new PolicyApplication();
		// Only the base is loaded; the result holds it under the component name Base.
		plyApp.putMonoComponent("Base", base);
		return plyApp;
	}

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}
}
