/*
 * Holds three nullable fields for one list entry. The key is boxed, so an entry that came without
 * an id keeps null instead of reading 0.
 */
package com.dradalor.vive.core.models.myDradalor;

import java.io.Serializable;

/**
 * One entry of the account service's country or state list. Serializable because the lists are
 * cached in files with Java serialization (LocationUtils); key is the id the service expects back
 * (e.g. for the states of a country), code the ISO code, value the display name.
 */
public class LocationModel implements Serializable {

    private Integer key;
    private String value;
    /**
     * The ISO code, kept apart from the display value so that lookups by code do not depend on the
     * language of the list.
     */
    private String code;

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
