/*
 * Serializable bean holding an SSID and two nullable Boolean flags, visibility and enabled.
 * Accessors store and return values unchanged, so a flag that was never set returns null, and
 * unboxing that null throws.
 */
package com.dradalor.vive.core.models.pds;

import java.io.Serializable;

public class WiFiInfoModel implements Serializable {

    private String ssid;
    private Boolean visibility;
    private Boolean enabled;

    public WiFiInfoModel() {
        super();
    }

    public String getSSID() {
        return ssid;
    }

    public void setSSID(final String ssid) {
        this.ssid = ssid;
    }

    public Boolean isVisibile() {
        return visibility;
    }

    public void setVisibility(final Boolean visibility) {
        this.visibility = visibility;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final Boolean enabled) {
        this.enabled = enabled;
    }

}
