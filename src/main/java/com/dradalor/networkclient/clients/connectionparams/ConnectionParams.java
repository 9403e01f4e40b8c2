package com.dradalor.networkclient.clients.connectionparams;

/**
 * This is the base class for specifying different types of connection parameters
 */
public class ConnectionParams {

    /**
     * Default timeout in milliseconds, used until setTimeout is called.
     */
    private static final int DEFAULT_TIME_OUT = 5000;

    private String mUrl;
    private int mTimeOut = DEFAULT_TIME_OUT;

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setTimeout(int timeoutMilli) {
    	mTimeOut = timeoutMilli;
    }

    public int getTimeout() {
    	return mTimeOut;
    }
}
