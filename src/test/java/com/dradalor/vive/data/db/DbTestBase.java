/*
 * Gives each database test a fresh greenDAO session on a database named vive-db, opened before and
 * closed after every test. It also offers static builders for projects, contacts, hubs and
 * snapshots that set only the fields the provider tests use.
 */
package com.dradalor.vive.data.db;

import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.pds.SnapshotModel;
import com.dradalor.vive.data.db.dao.DaoMaster;
import com.dradalor.vive.data.db.dao.DaoSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Opens the database the way ViveApp does, on Robolectric's SQLite, and builds the models the
 * provider tests store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DbTestBase {

    protected DaoSession mSession;

    @Before
    public void openDatabase() {
        // A new session for each test over a writable database from DaoMaster's DevOpenHelper.
        mSession = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "vive-db")
                .getWritableDb()).newSession();
    }

    @After
    public void closeDatabase() {
        // Closed after each test so that the next one opens the database anew.
        mSession.getDatabase().close();
    }

    protected static ProjectModel project(String href, SyncStatus status) {
        ProjectModel project = new ProjectModel();
        project.setHref(href);
        project.setName("job " + href);
        // The hub list href is derived from the project href; for example, /job/1 gives
        // /job/1/product.
        project.setHubListHref(href + "/product");
        project.setSyncStatus(status);
        return project;
    }

    protected static ContactInfoModel contact(String href, String firstName, SyncStatus status) {
        ContactInfoModel contact = new ContactInfoModel();
        contact.setHref(href);
        contact.setFirstName(firstName);
        contact.setSyncStatus(status);
        return contact;
    }

    protected static HubModel hub(String href, SyncStatus status, SnapshotModel... snapshots) {
        HubModel hub = new HubModel();
        hub.setHref(href);
        hub.setName("hub " + href);
        hub.setSyncStatus(status);
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list; when no
        // snapshots are passed, the list is empty, not null.
        hub.setSnapshotList(new ArrayList<>(Arrays.asList(snapshots)));
        return hub;
    }

    protected static SnapshotModel snapshot(String href, SyncStatus status) {
        SnapshotModel snapshot = new SnapshotModel();
        snapshot.setHref(href);
        snapshot.setSyncStatus(status);
        return snapshot;
    }
}
