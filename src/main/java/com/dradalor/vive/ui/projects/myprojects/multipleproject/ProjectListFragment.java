/*
 * Lists the user's projects and lets the user search and open them. onCreateView injects
 * dependencies, gives the fragment to the presenter and asks for the list. The presenter answers
 * through setListToFragment, which builds the adapter, search box and click handling.
 * mProjectModelList holds the full list, while the adapter may hold a filtered part of it. Project
 * updates arrive over EventBus and replace the matching entry. The adapter is rebuilt at once if
 * the fragment is resumed, or on the next onResume if not. The search bar appears only with at
 * least five projects.
 */
package com.dradalor.vive.ui.projects.myprojects.multipleproject;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.interactor.ProjectInteractor;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectListFragment extends BaseFragment implements ProjectListContract.View{

    private static final String TAG = ProjectListFragment.class.getSimpleName();

    private RecyclerView mRecyclerView;

    private static final String KEY_LIST = "project_list";

    /**
     * Below this count the search bar is hidden and any active filter is cleared.
     */
    private static final int MINIMUM_PROJECT_COUNT_FOR_SEARCH = 5;

    private SearchView mInputSearch;
    /**
     * Last query typed, kept so a refreshed list can be filtered again with it; null until the
     * user types.
     */
    private CharSequence mSearchText;

    private LinearLayout mSearchLayout;

    private TextView mNoResultLayout;

    @Inject
    ProjectListContract.Presenter<ProjectListContract.View> mPresenter;

    @Inject
    ProjectInteractor mProjectInteractor;

    private ProjectListAdapter mAdapter;
    private List<ProjectModel> mProjectModelList = new ArrayList<>();

    /**
     * Set when an update arrives while the fragment is not resumed; onResume then rebuilds the
     * adapter once and clears the flag.
     */
    private boolean needViewRefresh = false;


    public static ProjectListFragment newInstance() {
        ProjectListFragment fragment = new ProjectListFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Registering to Eventbus
         */
        registerToEventBus(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_project_list, container, false);
        // Injection must come first, since mPresenter is null until then.
        getComponent().inject(this);
        mPresenter.setView(this);
        // The list loads asynchronously, and setListToFragment uses the views found by setupUI, so
        // the result must not arrive before setupUI has run.
        mPresenter.retrieveProjectList();
        setupUI(view);
        return view;
    }

    private void setupUI(View view) {
        mInputSearch = view.findViewById(R.id.inputSearch);
        mSearchLayout = view.findViewById(R.id.searchLayout);
        mNoResultLayout = view.findViewById(R.id.noResultFound);
        mRecyclerView = view.findViewById(R.id.list);
    }

    private void setupSearchUI() {
        mInputSearch.setQueryHint(getString(R.string.search));
        // Expands the search view so its text field shows at once; clearFocus then removes the
        // focus that expanding gave it.
        mInputSearch.onActionViewExpanded();
        mInputSearch.setIconifiedByDefault(false);
        mInputSearch.clearFocus();

    }

    private void updateSearchLayoutVisibility() {
        if (mProjectModelList.size() >= MINIMUM_PROJECT_COUNT_FOR_SEARCH){
            mSearchLayout.setVisibility(View.VISIBLE);
        }else {
            mSearchLayout.setVisibility(View.GONE);
        }
    }

    private void initSearchOperation() {
        mInputSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens as the user types.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                mSearchText = s;
                // The string is set before filtering so that rows bound from the published result
                // are highlighted with this query.
                mAdapter.setSearchString(s);
                mAdapter.getFilter().filter(s);
                return false;
            }
        });

    }
    @Override
    public void onResume() {

        super.onResume();
        // mAdapter is null until the list first arrives, so the plain notify is skipped then.
        if (needViewRefresh) {
            this.refreshAdapter(mProjectModelList);
            needViewRefresh = false;
        } else if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Example with a saved query "ab": a refreshed list of 6 projects is filtered again by "ab". A
     * list of 4 is shown whole by filtering with "", and the highlight and no-result message are
     * cleared because the search bar is then hidden.
     */
    private void updateSeachResultsOnProjectListUpdate(){
        if (mSearchText != null && mProjectModelList.size()>=MINIMUM_PROJECT_COUNT_FOR_SEARCH) {
            mAdapter.getFilter().filter(mSearchText);
        } else if (mProjectModelList.size()<MINIMUM_PROJECT_COUNT_FOR_SEARCH) {
            mAdapter.getFilter().filter("");
            mAdapter.setSearchString("");
            mNoResultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        /**
         * UnRegistering from Eventbus
         */
        unregisterToEventBus(this);
        super.onDestroy();
    }

    /**
     * While mAdapter is null only the stored list changes.
     */
    public void refreshAdapter(List<ProjectModel> projectModels) {
        mProjectModelList = projectModels;
        if (mAdapter != null) {
            // replace drops the old filter, so the filter calls made below copy this new full
            // list.
            mAdapter.replace(projectModels);
            mAdapter.notifyDataSetChanged();

            updateSearchLayoutVisibility();
            updateSeachResultsOnProjectListUpdate();
        }
    }

    private void onProjectUpdated(String subscribedProjectHref, ProjectModel projectModel) {
        // The index is looked up in the full list. A filter may narrow the adapter, so its
        // positions can differ and the adapter list is rebuilt and filtered again instead.
        int index = indexOfProject(mProjectModelList, subscribedProjectHref);
        // An href that is not in the list is only logged, and the update is dropped.
        if (index != -1) {
            mProjectModelList.set(index, projectModel);

            // refreshAdapter touches views, so while the fragment is not resumed the rebuild waits
            // for onResume.
            if (isResumed()) {
                ViveLog.d(TAG, "onProjectUpdated: refreshing View");
                this.refreshAdapter(mProjectModelList);
            } else {
                ViveLog.d(TAG, "onProjectUpdated: View refreshing set for later ");
                this.needViewRefresh = true;
            }


        } else {
            ViveLog.d(TAG, "onProjectUpdated: Updated Project Not in list. This is abnormal behaviour");
        }
    }

    /**
     * Delivered on the main thread, which the views touched further down require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectUpdateEvent event) {
        ViveLog.d(TAG, "onEvent: ProjectUpdateEvent");
        String subscribedProjectHref = event.getSubscribedProjectHref();
        ProjectModel updatedProject = event.getProjectModel();
        onProjectUpdated(subscribedProjectHref, updatedProject);
    }

    /**
     * Returns the first index whose href equals the given one, or -1 when none does.
     */
    private int indexOfProject(List<ProjectModel> projectModels, String subscribedProjectHref) {
        for (int i = 0; i < projectModels.size(); i++) {
            ProjectModel projectModel = projectModels.get(i);
            if (projectModel.getHref().equals(subscribedProjectHref)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setListToFragment(List<ProjectModel> projectList) {
        // The list object is kept as given, so later event updates write into it.
        this.mProjectModelList = projectList;
        this.needViewRefresh = false;
        // A new adapter is built on each call, so any earlier filter and search string are left
        // with the old one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProjectListAdapter(new CustomItemClickListener() {
            @Override
            public void onItemClick(com.dradalor.vive.core.models.pds.ProjectModel projectModel) {
                AuthPreferences authPreferences = new AuthPreferences(getActivity());
                String loggedInUser = authPreferences.getUserEmail();
                // An invited project is marked as accessed for this user before it is opened.
                if (projectModel.isInvited(loggedInUser)) {
                    mProjectInteractor.updateIsAccessedValue(projectModel, loggedInUser);
                }
                // The chosen project becomes the current one before the description screen starts;
                // the intent carries no extras.
                mProjectInteractor.setCurrentSystemByHref(projectModel.getHref());

                Intent intent = new Intent(getActivity(), ProjectDescriptionActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        }, new ProjectListAdapter.SearchResultListener() {
            @Override
            public void noMatch() {
                mNoResultLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void matchFound() {
                mNoResultLayout.setVisibility(View.GONE);
            }
        },getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // The adapter copies the elements into its own list, so filtering never changes
        // mProjectModelList.
        mAdapter.add(mProjectModelList);
        mAdapter.notifyDataSetChanged();

        setupSearchUI();
        initSearchOperation();
        updateSearchLayoutVisibility();

        dismissProgressDialog();
    }

    public interface CustomItemClickListener {
        void onItemClick(ProjectModel projectModel);
    }


}
