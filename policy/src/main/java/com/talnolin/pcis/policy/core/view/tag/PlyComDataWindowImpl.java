/*
 * Customizes a data window's XML definition node before it is rendered, driven by a control string
 * taken from the request. setCtrlInfo parses the text after the "##~~~##" separator into a
 * DwControlParameter. It first applies blanket defaults for editability, nullability and buttons.
 * It then narrows them per header, editor, mapped window, attribute and button, so later steps
 * override earlier ones on the same node. VO names become window names through the prodService
 * bean for the product code in the parameters, and a step touches this node only when that list
 * contains getDataWindowName(). xpathLiteral quotes attribute names for the XPath lookups.
 */
package com.talnolin.pcis.policy.core.view.tag;

import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.fwk.util.XmlTool;
import com.talnolin.iaeap.datawindow.DWMetaDataModification;
import com.talnolin.iaeap.datawindow.impl.DataWindowImpl;
import com.talnolin.iaeap.datawindow.service.DWService;
import com.talnolin.iaeap.datawindow.service.impl.DWServiceImpl;
import com.talnolin.pcis.policy.core.helper.SceneHelper;
import com.talnolin.pcis.policy.core.view.parameter.DwControlParameter;
import com.talnolin.pcis.prod.service.ProdService;
import com.talnolin.utils.DOMTool;
import com.talnolin.utils.StrTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Node;

public class PlyComDataWindowImpl extends DataWindowImpl{
	private static Logger logger = Logger.getLogger(PlyComDataWindowImpl.class);
	/**
	 * 设置DW控制信息
	 * @param dataWindowNode
	 * @param dwCtrlParam
	 * @return 设置后的DW节点
	 */
	@SuppressWarnings("rawtypes")
	protected Node setCtrlInfo(Node dataWindowNode, String dwCtrlParam)
	{
		logger.info("开始设置DW控制信息");
		try
		{
			// Deep copy taken before any change. The add-only step swaps its attributes child back
			// in, undoing every attribute-level change made up to that point. cloneNode keeps the
			// same owner document, so replaceChild accepts the copy without importNode.
			Node originalNode = dataWindowNode.cloneNode(true);
			if(dwCtrlParam != null)
			{
				// Only the second segment is used; for "X##~~~##params" the parsed text is params
				// and X is ignored here.
				String[] data = StrTool.split(dwCtrlParam, "##~~~##");
				dwCtrlParam = data[1];
				// A null or empty control segment leaves the node untouched and falls through to
				// the final return.
				if(dwCtrlParam != null && !"".equals(dwCtrlParam))
				{
					// The product service maps a product code and VO name to a list of data window
					// names, which each VO-driven step below compares with this window's name.
					DWService dwService = new DWServiceImpl();
					ProdService prodService = (ProdService)SpringUtils.getSpringBean("prodService");
					DwControlParameter dwCtrl = new DwControlParameter();
					// 解析DW控制信息
					dwCtrl.parse(dwCtrlParam);
					// 获得产品编码
					String prodNo = dwCtrl.getParam(DwControlParameter.P_PROD_NO);
					// 是否可编辑 1-true；2-false
					String defaultDwEditMode = dwCtrl.getDefaultDwEditMode();
					// 对所有的DW设置是否必录 1-true；2-false
					String defaultDwValidateMode = dwCtrl.getDefaultDwValidateMode();
					// 对所有的属性设置是否可编辑 1-true；2-false
					String defaultAttributeEditMode = dwCtrl.getDefaultAttributeEditMode();
					// 对所有的属性设置是否可为空 1-true；2-false
					String defaultAttributeValidateMode = dwCtrl.getDefaultAttributeValidateMode();
					// 对所有的按钮设置是否可用 1-true；2-false
					String defaultButtonMode = dwCtrl.getDefaultButtonMode();
					
					// 是否必录
					if(defaultDwValidateMode.equals(DwControlParameter.MODE_ENABLE))
					{
						// Both this default and the attribute validation default below write the
						// nullable flag of the same node, so when both are set the later one
						// decides the result.
						dwService.setIsNullable(dataWindowNode, false);
					}
					else if(defaultDwValidateMode.equals(DwControlParameter.MODE_DISABLE))
					{
						dwService.setIsNullable(dataWindowNode, true);
					}
					
					// 是否可编辑
					if(defaultAttributeEditMode.equals(DwControlParameter.MODE_ENABLE))
					{
						dwService.setIsReadOnly(dataWindowNode, false);
					}
					else if(defaultAttributeEditMode.equals(DwControlParameter.MODE_DISABLE))
					{
						dwService.setIsReadOnly(dataWindowNode, true);
					}
					
					// 属性是否可为空
					if(defaultAttributeValidateMode.equals(DwControlParameter.MODE_ENABLE))
					{
						dwService.setIsNullable(dataWindowNode, true);
					}
					else if(defaultAttributeValidateMode.equals(DwControlParameter.MODE_DISABLE))
					{
						dwService.setIsNullable(dataWindowNode, false);
					}
					
					// 所有按钮是否可用
					if(defaultButtonMode.equals(DwControlParameter.MODE_ENABLE))
					{
						// Blanket button state; the named button lists at the end run later and
						// override it for their entries.
						dwService.setButtonDisabled(dataWindowNode, false);
					}
					else if(defaultButtonMode.equals(DwControlParameter.MODE_DISABLE))
					{
						dwService.setButtonDisabled(dataWindowNode, true);
					}
					
					// Header and editor lists hold attribute names passed straight to the service.
					// Show lists run before hide lists, so a name in both ends up hidden.
					List list = dwCtrl.getHeadersToShow();
					int size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String attrName = (String)list.get(i);
						dwService.setHeaderIsHidden(dataWindowNode, attrName, false);
					}
					
					list = dwCtrl.getHeadersToHide();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String attrName = (String)list.get(i);
						dwService.setHeaderIsHidden(dataWindowNode, attrName, true);
					}
					
					list = dwCtrl.getEditorsToShow();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String attrName = (String)list.get(i);
						dwService.setEditerIsHidden(dataWindowNode, attrName, false);
					}
					
					list = dwCtrl.getEditorsToHide();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String attrName = (String)list.get(i);
						dwService.setEditerIsHidden(dataWindowNode, attrName, true);
					}
					
