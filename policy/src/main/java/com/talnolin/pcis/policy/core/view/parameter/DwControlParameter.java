package com.talnolin.pcis.policy.core.view.parameter;

import com.talnolin.fwk.service.BusinessServiceException;
import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.policy.app.endorse.config.service.EndorseConfService;
import com.talnolin.pcis.policy.core.exception.BusinessRuleException;
import com.talnolin.pcis.policy.core.helper.SceneHelper;
import com.talnolin.pcis.product.definition.exception.ProductDefinitionException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Holds the parameters of one DW view and the control lists derived from them; parse fills
 * paramMap first and then builds every list from those values.
 */
public class DwControlParameter {
    /* ------------------Constants------------------ */
    public static final String MODE_DEFAULT = "0";
    public static final String MODE_ENABLE = "1";
    public static final String MODE_DISABLE = "2";

    
    /* ------------------Public Setting Properties------------------ */
    /**
     * Default DW edit mode, see {@link #MODE_DEFAULT}, {@link #MODE_ENABLE} and {@link #MODE_DISABLE}
     */
    private String defaultDwEditMode = MODE_DEFAULT;
    /**
     * Default DW validate mode, see {@link #MODE_DEFAULT}, {@link #MODE_ENABLE} and {@link #MODE_DISABLE}
     */
    private String defaultDwValidateMode = MODE_DEFAULT;
    /**
     * Default DW attribute's edit mode, see {@link #MODE_DEFAULT}, {@link #MODE_ENABLE} and {@link #MODE_DISABLE}
     */
    private String defaultAttributeEditMode = MODE_DEFAULT;
    /**
     * Default DW attribute's validate mode, see {@link #MODE_DEFAULT}, {@link #MODE_ENABLE} and {@link #MODE_DISABLE}
     */
    private String defaultAttributeValidateMode = MODE_DEFAULT;
    /**
     * Default Button edit mode, see {@link #MODE_DEFAULT}, {@link #MODE_ENABLE} and {@link #MODE_DISABLE}
     */
    private String defaultButtonMode = MODE_DEFAULT;
    /**
     * Name list, DW which in the list will be set edit mode with <b>MODE_ENABLE</b>
     */
    private List<String> dwToEnableEdit = new ArrayList<String>();
    /**
     * Name list, DW which in the list will be set edit mode with <b>MODE_DISABLE</b>
     */
    private List<String> dwToDisableEdit = new ArrayList<String>();
    /**
     * Name list, DW which in the list will be set edit mode with <b>ADD ONLY</b>
     */
    private List<String> dwToEnableAddOnly = new ArrayList<String>();
    /**
     * Name list, DW which in the list will have <b>ADD/REMOVE</b> disabled
     */
    private List<String> dwToDisableAddRemove = new ArrayList<String>();
    /**
     * Name list, DW which in the list will be set edit mode with <b>REMOVE ONLY</b>
     */
    private List<String> dwToEnableRemoveOnly = new ArrayList<String>();
    /**
     * Name list, DW which in the list will be set edit mode with <b>ADD/REMOVE</b>
     */
    private List<String> dwToEnableAddRemove = new ArrayList<String>();

    /**
     * Name list, DW which in the list will be set validate mode with <b>MODE_ENABLE</b>
     */
    private List<String> dwToEnableValidation = new ArrayList<String>();
    /**
     * Name list, DW which in the list will be set validate mode with <b>MODE_DISABLE</b>
     */
    private List<String> dwToDisableValidation = new ArrayList<String>();

    /**
     * Name list, the headers which in the list will be set visible
     */
    private List<String> headersToShow = new ArrayList<String>();
    /**
     * Name list, the headers which in the list will be set invisible
     */
    private List<String> headersToHide = new ArrayList<String>();
    /**
     * Name list, the editors which in the list will be set visible
     */
    private List<String> editorsToShow = new ArrayList<String>();
    /**
     * Name list, the editors which in the list will be set invisible
     */
    private List<String> editorsToHide = new ArrayList<String>();

    /**
     * Name list, attribute which in the list will be set edit mode with <b>MODE_ENABLE</b>, attribute name is <i>dw.attr</i>
     */
    private List<String> attributesToEnableEdit = new ArrayList<String>();
    /**
     * Name list, attribute which in the list will be set edit mode with <b>MODE_DISABLE</b>, attribute name is <i>dw.attr</i>
     */
    private List<String> attributesToDisableEdit = new ArrayList<String>();

