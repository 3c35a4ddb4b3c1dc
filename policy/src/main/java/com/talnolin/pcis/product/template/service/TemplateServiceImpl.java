/*
 * Reads all template rows in one native query into a three-level map: component, then entry
 * number, then property name to text. It then builds a PolicyApplication: Base becomes the single
 * mono component, and every other component becomes a list of VOs made by VoHelper and filled by
 * BeanTool.map2Bean. No rows means no template, and the method returns null. Read failures and
 * fill failures become BusinessServiceException with different messages, while a component with no
 * VO keeps its own message.
 */
package com.talnolin.pcis.product.template.service;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.SQLPara;
import com.talnolin.fwk.service.BusinessServiceException;
import com.talnolin.fwk.util.BeanTool;
import com.talnolin.pcis.policy.core.helper.VoHelper;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;
import com.talnolin.pcis.policy.vo.AppBaseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

/**
 * Builds a product's application template from WEB_PRD_TPL_ELEM: one row per preset value
 * (component, entry number, property, value as text). The Base entry always carries the product
 * number; the other components get one App VO per entry number.
 */
public class TemplateServiceImpl implements ITemplateService {

	private CommonDao commonDao;

	public PolicyApplication getTemplate(String prodNo) throws BusinessServiceException {
		// LinkedHashMap keeps insertion order, which matches the ORDER BY, so each component's VO
		// list comes out sorted by entry number.
		Map<String, Map<Integer, Map<String, Object>>> componentMap = new LinkedHashMap<String, Map<Integer, Map<String, Object>>>();
		try {
			SQLPara sqlPara = new SQLPara();
			sqlPara.add(prodNo);
			RowSet rs = commonDao.queryNativeSQL("SELECT C_COMPONENT, N_ENTRY_NO, C_PROP_NME, C_PROP_VAL FROM WEB_PRD_TPL_ELEM"
					+ " WHERE C_PROD_NO = ? ORDER BY C_COMPONENT, N_ENTRY_NO, C_PROP_NME", sqlPara, false);
			while (rs.next()) {
				Map<Integer, Map<String, Object>> entryMap = componentMap.get(rs.getString("C_COMPONENT"));
				if (entryMap == null) {
					entryMap = new LinkedHashMap<Integer, Map<String, Object>>();
					componentMap.put(rs.getString("C_COMPONENT"), entryMap);
				}
				// getInt gives 0 for a SQL NULL entry number, so such rows land in entry 0.
				Map<String, Object> propMap = entryMap.get(rs.getInt("N_ENTRY_NO"));
				if (propMap == null) {
					propMap = new HashMap<String, Object>();
					entryMap.put(rs.getInt("N_ENTRY_NO"), propMap);
				}
				// A property repeated within one entry keeps the value read last; values are
				// stored as the text read from C_PROP_VAL.
				propMap.put(rs.getString("C_PROP_NME"), rs.getString("C_PROP_VAL"));
			}
		} catch (Exception e) {
			throw new BusinessServiceException("读取产品" + prodNo + "的模板出错", e);
		}
		if (componentMap.isEmpty()) {
			return null;
		}
		PolicyApplication tpl = new PolicyApplication();
		AppBaseVO base = new AppBaseVO();
		try {
			if (componentMap.containsKey("Base")) {
				// Only Base's first entry, the lowest entry number, is used. Removing Base from
				// the map keeps it out of the component loop below.
				BeanTool.map2Bean(componentMap.remove("Base").values().iterator().next(), base);
			}
			// This runs after map2Bean, so prodNo always overrides any CProdNo preset in the
			// template rows.
			base.setCProdNo(prodNo);
			tpl.putMonoComponent("Base", base);
			for (String componentName : componentMap.keySet()) {
				List component = new ArrayList();
				for (Map<String, Object> propMap : componentMap.get(componentName).values()) {
					Object entry = VoHelper.createAppEntryVo(componentName);
					if (entry == null) {
						throw new BusinessServiceException("产品" + prodNo + "的模板组件" + componentName + "没有对应的VO");
					}
					BeanTool.map2Bean(propMap, entry);
					component.add(entry);
				}
				tpl.putComponent(componentName, component);
			}
		} catch (BusinessServiceException e) {
			// Rethrown unchanged so the missing-VO message is not rewrapped by the generic catch
			// below.
			throw e;
		} catch (Exception e) {
			throw new BusinessServiceException("产品" + prodNo + "的模板值不能写入VO", e);
		}
		return tpl;
	}

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}
}
