/*
 * Screen that lists the hubs passed in through the intent and lets the user continue with a
 * selectable one. `onCreate` injects the presenter, attaches this view, and takes the project
 * model from the presenter. It then builds the list and only after that starts the presenter and
 * asks it to update firmware status, so the presenter's later calls to `updateDiscoveredHubList`
 * and `updateDiscoveredHubListItem` find an adapter. A tap on an eligible row is handed to
 * `isViveHubReachable`, and `openHubRegistrationPage` launches the registration web page.
 * Lifecycle callbacks are forwarded to the presenter, and `ProjectUpdateEvent`s from the event bus
 * are passed on only for the active project.
 */
package com.dradalor.vive.ui.projects.addHub.discoveredHubs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.webUI.WebUIActivity;
import com.dradalor.vive.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoveredHubsActivity extends BaseActivity implements DiscoveredHubsContract.View {

    private static final String TAG = DiscoveredHubsActivity.class.getSimpleName();

    /**
     * Intent extra key holding a parcelable `ArrayList` of `HubDNSInfo` to display.
     */
    public static final String DISCOVERED_HUBS_LIST_KEY = "discovered_hubs_list";

    @Inject
    DiscoveredHubsContract.Presenter<DiscoveredHubsContract.View> mPresenter;

    private DiscoveredHubListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    private RecyclerView mRecyclerView;

    /**
     * The same list object is handed to the adapter and to the presenter's firmware-status update.
     */
    private ArrayList<HubDNSInfo> mDiscoveredHubList;
    private ProjectModel mProjectModel;

    /**
     * Implemented inline in `setupUI`. The adapter calls it only for hubs that pass its
     * eligibility checks.
     */
    public interface CustomItemClickListener {
        public void onItemClick(HubDNSInfo hub);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovered_hub);
        // Injection must come before `setView`, and `setView` before `readBundle`, because
        // `readBundle` calls into the presenter, which may call back into this view.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        readBundle();
        registerToEventBus(this);
    }

    /**
     * Steps inside the block depend on their order: `setupUI` creates `mAdapter`, which the
     * presenter's update callbacks dereference. `onCreate` and the firmware-status request
     * therefore come after it.
     */
    private void readBundle() {
        mProjectModel = mPresenter.retrieveProjectModel();
        mPresenter.setProjectModel(mProjectModel);
        if (getIntent() != null) {
            mDiscoveredHubList = getIntent().getParcelableArrayListExtra(DISCOVERED_HUBS_LIST_KEY);
            setupUI(mDiscoveredHubList);
            mPresenter.onCreate();
            mPresenter.updateFirmwareUpgradeStatus(mDiscoveredHubList);
        }

    }

    private void setupUI(ArrayList<HubDNSInfo> hubList) {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));

        TextView title = findViewById(R.id.titleName);
        title.setText(getString(R.string.A_1023));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        mRecyclerView = findViewById(R.id.discoveredHubRecyclerView);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new DiscoveredHubListAdapter(this, hubList, new CustomItemClickListener() {
            @Override
            public void onItemClick(HubDNSInfo hub) {

                mPresenter.isViveHubReachable(mProjectModel, hub);

            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // An empty list still shows the screen, with a long toast using `A_1014`.
        if (mAdapter.getItemCount() == 0) {
            UiUtils.showToastLong(this, getString(R.string.A_1014));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregistered before `super.onDestroy` to balance the registration made in `onCreate`.
        unregisterToEventBus(this);
        super.onDestroy();
    }

    /**
     * Routes a presenter-requested close through `onBackPressed`, so it gets the same slide-out
     * animation as a user back press.
     */
    @Override
    public void close() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void openHubRegistrationPage(ProjectModel projectModel, HubDNSInfo hub) {
        Intent intent = new Intent(this, WebUIActivity.class);
        intent.putExtra("page", "/hubRegistration");
        intent.putExtra("hub_dns_info", hub);
        intent.putExtra("hub_add_method", "Discovered Hubs");
        if (getIntent().getExtras() != null)
            intent.putExtra("activity_to_launch", getIntent().getExtras().getInt("activity_to_launch", 0));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void updateDiscoveredHubList(List<HubDNSInfo> hubList) {
        mAdapter.replace(hubList);
    }

    @Override
    public void updateDiscoveredHubListItem(HubDNSInfo hub) {
        mAdapter.replaceItem(hub);
    }

    /**
     * Delivered on the main thread, so the presenter may update views directly. Events for other
     * projects are ignored by comparing hrefs with the presenter's current project.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectUpdateEvent projectUpdateEvent) {
        ViveLog.d(TAG, "onEvent: ProjectUpdateEvent");
        ProjectModel activeProject = mPresenter.getProjectModel();
        if (projectUpdateEvent.getSubscribedProjectHref().equals(activeProject.getHref())) {
            mPresenter.onProjectUpdated(projectUpdateEvent.getProjectModel());
        }
    }

}
