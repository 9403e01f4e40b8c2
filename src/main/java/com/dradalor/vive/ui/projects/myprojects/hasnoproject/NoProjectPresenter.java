/*
 * Decides whether to show the coach overlay, using a flag in the app's default shared preferences.
 * The first call shows the overlay and stores false, so later calls skip it, even after the app
 * restarts.
 */
package com.dradalor.vive.ui.projects.myprojects.hasnoproject;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;

import javax.inject.Inject;

public class NoProjectPresenter<V extends NoProjectContract.View> extends BasePresenter<V> implements NoProjectContract.Presenter<V> {

    public static final String KEY_OVERLAY_FLAG = "key_overlay_flag";
    private Context mContext;

    @Inject
    public NoProjectPresenter(@ApplicationContext Context context) {
        this.mContext = context;
    }

    @Override
    public void handleOverlay() {
        //show overlay
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // A missing key reads as true, so the overlay shows when the flag has never been stored.
        boolean overlayFlag = sharedPreferences.getBoolean(KEY_OVERLAY_FLAG, true);
        if (overlayFlag) {
            // mView must already be set through setView, as NoProjectFragment does before calling
            // this.
            mView.showOverlay();
            // apply writes to disk in the background but updates the in-memory value at once, so
            // an immediate second call already sees false.
            sharedPreferences.edit().putBoolean(KEY_OVERLAY_FLAG, false).apply();
        }
    }
}
