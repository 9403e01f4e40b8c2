/*
 * Service whose binder is an AbstractAccountAuthenticator that the system account manager calls.
 * onCreate injects the account interactor through the service component and then creates the
 * authenticator, which reads that field from the enclosing service, so injection must come first.
 * getAuthToken returns the cached token, a freshly refreshed one, a network error bundle, or a
 * sign-in intent after logout. The other operations do nothing or are unsupported.
 */
package com.dradalor.vive.sync.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.di.components.DaggerServiceComponent;
import com.dradalor.vive.di.modules.ServiceModule;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.utils.AuthUtils;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Binds the account authenticator of the app's accounts. The account's password holds the
 * refresh token, so when the account manager has no valid user token the authenticator trades
 * the refresh token for a new one; a refused refresh token ends the session and asks for a new
 * sign-in.
 */
public class MyDradalorAuthenticatorService extends Service {

    @Inject
    IAccountInteractor mAccountInteractor;

    private Authenticator mAuthenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast needs the running Application to be the app's own class; otherwise onCreate
        // fails with ClassCastException before the authenticator exists.
        DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this))
                .applicationComponent(((ViveApp) getApplication()).getComponent())
                .build()
                .inject(this);
        // Created only after injection, so mAccountInteractor is already set when the first token
        // request reaches the authenticator.
        mAuthenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind of this service instance gets the same authenticator binder.
        return mAuthenticator.getIBinder();
    }

    /**
     * Hands out user tokens; accounts are added by the sign-in screen, not through here.
     */
    class Authenticator extends AbstractAccountAuthenticator {

        /**
         * The service itself, used for the account manager lookup and as the context that starts
         * the sign-in screen.
         */
        private final Context mContext;

        Authenticator(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                                   String authTokenType, Bundle options) {
            AccountManager accountManager = AccountManager.get(mContext);
            // peekAuthToken only reads the cached token and makes no network call; a null or empty
            // result starts a refresh with the stored refresh token.
            String authToken = accountManager.peekAuthToken(account, authTokenType);
            // One bundle serves every outcome, and exactly one of three sets of keys goes into it:
            // error code and message, intent, or account and token.
            Bundle result = new Bundle();
            if (TextUtils.isEmpty(authToken)) {
                try {
                    // Blocking; the account manager calls this off the main thread.
                    authToken = mAccountInteractor.refreshAuthTokenSync(accountManager.getPassword(account));
                } catch (IOException e) {
                    // The sign-in service is out of reach: the session stays for a later refresh.
                    result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_NETWORK_ERROR);
                    result.putString(AccountManager.KEY_ERROR_MESSAGE, e.getMessage());
                    return result;
                }
            }
            // An empty token can reach here only when the refresh returned null or empty, because
            // a non-empty cached token skips the refresh.
            if (TextUtils.isEmpty(authToken)) {
                // The sign-in service refused the refresh token: the session ends, as a refused
                // refresh ends it in AccountInteractor, and the user is asked to sign in again.
                AuthUtils.performLogout(getApplication());
                // NEW_TASK lets the sign-in screen start from a service context, and CLEAR_TASK
                // drops the old activity stack, so back cannot return to signed-in screens.
                result.putParcelable(AccountManager.KEY_INTENT, new Intent(mContext, InitialSelectionActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                return result;
            }
            // The account name, type and token are the keys the account manager expects in a
            // successful result.
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                                 String authTokenType, String[] requiredFeatures, Bundle options) {
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                                         Bundle options) {
            return null;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            // The token type doubles as its own display label.
            return authTokenType;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                        String authTokenType, Bundle options) {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                                  String[] features) {
            Bundle result = new Bundle();
            // Every requested feature is reported as absent, whatever the features array holds.
            result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
            return result;
        }
    }
}
