/*
 * Holds the shared parts of an endorsement as plain get/set properties: an EdrBase, the
 * EdrAppRsnVO reasons and the EdrAppCmpItemVO compared items. The lists are stored and returned by
 * reference, with no copy or null check. Each subclass decides which AbstractPolicy type
 * getNewPolicy returns.
 */
package com.talnolin.pcis.policy.dm.bo;

import com.talnolin.pcis.policy.app.endorse.bo.EdrBase;
import com.talnolin.pcis.policy.app.endorse.vo.EdrAppCmpItemVO;
import com.talnolin.pcis.policy.app.endorse.vo.EdrAppRsnVO;

import java.util.List;

/**
 * An endorsement: its base, its reasons, the compared items and the policy as it becomes.
 */
public abstract class AbstractEndorsement {

	private EdrBase edrBase;
	private List<EdrAppRsnVO> edrRsnList;
	private List<EdrAppCmpItemVO> edrCmpItemList;

	/**
	 * Subclasses may narrow the return type, as EndorsementApplication does by returning a
	 * PolicyApplication.
	 */
	public abstract AbstractPolicy getNewPolicy();

	public EdrBase getEdrBase() {
		return edrBase;
	}

	public void setEdrBase(EdrBase edrBase) {
		this.edrBase = edrBase;
	}

	public List<EdrAppRsnVO> getEdrRsnList() {
		return edrRsnList;
	}

	public void setEdrRsnList(List<EdrAppRsnVO> edrRsnList) {
		this.edrRsnList = edrRsnList;
	}

	public List<EdrAppCmpItemVO> getEdrCmpItemList() {
		return edrCmpItemList;
	}

	public void setEdrCmpItemList(List<EdrAppCmpItemVO> edrCmpItemList) {
		this.edrCmpItemList = edrCmpItemList;
	}
}
