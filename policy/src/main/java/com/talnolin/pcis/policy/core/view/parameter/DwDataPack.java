/*
 * Turns an XML data bag string into two lookup tables: custom parameters taken from a paradatabag
 * element, and row data for each DW taken from a dwdatabag element. The static parse method is the
 * only way to get an instance. It keeps the raw string and fills both maps once, and after that
 * the getters only read them. Row and attribute lookups chain through getDwData and getDwRow.
 */
package com.talnolin.pcis.policy.core.view.parameter;

import com.talnolin.utils.DOMTool;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DwDataPack {
    public static final String PARAM_NAME = "__param_data";
    private String plainDwDataStr;
   
    /**
     * Keyed by DW name, then by a row element's text content, then by attribute name. For example,
     * <dwdata name="Base"><row id="7">r1</row></dwdata> gives dwDataMap["Base"]["r1"]["id"] = "7".
     * A later row with the same text replaces the earlier one.
     */
    private Map<String, Map<String, Map<String, String>>> dwDataMap = new HashMap<String, Map<String, Map<String, String>>>();
    /**
     * Maps each paradatabag child's element name to its text content; a repeated name keeps the
     * last value.
     */
    private Map<String, String> custParamMap = new HashMap<String, String>();
    
    
    public static DwDataPack parse(String paramDataStr) {
        DwDataPack param = new DwDataPack();
        param.plainDwDataStr = paramDataStr;
        param.parseDwDataBagXml(param.plainDwDataStr);
        return param;
    }
    
    private DwDataPack(){
    }
    
    /**
     * Expects every child node at each level to be an element; a text or comment node between
     * elements fails the Element cast with a ClassCastException.
     */
    private void parseDwDataBagXml(String paramXmlStr) {
        Document document = DOMTool.loadDocumentFromStr(paramXmlStr, "UTF-8");
        Element docElement = document.getDocumentElement();
        NodeList docList = docElement.getChildNodes();
        int docLength = docList.getLength();
        for(int i=0; i<docLength; i++){
            Element oneElement = (Element)docList.item(i);
            String oneElementName = oneElement.getNodeName();
            if(oneElementName.equals("paradatabag")){
                NodeList oneList = oneElement.getChildNodes();
                int oneLength = oneList.getLength();
                for(int j=0; j<oneLength; j++){
                    Element paraElement = (Element)oneList.item(j);
                    String paraElementName = paraElement.getNodeName();
                    String paraElementValue = paraElement.getTextContent();
                    this.custParamMap.put(paraElementName, paraElementValue);
                }
            }
            else if (oneElementName.equals("dwdatabag")){
                NodeList oneList = oneElement.getChildNodes();
                int oneLength = oneList.getLength();
                for(int j=0; j<oneLength; j++){
                    Element dwElement = (Element)oneList.item(j);
                    String dwElementName = dwElement.getNodeName();
                    // Children of dwdatabag with any other name are skipped; unlike paradatabag,
                    // which stores every child.
                    if(dwElementName.equals("dwdata")){
                        String dwName = dwElement.getAttribute("name");
                        NodeList rowList = dwElement.getChildNodes();
                        int rowLength = rowList.getLength();
                        Map<String, Map<String, String>> rowMap = new HashMap<String, Map<String, String>>();
                        for(int k=0; k<rowLength; k++){
                            Element rowElement = (Element)rowList.item(k);
                            String rowText = rowElement.getTextContent();
                            NamedNodeMap rowAttrList = rowElement.getAttributes();
                            int attrLength = rowAttrList.getLength();
                            Map<String, String> attrMap = new HashMap<String, String>();
                            for(int p=0; p<attrLength; p++){
                                Node node = rowAttrList.item(p);
                                String nodeName = node.getNodeName();
                                String nodeValue = node.getNodeValue();
                                attrMap.put(nodeName, nodeValue);
                            }
                            rowMap.put(rowText, attrMap);
                        }
                        // A second dwdata with the same name replaces the first one's rows instead
                        // of merging them.
                        this.dwDataMap.put(dwName, rowMap);
                    }
                }
            }
        }
    }

    public String getPlainDwData() {
        return this.plainDwDataStr;
    }


    public Map<String, String> getCustParamMap() {
        return custParamMap;
    }

    
    public String getCustParam(String paramName) {
        return getCustParamMap().get(paramName);
    }
    
    
    public Map<String, Map<String, Map<String, String>>> getDwDataMap() {
        return dwDataMap;
    }
    
    public Map<String, Map<String, String>> getDwData(String dwName) {
        return getDwDataMap().get(dwName);
    }
    
    /**
     * When dwName is not in the map, getDwData returns null and the chained get throws a
     * NullPointerException. getDwAttrValue does the same for an unknown rowId.
     */
    public Map<String, String> getDwRow(String dwName, String rowId) {
        return getDwData(dwName).get(rowId);
    }

    public String getDwAttrValue(String dwName, String rowId, String attrName) {
        return getDwRow(dwName, rowId).get(attrName);    
    }
}
