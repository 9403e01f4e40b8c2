package com.dradalor.vive.ui.createAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.dradalor.stubs.AccountStandIn;
import com.dradalor.stubs.IdentityStore;
import com.dradalor.stubs.PlayServicesStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.myDradalor.UserInfoResponseModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.initialSelection.InitialSelectionActivity;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;
import com.dradalor.vive.ui.settings.accountDeactivated.AccountDeactivatedActivity;
import com.dradalor.vive.ui.verifyAccount.VerificationEmailActivity;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.TitleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * Creating an account from the start: initial selection, the e-mail, profile, organization and
 * password steps against the account stand-in, the routes the e-mail's status takes, the
 * invitation's hand-off account and the checks that keep a step closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesStandIn.Availability.class, PlayServicesStandIn.GeocoderBackend.class})
public class CreateAccountActivityTest {

    @Before
    public void setUp() {
        UiFlow.locationAllowed();
    }

    @Test
    public void createsAnAccountPreselectingThePlaceOfTheDevice() {
        placeDeviceInAustin();
        CreateAccountActivity create = createAccount(initialSelection());
        UiFlow.waitFor(() -> {
            UiFlow.runStartedServices();
            return create.getGeoLocationData() != null;
        });
        String email = UiFlow.newEmail();

        fillEmailAndProfile(create, email);
        assertEquals("United States", ((Spinner) create.findViewById(R.id.countryNameSpinner)).getSelectedItem());
        assertEquals("Texas", ((Spinner) create.findViewById(R.id.stateNameSpinner)).getSelectedItem());
        assertEquals("Austin", ((TextView) create.findViewById(R.id.cityEditText)).getText().toString());
        assertTrue(((CheckBox) create.findViewById(R.id.emailSendCheckBox)).isChecked());
        UiFlow.type(create, R.id.organizationEditText, "Hopper Lighting");
        next(create);
        choosePassword(create, UiFlow.PASSWORD, UiFlow.PASSWORD);
        assertEquals(create.getString(R.string.A_1126), text(create, R.id.passwordStrengthTextView));
        next(create);

        VerificationEmailActivity verify = UiFlow.awaitNext(VerificationEmailActivity.class);
        assertEquals(verify.getString(R.string.A_1143, email), text(verify, R.id.sentToEmailTextView));
        IdentityStore.User user = IdentityStore.signIn(email, UiFlow.PASSWORD);
        assertFalse(user.mVerified);
        assertEquals("Hopper Lighting", user.mProfile.get("Company"));
        assertEquals("Austin", user.mProfile.get("City"));
        assertEquals("(512) 555-0100", user.mProfile.get("Phone"));
        assertEquals("Contractor", user.mProfile.get("Profession"));
        assertEquals("{Country=United States, State=Texas}", user.mProfile.get("Location").toString());
        assertTrue(AccountStandIn.mailTo(email).get(0).startsWith("Verify your account: "));
    }

    @Test
    public void theEmailStepGoesOnByTheStatusOfTheAccount() {
        // An account waiting for verification: VerificationEmailActivityTest.
        InitialSelectionActivity selection = initialSelection();
        IdentityStore.User deactivated = IdentityStore.addUser(UiFlow.newEmail(), UiFlow.PASSWORD);
        deactivated.mDeactivated = true;
        IdentityStore.User existing = IdentityStore.addUser(UiFlow.newEmail(), UiFlow.PASSWORD);
        existing.mVerified = true;

        enterEmail(createAccount(selection), deactivated.mEmail);
        UiFlow.awaitNext(AccountDeactivatedActivity.class);

        CreateAccountActivity create = createAccount(selection);
        enterEmail(create, existing.mEmail);
        UiFlow.waitFor(() -> create.findViewById(R.id.signInButton) != null);
        assertEquals(create.getString(R.string.A_1145, existing.mEmail), text(create, R.id.existingInfoTextView));
        assertEquals(View.GONE, create.findViewById(R.id.action_next).getVisibility());
        UiFlow.click(create, R.id.signInButton);
        Intent signIn = UiFlow.nextIntent();
        assertEquals(ChromeCustomTabLoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, signIn.getFlags());
    }

