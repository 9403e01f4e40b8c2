package com.dradalor.vive.core;

import com.dradalor.vive.core.models.myDradalor.EmailStatusResponseModel;

/**
 * Declares app-level calls: refreshing the app token and data, and looking up an email's
 * registration status.
 */
public interface IAppInteractor {

    void updateAppTokenAndAppData();

    void getEmailRegistrationStatus(final String email, InteractorCallback<EmailStatusResponseModel> emailRegistrationStatusCallback);

}
