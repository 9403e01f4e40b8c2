package com.dradalor.vive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.vive.BuildConfig;
import com.dradalor.vive.R;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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

    /** Waits until the app has started an activity and returns the intent. */
    public static Intent awaitIntent() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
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

    /** Waits until the app has started another activity and opens it. */
    public static <A extends Activity> A awaitNext(Class<A> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return start(started[0]);
    }

    /**
     * A signed-in user's project as the new project wizard stores it, open on the projects screen
     * as the launcher opens it for a signed-in user, with the app data the launch saved.
     */
    public static MyProjectsActivity projectOpened(String email, String name, String jobType) {
        signedIn(email);
        app().getComponent().locationInteractor().checkAndUpdateBuildingTypeData();
        ProjectModel project = new ProjectModel();
        project.setName(name);
        project.setJobType(jobType);
        app().getComponent().projectInteractor().addProjectInDB(project, answer(added -> { }));
        MyProjectsActivity projects = start(new Intent(app(), MyProjectsActivity.class));
        waitFor(() -> projects.findViewById(R.id.addHubTv) != null);
        return projects;
    }

    /**
     * The screen goes to the back as the system sends it when another covers it: paused and
     * stopped (Robolectric leaves an activity resumed when the next one starts).
     */
    public static void covered(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
        idle();
    }

    /** Waits until the screen finished itself, then destroys it as the system does. */
    public static void closed(Activity screen) {
        waitFor(screen::isFinishing);
        covered(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        idle();
    }

    /** The user comes back to a covered screen: it is restarted and resumed. */
    public static void returnedTo(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        idle();
    }

    /**
     * The device's public Downloads folder, there and inside its external storage as on a device
     * (Robolectric puts the two apart, so files there could not be shared). Each test has new
     * folders, so the roots that the FileProvider keeps for the process are dropped.
     */
    public static File downloads() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return downloads;
    }

    /** An interactor callback that hands the answer on and fails on an error. */
    public static <T> InteractorCallback<T> answer(Consumer<T> onSuccess) {
        return new InteractorCallback<T>() {
            @Override
            public void onSuccess(T value) {
                onSuccess.accept(value);
            }

            @Override
            public void onError(ErrorModel error) {
                throw new AssertionError(error.getErrorMessage());
            }
        };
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
