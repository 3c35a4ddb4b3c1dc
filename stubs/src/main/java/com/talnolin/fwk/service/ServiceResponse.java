/*
 * Stand-in for the maker's framework: the response a data loader or business service fills for the
 * page. It keeps the DW rows to send back (per DW a list of maps column name -> value), the JSON
 * object and the return type. A bean put for a DW becomes one row holding the DW definition's
 * columns (/dw/<name>.xml): column "X.prop" takes the bean's property "prop".
 */
package com.talnolin.fwk.service;

import com.talnolin.iaeap.datawindow.metadata.DataWindowMetaDataMgr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ServiceResponse {

    private final Map<String, List<Map<String, Object>>> dwDataMap = new LinkedHashMap<String, List<Map<String, Object>>>();
    private String JSON_OBJ;
    private String return_type;

    public void putMapListDwData(String dwName, List<Map<String, Object>> rows) {
        dwDataMap.put(dwName, rows);
    }

    /** One row from the bean; a null bean gives the DW no rows. */
    public void putObjDwData(String dwName, Object bean) throws Exception {
        List<Object> beans = new ArrayList<Object>();
        if (bean != null) {
            beans.add(bean);
        }
        putObjListDwData(dwName, beans);
    }

    public void putObjListDwData(String dwName, List<?> beans) throws Exception {
        NodeList columns = DataWindowMetaDataMgr.getInstance().getDataWindowMetaData(dwName, false)
                .getDataWindowNode().getElementsByTagName("attribute");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int i = 0; beans != null && i < beans.size(); i++) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (int j = 0; j < columns.getLength(); j++) {
                String column = ((Element) columns.item(j)).getAttribute("name");
                String prop = column.substring(column.lastIndexOf('.') + 1);
                if (PropertyUtils.isReadable(beans.get(i), prop)) {
                    row.put(column, PropertyUtils.getProperty(beans.get(i), prop));
                }
            }
            rows.add(row);
        }
        dwDataMap.put(dwName, rows);
    }

    public Map<String, List<Map<String, Object>>> getDwDataMap() {
        return dwDataMap;
    }

    public String getJSON_OBJ() {
        return JSON_OBJ;
    }

    public void setJSON_OBJ(String JSON_OBJ) {
        this.JSON_OBJ = JSON_OBJ;
    }

    public String getReturn_type() {
        return return_type;
    }

    public void setReturn_type(String return_type) {
        this.return_type = return_type;
    }
}
