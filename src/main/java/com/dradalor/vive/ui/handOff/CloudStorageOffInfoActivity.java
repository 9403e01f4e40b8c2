/*
 * Shows an info screen whose toolbar title and status text depend on which screen opened it, named
 * by the launching intent's extras under CALLER_SCREEN. A Done action closes it with a slide-down
 * exit.
 */
package com.dradalor.vive.ui.handOff;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;

public class CloudStorageOffInfoActivity extends BaseActivity {
    /**
     * Extra key the launcher sets to name the calling screen. Its value is matched
     * case-insensitively against "project_description" or "project_details".
     */
    public static final String CALLER_SCREEN = "coming_from";
    private String mCallerFragment;
    TextView mCloudStorageOptOutStatus;
    TextView mToolbarTitle;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_storage_off_info);
        Bundle bundle = getIntent().getExtras();
        readBundle(bundle);

        TextView actionDone = findViewById(R.id.actionDone);
        mCloudStorageOptOutStatus = findViewById(R.id.cloudStorageOptOutStatus);
        mToolbarTitle = findViewById(R.id.toolbarTitle);

        actionDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

                // Called right after finish() so the closing screen slides down with no enter
                // animation for the screen beneath.
                overridePendingTransition(R.anim.none, R.anim.slide_out_down);

            }
        });

        // Runs after both text views are found, because it writes into them.
        handleCloudStorageStatusText();
    }

    private void handleCloudStorageStatusText() {
        // Any caller value other than the two matched here leaves the layout's default texts in
        // place.
        if (mCallerFragment.equalsIgnoreCase("project_description")) {
            mToolbarTitle.setText(getString(R.string.A_1028));
            mCloudStorageOptOutStatus.setText(getString(R.string.A_1715));
        } else if (mCallerFragment.equalsIgnoreCase("project_details")) {
            mToolbarTitle.setText(getString(R.string.A_1242));
            mCloudStorageOptOutStatus.setText(getString(R.string.A_1767));
        }
    }

    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            mCallerFragment = (String) bundle.get(CALLER_SCREEN);
        }
    }
}
