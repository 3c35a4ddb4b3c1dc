package com.talnolin.pcis.policy.core.view.dwController;

/**
 * ClassName DwController
 * Description DW控制器：SceneManager按场景名从dwControllersMap中的类名创建的对象。
 */
public interface DwController {
}
