/*
 * Tests ProjectDBProvider on the test session, with a HubDBProvider and a SnapshotDBProvider built
 * over the same session. The tests cover storing and reading back a project with every child kind,
 * ignoring a second add of a known href, and the two-step delete. They also cover moving the
 * current-system mark between projects and merging contacts when an update comes from the cloud.
 * Each test gets a fresh provider, and checks either what the provider returns or the row counts
 * of the child DAOs.
 */
package com.dradalor.vive.data.db.pds.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dradalor.vive.core.exception.DBException;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.AddressModel;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.HandoffStatusModel;
import com.dradalor.vive.core.models.pds.LocationModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.InvitationModel;
import com.dradalor.vive.core.models.vsf.ReplyToModel;
import com.dradalor.vive.data.db.DbTestBase;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProjectDBProviderTest extends DbTestBase {

    private ProjectDBProvider mProvider;

    @Before
    public void createProvider() {
        // All three providers share mSession, so they read and write the same rows.
        mProvider = new ProjectDBProvider(mSession, new HubDBProvider(mSession, new SnapshotDBProvider(mSession)));
    }

    /**
     * The ContactModel carries only an email, which is all the hand-off and invitation checks
     * compare.
     */
    private static ContactModel person(String email) {
        ContactModel person = new ContactModel();
        person.setEmail(email);
        return person;
    }

    /** A project as the cloud sends it, with every kind of child the database keeps. */
    private static ProjectModel fullProject(String href) {
        // The project is SYNCED and carries: a location with an address, a handoff status, one
        // contact without href, hub /p/1, one hand-off with an installer and one user, and one
        // invitation with one user.
        ProjectModel project = project(href, SyncStatus.SYNCED);
        AddressModel address = new AddressModel();
        address.setCity("Springfield");
        LocationModel location = new LocationModel();
        location.setLatitude(40.5);
        location.setAddress(address);
        project.setLocation(location);
        project.setHandoffStatusModel(new HandoffStatusModel("/handoff/1", HandoffStatusModel.STATUS_HANDOFF_REQUESTED));
        project.setContactInfoList(new ArrayList<>(Collections.singletonList(contact(null, "Ann", null))));
        project.setHubList(new ArrayList<>(Collections.singletonList(hub("/p/1", null))));
        HandOffDetailModel handOff = new HandOffDetailModel();
        handOff.setStatus("Sent");
        handOff.setReplyTo(new ReplyToModel());
        handOff.setInstaller(person("installer@example.com"));
        handOff.setUsers(Collections.singletonList(person("owner@example.com")));
        project.setHandOffDetailModelList(Collections.singletonList(handOff));
        InvitationModel invitation = new InvitationModel();
        invitation.setUsers(Collections.singletonList(person("programmer@example.com")));
        project.setInvitationModelList(Collections.singletonList(invitation));
        return project;
    }

    @Test
    public void projectIsStoredAndReadBackWithAllItsChildren() throws DBException {
        mProvider.add(fullProject("/job/1"));

        ProjectModel stored = mProvider.getByHref("/job/1");
        assertEquals("Springfield", stored.getLocation().getAddress().getCity());
        assertEquals(40.5, stored.getLocation().getLatitude(), 0.0);
        // The stored HandoffStatusModel's status comes back through getHandoffRequestStatus.
        assertEquals(HandoffStatusModel.STATUS_HANDOFF_REQUESTED, stored.getHandoffRequestStatus());
        // Contacts and hubs take the project's sync status; a contact without href gets one.
        ContactInfoModel contact = stored.getContactInfoList().get(0);
        assertEquals(SyncStatus.SYNCED, contact.getSyncStatus());
        assertNotNull(contact.getHref());
        assertEquals(SyncStatus.SYNCED, stored.getHubList().get(0).getSyncStatus());
        assertEquals("Sent", stored.getHandoffItem().getStatus());
        assertEquals("installer@example.com", stored.getHandoffItem().getInstaller().getEmail());
        // The test expects isInvited to be true both for the invitation's user and for the
        // hand-off's user.
        assertTrue(stored.isInvited("programmer@example.com"));
        assertTrue(stored.isInvited("owner@example.com"));
        // The project is found again through the href of the hub it holds.
        assertEquals("/job/1", mProvider.getHubProject("/p/1").getHref());
    }

    @Test
    public void addingAKnownHrefKeepsTheStoredProject() {
        mProvider.add(project("/job/1", SyncStatus.SYNCED));
        // The second copy differs in both status and name. After addAll, neither change shows, and
        // there is still a single row.
        ProjectModel again = project("/job/1", SyncStatus.CREATED);
        again.setName("other");

        mProvider.addAll(Collections.singletonList(again));

        assertEquals(1, mProvider.getRawProjects().size());
        // The stored project keeps the name the project builder gave the first copy, not "other".
        assertEquals("job /job/1", mProvider.getByHref("/job/1").getName());
    }

    @Test
    public void markedDeletedProjectIsHiddenThenPurgedWithItsChildren() {
        mProvider.add(fullProject("/job/1"));
        mProvider.add(project("/job/2", SyncStatus.CREATED));

        ProjectModel deleted = mProvider.getByHref("/job/1");
        deleted.setSyncStatus(SyncStatus.DELETED);
        // Marking the project DELETED through update only hides it. getAll leaves it out, but
        // getRawProjects still returns both projects and their rows.
        mProvider.update(deleted, false);

        assertEquals("/job/2", single(mProvider.getAll()).getHref());
        assertEquals(2, mProvider.getRawProjects().size());
        assertEquals(SyncStatus.DELETED, mProvider.getByHref("/job/1").getSyncStatus());

        // Only delete removes the rows: the project and its contacts, hubs, hand-offs and
        // invitations.
        mProvider.delete("/job/1");

        assertEquals("/job/2", single(mProvider.getRawProjects()).getHref());
        // ProjectModel always has a location, so the project left keeps its own row.
        assertEquals(1, mSession.getLocationEntityDao().count());
        // These counts are zero because /job/2 was stored without any of these children.
        assertEquals(0, mSession.getContactInfoEntityDao().count());
        assertEquals(0, mSession.getHubEntityDao().count());
        assertEquals(0, mSession.getHandOffDetailEntityDao().count());
        assertEquals(0, mSession.getInvitationEntityDao().count());
    }

    @Test
    public void currentSystemMovesFromOneProjectToTheOtherAndSurvivesAnUpdate() {
        mProvider.add(project("/job/1", SyncStatus.SYNCED));
        mProvider.add(project("/job/2", SyncStatus.SYNCED));
        // No project is current until setCurrentSystemByHref names one.
        assertNull(mProvider.getCurrentSystem());

        mProvider.setCurrentSystemByHref("/job/1");
        assertEquals("/job/1", mProvider.getCurrentSystem().getHref());

        // After this call only /job/2 is reported as current, so the mark has moved off /job/1.
        mProvider.setCurrentSystemByHref("/job/2");
        ProjectModel renamed = mProvider.getCurrentSystem();
        assertEquals("/job/2", renamed.getHref());
        renamed.setName("renamed");
        mProvider.update(renamed, false);

        // The update with false kept /job/2 as current, and the new name can be read through
        // getCurrentSystem.
        assertEquals("renamed", mProvider.getCurrentSystem().getName());

        // A href that names no project leaves the current system as it was.
        mProvider.setCurrentSystemByHref("/job/3");
        assertEquals("/job/2", mProvider.getCurrentSystem().getHref());
    }

    @Test
    public void updateMergesContactsBySyncStatus() {
        ProjectModel project = project("/job/1", SyncStatus.SYNCED);
        project.setContactInfoList(new ArrayList<>(Arrays.asList(contact("/c/a", "Ann", null), contact("/c/b", "Bob", null))));
        // Ann and Bob are stored with hrefs /c/a and /c/b and the project's SYNCED status.
        mProvider.add(project);
        // Made on this device and not yet uploaded, so the cloud's list does not have it yet.
        new ContactInfoDBProvider(mSession).add("/job/1", contact("/c/c", "Cid", SyncStatus.CREATED));

        ProjectModel fromCloud = project("/job/1", SyncStatus.SYNCED);
        fromCloud.setContactInfoList(new ArrayList<>(Arrays.asList(
                contact("/c/a", "Anna", SyncStatus.SYNCED), contact(null, "Dan", SyncStatus.CREATED))));
        // Anna shares href /c/a with Ann, so she replaces Ann; Dan has no href and is added.
        // Passing true makes update merge the cloud's list with the stored one.
        ProjectModel merged = mProvider.update(fromCloud, true);

        List<String> names = new ArrayList<>();
        for (ContactInfoModel contact : merged.getContactInfoList()) {
            names.add(contact.getFirstName());
        }
        // The names are sorted because the merge does not define an order.
        Collections.sort(names);
        // Bob was synced and is gone from the cloud; Cid is still to be uploaded and stays.
        assertEquals(Arrays.asList("Anna", "Cid", "Dan"), names);
    }

    private static ProjectModel single(List<ProjectModel> projects) {
        // The helper fails the test unless exactly one project is listed.
        assertEquals(1, projects.size());
        return projects.get(0);
    }
}
