package com.dradalor.vive.ui.base.interfaces;

import io.reactivex.Observable;

/*
 * Interface class to monitor changes in view's validation
 */

public interface IValidationObservable {
    /**
     * function to get observable of validation
     * @return Observable
     */
    Observable<Boolean> getValidationObservable();

}
