/*
 * Wraps a plain HashMap of named attributes; a name never set reads as null, and setting a name
 * again replaces its value.
 */
package com.talnolin.pcis.policy.core.view.scene;

import java.util.HashMap;
import java.util.Map;

/**
 * ClassName SceneContext
 * Description 场景上下文：场景初始化时放入的属性（场景名、hasError）。
 */
public class SceneContext {

    private Map<String, Object> attributes = new HashMap<String, Object>();

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }
}
