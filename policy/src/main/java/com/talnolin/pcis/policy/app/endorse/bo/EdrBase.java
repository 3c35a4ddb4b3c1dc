/*
 * Holds one endorsement application's base data and can copy it onto a new policy's base. The copy
 * goes by JavaBeans property name, so each field here reaches the AppBaseVO property whose name
 * matches and is skipped otherwise.
 */
package com.talnolin.pcis.policy.app.endorse.bo;

import com.talnolin.pcis.policy.core.exception.VoManipulateException;
import com.talnolin.pcis.policy.vo.AppBaseVO;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * 批改申请基本信息（批改基本信息DW的一行）
 */
public class EdrBase implements Serializable {

	private String CAppNo; // 批改申请单号
	private String CPlyNo; // 保单号
	private Integer NEdrPrjNo; // 批改次数
	private String CEdrTyp; // 批改类型
	private String CEdrRsnBundleCde; // 批改原因组合代码
	private Date TEdrBgnTm; // 批改生效时间
	private String CEdrCtnt; // 批文

	/**
	 * Copies every endorsement value that is set onto the property of the same name of the new
	 * policy's base, e.g. the policy number and the endorsement count.
	 */
	public void attachToNewPlyBaseUsingEdrBaseData(AppBaseVO newPlyBase) throws VoManipulateException {
		// Bean introspection names a property after its getter: getCAppNo gives CAppNo, since a
		// name whose first two letters are capitals keeps its case.
		for (PropertyDescriptor prop : PropertyUtils.getPropertyDescriptors(this)) {
			String name = prop.getName();
			try {
				Object value = PropertyUtils.getProperty(this, name);
				// Null values are skipped so they never clear the target, the class property from
				// getClass is left out, and names the target cannot write are ignored.
				if (value != null && !"class".equals(name) && PropertyUtils.isWriteable(newPlyBase, name)) {
					PropertyUtils.setProperty(newPlyBase, name, value);
				}
			} catch (Exception e) {
				// The first failure stops the loop; properties copied before it stay set on
				// newPlyBase.
				throw new VoManipulateException("批改信息" + name + "写入新保单基本信息出错", e);
			}
		}
	}

	public String getCAppNo() {
		return CAppNo;
	}

	public void setCAppNo(String CAppNo) {
		this.CAppNo = CAppNo;
	}

	public String getCPlyNo() {
		return CPlyNo;
	}

	public void setCPlyNo(String CPlyNo) {
		this.CPlyNo = CPlyNo;
	}

	public Integer getNEdrPrjNo() {
		return NEdrPrjNo;
	}

	public void setNEdrPrjNo(Integer NEdrPrjNo) {
		this.NEdrPrjNo = NEdrPrjNo;
	}

	public String getCEdrTyp() {
		return CEdrTyp;
	}

	public void setCEdrTyp(String CEdrTyp) {
		this.CEdrTyp = CEdrTyp;
	}

	public String getCEdrRsnBundleCde() {
		return CEdrRsnBundleCde;
	}

	public void setCEdrRsnBundleCde(String CEdrRsnBundleCde) {
		this.CEdrRsnBundleCde = CEdrRsnBundleCde;
	}

	public Date getTEdrBgnTm() {
		return TEdrBgnTm;
	}

	public void setTEdrBgnTm(Date TEdrBgnTm) {
		this.TEdrBgnTm = TEdrBgnTm;
	}

	public String getCEdrCtnt() {
		return CEdrCtnt;
	}

	public void setCEdrCtnt(String CEdrCtnt) {
		this.CEdrCtnt = CEdrCtnt;
	}
}
