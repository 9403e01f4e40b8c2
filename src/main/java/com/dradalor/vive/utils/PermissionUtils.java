/*
 * Thin static wrappers around the AndroidX permission calls that fit the usual sequence. Check
 * with hasPermission, ask with one of the requestPermissions overloads, and after a refusal use
 * shouldShowRational to choose between explaining and sending the user to goToAppSettings.
 */
package com.dradalor.vive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permission helpers for activities and fragments.
 */
public final class PermissionUtils {

    /**
     * No instances; every member is static.
     */
    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // Only PERMISSION_GRANTED counts, so any other result gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer comes to the activity's onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Asynchronous: this returns at once, before the user has answered.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * The answer comes to the fragment's own onRequestPermissionsResult.
     */
    @SuppressWarnings("deprecation")
    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        // Calls the fragment's own method so the result reaches that fragment; the AndroidX method
        // is deprecated, hence the suppression.
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * False after a denial with "don't ask again", when only the app settings can grant it.
     */
    public static boolean shouldShowRational(Activity activity, String permission) {
        // Also false when the permission has never been requested yet.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * Opens this app's page of the system settings, where the user can grant permissions.
     */
    public static void goToAppSettings(Activity activity) {
        // The package URI addresses this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
