/*
 * Pairs the hand off contact form view, which exposes the typed name, email, phone and
 * organization and receives a pass or fail flag, with a presenter whose validateContactInfo reads
 * that view and reports back to it.
 */
package com.dradalor.vive.ui.handOff.contactInfo;

import com.dradalor.vive.ui.base.BaseContract;

public class HandOffContactInfoContract {

	public interface View extends BaseContract.View {
		String getFirstName();
		String getLastName();
		String getEmailAddress();
		String getPhoneNumber();
		String getOrganization();
		void raiseContactInfoValidationMessage(boolean isValidated);
	}

	public interface Presenter<V extends View> extends BaseContract.Presenter<V> {
		void validateContactInfo();
	}
}
