package com.talnolin.pcis.sys.right.service;

import com.talnolin.fwk.dao.DaoException;
import com.talnolin.pcis.org.vo.OrgDptVO;

import java.util.List;

/**
 * 机构权限服务。
 */
public interface GrtRightService {

	/**
	 * 部门所属的分公司（二级机构）；部门不存在或在分公司之上时为空列表。
	 */
	public List<OrgDptVO> getSubsidiary(String dptCde) throws DaoException;
}
