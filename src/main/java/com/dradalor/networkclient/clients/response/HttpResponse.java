/*
 * Extends the body-only ClientResponse with a status code and a header map in which each name can
 * carry several values.
 */
package com.dradalor.networkclient.clients.response;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class HttpResponse extends ClientResponse {

    private int mResponseCode;

    private Map<String, List<String>> mHeaders;

    public int getResponseCode() {
        return mResponseCode;
    }

    public void setResponseCode(int responseCode) {
        this.mResponseCode = responseCode;
    }

    public void setHeaderFields(Map<String, List<String>> headerFields) {
        this.mHeaders = headerFields;
    }

    public Map<String, List<String>> getHeaderFields() {
        return mHeaders;
    }

    /**
     * Looks the name up exactly as given and returns the last value in its list, so for values [a,
     * b] it returns b. Returns null when no map is set, the name is absent, or its list is empty.
     */
    public String getHeader(String headerName) {
        if (mHeaders != null) {
            List<String> values = mHeaders.get(headerName);
            if (values != null && values.size() > 0)
                return values.get(values.size() - 1);
        }
        return null;
    }
}
