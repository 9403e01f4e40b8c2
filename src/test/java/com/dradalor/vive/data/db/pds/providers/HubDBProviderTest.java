/*
 * Exercises HubDBProvider against the test database: a hub as newHub builds it is added under a
 * project, read back, merged with a cloud copy and deleted. Before each test, createProviders
 * wires the hub provider to a snapshot provider and a ProjectDBProvider over one session and
 * stores project "/job/1" for the hubs to hang under. Reads go both down, from a hub href to its
 * snapshots, archive files and contacts, and up, from a snapshot href to its hub and project.
 */
package com.dradalor.vive.data.db.pds.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dradalor.vive.core.exception.DBException;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ArchiveModel;
import com.dradalor.vive.core.models.pds.EthernetInfoModel;
import com.dradalor.vive.core.models.pds.FileModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.LocationModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.data.db.DbTestBase;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class HubDBProviderTest extends DbTestBase {

    private HubDBProvider mProvider;
    private ProjectDBProvider mProjects;

    @Before
    public void createProviders() {
        // The project provider is handed this same hub provider, so hubs reached through a project
        // and hubs reached directly go through one instance.
        mProvider = new HubDBProvider(mSession, new SnapshotDBProvider(mSession));
        mProjects = new ProjectDBProvider(mSession, mProvider);
        mProjects.add(project("/job/1", SyncStatus.SYNCED));
    }

    /** A hub as it comes from the hub itself: located, with one backup and one contact. */
    private static HubModel newHub() {
        SnapshotModel backup = snapshot("/s/1", null);
        // The archive's files are given as full paths; the stored hub reports them by name only,
        // so "/data/backup/a.db" is read back as "a.db".
        backup.setArchive(new ArchiveModel(null, Arrays.asList(new FileModel(null, "/data/backup/a.db"),
                new FileModel(null, "/data/backup/b.db"))));
        HubModel hub = hub(null, SyncStatus.CREATED, backup);
        // getProjectHubs finds the hub by this product-list href, not by the project href "/job/1"
        // it was added under.
        hub.setHubListHref("/job/1/product");
        LocationModel location = new LocationModel();
        location.setIPAddress("192.0.2.5");
        hub.setLocation(location);
        EthernetInfoModel ethernet = new EthernetInfoModel();
        ethernet.setDHCPEnabled(true);
        hub.setEthernetInfo(ethernet);
        hub.setContactInfoList(new ArrayList<>(Collections.singletonList(contact("/c/1", "Ann", null))));
        return hub;
    }

    @Test
    public void hubIsStoredUnderItsProjectWithLocationBackupsAndContacts() throws DBException {
        String href = mProvider.add("/job/1", newHub()).getHref();

        HubModel stored = mProvider.get(href);
        assertEquals("192.0.2.5", stored.getIPAddress());
        assertEquals(Boolean.TRUE, stored.isEthernetDHCPEnabled());
        // The hub's children take its sync status.
        assertEquals(SyncStatus.CREATED, stored.getLastSnapshot().getSyncStatus());
        assertEquals("a.db", stored.getLastSnapshot().getArchive().getFiles().get(0).getName());
        assertEquals(SyncStatus.CREATED, stored.getContactInfoList().get(0).getSyncStatus());
        // Lookups by snapshot href climb from the snapshot to its hub and on to that hub's
        // project.
        assertEquals(href, mProvider.getSnapshotHub("/s/1").getHref());
        assertEquals("/job/1", mProjects.getSnapshotProject("/s/1").getHref());
        assertEquals(href, mProvider.getProjectHubs("/job/1/product").get(0).getHref());
    }

    @Test
    public void updateMergesBackupsAndContactsAndDropsTheLocation() {
        String href = mProvider.add("/job/1", newHub()).getHref();
        // The cloud copy lists the stored "/s/1" plus a new "/s/2", replaces Ann with a contact
        // that has no href, and sets no location.
        HubModel fromCloud = hub(href, SyncStatus.SYNCED, snapshot("/s/1", SyncStatus.SYNCED), snapshot("/s/2", SyncStatus.SYNCED));
        fromCloud.setContactInfoList(new ArrayList<>(Collections.singletonList(contact(null, "Bob", SyncStatus.SYNCED))));

        mProvider.update(href, fromCloud);

        HubModel stored = mProvider.get(href);
        assertEquals(2, stored.getSnapshotList().size());
        assertEquals("Bob", stored.getContactInfoList().get(0).getFirstName());
        assertEquals(1, stored.getContactInfoList().size());
        // The cloud copy set no location, and after the update the stored hub has none either.
        assertNull(stored.getLocation());
    }

    @Test
    public void updateAddsAContactTheCloudNamesByANewHref() {
        String href = mProvider.add("/job/1", newHub()).getHref();
        HubModel fromCloud = hub(href, SyncStatus.SYNCED);
        // Ann keeps her stored href "/c/1" while Bob's "/c/2" is new, so the merge keeps one and
        // adds the other, giving two.
        fromCloud.setContactInfoList(new ArrayList<>(Arrays.asList(contact("/c/1", "Ann", SyncStatus.SYNCED),
                contact("/c/2", "Bob", SyncStatus.SYNCED))));

        mProvider.update(href, fromCloud);

        assertEquals(2, mProvider.get(href).getContactInfoList().size());
    }

    @Test
    public void deletedHubTakesItsBackupsAndContactsAlong() {
        String href = mProvider.add("/job/1", newHub()).getHref();

        mProvider.delete(href);

        assertNull(mProvider.get(href));
        // Deleting the hub also takes it out of its project's hub list; the snapshot and contact
        // tables are counted whole to show that nothing was left behind.
        assertTrue(mProjects.getByHref("/job/1").getHubList().isEmpty());
        assertEquals(0, mSession.getSnapshotEntityDao().count());
        assertEquals(0, mSession.getContactInfoEntityDao().count());
    }

    @Test(expected = DBException.class)
    public void unknownBackupHasNoHub() throws DBException {
        // An unknown snapshot href raises DBException instead of answering null.
        mProvider.getSnapshotHub("/s/unknown");
    }
}
