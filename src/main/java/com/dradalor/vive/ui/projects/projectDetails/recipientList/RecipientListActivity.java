/*
 * Lists the users of a project's first hand-off entry and opens RecipientDetailsActivity for the
 * tapped one. onCreate sets up the toolbar, injects and binds the presenter, asks the presenter
 * for the current project, and then builds the RecyclerView and its adapter in setupUI. The
 * project read must come before setupUI, because both the initial list and the click handler read
 * mProjectModel. A row tap yields a position that is looked up in the same users list; that
 * contact is sent on as an extra under "contact" with a slide-in-left transition.
 */
package com.dradalor.vive.ui.projects.projectDetails.recipientList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsActivity;

import javax.inject.Inject;

public class RecipientListActivity extends BaseActivity implements RecipientListContract.View {

    private static final String PROJECT_ITEM_KEY = "project";
    /**
     * Must match the key RecipientDetailsActivity reads the contact from.
     */
    private static final String CONTACT_ITEM_KEY = "contact";

    @Inject
    RecipientListContract.Presenter<RecipientListContract.View> mPresenter;

    private Activity mActivity;
    private TextView mTitle;
    private Toolbar mToolbar;

    //Recycler View
    private RecyclerView mRecyclerView;
    private RecipientListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    private ProjectModel mProjectModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient_list);
        mToolbar = findViewById(R.id.toolbar);
        mTitle = findViewById(R.id.title);
        mTitle.setText(getResources().getString(R.string.A_1388));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // mPresenter is null until this call, so readProject must stay after it.
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        mRecyclerView = findViewById(R.id.recipientItemListRecyclerView);

        readProject();

        mToolbar.setNavigationIcon(R.drawable.back_navigation_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setupUI();
    }

    private void readProject() {
        // Whatever the presenter returns is kept as is; setupUI dereferences it, so a null result
        // throws NullPointerException there.
        mProjectModel = mPresenter.retrieveProjectModel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen to the analytics library each time the activity comes to the
        // foreground, including on return from the details screen.
        DradalorAnalytics.tagScreenFlow("Project Details ");
    }

    private void setupUI() {

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        initRecipientListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Only the first hand-off entry is shown, and an empty hand-off list throws
        // IndexOutOfBoundsException here. The adapter holds this exact list object, not a copy.
        mAdapter.replace(mProjectModel.getHandOffDetailModelList().get(0).getUsers());
        mAdapter.notifyDataSetChanged();
    }


    /**
     * One method to initialize adapter
     */
    private void initRecipientListAdapter() {
        mAdapter = new RecipientListAdapter(new RecipientListActivity.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Re-reads the users list through mProjectModel at tap time. The position
                // therefore indexes the same list the adapter holds, as long as mProjectModel is
                // not reassigned.
                showRecipientDetailsActivity(mProjectModel.getHandOffDetailModelList().get(0).getUsers().get(position));
            }
        });
    }

    private void showRecipientDetailsActivity(ContactModel contactModel) {
        Intent intent = new Intent(RecipientListActivity.this, RecipientDetailsActivity.class);
        intent.putExtra(CONTACT_ITEM_KEY, contactModel);
        startActivity(intent);
        // Slides the new screen in from the left; the details screen reverses this with
        // slide-out-right on back.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Callback the adapter uses to report the adapter position of a tapped row.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
