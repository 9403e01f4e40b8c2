/*
 * Turns the view's own field check into the error display and a reported result.
 */
package com.dradalor.vive.ui.createAccount.emailInfo;

import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Email Info Presenter class. All business logic should be added here.
 *
 */

public class EmailInfoPresenter<V extends EmailInfoContract.View> extends BasePresenter<V> implements EmailInfoContract.Presenter<V> {

  @Inject
  public EmailInfoPresenter(){

  }

  @Override
  public void handleEmailValidation(String emailAddress) {
    // Validity comes from the view's edit text, not from the emailAddress argument, which is only
    // passed along.
    boolean isValid = mView.isEmailValid();
    mView.showEmailAddressErrorMsg(!isValid);
    mView.raiseEmailValidationMessage(emailAddress, isValid);
  }
}
