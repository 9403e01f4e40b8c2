/*
 * Declares the email step's contract: the presenter checks an address through the view, which
 * shows or hides an error and reports the verdict onward.
 */
package com.dradalor.vive.ui.createAccount.emailInfo;

import com.dradalor.vive.ui.base.BaseContract;

/**
 * Email Info Contract interfaces.
 *
 */

public interface EmailInfoContract {
  interface View extends BaseContract.View {
    void showEmailAddressErrorMsg(boolean show);

    boolean isEmailValid();

     void raiseEmailValidationMessage(String emailAddress, boolean isValid);
  }

  interface Presenter<V extends View> extends BaseContract.Presenter<V> {
    void handleEmailValidation(String emailAddress);
  }


}
