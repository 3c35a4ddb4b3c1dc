/*
 * Reads every configured item for one endorsement type, product and reason bundle in a single
 * query and sorts each row by its item type into one of five collections, returned together in one
 * map. An unknown item type aborts the whole read.
 */
package com.talnolin.pcis.policy.app.endorse.config.service;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.SQLPara;
import com.talnolin.fwk.service.BusinessServiceException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.sql.RowSet;

/**
 * Reads the endorsable items from WEB_EDR_CONF_ITEM. C_ITEM_TYP says what C_ITEM_NME is: "BTN" a
 * button mark, "MONO_PROP"/"POLY_PROP" a "Component.property" name, "MONO_COM"/"POLY_COM" a
 * component name; C_OPR_TYP holds the operation letters of a POLY_COM row, e.g. "AR" or "ARU".
 */
public class EndorseConfServiceImpl implements EndorseConfService {

	private CommonDao commonDao;

	public Map<String, Object> getReformedItemsX(String edrType, String prodNo, String rsnBundleCde)
			throws BusinessServiceException {
		// Linked sets and maps keep the ORDER BY order of item names.
		Set<String> bottonSet = new LinkedHashSet<String>();
		Map<String, Set<String>> monoPropMap = new LinkedHashMap<String, Set<String>>();
		Map<String, Set<String>> polyPropMap = new LinkedHashMap<String, Set<String>>();
		Set<String> monoComSet = new LinkedHashSet<String>();
		Map<String, Set<String>> polyComMap = new LinkedHashMap<String, Set<String>>();
		try {
			SQLPara sqlPara = new SQLPara();
			sqlPara.add(edrType);
			sqlPara.add(prodNo);
			sqlPara.add(rsnBundleCde);
			RowSet rs = commonDao.queryNativeSQL("SELECT C_ITEM_TYP, C_ITEM_NME, C_OPR_TYP FROM WEB_EDR_CONF_ITEM"
					+ " WHERE C_EDR_TYP = ? AND C_PROD_NO = ? AND C_RSN_BUNDLE_CDE = ? ORDER BY C_ITEM_TYP, C_ITEM_NME",
					sqlPara, false);
			while (rs.next()) {
				String itemTyp = rs.getString("C_ITEM_TYP");
				String itemNme = rs.getString("C_ITEM_NME");
				if ("BTN".equals(itemTyp)) {
					bottonSet.add(itemNme);
				} else if ("MONO_PROP".equals(itemTyp) || "POLY_PROP".equals(itemTyp)) {
					// Base.CPrnNo gives component Base and property CPrnNo; a name with no dot has
					// no second section, so reading it fails and is wrapped below.
					String[] nameSects = itemNme.split("\\.");
					Map<String, Set<String>> propMap = "MONO_PROP".equals(itemTyp) ? monoPropMap : polyPropMap;
					// The first property of a component creates its set; later ones add to it, and
					// a repeated name is kept once.
					if (!propMap.containsKey(nameSects[0])) {
						propMap.put(nameSects[0], new LinkedHashSet<String>());
					}
					propMap.get(nameSects[0]).add(nameSects[1]);
				} else if ("MONO_COM".equals(itemTyp)) {
					monoComSet.add(itemNme);
				} else if ("POLY_COM".equals(itemTyp)) {
					Set<String> oprSet = new LinkedHashSet<String>();
					String oprTyp = rs.getString("C_OPR_TYP");
					// Each character is one operation: ARU gives A, R and U; a null C_OPR_TYP
					// gives an empty set.
					for (int i = 0; oprTyp != null && i < oprTyp.length(); i++) {
						oprSet.add(oprTyp.substring(i, i + 1));
					}
					// A repeated POLY_COM name replaces the earlier operation set.
					polyComMap.put(itemNme, oprSet);
				} else {
					throw new BusinessServiceException("未知的批改配置项类型" + itemTyp);
				}
			}
		} catch (BusinessServiceException e) {
			throw e;
		} catch (Exception e) {
			throw new BusinessServiceException("读取批改配置出错", e);
		}
		// All five keys are present even when no row matched, each then holding an empty
		// collection.
		Map<String, Object> reformedItems = new HashMap<String, Object>();
		reformedItems.put("bottonSet", bottonSet);
		reformedItems.put("monoPropMap", monoPropMap);
		reformedItems.put("polyPropMap", polyPropMap);
		reformedItems.put("monoComSet", monoComSet);
		reformedItems.put("polyComMap", polyComMap);
		return reformedItems;
	}

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}
}
