/*
 * Holds one key and value pair of the title list. The key is boxed, so an entry without one keeps
 * null rather than 0.
 */
package com.dradalor.vive.core.models.myDradalor;

import java.io.Serializable;

/**
 * One entry of the profession (title) lookup list; cached in files with Java serialization
 * (TitleUtils), so it is Serializable. The key is what a new account sends as its profession id.
 */
public class ProfessionModel implements Serializable {

    private Integer key;
    /**
     * The text of the entry, in the language of the list it came from.
     */
    private String value;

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
}
