/*
 * The view side only sets widgets from booleans. The presenter side comes mostly in pairs: a set
 * method that loads a stored value and pushes it to the view, and a save or send method that takes
 * the user's new value.
 */
package com.dradalor.vive.ui.settings.advanceSettings;

import com.dradalor.vive.ui.base.BaseContract;

/**
 * Contract between the advanced settings screen and its presenter, which reads and stores each
 * switch's preference.
 */
public class AdvanceSettingsContract {
    public interface View extends BaseContract.View {

        void updateAutomaticCloudBackupState(boolean isChecked);

        void updateCellularStateForCloudBackup(boolean isChecked);

        void updateDeveloperModeState(boolean isChecked);

        void updateDemoModeState(boolean isChecked);

        /**
         * The cellular data switch is shown only on devices that support cellular data.
         */
        void showCellularDataLayout(boolean isVisible);

        void updateUsageDataState(boolean isChecked);

        void updateCrashReportingState(boolean isChecked);

        /**
         * The activity overrides these from BaseActivity, calling the base version first and then
         * setting the matching switch.
         */
        void setAppDataSending(boolean isAllowed);

        void setCrashReporting(boolean isAllowed);
    }

    public interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        void setAutomaticCloudBackupState();

        void setCellularDataStateForCloudBackup();

        /**
         * Takes the switch's new value after a tap. Setting the switch from the presenter does not
         * lead here.
         */
        void saveAutomaticCloudBackupState(boolean state);

        void setDeveloperModeState();

        void saveDeveloperModeState(boolean state);

        void setDemoModeState();

        void saveDemoModeState(boolean state);

        void saveCellularDataStateForCloudBackup(boolean state);

        void handleVisibilityCellularDataLayout();

        void setUsageDataState();

        void sendUsageDataSetting(boolean value);

        void setCrashReportingState();

        void sendCrashReportsSetting(boolean value);

        /**
         * Reconciles the usage data and crash report choices with the consent service.
         */
        void getUserInfo();
    }
}
