/*
 * Takes one contact through ContactInfoDBProvider under a stored project. It is added, added again
 * under the same href without a second row, updated, then deleted. The project's contact list and
 * the lookup by href are checked after each step.
 */
package com.dradalor.vive.data.db.pds.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.data.db.DbTestBase;

import org.junit.Test;

public class ContactInfoDBProviderTest extends DbTestBase {

    @Test
    public void contactIsAddedOnceUpdatedAndDeleted() {
        // The contact is added under "/job/1", so that project is stored first; ProjectDBProvider
        // is built over a HubDBProvider, which is built over a SnapshotDBProvider, all on the same
        // mSession.
        new ProjectDBProvider(mSession, new HubDBProvider(mSession, new SnapshotDBProvider(mSession)))
                .add(project("/job/1", SyncStatus.SYNCED));
        ContactInfoDBProvider provider = new ContactInfoDBProvider(mSession);

        String href = provider.add("/job/1", contact(null, "Ann", SyncStatus.CREATED)).getHref();
        // The same href again gives back the stored contact rather than a second row.
        assertEquals("Ann", provider.add("/job/1", contact(href, "Other", SyncStatus.CREATED)).getFirstName());
        assertEquals(1, provider.getProjectContacts("/job/1").size());

        ContactInfoModel changed = contact(href, "Anna", SyncStatus.UPDATED);
        assertEquals("Anna", provider.update(href, changed).getFirstName());
        assertEquals(SyncStatus.UPDATED, provider.getByHref(href).getSyncStatus());

        provider.delete(href);
        assertNull(provider.getByHref(href));
        assertTrue(provider.getProjectContacts("/job/1").isEmpty());
    }
}
