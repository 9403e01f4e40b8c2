/*
 * Drives the new-project wizard from the projects screen through Robolectric, each time for a
 * newly signed-in e-mail. startWizard sets up the device location and a matching place before
 * tapping the plus button, so the job-site step has a city to show. customer fills one customer
 * block by its index. The first test walks the name, job-site and customer steps, then checks the
 * stored project, the projects screen and, after a sync, the job ProjectDataStandIn holds for that
 * e-mail. The second test chains a blank name, cancel, a duplicate e-mail, the five-customer cap,
 * skipping customers and deleting a project that was never synced.
 */
package com.dradalor.vive.ui.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.dradalor.stubs.PlayServicesStandIn;
import com.dradalor.stubs.ProjectDataStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectActivity;
import com.dradalor.vive.ui.projects.createNewProject.projectName.ProjectNameFragment;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectFragment;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionFragment;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The new project wizard from the plus button of the user's projects: name, job site (placed by
 * the device's location), customers; the project is stored, synced to the project data stand-in
 * and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class NewProjectTest {

    @Test
    public void newProjectIsStoredSyncedAndShown() {
        // A new e-mail per test means the jobs later looked up by this e-mail come from this
        // test's account.
        String email = UiFlow.newEmail();
        UiFlow.signedIn(email);
        MyProjectsActivity projects = UiFlow.projects();
        NewProjectActivity wizard = startWizard(projects);

        // The name is typed with spaces around it, and the synced job name asserted below is
        // "Lobby", so trimming is part of what this test checks.
        UiFlow.type(wizard, R.id.projectNameEditText, " Lobby ");
        UiFlow.click(wizard, R.id.action_next);
        // The city field already holds Denver before anything is typed, taken from the place
        // startWizard added at the device's fix.
        assertEquals("Denver", ((TextView) wizard.findViewById(R.id.cityEditText)).getText().toString());
        UiFlow.click(wizard, R.id.action_next);
        // The customer step's views are not there right after the second Next, so the test waits
        // for the e-mail field before filling block 0.
        UiFlow.waitFor(() -> wizard.findViewById(R.id.emailEdtTxt) != null);
        customer(wizard, 0, "grace@example.com");
        // The phone is typed as ten bare digits, and the synced contact must carry it as (303)
        // 555-0123.
        UiFlow.type(wizard, R.id.phoneEdtTxt, "3035550123");
        // Next turns enabled only once the customer block passes its checks, so clicking it
        // earlier would do nothing.
        UiFlow.waitFor(() -> wizard.findViewById(R.id.action_next).isEnabled());
        UiFlow.click(wizard, R.id.action_next);

        UiFlow.waitFor(wizard::isFinishing);
        // The wizard hands back to MyProjectsActivity, which is read from the next started intent.
        assertEquals(MyProjectsActivity.class.getName(), UiFlow.nextIntent().getComponent().getClassName());
        // The account is new, so the first stored project is the one just made, and CREATED is its
        // status before the sync below.
        ProjectModel stored = UiFlow.app().getComponent().projectDBProvider().getAll().get(0);
        assertEquals(SyncStatus.CREATED, stored.getSyncStatus());
        assertTrue(UiFlow.shown(projects) instanceof ProjectDescriptionFragment);

        // The wizard's job site and customer as the server gets them (the sync itself: SyncTest).
        assertTrue(UiFlow.sync());
        // Latitude and longitude come from the device fix, and city, country and code come from
        // the Address added in startWizard. The expected string also fixes the key order of the
        // Location map.
        Map<String, Object> job = ProjectDataStandIn.jobs(email).get(0);
        assertEquals("Lobby", job.get("Name"));
        assertEquals("{Latitude=39.7392, Longitude=-104.9903, Address={City=Denver, Country=United States, CountryCode=US}}",
                job.get("Location").toString());
        // Contacts is a map whose "Items" list holds one map per customer, and the first is block
        // 0.
        Map<?, ?> contact = (Map<?, ?>) ((List<?>) ((Map<?, ?>) job.get("Contacts")).get("Items")).get(0);
        // Names, e-mail and formatted phone come from the filled block. "Integrator" is the role
        // expected for a block whose title spinner customer() set to position 5.
        assertEquals("[Grace, Owner, grace@example.com, (303) 555-0123, Integrator]", List.of(contact.get("FirstName"),
                contact.get("LastName"), contact.get("Email"), contact.get("Phone"), contact.get("Role")).toString());
    }

    @Test
    public void blankNameCancelDuplicateEmailCapOfFiveSkipAndLocalDelete() {
        // One account carries the whole chain, so each assertion on the store depends on the steps
        // before it.
        UiFlow.signedIn(UiFlow.newEmail());
        MyProjectsActivity projects = UiFlow.projects();
        NewProjectActivity wizard = startWizard(projects);
        UiFlow.type(wizard, R.id.projectNameEditText, "   ");
        // A name of only spaces counts as blank and keeps Next disabled.
        assertFalse(wizard.findViewById(R.id.action_next).isEnabled());
        UiFlow.click(wizard, R.id.action_cancel);
        assertTrue(wizard.isFinishing());
        // Cancel must leave nothing behind in the project store.
        assertTrue(UiFlow.app().getComponent().projectDBProvider().getAll().isEmpty());

        // startWizard runs again here, reinstalling the location and place before the second plus
        // tap.
        NewProjectActivity second = startWizard(projects);
        UiFlow.type(second, R.id.projectNameEditText, "Depot");
        UiFlow.click(second, R.id.action_next);
        // The second Next accepts the job site as it was filled in.
        UiFlow.click(second, R.id.action_next);
        UiFlow.waitFor(() -> second.findViewById(R.id.emailEdtTxt) != null);
        customer(second, 0, "sam@example.com");
        UiFlow.click(second, R.id.add_customer);
        // Block 1 gets the same e-mail as block 0 (the names match too), which must bring up the
        // duplicate_email_msg toast.
        customer(second, 1, "sam@example.com");
        UiFlow.waitFor(() -> second.getString(R.string.duplicate_email_msg).equals(ShadowToast.getTextOfLatestToast()));
        // Two blocks plus four taps would make six, yet the container holds five, so the cap stops
        // the growth, and the add button goes INVISIBLE once it is reached.
        for (int i = 0; i < 4; i++) {
            UiFlow.click(second, R.id.add_customer);
        }
        assertEquals(5, ((ViewGroup) second.findViewById(R.id.user_info_container_layout)).getChildCount());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.add_customer).getVisibility());

        // The link inside the instruction text finishes the wizard without the customers, even
        // though both blocks were filled.
        UiFlow.clickLink(second, R.id.instructionText);
        UiFlow.waitFor(second::isFinishing);
        ProjectModel stored = UiFlow.app().getComponent().projectDBProvider().getAll().get(0);
        assertEquals("Depot", stored.getName());
        List<ContactInfoModel> contacts = stored.getContactInfoList();
        // Either null or an empty list passes, so the test does not depend on which one the store
        // returns for no customers.
        assertTrue(contacts == null || contacts.isEmpty());
        assertTrue(UiFlow.shown(projects) instanceof ProjectDescriptionFragment);

        // A project never synced is deleted on the phone alone.
        UiFlow.click(projects, R.id.detailsTextView);
        ProjectDetailsActivity details = UiFlow.next(ProjectDetailsActivity.class);
        // The remove row of a project never synced reads delete_project.
        assertEquals(details.getString(R.string.delete_project), ((TextView) details.findViewById(R.id.removeProjectTextView)).getText());
        UiFlow.click(details, R.id.removeProjectLayout);
        UiFlow.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MyProjectsActivity.class.getName(), UiFlow.nextIntent().getComponent().getClassName());
        // With the only project deleted, the store is empty and the projects screen falls back to
        // NoProjectFragment.
        assertTrue(UiFlow.app().getComponent().projectDBProvider().getAll().isEmpty());
        assertTrue(UiFlow.shown(projects) instanceof NoProjectFragment);
    }

    /** Fills the customer block at this index with a title, names and the e-mail. */
    private static void customer(NewProjectActivity wizard, int index, String email) {
        // Blocks are children of user_info_container_layout in the order they were added, so index
        // 1 is the block from the first add_customer tap. An index with no block gives null and a
        // NullPointerException.
        View block = ((ViewGroup) wizard.findViewById(R.id.user_info_container_layout)).getChildAt(index);
        ((Spinner) block.findViewById(R.id.titleSpinner)).setSelection(5);
        ((TextView) block.findViewById(R.id.firstNameEdtTxt)).setText("Grace");
        ((TextView) block.findViewById(R.id.lastNameEdtTxt)).setText("Owner");
        ((TextView) block.findViewById(R.id.emailEdtTxt)).setText(email);
        // Runs pending main-thread work, so checks that react to the new values have finished
        // before the caller goes on.
        UiFlow.idle();
    }

    /** Places the device in Denver and taps the plus button, as the user starts a project. */
    private static NewProjectActivity startWizard(MyProjectsActivity projects) {
        // Must come before the plus tap, because the wizard's job-site step uses the location and
        // places that PlayServicesStandIn provides.
        PlayServicesStandIn.install(UiFlow.app());
        // Fine location is granted up front, so no permission request stops the flow.
        shadowOf(UiFlow.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.7392);
        here.setLongitude(-104.9903);
        // Gives the fix a current timestamp rather than the default of zero.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) UiFlow.app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The Address has the same coordinates as the fix; its locality, country name and code are
        // the values the sync must send.
        Address denver = new Address(Locale.US);
        denver.setLatitude(39.7392);
        denver.setLongitude(-104.9903);
        denver.setCountryName("United States");
        denver.setCountryCode("US");
        denver.setLocality("Denver");
        PlayServicesStandIn.addPlace(denver);
        UiFlow.click(projects, R.id.plusIconImageView);
        // Each poll first runs the services the app has started, then checks whether an activity
        // start is queued.
        UiFlow.waitFor(() -> {
            UiFlow.runStartedServices();
            return shadowOf(UiFlow.app()).peekNextStartedActivity() != null;
        });
        NewProjectActivity wizard = UiFlow.next(NewProjectActivity.class);
        // The wizard must open on the name step.
        assertTrue(UiFlow.shown(wizard) instanceof ProjectNameFragment);
        return wizard;
    }
}
