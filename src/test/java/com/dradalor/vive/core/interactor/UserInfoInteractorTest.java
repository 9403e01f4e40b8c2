/*
 * Drives the interactor's user account calls against IdentityStore and CloudStandIn after a fresh
 * sign-in for each test. It checks both the answers and what the app keeps afterwards: the stored
 * user token, the account in AccountManager and the local projects. Calls go through AccountCalls
 * helpers that take a lambda handing an interactor method its callback. value and call give back
 * the outcome, while start gives an Outcome that the test polls until done. The token tests put an
 * expired or unreadable token into AuthPreferences, then count the refresh events on the default
 * EventBus with Refreshes or steer them with SignInOutage.
 */
package com.dradalor.vive.core.interactor;

import static com.dradalor.vive.core.interactor.AccountCalls.PASSWORD;
import static com.dradalor.vive.core.interactor.AccountCalls.call;
import static com.dradalor.vive.core.interactor.AccountCalls.start;
import static com.dradalor.vive.core.interactor.AccountCalls.value;
import static com.dradalor.vive.core.interactor.AccountCalls.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.os.Looper;

import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.vive.ViveApp;
import com.dradalor.vive.core.IUserInfoInteractor;
import com.dradalor.vive.core.events.UserTokenExpiredEvent;
import com.dradalor.vive.core.events.UserTokenRefreshFailedEvent;
import com.dradalor.vive.core.events.UserTokenRefreshedEvent;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.*;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.network.vive.providers.OneTrustConsentAsyncTask;
import com.dradalor.vive.data.network.vive.providers.OneTrustConsentWithdrawnAsyncTask;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.utils.AuthUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