    /**
     * Name list, attribute which in the list will be set validate mode with <b>MODE_ENABLE</b>
     */
    private List<String> attributesToEnableValidation = new ArrayList<String>();
    /**
     * Name list, attribute which in the list will be set validate mode with <b>MODE_DISABLE</b>
     */
    private List<String> attributesToDisableValidation = new ArrayList<String>();

    /**
     * Name list, button which in the list will be set visible, button name is <i>btn-mark</i>
     */
    private List<String> buttonsToEnable = new ArrayList<String>();
    /**
     * Name list, button which in the list will be set invisible, button name is <i>btn-mark</i>
     */
    private List<String> buttonsToDisable = new ArrayList<String>();
    /* ------------------[END]Public Setting Properties------------------ */
    
    /* ------------------Parsed Parameters------------------ */
    /**
     * Data bag content
     */
    private Map<String, String> paramMap = new HashMap<String, String>();
    /* ------------------[END]Parsed Parameters------------------ */

    public void parse(String paramStr) throws ProductDefinitionException, BusinessRuleException {
        // Each "::" segment must be "name=value". A segment with no "=" or an empty value throws
        // ArrayIndexOutOfBoundsException. For a value that itself contains "=", only the text
        // before its second "=" is kept. A trailing "::", as written by toParamStr, is accepted
        // because split drops trailing empty strings.
        String[] params = paramStr.split("::");
        for(String param : params) {
            String[] paramPair = param.split("=");
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            putParam(paramPair[0], paramPair[1]);
        }
        // Runs only after all pairs are stored, so pair order in the string does not matter. A
        // second parse call appends to the lists again, because they are never cleared.
        genDwControlData();
    }
    
    public static String P_SCENE = "scene";
    public static String P_PROD_NO = "prodNo";
    
    public static String P_PKG_TYPE = "pkgType";
    public static String P_EDR_TYPE = "edrType";
    
    /** Available when add/edit endorse */
    public static String P_EDR_REASON_BUNDLE_CODE = "rsnBundleCde";
    
    public static String P_IS_MANUAL_PLY_ALLOWED = "isManualPlyAllowed";
    public static String P_IS_AMORTIZE_ALLOWED = "isAmortizeAllowed";
    public static String P_IS_IMM_EFF = "isImmEff";
    