    @Test
    public void anInvitationCreatesAHandOffAccountAndGoesToSignIn() {
        UiFlow.acceptedEula();
        UiFlow.launch();
        UiFlow.next(InitialSelectionActivity.class);
        // The lists an earlier start left from the app's assets; the invitation opens on the profile step.
        TitleUtils.loadBackupTitleData(UiFlow.app());
        LocationUtils.loadBackupLocationData(UiFlow.app());
        String email = UiFlow.newEmail();
        UserInfoResponseModel invitee = new UserInfoResponseModel();
        invitee.setEmail(email);
        invitee.setFirstName("Grace");
        invitee.setLastName("Hopper");
        CreateAccountActivity create = UiFlow.start(new Intent(UiFlow.app(), CreateAccountActivity.class)
                .setAction("create_account_by_invitation").putExtra(CreateAccountActivity.EMAIL_KEY, email)
                .putExtra(CreateAccountActivity.USER_INFO_KEY, invitee));
        awaitLists(create);

        assertEquals("Grace", text(create, R.id.firstNameEditText));
        next(create);
        fillOrganization(create);
        next(create);
        choosePassword(create, UiFlow.PASSWORD, UiFlow.PASSWORD);
        next(create);

        Intent signIn = UiFlow.awaitIntent();
        assertEquals(ChromeCustomTabLoginActivity.class.getName(), signIn.getComponent().getClassName());
        IdentityStore.User user = IdentityStore.signIn(email, UiFlow.PASSWORD);
        assertTrue(user.mVerified);
        assertEquals("Hopper", user.mProfile.get("LastName"));
        assertTrue(AccountStandIn.mailTo(email).isEmpty());
    }

