/*
 * Shows the details of one hub. It looks the hub up through the presenter by the href from its
 * intent, then hosts either a complete or a limited view fragment, depending on what the presenter
 * allows for that hub. The toolbar's back arrow goes through the same onBackPressed as the system
 * Back, so both get the slide-down exit. Analytics records the screen on every resume.
 */
package com.dradalor.vive.ui.projects.hubDetails;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewFragment;
import com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewFragment;

import javax.inject.Inject;

/**
 * Opened from the hub settings dialog of the project screen with the hub's href under
 * HUB_HREF_KEY.
 */
public class HubDetailsActivity extends BaseActivity implements HubDetailsContract.View {

    public static final String HUB_HREF_KEY = "hub_href_key";

    @Inject
    HubDetailsContract.Presenter<HubDetailsContract.View> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hub_details);
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar exists right after setSupportActionBar; hiding the title leaves only the
        // arrow.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            showHubDetailsFragment(getIntent().getStringExtra(HUB_HREF_KEY));
        }
    }

    /**
     * Both fragments read the hub again by href and need it to exist, so a hub missing from the
     * database closes the screen instead.
     */
    private void showHubDetailsFragment(String hubHref) {
        // Example: an intent without HUB_HREF_KEY gives null here, so the presenter is never
        // asked.
        HubModel hubModel = hubHref != null ? mPresenter.retrieveHubModel(hubHref) : null;
        if (hubModel == null) {
            finish();
            return;
        }
        // The choice of fragment is made once, at first creation; a recreated activity keeps the
        // fragment the fragment manager restores.
        Fragment fragment = mPresenter.isCompleteViewAvailable(hubModel)
                ? CompleteViewFragment.newInstance(hubHref)
                : LimitedViewFragment.newInstance(hubHref);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tagged on every resume, including a return from a screen opened above this one.
        DradalorAnalytics.tagScreenFlow("Hub Details");
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * The screen slid up from the project screen, so it leaves downwards.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Placed after super.onBackPressed, which finishes the activity, so that the animation
        // applies to this exit.
        overridePendingTransition(R.anim.none, R.anim.slide_out_down);
    }
}
