/*
 * Wraps a bare href so that it is sent or read as an object with a single href field.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * A reference to another resource by its href alone; it converts to the bare href.
 */
public class HrefContract implements IContractModelConversion<String> {
    private String href;

    public HrefContract() {
    }

    public HrefContract(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    @Override
    public String toModel() {
        // Returns the href itself, or null when none was set.
        return getHref();
    }
}
