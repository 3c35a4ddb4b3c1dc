/*
 * Stand-in for the maker's framework (data-window runtime): loads DW definitions by name from the class path
 * (/dw/<name>.xml, parsed with DOMTool), caches them, and keeps the registry of rendered DW instances by ID.
 */
package com.talnolin.iaeap.datawindow.metadata;

import com.talnolin.iaeap.datawindow.impl.DataWindowImpl;
import com.talnolin.utils.DOMTool;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataWindowMetaDataMgr {

    private static final DataWindowMetaDataMgr instance = new DataWindowMetaDataMgr();

    private final Map<String, DataWindowMetaData> metaDataCache = new ConcurrentHashMap<String, DataWindowMetaData>();

    private final Map<String, DataWindowImpl> dataWindowImps = Collections.synchronizedMap(new HashMap<String, DataWindowImpl>());

    public static DataWindowMetaDataMgr getInstance() {
        return instance;
    }

    /**
     * The definition of the DW named dataWindowName; refresh reads the file again instead of the cached copy.
     */
    public DataWindowMetaData getDataWindowMetaData(String dataWindowName, boolean refresh) throws IOException {
        DataWindowMetaData metaData = refresh ? null : metaDataCache.get(dataWindowName);
        if (metaData == null) {
            metaData = new DataWindowMetaData(dataWindowName,
                    DOMTool.loadDocumentFromStr(readDefinition(dataWindowName), "UTF-8").getDocumentElement());
            metaDataCache.put(dataWindowName, metaData);
        }
        return metaData;
    }

    /** Rendered DW instances by their ID (DataWindowImpl registers itself at output). */
    public Map<String, DataWindowImpl> getDataWindowImps() {
        return dataWindowImps;
    }

    private String readDefinition(String dataWindowName) throws IOException {
        if (dataWindowName == null || dataWindowName.indexOf('/') >= 0 || dataWindowName.indexOf('\\') >= 0) {
            throw new FileNotFoundException("DW name not valid: " + dataWindowName);
        }
        InputStream in = DataWindowMetaDataMgr.class.getResourceAsStream("/dw/" + dataWindowName + ".xml");
        if (in == null) {
            throw new FileNotFoundException("DW definition not found: /dw/" + dataWindowName + ".xml");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
