/*
 * Callback with one result type whose failures always arrive as a non-null Error.
 */
package com.dradalor.vive.core.interfaces;

import androidx.annotation.NonNull;

public interface IOneTrustInteractorCallback<T> {
    void onSuccess(T t);

    void onError(@NonNull Error error);
}
