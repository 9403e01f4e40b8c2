/*
 * Adds no behaviour of its own: all presenter logic comes from BasePresenter, and Dagger builds it
 * through the @Inject constructor.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageOn;

import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class CloudStorageOnPresenter<V extends CloudStorageOnContract.View> extends BasePresenter<V> implements
        CloudStorageOnContract.Presenter<V> {

    @Inject
    public CloudStorageOnPresenter() {
        //no-op
    }
}
