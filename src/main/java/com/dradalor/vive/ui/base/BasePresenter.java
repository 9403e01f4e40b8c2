/*
 * A presenter gets its view through setView and loses it in onDestroy. Callbacks built through
 * createInteractorCallbackImpl and checkInternetConnection read isViewAttached when the answer
 * arrives, not when the request starts, so a request made before onDestroy is dropped if it
 * answers after it.
 */
package com.dradalor.vive.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.Utils;

/**
 * Holds the view of a presenter and guards the answers that come back after the view is gone:
 * interactor callbacks and connectivity checks reach the presenter only while a view is attached,
 * because the presenters use mView in them without checking it.
 */
public class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter<V> {

    /**
     * Null before setView and after onDestroy.
     */
    protected V mView;

    public BasePresenter() {
    }

    @Override
    public void setView(V view) {
        // This replaces any earlier view without a check; passing null detaches it as onDestroy
        // does.
        mView = view;
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        // Everything guarded in this class depends on this null check alone.
        return mView != null;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // Pending wrappers see null from now on and drop their answers.
        mView = null;
    }

    /**
     * Wraps a callback so that its result is delivered only while the view is attached.
     */
    public <T> InteractorCallback<T> createInteractorCallbackImpl(final InteractorCallback<T> callback) {
        // A new wrapper is made on each call; it holds the caller's callback and this presenter
        // for as long as the interactor keeps the wrapper.
        return new InteractorCallback<T>() {
            @Override
            public void onSuccess(T object) {
                // An answer that arrives with no view is dropped, not queued for a later setView.
                if (isViewAttached()) {
                    callback.onSuccess(object);
                }
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                if (isViewAttached()) {
                    callback.onError(errorModel);
                }
            }
        };
    }

    /**
     * Checks for internet access off the calling thread and answers on the calling thread (the
     * main one when it has no looper), only while the view is attached.
     */
    public void checkInternetConnection(Context context, final ConnectionCheckResultListener listener) {
        ConnectionUtils.checkInternetConnection(context, Utils.getCurrentThreadHandler(),
                new ConnectionUtils.ConnectionCheckResultListener() {
                    @Override
                    public void onConnectionCheckResult(boolean isConnected) {
                        // The check runs when the answer comes back on the handler's thread, so a
                        // view detached meanwhile gets nothing.
                        if (isViewAttached()) {
                            listener.onConnectionCheckResult(isConnected);
                        }
                    }
                });
    }

    /**
     * Mirrors the ConnectionUtils listener, so presenters can implement this one instead.
     */
    public interface ConnectionCheckResultListener {
        void onConnectionCheckResult(boolean isConnected);
    }
}
