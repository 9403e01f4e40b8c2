package com.dradalor.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * Stands in for the part of Android's account manager service that Robolectric's shadow leaves
 * out: an account without a valid token gets one from the authenticator service that the app
 * declares (action android.accounts.AccountAuthenticator), bound and asked as the system does.
 * Runs name this shadow in their @Config or in a package's robolectric.properties.
 */
@Implements(AccountManager.class)
public class AccountManagerStandIn extends ShadowAccountManager {

    @Implementation
    @Override
    protected String blockingGetAuthToken(Account account, String authTokenType, boolean notifyAuthFailure) {
        String token = super.blockingGetAuthToken(account, authTokenType, notifyAuthFailure);
        return token != null ? token : askAuthenticator(account, authTokenType);
    }

    /** The token the app's authenticator hands out, kept as the system keeps it; null when refused. */
    @SuppressWarnings("unchecked")
    private String askAuthenticator(Account account, String authTokenType) {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        ResolveInfo declared = app.getPackageManager().resolveService(bind, 0);
        if (declared == null) {
            return null;
        }
        // The system holds this permission when it calls an authenticator.
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        Bundle[] answer = new Bundle[1];
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(declared.serviceInfo.name);
            Service service = Robolectric.buildService(type, bind).create().get();
            IAccountAuthenticator.Stub.asInterface(service.onBind(bind)).getAuthToken(new IAccountAuthenticatorResponse.Stub() {
                @Override
                public void onResult(Bundle result) {
                    answer[0] = result;
                }

                @Override
                public void onRequestContinued() {
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                }
            }, account, authTokenType, new Bundle());
        } catch (Exception e) {
            throw new IllegalStateException("The app's authenticator could not be asked", e);
        }
        String token = answer[0] == null ? null : answer[0].getString(AccountManager.KEY_AUTHTOKEN);
        if (token != null) {
            setAuthToken(account, authTokenType, token);
        }
        return token;
    }
}
