/*
 * Contract for one integration: identity, type, display and revocation flags, access scope and
 * pairing history. Implementations are Comparable, so collections of integrations can be sorted.
 */
package com.dradalor.sharedutils.integrations.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradalor.sharedutils.integrations.enums.IntegrationAccessScopeEnum;
import com.dradalor.sharedutils.integrations.enums.IntegrationTypeEnum;

import java.util.List;
import java.util.Observer;

public interface IIntegration extends Comparable<IIntegration> {
    @NonNull String getID();
    @NonNull String getName();
    @NonNull IntegrationTypeEnum getType();
    boolean isDeviceRestricted();
    @Nullable String getDescription();
    boolean shouldBeShown();
    boolean isRevocable();
    @NonNull List<IIntegrationPairingEvent> getIntegrationPairingEvents();
    /**
     * Takes java.util.Observer, not the generic Observer in sharedutils.interfaces; notifyObserver
     * is the matching trigger.
     */
    void setupObserver(Observer observer);
    void notifyObserver();
    IRevoker getRevoker();
    @NonNull IntegrationAccessScopeEnum getAccessScope();
}
