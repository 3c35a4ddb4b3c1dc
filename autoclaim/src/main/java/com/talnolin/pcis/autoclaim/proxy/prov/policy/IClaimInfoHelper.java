package com.talnolin.pcis.autoclaim.proxy.prov.policy;

import java.util.List;
import java.util.Map;

/**
 * 案件查询相关方法
 *
 */
public interface IClaimInfoHelper {

	/**
	 * 案件进度查询页面查询案件信息
	 * @param plynolist 保单号列表
	 * @return 案件列表
	 */
	public List<Map<String, String>> selectCalimInfoForCustView(List<String> plynolist);

}