    @Test
    public void invalidInputKeepsEachStepClosed() {
        CreateAccountActivity create = createAccount(initialSelection());
        TextView email = create.findViewById(R.id.emailAddressEditText);
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.GONE, create.findViewById(R.id.errorMessageTextView).getVisibility());
        UiFlow.type(create, R.id.emailAddressEditText, "grace@");
        settle();
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.VISIBLE, create.findViewById(R.id.errorMessageTextView).getVisibility());
        assertFalse(create.findViewById(R.id.action_next).isEnabled());

        enterEmail(create, UiFlow.newEmail());
        UiFlow.waitFor(() -> create.findViewById(R.id.firstNameEditText) != null);
        UiFlow.type(create, R.id.firstNameEditText, "   ");
        UiFlow.type(create, R.id.lastNameEditText, "Hopper");
        assertClosed(create);
        UiFlow.type(create, R.id.firstNameEditText, "Grace");
        UiFlow.type(create, R.id.phoneEditText, "call me");
        assertClosed(create);
        UiFlow.type(create, R.id.phoneEditText, "");
        next(create);

        UiFlow.waitFor(() -> create.findViewById(R.id.organizationEditText) != null);
        UiFlow.type(create, R.id.organizationEditText, "Hopper Lighting");
        chooseCountry(create, "France");
        assertEquals(View.GONE, create.findViewById(R.id.state_layout).getVisibility());
        assertFalse(((CheckBox) create.findViewById(R.id.emailSendCheckBox)).isChecked());
        chooseCountry(create, "Canada");
        assertEquals(create.getString(R.string.A_1150), text(create, R.id.stateTextView));
        UiFlow.type(create, R.id.cityEditText, "Toronto");
        assertClosed(create);
        fillOrganization(create);
        next(create);

        choosePassword(create, "lumen", "");
        assertEquals(create.getString(R.string.A_1125), text(create, R.id.passwordStrengthTextView));
        assertFalse(create.findViewById(R.id.confirmPasswordEditText).isEnabled());
        choosePassword(create, "Lumen'Drift-4821", "");
        assertEquals(View.VISIBLE, create.findViewById(R.id.invalidPwdErrorMsgTextView).getVisibility());
        assertFalse(create.findViewById(R.id.confirmPasswordEditText).isEnabled());
        choosePassword(create, UiFlow.PASSWORD, "Lumen-Drift-4812");
        assertEquals(create.getString(R.string.A_1139), text(create, R.id.passwordMatchStatusTextView));
        assertClosed(create);
    }

    @Test
    public void anEmailTakenMeanwhileOrNoNetworkCreatesNoAccount() {
        InitialSelectionActivity selection = initialSelection();
        CreateAccountActivity create = createAccount(selection);
        String email = UiFlow.newEmail();
        fillEmailAndProfile(create, email);
        fillOrganization(create);
        next(create);
        choosePassword(create, UiFlow.PASSWORD, UiFlow.PASSWORD);
        IdentityStore.addUser(email, "Someone-Elses-9182");

        next(create);
        UiFlow.waitFor(() -> create.getString(R.string.A_1151).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UiFlow.nextIntent());
        assertNull(IdentityStore.signIn(email, UiFlow.PASSWORD));

        String other = UiFlow.newEmail();
        CreateAccountActivity second = createAccount(selection);
        shadowOf((ConnectivityManager) UiFlow.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        UiFlow.type(second, R.id.emailAddressEditText, other);
        next(second);
        assertEquals(NetworkDisconnectionActivity.class.getName(), UiFlow.nextIntent().getComponent().getClassName());
        assertNull(IdentityStore.user(other));
    }

    /** The launcher with the EULA accepted as an earlier start left it, on to initial selection. */
    private static InitialSelectionActivity initialSelection() {
        UiFlow.acceptedEula();
        UiFlow.launch();
        return UiFlow.next(InitialSelectionActivity.class);
    }

    /** "Create account" on initial selection; the lists for the later steps come down meanwhile. */
    private static CreateAccountActivity createAccount(InitialSelectionActivity selection) {
        UiFlow.click(selection, R.id.createAccountButton);
        CreateAccountActivity create = UiFlow.next(CreateAccountActivity.class);
        awaitLists(create);
        return create;
    }

    private static void awaitLists(CreateAccountActivity create) {
        AppPreferences preferences = new AppPreferences(create);
        UiFlow.waitFor(() -> preferences.getCurrVersionLocation() != null && preferences.getCurrVersionProfession() != null);
    }

    private static void enterEmail(CreateAccountActivity create, String email) {
        UiFlow.type(create, R.id.emailAddressEditText, email);
        next(create);
    }

    private static void fillEmailAndProfile(CreateAccountActivity create, String email) {
        enterEmail(create, email);
        UiFlow.waitFor(() -> create.findViewById(R.id.firstNameEditText) != null);
        UiFlow.type(create, R.id.firstNameEditText, "Grace");
        UiFlow.type(create, R.id.lastNameEditText, "Hopper");
        UiFlow.type(create, R.id.phoneEditText, "5125550100");
        next(create);
        UiFlow.waitFor(() -> create.findViewById(R.id.organizationEditText) != null);
    }

    private static void fillOrganization(CreateAccountActivity create) {
        UiFlow.waitFor(() -> create.findViewById(R.id.organizationEditText) != null);
        UiFlow.type(create, R.id.organizationEditText, "Hopper Lighting");
        chooseCountry(create, "United States");
        choose(create.findViewById(R.id.stateNameSpinner), "New York");
        UiFlow.type(create, R.id.cityEditText, "Albany");
    }

    private static void chooseCountry(CreateAccountActivity create, String country) {
        choose(create.findViewById(R.id.countryNameSpinner), country);
    }

    /** Picks an entry of the spinner by its text, as a tap in its drop-down does. */
    private static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                UiFlow.idle();
                return;
            }
        }
        throw new AssertionError("no " + item + " in the list");
    }

    private static void choosePassword(CreateAccountActivity create, String password, String confirmation) {
        UiFlow.waitFor(() -> create.findViewById(R.id.passwordEditText) != null);
        UiFlow.type(create, R.id.passwordEditText, password);
        UiFlow.type(create, R.id.confirmPasswordEditText, confirmation);
    }

    /** Next once the step's debounced checks have settled on valid input. */
    private static void next(CreateAccountActivity create) {
        settle();
        UiFlow.waitFor(() -> create.findViewById(R.id.action_next).isEnabled());
        UiFlow.click(create, R.id.action_next);
    }

    private static void assertClosed(CreateAccountActivity create) {
        settle();
        assertFalse(create.findViewById(R.id.action_next).isEnabled());
    }

    /** The fields check their text 200 ms after the last change and report 300 ms after it. */
    private static void settle() {
        long settled = System.currentTimeMillis() + 600;
        UiFlow.waitFor(() -> System.currentTimeMillis() > settled);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void placeDeviceInAustin() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(-97.74);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) UiFlow.app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address austin = new Address(Locale.US);
        austin.setLatitude(30.2672);
        austin.setLongitude(-97.7431);
        austin.setCountryName("United States");
        austin.setCountryCode("US");
        austin.setAdminArea("Texas");
        austin.setLocality("Austin");
        PlayServicesStandIn.addPlace(austin);
    }
}
