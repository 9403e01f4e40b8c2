/*
 * Each test signs in a fresh user whose one stored project has a customer, opens the projects
 * list, and starts HandOffActivity from the project's hand-off link. The steps advance with
 * actionNext: first the language, then the customer rows in user_info_container_layout, then the
 * reply-to step, whose checkbox appearing marks it loaded. Outcomes are read from SupportStandIn's
 * stored hand-offs and mails and from the project's handoff request status. awaitStatusDialog
 * waits for the dialog that reports the result.
 */
package com.dradalor.vive.ui.handOff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dradalor.stubs.SupportStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Hand-off of a project to its customers, from the project's hand-off link through the e-mail
 * language, customer and contact steps to the support stand-in's processing of it.
 */
@RunWith(RobolectricTestRunner.class)
public class HandOffActivityTest {

    /**
     * JUnit creates a new instance for each test, so every test signs in a different address.
     */
    private final String mEmail = UiFlow.newEmail();

    @After
    public void closeScreens() {
        // Closing every screen after each test keeps screens left open by one test out of the
        // next.
        UiFlow.closeAll();
    }

    @Test
    public void handOffMailsTheCustomersInThePickedLanguageAndShowsTheSentDialog() {
        HandOffActivity handOff = startHandOff(openProject(true));
        Spinner language = handOff.findViewById(R.id.languageSpinner);
        // Position 1 of the language list is what arrives as "fr" in the stored request below.
        language.setSelection(1);
        // Idling lets the selection listener run before Next is pressed.
        UiFlow.idle();
        UiFlow.click(handOff, R.id.actionNext);

        // The project's customer comes prefilled; a second one is added, whose e-mail must differ;
        // five at most.
        assertEquals("owner@example.com", this.<EditText>row(handOff, 0, R.id.emailEdtTxt).getText().toString());
        UiFlow.click(handOff, R.id.add_customer);
        // The new customer's title shows the hint that follows the titles, so no role is chosen for the user.
        Spinner title = row(handOff, 1, R.id.titleSpinner);
        // The selected position equals getCount(): the hint sits just past the counted titles, so
        // no real title is selected.
        assertEquals(title.getCount(), title.getSelectedItemPosition());
        fillCustomer(handOff, 1, "Tenant", "owner@example.com");
        // Row 1 repeats row 0's address, so the duplicate toast shows and Next stays disabled.
        assertEquals(handOff.getString(R.string.duplicate_email_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(handOff.findViewById(R.id.actionNext).isEnabled());
        // Every row's e-mail counts, not only the one typed last.
        this.<EditText>row(handOff, 0, R.id.emailEdtTxt).setText("nora.keller@");
        // Row 1 is now valid and distinct, but row 0 holds "nora.keller@", so Next stays disabled
        // until row 0 is set back.
        fillCustomer(handOff, 1, "Tenant", "tenant@example.com");
        assertFalse(handOff.findViewById(R.id.actionNext).isEnabled());
        this.<EditText>row(handOff, 0, R.id.emailEdtTxt).setText("owner@example.com");
        UiFlow.idle();
        assertTrue(handOff.findViewById(R.id.actionNext).isEnabled());
        // Adds rows 2, 3 and 4, reaching five rows, after which the add button is invisible.
        for (int added = 2; added < 5; added++) {
            UiFlow.click(handOff, R.id.add_customer);
        }
        assertEquals(View.INVISIBLE, handOff.findViewById(R.id.add_customer).getVisibility());
        // Removes rows 4, 3 and 2 from the end, leaving the two filled rows. performClick returns
        // true because each remove view has a listener.
        for (int last = 4; last > 1; last--) {
            assertTrue(row(handOff, last, R.id.remove_customer).performClick());
        }
        UiFlow.click(handOff, R.id.actionNext);

        // The reply-to comes from the user's profile at the user info stand-in.
        UiFlow.waitFor(() -> handOff.findViewById(R.id.emailSendCheckBox) != null);
        assertEquals(mEmail, ((EditText) handOff.findViewById(R.id.emailEditText)).getText().toString());
        assertEquals("Ada", ((EditText) handOff.findViewById(R.id.firstNameEditText)).getText().toString());
        ((CheckBox) handOff.findViewById(R.id.emailSendCheckBox)).setChecked(true);
        UiFlow.click(handOff, R.id.actionNext);

        awaitStatusDialog(R.string.A_1092);
        Map<String, Object> sent = SupportStandIn.handoffs(UiFlow.onlyProject().getHref()).get(0);
        assertEquals("fr", sent.get("Language"));
        assertEquals("Processed", sent.get("Status"));
        assertEquals(List.of("owner@example.com", "tenant@example.com"), emails(sent.get("Users")));
        assertEquals(1, SupportStandIn.mailTo("tenant@example.com").size());
        assertTrue(SupportStandIn.mailTo(mEmail).get(0).startsWith("Copy: "));
        // The project's handoff request status is 1 after this success; the failing test below
        // expects 0.
        assertEquals(1, UiFlow.onlyProject().getHandoffRequestStatus());
        // Advances the main looper two seconds so the screen finishes after the status dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(handOff.isFinishing());
    }

    @Test
    public void anUnsyncedProjectWaitsForItsSyncAndAnOfflineSendGoesOnceTheNetworkIsBack() {
        HandOffActivity handOff = startHandOff(openProject(false));
        UiFlow.click(handOff, R.id.actionNext);
        UiFlow.click(handOff, R.id.actionNext);
        UiFlow.waitFor(() -> handOff.findViewById(R.id.emailSendCheckBox) != null);
        UiFlow.click(handOff, R.id.actionNext);
        // The project was never synced, so sending shows the currently-syncing toast instead of a
        // status dialog.
        UiFlow.waitFor(() -> handOff.getString(R.string.currently_syncing_project).equals(ShadowToast.getTextOfLatestToast()));

        // The hand-off link asked for a sync; the system runs it.
        assertTrue(UiFlow.sync());
        // With -1 set the next send opens the disconnection screen. The Wi-Fi type is restored
        // before that screen's result is handed back, and the request is sent again.
        UiFlow.network(-1);
        UiFlow.click(handOff, R.id.actionNext);
        Intent disconnected = UiFlow.awaitIntent(NetworkDisconnectionActivity.class);
        UiFlow.network(ConnectivityManager.TYPE_WIFI);
        shadowOf(handOff).receiveResult(disconnected, Activity.RESULT_OK, null);

        awaitStatusDialog(R.string.A_1092);
        assertEquals(1, SupportStandIn.handoffs(UiFlow.onlyProject().getHref()).size());
    }

    @Test
    public void undeliverableMailFailsTheHandOffAndARepeatFollowsTheOneAlreadyMade() {
        MyProjectsActivity projects = openProject(true);
        HandOffActivity handOff = startHandOff(projects);
        UiFlow.click(handOff, R.id.actionNext);
        fillCustomer(handOff, 0, "Owner", "owner@mail.invalid");
        UiFlow.click(handOff, R.id.actionNext);
        UiFlow.waitFor(() -> handOff.findViewById(R.id.emailSendCheckBox) != null);
        UiFlow.click(handOff, R.id.actionNext);
        awaitStatusDialog(R.string.A_1239);
        assertEquals("Failed", SupportStandIn.handoffs(UiFlow.onlyProject().getHref()).get(0).get("Status"));
        assertEquals(0, UiFlow.onlyProject().getHandoffRequestStatus());

        // The same job handed off from another device meanwhile: the service answers 409.
        handOff.finish();
        HandOffActivity again = startHandOff(projects);
        UiFlow.click(again, R.id.actionNext);
        fillCustomer(again, 0, "Owner", "owner@example.com");
        // Runs after the customer step and before sending, so the app's request arrives second.
        // The app still ends on the success dialog, with the A_1406 toast and two stored requests.
        handOffFromAnotherDevice();
        UiFlow.click(again, R.id.actionNext);
        UiFlow.waitFor(() -> again.findViewById(R.id.emailSendCheckBox) != null);
        UiFlow.click(again, R.id.actionNext);
        awaitStatusDialog(R.string.A_1092);
        assertEquals(again.getString(R.string.A_1406), ShadowToast.getTextOfLatestToast());
        assertEquals(2, SupportStandIn.handoffs(UiFlow.onlyProject().getHref()).size());
    }

    /**
     * A signed-in user with a project holding a hub and a customer, synced or only stored on the
     * phone, and the user's projects open.
     */
    private MyProjectsActivity openProject(boolean synced) {
        UiFlow.signedIn(mEmail);
        ProjectModel project = UiFlow.storedProject("Lobby", "1A2B3C");
        ContactInfoModel customer = new ContactInfoModel();
        customer.setFirstName("Olive");
        customer.setLastName("Owner");
        customer.setEmail("owner@example.com");
        customer.setRole("Facility Manager");
        // The customer is stored in the local contacts under the project's href, which is how it
        // comes prefilled in row 0.
        UiFlow.app().getComponent().contactsInteractor().addContactInDB(project.getHref(), customer);
        UiFlow.network(ConnectivityManager.TYPE_WIFI);
        // Only a synced project reaches the cloud; otherwise it exists only on the phone.
        if (synced) {
            assertTrue(UiFlow.sync());
        }
        return UiFlow.openProjects();
    }

    private static HandOffActivity startHandOff(MyProjectsActivity projects) {
        UiFlow.click(projects, R.id.handoffLinkRelativeLayout);
        return UiFlow.awaitNext(HandOffActivity.class);
    }

    private void handOffFromAnotherDevice() {
        HandOffDetailModel request = new HandOffDetailModel();
        request.setProject(UiFlow.onlyProject());
        ContactModel owner = new ContactModel();
        owner.setEmail("owner@example.com");
        request.setUsers(List.of(owner));
        // A one-element array lets the callback lambda set a flag that the wait below polls.
        boolean[] done = new boolean[1];
        // Sent straight through the app's interactor with language "en" and the owner's address,
        // as another device would.
        UiFlow.app().getComponent().vsfInteractor().requestHandoff("/api/v1/handoff", "en", request,
                UiFlow.stored(value -> done[0] = true));
        UiFlow.waitFor(() -> done[0]);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V row(Activity activity, int index, int id) {
        // The index is the child position in the customer container. The unchecked cast means a
        // wrong view type only fails where the caller uses it.
        return (V) ((android.view.ViewGroup) activity.findViewById(R.id.user_info_container_layout)).getChildAt(index).findViewById(id);
    }

    private void fillCustomer(Activity activity, int index, String lastName, String email) {
        // Position 0 picks the first real title in place of the hint.
        this.<Spinner>row(activity, index, R.id.titleSpinner).setSelection(0);
        this.<EditText>row(activity, index, R.id.firstNameEdtTxt).setText("Casey");
        this.<EditText>row(activity, index, R.id.lastNameEdtTxt).setText(lastName);
        this.<EditText>row(activity, index, R.id.emailEdtTxt).setText(email);
        // Idling lets the row's validation run before the caller checks the toast or the Next
        // button.
        UiFlow.idle();
    }

    private static void awaitStatusDialog(int message) {
        UiFlow.waitFor(() -> {
            // Keeps waiting while there is no dialog, it is not showing, or it has no
            // statusMessage view. The text is compared with the string resolved through the
            // dialog's own context.
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView status = dialog == null ? null : dialog.findViewById(R.id.statusMessage);
            return dialog != null && dialog.isShowing() && status != null
                    && status.getText().toString().equals(dialog.getContext().getString(message));
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Object> emails(Object users) {
        // Pulls "Email" from each user map in order, so the assertion also checks the order of the
        // customers.
        return ((List<Map<String, Object>>) users).stream().map(user -> user.get("Email")).collect(Collectors.toList());
    }
}
