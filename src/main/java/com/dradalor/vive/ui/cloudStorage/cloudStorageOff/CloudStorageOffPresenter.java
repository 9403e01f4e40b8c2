package com.dradalor.vive.ui.cloudStorage.cloudStorageOff;

import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Holds no state or logic; it exists to satisfy the contract for the Off fragment.
 */
public class CloudStorageOffPresenter<V extends CloudStorageOffContract.View> extends BasePresenter<V> implements CloudStorageOffContract.Presenter<V> {


    @Inject
    public CloudStorageOffPresenter() {
        // default constructor required by the Dependency injection compiler
    }
}
