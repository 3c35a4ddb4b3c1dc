package com.talnolin.pcis.policy.dm.bo;

import com.talnolin.pcis.policy.core.exception.VoManipulateException;
import com.talnolin.pcis.policy.vo.AppBaseVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * A policy application: components of App*VO entries, plus the entries the user removed, which
 * are kept apart until they are deleted.
 */
public class PolicyApplication extends AbstractPolicy {

	private Map<String, List> componentsToDelete = new LinkedHashMap<String, List>();

	/**
	 * The single entry of component "Base", or null when there is none.
	 */
	public AppBaseVO getBase() {
		List base = getComponent("Base");
		if (base == null || base.isEmpty()) {
			return null;
		}
		return (AppBaseVO) base.get(0);
	}

	public void putMonoComponent(String componentName, Object entry) {
		List component = new ArrayList();
		component.add(entry);
		components.put(componentName, component);
	}

	public void putComponent(String componentName, List component) {
		components.put(componentName, component);
	}

	public void putComponentToDelete(String componentName, List component) {
		componentsToDelete.put(componentName, component);
	}

	public List getComponentToDelete(String componentName) {
		return componentsToDelete.get(componentName);
	}

	public boolean containsComponent(String componentName) {
		return components.containsKey(componentName);
	}

	public List getCoverages() {
		return getComponent("Cvrg");
	}

	/**
	 * The Base entry's application number; null without a Base.
	 */
	public String getAppNo() {
		AppBaseVO base = getBase();
		return base == null ? null : base.getCAppNo();
	}

	/**
	 * Sets CAppNo on every entry that has it, the entries to delete included.
	 */
	public void setAppNoForAllEntries(String appNo) throws VoManipulateException {
		List<List> all = new ArrayList<List>(components.values());
		all.addAll(componentsToDelete.values());
		for (List component : all) {
			for (Object entry : component) {
				if (PropertyUtils.isWriteable(entry, "CAppNo")) {
					try {
						PropertyUtils.setProperty(entry, "CAppNo", appNo);
					} catch (Exception e) {
						throw new VoManipulateException("设置" + entry.getClass().getName() + "的投保单号出错", e);
					}
				}
			}
		}
	}
}