    /**
     * Generate the control parameter from the parsed params
     */
    private void genDwControlData() throws ProductDefinitionException, BusinessRuleException {
        
        // scene is required: the equals call below throws NullPointerException when it is absent.
        // prodNo may be null here; it is only passed on to the endorse service.
        String scene = getParam(P_SCENE);
        String prodNo = getParam(P_PROD_NO);
        // Blocks run in order and lists only grow, so a later matching block overrides a default
        // mode set here. The same name can also end up in a list twice, for example
        // "Base.PayNumber" in editorsToHide.
        if (scene.equals(SceneHelper.SCENE_TEMPLATE)) {
            this.defaultDwEditMode = MODE_ENABLE;
            this.defaultAttributeEditMode = MODE_ENABLE;
            this.defaultDwValidateMode = MODE_DISABLE;
        }
        
        // Coverage cancel mark and term headers are shown in every scene except policy application
        // and policy underwriting scenes.
        if (!SceneHelper.isPlyAppScene(scene) && !SceneHelper.isPlyUwScene(scene)) {
            this.headersToShow.add("Cvrg.CCancelMrk");
            this.headersToShow.add("Cvrg.TBgnTm");
            this.headersToShow.add("Cvrg.TEndTm");
        }
        
        // UW_READ_SCENE is matched by name in addition to SceneHelper's read-scene check.
        if (SceneHelper.isReadScene(scene) || scene.equals(SceneHelper.SCENE_PLY_UW_READ)) {
            this.defaultDwEditMode = MODE_DISABLE;
            this.buttonsToDisable.add("imgUploadBtn");
            this.editorsToHide.add("Base.PayNumber");
            this.attributesToDisableEdit.add("Pay.NPayablePrm");
        }
        
        if (SceneHelper.isUwProcScene(scene)) {
            this.defaultDwEditMode = MODE_DISABLE;
            this.dwToEnableEdit.add("underwrite.underwrite_opinion_DW");
        }
        
        if (SceneHelper.isPlyAppEditScene(scene)) {
            // In edit scenes, isManualPlyAllowed, isAmortizeAllowed and isImmEff are required,
            // since equals on a missing value throws. Any value other than "false" leaves the
            // operation type editable.
            String isManualPlyAllowed = getParam(P_IS_MANUAL_PLY_ALLOWED);
            if (isManualPlyAllowed.equals("false")) {
                this.attributesToDisableEdit.add("Base.COprTyp");
            }
            
            String isAmortizeAllowed = getParam(P_IS_AMORTIZE_ALLOWED);
            if (isAmortizeAllowed.equals("false")) {
                this.editorsToHide.add("Base.PayNumber");
                this.attributesToDisableEdit.add("Pay.NPayablePrm");
                this.dwToDisableAddRemove.add("Pay");
            }
            
            String isImmEff = getParam(P_IS_IMM_EFF);
            // Only the exact text "true" enables the immediate-effect mark; any other value
            // disables it.
            if (isImmEff.equals("true")) {
                this.attributesToEnableEdit.add("Base.CImmeffMrk");
            }
            else {
                this.attributesToDisableEdit.add("Base.CImmeffMrk");
            }
            
            String pkgType = getParam(P_PKG_TYPE);
            // pkgType is optional. When present, any value other than "0" locks add/remove on Pay
            // and hides the pay number editor.
            if (pkgType != null) {
                if (!pkgType.equals("0")) {
                    this.dwToDisableAddRemove.add("Pay");
                    this.editorsToHide.add("Base.PayNumber");
                }
            }
        }
        
        // StringUtils.equals tolerates null. Strict renew disables both default edit modes and
        // then lists the few attributes to enable.
        if (StringUtils.equals(scene, SceneHelper.SCENE_PLY_APP_STRICT_RENEW)) {
        	this.defaultDwEditMode = MODE_DISABLE;
        	this.defaultAttributeEditMode = MODE_DISABLE;
        	this.attributesToEnableEdit.add("Pay.TPayBgnTm");
        	this.attributesToEnableEdit.add("Pay.TPayEndTm");
        	this.attributesToEnableEdit.add("Base.CPrnNo");
        	this.attributesToEnableEdit.add("Cvrg.CResvTxt3");
        	this.attributesToEnableEdit.add("Cvrg.CResvTxt4");
        	this.attributesToEnableEdit.add("Cvrg.CResvTxt16");
        	this.attributesToEnableEdit.add("Cvrg.CResvTxt17");
        	this.attributesToEnableEdit.add("Cvrg.CResvTxt18");
        	this.attributesToEnableEdit.add("Cvrg.CResvTxt19");
        	this.attributesToEnableEdit.add("Cvrg.CResvTxt15");
        }
        
        if (SceneHelper.isEdrAppEditScene(scene)) {
            this.defaultDwEditMode = MODE_DISABLE;
            this.editorsToHide.add("Base.PayNumber");
            
            String edrType = getParam(P_EDR_TYPE);
            String rsnBundleCde = getParam(P_EDR_REASON_BUNDLE_CODE);
            // The service bean is looked up by name on every call.
            EndorseConfService endorseConfService = (EndorseConfService) SpringUtils.getSpringBean("endorseConfService");
            Map<String, Object> reformedItems;
            try {
                reformedItems = endorseConfService.getReformedItemsX(edrType, prodNo, rsnBundleCde);
            }
            catch (BusinessServiceException e) {
                // The message is empty; the service failure is kept only as the cause.
                throw new BusinessRuleException("", e);
            }
            // Each key read from reformedItems must be present. A missing "bottonSet",
            // "monoPropMap", "polyPropMap", "monoComSet" or "polyComMap" ends in
            // NullPointerException.
            Set<String> btnSet = (Set<String>) reformedItems.get("bottonSet");
            this.buttonsToEnable.addAll(btnSet);
            
            // Names are built as component.prop to match the dw.attr form, e.g. component "Base"
            // and prop "CPrnNo" give "Base.CPrnNo".
            Map<String, Set<String>> monoPropMap = (Map<String, Set<String>>) reformedItems.get("monoPropMap");
            for (String componentName : monoPropMap.keySet()) {
                for (String propName : monoPropMap.get(componentName)){
                    this.attributesToEnableEdit.add(componentName + "." + propName);
                }
            }
            
            Map<String, Set<String>> polyPropMap = (Map<String, Set<String>>) reformedItems.get("polyPropMap");
            for (String componentName : polyPropMap.keySet()) {
                for (String propName : polyPropMap.get(componentName)){
                    this.attributesToEnableEdit.add(componentName + "." + propName);
                }
            }
            
            Set<String> monoComSet = (Set<String>) reformedItems.get("monoComSet");
            this.dwToEnableEdit.addAll(monoComSet);
            
            // operation codes: "A" = add, "R" = remove, "U" = update
            Map<String, Set<String>> polyComMap = (Map<String, Set<String>>) reformedItems.get("polyComMap");
            // "A" and "R" together give add/remove, "A" alone gives add-only, and "R" alone gives
            // remove-only. Neither adds no entry. "U" is checked on its own, so {"A","U"} lands in
            // both dwToEnableAddOnly and dwToEnableEdit.
            for (String componentName : polyComMap.keySet()) {
                Set<String> oprSet = polyComMap.get(componentName);
                if (oprSet.contains("A") && oprSet.contains("R")) {
                    this.dwToEnableAddRemove.add(componentName);
                }
                else if (oprSet.contains("A") && !oprSet.contains("R")) {
                    this.dwToEnableAddOnly.add(componentName);
                }
                else if (!oprSet.contains("A") && oprSet.contains("R")) {
                    this.dwToEnableRemoveOnly.add(componentName);
                }

                if (oprSet.contains("U")) {
                    this.dwToEnableEdit.add(componentName);
                }
            }            
        }        
        
        // This block runs last, so in endorse and policy underwriting scenes the default DW edit
        // mode always ends as MODE_DISABLE.
        if(SceneHelper.isEdrUwScene(scene) || SceneHelper.isPlyUwScene(scene)){
        	this.defaultDwEditMode = MODE_DISABLE;
        	this.editorsToHide.add("Base.PayNumber");
        	this.attributesToDisableEdit.add("Pay.NPayablePrm");
        }
        
    }
    
    
    /**
     * Return a String which join paramMap with pattern 'name=value'(use '::' split different params)
     * 
     * @return
     */
    public String toParamStr() {
        // Order follows HashMap iteration and is unspecified. A value containing "::" or "=" will
        // not parse back to the same map.
        StringBuffer sb = new StringBuffer();
        for (String key : paramMap.keySet()) {
            sb.append(key + "=" + paramMap.get(key) + "::");
        }
        return sb.toString();
    }

