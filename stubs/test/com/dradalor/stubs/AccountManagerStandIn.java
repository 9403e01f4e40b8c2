package com.dradalor.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for Android's account manager service, the system side of AccountManager: a token
 * request for an account without a cached token goes to the authenticator service that the app's
 * manifest declares for the account type, off the main thread, and a token it hands out is cached,
 * as on a device. (Robolectric's ShadowAccountManager answers only from its own token table.)
 * Named for every run in src/test/resources/robolectric.properties.
 */
@Implements(AccountManager.class)
public class AccountManagerStandIn extends ShadowAccountManager {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
            boolean notifyAuthFailure, AccountManagerCallback<Bundle> callback, Handler handler) {
        String cached = peekAuthToken(account, authTokenType);
        IAccountAuthenticator authenticator = cached == null ? bindAuthenticator(account.type) : null;
        Result result = new Result(() -> {
            Bundle answer;
            if (cached != null) {
                answer = new Bundle();
                answer.putString(AccountManager.KEY_AUTHTOKEN, cached);
            } else {
                answer = ask(authenticator, account, authTokenType, options);
            }
            // Android maps some other error codes to other exceptions, such as
            // IllegalArgumentException for bad arguments and UnsupportedOperationException for an
            // unsupported operation; here every code but the network error becomes
            // AuthenticatorException.
            if (answer.getInt(AccountManager.KEY_ERROR_CODE) == AccountManager.ERROR_CODE_NETWORK_ERROR) {
                throw new IOException(answer.getString(AccountManager.KEY_ERROR_MESSAGE));
            } else if (answer.containsKey(AccountManager.KEY_ERROR_CODE)) {
                throw new AuthenticatorException(answer.getString(AccountManager.KEY_ERROR_MESSAGE));
            }
            answer.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            answer.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            if (answer.getString(AccountManager.KEY_AUTHTOKEN) != null) {
                setAuthToken(account, authTokenType, answer.getString(AccountManager.KEY_AUTHTOKEN));
            }
            return answer;
        });
        Handler replies = new Handler(handler == null ? Looper.getMainLooper() : handler.getLooper());
        new Thread(() -> {
            result.mTask.run();
            if (callback != null) {
                replies.post(() -> callback.run(result));
            }
        }, "account-manager").start();
        return result;
    }

    /** Starts the app's authenticator service for the account type and binds it, as the system does. */
    private static IAccountAuthenticator bindAuthenticator(String accountType) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA)) {
            int descriptor = info.serviceInfo.metaData.getInt(AccountManager.AUTHENTICATOR_META_DATA_NAME);
            if (accountType.equals(attribute(app, descriptor, "accountType"))) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
                    return IAccountAuthenticator.Stub.asInterface(Robolectric.setupService(type).onBind(bind));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    private static String attribute(Application app, int xml, String name) {
        try (XmlResourceParser parser = app.getResources().getXml(xml)) {
            while (parser.next() != XmlResourceParser.START_TAG) {
                // The descriptor's attributes are on its first element.
            }
            return parser.getAttributeValue(ANDROID, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Bundle ask(IAccountAuthenticator authenticator, Account account, String authTokenType, Bundle options)
            throws Exception {
        if (authenticator == null) {
            throw new AuthenticatorException("No authenticator for " + account.type);
        }
        Bundle[] answer = new Bundle[1];
        authenticator.getAuthToken(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle value) {
                answer[0] = value;
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                answer[0] = new Bundle();
                answer[0].putInt(AccountManager.KEY_ERROR_CODE, errorCode);
                answer[0].putString(AccountManager.KEY_ERROR_MESSAGE, errorMessage);
            }
        }, account, authTokenType, options == null ? new Bundle() : options);
        if (answer[0] == null) {
            throw new AuthenticatorException("The authenticator gave no answer");
        }
        return answer[0];
    }

    /** The pending answer, as AccountManager's own future gives it. */
    private static final class Result implements AccountManagerFuture<Bundle> {
        final FutureTask<Bundle> mTask;

        Result(Callable<Bundle> work) {
            mTask = new FutureTask<>(work);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return mTask.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return mTask.isCancelled();
        }

        @Override
        public boolean isDone() {
            return mTask.isDone();
        }

        /**
         * Android's getResult() waits without limit and throws IllegalStateException on the main
         * thread; this one waits 60 seconds, makes no thread check, and a timeout or cancel comes
         * as AuthenticatorException instead of OperationCanceledException.
         */
        @Override
        public Bundle getResult() throws AuthenticatorException, IOException {
            return getResult(60, TimeUnit.SECONDS);
        }

        /** A network error of the authenticator comes as IOException, as AccountManager gives it. */
        @Override
        public Bundle getResult(long timeout, TimeUnit unit) throws AuthenticatorException, IOException {
            try {
                return mTask.get(timeout, unit);
            } catch (ExecutionException e) {
                if (e.getCause() instanceof IOException) {
                    throw (IOException) e.getCause();
                }
                throw e.getCause() instanceof AuthenticatorException ? (AuthenticatorException) e.getCause()
                        : new AuthenticatorException(e.getCause());
            } catch (Exception e) {
                throw new AuthenticatorException(e);
            }
        }
    }
}
