/*
 * Overrides the DW control step. It takes the part of dwCtrlParam after the "##~~~##" separator
 * and reads the scene from it. When SceneHelper.isEdrAppEditScene rejects that scene, it disables
 * every button and makes every field read-only on the DW node. Errors are logged and swallowed, so
 * the node is always returned.
 */
package com.talnolin.pcis.policy.core.view.tag;

import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.iaeap.datawindow.impl.DataWindowImpl;
import com.talnolin.iaeap.datawindow.service.DWService;
import com.talnolin.iaeap.datawindow.service.impl.DWServiceImpl;
import com.talnolin.pcis.policy.core.helper.SceneHelper;
import com.talnolin.pcis.policy.core.view.parameter.DwControlParameter;
import com.talnolin.pcis.prod.service.ProdService;
import com.talnolin.utils.StrTool;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;

/**
 * ClassName EdrPrecisDataWindowImpl
 */
public class EdrPrecisDataWindowImpl extends DataWindowImpl {

    private static final Logger logger = Logger.getLogger(EdrPrecisDataWindowImpl.class);

    protected Node setCtrlInfo(Node dataWindowNode, String dwCtrlParam){

        logger.info("开始设置DW控制信息");

        try {
            if (dwCtrlParam != null) {
                //按分隔符分割，第二部分为所需的控制参数。
                String[] data = StrTool.split(dwCtrlParam, "##~~~##");

                // If the split yields fewer than two parts, this index throws; the catch below
                // logs it and no locking is applied.
                dwCtrlParam = data[1];

                // A null or empty control part skips every change, so the DW stays editable.
                if ((dwCtrlParam != null) && !"".equals(dwCtrlParam)) {

                    DWService dwService = new DWServiceImpl();

                    ProdService prodService = (ProdService) SpringUtils.getSpringBean("prodService");

                    DwControlParameter dwCtrl = new DwControlParameter();
                    dwCtrl.parse(dwCtrlParam);

                    String scene = dwCtrl.getParam(DwControlParameter.P_SCENE);

                    // Buttons and fields are locked together; an accepted scene gets neither lock.
                    if (!SceneHelper.isEdrAppEditScene(scene)) {

                        //将DW上所有的按钮设为不可操作
                        dwService.setButtonDisabled(dataWindowNode, true);

                        //将所有字段设为不可修改
                        dwService.setIsReadOnly(dataWindowNode, true);
                    }
                }
            }
        } catch (Exception e) {
            logger.error("设置EdrPrecisDW控制信息出错");
            e.printStackTrace();
        }

        // Returned whether or not the locking ran, so callers continue with the same node.
        return dataWindowNode;
    }

}
