/*
 * Read-only record of one pairing: its date, device UID and name.
 */
package com.dradalor.sharedutils.integrations.interfaces;

import androidx.annotation.NonNull;

import java.util.Date;

public interface IIntegrationPairingEvent {
    @NonNull Date getDate();
    @NonNull String getDeviceUID();
    @NonNull String getName();
}
