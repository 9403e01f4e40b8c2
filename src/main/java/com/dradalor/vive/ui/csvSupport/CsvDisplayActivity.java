/*
 * Shows the rows of a CSV file from the downloads directory as text and lets the user email that
 * file. onCreate sets up the screen, gets its presenter by injection, attaches itself as the view,
 * and asks the presenter to load the file named in the launch intent. The presenter calls back
 * displayLogs with the text. The share icon forwards to the presenter's emailFile, and the screen
 * closes itself when no file name was passed.
 */
package com.dradalor.vive.ui.csvSupport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalor.logginglib.LutLog;
import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.utils.UiUtils;

import java.io.IOException;

import javax.inject.Inject;

public class CsvDisplayActivity extends BaseActivity implements View.OnClickListener, CsvDisplayContract.View {

    @Inject
    CsvDisplayContract.Presenter<CsvDisplayContract.View> mPresenter;

    private TextView mLogsTextView;

    private static final String LOGGER_TAG = CsvDisplayActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csv_display);

        mLogsTextView = findViewById(R.id.logsTextView);
        TextView mTitleTextView = findViewById(R.id.title);
        ImageView mEmailFileImageView = findViewById(R.id.shareIconImageView);
        mEmailFileImageView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(R.string.security_logs);

        // Injection has to run before mPresenter is used on the next line, because the field stays
        // null until then.
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        Intent intent = getIntent();
        // Without the "fileNameExtra" extra there is nothing to load, so an error is logged and
        // the activity finishes. The share click listener is attached only on the loading path.
        if (intent != null && intent.hasExtra("fileNameExtra")) {
            String filename = intent.getStringExtra("fileNameExtra");
            mPresenter.loadCSVFile(filename);
            mEmailFileImageView.setOnClickListener(this);
        } else {
            LutLog.e(LOGGER_TAG, getResources().getString(R.string.file_not_found));
            finish();
        }
    }

    @Override
    public void displayLogs(String logs) {
        mLogsTextView.setText(logs);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shareIconImageView:
                // An IOException from the presenter is shown as a file-not-found toast instead of
                // escaping the click handler.
                try {
                    mPresenter.emailFile();
                } catch (IOException e) {
                    LutLog.e(LOGGER_TAG, e.getMessage());
                    UiUtils.showToastLong(this, getResources().getString(R.string.file_not_found));
                }
                break;
        }
    }
}
