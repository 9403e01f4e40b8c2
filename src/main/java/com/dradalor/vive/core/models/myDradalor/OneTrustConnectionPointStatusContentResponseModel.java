/*
 * Holds the states in a plain array that is null until set. With the single entry described, index
 * 0 is the only one to read, and a caller checks for null or an empty array before reading it.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Collection point states of the user; one entry when the user has any.
 */
public class OneTrustConnectionPointStatusContentResponseModel {

    private OneTrustConnectionPointStatusResponseModel[] content;

    public OneTrustConnectionPointStatusResponseModel[] getContent() {
        return content;
    }

    public void setContent(OneTrustConnectionPointStatusResponseModel[] content) {
        this.content = content;
    }
}
