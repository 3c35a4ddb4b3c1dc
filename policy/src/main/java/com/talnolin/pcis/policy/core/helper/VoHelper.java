/*
 * Maps component names to value-object classes, creates instances of them, compares two beans
 * property by property, and builds element key strings and name/caption lists from product
 * definitions. Class names are built as a prefix plus the component name plus "VO" and are loaded
 * from one of two packages; a class that cannot be found or instantiated is logged and yields null
 * instead of an exception. All three comparison entry points end in the three-argument
 * compareEntry, which reads each property by reflection through commons-beanutils. The
 * product-element methods look up the "prodService" Spring bean on every call and wrap its
 * BusinessServiceException in ProductDefinitionException.
 */
package com.talnolin.pcis.policy.core.helper;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.service.BusinessServiceException;
import com.talnolin.fwk.util.BeanTool;
import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.policy.core.exception.VoManipulateException;
import com.talnolin.pcis.policy.vo.AbstractCvrgVO;
import com.talnolin.pcis.prod.service.ProdService;
import com.talnolin.pcis.product.definition.exception.ProductDefinitionException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VoHelper {
	/**
	 * Type prefixes that callers can pass as voType to getVoClass and getVoClassName.
	 */
	public static String VO_TYPE_APP = "App";
	public static String VO_TYPE_PLY = "Ply";
	
	public static String ELEMENT_NAME = "Name";
	public static String ELEMENT_CAPTION = "Caption";
	/**
	 * The ELEMENT_*_PRODEF names are keys in the maps returned by ProdService.getProdEleNme, while
	 * ELEMENT_NAME and ELEMENT_CAPTION are generic keys; the caption-list methods fill all four.
	 */
	public static String ELEMENT_NAME_PRODEF = "CNmeEn"; 
	public static String ELEMENT_CAPTION_PRODEF = "CNmeCn";
	
	private static final Log logger = LogFactory.getLog(VoHelper.class);
	
	/**
	 * Package prefixes for class lookup: App, Ply and generic classes come from voPkg, and Undr
	 * classes come from voUdrPkg.
	 */
	private static String voPkg = "com.talnolin.pcis.policy.vo";
	private static String voUdrPkg = "com.talnolin.pcis.policy.app.underwrite.vo";
	
	/**
	 * Loads voType + componentName + "VO" from voPkg, e.g. ("Ply", "Base") resolves
	 * com.talnolin.pcis.policy.vo.PlyBaseVO. A missing class prints the stack trace and returns
	 * null.
	 */
	public static Class getVoClass(String componentName, String voType){
		String className = voPkg + "." + getVoClassName(componentName, voType);
		Class c = null;
		try {
			c = Class.forName(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return c;
	}
	
	public static Class getAppVoClass(String componentName){
		String className = voPkg + "." + getAppVoClassName(componentName);
		Class c = null;
		try {
			c = Class.forName(className);
		} catch (ClassNotFoundException e) {
			logger.error("Class.forName(" + className + ") 出现异常。");
		}
		return c;
	}
	
	public static Class getPlyVoClass(String componentName){
		String className = voPkg + "." + getPlyVoClassName(componentName);
		Class c = null;
		try {
			c = Class.forName(className);
		} catch (ClassNotFoundException e) {
			logger.error("Class.forName(" + className + ") 出现异常。");
		}
		return c;
	}
	
	public static Class getUdrVoClass(String componentName){
		String className = voUdrPkg + "." + getUdrVoClassName(componentName);
		Class c = null;
		try {
			c = Class.forName(className);
		} catch (ClassNotFoundException e) {
			logger.error("Class.forName(" + className + ") 出现异常。");
		}
		return c;
	}
	
	/**
	 * Returns a new instance through the no-arg constructor, or null when the class is missing or
	 * instantiation fails. Callers must therefore check for null.
	 */
	public static Object createAppEntryVo(String componentName){
		Class c = getAppVoClass(componentName);
		try {
			if(c == null) return null;
			return c.newInstance();
		} catch (InstantiationException e) {
			logger.error( e.getMessage() );
		} catch (IllegalAccessException e) {
			logger.error( e.getMessage() );
		}
		return null;
	}
	
	public static Object createPlyEntryVo(String componentName){
		Class c = getPlyVoClass(componentName);
		try {
			if(c == null) return null;
			return c.newInstance();
		} catch (InstantiationException e) {
			logger.error( e.getMessage() );
		} catch (IllegalAccessException e) {
			logger.error( e.getMessage() );
		}
		return null;
	}
	
	public static Object createUdrEntryVo(String componentName){
		Class c = getUdrVoClass(componentName);
		try {
			if(c == null) return null;
			return c.newInstance();
		} catch (InstantiationException e) {
			logger.error( e.getMessage() );
		} catch (IllegalAccessException e) {
			logger.error( e.getMessage() );
		}
		return null;
	}
	
	
	public static String getVoClassName(String componentName, String voType){
		return voType + componentName + "VO";
	}
	
	public static String getAppVoClassName(String componentName){
		return "App" + componentName + "VO";
	}
	
	public static String getPlyVoClassName(String componentName){
		return "Ply" + componentName + "VO";
	}
	
	public static String getUdrVoClassName(String componentName){
		return "Undr" + componentName + "VO";
	}
	
	/**
	 * Strips the package and then the prefix and suffix from the simple class name. Traced cases:
	 * "PlyBaseVO" gives "Base", "AppBaseVO" gives "Base", and a name without the "VO" suffix, such
	 * as "Foo", is returned unchanged. "UndrBaseVO" takes the first branch but fails its inner
	 * test, so the result is null.
	 */
	public static String getComponentNameOfVo(Object entry){
		String[] pathArray = entry.getClass().getName().split("\\.");
		String voName = pathArray[pathArray.length - 1];
		String featureName = null;
		if(!voName.startsWith("App") && voName.endsWith("VO")){
			// In this branch the name already ends with "VO", so only the "Ply" prefix decides
			// whether featureName is set.
			if(voName.startsWith("Ply") || (!voName.endsWith("VO"))){
				featureName = voName.replaceAll("^Ply", "").replaceAll("VO$", "");
			}
		} else{
			featureName = voName.replaceAll("^App", "").replaceAll("VO$", "");
		}
		return featureName;
	}
	
	
	public static void serializePlyVo(){
		CommonDao dao = (CommonDao) SpringUtils.getSpringBean("commonDao");
	}
	
	
	/**
	 * BeanUtils.describe lists the bean's readable properties, so the result is true only when a
	 * CPkId getter exists, whatever its value. Any reflection error is wrapped.
	 */
	public static boolean hasPkId(Object vo)
	throws VoManipulateException{
		try {
			Map<String, Object> propertyMap = BeanUtils.describe(vo);
			if(!propertyMap.containsKey("CPkId")){
				return false;
			}
		} catch (Exception e) {
			throw new VoManipulateException(
					"判断vo是否有CPkId字段时出错", e);
		}
		return true;
	}
	
	/**
	 * Prefers CRowId and falls back to CPkId only when CRowId is null. A bean with no CRowId
	 * getter at all throws, and the error is wrapped instead of reaching the fallback. Both values
	 * come back converted to strings by BeanUtils.
	 */
	public static String getOrigPkId(Object vo)
	throws VoManipulateException{
		try {
			String origRowId = BeanUtils.getProperty(vo, "CRowId");
			if(origRowId != null){
				return origRowId;
			}
			return BeanUtils.getProperty(vo, "CPkId");
		} catch (Exception e) {
			throw new VoManipulateException(
					"获得vo[" + vo.getClass().getName() + "]原始id时出错", e);
		}
	}
	
	/**
	 * A missing NSeqNo property or a value that is not a Long is caught, logged at warn level and
	 * turned into null.
	 */
	public static Long getSeqNoIgnoreException(Object vo){
		try{
			return (Long) PropertyUtils.getProperty(vo, "NSeqNo");
		}catch(Exception e){
			logger.warn("忽略获得seqno时出错");
		}
		return null;
	}
	
	
	/**
	 * Removes "class" from the caller's own propSet, so the set passed in is changed. The result
	 * holds only properties that differ, each mapped to a map with "old" and "new" keys; it is
	 * empty when nothing differs.
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Map<String, Object>> compareEntry(Object oldEntry,
			Object newEntry, Set<String> propSet) throws VoManipulateException{
// 属性说明：一个嵌套字典，最上层字典的键为属性名称，值为瞬时字典。
//          在瞬时字典中，键old存放旧值，键new存放新值。
		try {
// 清除用不上的属性“class”
			propSet.remove("class");
			
			
			Map<String, Map<String, Object>> diffMap 
					= new HashMap<String, Map<String, Object>>();
			for(String propName : propSet){
				Object oldValue = PropertyUtils.getProperty(oldEntry, propName);
				Object newValue = PropertyUtils.getProperty(newEntry, propName);
				// A property that is null on both sides counts as equal. Null on only one side
				// skips the equality checks and is recorded as a difference.
				if(oldValue == null && newValue == null){
					continue;
				}else if(oldValue != null && newValue != null){
					boolean isEquals;
					
					// Dates compare by calendar day only, e.g. 10:00 and 18:00 on the same day are
					// treated as equal. The cast to Date or Double assumes newValue has the same
					// type as oldValue; otherwise the cast exception is wrapped as a comparison
					// failure.
					if(oldValue instanceof Date){
						isEquals = DateUtils.isSameDay((Date)oldValue, (Date)newValue);
					} else if(oldValue instanceof Double){
						// Double.compare treats NaN as equal to NaN and 0.0 as different from
						// -0.0, unlike ==.
						isEquals = Double.compare((Double)oldValue, (Double)newValue) == 0;
					} else{						
						isEquals = oldValue.equals(newValue);
					}
					
					if(isEquals){
						continue;
					}
				}
				Map<String, Object> diff = new HashMap<String, Object>();
				diff.put("old", oldValue);
				diff.put("new", newValue);
				diffMap.put(propName, diff);
			}
			return diffMap;
		} catch (Exception e) {
			throw new VoManipulateException("比较失败", e);
		}
	}
	
	
	@SuppressWarnings("unchecked")
	public static Map<String, Map<String, Object>> compareEntryEx(Object oldEntry,
			Object newEntry, Set<String> excludePropSet) throws VoManipulateException{
		try {
			// Property names come from oldEntry only. They are copied into a new set so that
			// removing the excluded names, and later "class", does not touch the describe map.
			Map<String, Object> propMap = BeanUtils.describe(oldEntry);
			Set<String> propSet = new HashSet<String>();
			propSet.addAll(propMap.keySet());
			propSet.removeAll(excludePropSet);
			
			return VoHelper.compareEntry(oldEntry, newEntry, propSet);
		} catch (Exception e) {
			throw new VoManipulateException("比较失败", e);
		}
	}
	
	@SuppressWarnings("unchecked")
	public static Map<String, Map<String, Object>> compareEntry(Object oldEntry,
			Object newEntry) throws VoManipulateException{
// 属性说明：一个嵌套字典，最上层字典的键为属性名称，值为瞬时字典。
//          在瞬时字典中，键old存放旧值，键new存放新值。
		try {
			// Compares every readable property of oldEntry against the same property on newEntry.
			Map<String, Object> propMap = BeanUtils.describe(oldEntry);
			Set<String> propSet = new HashSet<String>();
			propSet.addAll(propMap.keySet());
			
			return VoHelper.compareEntry(oldEntry, newEntry, propSet);
		} catch (Exception e) {
			throw new VoManipulateException("比较失败", e);
		}
		
	}
	
	
	/**
	 * 获得keyNameList
	 * 根据产品代码和保单要素分类，在产品中获得保单要素分类关键字列表，
	 * 列表中存储着保单要素分类关键字，每个值是一个代表某个属性的字符串：
	 * Plcy格式为「Plcy.CMngFeeTyCd」，Cvrg格式为「Cvrg.CCvrgNme」。
	 */
	@SuppressWarnings("unchecked")
	public static List<String> getKeyNameList(String prodNo, String componentName) 
	throws ProductDefinitionException{
		try {
			ProdService prodService = (ProdService)SpringUtils.getSpringBean("prodService");
			return prodService.getProdEleNmeEn(prodNo, componentName);
		} catch (BusinessServiceException e) {
			throw new ProductDefinitionException(
					"获得保单要素分类关键字异常", e);
		}
	}
	/**
	 * 获得险种的keyNameList
	 * 根据产品代码和保单要素分类，在产品中获得险种的保单要素分类关键字列表，
	 * 列表中存储着保单要素分类关键字，每个值是一个代表某个属性的字符串：
	 * Plcy格式为「Plcy.CMngFeeTyCd」，Cvrg格式为「Cvrg.CCvrgNme」。
	 */
	@SuppressWarnings("unchecked")
	public static List<String> getCoverageKeyNameList(String prodNo, String cvrgNo) 
	throws ProductDefinitionException{
		try {
			ProdService prodService = (ProdService)SpringUtils.getSpringBean("prodService");
			return prodService.getProdEleNmeEn(prodNo, "Cvrg", cvrgNo);
		} catch (BusinessServiceException e) {
			throw new ProductDefinitionException(
					"获得保单要素分类关键字异常", e);
		}
	}
	/**
	 * 获得keyNameCaptionMapList
	 * 根据产品代码和保单要素分类，在产品中获得保单要素分类关键字列表，
	 * 保单要素分类关键字列表，列表中存储着每个关键字的具体字段信息
	 */
	@SuppressWarnings("unchecked")
	public static List<Map<String, String>> getKeyNameCaptionMapList(String prodNo, 
			String componentName) 
	throws ProductDefinitionException{
		try {
			ProdService prodService = (ProdService)SpringUtils.getSpringBean("prodService");
			List<Map> elemNameMapList = prodService.getProdEleNme(prodNo, componentName, null);
			List<Map<String, String>> nameLabelMapList = new ArrayList<Map<String,String>>();
			for(Map<String, String> elemNameMap : elemNameMapList){
				String complexName = elemNameMap.get(ELEMENT_NAME_PRODEF);
				String[] nameSects = complexName.split("\\.");
				Map<String, String> nameLabelMap = new HashMap<String, String>();
				nameLabelMap.put(ELEMENT_NAME_PRODEF, nameSects[1]);
				nameLabelMap.put(ELEMENT_CAPTION_PRODEF, elemNameMap.get(ELEMENT_CAPTION_PRODEF));
				// The same name and caption are stored again under the generic keys, so each map
				// has four entries.
				nameLabelMap.put(ELEMENT_NAME, nameSects[1]);
				nameLabelMap.put(ELEMENT_CAPTION, elemNameMap.get(ELEMENT_CAPTION_PRODEF));
				nameLabelMapList.add(nameLabelMap);
			}
			return nameLabelMapList;
		} catch (BusinessServiceException e) {
			throw new ProductDefinitionException(
					"获得保单要素分类关键字异常", e);
		}
	}
	
	/**
	 * 获得keyNameCaptionMapList
	 * 根据产品代码和保单要素分类，在产品中获得保单要素分类关键字列表，
	 * 保单要素分类关键字列表，列表中存储着每个关键字的具体字段信息
	 */
	@SuppressWarnings("unchecked")
	public static List<Map<String, String>> getCoverageKeyNameCaptionMapList(String prodNo, 
			String cvrgNo) 
	throws ProductDefinitionException{
		try {
			ProdService prodService = (ProdService)SpringUtils.getSpringBean("prodService");
			// Same mapping as getKeyNameCaptionMapList, but it queries the "Cvrg" category of one
			// coverage number.
			List<Map> elemNameMapList = prodService.getProdEleNme(prodNo, "Cvrg", cvrgNo);
			List<Map<String, String>> nameLabelMapList = new ArrayList<Map<String,String>>();
			for(Map<String, String> elemNameMap : elemNameMapList){
				String complexName = elemNameMap.get(ELEMENT_NAME_PRODEF);
				String[] nameSects = complexName.split("\\.");
				Map<String, String> nameLabelMap = new HashMap<String, String>();
				nameLabelMap.put(ELEMENT_NAME_PRODEF, nameSects[1]);
				nameLabelMap.put(ELEMENT_CAPTION_PRODEF, elemNameMap.get(ELEMENT_CAPTION_PRODEF));
				nameLabelMap.put(ELEMENT_NAME, nameSects[1]);
				nameLabelMap.put(ELEMENT_CAPTION, elemNameMap.get(ELEMENT_CAPTION_PRODEF));
				nameLabelMapList.add(nameLabelMap);
			}
			return nameLabelMapList;
		} catch (BusinessServiceException e) {
			throw new ProductDefinitionException(
					"获得保单要素分类关键字异常", e);
		}
	}

	/**
	 * 生成要素关键标识字符串。
	 */
	public static String getKeyValueAsStr(Object entry, List<String> keyNameList) 
	throws VoManipulateException{
		try {
			if(keyNameList == null || keyNameList.isEmpty()){
				if(entry instanceof AbstractCvrgVO){
					return ((AbstractCvrgVO)entry).getCCvrgNo();
				}else{
					Long seqNo = VoHelper.getSeqNoIgnoreException(entry);
					if(seqNo == null)
						return null;
					return seqNo.toString();
				}
			}
			
			String[] elemValues = new String[keyNameList.size()];
			for(int i = 0; i < keyNameList.size(); i++){
				// Drops everything up to and including the first dot, so "Plcy.CMngFeeTyCd" reads
				// property CMngFeeTyCd. A name without a dot has indexOf of -1 and is used whole.
				String attrName = keyNameList.get(i).substring(keyNameList.get(i).indexOf(".") + 1);
				elemValues[i] = BeanTool.getAttributeValueAsString(entry, attrName);
			}
			// Values are joined in list order, e.g. "A" and "B" give "A-%-B". StringUtils.join
			// writes null elements as empty strings, so the key always has as many parts as
			// keyNameList.
			return StringUtils.join(elemValues, "-%-");
		} catch (Exception e) {
			throw new VoManipulateException(
					"生成要素关键标识描述时异常", e);
		}
	}
}