    /**
     * Overwrites any earlier value for the key.
     */
    public void putParam(String key, String value) {
        this.paramMap.put(key, value);
    }
    /**
     * Returns null for a key that was never put.
     */
    public String getParam(String key) {
        return this.paramMap.get(key);
    }

    public  DwControlParameter() {
    }

    public String getDefaultDwEditMode() {
        return defaultDwEditMode;
    }

    public void setDefaultDwEditMode(String defaultDwEditMode) {
        this.defaultDwEditMode = defaultDwEditMode;
    }

    public String getDefaultDwValidateMode() {
        return defaultDwValidateMode;
    }

    public void setDefaultDwValidateMode(String defaultDwValidateMode) {
        this.defaultDwValidateMode = defaultDwValidateMode;
    }

    public String getDefaultAttributeEditMode() {
        return defaultAttributeEditMode;
    }

    public void setDefaultAttributeEditMode(String defaultAttributeEditMode) {
        this.defaultAttributeEditMode = defaultAttributeEditMode;
    }

    public String getDefaultAttributeValidateMode() {
        return defaultAttributeValidateMode;
    }

    public void setDefaultAttributeValidateMode(String defaultAttributeValidateMode) {
        this.defaultAttributeValidateMode = defaultAttributeValidateMode;
    }

    public String getDefaultButtonMode() {
        return defaultButtonMode;
    }

    public void setDefaultButtonMode(String defaultButtonMode) {
        this.defaultButtonMode = defaultButtonMode;
    }

    /**
     * Getters return the live lists and setters keep the passed reference without copying, so
     * changes made by callers show here.
     */
    public List<String> getDwToEnableEdit() {
        return dwToEnableEdit;
    }

