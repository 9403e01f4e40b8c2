package com.dradalor.vive.core;

import androidx.annotation.NonNull;

import com.dradalor.vive.core.models.ErrorModel;

/**
 * This class represents the base interactor callback for any application level task.
 * Clients can decide which methods are needed based on the use-cases
 *
 * @param <T> The response type for any use case
 */
public interface InteractorCallback<T> {
    /**
     * One of the two methods is expected to be called for a completed task.
     */
    void onSuccess(T object);
    /**
     * The error model is declared non-null, so implementations need not null-check it.
     */
    void onError(@NonNull ErrorModel errorModel);
}
