/*
 * Decides whether the hand off contact form can be sent by reading the view's fields and reporting
 * one boolean back to that view.
 */
package com.dradalor.vive.ui.handOff.contactInfo;

import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

public class HandOffContactInfoPresenter<V extends HandOffContactInfoContract.View>
        extends BasePresenter<V> implements HandOffContactInfoContract.Presenter<V> {

    @Inject
    public HandOffContactInfoPresenter() {

    }

    @Override
    public void validateContactInfo() {
        boolean readyToDispatchHandOff = false;
        String firstName = mView.getFirstName();
        String lastName = mView.getLastName();
        // Trimming rejects blank names. For example, a first name of "Ann" with a last name of "
        // " gives false without checking the email or phone.
        if (firstName.trim().length() > 0 && lastName.trim().length() > 0) {
            if (validateEmailAddress()) {
                if (Utils.checkPhoneNumberValidOrEmpty(mView.getPhoneNumber())) {
                    readyToDispatchHandOff = true;
                }
            }
        }
        // This call is reached on every run, so a false result is reported as well as a true one.
        mView.raiseContactInfoValidationMessage(readyToDispatchHandOff);
    }

    private boolean validateEmailAddress(){
        return Utils.validateEmail(mView.getEmailAddress());
    }
}
