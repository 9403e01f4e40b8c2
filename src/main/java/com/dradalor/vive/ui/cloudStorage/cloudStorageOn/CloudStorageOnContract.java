/*
 * Pairs an empty View and Presenter that add nothing beyond the base MVP contract.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageOn;

import com.dradalor.vive.ui.base.BaseContract;

public interface CloudStorageOnContract {
    interface View extends BaseContract.View {
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

    }
}
