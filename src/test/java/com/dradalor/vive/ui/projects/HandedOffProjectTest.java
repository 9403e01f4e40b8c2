package com.dradalor.vive.ui.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.stubs.CloudStandIn;
import com.dradalor.stubs.SupportStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersActivity;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListActivity;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsActivity;
import com.dradalor.vive.utils.ConnectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/**
 * The recipients and sender of a project handed off from another device, and inviting a
 * programmer to a project through the support stand-in: sent, failed and offline.
 */
@RunWith(RobolectricTestRunner.class)
public class HandedOffProjectTest {

    @Test
    public void recipientsAndSenderOfAHandedOffProject() {
        String email = UiFlow.newEmail();
        UiFlow.signedIn(email);
        // The job has no customers of its own. It is handed to two recipients with the signed-in
        // user's e-mail as installer, so the user is the sender.
        CloudJobs.handOff(CloudJobs.job("Atrium", "Boston"), email, "Grace", "grace@example.com", "Alan", "alan@example.com");
        MyProjectsActivity projects = UiFlow.projects();
        assertTrue(UiFlow.sync());
        UiFlow.click(projects, R.id.detailsTextView);
        ProjectDetailsActivity details = UiFlow.next(ProjectDetailsActivity.class);
        assertEquals(View.VISIBLE, details.findViewById(R.id.handOffContainerLayout).getVisibility());
        assertEquals("Ada Owner", text(details, R.id.senderValTextView));
        // "2 Recipients" comes from the two name and e-mail pairs passed to handOff.
        assertEquals("2 Recipients", text(details, R.id.recipientValTextView));
        // The hand-off date has to be today's date in UTC, formatted in the default locale.
        assertEquals(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.getDefault()).format(LocalDate.now(ZoneOffset.UTC)),
                text(details, R.id.handoffDateValTextView));

        UiFlow.click(details, R.id.recipientNameLayout);
        RecipientListActivity recipients = UiFlow.next(RecipientListActivity.class);
        RecyclerView rows = recipients.findViewById(R.id.recipientItemListRecyclerView);
        // Waits for both rows to be bound before clicking; row 1 is the second recipient passed to
        // handOff.
        UiFlow.waitFor(() -> rows.getChildCount() == 2);
        assertTrue(rows.getChildAt(1).performClick());
        RecipientDetailsActivity recipient = UiFlow.next(RecipientDetailsActivity.class);
        assertEquals("Alan Owner", text(recipient, R.id.nameTxtView));
        UiFlow.click(recipient, R.id.emailTxtView);
        assertEquals("mailto:alan@example.com", UiFlow.nextIntent().getDataString());

        // The details activity opened earlier is still used after the recipient screens, without
        // backing out of them first.
        UiFlow.click(details, R.id.senderNameLayout);
        SenderDetailsActivity sender = UiFlow.next(SenderDetailsActivity.class);
        assertEquals("Ada Owner", text(sender, R.id.sendertNameTextView));
        // The programmer field shows the reply-to's first and last name that CloudJobs.handOff
        // sets.
        assertEquals("Front Office", text(sender, R.id.programmerTextView));
        UiFlow.click(sender, R.id.senderPhoneTextView);
        assertEquals(Intent.ACTION_DIAL, UiFlow.nextIntent().getAction());
        UiFlow.click(sender, R.id.senderEmailTextView);
        // The sender's e-mail is the installer address, which here is the signed-in user's own.
        assertEquals("mailto:" + email, UiFlow.nextIntent().getDataString());
    }

    @Test
    public void invitationIsSentFailsWithoutTheServiceAndWaitsOffline() throws Exception {
        String email = UiFlow.newEmail();
        UiFlow.signedIn(email);
        ProjectModel job = CloudJobs.job("Atrium", "Boston");
        MyProjectsActivity projects = UiFlow.projects();
        assertTrue(UiFlow.sync());

        InviteProgrammersActivity invite = invite(projects);
        // An address cut off after the @ keeps Save disabled, and pressing Enter on it shows the
        // invalid-address message.
        UiFlow.type(invite, R.id.emailEditText, "bob@");
        assertFalse(invite.findViewById(R.id.actionSave).isEnabled());
        invite.findViewById(R.id.emailEditText).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.invalidEmailMsg).getVisibility());
        invite.findViewById(R.id.emailEditText).requestFocus();
        UiFlow.type(invite, R.id.emailEditText, "bob @example.com");
        // The space typed inside the address is dropped from the field.
        assertEquals("bob@example.com", text(invite, R.id.emailEditText));
        UiFlow.click(invite, R.id.actionSave);
        // Waits for the status dialog to show the sent message from resources; the invitation mail
        // is only checked after that.
        UiFlow.waitFor(() -> invite.getString(R.string.A_1240).equals(status()));
        List<String> mail = SupportStandIn.mailTo("bob@example.com");
        assertEquals(1, mail.size());
        // The single mail has to link to this job's href with an invitation code query.
        assertTrue(mail.get(0), mail.get(0).contains(job.getHref()) && mail.get(0).contains("/invitation?code="));
        // Advances the main looper two seconds so the confirmation layout can appear; the second
        // Save click then closes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.confirmationLayout).getVisibility());
        UiFlow.click(invite, R.id.actionSave);
        assertTrue(invite.isFinishing());

        // The service cannot be reached, though the network can.
        InviteProgrammersActivity failing = invite(projects);
        UiFlow.type(failing, R.id.emailEditText, "eve@example.com");
        // Port 0 binds any free local port, and its number is given to ConnectionUtils through its
        // property while CloudStandIn is stopped. try-with-resources closes the socket after the
        // block.
        try (ServerSocket network = new ServerSocket(0)) {
            System.setProperty(ConnectionUtils.CONNECTION_PORT_PROPERTY, String.valueOf(network.getLocalPort()));
            CloudStandIn.stop();
            UiFlow.click(failing, R.id.actionSave);
            UiFlow.waitFor(() -> failing.getString(R.string.A_1239).equals(status()));
        } finally {
            System.setProperty(ConnectionUtils.CONNECTION_PORT_PROPERTY, "443");
            CloudStandIn.start();
        }
        // After the failure the toast has been shown, the status dialog is gone two seconds later,
        // and no mail went out.
        assertEquals(failing.getString(R.string.A_1309), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SupportStandIn.mailTo("eve@example.com").isEmpty());

        // With the network off, Save starts the disconnection screen instead of sending, so still
        // no mail exists.
        UiFlow.network(false);
        UiFlow.click(failing, R.id.actionSave);
        assertEquals(NetworkDisconnectionActivity.class.getName(), UiFlow.nextIntent().getComponent().getClassName());
        assertTrue(SupportStandIn.mailTo("eve@example.com").isEmpty());
    }

    /** Opens the invitation screen from the project's invite link. */
    private static InviteProgrammersActivity invite(MyProjectsActivity projects) {
        UiFlow.click(projects, R.id.inviteOthersLinkRelativeLayout);
        // The invitation screen starts some time after the click, so this waits until an activity
        // start is queued before taking it.
        UiFlow.waitFor(() -> shadowOf(UiFlow.app()).peekNextStartedActivity() != null);
        return UiFlow.next(InviteProgrammersActivity.class);
    }

    /** The message of the invitation's status dialog. */
    private static String status() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.statusMessage);
        // Returns null when the latest dialog has no status view; callers compare with the
        // expected string as receiver, so a null only makes waitFor keep polling.
        return message == null ? null : message.getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
