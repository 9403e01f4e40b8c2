package com.dradalor.vive.ui.base.interfaces;

/*
 * Interface class to pass the changes in validation result.
 */

public interface IValidationResultCallback {
    /**
     * function which is notified when any change occurs in validation
     * @param valid - true when validation is successful, false otherwise
     */
    void onValidationResult(boolean valid);

}
