/*
 * An advanced settings screen in which the presenter fills each switch from its stored value in
 * onCreate. Each tap is passed to a matching presenter save or send method. The presenter answers
 * through the update methods, and for usage data and crash reports also through setAppDataSending
 * and setCrashReporting once getUserInfo has reconciled them. The presenter also decides whether
 * the cellular data row is shown.
 */
package com.dradalor.vive.ui.settings.advanceSettings;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Switches for cloud backup, cellular data, developer and demo mode, usage data and crash
 * reports. Taps are handled as clicks, so setting a switch from the presenter does not save it
 * again.
 */
public class AdvanceSettingsActivity extends BaseActivity implements AdvanceSettingsContract.View, View.OnClickListener {

    @Inject
    AdvanceSettingsContract.Presenter<AdvanceSettingsContract.View> mPresenter;

    /**
     * Looked up once in onCreate; null until findViewById runs after setContentView.
     */
    private Switch mAutomaticCloudBackupSwitch;
    private Switch mCellularDataSwitch;
    /**
     * The whole row that holds the cellular data switch, so hiding it hides the label as well as
     * the switch.
     */
    private View mCellularDataLayout;
    private Switch mDeveloperModeSwitch;
    private Switch mDemoModeSwitch;
    private Switch mUsageDataSwitch;
    private Switch mCrashReportsSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null because setSupportActionBar has just installed the toolbar as the action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mAutomaticCloudBackupSwitch = findViewById(R.id.automaticCloudBackupSwitch);
        mCellularDataSwitch = findViewById(R.id.cellularDataSwitch);
        mCellularDataLayout = findViewById(R.id.cellularDataLayout);
        mDeveloperModeSwitch = findViewById(R.id.developerModeSwitch);
        mDemoModeSwitch = findViewById(R.id.demoModeSwitch);
        mUsageDataSwitch = findViewById(R.id.usageDataSwitch);
        mCrashReportsSwitch = findViewById(R.id.crashReportsSwitch);
        // All six switches share this activity as their click listener; onClick tells them apart
        // by view id.
        mAutomaticCloudBackupSwitch.setOnClickListener(this);
        mCellularDataSwitch.setOnClickListener(this);
        mDeveloperModeSwitch.setOnClickListener(this);
        mDemoModeSwitch.setOnClickListener(this);
        mUsageDataSwitch.setOnClickListener(this);
        mCrashReportsSwitch.setOnClickListener(this);

        // Injection must come before the presenter fills the switches.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        // Stored states are pushed before getUserInfo, so the switches show the device's values at
        // once and are overwritten only if the reconciled answer differs.
        mPresenter.setAutomaticCloudBackupState();
        mPresenter.setCellularDataStateForCloudBackup();
        mPresenter.handleVisibilityCellularDataLayout();
        mPresenter.setDeveloperModeState();
        mPresenter.setDemoModeState();
        mPresenter.setUsageDataState();
        mPresenter.setCrashReportingState();
        // The consent service may hold newer choices than this device.
        mPresenter.getUserInfo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the outgoing slide. It must follow super.onBackPressed, which starts the finish.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // A Switch toggles itself before it calls its click listener, so isChecked is already the
        // new value. For example, tapping an off switch sends true.
        boolean isChecked = ((Switch) view).isChecked();
        // Only the six switches registered in onCreate reach here, so the cast holds. An id not
        // listed does nothing.
        switch (view.getId()) {
            case R.id.automaticCloudBackupSwitch:
                mPresenter.saveAutomaticCloudBackupState(isChecked);
                break;
            case R.id.cellularDataSwitch:
                mPresenter.saveCellularDataStateForCloudBackup(isChecked);
                break;
            case R.id.developerModeSwitch:
                mPresenter.saveDeveloperModeState(isChecked);
                break;
            case R.id.demoModeSwitch:
                mPresenter.saveDemoModeState(isChecked);
                break;
            case R.id.usageDataSwitch:
                // Unlike the four switches above, these two use send methods, and their final
                // state can come back through setAppDataSending and setCrashReporting.
                mPresenter.sendUsageDataSetting(isChecked);
                break;
            case R.id.crashReportsSwitch:
                mPresenter.sendCrashReportsSetting(isChecked);
                break;
        }
    }

    @Override
    public void updateAutomaticCloudBackupState(boolean isChecked) {
        mAutomaticCloudBackupSwitch.setChecked(isChecked);
    }

    @Override
    public void updateCellularStateForCloudBackup(boolean isChecked) {
        mCellularDataSwitch.setChecked(isChecked);
    }

    @Override
    public void updateDeveloperModeState(boolean isChecked) {
        mDeveloperModeSwitch.setChecked(isChecked);
    }

    @Override
    public void updateDemoModeState(boolean isChecked) {
        mDemoModeSwitch.setChecked(isChecked);
    }

    @Override
    public void showCellularDataLayout(boolean isVisible) {
        // GONE rather than INVISIBLE, so the row takes no space and the rows below it move up.
        mCellularDataLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateUsageDataState(boolean isChecked) {
        mUsageDataSwitch.setChecked(isChecked);
    }

    @Override
    public void updateCrashReportingState(boolean isChecked) {
        mCrashReportsSwitch.setChecked(isChecked);
    }

    /**
     * Also shows a choice the consent service reconciled, not only the user's own tap.
     */
    @Override
    public void setAppDataSending(boolean isAllowed) {
        // The base class gets the value before the switch is set to show it.
        super.setAppDataSending(isAllowed);
        mUsageDataSwitch.setChecked(isAllowed);
    }

    @Override
    public void setCrashReporting(boolean isAllowed) {
        super.setCrashReporting(isAllowed);
        // Works like setAppDataSending, for the crash reports switch.
        mCrashReportsSwitch.setChecked(isAllowed);
    }
}
