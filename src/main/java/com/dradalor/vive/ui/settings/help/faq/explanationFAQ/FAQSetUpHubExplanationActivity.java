/*
 * Hosts a toolbar with a back arrow and a ViewPager whose pages come from
 * FAQSetUpHubExplanationAdapter.
 */
package com.dradalor.vive.ui.settings.help.faq.explanationFAQ;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseActivity;

/**
 * Answers the FAQ question on setting up a hub with a swipeable walkthrough, one
 * FAQSetUpHubExplanationFragment per page.
 */
public class FAQSetUpHubExplanationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_setup_hub_explanation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null because setSupportActionBar has just set the toolbar as the action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        // The navigation arrow takes the same path as the system Back key, so both play the exit
        // slide in onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter gets the activity's own fragment manager, so the page fragments belong to
        // this activity.
        viewPager.setAdapter(new FAQSetUpHubExplanationAdapter(getSupportFragmentManager()));
    }

    /**
     * Leaves with the same slide as the other FAQ answers, undoing the one FAQActivity entered with.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
