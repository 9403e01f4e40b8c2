package com.dradalor.vive.ui.cloudStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dradalor.stubs.ProjectDataStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsActivity;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.CloudStorageTurnedOffInfoFragment;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff.ProjectOptedOutSuccessFragment;
import com.dradalor.vive.ui.networkDisconnection.NetworkDisconnectionActivity;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity;
import com.dradalor.vive.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Cloud storage: chosen for a new project outside the Americas, the chooser screen, and turning it
 * off for a project, which the project data stand-in then holds as opted out.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudStorageTest {

    private final String mEmail = UiFlow.newEmail();

    @After
    public void closeScreens() {
        UiFlow.closeAll();
    }

    @Test
    public void aNewProjectOutsideTheAmericasIsStoredWithTheCloudStorageChosen() {
        UiFlow.signedIn(mEmail);
        UiFlow.network(ConnectivityManager.TYPE_WIFI);
        Activity wizard = wizardToCloudStorage("Harbour");
        UiFlow.clickLink(wizard, R.id.recommendCloudStorageStatus);
        assertTrue(privacyShown());
        UiFlow.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        UiFlow.click(wizard, R.id.cloudStorageOnButton);
        UiFlow.next(MyProjectsActivity.class);
        assertFalse(UiFlow.onlyProject().getIsOptOut());
        assertTrue(UiFlow.sync());
        assertEquals("Harbour", ProjectDataStandIn.jobs(mEmail).get(0).get("Name"));

        // Off asks first; kept off, the project stays on the phone with only a job number.
        wizard = wizardToCloudStorage("Quay");
        UiFlow.click(wizard, R.id.cloudStorageOffButton);
        UiFlow.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(wizard.isFinishing());
        ProjectModel quay = UiFlow.app().getComponent().projectDBProvider().getRawProjects().stream()
                .filter(project -> project.getName().equals("Quay")).findFirst().orElseThrow();
        assertTrue(quay.getIsOptOut());
        assertTrue(UiFlow.sync());
        assertEquals(1, ProjectDataStandIn.jobs(mEmail).size());
        assertNotNull(UiFlow.app().getComponent().projectDBProvider().getByHref(quay.getHref()).getJobNumber());
    }

    @Test
    public void theChooserReportsTheStorageChosenWithItsResult() {
        UiFlow.signedIn(mEmail);
        Activity chooser = UiFlow.start(chooserIntent(false));
        UiFlow.click(chooser, R.id.turnOffCloudStorageTextView);
        UiFlow.click(chooser, R.id.actionDone);
        UiFlow.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(chooser.isFinishing());
        assertTrue(shadowOf(chooser).getResultIntent().getBooleanExtra(CloudStorageActivity.PROJECT_CLOUD_STORAGE_STATUS, false));

        chooser = UiFlow.start(chooserIntent(true));
        UiFlow.click(chooser, R.id.turnOnCloudStorageButton);
        UiFlow.click(chooser, R.id.actionDone);
        assertTrue(chooser.isFinishing());
        assertFalse(shadowOf(chooser).getResultIntent().getBooleanExtra(CloudStorageActivity.PROJECT_CLOUD_STORAGE_STATUS, true));
    }

    @Test
    public void turningOffASyncedProjectPushesItsChangesAndOptsOutAcrossOutages() {
        UiFlow.signedIn(mEmail);
        UiFlow.storedProject("Depot", "1A2B3C");
        UiFlow.network(ConnectivityManager.TYPE_WIFI);
        assertTrue(UiFlow.sync());
        ProjectModel renamed = UiFlow.onlyProject();
        renamed.setName("Depot East");
        UiFlow.app().getComponent().projectInteractor().updateProjectInDB(renamed, UiFlow.stored(value -> { }));
        CloudStorageProjectDetailsActivity cloud = projectCloudStorage(UiFlow.openProjects());

        // Offline at "Turn off" and again at the confirmation: each goes on once the network is back.
        UiFlow.network(-1);
        UiFlow.click(cloud, R.id.turnOffCloudStorageTextView);
        reconnect(cloud);
        UiFlow.network(-1);
        UiFlow.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        reconnect(cloud);

        UiFlow.waitFor(() -> fragment(cloud) instanceof ProjectOptedOutSuccessFragment);
        Map<String, Object> job = ProjectDataStandIn.jobs(mEmail).get(0);
        assertEquals("Depot East", job.get("Name"));
        assertEquals("DeletePending", job.get("Status"));
        String requestedAt = (String) ((Map<?, ?>) job.get("OptOut")).get("RequestedAt");
        ProjectModel optedOut = UiFlow.onlyProject();
        assertTrue(optedOut.getIsOptOut());
        assertEquals(requestedAt, optedOut.getOptOut().getRequestedAt());
        String shown = ((TextView) cloud.findViewById(R.id.turnOffRequestedDate)).getText().toString();
        assertEquals(Utils.getTimeStampFromDate(new Date(), "MMM d, yyyy"), shown);

        // Opened again, the screen shows the opt-out as done.
        CloudStorageProjectDetailsActivity again = UiFlow.start(new Intent(cloud, CloudStorageProjectDetailsActivity.class));
        assertTrue(fragment(again) instanceof ProjectOptedOutSuccessFragment);
    }

    @Test
    public void turningOffAProjectOnlyOnThePhoneKeepsItThereAndTellsWhen() {
        UiFlow.signedIn(mEmail);
        UiFlow.storedProject("Annex", "1A2B3C");
        CloudStorageProjectDetailsActivity cloud = projectCloudStorage(UiFlow.openProjects());
        UiFlow.network(-1);
        UiFlow.click(cloud, R.id.turnOffCloudStorageTextView);
        UiFlow.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(cloud.isFinishing());
        assertTrue(UiFlow.onlyProject().getIsOptOut());

        CloudStorageProjectDetailsActivity again = UiFlow.start(new Intent(cloud, CloudStorageProjectDetailsActivity.class));
        assertTrue(fragment(again) instanceof CloudStorageTurnedOffInfoFragment);
        String shown = ((TextView) again.findViewById(R.id.turnOffRequestedDate)).getText().toString();
        assertTrue(shown, shown.endsWith(Utils.getTimeStampFromDate(new Date(), "MMM d, yyyy")));
        UiFlow.network(ConnectivityManager.TYPE_WIFI);
        assertTrue(UiFlow.sync());
        assertEquals(List.of(), ProjectDataStandIn.jobs(mEmail));
    }

    /** The new project wizard, as the projects' plus starts it in the United Kingdom, up to its cloud storage step. */
    private static Activity wizardToCloudStorage(String name) {
        GeoLocationDataModel here = new GeoLocationDataModel();
        here.setCountryCode("GB");
        here.setCityName("Bristol");
        NewProjectActivity wizard = UiFlow.start(new Intent(UiFlow.app(), NewProjectActivity.class)
                .putExtra(NewProjectActivity.CURRENT_LOCATION_KEY, here));
        UiFlow.type(wizard, R.id.projectNameEditText, name);
        UiFlow.click(wizard, R.id.action_next);
        UiFlow.click(wizard, R.id.action_next);
        UiFlow.clickLink(wizard, R.id.instructionText);
        assertNotNull(wizard.findViewById(R.id.cloudStorageOnButton));
        return wizard;
    }

    private static Intent chooserIntent(boolean optedOut) {
        return new Intent(UiFlow.app(), CloudStorageActivity.class)
                .putExtra(CloudStorageActivity.PROJECT_OPTED_OUT_STATUS_KEY, optedOut);
    }

    private static CloudStorageProjectDetailsActivity projectCloudStorage(MyProjectsActivity projects) {
        UiFlow.click(projects, R.id.detailsTextView);
        ProjectDetailsActivity details = UiFlow.awaitNext(ProjectDetailsActivity.class);
        UiFlow.click(details, R.id.cloudStorageLayout);
        return UiFlow.awaitNext(CloudStorageProjectDetailsActivity.class);
    }

    /** The disconnection screen the app started comes back with the network up. */
    private static void reconnect(Activity activity) {
        Intent disconnected = UiFlow.awaitIntent(NetworkDisconnectionActivity.class);
        UiFlow.network(ConnectivityManager.TYPE_WIFI);
        shadowOf(activity).receiveResult(disconnected, Activity.RESULT_OK, null);
        UiFlow.idle();
    }

    private static androidx.fragment.app.Fragment fragment(CloudStorageProjectDetailsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static boolean privacyShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        return dialog.isShowing() && message.getText().toString().startsWith(dialog.getContext().getString(R.string.A_1764));
    }
}