    public void setDwToEnableEdit(List<String> dwToEnableEdit) {
        this.dwToEnableEdit = dwToEnableEdit;
    }

    public List<String> getDwToDisableEdit() {
        return dwToDisableEdit;
    }

    public void setDwToDisableEdit(List<String> dwToDisableEdit) {
        this.dwToDisableEdit = dwToDisableEdit;
    }

    public List<String> getDwToEnableValidation() {
        return dwToEnableValidation;
    }

    public void setDwToEnableValidation(List<String> dwToEnableValidation) {
        this.dwToEnableValidation = dwToEnableValidation;
    }

    public List<String> getHeadersToShow() {
        return headersToShow;
    }

    public void setHeadersToShow(List<String> headersToShow) {
        this.headersToShow = headersToShow;
    }

    public List<String> getHeadersToHide() {
        return headersToHide;
    }

    public void setHeadersToHide(List<String> HeadersToHide) {
        headersToHide = HeadersToHide;
    }

    public List<String> getEditorsToShow() {
        return editorsToShow;
    }

    public void setEditorsToShow(List<String> editorsToShow) {
        this.editorsToShow = editorsToShow;
    }

    public List<String> getEditorsToHide() {
        return editorsToHide;
    }

    public void setEditorsToHide(List<String> editorsToHide) {
        this.editorsToHide = editorsToHide;
    }

    public List<String> getAttributesToEnableEdit() {
        return attributesToEnableEdit;
    }

    public void setAttributesToEnableEdit(List<String> attributesToEnableEdit) {
        this.attributesToEnableEdit = attributesToEnableEdit;
    }

    public List<String> getAttributesToDisableEdit() {
        return attributesToDisableEdit;
    }

    public void setAttributesToDisableEdit(List<String> attributesToDisableEdit) {
        this.attributesToDisableEdit = attributesToDisableEdit;
    }

    public List<String> getAttributesToEnableValidation() {
        return attributesToEnableValidation;
    }

    public void setAttributesToEnableValidation(List<String> attributesToEnableValidation) {
        this.attributesToEnableValidation = attributesToEnableValidation;
    }

    public List<String> getButtonsToEnable() {
        return buttonsToEnable;
    }

    public void setButtonsToEnable(List<String> buttonsToEnable) {
        this.buttonsToEnable = buttonsToEnable;
    }

    public List<String> getButtonsToDisable() {
        return buttonsToDisable;
    }

    public void setButtonsToDisable(List<String> buttonsToDisable) {
        this.buttonsToDisable = buttonsToDisable;
    }

    public Map<String, String> getParamMap() {
        return paramMap;
    }

    public void setParamMap(Map<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    public List<String> getDwToDisableValidation() {
        return dwToDisableValidation;
    }

    public void setDwToDisableValidation(List<String> dwToDisableValidation) {
        this.dwToDisableValidation = dwToDisableValidation;
    }

    public List<String> getAttributesToDisableValidation() {
        return attributesToDisableValidation;
    }

    public void setAttributesToDisableValidation(List<String> attributesToDisableValidation) {
        this.attributesToDisableValidation = attributesToDisableValidation;
    }

    public List<String> getDwToEnableAddOnly() {
        return dwToEnableAddOnly;
    }

    public void setDwToEnableAddOnly(List<String> dwToEnableAddOnly) {
        this.dwToEnableAddOnly = dwToEnableAddOnly;
    }

    public List<String> getDwToDisableAddRemove() {
        return dwToDisableAddRemove;
    }

    public void setDwToDisableAddRemove(List<String> dwToDisableAddRemove) {
        this.dwToDisableAddRemove = dwToDisableAddRemove;
    }

    public List<String> getDwToEnableRemoveOnly() {
        return dwToEnableRemoveOnly;
    }

    public void setDwToEnableRemoveOnly(List<String> dwToEnableRemoveOnly) {
        this.dwToEnableRemoveOnly = dwToEnableRemoveOnly;
    }

    public List<String> getDwToEnableAddRemove() {
        return dwToEnableAddRemove;
    }

    public void setDwToEnableAddRemove(List<String> dwToEnableAddRemove) {
        this.dwToEnableAddRemove = dwToEnableAddRemove;
    }

}
