/*
 * Looks up the department, then follows CSnrDpt upward while its level is above 2. It returns a
 * one-element list only when the walk stops exactly at level 2.
 */
package com.talnolin.pcis.sys.right.service;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.DaoException;
import com.talnolin.pcis.org.vo.OrgDptVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 沿上级部门（WEB_ORG_DPT.C_SNR_DPT）向上查找部门所属的分公司（级别2）。
 */
public class GrtRightServiceImpl implements GrtRightService {

	private static final int SUBSIDIARY_LEVEL = 2;

	private CommonDao commonDao;

	public List<OrgDptVO> getSubsidiary(String dptCde) throws DaoException {
		List<OrgDptVO> result = new ArrayList<OrgDptVO>();
		OrgDptVO dpt = getDpt(dptCde);
		// For example, a level-4 department moves to its level-3 parent, then to that parent's
		// level-2 parent, and stops. A missing parent code, an unknown department or a null level
		// also ends the walk.
		while (dpt != null && dpt.getNDptLevl() != null && dpt.getNDptLevl().intValue() > SUBSIDIARY_LEVEL) {
			dpt = getDpt(dpt.getCSnrDpt());
		}
		// A department found at level 1 or below, a null level, or no department at all yields an
		// empty list.
		if (dpt != null && dpt.getNDptLevl() != null && dpt.getNDptLevl().intValue() == SUBSIDIARY_LEVEL) {
			result.add(dpt);
		}
		return result;
	}

	private OrgDptVO getDpt(String dptCde) throws DaoException {
		if (dptCde == null) {
			return null;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dptCde", dptCde);
		List list = commonDao.find("from OrgDptVO d where d.CDptCde = :dptCde", params);
		// If the code matches several rows, only the first is used.
		return list == null || list.isEmpty() ? null : (OrgDptVO) list.get(0);
	}

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}
}
