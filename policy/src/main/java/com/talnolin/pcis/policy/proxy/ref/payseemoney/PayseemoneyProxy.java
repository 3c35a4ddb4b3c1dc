/*
 * Decides whether an application counts as paid. It reads CAppNo from the application's Base entry
 * and looks up PayConfirmInfoVO rows with that number through the injected CommonDao.
 */
package com.talnolin.pcis.policy.proxy.ref.payseemoney;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.DaoException;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 见费出单查询：投保单存在支付确认信息（PayConfirmInfoVO）时为见费出单。
 */
public class PayseemoneyProxy implements IPayseemoneyProxy {

	private CommonDao commonDao;

	public boolean isPayseemoney(PolicyApplication plyApp) throws DaoException {
		// A null application, or one with no Base entry, answers false without querying.
		if (plyApp == null || plyApp.getBase() == null) {
			return false;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appNo", plyApp.getBase().getCAppNo());
		List list = commonDao.find("from PayConfirmInfoVO p where p.CAppNo = :appNo", params);
		// Any matching row means true; a null or empty result means false.
		return list != null && !list.isEmpty();
	}

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}
}
