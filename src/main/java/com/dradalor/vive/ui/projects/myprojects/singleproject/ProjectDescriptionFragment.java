/*
 * Shows one project's hubs together with its cloud backup, handoff, invitation and report links,
 * acting as the passive view of an injected presenter that decides what is visible and when.
 * onCreateView injects the presenter, binds it to this view, passes the display flag from the
 * arguments, binds the widgets and the hub adapter, and only then lets the presenter fill the
 * screen. Later lifecycle callbacks are forwarded to the presenter, and onResume binds the view
 * again because the presenter can be shared with another instance of this fragment. EventBus
 * events about project updates and sync or upload results arrive on the main thread and drive the
 * backup layouts, the upload-now job queue and report generation. Dialog fragments send their
 * choices back through the listener interfaces this class implements; the hub picked in the
 * settings dialog is kept in a field until the dialog answers.
 */
package com.dradalor.vive.ui.projects.myprojects.singleproject;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.consts.LangList;
import com.dradalor.vive.consts.ViewConsts;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.events.SyncAndUploadErrorEvent;
import com.dradalor.vive.core.events.SyncAndUploadSuccessEvent;
import com.dradalor.vive.core.events.SyncTriggerEvent;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.singleton.UploadNowJobQueue;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.ui.handOff.CloudStorageOffInfoActivity;
import com.dradalor.vive.ui.handOff.HandOffActivity;
import com.dradalor.vive.ui.projects.addHub.AddHubActivity;
import com.dradalor.vive.ui.projects.hubDetails.HubDetailsActivity;
import com.dradalor.vive.ui.projects.instructions.HubConnInstructionsActivity;
import com.dradalor.vive.ui.projects.myprojects.Dialogs.CellularDataApprovalDialog;
import com.dradalor.vive.ui.projects.myprojects.Dialogs.HubSettingsDialog;
import com.dradalor.vive.ui.projects.myprojects.Dialogs.NonLocalWifiAlert;
import com.dradalor.vive.ui.projects.myprojects.Dialogs.UploadNowConsentDialog;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.projectDescription.ProjectDescriptionActivity;
import com.dradalor.vive.ui.projects.projectDetails.ProjectDetailsActivity;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersActivity;
import com.dradalor.vive.ui.webUI.WebUIActivity;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.PermissionUtils;
import com.dradalor.vive.utils.Utils;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ProjectDescriptionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProjectDescriptionFragment extends BaseFragment implements ProjectDescriptionContract.View,
        View.OnClickListener, NonLocalWifiAlert.OnLocalWifiConsentListener, UploadNowConsentDialog.OnUploadNowAccessConsent,
        HubSettingsDialog.OnMenuOptionSelection, AdapterView.OnItemSelectedListener {

    /**
     * Log tag passed to every ViveLog call in this class.
     */
    private static final String TAG = ProjectDescriptionFragment.class.getSimpleName();

    /**
     * Argument key written by newInstance and read in readBundle; when the key is absent,
     * readBundle falls back to true.
     */
    private static final String DISPLAY_PROJECT_NAME_KEY = "display_project_name";
    /**
     * Sent under the "coming_from" extra by startCloudStorageHandoffInfoActivity.
     */
    public static final String PROJECT_DESCRIPTION_FRAGMENT = "project_description";
    /**
     * Extra key under which the serializable service info model goes to both the handoff activity
     * and the invite-programmers activity.
     */
    public static final String SERVICE_INFO_MODEL_KEY = "service_info_model";
    /**
     * Tags under which each dialog fragment is added to the fragment manager.
     */
    public static final String Non_Local_Wifi_DIALOG_TAG = "NonLocalWifiDialog";
    public static final String Upload_Now_consent_DIALOG_TAG = "UplodNowConsentDialog";
    public static final String HUB_SETTINGS_DIALOG_TAG = "HubSettingsDialog";
    public static final String Cellular_DATA_DIALOG_TAG = "cellularDataDialog";
    /**
     * Set by getComponent().inject in onCreateView and still null before then, which is why
     * getProjectHref checks it.
     */
    @Inject
    ProjectDescriptionContract.Presenter<ProjectDescriptionContract.View> mPresenter;

    /**
     * Host activity, captured in onAttach; it is the Context for dialogs, preferences, intents and
     * inflation, and the source of the content view that setupUI stores in parentLayout.
     */
    private Activity mActivity;
    private SearchView mInputSearch;
    private RecyclerView mRecyclerView;
    private TextView mProjectNameTextView, mAddHub, mCellularDataGuideTextView, mNoResultTextView;
    private ImageView mCloudStorageStatusIcon;
    private LinearLayout mProjectNameLayout, mSearchViewLayout, mUploadNowSuccessLayout, mCloudBackupPendingLayout,
            mUploadingBackupProgressLayout, mUploadNowLinkLayout;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * mSearchText is the last query typed, applied again by searchHubOnRefreshList (null before
     * any typing); mLanguageCode is the last report language picked in the spinner.
     */
    private String mSearchText, mLanguageCode;
    // The adapter to show hubs list
    private HubListAdapter mAdapter;
    private TextView mExpandableTextView, mUploadNowTextView, mDetailsTextView,
            mBackupPendingMsgTextView, mInviteOthersTextView, mViewReportTextView;
    private RelativeLayout mHandoffLinkRelativeLayout, mInviteOthersLinkRelativeLayout, mViewOmReportLinkRelativeLayout;
    /**
     * Hub whose settings dialog was opened last; sendOptionSelected reads it when the dialog
     * replies, so showHubSettingDialog sets it before showing the dialog.
     */
    private HubModel mHubModel;
    private TextView mExtendedWarrantyTextView;
    /**
     * Created lazily by showOmReportProgress and set back to null on dismiss, so null means no
     * report progress is on screen and updateOmProgress only logs.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Set by the presenter through setForcedBackupUpload; while true, both the sync success event
     * and the sync error event move report progress forward and ask the presenter to generate the
     * report.
     */
    private boolean isForceBackupUpload;
    private Spinner mLanguageSpinner;
    private View mRecyclerViewBottomSeparator;
    private View mRecyclerViewTopSeparator;
    /**
     * Content view of the host activity, not of this fragment, used as the anchor for the snackbar
     * shown when removing a hub fails.
     */
    private View parentLayout;

    public ProjectDescriptionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provide parameters.
     *
     * @param displayProjectName To display project name view.
     * @return A new instance of fragment ProjectDescriptionFragment.
     */
    public static ProjectDescriptionFragment newInstance(boolean displayProjectName) {
        // The flag goes into the argument bundle rather than a field, so it survives the framework
        // recreating the fragment through the empty constructor.
        ProjectDescriptionFragment fragment = new ProjectDescriptionFragment();
        Bundle args = new Bundle();
        args.putBoolean(DISPLAY_PROJECT_NAME_KEY, displayProjectName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the hub adapter with two listeners: row taps go to the presenter and settings taps
     * open the hub settings dialog, while the search-result listener switches between the
     * no-result text and the bottom separator.
     */
    private void initHubListAdapter() {
        mAdapter = new HubListAdapter(new HubItemClickListener() {
            @Override
            public void onItemClick(HubModelWithStatus hubModelWithStatus) {
                // The presenter gets only the plain HubModel, not the status wrapper.
                mPresenter.onHubSelection(hubModelWithStatus.getHubModel());
            }

            @Override
            public void onHubSettingClick(HubModel hubModel) {
                showHubSettingDialog(hubModel);
            }
        }, new HubListAdapter.SearchResultListener() {
            @Override
            public void noMatch() {
                // With no matching hub the bottom separator is hidden too, so no line is left
                // under an empty list; matchFound restores both views.
                mNoResultTextView.setVisibility(View.VISIBLE);
                mRecyclerViewBottomSeparator.setVisibility(View.GONE);
            }

            @Override
            public void matchFound() {
                mNoResultTextView.setVisibility(View.GONE);
                mRecyclerViewBottomSeparator.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregisterToEventBus in onDestroy, so the @Subscribe handlers below stay
        // active from creation to destruction, including while the fragment is stopped.
        registerToEventBus(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is always attached to an Activity; any other Context would
        // throw ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_project_description, container, false);
        // Injection must come first because every later step uses mPresenter; setupUI and
        // initHubListAdapter run before mPresenter.onCreateView so that any view method the
        // presenter calls finds its widgets and adapter already bound.
        getComponent().inject(this);
        mPresenter.setView(this);
        mPresenter.setProjectModel();
        // With null arguments the presenter's project-name flag is left as it was.
        readBundle(getArguments());
        setupUI(view);
        initHubListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.onCreateView();
        // Handling Cellular data approval pop-up.
        mPresenter.handleCellularDataApprovalPopUp();

        return view;
    }

    private void setupUI(View view) {
        mRecyclerView = view.findViewById(R.id.hubItemListRecyclerView);
        mProjectNameLayout = view.findViewById(R.id.projectNameLinearLayout);
        mProjectNameTextView = view.findViewById(R.id.projectNameTextView);
        mAddHub = view.findViewById(R.id.addHubTv);
        mCloudStorageStatusIcon = view.findViewById(R.id.cloudStorageStatusImageView);
        mSearchViewLayout = view.findViewById(R.id.searchViewLayout);
        mInputSearch = view.findViewById(R.id.searchView);
        mNoResultTextView = view.findViewById(R.id.noResultFound);
        mRecyclerViewBottomSeparator = view.findViewById(R.id.separator8);
        mRecyclerViewTopSeparator = view.findViewById(R.id.separator7);

        // cloud views
        mCellularDataGuideTextView = view.findViewById(R.id.cellularDataGuideTextView);
        mUploadNowTextView = view.findViewById(R.id.uploadNowTextView);
        mBackupPendingMsgTextView = view.findViewById(R.id.backupPendingMsgTextView);
        mDetailsTextView = view.findViewById(R.id.detailsTextView);
        mCloudBackupPendingLayout = view.findViewById(R.id.cloudBackupPendingLayout);
        mUploadNowSuccessLayout = view.findViewById(R.id.uploading_backup_success_layout);
        mUploadNowLinkLayout = view.findViewById(R.id.uploadNowLinkLayout);
        mUploadingBackupProgressLayout = view.findViewById(R.id.uploading_backup_progress_layout);
        mExpandableTextView = view.findViewById(R.id.expandableTextView);
        mInviteOthersTextView = view.findViewById(R.id.inviteOthersTextView);
        mViewReportTextView = view.findViewById(R.id.viewReportTextView);
        mExtendedWarrantyTextView = view.findViewById(R.id.extendedWarrantyTextView);
        mInviteOthersLinkRelativeLayout = view.findViewById(R.id.inviteOthersLinkRelativeLayout);
        mViewOmReportLinkRelativeLayout = view.findViewById(R.id.viewOmReportLinkRelativeLayout);
        mHandoffLinkRelativeLayout = view.findViewById(R.id.handoffLinkRelativeLayout);
        // Taken from the activity, not from the inflated view, so the snackbar anchor spans the
        // whole screen.
        parentLayout = mActivity.findViewById(android.R.id.content);
        mLanguageSpinner = view.findViewById(R.id.languageSpinner);

        // The handoff link is missing from this list on purpose: setHandoffLinkVisibility attaches
        // or removes its click listener depending on whether the project is syncing.
        mDetailsTextView.setOnClickListener(this);
        mAddHub.setOnClickListener(this);
        mUploadNowTextView.setOnClickListener(this);
        mExpandableTextView.setOnClickListener(this);
        mInviteOthersLinkRelativeLayout.setOnClickListener(this);
        mViewReportTextView.setOnClickListener(this);
        mLanguageSpinner.setOnItemSelectedListener(this);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The search box is styled before its query listener is installed, so the styling calls
        // run without triggering filtering.
        setupSearchUI();
        initSearchOperation();

        mCellularDataGuideTextView.setVisibility(View.GONE);
        // The presenter decides whether the search bar shows and answers through
        // updateSearchLayoutVisibility, whose views are already bound at this point.
        mPresenter.handleSearchLayoutVisibility();
    }

    /** The href of the project shown, as the presenter holds it now; null before it has one. */
    public String getProjectHref() {
        // The presenter is injected with the view, so a fragment still pending has none yet.
        ProjectModel shown = mPresenter == null ? null : mPresenter.getProjectModel();
        return shown == null ? null : shown.getHref();
    }

    @Override
    public void updateSearchLayoutVisibility(boolean visible) {
        // Hiding clears the query first, so a hidden search box cannot keep the list filtered;
        // passing false for submit only changes the text.
        if (visible) {
            mSearchViewLayout.setVisibility(View.VISIBLE);
        } else {
            mInputSearch.setQuery(null, false);
            mSearchViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetSearchFilterOnListUpdate() {
        // A fresh hub list must not stay filtered by an old query, and a leftover no-result
        // message would contradict the new list.
        mInputSearch.setQuery(null, false);
        mNoResultTextView.setVisibility(View.GONE);
    }

    @Override
    public void showSeparator(boolean visible) {
        if (visible) {
            mRecyclerViewTopSeparator.setVisibility(View.VISIBLE);
            mRecyclerViewBottomSeparator.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewTopSeparator.setVisibility(View.GONE);
            mRecyclerViewBottomSeparator.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCloudBackupLayout(boolean visible) {
        mCloudBackupPendingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUploadNowLinkLayout(boolean visible) {
        mUploadNowLinkLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // With more than one hub the message is formatted with the pending count and the total,
        // for example 2 pending out of 3 gives the arguments "2" and "3"; with zero or one hub the
        // single-hub text is used instead. The presenter's project model must be non-null here.
        if (mPresenter.getProjectModel().getHubList().size() > 1) {
            mBackupPendingMsgTextView.setText(String.format(getString(R.string.A_1853),
                    String.valueOf(mPresenter.getProjectModel().getHubCountForPendingBackup())
                    , String.valueOf(mPresenter.getProjectModel().getHubList().size())));
        } else {
            mBackupPendingMsgTextView.setText(getString(R.string.A_1851));
        }
    }

    @Override
    public void searchHubOnRefreshList() {
        // Filters again with the last typed query after the list changed; mSearchText is null if
        // nothing was typed yet.
        mAdapter.getFilter().filter(mSearchText);
    }

    private void initSearchOperation() {
        mInputSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke stores the query for later refreshes, hands it to the adapter and
                // starts the filter, whose result reaches noMatch or matchFound.
                mSearchText = newText;
                mAdapter.setSearchString(newText);
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void setupSearchUI() {
        mInputSearch.setQueryHint(getString(R.string.search));
        // Expanding the action view and turning off iconified mode keeps the text field always
        // open; clearFocus then keeps it from taking focus as soon as the screen appears.
        mInputSearch.onActionViewExpanded();
        mInputSearch.setIconifiedByDefault(false);
        mInputSearch.clearFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen's presenter is shared with the fragment this one replaced, whose onDestroy
        // released it after this one took it in onCreateView.
        mPresenter.setView(this);
        mPresenter.onResume();
        // Tags the screen flow for analytics on every resume.
        DradalorAnalytics.tagScreenFlow("Project Hubs");
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the fragment's own onStop.
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        unregisterToEventBus(this);
        // The presenter is shared per activity: a description fragment that replaced this one
        // (a refresh of MyProjectsActivity) has already taken it and keeps its view.
        if (((BasePresenter<?>) mPresenter).getView() == this) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on, whatever its request code; the presenter decides
        // whether it is a network reconnection to handle.
        mPresenter.handleNetworkReconnection(requestCode, resultCode);
    }

    private void readBundle(Bundle arguments) {
        if (arguments != null) {
            mPresenter.setProjectNameViewFlag(
                    arguments.getBoolean(DISPLAY_PROJECT_NAME_KEY, true));
        }
    }

    /**
     * Shows hub options dialog for a selected hub.
     *
     * @param model hub model
     */
    private void showHubSettingDialog(@NonNull HubModel model) {
        // Stored before the dialog shows because the dialog's answer arrives later through
        // sendOptionSelected, which has no other way to know the hub.
        mHubModel = model;
        FragmentManager fm = getFragmentManager();
        final HubSettingsDialog hubSettingsDialog = HubSettingsDialog.newInstance(
                model.hasSnapshots(), model.getName());
        // Setting this fragment as the target lets the dialog reach it through getTargetFragment
        // and call OnMenuOptionSelection.
        hubSettingsDialog.setTargetFragment(this, 101);
        hubSettingsDialog.show(fm, HUB_SETTINGS_DIALOG_TAG);
    }

    @Override
    public void showUploadNowConsentDialog() {
        // The upload-now link is hidden while the consent dialog is up; the decline branch of
        // sendAccessConsent restores the layout through handleCloudBackUpLayout.
        showUploadNowLinkLayout(false);
        FragmentManager fm = getFragmentManager();
        final UploadNowConsentDialog consentDialog = new UploadNowConsentDialog();
        consentDialog.setTargetFragment(this, 101);
        consentDialog.show(fm, Upload_Now_consent_DIALOG_TAG);
    }

    @Override
    public void showOmReportProgress(boolean isIndeterminate) {
        // The dialog is built only when none exists, so a repeated call reuses it and
        // isIndeterminate takes effect only on the first call after a dismiss.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setTitle(R.string.om_progress_title);
            mProgressDialog.setMessage(getString(R.string.om_progress_msg));
            mProgressDialog.setIndeterminate(isIndeterminate);
            // A maximum of 100 makes progress values read as percentages; the null percent and
            // number formats hide both numeric labels, leaving only the bar.
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(0);
            mProgressDialog.setProgressPercentFormat(null);
            mProgressDialog.setProgressNumberFormat(null);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Not cancelable, so only dismissOmReportProgressDialog closes it.
            mProgressDialog.setCancelable(false);
        }

        mProgressDialog.show();
    }

    @Override
    public void dismissOmReportProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field makes the next showOmReportProgress build a new dialog with its
            // own indeterminate setting.
            mProgressDialog = null;
        }
    }

    @Override
    public void updateOmProgress(int progressValue) {
        if (mProgressDialog != null) {
            mProgressDialog.setProgress(progressValue);
        } else {
            // Updates before the dialog is shown or after it is dismissed are logged and dropped.
            ViveLog.e(TAG, "Progress bar is not initialized");
        }
    }

    @Override
    public void showUploadingSyncLayout(boolean visible) {
        mUploadingBackupProgressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initializeBackupUploadingScheduler() {
        // Uploads are not scheduled here; a SyncTriggerEvent is posted on the default bus for its
        // subscribers to act on.
        EventBus.getDefault().post(new SyncTriggerEvent());
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id over the views setupUI registered, plus the handoff link while
        // setHandoffLinkVisibility keeps it clickable.
        switch (view.getId()) {
            case R.id.addHubTv:
                mPresenter.onAddHubClick();
                break;
            case R.id.detailsTextView:
                startProjectDetailsActivity(mPresenter.getProjectModel());
                break;
            case R.id.expandableTextView:
                // isShown is true only when the link and all of its ancestors are visible.
                final boolean handoffLinkVisibility = mHandoffLinkRelativeLayout.isShown();
                // The toggle state is read from the label: while it reads "more" (ignoring case)
                // the section is collapsed and gets expanded; any other label collapses it.
                if (mActivity.getString(R.string.more).equalsIgnoreCase(
                        mExpandableTextView.getText().toString()))
                    handleExpandableView(true, handoffLinkVisibility);
                else
                    handleExpandableView(false, handoffLinkVisibility);
                break;
            case R.id.inviteOthersLinkRelativeLayout:
                mPresenter.startInvitationWithConnectivityCheck();
                break;
            case R.id.handoffLinkRelativeLayout:
                // For an opted-out project the handoff link shows an info dialog instead of
                // starting the handoff flow.
                if (mPresenter.getProjectModel().getIsOptOut()) {
                    startCloudStorageInfoForHandOffDialog();
                } else {
                    mPresenter.startHandoffWithConnectivityCheck();
                }
                break;
            case R.id.viewReportTextView:
                mPresenter.startGenerateOmReportWithConnectivityCheck();
                break;
            case R.id.uploadNowTextView:
                mPresenter.startUploadNowDialogWithConnectivityCheck();
                break;
            default:
                break;
        }
    }

    private void startCloudStorageHandoffInfoActivity() {
        // Opens the cloud storage info screen with the "coming_from" extra set to
        // PROJECT_DESCRIPTION_FRAGMENT and a slide-up transition.
        Intent cloudInfoIntent = new Intent(getActivity(), CloudStorageOffInfoActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("coming_from", PROJECT_DESCRIPTION_FRAGMENT);
        cloudInfoIntent.putExtras(bundle);
        startActivity(cloudInfoIntent);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    /**
     * Starts web UI activity to manage selected hub
     *
     * @param projectModel - Project Model
     * @param hubHref      - hub item clicked
     * @param hubDnsInfo   - DNS info of the hub
     */
    @Override
    public void startWebUIActivity(ProjectModel projectModel, String hubHref, HubDNSInfo hubDnsInfo) {
        // Only the hub href and its DNS info travel in the intent; putExtra of hubDnsInfo compiles
        // only because HubDNSInfo is Serializable or Parcelable.
        Intent webUiIntent = new Intent(getActivity(), WebUIActivity.class);
        webUiIntent.putExtra("hub_href", hubHref);
        webUiIntent.putExtra("hub_dns_info", hubDnsInfo);
        startActivity(webUiIntent);
    }

    /**
     * Starts the project details activity
     *
     * @param projectModel current active projectModel
     */
    public void startProjectDetailsActivity(ProjectModel projectModel) {
        // overridePendingTransition right after startActivity applies the slide animation to this
        // launch.
        Intent gotoDetailsIntent = new Intent(getActivity(), ProjectDetailsActivity.class);
        startActivity(gotoDetailsIntent);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Launches the add hub screen
     *
     * @param projectModel projectModel under consideration
     */
    @Override
    public void startAddHubActivity(ProjectModel projectModel) {
        Intent intent = new Intent(getActivity(), AddHubActivity.class);
        // Tells the add-hub screen, as an enum ordinal, which of the two known hosts opened it;
        // with any other host no extra is sent.
        if (getActivity() instanceof MyProjectsActivity) {
            intent.putExtra("activity_to_launch",
                    ViewConsts.ActivityList.ACTIVITY_MY_PROJECTS.ordinal());
        } else if (getActivity() instanceof ProjectDescriptionActivity) {
            intent.putExtra("activity_to_launch",
                    ViewConsts.ActivityList.ACTIVITY_PROJECT_DESCRIPTION.ordinal());
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    @Override
    public void startHubConnInstructionsActivity(ProjectModel projectModel, HubModel hubModel) {
        Intent hubConnIntent = new Intent(getActivity(), HubConnInstructionsActivity.class);
        // Only the hub href is passed, not the whole model.
        hubConnIntent.putExtra("hub_item", hubModel.getHref());
        startActivity(hubConnIntent);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    @Override
    public void openHubRegistrationPage(ProjectModel projectModel, HubDNSInfo hubDnsInfo) {
        Intent hubRegistrationIntent = new Intent(getActivity(), WebUIActivity.class);
        // Reuses the web UI activity, pointed at the registration page path, with the same host
        // ordinal logic as startAddHubActivity.
        hubRegistrationIntent.putExtra("page", "/hubRegistration");
        hubRegistrationIntent.putExtra("hub_dns_info", hubDnsInfo);
        if (getActivity() instanceof MyProjectsActivity) {
            hubRegistrationIntent.putExtra("activity_to_launch",
                    ViewConsts.ActivityList.ACTIVITY_MY_PROJECTS.ordinal());
        } else if (getActivity() instanceof ProjectDescriptionActivity) {
            hubRegistrationIntent.putExtra("activity_to_launch",
                    ViewConsts.ActivityList.ACTIVITY_PROJECT_DESCRIPTION.ordinal());
        }
        startActivity(hubRegistrationIntent);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    @Override
    public void setProjectNameView(String projectName, boolean isLargeFragment) {
        // In the large layout the name is shown inline; otherwise the inline row is hidden and the
        // name goes to the toolbar title, but only when the host is ProjectDescriptionActivity, so
        // other hosts show no name from here.
        if (isLargeFragment) {
            mProjectNameLayout.setVisibility(View.VISIBLE);
            mProjectNameTextView.setText(projectName);
        } else {
            mProjectNameLayout.setVisibility(View.GONE);
            if (mActivity instanceof ProjectDescriptionActivity) {
                ((ProjectDescriptionActivity) mActivity).setTitleText(projectName);
            }
        }
    }

    @Override
    public void showHubList(List<HubModelWithStatus> hubList) {
        // The whole list is replaced and redrawn; there is no item-level diffing.
        mAdapter.replace(hubList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addHubToList(HubModelWithStatus modelWithStatus) {
        mAdapter.add(modelWithStatus);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void startHandOffActivity(ProjectModel projectModel,
                                     ServiceInfoVSFModel serviceInfoVSFModel) {
        Intent handOffIntent = new Intent(getActivity(), HandOffActivity.class);
        Bundle args = new Bundle();
        // The service info model is passed as a Serializable under SERVICE_INFO_MODEL_KEY, the
        // same key used for the invitation screen.
        args.putSerializable(SERVICE_INFO_MODEL_KEY, serviceInfoVSFModel);
        handOffIntent.putExtras(args);
        startActivity(handOffIntent);
        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    /**
     * Called by the host when a hub has been added; the handoff link is checked again afterwards
     * because adding a hub can change whether it may show.
     */
    public void onReceiveAddHubInfo(HubModel hubModel) {
        mPresenter.addHub(hubModel);
        //Handling project handoff visibility on adding hub in the project.
        mPresenter.handleHandOffLinkVisibility();
    }

    /**
     * Control the visibility of handoff link on the basis of input.
     *
     * @param handoffAccess - Enable or disable the accessing handoff link.
     */
    @Override
    public void setHandoffLinkVisibility(boolean handoffAccess) {
        if (handoffAccess) {
            mHandoffLinkRelativeLayout.setVisibility(View.VISIBLE);

            // While the project syncs, the link stays visible but its listener is removed and its
            // text dimmed to 0.4 alpha, so taps do nothing; otherwise it is clickable at full
            // opacity.
            if (mPresenter.isCurrentProjectSyncInProgress()) {
                mHandoffLinkRelativeLayout.setOnClickListener(null);
                mExtendedWarrantyTextView.setAlpha(0.4f);
            } else {
                mHandoffLinkRelativeLayout.setOnClickListener(this);
                mExtendedWarrantyTextView.setAlpha(1);
            }
        } else {
            mHandoffLinkRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a title-less dialog with a transparent window background from the given layout, puts
     * the message resource into the given text view and makes the close control dismiss it.
     * isTextButton must match the real view type, since the close view is cast to Button or
     * ImageView. Not cancelable, so only the close control closes it.
     */
    private void createDialog(int dialogLayoutId, int closeButtonId,
                              int pleaseTakeNoteTextViewId, int contentId, boolean isTextButton) {
        Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(mActivity.getLayoutInflater().inflate(dialogLayoutId, null));
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(pleaseTakeNoteTextViewId)).setText(contentId);
        if (isTextButton) {
            ((Button) dialog.findViewById(closeButtonId)).setOnClickListener(view -> dialog.dismiss());
        } else {
            ((ImageView) dialog.findViewById(closeButtonId)).setOnClickListener(view -> dialog.dismiss());
        }
        dialog.show();
    }

    /**
     * Shows the cloud storage info dialog.
     */
    @Override
    public void startCloudStorageInfoDialog() {
        // The cloud storage info, report unavailable and handoff info dialogs share one layout and
        // differ only in their message.
        createDialog(R.layout.reports_unavailable_dialog, R.id.cancelImage,
                R.id.reportNotAvailableTextView, R.string.A_1832, false);
    }

    @Override
    public void showReportUnavailableDialog() {
        createDialog(R.layout.reports_unavailable_dialog, R.id.cancelImage,
                R.id.reportNotAvailableTextView, R.string.A_1811, false);
    }

    @Override
    public void showReportDownloadFailedDialog() {
        createDialog(R.layout.report_download_failed_dialog, R.id.okButton,
                R.id.reportNotAvailableTextView, R.string.A_1834, true);
    }

    @Override
    public void startInvitationActivity(@NonNull ServiceInfoVSFModel serviceInfoVSFModel) {
        // mActivity is null before onAttach, in which case nothing is launched.
        if (mActivity != null) {
            final Intent gotoInviteProgrammersIntent = new Intent(mActivity,
                    InviteProgrammersActivity.class);
            final Bundle args = new Bundle();
            args.putSerializable(SERVICE_INFO_MODEL_KEY, serviceInfoVSFModel);
            gotoInviteProgrammersIntent.putExtras(args);
            startActivity(gotoInviteProgrammersIntent);
            // requireNonNull throws if the fragment has been detached between the check above and
            // this line.
            Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.slide_in_up, R.anim.none);
        }
    }

    private void showUploadBackupSuccessLayout() {
        // After an upload-now success the progress layout is hidden; if backup is still pending
        // the presenter refreshes at once, otherwise the success layout shows for 3000 ms before
        // the presenter takes over again.
        showUploadingSyncLayout(false);

        if (mPresenter.getProjectModel().isCloudBackupPending()) {
            mPresenter.handleCloudBackUpLayout();
            mPresenter.handleHandOffLinkVisibility();
        } else {
            //Delay the display of online layout for 3 sec to show upload success message.
            mUploadNowSuccessLayout.setVisibility(View.VISIBLE);
            mUploadNowSuccessLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Show upload now success message for 3 second and then display online view.
                    mUploadNowSuccessLayout.setVisibility(View.GONE);
                    mPresenter.handleCloudBackUpLayout();
                    mPresenter.handleHandOffLinkVisibility();
                }
            }, 3000);
        }
    }

    /**
     * Help dialog to convey some message to the user
     *
     * @param message      Message that need to be conveyed
     * @param buttonString Button string to be displayed in the button
     */
    @Override
    public void showHelpDialog(String message, String buttonString) {
        // Cancelable help dialog; the positive button's listener is empty because AlertDialog
        // buttons close the dialog by themselves.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(buttonString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Handle cloud storage view visibility.
     *
     * @param visibility Visibility flag.
     */
    @Override
    public void handleCloudStorageViewVisibility(boolean visibility) {
        // true gives standard text colours and a spinner styled as not clickable, with its
        // selection listener removed; false gives blue link colours and reattaches the listener.
        // Spinner selection callbacks arrive on a later layout pass, so whichever listener is set
        // right after setLangAdapter decides whether the preselected language reaches the
        // presenter.
        if (visibility) {
            mCloudStorageStatusIcon.setVisibility(View.VISIBLE);
            mHandoffLinkRelativeLayout.setVisibility(View.VISIBLE);
            mExtendedWarrantyTextView.setTextColor(getResources().getColor(R.color.textColorStandard, null));
            mViewReportTextView.setTextColor(getResources().getColor(R.color.textColorStandard, null));
            mInviteOthersTextView.setTextColor(getResources().getColor(R.color.textColorStandard, null));
            setLangAdapter(LangList.getLanguageList(), false);
            mLanguageSpinner.setOnItemSelectedListener(null);
        } else {
            mCloudStorageStatusIcon.setVisibility(View.GONE);
            mViewReportTextView.setTextColor(getResources().getColor(R.color.textBlueColor, null));
            mInviteOthersTextView.setTextColor(getResources().getColor(R.color.textBlueColor, null));
            setLangAdapter(LangList.getLanguageList(), true);
            mLanguageSpinner.setOnItemSelectedListener(this);
        }
    }

    /**
     * Raise project name update event.
     */
    @Override
    public void raiseProjectNameUpdateMessage(String projectName) {
        // The host must implement ProjectNameUpdateListener; if it does not, the failed cast is
        // logged and not thrown.
        try {
            ((ProjectNameUpdateListener) mActivity).onProjectNameUpdated(projectName);
        } catch (ClassCastException castException) {
            ViveLog.e(TAG, castException.getMessage());
        }
    }

    /**
     * Handle project update events from hub.
     *
     * @param projectUpdateEvent project model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectUpdateEvent projectUpdateEvent) {
        // Updates are matched by href, so events for other projects are ignored;
        // getSubscribedProjectHref must not be null or equals throws.
        ViveLog.d(TAG, "onEvent: ProjectUpdateEvent");
        ProjectModel projectModel = mPresenter.getProjectModel();

        if (projectUpdateEvent.getSubscribedProjectHref().equals(projectModel.getHref())) {
            mPresenter.onProjectUpdated(projectUpdateEvent.getProjectModel());
        }
    }

    /**
     * Handle SyncAndUploadSuccess event from hub.
     *
     * @param syncAndUploadSuccess success event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncAndUploadSuccessEvent syncAndUploadSuccess) {
        ViveLog.d(TAG, "onEvent: SyncAndUploadSuccessEvent");
        // When the upload-now link started this upload, this project's job is removed, and the
        // preference flag is cleared only once the queue is empty, so it stays set while other
        // projects still wait. Without that flag, only the backup layout is refreshed.
        AppPreferences preferences = new AppPreferences(mActivity);
        if (preferences.isUploadNowLinkTriggered()) {
            UploadNowJobQueue.getInstance().deleteJob(
                    mPresenter.getProjectModel());

            if (UploadNowJobQueue.getInstance().getJobs().isEmpty()) {
                preferences.setUploadNowLinkTriggered(false);
            }
            showUploadBackupSuccessLayout();
        } else {
            mPresenter.handleCloudBackUpLayout();
        }
        // A forced backup for the report moves the progress bar to 15 of 100 and continues report
        // generation with true.
        if (isForceBackupUpload) {
            ViveLog.d(TAG, "onEvent: Synced Backup Uploaded");
            updateOmProgress(15);
            mPresenter.generateOmReport(true);
        }
    }

    /**
     * Handle SyncAndUploadError event from hub.
     *
     * @param errorEvent error event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SyncAndUploadErrorEvent errorEvent) {
        // Mirrors the success handler: the job is removed and the flag cleared the same way, but a
        // failure dialog replaces the success layout. Report generation still goes ahead when
        // forced, and the backup layout is refreshed in every case, after the report step.
        ViveLog.d(TAG, "onEvent: SyncAndUploadErrorEvent");
        AppPreferences preferences = new AppPreferences(mActivity);
        if (preferences.isUploadNowLinkTriggered()) {
            UploadNowJobQueue.getInstance().deleteJob(
                    mPresenter.getProjectModel());

            if (UploadNowJobQueue.getInstance().getJobs().isEmpty()) {
                preferences.setUploadNowLinkTriggered(false);
            }

            mPresenter.handleHandOffLinkVisibility();

            showHelpDialog(getString(R.string.upload_now_failure_msg), getString(R.string.A_1013));
        }
        if (isForceBackupUpload) {
            ViveLog.d(TAG, "onEvent: Old Backup Uploaded");
            updateOmProgress(15);
            mPresenter.generateOmReport(true);
        }
        mPresenter.handleCloudBackUpLayout();
    }

    @Override
    public void sendConsentForUpload(boolean consent) {
        // A determinate progress dialog is shown before either branch. With consent, the
        // preference for uploading over unmetered connections is set and the pending backup is
        // uploaded, and the sync event handlers then continue the report; without consent the
        // report is built from a fresh sync only.
        showOmReportProgress(false);
        if (consent) {
            AppPreferences appPreferences = new AppPreferences(mActivity);
            appPreferences.setKeyUploadBackupOnUnmeteredConnectionOm(true);
            mPresenter.uploadPendingBackupForOMReport();
        } else {
            /*Does not require cloud backup. Get OM report by syncing the latest data.*/
            DradalorAnalytics.addAttributeValues("BackUpUploaded", "No");
            updateOmProgress(15);
            mPresenter.syncAndGenerateOmReport();
        }
    }

    @Override
    public void sendAccessConsent(String accessKey) {
        // "always" lifts the unmetered-only requirement and posts a sync trigger; "once" uploads
        // the pending backup now and shows the uploading layout; any other key, null included (the
        // literal is the receiver), restores the backup layout.
        if ("always".equalsIgnoreCase(accessKey)) {
            AppPreferences appPreferences = new AppPreferences(mActivity);
            appPreferences.setUnmeteredConnRequiredForBackup(false);
            initializeBackupUploadingScheduler();
        } else if ("once".equalsIgnoreCase(accessKey)) {
            mPresenter.uploadPendingBackup();
            mPresenter.handleHandOffLinkVisibility();
            showUploadingSyncLayout(true);
        } else {
            mPresenter.handleCloudBackUpLayout();
        }
    }

    /**
     * Open Details activity of hub.
     *
     * @param hubHref hub href.
     */
    private void openHubDetailsActivity(@NonNull String hubHref) {
        // Does nothing while not attached to an activity.
        if (mActivity != null) {
            final Intent hubDetailsIntent = new Intent(mActivity, HubDetailsActivity.class);
            hubDetailsIntent.putExtra("hub_href_key", hubHref);
            startActivity(hubDetailsIntent);
            mActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.none);
        }
    }

    @Override
    public void sendOptionSelected(String optionKey) {
        // Without a stored hub the answer is ignored; any key other than "details", null included,
        // leads to the removal confirmation.
        if (mHubModel != null) {
            if ("details".equalsIgnoreCase(optionKey)) {
                openHubDetailsActivity(mHubModel.getHref());
            } else {
                // Shows hub removal confirmation dialog
                showHubRemovalConfirmationDialog(mHubModel);
            }
        }
    }

    @Override
    public void showCellularDataApprovalDialog() {
        // Unlike the other dialogs, this one gets no target fragment.
        FragmentManager fm = getFragmentManager();
        final CellularDataApprovalDialog cellularDataApprovalDialog = new CellularDataApprovalDialog();
        cellularDataApprovalDialog.show(fm, Cellular_DATA_DIALOG_TAG);
    }

    @Override
    public void handleExpandableView(boolean isExpandableTextView, boolean visibility) {
        // isExpandableTextView true expands the section; visibility is the handoff link's shown
        // state that onClick read before the toggle.
        if (isExpandableTextView) {
            mExpandableTextView.setVisibility(View.VISIBLE);
            mExpandableTextView.setText(R.string.less);
            mExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_less,
                    0, 0, 0);

            mInviteOthersLinkRelativeLayout.setVisibility(View.VISIBLE);
            mViewOmReportLinkRelativeLayout.setVisibility(View.VISIBLE);
            // Checking the availability of hub
            isOMReportAvailable(mPresenter.isHubAvailable());
        } else {
            mExpandableTextView.setText(R.string.more);
            mExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expand_more, 0, 0, 0);

            if (visibility) {
                /*
                It will call when Handoff link is visible and expandable text view is open and "less" text shows there
                 # In this view invite others link and View OM report link will be gone.
                 */
                mExpandableTextView.setVisibility(View.VISIBLE);

                // View OM report link will be gone.
                mViewOmReportLinkRelativeLayout.setVisibility(View.GONE);

                // Invited others link will be gone.
                mInviteOthersLinkRelativeLayout.setVisibility(View.GONE);
            } else if (mPresenter.isHubAvailable()) {
                /*
                It will call when Handoff link is not visible and at least one hub added in the project
                 # In this view expandable text view will be visible.
                 # In this view View OM report link will be visible.
                 # In this view invite others link will be gone.
                 */
                mExpandableTextView.setVisibility(View.VISIBLE);

                // View OM report link will be visible.
                mViewOmReportLinkRelativeLayout.setVisibility(View.VISIBLE);

                // Invited others link will be gone.
                mInviteOthersLinkRelativeLayout.setVisibility(View.GONE);
            } else {
                /*
                It will call when Handoff link is not visible and no hub added in the project
                 # In this view expandable text view will be gone.
                 # In this view only invite others link will be visible.
                 # In this view View OM report link will be gone.
                 */
                mExpandableTextView.setVisibility(View.GONE);

                // Invited others link will be visible.
                mInviteOthersLinkRelativeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showNonLocalWifiAlert() {
        FragmentManager fm = getFragmentManager();
        final NonLocalWifiAlert nonLocalWifiAlert = new NonLocalWifiAlert();
        // The target fragment lets the alert reach this fragment's OnLocalWifiConsentListener.
        nonLocalWifiAlert.setTargetFragment(this, 101);
        nonLocalWifiAlert.show(fm, Non_Local_Wifi_DIALOG_TAG);
    }

    @Override
    public boolean haveStoragePermission() {
        // Checks the write-external-storage permission through PermissionUtils.
        return PermissionUtils.hasPermission(mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // 98 is the request code requestForStoragePermission uses; an empty result array is
        // ignored. A grant runs the downloads the presenter has queued, and a denial shows an
        // alert only when no rationale should be shown.
        if (requestCode == 98
                && grantResults.length > 0) {
            // If request is cancelled, the grantResults array is empty.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.executeQueuedDownloadRequests();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (!PermissionUtils.shouldShowRational(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // "Don't ask again" checked. Take the user to settings
                    Utils.showAlertDialog(mActivity, "", R.string.go_to_settings_msg, R.string.positive_msg_settings,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PermissionUtils.goToAppSettings(mActivity);
                                }
                            }, R.string.A_1097, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, false);
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position is turned into a language code through LangList, and that code is
        // given to the presenter as the report language.
        mLanguageCode = LangList.getLanguageCodeForPosition(position);
        mPresenter.setOmReportLanguage(mLanguageCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected, the report language falls back to the device's current language.
        mPresenter.setOmReportLanguage(LangUtils.getCurrentLanguageCode(mActivity));
    }

    @Override
    public void requestForStoragePermission() {
        // Must use the same request code 98 that onRequestPermissionsResult checks.
        PermissionUtils.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                98);
    }

    @Override
    public void setForcedBackupUpload(boolean isForcedBackupUpload) {
        // Read by both sync event handlers to decide whether to continue report generation.
        isForceBackupUpload = isForcedBackupUpload;
    }

    @Override
    public void isOMReportAvailable(boolean isHubAvailable) {
        // With a hub present the report link is shown and the language spinner is rebuilt in
        // clickable style each time; without one only the link is hidden.
        if (isHubAvailable) {
            mViewOmReportLinkRelativeLayout.setVisibility(View.VISIBLE);
            setLangAdapter(LangList.getLanguageList(), true);
        } else {
            mViewOmReportLinkRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows cloud storage info dialog for handoff.
     */
    @Override
    public void startCloudStorageInfoForHandOffDialog() {
        createDialog(R.layout.reports_unavailable_dialog, R.id.cancelImage,
                R.id.reportNotAvailableTextView, R.string.A_1715, false);
    }

    /**
     * Shows hub removal confirmation dialog
     *
     * @param hubModel hub to be removed
     */
    private void showHubRemovalConfirmationDialog(@NonNull HubModel hubModel) {
        // Cancelable confirmation naming the hub; the negative button's empty listener just lets
        // the dialog close.
        AlertDialog.Builder hubRemovalAlert = new AlertDialog.Builder(mActivity);
        hubRemovalAlert.setCancelable(true);
        hubRemovalAlert.setMessage(String.format(getString(R.string.A_1095), hubModel.getName()));
        hubRemovalAlert.setPositiveButton(getString(R.string.A_1068), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The project href is read when the user confirms, not when the dialog was built;
                // success needs no action here, and failure shows a snackbar and logs the error
                // model.
                mPresenter.removeHub(mPresenter.getProjectModel().getHref(), hubModel, new InteractorCallback<HubModel>() {
                    @Override
                    public void onSuccess(HubModel model) {
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        // parentLayout is the host activity's content view.
                        Snackbar.make(parentLayout, R.string.A_1500, Snackbar.LENGTH_SHORT)
                                .setAction(R.string.action, null).show();
                        ViveLog.e("Remove hub failure", errorModel.toString());
                    }
                });
            }
        });
        hubRemovalAlert.setNegativeButton(R.string.A_1097, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog hubRemoveAlertDialog = hubRemovalAlert.create();
        hubRemoveAlertDialog.show();
    }

    private void setLangAdapter(List<String> langList, final boolean isClickable) {
        // The selection starts at the device language's position, not at mLanguageCode, so
        // rebuilding the adapter resets any earlier pick.
        int position = LangList.getPositionForLanguageCode(LangUtils.getCurrentLanguageCode(mActivity));
        // getView builds a new row on every call without reusing convertView; the closed spinner
        // shows the language code in capitals, while the dropdown rows use the list entries
        // through the default dropdown view.
        ArrayAdapter langAdapter = new ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, langList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(android.R.layout.simple_spinner_item, null);
                TextView tv = view.findViewById(android.R.id.text1);
                tv.setAllCaps(true);
                // The code for each position comes from LangList, and setAllCaps makes a
                // lower-case code appear in capitals.
                tv.setText(LangList.getLanguageCodeForPosition(position));

                if (isClickable) {
                    // Blue marks the spinner as usable; black matches the non-clickable style set
                    // by handleCloudStorageViewVisibility.
                    tv.setTextColor(getResources().getColor(R.color.textBlueColor, null));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.black, null));
                }

                return view;
            }
        };
        langAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLanguageSpinner.setAdapter(langAdapter);
        mLanguageSpinner.setSelection(position);
    }

    /**
     * Implemented by the host activity to receive renamed project names from
     * raiseProjectNameUpdateMessage.
     */
    public interface ProjectNameUpdateListener {
        void onProjectNameUpdated(String projectName);
    }

    /**
     * Contract between HubListAdapter and this fragment, implemented anonymously in
     * initHubListAdapter: row taps pass the wrapper with status, settings taps pass the plain hub.
     */
    public interface HubItemClickListener {
        void onItemClick(HubModelWithStatus hubModelWithStatus);
        void onHubSettingClick(HubModel hubModel);
    }
}
