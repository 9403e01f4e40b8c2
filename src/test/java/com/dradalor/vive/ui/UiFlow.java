package com.dradalor.vive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.stubs.PlayServicesStandIn;
import com.dradalor.vive.BuildConfig;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does under Robolectric: from the launcher activity that the manifest
 * names, through the screens that the app itself starts, against the stand-ins.
 */
public final class UiFlow {

    public static final String PASSWORD = "Lumen-Drift-4821";
    /** The account type under which the sign-in keeps the user's refresh token. */
    public static final String ACCOUNT_TYPE = "com.dradalor.mylutron";

    private UiFlow() {
    }

    public static ViveApp app() {
        return (ViveApp) RuntimeEnvironment.getApplication();
    }

    /** Starts the stand-ins and then the activity of the manifest's MAIN/LAUNCHER entry. */
    public static Activity launch() {
        CloudStandIn.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> launchers = app().getPackageManager().queryIntentActivities(main, 0);
        assertEquals("one launcher activity", 1, launchers.size());
        return start(main.setClassName(app(), launchers.get(0).activityInfo.name));
    }

    /** Opens a link as the browser or mail app hands it over: to the activity whose filter takes it. */
    public static Activity openLink(String url) {
        CloudStandIn.start();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app().getPackageName());
        List<ResolveInfo> targets = app().getPackageManager().queryIntentActivities(view, 0);
        assertEquals("one activity takes " + url, 1, targets.size());
        return start(view.setClassName(app(), targets.get(0).activityInfo.name));
    }

    /** Builds, creates, starts and resumes the activity that the intent names, as the host does. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            A activity = (A) Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the next activity that the app started, or null. */
    public static Intent nextIntent() {
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens the next activity that the app started, checking its class. */
    public static <A extends Activity> A next(Class<A> expected) {
        Intent intent = nextIntent();
        assertNotNull("no activity was started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Waits for the app's background work (AsyncTask, RxJava, the stand-ins) until done holds. */
    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle();
            LockSupport.parkNanos(2_000_000);
        }
    }

    /** Waits until the app has started another activity and gives its intent, unopened. */
    public static Intent awaitIntent() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the app has started another activity and opens it. */
    public static <A extends Activity> A awaitNext(Class<A> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return start(started[0]);
    }

    /** Creates and starts each of its own services that the app started, as the system would. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            if (intent.getComponent() == null) {
                continue;
            }
            try {
                Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent)
                        .create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        idle();
    }

    public static String newEmail() {
        return "user-" + UUID.randomUUID() + "@example.com";
    }

    /**
     * Play services present and the location permission given earlier, as on most devices; the
     * test class names PlayServicesStandIn's shadows in its @Config.
     */
    public static void locationAllowed() {
        PlayServicesStandIn.install(app());
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The EULA as accepted on an earlier start. */
    public static void acceptedEula() {
        AppPreferences preferences = new AppPreferences(app());
        preferences.setEulaPopUpAlreadyShown(true);
        preferences.setAcceptedEulaVersion(BuildConfig.EULA_VERSION);
    }

    /**
     * A verified user at the identity stand-in, signed in on this device as the sign-in screen
     * leaves it (EULA accepted, the system account with the refresh token, the tokens and the
     * e-mail in the preferences), so that the launcher goes on to the user's projects.
     */
    public static IdentityStore.User signedIn(String email) {
        CloudStandIn.start();
        IdentityStore.User user = IdentityStore.addUser(email, PASSWORD);
        user.mVerified = true;
        user.mProfile.put("WorkEmail", email);
        user.mProfile.put("FirstName", "Ada");
        user.mProfile.put("LastName", "Installer");
        acceptedEula();
        new AppPreferences(app()).setAppDataCleared(false);
        String access = IdentityStore.issue(IdentityStore.ACCESS, email, "YOUR_CLIENT_ID", "all_um_claims offline_access", 3600).mValue;
        String refresh = IdentityStore.issue(IdentityStore.REFRESH, email, "YOUR_CLIENT_ID", "all_um_claims offline_access", 86400).mValue;
        Account account = new Account(email, ACCOUNT_TYPE);
        AccountManager.get(app()).addAccountExplicitly(account, refresh, null);
        AccountManager.get(app()).setAuthToken(account, "oauth2", access);
        AuthPreferences auth = new AuthPreferences(app());
        auth.setUserToken("Bearer " + access);
        auth.setUserEmail(email);
        auth.setAppToken("Bearer " + IdentityStore.issue(IdentityStore.APP, null, "YOUR_CLIENT_ID", "all_um_claims", 3600).mValue);
        return user;
    }
}
