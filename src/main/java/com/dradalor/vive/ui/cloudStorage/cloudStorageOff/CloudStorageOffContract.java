/*
 * Empty contracts for the off fragment; they add nothing beyond BaseContract.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageOff;

import com.dradalor.vive.ui.base.BaseContract;

public interface CloudStorageOffContract {

        interface View extends BaseContract.View {
        }

        interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        }
}
