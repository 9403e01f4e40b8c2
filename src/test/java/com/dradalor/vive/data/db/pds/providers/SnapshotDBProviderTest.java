/*
 * Tests SnapshotDBProvider under hub "/p/1" of project "/job/1", both set up in createProviders. A
 * snapshot marked DELETED stays readable by href but drops out of the lists, and delete then
 * removes it with its archive and files. Adding a known href again is refused with DBException.
 */
package com.dradalor.vive.data.db.pds.providers;

import static org.junit.Assert.assertEquals;

import com.dradalor.vive.core.exception.DBException;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ArchiveModel;
import com.dradalor.vive.core.models.pds.FileModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.data.db.DbTestBase;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

public class SnapshotDBProviderTest extends DbTestBase {

    private SnapshotDBProvider mProvider;

    @Before
    public void createProviders() {
        mProvider = new SnapshotDBProvider(mSession);
        HubDBProvider hubs = new HubDBProvider(mSession, mProvider);
        // Snapshots are added under a hub href, so the project and hub "/p/1" are stored first;
        // the hub provider shares this snapshot provider.
        new ProjectDBProvider(mSession, hubs).add(project("/job/1", SyncStatus.SYNCED));
        hubs.add("/job/1", hub("/p/1", SyncStatus.SYNCED));
    }

    @Test
    public void backupMarkedDeletedIsHiddenUntilRemovedWithItsFiles() throws DBException {
        SnapshotModel backup = snapshot("/s/1", SyncStatus.CREATED);
        backup.setArchive(new ArchiveModel(null, Collections.singletonList(new FileModel(null, "/data/a.db"))));
        mProvider.add("/p/1", backup);
        mProvider.add("/p/1", snapshot("/s/2", SyncStatus.SYNCED));

        SnapshotModel deleted = mProvider.get("/s/1");
        deleted.setSyncStatus(SyncStatus.DELETED);
        mProvider.update("/s/1", deleted);

        assertEquals("/s/2", mProvider.getAll("/p/1").get(0).getHref());
        // getAll with no hub href counts across all hubs and still leaves out the DELETED
        // snapshot.
        assertEquals(1, mProvider.getAll().size());
        assertEquals("a.db", mProvider.get("/s/1").getArchive().getFiles().get(0).getName());

        mProvider.delete("/s/1");

        // Only "/s/2" is left, and the archive and file rows went with "/s/1".
        assertEquals(1, mSession.getSnapshotEntityDao().count());
        assertEquals(0, mSession.getArchiveEntityDao().count());
        assertEquals(0, mSession.getFileEntityDao().count());
    }

    @Test(expected = DBException.class)
    public void backupWithAKnownHrefIsRefused() throws DBException {
        mProvider.add("/p/1", snapshot("/s/1", SyncStatus.CREATED));
        mProvider.add("/p/1", snapshot("/s/1", SyncStatus.CREATED));
    }
}
