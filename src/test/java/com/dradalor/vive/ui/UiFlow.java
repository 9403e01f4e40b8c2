package com.dradalor.vive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.vive.BuildConfig;
import com.dradalor.vive.R;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.events.SyncAndUploadErrorEvent;
import com.dradalor.vive.core.events.SyncAndUploadSuccessEvent;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.sync.SyncAdapter;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.utils.AuthUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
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

    /** The activities started through start(), oldest first, of the current test's app. */
    private static final List<ActivityController<? extends Activity>> sStarted = new ArrayList<>();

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
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // An earlier test's activities end with its process, leaving the JVM-wide EventBus.
            for (ActivityController<? extends Activity> earlier : new ArrayList<>(sStarted)) {
                if (earlier.get().getApplication() != app()) {
                    if (!earlier.get().isDestroyed()) {
                        earlier.pause().stop().destroy();
                    }
                    sStarted.remove(earlier);
                }
            }
            sStarted.add(controller);
            idle();
            return (A) controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Presses Back on the shown activity; when that closes it, the host destroys it and the open
     * activity started before it comes back to the front, paused and stopped meanwhile.
     */
    public static void back(Activity shown) {
        shown.onBackPressed();
        idle();
        if (!shown.isFinishing()) {
            return;
        }
        ActivityController<? extends Activity> below = null;
        for (ActivityController<? extends Activity> started : new ArrayList<>(sStarted)) {
            if (started.get() == shown) {
                started.pause().stop().destroy();
                sStarted.remove(started);
            } else if (!started.get().isFinishing()) {
                below = started;
            }
        }
        if (below != null) {
            below.pause().stop().restart().start().resume();
        }
        idle();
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

    /** Waits until the app has started another activity and opens it. */
    public static <A extends Activity> A awaitNext(Class<A> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return start(started[0]);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        assertTrue("disabled: " + activity.getResources().getResourceEntryName(id), view.isEnabled());
        assertTrue(view.performClick());
        idle();
    }

    /** Taps the first link (ClickableSpan) in the text of the TextView with this id. */
    public static void clickLink(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        ClickableSpan[] links = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        assertTrue("no link in " + activity.getResources().getResourceEntryName(id), links.length > 0);
        links[0].onClick(view);
        idle();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the newest alert dialog showing. */
    public static void answer(int which) {
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Button button = !dialog.isShowing() || dialog instanceof ProgressDialog ? null
                    : dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                    : dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(which) : null;
            if (button != null) {
                assertTrue(button.performClick());
                idle();
                return;
            }
        }
        throw new AssertionError("no alert dialog shows");
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        idle();
    }

    /** The signed-in user's projects screen on Wi-Fi, reached from the launcher, once its list shows. */
    public static MyProjectsActivity projects() {
        online(true);
        launch();
        MyProjectsActivity projects = awaitNext(MyProjectsActivity.class);
        waitFor(() -> projects.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return projects;
    }

    /** The fragment an activity shows in its R.id.container. */
    public static Fragment shown(FragmentActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Connects the device to Wi-Fi, or takes it off every network (false), as the host would. */
    public static void online(boolean connected) {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    /** Starts each of its own services the app asked the system to start, as the system does. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        for (Intent started; (started = shadowOf(app()).getNextStartedService()) != null; ) {
            if (started.getComponent() == null) {
                continue;
            }
            try {
                Robolectric.buildService((Class<? extends Service>) Class.forName(started.getComponent().getClassName()), started)
                        .create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the sync that the app requested, as the system's sync manager does, until its outcome;
     * then the request is done and a new one can be made. True when sync and upload succeeded.
     */
    public static boolean sync() {
        Account account = AuthUtils.getAccount(app());
        String authority = app().getString(R.string.stub_content_authority);
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, authority, true);
        assertTrue("the app requested no sync", status.syncRequests > 0);
        SyncOutcome outcome = new SyncOutcome();
        EventBus.getDefault().register(outcome);
        try {
            new SyncAdapter(app(), true).onPerformSync(account, new Bundle(), authority, null, new SyncResult());
            waitFor(() -> outcome.mEvent != null);
        } finally {
            EventBus.getDefault().unregister(outcome);
            status.syncRequests = 0;
        }
        idle();
        return outcome.mEvent instanceof SyncAndUploadSuccessEvent;
    }

    /**
     * The same user on another device: a call through the app's own providers (the user's token
     * in the preferences), its answer awaited.
     */
    public static <T> T otherDevice(Consumer<INetworkProviderCallback<T, ErrorModel>> call) {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        call.accept(new INetworkProviderCallback<T, ErrorModel>() {
            @Override
            public void onSuccess(T value) {
                answer.set(new Object[] {value});
            }

            @Override
            public void onError(ErrorModel error) {
                answer.set(new Object[] {null, error});
            }
        });
        waitFor(() -> answer.get() != null);
        assertEquals("the call failed", 1, answer.get().length);
        @SuppressWarnings("unchecked")
        T value = (T) answer.get()[0];
        return value;
    }

    /** Hears how a sync ended. */
    public static final class SyncOutcome {
        volatile Object mEvent;

        @Subscribe
        public void onEvent(SyncAndUploadSuccessEvent event) {
            mEvent = event;
        }

        @Subscribe
        public void onEvent(SyncAndUploadErrorEvent event) {
            mEvent = event;
        }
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
        user.mProfile.put("Profession", "Electrician");
        acceptedEula();
        new AppPreferences(app()).setAppDataCleared(false);
        new AppPreferences(app()).setUserRole("Electrician");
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
