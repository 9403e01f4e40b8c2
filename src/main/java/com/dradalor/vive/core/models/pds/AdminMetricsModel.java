/*
 * Serializable holder for one count of processed records; the int field reads 0 until it is set.
 */
package com.dradalor.vive.core.models.pds;

import java.io.Serializable;

public class AdminMetricsModel implements Serializable {

    private int numberOfRecordsProcessed;

    public int getNumberOfRecordsProcessed() {
        return this.numberOfRecordsProcessed;
    }

    public void setNumberOfRecordsProcessed(int numberOfRecordsProcessed) {
        this.numberOfRecordsProcessed = numberOfRecordsProcessed;
    }

}