					List<String> voNameList = dwCtrl.getDwToEnableEdit();
					size = list.size();
					
					List<String> dwToEnableList = new ArrayList<String>();
					for(String voName : voNameList){
						List<String> dwNameList = prodService.getDwName(prodNo, voName);
						dwToEnableList.addAll(dwNameList);
					}

					// A window found here gets its insert and delete buttons disabled and skips
					// the default DW edit mode. Any other window gets read-only and all buttons
					// set together from defaultDwEditMode, replacing the blanket button state
					// above.
					if(dwToEnableList.contains(getDataWindowName())){
						dwService.setButtonDisabledByType(dataWindowNode, "insert", true, null, false);
						dwService.setButtonDisabledByType(dataWindowNode, "delete", true, null, false);
					}
							else if(defaultDwEditMode.equals(DwControlParameter.MODE_ENABLE))
							{
								dwService.setIsReadOnly(dataWindowNode, false);
								//设置按钮可用
								dwService.setButtonDisabled(dataWindowNode, false);
							}
							else if(defaultDwEditMode.equals(DwControlParameter.MODE_DISABLE))
							{
								dwService.setIsReadOnly(dataWindowNode, true);
								//设置按钮不可用
								dwService.setButtonDisabled(dataWindowNode, true);
							}
					
