/*
 * Holds the link as a single string, null until set, with no parsing of its own.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * The invitation link whose user is looked up.
 */
public class UserInfoRequestModel {

    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
