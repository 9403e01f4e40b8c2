package com.dradalor.vive;

import android.app.Application;

import com.dradalor.vive.core.BackupUploadTriggerHandler;
import com.dradalor.vive.core.events.HubMaturityCancellationEvent;
import com.dradalor.vive.core.events.HubMaturityScheduleEvent;
import com.dradalor.vive.core.events.SyncAndUploadPeriodicScheduleEvent;
import com.dradalor.vive.core.events.SyncAndUploadScheduleCancelEvent;
import com.dradalor.vive.core.events.SyncTriggerEvent;
import com.dradalor.vive.data.db.dao.DaoMaster;
import com.dradalor.vive.data.db.dao.DaoSession;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.di.components.ApplicationComponent;
import com.dradalor.vive.di.components.DaggerApplicationComponent;
import com.dradalor.vive.di.modules.ApplicationModule;
import com.dradalor.vive.sync.SyncAdapter;
import com.dradalor.vive.utils.AuthUtils;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.TitleUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

/**
 * The Application: owns the database session and the application graph, and is the one
 * subscriber of the app-wide events that schedule sync and upload work, since those must be
 * handled whichever screen is showing, or none.
 */
public class ViveApp extends Application {

    private static final String DATABASE_NAME = "vive-db";

    @Inject
    BackupUploadTriggerHandler mUploadTriggerHandler;

    private DaoSession mDaoSession;

    private ApplicationComponent mComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The session must exist before the first injection, which hands it out. A schema upgrade
        // keeps the stored tables, rows not yet uploaded included.
        mDaoSession = new DaoMaster(new DaoMaster.OpenHelper(this, DATABASE_NAME) { }.getWritableDb()).newSession();
        mComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mComponent.inject(this);
        // Both interactors answer the token refresh requests of the network layer, so they must
        // be listening before any request can fail with an expired token.
        mComponent.appInteractor();
        mComponent.accountInteractor();
        EventBus.getDefault().register(this);
        // The lookup lists that ship in the assets are copied once, so that the screens have them
        // before the first download from the user info service.
        AppPreferences preferences = new AppPreferences(this);
        if (!preferences.isBackupLocationDataLoaded()) {
            LocationUtils.loadBackupLocationData(this);
            preferences.setBackupLocationDataLoaded(true);
        }
        if (!preferences.isBackupTitleDataLoaded()) {
            TitleUtils.loadBackupTitleData(this);
            preferences.setBackupTitleDataLoaded(true);
        }
        if (AuthUtils.getAccount(this) != null) {
            mUploadTriggerHandler.initializeNetworkBasedUploadSchedule();
        }
    }

    public ApplicationComponent getComponent() {
        return mComponent;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Drops every row of the signed-in user's data, so the next user starts empty.
     */
    public void clearDataBase() {
        DaoMaster.dropAllTables(mDaoSession.getDatabase(), true);
        DaoMaster.createAllTables(mDaoSession.getDatabase(), true);
        mDaoSession.clear();
    }

    @Subscribe
    public void onEvent(SyncTriggerEvent event) {
        SyncAdapter.triggerSync(this);
    }

    @Subscribe
    public void onEvent(SyncAndUploadPeriodicScheduleEvent event) {
        mUploadTriggerHandler.schedulePeriodic();
        mUploadTriggerHandler.initializeNetworkBasedUploadSchedule();
    }

    @Subscribe
    public void onEvent(SyncAndUploadScheduleCancelEvent event) {
        mUploadTriggerHandler.cancelAllUploadSchedule();
    }

    @Subscribe
    public void onEvent(HubMaturityScheduleEvent event) {
        mUploadTriggerHandler.scheduleTriggerOnHubMature(event.getHubId());
    }

    @Subscribe
    public void onEvent(HubMaturityCancellationEvent event) {
        mUploadTriggerHandler.cancelHubMaturityTrigger(event.getHubId());
    }
}
