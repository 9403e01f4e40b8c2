/*
 * Drives a single synced job through its details screen and checks each change in the job read
 * back from the cloud after a sync. The first test checks the shown fields, then edits building
 * type, name, organization and city. After each edit it checks the matching cloud field, and that
 * the local ETag equals the cloud's. The second test uses the hub settings dialog on the projects
 * screen to open hub details and remove the hub. It then removes the project, and afterwards
 * neither the cloud nor the local database holds any job. The hubSetting and edit helpers share
 * the tap, wait and dialog steps.
 */
package com.dradalor.vive.ui.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.stubs.ProjectDataStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.events.SyncTriggerEvent;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsActivity;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectFragment;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionFragment;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationActivity;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameActivity;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * A project synced from the project data stand-in: its description and details, the edits of its
 * building type, name, organization and city, the removal of its hub and of the project itself,
 * all carried back by the sync.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsTest {

    @Test
    public void detailsShowTheProjectAndItsEditsReachTheStandIn() {
        String email = UiFlow.newEmail();
        UiFlow.signedIn(email);
        // One customer, Grace, with role Architect; the details show her as "Grace Owner".
        CloudJobs.job("Atrium", "Boston", "Grace", "grace@example.com", "Architect");
        MyProjectsActivity projects = UiFlow.projects();
        assertTrue(UiFlow.sync());
        ProjectDescriptionFragment description = (ProjectDescriptionFragment) UiFlow.shown(projects);
        assertEquals("Atrium", text(projects, R.id.projectNameTextView));

        UiFlow.click(projects, R.id.detailsTextView);
        ProjectDetailsActivity details = UiFlow.next(ProjectDetailsActivity.class);
        assertEquals("Atrium", text(details, R.id.projectValTextView));
        assertEquals(CloudJobs.only(email).get("JobNumber"), text(details, R.id.projectId));
        assertEquals("Northwind", text(details, R.id.orgValTextView));
        assertEquals("Boston", text(details, R.id.locationTextView));
        assertEquals("Grace Owner", text(details, R.id.custValTextView));
        // The created date must read as a three-letter month, a day of one or two digits, a comma
        // and a four-digit year beginning with 20.
        assertTrue(text(details, R.id.createdValTextView), text(details, R.id.createdValTextView).matches("[A-Z][a-z]{2} \\d{1,2}, 20\\d\\d"));

        // A job without a building type gets one.
        Spinner buildingType = details.findViewById(R.id.buildingTypeSpinner);
        buildingType.setSelection(2);
        // Idling lets the spinner's selection listener run before the chosen item is read back.
        UiFlow.idle();
        String chosen = buildingType.getSelectedItem().toString();
        // A sync and upload that ends while the details show leaves no backup status.
        EventBus.getDefault().post(new SyncTriggerEvent());
        assertTrue(UiFlow.sync());
        assertEquals("", text(details, R.id.cloudBackUpStatusTextView));
        UiFlow.back(details);
        assertTrue(UiFlow.sync());
        Map<String, Object> job = CloudJobs.only(email);
        assertEquals(chosen, job.get("JobType"));
        // An equal ETag shows the local copy took the version the cloud gave the upload, so later
        // edits send a current ETag.
        assertEquals(job.get("ETag"), CloudJobs.stored().getETag());

        UiFlow.click(projects, R.id.detailsTextView);
        details = UiFlow.next(ProjectDetailsActivity.class);
        edit(details, R.id.projNameLayout, EditProjectNameActivity.class, R.id.projectNameEditText, "Atrium east");
        edit(details, R.id.orgNameLayout, EditOrganizationNameActivity.class, R.id.orgNameEditText, "Contoso");
        edit(details, R.id.locationLayout, EditLocationActivity.class, R.id.cityEditText, "Cambridge");
        assertEquals("Atrium east", text(details, R.id.projectValTextView));
        UiFlow.back(details);
        // The projects screen shows the new name before any sync, so it is read from the phone.
        assertEquals("Atrium east", text(projects, R.id.projectNameTextView));
        assertTrue(UiFlow.sync());
        job = CloudJobs.only(email);
        assertEquals("Atrium east", job.get("Name"));
        // Dropping the DeviceCreationDate entry must leave only Organization=Contoso, so the edit
        // adds no other tag.
        assertEquals("{Organization=Contoso}", String.valueOf(job.get("Tags")).replaceAll(", DeviceCreationDate=\\d+", ""));
        // The city sits in Location, then Address.
        assertEquals("Cambridge", ((Map<?, ?>) ((Map<?, ?>) job.get("Location")).get("Address")).get("City"));
        assertEquals(job.get("ETag"), CloudJobs.stored().getETag());
    }

    @Test
    public void hubSettingsDialogAndRemovingTheProjectReachTheStandIn() {
        String email = UiFlow.newEmail();
        UiFlow.signedIn(email);
        // The hub is added to a job made in the same call, so the projects screen lists its hub
        // row after the first sync.
        HubModel hub = CloudJobs.hub(CloudJobs.job("Depot", "Austin"), "1A2B3C");
        MyProjectsActivity projects = UiFlow.projects();
        assertTrue(UiFlow.sync());

        hubSetting(projects, R.id.hubDetailsLinearLayout);
        Intent details = UiFlow.nextIntent();
        assertEquals(HubDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The hub details screen gets the hub's href under hub_href_key.
        assertEquals(hub.getHref(), details.getStringExtra("hub_href_key"));
        hubSetting(projects, R.id.removeTextView);
        UiFlow.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(UiFlow.sync());
        // Confirming the removal and syncing leaves the job with an empty Products list.
        assertTrue(CloudJobs.items(CloudJobs.only(email), "Products").isEmpty());

        UiFlow.click(projects, R.id.detailsTextView);
        ProjectDetailsActivity projectDetails = UiFlow.next(ProjectDetailsActivity.class);
        UiFlow.click(projectDetails, R.id.removeProjectLayout);
        UiFlow.answer(DialogInterface.BUTTON_POSITIVE);
        Intent back = UiFlow.nextIntent();
        // Removing the project starts MyProjectsActivity, and the screen already open switches to
        // the no-project fragment.
        assertEquals(MyProjectsActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(UiFlow.shown(projects) instanceof NoProjectFragment);
        assertTrue(UiFlow.sync());
        assertTrue(ProjectDataStandIn.jobs(email).isEmpty());
        // After the sync the job is gone from the cloud and from the local database.
        assertTrue(UiFlow.app().getComponent().projectDBProvider().getAll().isEmpty());
    }

    /** Taps the gear of the project's first hub and then this option of its settings dialog. */
    private static void hubSetting(MyProjectsActivity projects, int option) {
        RecyclerView hubs = projects.findViewById(R.id.hubItemListRecyclerView);
        UiFlow.waitFor(() -> hubs.getChildCount() > 0);
        assertTrue(hubs.getChildAt(0).findViewById(R.id.settingImageButton).performClick());
        UiFlow.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(option).performClick());
        UiFlow.idle();
    }

    /**
     * Opens an edit screen from its details row; a blank value is refused with Enter, and Back
     * saves the new one.
     */
    private static void edit(ProjectDetailsActivity details, int row, Class<? extends Activity> screen, int field, String value) {
        UiFlow.click(details, row);
        Activity edit = UiFlow.next(screen);
        UiFlow.type(edit, field, "  ");
        edit.findViewById(field).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        UiFlow.back(edit);
        assertTrue(edit.isFinishing());
        UiFlow.click(details, row);
        Activity again = UiFlow.next(screen);
        assertTrue(((TextView) again.findViewById(field)).getText().length() > 2);
        UiFlow.type(again, field, value);
        UiFlow.back(again);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
