/*
 * Test helper that drives the app under Robolectric as a user and the system would: it launches
 * screens, taps views, answers dialogs, moves activities through their lifecycle and seeds
 * sign-in, preferences and database state. The shared state is STARTED, the controllers that
 * start() built, and sApp, the application last cleaned for. Every helper reaches the application
 * through app(), so the first call in a new test takes stale subscribers off the JVM-wide EventBus
 * before anything runs. Most actions end with idle(), which runs the main looper's pending work,
 * and waitFor() polls that looper until background results arrive. Seeding helpers such as
 * signedIn() and storedProject() are meant to run before launch() or start().
 */
package com.dradalor.vive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.stubs.PlayServicesStandIn;
import com.dradalor.vive.BuildConfig;
import com.dradalor.vive.R;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.interactor.AccountInteractor;
import com.dradalor.vive.core.interactor.AppInteractor;
import com.dradalor.vive.core.events.SyncAndUploadErrorEvent;
import com.dradalor.vive.core.events.SyncAndUploadSuccessEvent;
import com.dradalor.vive.core.interfaces.INetworkProviderCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.network.AuthTokenRefreshHandler;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.sync.SyncAdapter;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.utils.AuthUtils;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.spongycastle.jce.provider.BouncyCastleProvider;

import java.util.ArrayList;
import java.io.File;
import java.security.Security;
import java.util.List;
import java.util.Map;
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

    /** The app of the running test, once its earlier tests' subscribers are off the EventBus. */
    private static ViveApp sApp;

    /** The activities that start() brought up, until closeAll() ends them. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /**
     * Never instantiated; every member is static.
     */
    private UiFlow() {
    }

    /**
     * Ends the activities the test started, newest first, as the host does when the app's process
     * goes: the EventBus is JVM-wide, and screens left subscribed would hear the next test's events.
     */
    public static void closeAll() {
        // Runs first so that controllers of an earlier test's app leave STARTED and are not
        // closed, since that app's process runs no more lifecycle.
        forgetEarlierApps();
        // Goes from the end of the list, so a screen closes before the screen that started it, as
        // a back stack unwinds.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).close();
        }
        // Emptied so the next test starts with no recorded activities.
        STARTED.clear();
    }

    /**
     * An earlier test's activities went with its process, which runs no more of their lifecycle:
     * they and their fragments only leave the JVM-wide EventBus.
     */
    public static void forgetEarlierApps() {
        // Iterates a copy, because removing from STARTED while iterating it would throw
        // ConcurrentModificationException.
        for (ActivityController<? extends Activity> earlier : new ArrayList<>(STARTED)) {
            Activity activity = earlier.get();
            // app() may itself clean the bus for a new application first; the comparison is
            // against the current test's application.
            if (activity.getApplication() != app()) {
                STARTED.remove(earlier);
                // Only the activity and the fragments its support FragmentManager lists now; child
                // fragments nested inside them are not collected.
                List<Object> subscribers = new ArrayList<>(List.of(activity));
                if (activity instanceof FragmentActivity) {
                    subscribers.addAll(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
                }
                for (Object subscriber : subscribers) {
                    // Only objects that actually subscribed are unregistered, since many screens
                    // and fragments never register.
                    if (EventBus.getDefault().isRegistered(subscriber)) {
                        EventBus.getDefault().unregister(subscriber);
                    }
                }
            }
        }
    }

    /**
     * Answers Robolectric's current application; when it differs from sApp, the earlier tests'
     * subscribers are cleared once before it is returned.
     */
    public static ViveApp app() {
        ViveApp app = (ViveApp) RuntimeEnvironment.getApplication();
        if (sApp != app) {
            forgetEarlierTests(app);
        }
        return app;
    }

    /**
     * The EventBus outlives a test's app (and Robolectric reuses a sandbox for test classes of one
     * configuration): screens, fragments, the app, its interactors and its token refresh handler
     * left subscribed by earlier tests would hear this test's events, so they are taken off before
     * the new app is used. The host's platform serves BKS, the hub trust stores' type, as a
     * device's does.
     */
    private static synchronized void forgetEarlierTests(ViveApp app) {
        // Checked again under the lock, so when two threads see a new app only the first does the
        // cleanup.
        if (sApp == app) {
            return;
        }
        sApp = app;
        // Security.addProvider returns -1 and adds nothing when a provider of that name is already
        // installed, so calling this once per test adds it only once.
        Security.addProvider(new BouncyCastleProvider());
        // The current app's live subscribers of these types are kept; other instances of the same
        // types are stale.
        Object accounts = app.getComponent().accountInteractor();
        Object appState = app.getComponent().appInteractor();
        Object refreshes = refreshHandler(app);
        EventBus bus = EventBus.getDefault();
        // EventBus's private map, read by reflection, whose keys are every registered subscriber.
        Map<Object, ?> subscribers = ReflectionHelpers.getField(bus, "typesBySubscriber");
        List<Object> earlier = new ArrayList<>();
        // EventBus guards registration by locking on itself, so the keys are read under the same
        // lock to avoid racing a register from a background thread.
        synchronized (bus) {
            for (Object subscriber : subscribers.keySet()) {
                // A fragment's host is its activity, null once it has been detached; an activity
                // is its own host.
                Activity host = subscriber instanceof Fragment ? ((Fragment) subscriber).getActivity()
                        : subscriber instanceof Activity ? (Activity) subscriber : null;
                boolean screen = subscriber instanceof Fragment || subscriber instanceof Activity;
                // Stale means: a screen that is detached or belongs to another app, or a ViveApp,
                // AccountInteractor, AppInteractor or AuthTokenRefreshHandler that is not the
                // current one. Anything else, such as a SyncOutcome, stays. Example: a fragment
                // from the previous test with getActivity() null is removed.
                if (screen ? host == null || host.getApplication() != app
                        : subscriber instanceof ViveApp ? subscriber != app
                        : subscriber instanceof AccountInteractor ? subscriber != accounts
                        : subscriber instanceof AppInteractor ? subscriber != appState
                        : subscriber instanceof AuthTokenRefreshHandler && subscriber != refreshes) {
                    earlier.add(subscriber);
                }
            }
        }
        // Unregistered after the loop and outside the lock, because unregister changes the map
        // being iterated.
        earlier.forEach(bus::unregister);
        // Robolectric drops the main looper's messages at a test's end: a main-thread delivery that the
        // EventBus asked for then never comes, and its poster would wait for it and ask for no other.
        ReflectionHelpers.setField(ReflectionHelpers.getField(bus, "mainThreadPoster"), "handlerActive", false);
    }

    /** The app's one token refresh handler, as its network providers hold it. */
    private static AuthTokenRefreshHandler refreshHandler(ViveApp app) {
        // Read by reflection from the account network provider's field; the other providers are
        // taken to hold the same instance.
        return ReflectionHelpers.getField(app.getComponent().accountNetworkProvider(), "mAuthTokenRefreshHandler");
    }

    /** Starts the stand-ins and then the activity of the manifest's MAIN/LAUNCHER entry. */
    public static Activity launch() {
        CloudStandIn.start();
        // setPackage keeps the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> launchers = app().getPackageManager().queryIntentActivities(main, 0);
        // Zero or several launcher entries fail the test, since the launched screen would be
        // ambiguous.
        assertEquals("one launcher activity", 1, launchers.size());
        // An explicit component lets start() load the activity class by name.
        return start(main.setClassName(app(), launchers.get(0).activityInfo.name));
    }

    /** The user goes to another app or screen and comes back: the activity stops and resumes. */
    public static void leaveAndReturn(Activity activity) {
        // Only activities that start() recorded can be driven; any other makes orElseThrow throw
        // NoSuchElementException.
        STARTED.stream().filter(controller -> controller.get() == activity).findFirst().orElseThrow()
                .pause().stop().restart().resume();
        idle();
    }

    /**
     * Builds, creates, starts and resumes the activity that the intent names, as the host does; a
     * running single-task or single-top activity gets the intent through onNewIntent instead,
     * unless the intent clears the task.
     */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A start(Intent intent) {
        try {
            // The intent must name a component; the class is loaded from its name.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            forgetEarlierApps();
            int launchMode = app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            // Reuse only for non-standard launch modes without FLAG_ACTIVITY_CLEAR_TASK. Example:
            // a singleTop activity started with CLEAR_TASK gets a new instance; without the flag
            // it gets onNewIntent.
            boolean reuse = launchMode != ActivityInfo.LAUNCH_MULTIPLE && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0;
            // Only resumed activities are candidates; a covered, stopped instance of the same
            // class gets a new instance instead.
            for (Activity running : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                // Instances of an earlier test's app or ones already finishing are passed over.
                if (reuse && running.getClass() == type && !running.isFinishing() && running.getApplication() == app()) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, intent);
                    idle();
                    return (A) running;
                }
            }
            // setup() runs create, start, postCreate, resume and visible in order.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Recorded so back(), leaveAndReturn() and closeAll() can drive this activity later.
            STARTED.add(controller);
            idle();
            return (A) controller.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Presses Back on the shown activity; when that closes it, the host destroys it and the open
     * activity started before it comes back to the front, paused and stopped meanwhile.
     */
    public static void back(Activity shown) {
        // idle() lets a finish() that the back handling posted run before finishing is checked.
        shown.onBackPressed();
        idle();
        // If Back only popped a fragment or closed something inside the screen, the activity stack
        // is unchanged.
        if (!shown.isFinishing()) {
            return;
        }
        ActivityController<? extends Activity> below = null;
        // A copy, because the shown activity's controller is removed during the loop.
        for (ActivityController<? extends Activity> started : new ArrayList<>(STARTED)) {
            if (started.get() == shown) {
                started.pause().stop().destroy();
                STARTED.remove(started);
            } else if (!started.get().isFinishing()) {
                // The last open controller in start order wins, so it is the newest screen still
                // open. Example: STARTED holds A, B, C; Back on C destroys C and brings B back.
                below = started;
            }
        }
        if (below != null) {
            // Paused and stopped first, because Robolectric left it resumed when the next screen
            // started; then it returns as the host brings it back.
            below.pause().stop().restart().start().resume();
        }
        idle();
    }

    /** The intent of the next activity that the app started, or null. */
    public static Intent nextIntent() {
        idle();
        // Each call takes the next recorded intent off the queue, so a second call answers the one
        // after it, or null when none is left.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Starts the stand-ins and opens a link as another app (mail, browser) does: a VIEW intent
     * resolved through the manifest's filters.
     */
    public static <A extends Activity> A openLink(String link) {
        CloudStandIn.start();
        // BROWSABLE limits the match to filters that accept links from other apps.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY keeps only filters that also declare CATEGORY_DEFAULT, as an implicit
        // start requires.
        ResolveInfo target = app().getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity handles " + link, target);
        return start(view.setClassName(target.activityInfo.packageName, target.activityInfo.name));
    }

    /** Waits until the app has started an activity and returns the intent. */
    public static Intent awaitIntent() {
        Intent[] started = new Intent[1];
        // The lambda stores into an array because captured locals must be effectively final; each
        // poll takes an intent off the queue.
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Hands the result that the finished activity set back to the activity that started it for one. */
    public static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        // Takes the caller's recorded startActivityForResult request off its queue; none fails the
        // test.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("no activity started for a result", request);
        // Delivers the code and data that the finished activity passed to setResult, through the
        // caller's onActivityResult.
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** The device's network as the host reports it: Wi-Fi or none. */
    public static void network(boolean connected) {
        // -1 is network(int)'s value for no connection.
        network(connected ? ConnectivityManager.TYPE_WIFI : -1);
    }

    /** Another app (the browser of a Custom Tab) covers the activity, and the user comes back from it. */
    public static void returnFromBrowser(Activity activity) {
        // Driven through Instrumentation rather than a controller, so this works for activities
        // that start() did not record.
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(activity);
        host.callActivityOnStop(activity);
        host.callActivityOnRestart(activity);
        host.callActivityOnStart(activity);
        host.callActivityOnResume(activity);
        idle();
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
        // About 20 seconds from now; reaching it fails the test with "timed out".
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs the main-thread work that background threads posted, such as RxJava results
            // observed on the main thread.
            idle();
            // Sleeps about 2 ms between polls so background threads can progress.
            LockSupport.parkNanos(2_000_000);
        }
    }

    /** Waits until the app has started another activity and opens it. */
    public static <A extends Activity> A awaitNext(Class<A> expected) {
        return start(awaitIntent(expected));
    }

    /** Creates and starts each of its own services that the app started, as the system would. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        // Takes each started-service intent off the queue until none is left.
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            // An intent without a component names no class to build, so it is skipped.
            if (intent.getComponent() == null) {
                continue;
            }
            try {
                // Every service gets start flags 0 and startId 1.
                Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent)
                        .create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Waits until the app has started another activity, of this class, and answers its intent. */
    public static Intent awaitIntent(Class<? extends Activity> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    public static void idle() {
        // Runs every task now due on the main looper, including ones they post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The message names the view by its resource entry name.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        // performClick answers true only when a click listener ran, so a view without one fails
        // the test.
        assertTrue(view.performClick());
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Only sets the text; focus and keyboard are not involved, but text watchers hear the
        // change.
        field.setText(text);
        idle();
    }

    /** Taps the first link (clickable span) in the text view, as a user's tap on it does. */
    public static void clickLink(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // The text must be a Spanned; a plain String fails the cast.
        ClickableSpan[] links = ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class);
        assertTrue("no link in " + view.getText(), links.length > 0);
        // Calls the span's onClick directly, without a touch event.
        links[0].onClick(view);
        idle();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the newest alert dialog showing. */
    public static void answer(int which) {
        // Runs pending work first so a dialog that was posted is showing.
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // From the end of the list, so the most recently shown dialog is tried first.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            // Dismissed dialogs and progress dialogs are skipped; both the AndroidX and the
            // framework AlertDialog are handled, and getButton answers null for a button the
            // dialog has not set.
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

    /** The signed-in user's projects screen on Wi-Fi, reached from the launcher, once its list shows. */
    public static MyProjectsActivity projects() {
        // Wi-Fi is on before the launch, so the start runs online.
        network(true);
        launch();
        MyProjectsActivity projects = awaitNext(MyProjectsActivity.class);
        // The list fragment is added after the background load, so its presence in R.id.container
        // marks the screen as ready.
        waitFor(() -> projects.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return projects;
    }

    /** The fragment an activity shows in its R.id.container. */
    public static Fragment shown(FragmentActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The same user on another device: a call through the app's own providers (the user's token
     * in the preferences), its answer awaited.
     */
    public static <T> T otherDevice(Consumer<INetworkProviderCallback<T, ErrorModel>> call) {
        // One element means success and two mean error, so a success whose value is null is still
        // told apart from a failure.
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
        // An error answer has two elements and fails here.
        assertEquals("the call failed", 1, answer.get().length);
        @SuppressWarnings("unchecked")
        T value = (T) answer.get()[0];
        return value;
    }

    public static String newEmail() {
        return "user-" + UUID.randomUUID() + "@example.com";
    }

    /**
     * Play services present and the location permission given earlier, as on most devices (the
     * stand-in's shadows are named in robolectric.properties).
     */
    public static void locationAllowed() {
        PlayServicesStandIn.install(app());
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The EULA as accepted on an earlier start. */
    public static void acceptedEula() {
        AppPreferences preferences = new AppPreferences(app());
        // Both the shown flag and the accepted version are set, so the launcher does not bring up
        // the EULA.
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
        // Earlier apps' screens are cleared before this test's state is written.
        forgetEarlierApps();
        IdentityStore.User user = IdentityStore.addUser(email, PASSWORD);
        user.mVerified = true;
        user.mProfile.put("WorkEmail", email);
        user.mProfile.put("FirstName", "Ada");
        user.mProfile.put("LastName", "Installer");
        acceptedEula();
        new AppPreferences(app()).setAppDataCleared(false);
        // Access and refresh tokens are issued for the same user, client and scope, differing only
        // in kind and lifetime argument.
        String access = IdentityStore.issue(IdentityStore.ACCESS, email, "YOUR_CLIENT_ID", "all_um_claims offline_access", 3600).mValue;
        String refresh = IdentityStore.issue(IdentityStore.REFRESH, email, "YOUR_CLIENT_ID", "all_um_claims offline_access", 86400).mValue;
        Account account = new Account(email, ACCOUNT_TYPE);
        // The system account keeps the refresh token as its password, and the access token is
        // stored under the "oauth2" token type.
        AccountManager.get(app()).addAccountExplicitly(account, refresh, null);
        AccountManager.get(app()).setAuthToken(account, "oauth2", access);
        AuthPreferences auth = new AuthPreferences(app());
        // The preferences keep the token with its "Bearer " prefix.
        auth.setUserToken("Bearer " + access);
        auth.setUserEmail(email);
        // The app token is issued with no user.
        auth.setAppToken("Bearer " + IdentityStore.issue(IdentityStore.APP, null, "YOUR_CLIENT_ID", "all_um_claims", 3600).mValue);
        // The building types that the earlier start's app data update stored.
        app().getComponent().locationInteractor().checkAndUpdateBuildingTypeData();
        return user;
    }

    /**
     * The device's network as the host reports it: a ConnectivityManager.TYPE_* (MOBILE is metered)
     * or -1 for none, with the connectivity broadcast.
     */
    @SuppressWarnings("deprecation")
    public static void network(int type) {
        // A negative type sets no active network; otherwise a connected NetworkInfo of that type
        // is reported.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast tells the app's receivers, and idle() delivers it.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /**
     * The phone's external storage with the public Downloads in it, as on a device (Robolectric
     * keeps the two apart, with new folders for each test), and a file provider that reads its
     * roots afresh, as a new process of the app does.
     */
    public static void phoneStorage() {
        // Points external storage at the public directory root, so public folders lie inside
        // external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Clears FileProvider's static cache of path roots, so the next lookup reads the storage
        // paths again.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** A project made on this phone through the app's interactors, with a hub of each serial number; answers the project. */
    public static ProjectModel storedProject(String name, String... hubSerialNumbers) {
        ProjectModel project = new ProjectModel();
        project.setName(name);
        ProjectModel[] stored = new ProjectModel[1];
        // The hubs are added under stored[0]'s href, so the project's callback must have run
        // before the loop starts.
        app().getComponent().projectInteractor().addProjectInDB(project, stored(value -> stored[0] = value));
        for (String serialNumber : hubSerialNumbers) {
            HubModel hub = new HubModel();
            hub.setName("Hub " + serialNumber);
            hub.setSerialNumber(serialNumber);
            hub.setProductType("Hub");
            // The value is ignored, but an error still fails the test through stored().
            app().getComponent().hubInteractor().addHubInDB(stored[0].getHref(), null, hub, stored(value -> { }));
        }
        return stored[0];
    }

    /** The one project on the phone, as the database holds it now. */
    public static ProjectModel onlyProject() {
        List<ProjectModel> projects = app().getComponent().projectDBProvider().getRawProjects();
        // Exactly one project must exist; it is then read again by href to get the full model from
        // the database.
        assertEquals(1, projects.size());
        return app().getComponent().projectDBProvider().getByHref(projects.get(0).getHref());
    }

    /**
     * Starts the app from the launcher with no network, which takes a signed-in user straight to
     * the projects, then brings up the Wi-Fi. (Online, the start asks the account manager for a
     * new token, which the host gets from the app's authenticator; Robolectric's does not.)
     */
    public static MyProjectsActivity openProjects() {
        // Offline, the launch skips asking the account manager for a new token.
        network(-1);
        launch();
        MyProjectsActivity projects = awaitNext(MyProjectsActivity.class);
        // The list is read from the database in the background.
        waitFor(() -> projects.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        // Wi-Fi comes on only after the list shows, and the connectivity broadcast reaches the
        // open screen.
        network(ConnectivityManager.TYPE_WIFI);
        return projects;
    }

    /** An interactor callback that hands the value on and fails the test on an error. */
    public static <T> InteractorCallback<T> stored(java.util.function.Consumer<T> onValue) {
        return new InteractorCallback<T>() {
            @Override
            public void onSuccess(T value) {
                onValue.accept(value);
            }

            @Override
            public void onError(ErrorModel error) {
                // Throws on whichever thread calls onError; it fails the test only when that is
                // the test's thread.
                throw new AssertionError(error.toString());
            }
        };
    }

    /**
     * Plays the system's sync manager: the app must have requested a sync, which then runs through
     * the app's sync adapter; answers whether the sync and upload succeeded.
     */
    public static boolean sync() {
        Account account = AuthUtils.getAccount(app());
        // Robolectric records sync requests per account and authority.
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, app().getString(R.string.stub_content_authority), true);
        // Requires at least one sync request, then resets the count so the next sync() needs a new
        // request.
        assertTrue("the app requested no sync", status.syncRequests > 0);
        status.syncRequests = 0;
        SyncOutcome outcome = new SyncOutcome();
        // Registered before the sync runs, so an event posted during onPerformSync is not missed.
        EventBus.getDefault().register(outcome);
        try {
            new SyncAdapter(app(), true).onPerformSync(account, new Bundle(), app().getString(R.string.stub_content_authority),
                    null, new SyncResult());
            waitFor(() -> outcome.mEvent != null);
            idle();
        } finally {
            // Unregistered in finally, so a timeout does not leave it on the bus for later tests.
            EventBus.getDefault().unregister(outcome);
        }
        // True only for the success event; an error event answers false.
        return outcome.mEvent instanceof SyncAndUploadSuccessEvent;
    }

    /** Hears how a sync ended. */
    public static final class SyncOutcome {
        /**
         * Volatile because the event may be posted from a background thread while the test thread
         * polls it.
         */
        private volatile Object mEvent;

        @Subscribe
        public void onEvent(SyncAndUploadSuccessEvent event) {
            mEvent = event;
        }

        @Subscribe
        public void onEvent(SyncAndUploadErrorEvent event) {
            mEvent = event;
        }
    }

    /**
     * The screen goes to the back as the system sends it when another covers it: paused and
     * stopped (Robolectric leaves an activity resumed when the next one starts).
     */
    public static void covered(Activity screen) {
        // Pause then stop, the order the system uses when another screen covers this one.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
        idle();
    }

    /** The user comes back to a covered screen: it is restarted and resumed. */
    public static void returnedTo(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        idle();
    }

    /** Waits until the screen finished itself, then destroys it as the system does. */
    public static void closed(Activity screen) {
        // Waits for finish() first; destroying a screen that has not finished would not be what
        // the system does.
        waitFor(screen::isFinishing);
        covered(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        idle();
    }

    /**
     * The device's public Downloads folder, there and inside its external storage as on a device
     * (Robolectric keeps the two apart, with new folders for each test), and a file provider that
     * reads its roots afresh, as a new process of the app does.
     */
    public static File downloads() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // mkdirs() creates the folder if absent; it is a no-op when it already exists.
        downloads.mkdirs();
        // External storage becomes the Downloads folder's parent, so Downloads lies inside it.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // Clears FileProvider's cached roots so they are read again with the new storage path.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        return downloads;
    }

    /**
     * A signed-in user's project as the new project wizard stores it, open on the projects screen
     * as the launcher opens it for a signed-in user, with the app data the launch saved.
     */
    public static MyProjectsActivity projectOpened(String email, String name, String jobType) {
        // Signs in before the project is stored, so the project belongs to a signed-in session.
        signedIn(email);
        ProjectModel project = new ProjectModel();
        project.setName(name);
        project.setJobType(jobType);
        app().getComponent().projectInteractor().addProjectInDB(project, stored(added -> { }));
        // Started directly rather than through the launcher.
        MyProjectsActivity projects = start(new Intent(app(), MyProjectsActivity.class));
        // The add-hub view appearing marks the projects screen as ready.
        waitFor(() -> projects.findViewById(R.id.addHubTv) != null);
        return projects;
    }
}
