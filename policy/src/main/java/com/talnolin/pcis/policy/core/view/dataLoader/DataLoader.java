/*
 * Base for loaders that fill a ServiceResponse from a ServiceRequest. Subclasses implement
 * loadData and get their parameters through getDataLoadParameter.
 */
package com.talnolin.pcis.policy.core.view.dataLoader;

import com.talnolin.fwk.service.BusinessServiceException;
import com.talnolin.fwk.service.ServiceRequest;
import com.talnolin.fwk.service.ServiceResponse;
import com.talnolin.pcis.policy.core.view.parameter.DataLoadParameter;

public abstract class DataLoader
{

    public DataLoader()
    {
    }

    public abstract void loadData(ServiceRequest servicerequest, ServiceResponse serviceresponse)
            throws BusinessServiceException;

    /**
     * Builds a new DataLoadParameter on each call by parsing the request's custom-data string, so
     * nothing is cached between calls.
     */
    protected DataLoadParameter getDataLoadParameter(ServiceRequest serviceRequest)
    {
        String paramStr = serviceRequest.getCustDataAsString();
        DataLoadParameter dataLoadParam = new DataLoadParameter();
        dataLoadParam.parse(paramStr);
        return dataLoadParam;
    }
}
