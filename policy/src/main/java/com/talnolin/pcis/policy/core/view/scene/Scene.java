/*
 * Initialised from a request: init reads the scene name and publishes a fresh SceneContext as a
 * request attribute for the page's tags; getSceneName returns null until init has run.
 */
package com.talnolin.pcis.policy.core.view.scene;

import javax.servlet.ServletRequest;

/**
 * ClassName Scene
 * Description 场景：由SceneManager按场景类名创建，用请求初始化；场景上下文放入请求属性sceneContext，供同一页面的标签读取。
 */
public class Scene {

    private String sceneName;

    /**
     * 用请求初始化场景：场景名取请求参数sceneName；场景上下文中放入场景名和hasError（请求属性hasError，没有时为false）。
     */
    public void init(ServletRequest request) {
        sceneName = request.getParameter("sceneName");
        SceneContext sceneContext = new SceneContext();
        sceneContext.setAttribute("sceneName", sceneName);
        // Boolean.TRUE.equals gives false for a missing attribute or any non-Boolean value, so the
        // context always holds a Boolean.
        sceneContext.setAttribute("hasError", Boolean.TRUE.equals(request.getAttribute("hasError")));
        request.setAttribute("sceneContext", sceneContext);
    }

    public String getSceneName() {
        return sceneName;
    }
}
