/*
 * Moves policy and endorsement data between the DW tables of a ServiceRequest/ServiceResponse and
 * the PolicyApplication / EndorsementApplication objects. plyAppDwToObj reads each DW except the
 * three policy.edr ones and sorts its columns by key shape ("component.element" or
 * "component.entryKey.element") into temporary maps, then builds component entries through
 * VoHelper and BeanTool. plyObjToDwMap goes the other way: it uses the request's DW names as the
 * layout and fills them from an AbstractPolicy, and putDwMapToResponse writes the result out. The
 * endorsement methods handle the three policy.edr DWs as beans and hand the rest to the policy
 * methods.
 */
package com.talnolin.pcis.policy.core.helper;

import com.talnolin.fwk.service.BusinessServiceException;
import com.talnolin.fwk.service.ServiceRequest;
import com.talnolin.fwk.service.ServiceResponse;
import com.talnolin.fwk.util.ActionViewHelper;
import com.talnolin.fwk.util.BeanTool;
import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.policy.app.endorse.bo.EdrBase;
import com.talnolin.pcis.policy.app.endorse.vo.EdrAppCmpItemVO;
import com.talnolin.pcis.policy.app.endorse.vo.EdrAppRsnVO;
import com.talnolin.pcis.policy.dm.bo.AbstractEndorsement;
import com.talnolin.pcis.policy.dm.bo.AbstractPolicy;
import com.talnolin.pcis.policy.dm.bo.EndorsementApplication;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;
import com.talnolin.pcis.prod.service.ProdService;
import com.talnolin.pcis.prod.vo.PrdTabVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ViewModelHelper {

	private static final Logger logger = Logger.getLogger(ViewModelHelper.class);
	/**
	 * Resolved once, when the class is initialised, and shared by every static call that needs a
	 * DW's component name.
	 */
	private static ProdService prodService = (ProdService) SpringUtils.getSpringBean("prodService");

	/**
	 * Builds a PolicyApplication in two phases: first every DW is parsed into plain maps, then the
	 * maps become entries. The phase order matters because spread values can only land on entries
	 * that already exist.
	 */
	public static PolicyApplication plyAppDwToObj(ServiceRequest serviceRequest) throws Exception {
		PolicyApplication plyApp = new PolicyApplication();
		// Component to element to value, taken from two-part keys of FREE_EDIT DWs.
		Map<String, Map<String, Object>> hierarchalMonoMap = new HashMap<String, Map<String, Object>>();
		// Component to its list of live rows, one map per row, from non-FREE_EDIT DWs.
		Map<String, List<Map<String, Object>>> hierarchalPolyMap = new HashMap<String, List<Map<String, Object>>>();
		Map<String, List<Map<String, Object>>> toDeleteMap = new HashMap<String, List<Map<String, Object>>>();
		// Component to entry key to element to value, taken from three-part keys such as "A.k1.x".
		Map<String, Map<String, Map<String, Object>>> spreadMap = new HashMap<String, Map<String, Map<String, Object>>>();
		
		List<String> dwNameList = serviceRequest.getAllDwName();

		Set<String> dwNameSet = new HashSet<String>(dwNameList);
		// These three DWs are read as beans by edrAppDwToObj, so they are kept out of the generic
		// parsing here and in the other methods that use this list.
		dwNameSet.remove("policy.edr.edr_base_DW");
		dwNameSet.remove("policy.edr.edr_rsn_DW");
		dwNameSet.remove("policy.edr.edr_cmp_item_DW");

		for (String dwName : dwNameSet) {
			// A FREE_EDIT DW is one form, so only its first row is read; an empty DW adds nothing.
			if (serviceRequest.getDwType(dwName).equals("FREE_EDIT")) {
				Map<String, Object> complexIndexedMap = new HashMap<String, Object>();
				List<Map<String, Object>> dwRowList = serviceRequest.getDwDataList(dwName, "ALL", true);
				if (dwRowList != null && !dwRowList.isEmpty()) {
					complexIndexedMap.putAll(dwRowList.get(0));
				}
				for (String elementComplexName : complexIndexedMap.keySet()) {
					Object value = complexIndexedMap.get(elementComplexName);
					// Example: "A.x"=1 gives hierarchalMonoMap {A:{x:1}}, while "A.k1.x"=1 gives
					// spreadMap {A:{k1:{x:1}}}. Keys with one part or more than three parts are
					// ignored.
					String[] nameSects = elementComplexName.split("\\.");
					if (nameSects.length == 2) {
						String componentName = nameSects[0];
						String elementName = nameSects[1];
						Map<String, Object> elementNameValueMap = new HashMap<String, Object>();
						// Several FREE_EDIT DWs can write into the same component; their elements
						// are merged, and a later DW overwrites an element with the same name.
						if (hierarchalMonoMap.containsKey(componentName)) {
							elementNameValueMap = hierarchalMonoMap.get(componentName);
						} else {
							hierarchalMonoMap.put(componentName, elementNameValueMap);
						}
						elementNameValueMap.put(elementName, value);
					} else if (nameSects.length == 3) {
						String componentName = nameSects[0];
						String entryKey = nameSects[1];
						String elementName = nameSects[2];
						Map<String, Map<String, Object>> entryKeyDataMap = new HashMap<String, Map<String, Object>>();
						Map<String, Object> elementNameValueMap = new HashMap<String, Object>();
						if (spreadMap.containsKey(componentName)) {
							entryKeyDataMap = spreadMap.get(componentName);
						} else {
							spreadMap.put(componentName, entryKeyDataMap);
						}
						if (entryKeyDataMap.containsKey(entryKey)) {
							elementNameValueMap = entryKeyDataMap.get(entryKey);
						} else {
							entryKeyDataMap.put(entryKey, elementNameValueMap);
						}
						elementNameValueMap.put(elementName, value);
					}
				}
			} else {
				// For list DWs, the rows marked DELETED are taken out of the ALL rows so that only
				// live rows become the component. removeAll compares the rows by map content.
				List<Map<String, Object>> dwRowListToDelete = serviceRequest.getDwDataList(dwName,
						"DELETED", true);

				List<Map<String, Object>> dwRowList = new ArrayList<Map<String, Object>>();
				dwRowList.addAll(serviceRequest.getDwDataList(dwName, "ALL", true));
				dwRowList.removeAll(dwRowListToDelete);

				List<Map<String, Object>> rowList = new ArrayList<Map<String, Object>>();
				// The component name comes from the last two-part key seen, so all columns of one
				// DW are expected to share a component prefix.
				String componentName = "";
				for (Map<String, Object> dwRow : dwRowList) {
					Map<String, Object> row = new HashMap<String, Object>();
					for (String elementComplexName : dwRow.keySet()) {
						// Values are cast to String, so a non-String cell value throws
						// ClassCastException here.
						String value = (String) dwRow.get(elementComplexName);
						String[] keyItems = elementComplexName.split("\\.");
						if (keyItems.length == 2) {
							componentName = keyItems[0];
							String elementName = keyItems[1];
							row.put(elementName, value);
						}
					}
					rowList.add(row);
				}
				// If no row had a two-part key, nothing is stored, and the component is left out
				// of plyApp entirely.
				if (!StringUtils.isBlank(componentName)) {
					hierarchalPolyMap.put(componentName, rowList);
				}

				List<Map<String, Object>> toDeleteRowList = new ArrayList<Map<String, Object>>();
				// Deleted rows get the same parsing but go to a separate map, so they end up in
				// putComponentToDelete and not in the live component.
				String toDeleteComponentName = "";
				for (Map<String, Object> dwRow : dwRowListToDelete) {
					Map<String, Object> row = new HashMap<String, Object>();
					for (String elementComplexName : dwRow.keySet()) {
						String value = (String) dwRow.get(elementComplexName);
						String[] keyItems = elementComplexName.split("\\.");
						if (keyItems.length == 2) {
							toDeleteComponentName = keyItems[0];
							String elementName = keyItems[1];
							row.put(elementName, value);
						}
					}
					toDeleteRowList.add(row);
				}
				if (!StringUtils.isBlank(toDeleteComponentName)) {
					toDeleteMap.put(toDeleteComponentName, toDeleteRowList);
				}
			}
		}

		// Each mono component becomes a single entry object filled from its element map.
		for (String componentName : hierarchalMonoMap.keySet()) {
			Object entry = VoHelper.createAppEntryVo(componentName);
            Map<String, Object> dwMonoData = hierarchalMonoMap.get(componentName);
            BeanTool.map2Bean(dwMonoData, entry);
            plyApp.putMonoComponent(componentName, entry);
		}
		// Each poly component becomes a list with one new entry per live row, in row order.
		for (String componentName : hierarchalPolyMap.keySet()) {
			List component = new ArrayList();
            List<Map<String, Object>> dwPolyData = hierarchalPolyMap.get(componentName);
            for (Map<String, Object> row : dwPolyData) {
            	Object entry = VoHelper.createAppEntryVo(componentName);
            	BeanTool.map2Bean(row, entry);
            	component.add(entry);
            }
            plyApp.putComponent(componentName, component);
		}
		// Runs after the mono and poly loops so that getComponentAsMap can see the components just
		// stored. Spread values only overlay entries whose key already exists; unmatched keys and
		// components whose map is empty are skipped.
		for (String componentName : spreadMap.keySet()) {
			Map componentAsMap = plyApp.getComponentAsMap(componentName);
			if (componentAsMap.size() == 0)
				continue;
            Map<String, Map<String, Object>> dwAsMap = spreadMap.get(componentName);
            for (String entryKey: dwAsMap.keySet()) {
            	if (componentAsMap.containsKey(entryKey))
            		BeanTool.map2Bean(dwAsMap.get(entryKey), componentAsMap.get(entryKey));
            }
		}
		for (String componentName : toDeleteMap.keySet()) {
			List component = new ArrayList();
			List<Map<String, Object>> dwPolyData = toDeleteMap.get(componentName);
            for (Map<String, Object> row : dwPolyData) {
            	Object entry = VoHelper.createAppEntryVo(componentName);
            	BeanTool.map2Bean(row, entry);
            	component.add(entry);
            }
            plyApp.putComponentToDelete(componentName, component);
		}
		
		// Runs last, so the application number reaches entries from every loop above.
		plyApp.setAppNoForAllEntries(plyApp.getAppNo());

		return plyApp;
	}

	/**
	 * Returns DW name to row list. It takes the request's FREE_EDIT rows as a template and
	 * overwrites their cells with policy values. List DWs are rebuilt completely from the policy's
	 * components.
	 */
	public static Map<String, List<Map<String, Object>>> plyObjToDwMap(AbstractPolicy ap, ServiceRequest serviceRequest)
			throws BusinessServiceException {
		long lStart = System.currentTimeMillis();
		logger.info("组装DW数据 开始时间：" + lStart);
		Map<String, List<Map<String, Object>>> allDwAsMap = new HashMap<String, List<Map<String, Object>>>();
		try {
			List<String> dwNameList = serviceRequest.getAllDwName();
			// getComponentAsMap is called at most once per component in each invocation; a null
			// result is cached too, because the lookup uses containsKey.
			Map<String,Map> cacheMapOfComponentAsMap = new HashMap<String,Map>();
			Set<String> dwNameSet = new HashSet<String>(dwNameList);
			dwNameSet.remove("policy.edr.edr_base_DW");
			dwNameSet.remove("policy.edr.edr_rsn_DW");
			dwNameSet.remove("policy.edr.edr_cmp_item_DW");
			
			for (String dwName:dwNameSet) {
				if ("FREE_EDIT".equals(serviceRequest.getDwType(dwName))) {
					
					// The request's own first row is reused, so any cell the policy can't supply
					// keeps the value the client sent.
					List<Map<String, Object>> dwDataList =  ActionViewHelper.loadToMapList(serviceRequest.getActionRequest(), dwName, "ALL", false);
					if (dwDataList != null && dwDataList.size() > 0) {
						Map<String, Object> row = dwDataList.get(0);
						for (String elementComplexName: row.keySet()) {
							String[] nameSects = elementComplexName.split("\\.");
							if (nameSects.length == 2) {
								try {
									// A two-part key is filled only when the policy has that
									// component; a failing property read is logged and the request
									// value stays.
									if (ap.getComponent(nameSects[0]) != null) {
										Object value = ap.getPropertyOfMonoComponent(elementComplexName);
										row.put(elementComplexName, value);
									}
								} catch (Exception e) {
									logger.error(elementComplexName+"取不到");
								}
							} else if (nameSects.length == 3) {
								String componentName = nameSects[0];
								String entryKey = nameSects[1];
								String elementName = nameSects[2];
								Map componentAsMap;
								if (cacheMapOfComponentAsMap.containsKey(componentName)) {
									componentAsMap = cacheMapOfComponentAsMap.get(componentName);
								} else {
									componentAsMap = ap.getComponentAsMap(componentName);
									cacheMapOfComponentAsMap.put(componentName, componentAsMap);
								}
								if (componentAsMap != null) {
									Object entry = componentAsMap.get(entryKey);
									if (entry != null) {
										try {
											Object value = ap.getPropertyOfEntry(entry, elementName);
											row.put(elementComplexName, value);
										} catch (Exception e) {
											logger.error(elementComplexName+"取不到");
										}
									}
								}
							}
							
						}
						// Only FREE_EDIT DWs that had at least one row appear in the result.
						List dw = new ArrayList();
						dw.add(row);
						allDwAsMap.put(dwName, dw);
						
					}
					
				} else {
					// A list DW's component name comes from the product tab definition, not from
					// column keys. Each entry is flattened by bean2Map, and every property is
					// prefixed, so property x of component A becomes column "A.x".
					PrdTabVO dwVo = prodService.getTabVO(dwName);
					String componentName = dwVo.getCVoNme();
					List component = ap.getComponent(componentName);
					List<Map<String, Object>> dwDataList = new ArrayList<Map<String, Object>>();
					if (component != null && component.size() > 0) {
						for (Object entry: component) {
							Map<String, Object> row = new HashMap<String, Object>();
							Map<String, Object> entryMap = new HashMap<String, Object>();
							BeanTool.bean2Map(entry, entryMap);
							for (String elementName: entryMap.keySet()) {
								row.put(componentName+"."+elementName, entryMap.get(elementName));
							}
							dwDataList.add(row);
						}
					}
					// Stored even when the component is null or empty, so the DW is always present
					// in the result, as an empty list in that case.
					allDwAsMap.put(dwName, dwDataList);
				}
			}
		} catch (Exception e) {
			// Any failure, including one from prodService, is wrapped so that callers only see
			// BusinessServiceException.
			throw new BusinessServiceException("组装DW数据出错", e);
		}
		
		return allDwAsMap;
	}

	/**
	 * Exceptions are printed and swallowed, so DWs written before a failure stay in the response
	 * and the caller isn't told.
	 */
	public static void putDwMapToResponse(Map<String, List<Map<String, Object>>> dwMap,
			ServiceResponse serviceResponse) {
		try {
			for (String dwName : dwMap.keySet()) {
				serviceResponse.putMapListDwData(dwName, dwMap.get(dwName));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void putPlyObjToResponse(AbstractPolicy ply, ServiceRequest serviceRequest,
			ServiceResponse serviceResponse) throws Exception {
		putDwMapToResponse(plyObjToDwMap(ply, serviceRequest), serviceResponse);
	}

	/**
	 * Collects the component names that the request's DWs refer to. For FREE_EDIT DWs these are
	 * the first segments of keys with two or more parts; for other DWs they come from the product
	 * tab. This loop covers every DW name, including the policy.edr ones.
	 */
	public static Set<String> getComponentNameSetFromReqDw(ServiceRequest serviceRequest) throws BusinessServiceException {
		Set<String> componentNameSet = new HashSet<String>();
		try {
			List<String> dwNameList = serviceRequest.getAllDwName();
			for (String dwName : dwNameList) {
				if ("FREE_EDIT".equals(serviceRequest.getDwType(dwName))) {
					List<Map<String, Object>> dwDataList = ActionViewHelper.loadToMapList(serviceRequest.getActionRequest(),
							dwName, "ALL", false);
					if (dwDataList != null && dwDataList.size() > 0) {
						Map<String, Object> row = dwDataList.get(0);
						for (String elementComplexName : row.keySet()) {
							String[] nameSects = elementComplexName.split("\\.");
							if (nameSects.length > 1) {
								componentNameSet.add(nameSects[0]);
							}
						}
					}
				} else {
					PrdTabVO dwVo = prodService.getTabVO(dwName);
					String componentName = dwVo.getCVoNme();
					componentNameSet.add(componentName);
				}
			}
		} catch (BusinessServiceException e) {
			// Rethrown as is, so that only other exceptions get the wrapping message.
			throw e;
		} catch (Exception e) {
			throw new BusinessServiceException("读取请求DW的组件名出错", e);
		}
		
		// "Base" is always included.
		componentNameSet.add("Base");
		return componentNameSet;
	}

	/**
	 * The three policy.edr DWs are read as beans, and every other DW becomes the new policy
	 * through plyAppDwToObj.
	 */
	public static EndorsementApplication edrAppDwToObj(ServiceRequest serviceRequest)
			throws Exception {
		EndorsementApplication edrApp = new EndorsementApplication();
		
		List<EdrBase> edrBaseList = serviceRequest.getDwAllBean(new EdrBase(), "policy.edr.edr_base_DW");
		List<EdrAppRsnVO> edrRsnList = serviceRequest.getDwAllBean(new EdrAppRsnVO(), "policy.edr.edr_rsn_DW");
		List<EdrAppCmpItemVO> edrCmpItemList = serviceRequest.getDwAllBean(new EdrAppCmpItemVO(), "policy.edr.edr_cmp_item_DW");
		
		PolicyApplication newPly = ViewModelHelper.plyAppDwToObj(serviceRequest);
		
		edrApp.setNewPolicy(newPly);
		edrApp.setEdrRsnList(edrRsnList);
		edrApp.setEdrCmpItemList(edrCmpItemList);
		// Only the first edr_base row is used. It is attached to the new policy's base before it
		// is stored, and with no rows the endorsement base stays unset.
		if (edrBaseList != null && edrBaseList.size() > 0) {
			EdrBase edrBase = edrBaseList.get(0);
			edrBase.attachToNewPlyBaseUsingEdrBaseData(newPly.getBase());
			edrApp.setEdrBase(edrBase);
		}
		return edrApp;
	}
	
	/**
	 * Endorsement DWs are written first, followed by the DWs of the new policy.
	 */
	public static void putEdrPlyObjToResponse(AbstractEndorsement edr, ServiceRequest serviceRequest,
			ServiceResponse serviceResponse) throws Exception {
		putNarrowEdrObjToResponse(edr, serviceRequest, serviceResponse);
		putPlyObjToResponse(edr.getNewPolicy(), serviceRequest, serviceResponse);
	}
	
	public static void putNarrowEdrObjToResponse(AbstractEndorsement edr, ServiceRequest serviceRequest,
			ServiceResponse serviceResponse) throws Exception {
		serviceResponse.putObjDwData("policy.edr.edr_base_DW", edr.getEdrBase());
		serviceResponse.putObjListDwData("policy.edr.edr_rsn_DW", edr.getEdrRsnList());
		serviceResponse.putObjListDwData("policy.edr.edr_cmp_item_DW", edr.getEdrCmpItemList());
	}

	/**
	 * Unlike putNarrowEdrObjToResponse, this leaves out edr_rsn_DW and writes only the base and
	 * component-item DWs.
	 */
	public static void putEdrDiffAndWordingToResponse(AbstractEndorsement edr, ServiceRequest serviceRequest,
			ServiceResponse serviceResponse) throws Exception {
		serviceResponse.putObjDwData("policy.edr.edr_base_DW", edr.getEdrBase());
		serviceResponse.putObjListDwData("policy.edr.edr_cmp_item_DW", edr.getEdrCmpItemList());
	}

}
