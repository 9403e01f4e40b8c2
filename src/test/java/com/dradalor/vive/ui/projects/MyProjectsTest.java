/*
 * Checks what the user's projects screen shows for zero, one and several synced jobs, and how it
 * follows jobs changed remotely. One test has another device delete a job through the network
 * provider, then syncs and counts rows again. Another starts the screen with the fresh-login extra
 * and checks that no progress dialog and no sync request appear. The last hands a job to the user
 * and follows its invited tag from the row, through the local database, to the IsAccessed tag
 * after the next sync. Each test signs in a new email, so no jobs carry over.
 */
package com.dradalor.vive.ui.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.stubs.ProjectDataStandIn;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectFragment;
import com.dradalor.vive.ui.projects.myprojects.multipleproject.ProjectListFragment;
import com.dradalor.vive.ui.projects.myprojects.singleproject.ProjectDescriptionFragment;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivity;
import com.dradalor.vive.ui.settings.UserSettingsActivity;
import com.dradalor.vive.utils.AuthUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The user's projects after the start: none (with the coach screen once), one, several from the
 * project data stand-in, following what the other device changes there; after a fresh sign-in
 * straight from the cloud; one handed to the user marked invited until opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProjectsTest {

    /**
     * With no job the screen shows NoProjectFragment and the coach dialog, which a tap on its
     * layout closes. The gear starts the settings screen. After leaving and starting the screen
     * again, across both starts only one shown dialog holds the coach layout, so the coach appears
     * once per user.
     */
    @Test
    public void noProjectShowsTheCoachScreenOnceAndTheGearOpensTheSettings() {
        UiFlow.signedIn(UiFlow.newEmail());
        MyProjectsActivity projects = UiFlow.projects();
        assertTrue(UiFlow.shown(projects) instanceof NoProjectFragment);
        Dialog coach = ShadowDialog.getLatestDialog();
        assertTrue(coach.isShowing());
        assertTrue(coach.findViewById(R.id.coachScreenLayout).performClick());
        assertFalse(coach.isShowing());
        UiFlow.click(projects, R.id.settingIconImageView);
        assertEquals(UserSettingsActivity.class.getName(), UiFlow.nextIntent().getComponent().getClassName());

        // Back twice leaves the projects screen, so the next start is a new instance.
        UiFlow.back(projects);
        UiFlow.back(projects);
        MyProjectsActivity again = UiFlow.projects();
        assertTrue(UiFlow.shown(again) instanceof NoProjectFragment);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.coachScreenLayout) != null).count());
    }

    @Test
    public void oneThenSeveralProjectsFromTheStandInFollowItsChanges() {
        String email = UiFlow.newEmail();
        UiFlow.signedIn(email);
        // A single job gives the single project fragment, and the sync progress bar is gone once
        // the sync ends.
        CloudJobs.job("Warehouse", "Denver");
        MyProjectsActivity projects = UiFlow.projects();
        assertTrue(UiFlow.sync());
        assertTrue(UiFlow.shown(projects) instanceof ProjectDescriptionFragment);
        assertEquals(View.GONE, projects.findViewById(R.id.sync_progress_layout).getVisibility());

        // The other device adds four; after the user left, the next start lists all five, searchable.
        ProjectModel newest = CloudJobs.job(System.currentTimeMillis(), "Lobby", "Austin");
        for (String name : new String[] {"Garage", "Atrium", "Plant"}) {
            CloudJobs.job(name, "Austin");
        }
        UiFlow.back(projects);
        UiFlow.back(projects);
        MyProjectsActivity list = UiFlow.projects();
        assertTrue(UiFlow.sync());
        assertTrue(UiFlow.shown(list) instanceof ProjectListFragment);
        RecyclerView rows = list.findViewById(R.id.list);
        // The adapter may be null or not yet drawn right after the sync, so the wait checks all
        // three conditions.
        UiFlow.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5 && rows.getChildCount() > 0);
        // With five projects the search bar shows; once the remote delete leaves four, it is gone.
        assertEquals(View.VISIBLE, list.findViewById(R.id.searchLayout).getVisibility());
        assertEquals("Warehouse", name(rows.getChildAt(0)));
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.newTagTextView).getVisibility());
        ((SearchView) list.findViewById(R.id.inputSearch)).setQuery("lob", false);
        UiFlow.waitFor(() -> rows.getAdapter().getItemCount() == 1 && "Lobby".equals(name(rows.getChildAt(0))));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.newTagTextView).getVisibility());

        // Opening one and coming back syncs what the other device changed meanwhile.
        assertTrue(rows.getChildAt(0).performClick());
        ProjectDescriptionActivity lobby = UiFlow.next(ProjectDescriptionActivity.class);
        assertEquals("Lobby", ((TextView) lobby.findViewById(R.id.projectTitleName)).getText().toString());
        // The job is deleted by its href and current ETag from outside the app, as a second device
        // would, while the phone still holds it.
        UiFlow.<ProjectModel>otherDevice(cb -> UiFlow.app().getComponent().projectNetworkProvider()
                .delete(newest.getHref(), newest.getETag(), cb));
        UiFlow.back(lobby);
        assertTrue(UiFlow.sync());
        // Coming back from the description and syncing drops Lobby, taking the list from five to
        // four.
        UiFlow.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, list.findViewById(R.id.searchLayout).getVisibility());
    }

    @Test
    public void aFreshSignInListsTheProjectsOfTheCloudBeforeAnySync() {
        UiFlow.signedIn(UiFlow.newEmail());
        CloudJobs.job("Warehouse", "Denver");
        CloudJobs.job("Garage", "Austin");
        UiFlow.network(true);
        // The sign-in opens the user's projects as a fresh login: the list comes from the cloud, not the phone.
        MyProjectsActivity projects = UiFlow.start(new Intent(UiFlow.app(), MyProjectsActivity.class).putExtra("fresh login", true));
        UiFlow.waitFor(() -> UiFlow.shown(projects) instanceof ProjectListFragment);
        RecyclerView rows = projects.findViewById(R.id.list);
        UiFlow.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        assertEquals(0, ShadowContentResolver.getStatus(AuthUtils.getAccount(UiFlow.app()), UiFlow.app().getString(R.string.stub_content_authority), true).syncRequests);
    }

    @Test
    public void aProjectHandedToTheUserIsMarkedInvitedUntilTheUserOpensIt() {
        String email = UiFlow.newEmail();
        UiFlow.signedIn(email);
        ProjectModel handed = CloudJobs.job("Warehouse", "Denver");
        CloudJobs.job("Garage", "Austin");
        // The hand-off marks Warehouse as invited for this user only, while Garage stays an
        // ordinary job.
        CloudJobs.handOff(handed, "installer@example.com", "Olive", email);
        MyProjectsActivity list = UiFlow.projects();
        assertTrue(UiFlow.sync());
        RecyclerView rows = list.findViewById(R.id.list);
        UiFlow.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        // The two rows have no fixed order, so the Warehouse row is picked by name.
        View row = "Warehouse".equals(name(rows.getChildAt(0))) ? rows.getChildAt(0) : rows.getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.invitedTagTextView).getVisibility());

        // Opening it records the user's access, which the sync on coming back takes to the cloud.
        assertTrue(row.performClick());
        ProjectDescriptionActivity opened = UiFlow.next(ProjectDescriptionActivity.class);
        // Opening the job clears the invited mark in the local database before any sync.
        assertFalse(UiFlow.app().getComponent().projectDBProvider().getByHref(handed.getHref()).isInvited(email));
        UiFlow.back(opened);
        assertTrue(UiFlow.sync());
        // After the sync, some cloud job's IsAccessed tag contains the user's email.
        assertTrue(ProjectDataStandIn.jobs(email).stream().anyMatch(job -> String.valueOf(((Map<?, ?>) job.get("Tags")).get("IsAccessed")).contains(email)));
    }

    /** The project name a list row shows, or null without a row. */
    private static String name(View row) {
        return row == null ? null : ((TextView) row.findViewById(R.id.projectNameTextView)).getText().toString();
    }
}
