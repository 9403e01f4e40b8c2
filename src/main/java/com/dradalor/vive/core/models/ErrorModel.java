/*
 * A mutable pair of an optional code and a message; the code stays null until setErrorCode runs,
 * and toString prints both, null included.
 */
package com.dradalor.vive.core.models;

/**
 * The one error type every provider and interactor callback reports. The code is boxed because
 * callers tell "no code" (null) apart from an HTTP status or the transport-failure code 601.
 */
public class ErrorModel {

    private Integer mErrorCode;
    private String mErrorMessage;

    public ErrorModel() {
    }

    public ErrorModel(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public Integer getErrorCode() {
        return mErrorCode;
    }

    /**
     * Takes a primitive, so once set the code cannot be put back to null.
     */
    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Returns this model so an error can be built and passed on in one expression.
     */
    public ErrorModel setErrorMessage(String errorMessage) {
        // Replaces any earlier message and leaves the code untouched.
        mErrorMessage = errorMessage;
        return this;
    }

    @Override
    public String toString() {
        return "ErrorModel{errorCode=" + mErrorCode + ", errorMessage='" + mErrorMessage + "'}";
    }
}