/**
 * The signed-in user's jobs through the app's UserInfoInteractor as ViveApp's component hands it
 * out, against the user info stand-in: profile, password, consent, and the user token that the
 * services turn down being refreshed once for all waiting requests, and a failed refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoInteractorTest {

    /**
     * Purpose ids sent together in one consent request and later read back as keys of statuses(),
     * so each can be checked on its own.
     */
    private static final String USAGE_DATA = "69e119eb-fc2d-4f18-b992-3fe91743462f";
    private static final String CRASH_REPORTS = "992ad713-143e-4c36-861b-510e1bd8287f";

    /**
     * Set afresh by signIn before every test; mEmail is a new address each time, so users added to
     * IdentityStore by other tests never match it.
     */
    private ViveApp mApp;
    private IUserInfoInteractor mUserInfo;
    private String mEmail;

    /** Counts the user token refreshes that end well, and those that fail. */
    public static final class Refreshes {
        /**
         * Atomic because the events may be posted on a thread other than the test's, and the test
         * reads the counts only after waiting for the requests.
         */
        final AtomicInteger mCount = new AtomicInteger();
        final AtomicInteger mFailed = new AtomicInteger();

        @Subscribe
        public void onEvent(UserTokenRefreshedEvent event) {
            mCount.incrementAndGet();
        }

        @Subscribe
        public void onEvent(UserTokenRefreshFailedEvent event) {
            mFailed.incrementAndGet();
        }
    }

    /** Stops the cloud stand-in as a refresh is asked for, before the interactor sends it. */
    public static final class SignInOutage {
        /**
         * EventBus hands an event to higher priorities first and the default is 0, so this runs
         * ahead of subscribers left at the default; it must be unregistered and CloudStandIn
         * restarted afterwards.
         */
        @Subscribe(priority = 1)
        public void onEvent(UserTokenExpiredEvent event) {
            CloudStandIn.stop();
        }
    }

    @Before
    public void signIn() {
        mApp = AccountCalls.startApp();
        mUserInfo = mApp.getComponent().userInfoInteractor();
        mEmail = AccountCalls.newEmail();
        // The user is verified and given a profile so the sign-in succeeds and later reads have a
        // first name to compare; WorkEmail is set to the same address.
        IdentityStore.User user = IdentityStore.addUser(mEmail, PASSWORD);
        user.mVerified = true;
        user.mProfile.put("FirstName", "Ada");
        user.mProfile.put("WorkEmail", mEmail);
        // Signing in stores the account and user token that every test starts from or replaces.
        AccountCalls.signIn(mApp, mEmail, PASSWORD);
    }

    @Test
    public void editedProfileIsStoredAndReadBack() {
        UserBasicProfileModel edit = new UserBasicProfileModel();
        edit.setLastName("Lovelace");
        edit.setCity("Lyon");
        UserBasicProfileModel.ProfileLocationModel location = new UserBasicProfileModel.ProfileLocationModel();
        location.setCountry("France");
        edit.setLocation(location);
        EditUserProfileRequestModel request = new EditUserProfileRequestModel();
        request.setUserBasicProfile(edit);
        // The edit's own response already carries the new city, before any separate read.
        assertEquals("Lyon", value(EditUserProfileResponseModel.class, cb -> mUserInfo.editUserProfile(request, "en", cb)).getData().getUserBasicProfile().getCity());

        UserBasicProfileModel profile = value(UserProfileResponseModel.class, cb ->
                mUserInfo.getUserProfileInfo("en", cb)).getData().getUserBasicProfile();
        // The edit carried no first name, so reading back the one set in signIn shows that fields
        // left out of the request are kept.
        assertEquals("Ada", profile.getFirstName());
        assertEquals("Lovelace", profile.getLastName());
        assertEquals("France", profile.getLocation().getCountry());
    }

    @Test
    public void currentPasswordIsCheckedBeforeItIsChanged() {
        // One wrong try counts exactly one failed attempt; the right password then validates.
        ValidatePasswordDataModel wrong = validate("not-my-password");
        assertFalse(wrong.getValid());
        assertEquals(Integer.valueOf(1), wrong.getInvalidPasswordAttempts());
        assertTrue(validate(PASSWORD).getValid());

        ChangePasswordRequestModel change = new ChangePasswordRequestModel();
        change.setOldPassword("not-my-password");
        change.setNewPassword("Quartz-Meadow-7310");
        // A wrong old password leaves the password as it was; the same request with the right one
        // changes it, and signing in with the new password yields an access token.
        assertFalse(value(ChangePasswordResponseModel.class, cb -> mUserInfo.changePassword("en", change, cb)).getData().isPasswordChanged());
        change.setOldPassword(PASSWORD);
        assertTrue(value(ChangePasswordResponseModel.class, cb -> mUserInfo.changePassword("en", change, cb)).getData().isPasswordChanged());
        assertNotNull(AccountCalls.signIn(mApp, mEmail, "Quartz-Meadow-7310").getAccessToken());
    }

    @Test
    public void consentIsRecordedAndWithdrawnPerPurpose() {
        // The user starts with no collection point content, so any status seen later comes from
        // this test's requests.
        assertEquals(0, consent().getContent().length);
        PurposesModel usage = new PurposesModel();
        usage.setId(USAGE_DATA);
        PurposesModel crash = new PurposesModel();
        crash.setId(CRASH_REPORTS);
        new OneTrustConsentAsyncTask(mEmail, mUserInfo, Arrays.asList(usage, crash)).execute();
        // The tasks are handed no callback, so the test polls the service until CRASH_REPORTS
        // reads ACTIVE; both purposes went in the same request.
        waitFor(() -> "ACTIVE".equals(statuses().get(CRASH_REPORTS)));

        new OneTrustConsentWithdrawnAsyncTask(mEmail, mUserInfo, CRASH_REPORTS).execute();
        waitFor(() -> "WITHDRAWN".equals(statuses().get(CRASH_REPORTS)));
        // Withdrawing one purpose leaves the other one active.
        assertEquals("ACTIVE", statuses().get(USAGE_DATA));
    }

    @Test
    public void expiredUserTokenIsRefreshedOnceForEveryWaitingRequest() {
        // A lifetime of -1 issues a token that has already expired.
        String expired = IdentityStore.issue(IdentityStore.ACCESS, mEmail, "<CLIENT_ID>", "all_um_claims", -1).mValue;
        new AuthPreferences(mApp).setUserToken("Bearer " + expired);
        Refreshes refreshes = new Refreshes();
        // Registered before either request starts so that no refresh event is missed.
        EventBus.getDefault().register(refreshes);
        AccountCalls.Outcome<UserProfileResponseModel> profile = start(cb -> mUserInfo.getUserProfileInfo("en", cb));
        AccountCalls.Outcome<ValidatePasswordResponseModel> check = start(cb -> mUserInfo.validateCurrentPassword(PASSWORD, cb));
        // The main thread runs only once both 401s are queued there, so the second arrives while the
        // first one's refresh is pending (a 401 that comes after a refresh ended asks again).
        ShadowPausedMessageQueue mainQueue = Shadow.extract(Looper.getMainLooper().getQueue());
        // Checks the paused main queue every millisecond for up to 20 seconds; on timeout it
        // simply goes on and the assertions below decide.
        long deadline = System.currentTimeMillis() + 20000;
        while (mainQueue.internalGetSize() < 2 && System.currentTimeMillis() < deadline) {
            LockSupport.parkNanos(1_000_000);
        }
        waitFor(() -> profile.mDone && check.mDone);
        EventBus.getDefault().unregister(refreshes);

        // The error itself is the failure message, so a failed request shows why.
        assertNull(String.valueOf(profile.mError), profile.mError);
        assertNull(String.valueOf(check.mError), check.mError);
        assertEquals("Ada", profile.mValue.getData().getUserBasicProfile().getFirstName());
        assertTrue(check.mValue.getData().getValid());
        // Two requests turned down but a single refresh event shows that both waited on the same
        // refresh.
        assertEquals(1, refreshes.mCount.get());
        // The stored token loses its Bearer prefix to be looked up: it must be a new token that
        // still belongs to this user.
        String refreshed = new AuthPreferences(mApp).getUserToken().replaceFirst("^Bearer ", "");
        assertNotEquals(expired, refreshed);
        assertEquals(mEmail, IdentityStore.token(refreshed, IdentityStore.ACCESS).mEmail);
    }

    @Test
    public void refusedRefreshTokenCancelsTheWaitingRequestsAndEndsTheSession() {
        // A local project is added first so the test can see whether ending the session deletes
        // it.
        addProject("Garage");
        // The account's stored password is replaced, so the refresh set off by the unreadable
        // token below is refused and the session is ended: account, token and local projects are
        // all gone.
        AccountManager.get(mApp).setPassword(AuthUtils.getAccount(mApp), "revoked");
        new AuthPreferences(mApp).setUserToken("Bearer expired");
        ErrorModel error = call(UserProfileResponseModel.class, cb -> mUserInfo.getUserProfileInfo("en", cb)).mError;
        assertEquals("User Token Refresh Cancelled", error.getErrorMessage());
        assertNull(AuthUtils.getAccount(mApp));
        assertNull(new AuthPreferences(mApp).getUserToken());
        assertTrue(mApp.getDaoSession().getProjectEntityDao().loadAll().isEmpty());
    }

    @Test
    public void refreshThatCannotReachTheSignInServiceCancelsTheWaitingRequestsAndKeepsTheSession() {
        // A local project is added to show that a refresh that cannot reach the service, unlike a
        // refused one, keeps the local data and the account.
        addProject("Garage");
        new AuthPreferences(mApp).setUserToken("Bearer expired");
        SignInOutage outage = new SignInOutage();
        EventBus.getDefault().register(outage);
        ErrorModel error;
        // The finally block unregisters the outage and restarts CloudStandIn even if the call
        // throws, so the last request and later tests reach a running service.
        try {
            error = call(UserProfileResponseModel.class, cb -> mUserInfo.getUserProfileInfo("en", cb)).mError;
        } finally {
            EventBus.getDefault().unregister(outage);
            CloudStandIn.start();
        }
        assertEquals("User Token Refresh Cancelled", error.getErrorMessage());
        assertEquals(mEmail, AuthUtils.getAccount(mApp).name);
        assertEquals("Garage", mApp.getDaoSession().getProjectEntityDao().loadAll().get(0).getName());
        // With the service back, the next request turned down asks for a refresh again.
        assertEquals("Ada", value(UserProfileResponseModel.class, cb ->
                mUserInfo.getUserProfileInfo("en", cb)).getData().getUserBasicProfile().getFirstName());
    }

    @Test
    public void refreshWithoutAnAccountFailsAtOnce() {
        // With the account removed, there is nothing to refresh with.
        AccountManager.get(mApp).removeAccountExplicitly(AuthUtils.getAccount(mApp));
        Refreshes refreshes = new Refreshes();
        EventBus.getDefault().register(refreshes);
        // Failed before the main looper turns: no refresh request went out.
        EventBus.getDefault().post(new UserTokenExpiredEvent());
        // The count is already 1 right after post because subscribers in the default mode run on
        // the posting thread before post returns.
        assertEquals(1, refreshes.mFailed.get());
        new AuthPreferences(mApp).setUserToken("Bearer expired");
        // A real request with an unreadable token then fails the same way: a second failure and no
        // successful refresh at all.
        ErrorModel error = call(UserProfileResponseModel.class, cb -> mUserInfo.getUserProfileInfo("en", cb)).mError;
        EventBus.getDefault().unregister(refreshes);
        assertEquals("User Token Refresh Cancelled", error.getErrorMessage());
        assertEquals(2, refreshes.mFailed.get());
        assertEquals(0, refreshes.mCount.get());
    }

    /** A project made on the phone and not yet uploaded. */
    private void addProject(String name) {
        // Stored through projectInteractor into the local database, where the session tests read
        // ProjectEntityDao to see whether it survived.
        ProjectModel project = new ProjectModel();
        project.setName(name);
        value(ProjectModel.class, cb -> mApp.getComponent().projectInteractor().addProjectInDB(project, cb));
    }

    private ValidatePasswordDataModel validate(String password) {
        // Returns only the data part, which holds the valid flag and the failed attempt count.
        return value(ValidatePasswordResponseModel.class, cb -> mUserInfo.validateCurrentPassword(password, cb)).getData();
    }

    private OneTrustConnectionPointStatusContentResponseModel consent() {
        // Uses the value form without a response class; the result is the collection point content
        // held for mEmail.
        return value(cb -> mUserInfo.oneTrustCollectionPointStatus(mEmail, cb));
    }

    /** The status of each purpose the collection point holds for the user. */
    private Map<String, String> statuses() {
        // Keyed by purpose id, and if several points hold the same purpose the last one read wins;
        // empty content gives an empty map, so a lookup reads null until the service has a status.
        Map<String, String> statuses = new HashMap<>();
        for (OneTrustConnectionPointStatusResponseModel point : consent().getContent()) {
            point.getPurposes().forEach(p -> statuses.put(p.getId(), p.getStatus()));
        }
        return statuses;
    }
}
