/*
 * Prepares the initial data windows for a new policy application. It loads the product template,
 * stamps coverage dates, and converts the template into per-window row lists. Then it fills the
 * "Base" and "Applicant" rows from the business-selection window, fixed dates and codes, and
 * customer data. Finally it writes the rows to the response along with a JSON list of the windows
 * that have data. Three services are set through setters and must be present before loadData runs.
 */
package com.talnolin.pcis.policy.core.view.dataLoader;

import com.talnolin.fwk.security.CurrentUser;
import com.talnolin.fwk.service.BusinessServiceException;
import com.talnolin.fwk.service.ServiceRequest;
import com.talnolin.fwk.service.ServiceResponse;
import com.talnolin.pcis.cus.service.ICusIndiInfoService;
import com.talnolin.pcis.policy.common.PolicyElementHelper;
import com.talnolin.pcis.policy.core.helper.SceneHelper;
import com.talnolin.pcis.policy.core.helper.ViewModelHelper;
import com.talnolin.pcis.policy.core.view.parameter.DataLoadParameter;
import com.talnolin.pcis.policy.core.view.parameter.DwDataPack;
import com.talnolin.pcis.policy.dm.bo.PolicyApplication;
import com.talnolin.pcis.policy.vo.AbstractCvrgVO;
import com.talnolin.pcis.prod.service.ProdService;
import com.talnolin.pcis.prod.vo.PrdTabVO;
import com.talnolin.pcis.product.template.service.ITemplateService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class PlyAppNewDataLoader extends DataLoader
{

    public PlyAppNewDataLoader()
    {
    }

    @Override
    public void loadData(ServiceRequest serviceRequest, ServiceResponse serviceResponse)
            throws BusinessServiceException
    {
        String oprCde = CurrentUser.getUser().getOpRelCde();
        DataLoadParameter dataLoadParam = getDataLoadParameter(serviceRequest);
        String scene = dataLoadParam.getParam(DataLoadParameter.P_SCENE);
        String prodNo = dataLoadParam.getParam(DataLoadParameter.P_PROD_NO);
        // Only this scene is handled; for any other scene the response is left untouched.
        if(scene.equals(SceneHelper.SCENE_PLY_APP_NEW))
        {
            DwDataPack bizSelParamData = DwDataPack.parse(dataLoadParam.getParam(DwDataPack.PARAM_NAME));
            // Takes row "1" of the selection window. These values are copied into the Base row and
            // also supply the applicant code and mark.
            Map<String, String> bizSelMap = bizSelParamData.getDwRow("policy.app_biz_sel_DW", "1");
            Map<String, List<Map<String, Object>>> retMap = new HashMap<>();
            List<String> dwNameList = serviceRequest.getAllDwName();
            Date now = new Date();
            // Begin and end times are derived from the current time through the helper methods.
            // The same "now" is reused below for the application, issue and operation times, so
            // all three match.
            Date bgnTm = PolicyElementHelper.getEffectDateOnAppTime(now, "24");
            Date endTm = PolicyElementHelper.getExpireDateOnEffectDate(bgnTm, "24");
            PolicyApplication tpl = null;
            // If the template lookup fails, the error is logged and skipped. tpl stays null and
            // retMap stays empty, so every window below falls back to the request's own rows.
            try
            {
                tpl = templateService.getTemplate(prodNo);
            }
            catch(Exception e)
            {
                logger.warn((new StringBuilder("\u83B7\u5F97\u4EA7\u54C1")).append(prodNo).append("\u65F6\u51FA\u9519").toString());
                e.printStackTrace();
                logger.warn("\u4E0A\u8FF0\u5F02\u5E38\u88AB\u5FFD\u7565");
            }
            if(tpl != null)
            {
                if(tpl.containsComponent("Cvrg"))
                {
                    AbstractCvrgVO cvrg;
                    // The update clause sets each coverage's end time after the body has set its
                    // begin time.
                    for(Iterator coverageIterator = tpl.getCoverages().iterator(); coverageIterator.hasNext(); cvrg.setTEndTm(endTm))
                    {
                        cvrg = (AbstractCvrgVO)coverageIterator.next();
                        cvrg.setTBgnTm(bgnTm);
                    }

                }
                retMap = ViewModelHelper.plyObjToDwMap(tpl, serviceRequest);
            }
            // This do/while with an explicit break simply visits each data-window name once.
            Iterator<String> dwNameIterator = dwNameList.iterator();
            do
            {
                if(!dwNameIterator.hasNext())
                    break;
                String dwName = dwNameIterator.next();
                // The window's value-object name decides the branch. Windows that are neither
                // "Base" nor "Applicant" keep whatever the template produced.
                PrdTabVO dwVo = prodService.getTabVO(dwName);
                if("Base".equals(dwVo.getCVoNme()))
                {
                    Map<String, Object> baseDwMap;
                    // The template's first row is reused when present. Otherwise the first row of
                    // the request's data becomes the window's only row, which requires the request
                    // to hold at least one row.
                    if(retMap.containsKey(dwName) && retMap.get(dwName).size() > 0)
                    {
                        baseDwMap = retMap.get(dwName).get(0);
                    } else
                    {
                        baseDwMap = serviceRequest.getDwDataList(dwName, "ALL", true).get(0);
                        List<Map<String, Object>> dwData = new ArrayList<>();
                        dwData.add(baseDwMap);
                        retMap.put(dwName, dwData);
                    }
                    // Selection values are copied first, so the fixed fields written next override
                    // any selection entry with the same key.
                    baseDwMap.putAll(bizSelMap);
                    baseDwMap.put("Base.TAppTm", now);
                    baseDwMap.put("Base.TIssueTm", now);
                    baseDwMap.put("Base.TInsrncBgnTm", bgnTm);
                    baseDwMap.put("Base.TInsrncEndTm", endTm);
                    baseDwMap.put("Base.TTermnTm", endTm);
                    baseDwMap.put("Base.COprCde", oprCde);
                    baseDwMap.put("Base.TOprTm", now);
                    baseDwMap.put("Base.CAppTyp", "A");
                    baseDwMap.put("Base.CPkgMrk", "0");
                } else
                if("Applicant".equals(dwVo.getCVoNme()))
                {
                    Map<String, Object> applicantDwMap;
                    if(retMap.containsKey(dwName) && retMap.get(dwName).size() > 0)
                    {
                        applicantDwMap = retMap.get(dwName).get(0);
                    } else
                    {
                        applicantDwMap = serviceRequest.getDwDataList(dwName, "ALL", true).get(0);
                        List<Map<String, Object>> dwData = new ArrayList<>();
                        dwData.add(applicantDwMap);
                        retMap.put(dwName, dwData);
                    }
                    // The mark is copied even when the selection row lacks it, in which case null
                    // is stored.
                    String cClntMrk = bizSelMap.get("Applicant.CClntMrk");
                    applicantDwMap.put("Applicant.CClntMrk", cClntMrk);
                    String appCde = bizSelMap.get("Applicant.CAppCde");
                    if(!StringUtils.isBlank(appCde))
                    {
                        Map<String, Object> cusMap = cusIndiInfoService.getCusIndiInfo(appCde);
                        // Each customer field is stored as "Applicant." plus the key, so "X"
                        // becomes "Applicant.X". CClntCde and CClntNme are the exceptions and are
                        // renamed to the applicant code and name.
                        for(Iterator<String> keyIterator = cusMap.keySet().iterator(); keyIterator.hasNext(); )
                        {
                            String key = keyIterator.next();
                            if(key.equals("CClntCde"))
                                applicantDwMap.put("Applicant.CAppCde", cusMap.get(key));
                            else
                            if(key.equals("CClntNme"))
                                applicantDwMap.put("Applicant.CAppNme", cusMap.get(key));
                            else
                                applicantDwMap.put((new StringBuilder("Applicant.")).append(key).toString(), cusMap.get(key));
                        }

                    }
                }
            } while(true);
            ViewModelHelper.putDwMapToResponse(retMap, serviceResponse);
            List<String> updatedDwList = new ArrayList<>();
            String dw;
            List<Map<String, Object>> dwData;
            // Only windows with at least one row are listed as updated.
            for(Iterator<String> dwIterator = retMap.keySet().iterator(); dwIterator.hasNext(); )
            {
                dw = dwIterator.next();
                dwData = retMap.get(dw);
                if(CollectionUtils.isNotEmpty(dwData))
                    updatedDwList.add(dw);
            }

            // For windows a and b this gives {"updatedDwList":["a","b"]}. An empty list gives
            // [""], and names are inserted without JSON escaping.
            serviceResponse.setJSON_OBJ((new StringBuilder("{\"updatedDwList\":[\"")).append(StringUtils.join(updatedDwList.toArray(), "\",\"")).append("\"]}").toString());
            serviceResponse.setReturn_type("SUCESS");
        }
    }

    public ITemplateService getTemplateService()
    {
        return templateService;
    }

    public void setTemplateService(ITemplateService templateService)
    {
        this.templateService = templateService;
    }

    public ICusIndiInfoService getCusIndiInfoService()
    {
        return cusIndiInfoService;
    }

    public void setCusIndiInfoService(ICusIndiInfoService cusIndiInfoService)
    {
        this.cusIndiInfoService = cusIndiInfoService;
    }

    public ProdService getProdService()
    {
        return prodService;
    }

    public void setProdService(ProdService prodService)
    {
        this.prodService = prodService;
    }

    public static Logger getLogger()
    {
        return logger;
    }

    private static final Logger logger = Logger.getLogger(PlyAppNewDataLoader.class);
    /**
     * These service references are set through the setters above; loadData calls all three and
     * does not check them for null.
     */
    private ITemplateService templateService;
    private ICusIndiInfoService cusIndiInfoService;
    private ProdService prodService;

}
