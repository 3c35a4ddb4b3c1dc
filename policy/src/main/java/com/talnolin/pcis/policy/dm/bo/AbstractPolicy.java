package com.talnolin.pcis.policy.dm.bo;

import com.talnolin.pcis.policy.core.exception.VoManipulateException;
import com.talnolin.pcis.policy.core.helper.VoHelper;
import com.talnolin.pcis.product.definition.exception.ProductDefinitionException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * A policy made of named components ("Base", "Applicant", "Cvrg", ...). Each component is a list
 * of entry VOs; a single-entry component holds a list of one.
 */
public abstract class AbstractPolicy {

	protected Map<String, List> components = new LinkedHashMap<String, List>();

	/**
	 * Returns null when the policy has no such component.
	 */
	public List getComponent(String componentName) {
		return components.get(componentName);
	}

	/**
	 * The component's entries keyed by VoHelper.getKeyValueAsStr over the product's key element
	 * names (the product number is read from the Base entry). Empty when the component is absent.
	 */
	public Map<String, Object> getComponentAsMap(String componentName)
			throws ProductDefinitionException, VoManipulateException {
		Map<String, Object> componentAsMap = new LinkedHashMap<String, Object>();
		List component = getComponent(componentName);
		if (component == null || component.isEmpty()) {
			return componentAsMap;
		}
		String prodNo = null;
		List base = getComponent("Base");
		if (base != null && !base.isEmpty()) {
			prodNo = (String) getPropertyOfEntry(base.get(0), "CProdNo");
		}
		List<String> keyNameList = VoHelper.getKeyNameList(prodNo, componentName);
		for (Object entry : component) {
			componentAsMap.put(VoHelper.getKeyValueAsStr(entry, keyNameList), entry);
		}
		return componentAsMap;
	}

	/**
	 * Reads "Component.property" from the single entry of that component.
	 */
	public Object getPropertyOfMonoComponent(String complexName) throws VoManipulateException {
		String[] nameSects = complexName.split("\\.");
		if (nameSects.length != 2) {
			throw new VoManipulateException("要素名" + complexName + "不是「组件.属性」格式");
		}
		List component = getComponent(nameSects[0]);
		if (component == null || component.isEmpty()) {
			throw new VoManipulateException("组件" + nameSects[0] + "没有数据");
		}
		return getPropertyOfEntry(component.get(0), nameSects[1]);
	}

	public Object getPropertyOfEntry(Object entry, String propName) throws VoManipulateException {
		try {
			return PropertyUtils.getProperty(entry, propName);
		} catch (Exception e) {
			throw new VoManipulateException("读取" + entry.getClass().getName() + "." + propName + "出错", e);
		}
	}
}
