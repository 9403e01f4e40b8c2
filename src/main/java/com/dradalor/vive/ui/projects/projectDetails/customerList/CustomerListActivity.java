/*
 * Lists the contacts of the current project and lets the user open one or add one; the add link is
 * hidden once the count is exactly five. onCreate gets the project from the presenter, records its
 * contact count and builds the list. Later ProjectUpdateEvents for the same project href replace
 * the model and rebuild the list. The event subscription is active between onStart and onStop, and
 * leaving with back sends analytics that compare the final contact count with the count recorded
 * at creation.
 */
package com.dradalor.vive.ui.projects.projectDetails.customerList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.projects.projectDetails.addCustomer.AddCustomerActivity;
import com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsActivity;
import com.dradalor.vive.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerListActivity extends BaseActivity implements CustomerListContract.View, View.OnClickListener {

    private static final String TAG = CustomerListActivity.class.getSimpleName();
    /**
     * setupUI hides the add link when the contact list size equals this value.
     */
    private static final int CUSTOMER_MAX_COUNT = 5;
    /**
     * Extra key under which the tapped row's position is passed to ViewCustomerDetailsActivity.
     */
    private static final String CONTACT_ITEM_COUNT_KEY = "contact_count";
    /**
     * Request codes for startActivityForResult that tell results from the add screen and the
     * details screen apart.
     */
    private static final int ADD_CONTACT_REQUEST = 1;
    private static final int REQUEST_VIEW_CUSTOMER_DETAILS = 2;

    private CustomerListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mAddCustomerLink;
    /**
     * The link's text from the layout, captured before setupUI replaces it so that an emptied list
     * can restore it.
     */
    private CharSequence mAddCustomerLinkDefaultText;
    private LinearLayoutManager mLayoutManager;
    private LinearLayout mContactLayout;
    @Inject
    CustomerListContract.Presenter<CustomerListContract.View> mPresenter;
    private ProjectModel mProjectModel;
    /**
     * Contact count at creation; onBackPressed subtracts it from the final count.
     */
    private int initialCustomerCount = 0;
    private TextView mActionCancel;
    private TextView mActionNext;
    private Toolbar mToolbar;
    private Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customer_list);

        mToolbar = findViewById(R.id.toolbar);
        mActionCancel = findViewById(R.id.action_cancel);
        mActionNext = findViewById(R.id.action_next);

        mActionCancel.setVisibility(View.GONE);
        mActionNext.setVisibility(View.GONE);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Injection must come before setView and readProject, because both use mPresenter.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        mRecyclerView = findViewById(R.id.contactItemListRecyclerView);
        mAddCustomerLink = findViewById(R.id.addContactTv);
        mAddCustomerLinkDefaultText = mAddCustomerLink.getText();
        mContactLayout = findViewById(R.id.contactListLayout);

        // mProjectModel must come back non-null, because the count below and setupUI both
        // dereference it.
        readProject();
        mAddCustomerLink.setOnClickListener(this);

        mToolbar.setNavigationIcon(R.drawable.back_navigation_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Example: a project opened with 2 contacts records 2 here; a null list counts as 0.
        initialCustomerCount = mProjectModel.getContactInfoList() != null ? mProjectModel.getContactInfoList().size() : 0;
        setupUI();
    }

    private void readProject() {
        mProjectModel = mPresenter.retrieveProjectModel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription is sticky, so registering here delivers the latest ProjectUpdateEvent
        // at once, including one posted while this screen was stopped.
        registerToEventBus(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Project Details ");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        unregisterToEventBus(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Example: 2 contacts at creation and 4 now gives TotalNewAdded 2; if the count falls from
        // 3 to 1, it reports -2.
        int totalCustomerCount = mProjectModel.getContactInfoList() != null ? mProjectModel.getContactInfoList().size() : 0;
        int newContactCount = totalCustomerCount - initialCustomerCount;
        /*start analytics*/
        DradalorAnalytics.addAttributeValues("OnScreen", "Project Details ");
        LocationUtils.setBuildingTypeAnalyticAttribute(this, mProjectModel.getJobType());
        DradalorAnalytics.addAttributeValues("TotalCustomers", String.valueOf(totalCustomerCount));
        DradalorAnalytics.addAttributeValues("TotalNewAdded", String.valueOf(newContactCount));
        // UserRole is added only when the preferences hold a role; a new AppPreferences is built
        // for the check and another for the read.
        if (new AppPreferences(this).getUserRole() != null) {
            DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(this).getUserRole());
        }
        // Sends the attributes added above as a single ProjectCustomers event.
        DradalorAnalytics.tagEventWithOptions("ProjectCustomers");
        /*end analytics*/
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    private void initContactListAdapter() {
        // The listener passes the adapter position on to the details screen, so a position indexes
        // the list most recently given to this adapter.
        mAdapter = new CustomerListAdapter(new CustomerListActivity.ItemClickListener() {
            @Override
            public void onItemClick(int Position) {
                showCustomerDetailsActivity(Position);
            }
        });
    }

    private void showCustomerDetailsActivity(int Position) {
        Intent mIntentViewCustomerDetails = new Intent(CustomerListActivity.this, ViewCustomerDetailsActivity.class);
        // The intent carries only the row position, not the contact itself.
        mIntentViewCustomerDetails.putExtra(CONTACT_ITEM_COUNT_KEY, Position);
        startActivityForResult(mIntentViewCustomerDetails, REQUEST_VIEW_CUSTOMER_DETAILS);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    void updateProjectModel(ProjectModel projectModel) {
        // Replaces the model but not initialCustomerCount, so the back-press analytics still
        // compare against the count at creation.
        mProjectModel = projectModel;
        setupUI();
    }

    private void setupUI() {
        // With a null or empty list the shown contacts are cleared and the link text is restored
        // to the text the layout defines.
        if (mProjectModel.getContactInfoList() != null && mProjectModel.getContactInfoList().size() != 0) {
            mContactLayout.setVisibility(View.VISIBLE);
            showContactList(mProjectModel.getContactInfoList());
            mAddCustomerLink.setText(getResources().getString(R.string.A_1030));
            // Only an exact match hides the link; later updates with fewer contacts show it again.
            if (mProjectModel.getContactInfoList().size() == CUSTOMER_MAX_COUNT) {
                mAddCustomerLink.setVisibility(View.GONE);
            } else {
                mAddCustomerLink.setVisibility(View.VISIBLE);
            }
        } else {
            // mAdapter is null if the list was never shown, and then there are no rows to clear.
            if (mAdapter != null) {
                mAdapter.replace(new ArrayList<ContactInfoModel>());
                mAdapter.notifyDataSetChanged();
            }
            mAddCustomerLink.setText(mAddCustomerLinkDefaultText);
            mAddCustomerLink.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call builds a new layout manager and a new adapter and passes the list to it by
     * reference, so every update rebinds all rows from scratch.
     */
    public void showContactList(List<ContactInfoModel> contactInfoModels) {
        // Initializing linear layout manager
        mLayoutManager = new LinearLayoutManager(this);

        // Setting layout manager to recycler view
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Creating ListAdapter
        initContactListAdapter();
        // Setting it to Recycler view
        mRecyclerView.setAdapter(mAdapter);
        // The list must be set before the RecyclerView lays out, because the adapter's
        // getItemCount reads it without a null check.
        mAdapter.replace(contactInfoModels);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addContactTv:
                showAddCustomerActivity();
                break;
        }
    }

    private void showAddCustomerActivity() {
        Intent mIntentAddCustomer = new Intent(CustomerListActivity.this, AddCustomerActivity.class);
        startActivityForResult(mIntentAddCustomer, ADD_CONTACT_REQUEST);
        overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    /**
     * The MAIN thread mode runs this handler on the UI thread, so it may touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectUpdateEvent projectUpdateEvent) {
        ViveLog.d(TAG, "onEvent: ProjectUpdateEvent");
        // Events for other projects are ignored; because equals is called on the event's href,
        // that href must be non-null.
        String projectHref = mProjectModel.getHref();
        if (projectUpdateEvent.getSubscribedProjectHref().equals(projectHref)) {
            updateProjectModel(projectUpdateEvent.getProjectModel());
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
