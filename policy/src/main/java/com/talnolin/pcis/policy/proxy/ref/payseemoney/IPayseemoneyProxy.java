package com.talnolin.pcis.policy.proxy.ref.payseemoney;

import com.talnolin.fwk.dao.DaoException;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;

/**
 * 见费出单查询。
 */
public interface IPayseemoneyProxy {

	/**
	 * 投保单是否已见费（存在支付确认信息）。
	 */
	public boolean isPayseemoney(PolicyApplication plyApp) throws DaoException;
}
