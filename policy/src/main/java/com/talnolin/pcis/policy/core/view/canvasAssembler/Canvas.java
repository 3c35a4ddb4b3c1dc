/*
 * Renders a view tab as an HTML div open tag whose attributes carry the tab's name, title, active
 * flag and two script handlers. Before the handler templates are written, each ${innerDataWindows}
 * placeholder in them is replaced with a quoted list of the values in dwNameMap.
 */
package com.talnolin.pcis.policy.core.view.canvasAssembler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.text.StrSubstitutor;

public class Canvas
{

    public Canvas()
    {
    }

    public String toHtmlDiv()
    {
        StringBuffer sb = new StringBuffer();
        // Values {a, b} give "['a','b']", and an empty map gives "['']". The order follows HashMap
        // iteration, not insertion order.
        String dwNameListStr = (new StringBuilder("['")).append(StringUtils.join(dwNameMap.values().toArray(), "','")).append("']").toString();
        Map<String, String> valuesMap = new HashMap<>();
        valuesMap.put("innerDataWindows", dwNameListStr);
        StrSubstitutor sub = new StrSubstitutor(valuesMap);
        String onLoad = "";
        String postLoad = "";
        // A null or empty handler leaves its attribute as an empty string. Text without
        // placeholders passes through StrSubstitutor unchanged.
        if(StringUtils.isNotEmpty(onLoadHandler))
            onLoad = sub.replace(onLoadHandler);
        if(StringUtils.isNotEmpty(postLoadHandler))
            postLoad = sub.replace(postLoadHandler);
        sb.append("<div type='aidw' ");
        // Values are appended without HTML escaping, and a null name or title is written as
        // "null".
        sb.append((new StringBuilder(" name='")).append(name).append("' ").toString());
        sb.append((new StringBuilder(" tabTitle='")).append(title).append("' ").toString());
        sb.append((new StringBuilder(" getData='")).append(onLoad).append("' ").toString());
        sb.append((new StringBuilder(" handler='")).append(postLoad).append("' ").toString());
        sb.append((new StringBuilder(" isActive='")).append(Boolean.toString(active)).toString());
        return sb.toString();
    }

    private String name;
    private String title;
    private boolean active;
    private String onLoadHandler;
    private String postLoadHandler;
    private List<String> linkSrcList;
    /**
     * Only the values are read by toHtmlDiv; the keys play no part in the output.
     */
    private Map<String, String> dwNameMap = new HashMap<String, String>();
}
