/*
 * Shows a screen whose only action is a Done control. A tap on Done goes to the injected
 * presenter, which calls finishActivity on this view to close the screen with its exit animation.
 * Injection and setView must both happen in onCreate before any click can reach the presenter.
 */
package com.dradalor.vive.ui.projects.projectDetails.cloudOptOut;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;

import javax.inject.Inject;

public class ReportUnavailableActivity extends BaseActivity implements ReportUnavailableContract.View, View.OnClickListener {

    @Inject
    ReportUnavailableContract.Presenter<ReportUnavailableContract.View> mPresenter;
    private TextView mToolbarTitleTextView;
    private TextView mDoneTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_unavailable);

        // Injection must come before setView on the next line, because mPresenter stays null until
        // then.
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        mDoneTextView = findViewById(R.id.action_done);
        mToolbarTitleTextView = findViewById(R.id.toolbar_title);
        mToolbarTitleTextView.setText(R.string.A_1828);
        mDoneTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the Done view registers this listener, so any other id falls through without
        // effect.
        switch (view.getId()) {
            case R.id.action_done:
                mPresenter.handleDoneButtonClick();
                break;
        }
    }

    @Override
    public void finishActivity() {
        // Sets the none and slide_out_down animations for the transition, then closes the screen.
        overridePendingTransition(R.anim.none, R.anim.slide_out_down);
        finish();
    }

}
