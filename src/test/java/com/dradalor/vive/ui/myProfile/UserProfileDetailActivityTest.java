/*
 * Opens the profile screen for a signed-in user. It checks what the screen shows, how it reports
 * an unreachable service, and how Edit leads through a fresh sign-in to the edit-profile page.
 * Profile fields are set on the IdentityStore user after sign-in and before the screen opens, so
 * they are exactly what the screen loads. open() waits until the expected first name appears,
 * which marks the load as finished. Edit replaces the task with a login that carries a flow key,
 * and that login goes on to EditProfileWebActivity. Returning to that page after the browser has
 * filled in the form brings back a reloaded profile.
 */
package com.dradalor.vive.ui.myProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradalor.stubs.BrowserStandIn;
import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.myDradalor.serviceApproval.DradalorServiceApprovalActivity;
import com.dradalor.vive.ui.settings.UserSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The profile that the settings row opens, read from the user info stand-in; Edit signs the user
 * in again for the edit-profile page of the sign-in stand-in, whose changes the profile then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileDetailActivityTest {

    @Test
    public void showsTheProfileWithItsLocationRowsOnlyWhenItHasAState() {
        IdentityStore.User user = UiFlow.signedIn(UiFlow.newEmail());
        // The fields are added after signedIn but before open, so the screen's fetch sees them.
        // Because the location has a State, the state, city and address rows are shown.
        user.mProfile.putAll(Map.of("Company", "Lumen Works", "City", "Austin", "Address", "1 Main St",
                "Location", Map.of("Country", "United States", "State", "Texas")));
        UserProfileDetailActivity profile = open();
        assertEquals("Lumen Works", text(profile, R.id.organizationTv));
        assertEquals(user.mEmail, text(profile, R.id.emailTextView));
        assertEquals("Texas", text(profile, R.id.stateNameTv));
        assertEquals("Austin", text(profile, R.id.cityTv));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rlAddressLayout).getVisibility());

        // A profile without a location.
        UiFlow.signedIn(UiFlow.newEmail());
        UserProfileDetailActivity withoutLocation = open();
        // Without a location the country text is empty, and the state and city rows are hidden
        // rather than left blank.
        assertEquals("", text(withoutLocation, R.id.countryNameTv));
        assertEquals(View.GONE, withoutLocation.findViewById(R.id.state_layout).getVisibility());
        assertEquals(View.GONE, withoutLocation.findViewById(R.id.rlCityLayout).getVisibility());

        // Cancel finishes the profile, and the next screen expected is user settings.
        UiFlow.click(withoutLocation, R.id.actionCancel);
        assertTrue(withoutLocation.isFinishing());
        UiFlow.next(UserSettingsActivity.class);
    }

    @Test
    public void anUnreachableServiceIsToldAndEditSignsInAgainForTheProfile() {
        UiFlow.signedIn(UiFlow.newEmail());
        // With the cloud service stopped the profile load fails. The failure arrives
        // asynchronously, so the test waits for the toast before comparing its text. The service
        // is restarted so that Edit can run.
        CloudStandIn.stop();
        UserProfileDetailActivity profile = UiFlow.start(new Intent(UiFlow.app(), UserProfileDetailActivity.class));
        UiFlow.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(profile.getString(R.string.A_1309), ShadowToast.getTextOfLatestToast());
        CloudStandIn.start();

        UiFlow.click(profile, R.id.actionEdit);
        Intent login = UiFlow.awaitIntent();
        assertEquals(ChromeCustomTabLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("FromProfileDetails", login.getStringExtra(ChromeCustomTabLoginActivity.LOGIN_FLOW_KEY));
        // The login starts in a new, cleared task, so the profile is not kept behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void editSignsInAgainAndTheEditProfilePageChangesWhatTheProfileShows() throws Exception {
        BrowserStandIn.install(UiFlow.app());
        IdentityStore.User user = UiFlow.signedIn(UiFlow.newEmail());
        UiFlow.click(open(), R.id.actionEdit);

        ChromeCustomTabLoginActivity login = UiFlow.awaitNext(ChromeCustomTabLoginActivity.class);
        assertTrue(BrowserStandIn.signIn(UiFlow.app(), UiFlow.awaitIntent(), user.mEmail, UiFlow.PASSWORD));
        UiFlow.next(ChromeCustomTabLoginActivity.class);
        // Without a consent record the sign-in asks for the service approval first.
        DradalorServiceApprovalActivity approval = UiFlow.awaitNext(DradalorServiceApprovalActivity.class);
        UiFlow.click(approval, R.id.continueButton);
        UiFlow.returnResult(login, approval);

        EditProfileWebActivity edit = UiFlow.awaitNext(EditProfileWebActivity.class);
        Intent tab = UiFlow.awaitIntent();
        // The edit page opens with the app's client id and the English UI locale.
        assertEquals("https://login.vendor.example/identity/profile?clientId=YOUR_CLIENT_ID&ui_locales=en", tab.getDataString());
        // fillIn submits the given fields and returns the resulting page. Fields left untouched,
        // such as the profession, keep their values next to the changed first name.
        String page = BrowserStandIn.fillIn(tab, Map.of("FirstName", "Grace", "Company", "Lumen Works"));
        assertTrue(page.contains("value=\"Grace\"") && page.contains("value=\"Installer\""));
        // Covering the edit page and then returning to it is what makes it finish and open the
        // profile again, which reloads the changed fields.
        UiFlow.covered(edit);
        UiFlow.returnedTo(edit);

        UserProfileDetailActivity profile = UiFlow.next(UserProfileDetailActivity.class);
        // The reload is asynchronous, so the test polls until the new first name is shown.
        UiFlow.waitFor(() -> text(profile, R.id.firstNameTv).equals("Grace"));
        assertEquals("Lumen Works", text(profile, R.id.organizationTv));
        assertTrue(edit.isFinishing());
    }

    private static UserProfileDetailActivity open() {
        UserProfileDetailActivity profile = UiFlow.start(new Intent(UiFlow.app(), UserProfileDetailActivity.class));
        // Polls until the first name shows the expected value, which marks the profile as loaded.
        // The edit test waits for its own changed name instead.
        UiFlow.waitFor(() -> text(profile, R.id.firstNameTv).equals("Ada"));
        return profile;
    }

    private static String text(UserProfileDetailActivity profile, int id) {
        // The view must be a TextView, and its text is compared as a plain string.
        return ((TextView) profile.findViewById(id)).getText().toString();
    }
}
