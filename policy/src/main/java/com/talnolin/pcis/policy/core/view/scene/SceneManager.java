/*
 * Creates, per scene name, a scene object and a DW controller object by reflection from registered
 * class names, and returns a shared data loader registered under the same name. The three maps are
 * filled through their setters, and all three are looked up by that scene name. Each lookup throws
 * a plain Exception naming the scene when the name has no entry.
 */
package com.talnolin.pcis.policy.core.view.scene;

import com.talnolin.pcis.policy.core.view.dataLoader.DataLoader;
import com.talnolin.pcis.policy.core.view.dwController.DwController;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;

/**
 * ClassName SceneManager
 * Description 场景管理器bean，用于管理根据请求创建各场景所需要的各种对象
 */
public class SceneManager{

    // 设置场景对应Map，key：场景名，value：场景类名
    private Map<String, String> scenesMap = new HashMap<String, String>();

    // 设置场景对应的数据加载器Map，key:场景名, value:Spring配置的数据加载器bean
    private Map<String, DataLoader> dataLoadersMap = new HashMap<String, DataLoader>();

    // 设置场景对应的DW控制器类名，key：场景名，value：DW控制器类名
    private Map<String, String> dwControllersMap = new HashMap<String, String>();


    /**
     * 根据传进来的请求获取该请求的sceneName参数，并根据sceneName在scenesMap获取场景类对象,初始化场景类对象后返回
     *
     * @param request
     */
    public Scene createScene(ServletRequest request) throws Exception {

        // The scene name comes only from the sceneName request parameter.
        String sceneName = request.getParameter("sceneName");

        if (scenesMap.containsKey(sceneName)) {
            String sceneClassName = scenesMap.get(sceneName);
            // A new scene object is made on every call, so the class needs a public no-argument
            // constructor and scenes are never shared between requests.
            Scene scene = (Scene) Class.forName(sceneClassName).newInstance();
            // init runs before the return, so callers always receive a scene already set up from
            // this request.
            scene.init(request);
            return scene;
        }
        else{
            throw new Exception("场景" + sceneName + "未注册");
        }
    }

    /**
     * 根据场景名称创建DW控制器对象
     *
     * @param sceneName 场景名称
     */
    public DwController createDwController(String sceneName) throws Exception {

        if (dwControllersMap.containsKey(sceneName)) {
            String dwControllerClassName = dwControllersMap.get(sceneName);
            // Like scenes, a fresh controller is built per call from its class name.
            Class dwControllerClass = Class.forName(dwControllerClassName);
            return (DwController) dwControllerClass.newInstance();
        }
        else{
            throw new Exception("场景" + sceneName + "对应的DW控制器未注册");
        }
    }

    /**
     * 根据场景名称获取数据加载器对象
     *
     * @param sceneName 场景名称
     */
    public DataLoader getDateLoader(String sceneName) throws Exception {

        // Loaders are not created here: every caller asking for the same scene gets the same
        // object from the map.
        if (dataLoadersMap.containsKey(sceneName)) {
            return dataLoadersMap.get(sceneName);
        }
        else{
            throw new Exception("场景" + sceneName + "对应的数据加载器未注册");
        }

    }

    /**
     * Replaces the whole map rather than merging, so entries held before are dropped.
     */
    public void setScenesMap(Map<String, String> scenesMap) {
        this.scenesMap = scenesMap;
    }

    public void setDataLoadersMap(Map<String, DataLoader> dataLoadersMap) {
        this.dataLoadersMap = dataLoadersMap;
    }

    public Map<String, String> getDwControllersMap() {
        return dwControllersMap;
    }

    public void setDwControllersMap(Map<String, String> dwControllersMap) {
        this.dwControllersMap = dwControllersMap;
    }
}
