/*
 * Looks up the app's single AccountManager account and manages its OAuth2 token: it builds the
 * Authorization header value, drops the cached token, requests a fresh one and logs out. Every
 * other method starts from getAccount and does nothing when it returns null. A refresh invalidates
 * the cached token first, so the following getAuthToken cannot hand the stale one back and must
 * ask the authenticator, which reports to the caller's callback.
 */
package com.dradalor.vive.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.content.Context;
import android.os.Bundle;

import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.events.SyncAndUploadScheduleCancelEvent;
import com.dradalor.vive.data.prefs.AuthPreferences;

import org.greenrobot.eventbus.EventBus;

public class AuthUtils {

    private AuthUtils() {}

    public static String createBearerToken(String token) {
        // For a token "abc" this returns "Bearer abc"; a null token yields "Bearer null".
        return "Bearer " + token;
    }

    public static Account getAccount(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null!");
        }

        String accountType = "com.dradalor.mylutron";
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        // getAccountsByType will return account info only if there are any {@link com.dradalor.mylutron}
        // accounts available.
        Account[] accounts;
        accounts = accountManager.getAccountsByType(accountType);
        // With several accounts of this type the first in the returned array wins; an empty array
        // gives null.
        if (accounts.length != 0) {
            return accounts[0];
        } else {
            return null;
        }
    }

    public static void performLogout(Context context) {
        Account appAccount = getAccount(context);
        if (appAccount != null) {
            AccountManager am = AccountManager.get(context);
            // Logout runs in order: remove the account, clear the stored token, clear the
            // database, then post the cancel event last. The database step goes through the
            // application object, so context must be that object itself or the cast throws
            // ClassCastException.
            am.removeAccountExplicitly(appAccount);
            new AuthPreferences(context).setUserToken(null);
            ((ViveApp) context).clearDataBase();
            EventBus.getDefault().post(new SyncAndUploadScheduleCancelEvent());
        }
    }

    public static void invalidateCurrAccAndGetNewToken(Context context,
                                                      AccountManagerCallback<Bundle> callback) {
        Account account = getAccount(context);
        if (account != null) {
            invalidateAccAndGetNewToken(context, account, callback);
        }
    }

    public static void invalidateAccAndGetNewToken(Context context, Account account,
                                                AccountManagerCallback<Bundle> callback) {
        String authTokenType = "oauth2";
        AccountManager am = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        // peekAuthToken reads only the cached token without calling the authenticator, so null
        // just means nothing is cached.
        String currAuthToken = am.peekAuthToken(account, authTokenType);
        if (currAuthToken != null) {
            am.invalidateAuthToken("com.dradalor.mylutron", currAuthToken);
        }
        // With notifyAuthFailure false and a null handler, the result reaches the callback on the
        // main thread.
        am.getAuthToken(account, authTokenType, null, false, callback, null);
    }

    public static void invalidateCurrentAuthToken(Context context) {
        String authTokenType = "oauth2";
        AccountManager am = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        Account account = getAccount(context);
        if (account != null) {
            String currAuthToken = am.peekAuthToken(account, authTokenType);
            if (currAuthToken != null) {
                am.invalidateAuthToken("com.dradalor.mylutron", currAuthToken);
            }
        }
    }
}
