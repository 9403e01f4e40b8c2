/*
 * Shared helpers for the account tests, which run the interactors as the screens do. startApp
 * brings up CloudStandIn and a fresh app that already holds an app token, and signIn stores tokens
 * where the sign-in screen puts them. The call helpers wrap a request in a callback that fills an
 * Outcome, then spin the main looper through waitFor until it is done. Asynchronous interactor
 * results are therefore in place before the test goes on.
 */
package com.dradalor.vive.core.interactor;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;

import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.LoginRequestModel;
import com.dradalor.vive.core.models.myDradalor.LoginResponseModel;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.ui.UiFlow;


import java.util.UUID;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Runs the account and user info calls as the screens do, against the identity stand-ins, and
 * waits on the main looper for their callbacks.
 */
final class AccountCalls {

    static final String PASSWORD = "Lumen-Drift-4821";

    /**
     * Filled by exactly one of the two callbacks; mDone is volatile and written after the value or
     * error, so a thread that sees it true also sees that field.
     */
    static final class Outcome<T> {
        volatile boolean mDone;
        /**
         * Stays null when the call failed; mError stays null when it succeeded.
         */
        T mValue;
        ErrorModel mError;
    }

    private AccountCalls() {
    }

    /** The app as its start leaves it: the stand-ins run and it holds an app token. */
    static ViveApp startApp() {
        CloudStandIn.start();
        UiFlow.forgetEarlierApps();
        ViveApp app = UiFlow.app();
        // The app token is stored with a "Bearer " prefix, the form the tests strip off again
        // before looking it up in IdentityStore.
        new AuthPreferences(app).setAppToken("Bearer "
                + IdentityStore.issue(IdentityStore.APP, null, "YOUR_CLIENT_ID", "all_um_claims", 3600).mValue);
        return app;
    }

    static String newEmail() {
        // A random UUID gives each call a different address, so a sign-up never meets an account
        // made earlier.
        return "user-" + UUID.randomUUID() + "@example.com";
    }

    static LoginRequestModel login(String email, String password) {
        LoginRequestModel request = new LoginRequestModel();
        request.setEmail(email);
        request.setPassword(password);
        return request;
    }

    /** Signs in as the sign-in screen does: the refresh token goes to the account, the access token to the preferences. */
    static LoginResponseModel signIn(ViveApp app, String email, String password) {
        // Runs the login through the same account interactor the screens use, and fails the test
        // if it reports an error.
        LoginResponseModel tokens = value(cb -> app.getComponent().accountInteractor().doLoginRequest(login(email, password), cb));
        // The refresh token is stored as the account's password in AccountManager, while the
        // access token goes into AuthPreferences with a "Bearer " prefix.
        AccountManager.get(app).addAccountExplicitly(new Account(email, "com.dradalor.mylutron"), tokens.getRefreshToken(), null);
        new AuthPreferences(app).setUserToken("Bearer " + tokens.getAccessToken());
        new AuthPreferences(app).setUserEmail(email);
        return tokens;
    }

    /** Starts a call without waiting for it. */
    static <T> Outcome<T> start(Consumer<InteractorCallback<T>> request) {
        // The Outcome is returned at once; it is only filled when the interactor calls back, which
        // may need the main looper to run.
        Outcome<T> outcome = new Outcome<>();
        request.accept(new InteractorCallback<T>() {
            @Override
            public void onSuccess(T value) {
                outcome.mValue = value;
                outcome.mDone = true;
            }

            @Override
            public void onError(ErrorModel error) {
                outcome.mError = error;
                outcome.mDone = true;
            }
        });
        return outcome;
    }

    static <T> Outcome<T> call(Consumer<InteractorCallback<T>> request) {
        Outcome<T> outcome = start(request);
        waitFor(() -> outcome.mDone);
        return outcome;
    }

    /** The type names the answer, where the call's result is used at once. */
    static <T> Outcome<T> call(Class<T> type, Consumer<InteractorCallback<T>> request) {
        // The type argument only pins T for the lambda and is never read.
        return call(request);
    }

    static <T> T value(Class<T> type, Consumer<InteractorCallback<T>> request) {
        return value(request);
    }

    static <T> T value(Consumer<InteractorCallback<T>> request) {
        Outcome<T> outcome = call(request);
        // The assertion message is the error's text, so a failed call shows its ErrorModel instead
        // of a bare null check.
        assertNull(String.valueOf(outcome.mError), outcome.mError);
        return outcome.mValue;
    }

    /** A provider's callback that hands on to an interactor's, for provider calls no interactor wraps. */
    static <T> INetworkProviderCallback<T, ErrorModel> provider(InteractorCallback<T> callback) {
        return new INetworkProviderCallback<T, ErrorModel>() {
            @Override
            public void onSuccess(T value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(ErrorModel error) {
                callback.onError(error);
            }
        };
    }

    /**
     * Polls until done is true, failing with "timed out" after 20,000 ms. Each round idles the
     * main looper so callbacks queued there run, then parks for 1 ms so background threads can
     * progress. A condition that is already true returns at once without idling.
     */
    static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(1_000_000);
        }
    }
}
