package com.dradalor.sharedutils.metadata;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson maps these fields through the JsonProperty names "Key", "IV" and "Type", so renaming a
 * field leaves the JSON unchanged. Key and IV start as empty strings, not null, and Type starts at
 * zero.
 */
public class MetaDataModel {

    @JsonProperty("Key")
    private String mKey = "";

    @JsonProperty("IV")
    private String mIV = "";

    @JsonProperty("Type")
    private int mType;

    /**
     * Sets the key of the meta data
     * @param key Key to set
     */
    public void setKey(String key) {
        this.mKey = key;
    }

    /**
     * Sets the Initialization Vector of this Meta Data
     * @param iv IV to set
     */
    public void setIV(String iv) {
        this.mIV = iv;
    }

    /**
     * Sets the type of this meta data to specify what model this meta data is intended for.
     * @param type Type of the model this meta data represents
     */
    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Returns the key of this meta data
     * @return The Key of this meta data
     */
    public String getKey() {
        return mKey;
    }

    /**
     * Returns the initialization vector of this meta data
     * @return The Initialization Vector of this meta data
     */
    public String getIV() {
        return mIV;
    }

    /**
     * Returns the type of this meta data
     * @return The type of this meta data
     */
    public int getType() {
        return mType;
    }
}