					// Runs after the default edit mode, so a window named here ends read-only with
					// all buttons disabled whatever that default said. Every VO entry here and in
					// the loops below costs one getDwName call.
					list = dwCtrl.getDwToDisableEdit();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String voName = (String)list.get(i);
						List<String> dwNameList = prodService.getDwName(prodNo, voName);
						for(String dwName : dwNameList)
						{
							if(dwName != null && dwName.equals(getDataWindowName()))
							{
								dwService.setIsReadOnly(dataWindowNode, true);
								//设置按钮不可用
								dwService.setButtonDisabled(dataWindowNode, true);
							}
						}
					}

					// Per-window validation runs after the blanket nullable defaults and overrides
					// them. A window in both lists ends nullable, because the disable list is
					// applied second.
					list = dwCtrl.getDwToEnableValidation();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String voName = (String)list.get(i);
						List<String> dwNameList = prodService.getDwName(prodNo, voName);
						for(String dwName : dwNameList)
						{
							if(dwName != null && dwName.equals(getDataWindowName()))
							{
								dwService.setIsNullable(dataWindowNode, false);
							}
						}
					}
					
					list = dwCtrl.getDwToDisableValidation();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String voName = (String)list.get(i);
						List<String> dwNameList = prodService.getDwName(prodNo, voName);
						for(String dwName : dwNameList)
						{
							if(dwName != null && dwName.equals(getDataWindowName()))
							{
								dwService.setIsNullable(dataWindowNode, true);
							}
						}
					}
					
					// 控制单个属性是否可编辑
					list = dwCtrl.getAttributesToEnableEdit();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String attrName = (String)list.get(i);
						// Matches only a direct attributes/attribute child whose name attribute
						// equals attrName. A name this window lacks yields null and is skipped, so
						// one control string can list attributes of several windows.
						Node attrNode = XmlTool.findSingleNode(dataWindowNode, "attributes/attribute[@name=" + xpathLiteral(attrName) + "]");
						if(attrNode != null)
						{
							dwService.setIsReadOnly(attrNode, false);
						}
					}
					
					list = dwCtrl.getAttributesToDisableEdit();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String attrName = (String)list.get(i);
						Node attrNode = XmlTool.findSingleNode(dataWindowNode, "attributes/attribute[@name=" + xpathLiteral(attrName) + "]");
						if(attrNode != null)
						{
							dwService.setIsReadOnly(attrNode, true);
						}
					}
					
					// 控制单个属性是否必录
					list = dwCtrl.getAttributesToEnableValidation();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String attrName = (String)list.get(i);
						Node attrNode = XmlTool.findSingleNode(dataWindowNode, "attributes/attribute[@name=" + xpathLiteral(attrName) + "]");
						if(attrNode != null)
						{
							dwService.setIsNullable(attrNode, false);
						}
					}
					
					list = dwCtrl.getAttributesToDisableValidation();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String attrName = (String)list.get(i);
						Node attrNode = XmlTool.findSingleNode(dataWindowNode, "attributes/attribute[@name=" + xpathLiteral(attrName) + "]");
						if(attrNode != null)
						{
							dwService.setIsNullable(attrNode, true);
						}
					}
					
					// 只能新增
					list = dwCtrl.getDwToEnableAddOnly();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String voName = (String)list.get(i);
						List<String> dwNameList = prodService.getDwName(prodNo, voName);
						for(String dwName : dwNameList)
						{
							if(dwName != null && dwName.equals(getDataWindowName()))
							{
								// For window names containing this substring, add-only puts back
								// the snapshot's attributes element, discarding attribute-level
								// changes made above, and leaves buttons alone. Other windows get
								// every button disabled, then insert and delete reset by type, and
								// become editable.
								if(getDataWindowName().contains("0063")){
									Node oldAttributes = DOMTool.getSingleNode(dataWindowNode, "attributes");
									Node newAttributes = DOMTool.getSingleNode(originalNode, "attributes");
									dataWindowNode.replaceChild(newAttributes, oldAttributes);
								} else{
									dwService.setButtonDisabled(dataWindowNode, true);
									dwService.setButtonDisabledByType(dataWindowNode, "insert", false, null, false);
									dwService.setButtonDisabledByType(dataWindowNode, "delete", false, null, true);
									dwService.setIsReadOnly(dataWindowNode, false);
								}
								
							}
						}
					}
					
					// 只能删除
					list = dwCtrl.getDwToEnableRemoveOnly();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String voName = (String)list.get(i);
						List<String> dwNameList = prodService.getDwName(prodNo, voName);
						for(String dwName : dwNameList)
						{
							if(dwName != null && dwName.equals(getDataWindowName()))
							{
								// All buttons are disabled first, and only delete is then reset by
								// type with this VO name, so every other button stays disabled.
								dwService.setButtonDisabled(dataWindowNode, true);
								dwService.setButtonDisabledByType(dataWindowNode, "delete", false, voName, false);
							}
						}
					}
					
					// 可新增可删除
					list = dwCtrl.getDwToEnableAddRemove();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						// Add-and-remove windows get insert and delete reset by type and become
						// editable, without touching other buttons.
						String voName = (String)list.get(i);
						List<String> dwNameList = prodService.getDwName(prodNo, voName);
						for(String dwName : dwNameList)
						{
							if(dwName != null && dwName.equals(getDataWindowName()))
							{
								// 增加、删除可用
								dwService.setButtonDisabledByType(dataWindowNode, "insert", false, null, false);
								dwService.setButtonDisabledByType(dataWindowNode, "delete", false, voName, false);
								// DW可编辑
								dwService.setIsReadOnly(dataWindowNode, false);  
							}
						}
					}
					
					// 不能增加不能删除
					list = dwCtrl.getDwToDisableAddRemove();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						// Touches only insert and delete. It runs after the add and remove lists,
						// so it decides the result for a window listed in both.
						String voName = (String)list.get(i);
						List<String> dwNameList = prodService.getDwName(prodNo, voName);
						for(String dwName : dwNameList)
						{
							if(dwName != null && dwName.equals(getDataWindowName()))
							{
								// 增加、删除不可用
								dwService.setButtonDisabledByType(dataWindowNode, "insert", true, null, false);
								dwService.setButtonDisabledByType(dataWindowNode, "delete", true, null, false);
							}
						}
					}
					
					// 控制单个按钮是否可用
					list = dwCtrl.getButtonsToEnable();
					// Named buttons come last, so they override every window-level button change
					// above. For a name in both lists, the disable list runs second and wins.
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String name = (String)list.get(i);
						dwService.setButtonDisabled(dataWindowNode, name, false);
					}
					
					list = dwCtrl.getButtonsToDisable();
					size = list.size();
					for(int i = 0; i < size; i ++)
					{
						String name = (String)list.get(i);
						dwService.setButtonDisabled(dataWindowNode, name, true);
					}


					// In the edit-endorsement scene, fixed attributes are marked isNullable=true
					// through DWMetaDataModification, keyed by session id and window name, rather
					// than by changing the node. Each block acts only when this window is the
					// first name getDwName returns for that VO; an empty list skips the block.
					String scene = dwCtrl.getParam(DwControlParameter.P_SCENE);
					if(SceneHelper.isEdrAppEditScene(scene)){
						String sessionId = this.getSession().getId();
						//农险是否为复垦区标志可为空
						List<String> baseDwNameList = prodService.getDwName(prodNo, "Base");
						if(CollectionUtils.isNotEmpty(baseDwNameList)){
							String baseDwName = baseDwNameList.get(0);
							if(StringUtils.equals(getDataWindowName(),baseDwName)){
								DWMetaDataModification.modifyAttr(sessionId,baseDwName,"Base.CAgriMrk","isNullable","true");

							}
						}

						//投保人证件类型、证件号码、客户级别、职务代码、工作单位、邮政编码、客户标志可为空
						List<String> applicantDwNameList = prodService.getDwName(prodNo, "Applicant");
						if(CollectionUtils.isNotEmpty(applicantDwNameList)){
							String applicantDwName = applicantDwNameList.get(0);
							if(StringUtils.equals(getDataWindowName(),applicantDwName)){
								DWMetaDataModification.modifyAttr(sessionId,applicantDwName,"Applicant.CCertfCls","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,applicantDwName,"Applicant.CCertfCde","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,applicantDwName,"Applicant.CCusLvl","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,applicantDwName,"Applicant.CWorkDpt","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,applicantDwName,"Applicant.CWorkArea","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,applicantDwName,"Applicant.CZipCde","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,applicantDwName,"Applicant.CClntMrk","isNullable","true");
							}
						}

						//被保险人证件类型、证件号码、客户级别、职务代码、联系地址、邮政编码、客户标志可为空
						List<String> insuredDwNameList = prodService.getDwName(prodNo, "Insured");
						if(CollectionUtils.isNotEmpty(insuredDwNameList)){
							String insuredDwName = insuredDwNameList.get(0);
							if(StringUtils.equals(getDataWindowName(),insuredDwName)){
								DWMetaDataModification.modifyAttr(sessionId,insuredDwName,"Insured.CCertfCls","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,insuredDwName,"Insured.CCertfCde","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,insuredDwName,"Insured.CCusLvl","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,insuredDwName,"Insured.CWorkDpt","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,insuredDwName,"Insured.CResidAddr","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,insuredDwName,"Insured.CZipCde","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,insuredDwName,"Insured.CClntMrk","isNullable","true");
							}
						}

						//保额保费、旧保单号码、新保单号码可为空
						List<String> cvrgDwNameList = prodService.getDwName(prodNo, "Cvrg");
						if(CollectionUtils.isNotEmpty(cvrgDwNameList)){
							String cvrgDwName = cvrgDwNameList.get(0);
							if(StringUtils.equals(getDataWindowName(),cvrgDwName)){
								DWMetaDataModification.modifyAttr(sessionId,cvrgDwName,"Cvrg.CResvTxt16","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,cvrgDwName,"Cvrg.CResvTxt17","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,cvrgDwName,"Cvrg.CResvTxt18","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,cvrgDwName,"Cvrg.CResvTxt19","isNullable","true");
								DWMetaDataModification.modifyAttr(sessionId,cvrgDwName,"Cvrg.CResvTxt15","isNullable","true");
							}
						}
					}
					// The returned node is the same object that was passed in, changed in place.
					return dataWindowNode;
				}
			}
		
		}
		catch(Exception e)
		{
			// Any exception is logged and swallowed. Changes made before the failure stay on the
			// node, which is still returned below.
			logger.error("设置DW控制信息出错 dwCtrlParam=" + dwCtrlParam);
			e.printStackTrace();
		}
		
		return dataWindowNode;
	}

	/**
	 * Builds an XPath 1.0 string literal, which has no escape syntax. abc gives 'abc'. it's gives
	 * "it's". a'b"c gives concat('a', "'", 'b"c'). A null value becomes the text null.
	 */
	private static String xpathLiteral(String value)
	{
		String text = String.valueOf(value);
		if(text.indexOf('\'') < 0)
		{
			return "'" + text + "'";
		}
		if(text.indexOf('"') < 0)
		{
			return "\"" + text + "\"";
		}
		StringBuilder sb = new StringBuilder("concat(");
		// Limit -1 keeps trailing empty parts, so a value ending in a single quote still yields a
		// final '' piece.
		String[] parts = text.split("'", -1);
		for(int i = 0; i < parts.length; i ++)
		{
			if(i > 0)
			{
				sb.append(", \"'\", ");
			}
			sb.append('\'').append(parts[i]).append('\'');
		}
		return sb.append(')').toString();
	}
}
