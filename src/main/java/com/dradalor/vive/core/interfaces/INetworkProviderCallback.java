/*
 * Callback with two outcomes: a T result goes to onSuccess, and a failure of type V goes to
 * onError.
 */
package com.dradalor.vive.core.interfaces;

public interface INetworkProviderCallback<T, V> {
    void onSuccess(T t);

    void onError(V error);
}
