/*
 * Lists FAQ questions grouped as project, networking, handoff and programming rows, and opens an
 * explanation screen when a row is tapped. The first project question opens a dedicated hub setup
 * screen. Every other row opens FAQExplanationActivity with an integer "position" extra chosen in
 * onClick. The presenter is injected and given this view but is not called otherwise. Back
 * navigation, from either the toolbar arrow or the system back button, exits with a slide-right
 * animation.
 */
package com.dradalor.vive.ui.settings.help.faq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.settings.help.faq.explanationFAQ.FAQExplanationActivity;
import com.dradalor.vive.ui.settings.help.faq.explanationFAQ.FAQSetUpHubExplanationActivity;

import javax.inject.Inject;

public class FAQActivity extends BaseActivity implements FAQContract.View, View.OnClickListener {

    private RelativeLayout mProjectQue1;
    private RelativeLayout mProjectQue2;
    private RelativeLayout mProjectQue3;
    private RelativeLayout mNetworkQue1;
    private RelativeLayout mHandOffQue1;
    private RelativeLayout mHandOffQue2;
    private RelativeLayout mHandOffQue3;
    private RelativeLayout mProgrammingQue1;
    private RelativeLayout mProgrammingQue2;
    @Inject
    FAQContract.Presenter<FAQContract.View> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        Toolbar toolbar = findViewById(R.id.toolbar);
        mHandOffQue1 = findViewById(R.id.handoffQuestion1);
        mHandOffQue2 = findViewById(R.id.handoffQuestion2);
        mHandOffQue3 = findViewById(R.id.handoffQuestion3);
        mProjectQue1 = findViewById(R.id.projectsQuestion1);
        mProjectQue2 = findViewById(R.id.projectsQuestion2);
        mProjectQue3 = findViewById(R.id.projectsQuestion3);
        mNetworkQue1 = findViewById(R.id.networkingQuestion1);
        mProgrammingQue1 = findViewById(R.id.programmingQuestion1);
        mProgrammingQue2 = findViewById(R.id.programmingQuestion2);
        // Runs after the views are found and before setView, because mPresenter is null until
        // injection assigns it.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the toolbar arrow through onBackPressed so the arrow and the system back
                // button share the same exit animation.
                FAQActivity.this.onBackPressed();
            }
        });
        mHandOffQue1.setOnClickListener(this);
        mHandOffQue2.setOnClickListener(this);
        mHandOffQue3.setOnClickListener(this);
        mProjectQue1.setOnClickListener(this);
        mProjectQue2.setOnClickListener(this);
        mProjectQue3.setOnClickListener(this);
        mNetworkQue1.setOnClickListener(this);
        mProgrammingQue1.setOnClickListener(this);
        mProgrammingQue2.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed has finished the activity, so it sets the exit
        // animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // Maps each row to a position. Projects get 2 and 3, handoff gets 4 to 6, networking gets
        // 7 and programming gets 8 and 9. Position 1 is never sent, because projectsQuestion1
        // opens its own screen. The switch has no default, so an unlisted view id does nothing.
        switch (view.getId()) {
            case R.id.projectsQuestion1:
                startActivity(new Intent(this, FAQSetUpHubExplanationActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                break;
            case R.id.projectsQuestion2:
                startFAQExplanationActivity(2);
                break;
            case R.id.projectsQuestion3:
                startFAQExplanationActivity(3);
                break;
            case R.id.networkingQuestion1:
                startFAQExplanationActivity(7);
                break;
            case R.id.handoffQuestion1:
                startFAQExplanationActivity(4);
                break;
            case R.id.handoffQuestion2:
                startFAQExplanationActivity(5);
                break;
            case R.id.handoffQuestion3:
                startFAQExplanationActivity(6);
                break;
            case R.id.programmingQuestion1:
                startFAQExplanationActivity(8);
                break;
            case R.id.programmingQuestion2:
                startFAQExplanationActivity(9);
                break;
        }
    }

    /**
     * Puts the number under the plain key "position", so any change to that key must also be made
     * on the receiving screen. Every launch uses the same slide-left entry as the hub setup
     * screen.
     */
    private void startFAQExplanationActivity(int position) {
        Intent webLink = new Intent(this, FAQExplanationActivity.class);
        webLink.putExtra("position", position);
        startActivity(webLink);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
