/*
 * Callbacks for revocation progress: waiting for confirmation of an integration type, then
 * completion.
 */
package com.dradalor.sharedutils.integrations.interfaces;

import androidx.annotation.Nullable;

import com.dradalor.sharedutils.integrations.enums.IntegrationTypeEnum;

public interface IRevocationStatusListener {
    void waitingForConfirmation(IntegrationTypeEnum type);
    void onRevocationComplete(@Nullable Exception e);
}
