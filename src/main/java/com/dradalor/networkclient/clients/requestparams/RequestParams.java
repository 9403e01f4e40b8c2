/*
 * Holds a request body string and a timeout that starts at 5000 and can be replaced by any int
 * value; subclasses add settings for specific request types.
 */
package com.dradalor.networkclient.clients.requestparams;

@SuppressWarnings("WeakerAccess")
public class RequestParams {

    private static final int DEFAULT_TIME_OUT = 5000;

    private int mTimeOut = DEFAULT_TIME_OUT;
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String pBody) {
        this.mMessage = pBody;
    }

    public void setTimeout(int pTimeOut) {
        this.mTimeOut = pTimeOut;
    }

    public int getTimeout() {
        return mTimeOut;
    }
}
