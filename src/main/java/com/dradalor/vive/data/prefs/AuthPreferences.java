/*
 * Stores the user token, app token and user email as strings in a private SharedPreferences file
 * named "auth", separate from the "app" file. Each getter returns null when nothing is stored.
 * Each setter writes through apply, so passing null removes that entry.
 */
package com.dradalor.vive.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradalor.vive.di.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class AuthPreferences {

    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_APP_TOKEN = "app_token";
    private static final String KEY_USER_EMAIL = "user_email";

    /**
     * Opened once in the constructor and shared by all six accessors.
     */
    private SharedPreferences mPreferences;


    @Inject
    public AuthPreferences(@ApplicationContext Context context) {
        mPreferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE);
    }

    public String getUserToken() {
        return mPreferences.getString(KEY_USER_TOKEN, null);
    }

    public void setUserToken(String userToken) {
        mPreferences.edit().putString(KEY_USER_TOKEN, userToken).apply();
    }

    public String getAppToken() {
        return mPreferences.getString(KEY_APP_TOKEN, null);
    }

    public void setAppToken(String appToken) {
        mPreferences.edit().putString(KEY_APP_TOKEN, appToken).apply();
    }

    public String getUserEmail() {
        return mPreferences.getString(KEY_USER_EMAIL, null);
    }

    public void setUserEmail(String userEmail) {
        mPreferences.edit().putString(KEY_USER_EMAIL, userEmail).apply();
    }
}
