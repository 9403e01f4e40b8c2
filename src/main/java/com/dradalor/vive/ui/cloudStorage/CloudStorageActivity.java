/*
 * Runs the cloud storage setting screen. It reads the opted-out flag from the starting intent and
 * shows either the off or the on fragment in the container. When Done is pressed, it passes the
 * flag and the current fragment to the injected presenter. The presenter answers through the View
 * callbacks, which either finish the screen or ask for confirmation. The chosen state goes back to
 * the caller as the PROJECT_CLOUD_STORAGE_STATUS extra, and each setCloudStorageStatus call
 * overwrites it.
 */
package com.dradalor.vive.ui.cloudStorage;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOff.CloudStorageOffFragment;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnFragment;

import javax.inject.Inject;

public class CloudStorageActivity extends BaseActivity implements CloudStorageContract.View, View.OnClickListener {


    @Inject
    CloudStorageContract.Presenter<CloudStorageContract.View> mPresenter;

    /**
     * Key of the result extra that carries the final opted-out flag back to the caller.
     */
    public static final String PROJECT_CLOUD_STORAGE_STATUS = "cloud_storage";
    /**
     * Key of the input extra; the starting intent must carry a Boolean here, because readIntent
     * unboxes it into a primitive field.
     */
    public static final String PROJECT_OPTED_OUT_STATUS_KEY = "project_cloud_status";
    private TextView mDoneButton;
    /**
     * True means cloud storage is off; this flag picks the first fragment and is passed to the
     * presenter on Done.
     */
    private boolean mIsOptedOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView, or mPresenter is still null.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        setContentView(R.layout.activity_cloud_storage);
        mDoneButton = findViewById(R.id.actionDone);
        mDoneButton.setOnClickListener(this);
        // The flag must be read before loadInitialFragment, which branches on it.
        readIntent(getIntent());
        loadInitialFragment();
    }

    private void readIntent(Intent intent) {
        if (intent != null) {
            mIsOptedOut = (Boolean) intent.getSerializableExtra(PROJECT_OPTED_OUT_STATUS_KEY);
        }
    }

    /**
     * Stores the starting state as the result right away, so leaving without Done still returns
     * it. Example: started with true, the off fragment shows, and pressing Back returns the extra
     * true.
     */
    private void loadInitialFragment() {
        if (mIsOptedOut) {
            setCloudStorageStatus(mIsOptedOut);
            DradalorAnalytics.addAttributeValues("CloudStorageStatus", "OFF");

            CloudStorageOffFragment cloudStorageOffFragment = CloudStorageOffFragment.newInstance();
            // Uses add, not replace; a fragment restored after recreation is kept instead of adding another.
            if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, cloudStorageOffFragment)
                        .commit();
            }
        } else {

            setCloudStorageStatus(mIsOptedOut);
            DradalorAnalytics.addAttributeValues("CloudStorageStatus", "ON");
            CloudStorageOnFragment cloudStorageOnFragment = CloudStorageOnFragment.newInstance();
            if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, cloudStorageOnFragment)
                        .commit();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Project Creation");
    }

    /**
     * Back keeps whatever result was last set, and the exit uses the slide-down animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.none, R.anim.slide_out_down);

        finish();
    }

    @Override
    public void onClick(View v) {
        // Passes the fragment now in the container, so the presenter can tell whether the user
        // switched to the on view.
        if (v.getId() == R.id.actionDone) {
            mPresenter.handleDoneButtonClick(mIsOptedOut, getSupportFragmentManager().findFragmentById(R.id.container));
        }
    }

    @Override
    public void finishActivity() {
        overridePendingTransition(R.anim.none, R.anim.slide_out_down);
        finish();
    }

    @Override
    public void showConfirmAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_turnoff_cloud_storage, null);
        builder.setView(view);
        // Confirming stores opted-out true as the result and closes the screen; cancelling only
        // closes the dialog and the screen stays open.
        builder.setPositiveButton(getResources().getString(R.string.A_1701), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                setCloudStorageStatus(true);
                finish();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.A_1097), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        Dialog alert = builder.create();
        // Touches outside the dialog do not dismiss it, so the user has to pick a button.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    @Override
    public void handleTurnOnCloudStorage(boolean isOptedOut) {
        setCloudStorageStatus(isOptedOut);
        finish();
        overridePendingTransition(R.anim.none, R.anim.slide_out_down);
    }

    public void setCloudStorageStatus(boolean isCloudStorageOptedOut) {
        mIsOptedOut = isCloudStorageOptedOut;
        Intent intent = new Intent();
        intent.putExtra(PROJECT_CLOUD_STORAGE_STATUS, mIsOptedOut);
        // The result code is always RESULT_CANCELED, so the caller must read the extra instead of
        // relying on the code.
        setResult(Activity.RESULT_CANCELED, intent);
    }
}
