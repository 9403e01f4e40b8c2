/*
 * Holds only a purpose id, so a consent request lists purposes without any status or date.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * A OneTrust purpose (by id) that the user consents to.
 */
public class PurposesModel {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
