/*
 * Shows one project's details, lets the user change them, and reacts to project and backup events.
 * onCreateView injects the presenter, binds it to this view and has it load the project. It then
 * wires the rows to onClick and the building-type spinner to onItemSelected, and calls the
 * presenter's onCreateView. The presenter drives the screen back through contract methods such as
 * setupUI, showCellularDataGuideText and the dialog methods. Name, organization, location and
 * customer edits happen in child activities, while the spinner writes the job type straight
 * through the presenter. The fragment stays on the EventBus from onCreate to onDestroy, and its
 * project handlers filter events by the current project's href.
 */
package com.dradalor.vive.ui.projects.projectDetails.editProjectDetails;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.events.ProjectDeleteEvent;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.events.SyncAndUploadErrorEvent;
import com.dradalor.vive.core.events.SyncAndUploadSuccessEvent;
import com.dradalor.vive.core.events.SyncTriggerEvent;
import com.dradalor.vive.core.models.SyncStatus;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.CloudStorageProjectDetailsActivity;
import com.dradalor.vive.ui.common.ArrayAdapterWithHint;
import com.dradalor.vive.ui.projects.myprojects.MyProjectsActivity;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListActivity;
import com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationActivity;
import com.dradalor.vive.ui.projects.projectDetails.editOrganizationName.EditOrganizationNameActivity;
import com.dradalor.vive.ui.projects.projectDetails.editProjectName.EditProjectNameActivity;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersActivity;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListActivity;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsActivity;
import com.dradalor.vive.utils.ConnectionUtils;
import com.dradalor.vive.utils.PermissionUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProjectDetailsFragment extends BaseFragment implements EditProjectDetailsContract.View, AdapterView.OnItemSelectedListener, View.OnClickListener {
  public static final String EDIT_PROJECT_DETAILS = "project_details";
  /**
   * Bundle key under which startInvitationActivity stores the Serializable service info; the
   * invitation screen has to read it back with the same key.
   */
  public static final String SERVICE_INFO_MODEL_KEY = "service_info_model";
  /**
   * Display pattern for both the created date and the hand-off date: getDate converts into it, and
   * getHandoffCreatedTime is given it.
   */
  private static final String OUTPUT_DATE_FORMAT = "MMM d, yyyy";
  private static final String TAG = EditProjectDetailsFragment.class.getSimpleName();

  /**
   * Request codes passed to requestPermissions and startActivityForResult; onActivityResult
   * compares against the activity codes to decide which results reach the presenter's reconnection
   * handling.
   */
  private static final int PERMISSIONS_REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 98;
  private static final int LOCATION_LAUNCH_REQUEST = 2;
  private static final int PROJECT_NAME_LAUNCH_REQUEST = 4;
  private static final int ORGANIZATION_NAME_LAUNCH_REQUEST = 4;
  private static final int CUSTOMER_DETAILS_LAUNCH_REQUEST = 5;

  @Inject
  EditProjectDetailsContract.Presenter<EditProjectDetailsContract.View> mPresenter;

  /**
   * Host activity captured in onAttach and cleared in onDetach; dialogs, permission checks and
   * preferences use it, so those paths expect the fragment to be attached.
   */
  private Activity mActivity;
  private TextView mProjectNameTextView;
  private TextView mProjectIdTextView;
  private TextView mOrgNameTextView;
  private TextView mCreatedDateTextView;
  private TextView mCustNameTextView;
  private TextView mLocationTextView;
  private TextView mSenderNameTextView;
  private TextView mRecipientNameTextView;
  private TextView mHandOffDateTextView;
  private TextView mCloudPrivacySettings;
  private TextView mRemoveProjectTextView;
  private Spinner mBuildingTypeSpinner;
  private LinearLayout mCloudStorageLayout;
  private RelativeLayout mProjectNameLayout;
  private RelativeLayout mLocationLayout;
  private RelativeLayout mRecipientLayout;
  private RelativeLayout mCustDetailsLayout;
  private RelativeLayout mSenderDetailsLayout;
  private RelativeLayout mOrgNameLayout;
  private LinearLayout mHandOffContainerLayout;
  private LinearLayout mCustomerContainerLayout;
  private LinearLayout mRemoveProjectLayout;
  private ImageView mCloudStorageStatusIcon;
  private TextView mCloudBackUpStatusTextView;
  private TextView mCellularDataGuideTextView;

  public static EditProjectDetailsFragment newInstance() {
    return new EditProjectDetailsFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration here pairs with the unregister in onDestroy, so the @Subscribe handlers receive
    // events for the fragment's whole life, including while it is stopped.
    registerToEventBus(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast requires the host context to be an Activity; any other context throws
    // ClassCastException here.
    this.mActivity = (Activity) context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_project_details, container, false);
    // Injection must come first: setView, readProject and every later presenter call go through
    // mPresenter, which is null until inject fills it.
    getComponent().inject(this);
    mPresenter.setView(this);
    readProject();
    // Set up the widgets
    mProjectNameTextView = view.findViewById(R.id.projectValTextView);
    mProjectIdTextView = view.findViewById(R.id.projectId);
    mOrgNameTextView = view.findViewById(R.id.orgValTextView);
    mCreatedDateTextView = view.findViewById(R.id.createdValTextView);
    mCustNameTextView = view.findViewById(R.id.custValTextView);
    mLocationTextView = view.findViewById(R.id.locationTextView);
    mSenderNameTextView = view.findViewById(R.id.senderValTextView);
    mRecipientNameTextView = view.findViewById(R.id.recipientValTextView);
    mHandOffDateTextView = view.findViewById(R.id.handoffDateValTextView);
    mCloudPrivacySettings = view.findViewById(R.id.settingsTextView);
    mRemoveProjectTextView = view.findViewById(R.id.removeProjectTextView);
    mCloudStorageStatusIcon = view.findViewById(R.id.cloudStorageStatusIcon);
    mCloudBackUpStatusTextView = view.findViewById(R.id.cloudBackUpStatusTextView);
    mCellularDataGuideTextView = view.findViewById(R.id.cellularDataGuideTextView);
    mBuildingTypeSpinner = view.findViewById(R.id.buildingTypeSpinner);
    mProjectNameLayout = view.findViewById(R.id.projNameLayout);
    mLocationLayout = view.findViewById(R.id.locationLayout);
    mCustDetailsLayout = view.findViewById(R.id.custDetailsLayout);
    mSenderDetailsLayout = view.findViewById(R.id.senderNameLayout);
    mRecipientLayout = view.findViewById(R.id.recipientNameLayout);
    mOrgNameLayout = view.findViewById(R.id.orgNameLayout);
    mRemoveProjectLayout = view.findViewById(R.id.removeProjectLayout);
    mHandOffContainerLayout = view.findViewById(R.id.handOffContainerLayout);
    mCustomerContainerLayout = view.findViewById(R.id.customersContainerLayout);
    mCloudStorageLayout = view.findViewById(R.id.cloudStorageLayout);

    // The sender and recipient rows are not wired here; handleHandOffVisibilityAndSetup attaches
    // them only when the project has hand-off data, so otherwise they do not respond to taps.
    mProjectNameLayout.setOnClickListener(this);
    mOrgNameLayout.setOnClickListener(this);
    mLocationLayout.setOnClickListener(this);
    mCustDetailsLayout.setOnClickListener(this);
    mBuildingTypeSpinner.setOnItemSelectedListener(this);
    mRemoveProjectLayout.setOnClickListener(this);
    mCloudStorageLayout.setOnClickListener(this);
    // The adapter exists before mPresenter.onCreateView runs, so any setSelection made during that
    // call has items to select.
    setAdapter(getResources().getStringArray(R.array.buildingType), mBuildingTypeSpinner);

    mPresenter.onCreateView();
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every return to the screen, including each time a child activity launched from here
    // finishes.
    mPresenter.onResume();
    DradalorAnalytics.tagScreenFlow("Project Details ");
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // After this, mActivity is null, so code that reaches it once detached, such as an event
    // handler that creates AppPreferences, has no activity to use.
    this.mActivity = null;
  }

  @Override
  public void onStop() {
    mPresenter.onStop();
    super.onStop();
  }

  @Override
  public void onDestroy() {
    // Unregistering before super.onDestroy ends event delivery, because EventBus keeps a reference
    // to each subscriber until it is unregistered.
    unregisterToEventBus(this);
    super.onDestroy();
  }

  @Override
  public void setupUI(ProjectModel projectModel) {
    mProjectNameTextView.setText(projectModel.getName());
    if (projectModel.getJobNumber() != null) {
      mProjectIdTextView.setText(projectModel.getJobNumber());
    } else
      mProjectIdTextView.setText(getString(R.string.A_1386));
    mOrgNameTextView.setText(projectModel.getOrganization());
    // getIndex gives -1 when the job type is not among the building types, and the spinner then
    // keeps the hint chosen by setAdapter. When it is found, setSelection fires onItemSelected
    // with the stored value, which that method ignores because it matches.
    int selectedIndex = UiUtils.getIndex(projectModel.getJobType(), getResources().getStringArray(R.array.buildingType));
    if (selectedIndex != -1)
      mBuildingTypeSpinner.setSelection(selectedIndex);
    // The stored creation time is parsed with this pattern and shown as OUTPUT_DATE_FORMAT; if
    // parsing fails the raw string is shown instead.
    mCreatedDateTextView.setText(getDate(projectModel.getCreatedAt(), "MM/dd/yyyy h:mm:ss:SSS"));
    // Only the city is shown, and the location row keeps its previous text when there is no
    // location or no address.
    if (projectModel.getLocation() != null && projectModel.getLocation().getAddress() != null)
      mLocationTextView.setText(projectModel.getLocation().getAddress().getCity());
    // Missing or zero contacts show a fallback string, and one contact shows first and last name
    // joined by a space. More show the count, so three contacts give "3 " followed by the plural
    // label.
    if (projectModel.getContactInfoList() != null && projectModel.getContactInfoList().size() != 0) {
      if (projectModel.getContactInfoList().size() == 1) {
        ContactInfoModel contactInfoModel = projectModel.getContactInfoList().get(0);
        mCustNameTextView.setText(contactInfoModel.getFirstName() + " " + contactInfoModel.getLastName());
      } else
        mCustNameTextView.setText(projectModel.getContactInfoList().size() + " " + getString(R.string.A_1091));
    } else
      mCustNameTextView.setText(getString(R.string.A_1350));
    //set hand off related fields
    if (projectModel.getSyncStatus() != SyncStatus.CREATED)
      handleHandOffVisibilityAndSetup(projectModel);

    // For a CREATED project the remove row is relabelled as delete, in step with the confirm label
    // chosen in showProjectRemoveConfirmDialog.
    if (projectModel.getSyncStatus() == SyncStatus.CREATED) {
      mRemoveProjectTextView.setText(getString(R.string.delete_project));
    }

    /*Show the icon if the user has explicitly opted out the cloud storage*/
    if (projectModel.getIsOptOut())
      mCloudStorageStatusIcon.setVisibility(View.VISIBLE);
    else
      mCloudStorageStatusIcon.setVisibility(View.GONE);

    // The presenter decides whether the cellular data guide is visible and answers through
    // showCellularDataGuideText.
    mPresenter.handleCellularDataTextVisibility();
  }

  @Override
  public void startMyProjectActivityWithClearTopStack() {
    Intent intent = new Intent(mActivity, MyProjectsActivity.class);
    // CLEAR_TOP together with SINGLE_TOP returns to an existing MyProjectsActivity in this task,
    // closing the activities above it instead of stacking a new copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    mActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    startActivity(intent);
  }

  @Override
  public boolean haveStoragePermission() {
    return PermissionUtils.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only the storage request code is handled, and an empty grantResults array, as after an
    // interrupted request, is ignored.
    if (requestCode == PERMISSIONS_REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
      if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        // if permission denied
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
          // The settings dialog appears only when a denial comes back and PermissionUtils reports
          // that no rationale should be shown. Its positive button opens the app settings screen;
          // otherwise the denial passes without any message.
          if (!PermissionUtils.shouldShowRational(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Utils.showAlertDialog(mActivity, "", R.string.go_to_settings_msg,
                R.string.positive_msg_settings, new DialogInterface.OnClickListener() {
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
  }

  @Override
  public void requestForStoragePermission() {
    PermissionUtils.requestPermissions(this, new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE},
        PERMISSIONS_REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
  }

  @Override
  public void showCellularDataGuideText(boolean show) {
    if (show) {
      mCellularDataGuideTextView.setVisibility(View.VISIBLE);
    } else {
      mCellularDataGuideTextView.setVisibility(View.GONE);
    }
  }

  /**
   * Builds the hand-off block from the first hand-off entry only. It hides the customer container,
   * shows the entry's installer as sender, the recipients and the hand-off date, and enables the
   * sender and recipient rows. A null or empty list returns before any change, leaving the
   * customer container as it was.
   */
  private void handleHandOffVisibilityAndSetup(ProjectModel projectModel) {
    if (projectModel.getHandOffDetailModelList() == null || projectModel.getHandOffDetailModelList().size() == 0)
      return;

    mHandOffContainerLayout.setVisibility(View.VISIBLE);
    mCustomerContainerLayout.setVisibility(View.GONE);
    mCloudPrivacySettings.setText(getResources().getString(R.string.data_privacy_settings));

    //for handed off app always show installer as sender
    ContactModel senderContactModel = projectModel.getHandOffDetailModelList().get(0).getInstaller();
    mSenderNameTextView.setText(senderContactModel.getFirstName() + " " + senderContactModel.getLastName());

    // set for recipient
    List<ContactModel> contactModels = projectModel.getHandOffDetailModelList().get(0).getUsers();
    // One recipient is shown by name; any other count, including zero, becomes a count label, so
    // four users give "4 Recipients".
    if (contactModels.size() == 1) {
      mRecipientNameTextView.setText(contactModels.get(0).getFirstName() + " " + contactModels.get(0).getLastName());
    } else {
      mRecipientNameTextView.setText(contactModels.size() + " Recipients");
    }

    mHandOffDateTextView.setText(projectModel.getHandoffCreatedTime(OUTPUT_DATE_FORMAT));

    mSenderDetailsLayout.setOnClickListener(this);
    mRecipientLayout.setOnClickListener(this);
  }

  /**
   * Null input returns null without formatting. inputDate is the pattern the stored string is
   * parsed with, and the result uses OUTPUT_DATE_FORMAT. Catching Throwable means even errors, not
   * only exceptions, leave the input string unchanged.
   */
  private String getDate(String date, String inputDate) {
    if (date != null) {
      // falls back to the unformatted date if formatting fails
      try {
        date = Utils.formatDateTime(date, inputDate, OUTPUT_DATE_FORMAT);
      } catch (Throwable throwable) {
      }
      return date;
    }
    return null;
  }

  /**
   * The hint adapter carries the given hint text as the spinner's prompt. Selecting position
   * getCount() selects the hint, which sits just past the reported item count, and onItemSelected
   * checks the same position to ignore it. If getCount() reports 5, position 5 is the hint.
   */
  void setAdapter(String[] values, Spinner spinnerView) {
    ArrayAdapter<String> buildingTypeAdapter = new ArrayAdapterWithHint(getActivity(), R.layout.spinner_iten_right_align, values, getString(R.string.A_1106));
    buildingTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerView.setAdapter(buildingTypeAdapter);
    spinnerView.setSelection(buildingTypeAdapter.getCount());
  }

  private void readProject() {
    mPresenter.setProjectModel();
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // if hint is selected then do nothing
    if (position != parent.getCount()) {
      // The model is changed in place and saved only when the chosen text differs from its job
      // type, so reselecting the current value, or the echo from setupUI, does not write to the
      // database.
      ProjectModel projectModel = mPresenter.getProjectModel();
      // A project made in the app has no job type until one is chosen here.
      if (!parent.getSelectedItem().toString().equals(projectModel.getJobType())) {
        projectModel.setJobType(parent.getSelectedItem().toString());
        mPresenter.updateProjectInDB(projectModel);
      }
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

  @Override
  public void onClick(View v) {
    // Each row opens its own screen. The name, organization, customer and location screens are
    // started for a result; recipient, sender and cloud storage are not, and the remove row only
    // opens a confirm dialog.
    switch (v.getId()) {
      case R.id.projNameLayout:
        showEditProjectNameActivity();
        break;

      case R.id.custDetailsLayout:
        showCustomerListActivity();
        break;

      case R.id.orgNameLayout:
        showEditOrganizationNameActivity();
        break;

      case R.id.locationLayout:
        startLocationActivity();
        break;

      case R.id.removeProjectLayout:
        showProjectRemoveConfirmDialog();
        break;

      case R.id.recipientNameLayout:
        showRecipientListActivity();
        break;

      case R.id.senderNameLayout:
        showSenderDetailsActivity();
        break;

      case R.id.cloudStorageLayout:
        startCloudStorageActivity();
        break;
    }
  }

  @Override
  public void startCloudStorageInfoDialog() {
    // The info, report-unavailable and download-failed dialogs differ only in layout, dismiss view
    // and message; the first two share a layout whose dismiss view is an ImageView.
    createDialog(R.layout.reports_unavailable_dialog, R.id.cancelImage, R.id.reportNotAvailableTextView, R.string.A_1832, false);
  }

  @Override
  public void showReportUnavailableDialog() {
    createDialog(R.layout.reports_unavailable_dialog, R.id.cancelImage, R.id.reportNotAvailableTextView, R.string.A_1811, false);
  }

  @Override
  public void showReportDownloadFailedDialog() {
    createDialog(R.layout.report_download_failed_dialog, R.id.okButton, R.id.reportNotAvailableTextView, R.string.A_1834, true);
  }

  /**
   * Builds a titleless, non-cancelable dialog on a transparent window, so the only way out is the
   * view named by buttonId. isCompleteDialogClickable picks that view's cast: true expects a
   * Button and false an ImageView. The layout must match, or a ClassCastException follows.
   */
  private void createDialog(final int dialogLayoutId, final int buttonId, final int messageTextViewId, final int messageResourceId, boolean isCompleteDialogClickable) {
    final Dialog dialog = new Dialog(mActivity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    dialog.setContentView(mActivity.getLayoutInflater().inflate(dialogLayoutId, null));
    dialog.setCancelable(false);
    TextView messageTextView = dialog.findViewById(messageTextViewId);
    messageTextView.setText(messageResourceId);
    if (isCompleteDialogClickable)
      ((Button) dialog.findViewById(buttonId)).setOnClickListener(v -> dialog.dismiss());
    else
      ((ImageView) dialog.findViewById(buttonId)).setOnClickListener(v -> dialog.dismiss());
    dialog.show();
  }

  private void startCloudStorageActivity() {
    Intent intent = new Intent(getActivity(), CloudStorageProjectDetailsActivity.class);
    startActivity(intent);
    // The transition is applied right after startActivity so it affects that launch;
    // requireNonNull throws if the fragment has already lost its activity.
    Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
  }

  private void showEditOrganizationNameActivity() {
    Intent intent = new Intent(getActivity(), EditOrganizationNameActivity.class);
    // Started with the same request code as the project name screen, so onActivityResult treats
    // the results of both alike.
    startActivityForResult(intent, ORGANIZATION_NAME_LAUNCH_REQUEST);
    Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
  }

  private void showCustomerListActivity() {
    Intent intent = new Intent(getActivity(), CustomerListActivity.class);
    startActivityForResult(intent, CUSTOMER_DETAILS_LAUNCH_REQUEST);
    Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
  }

  private void showRecipientListActivity() {
    Intent intent = new Intent(getActivity(), RecipientListActivity.class);
    startActivity(intent);
    Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
  }

  private void showSenderDetailsActivity() {
    Intent intent = new Intent(getActivity(), SenderDetailsActivity.class);
    startActivity(intent);
    Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
  }

  private void showEditProjectNameActivity() {
    Intent intent = new Intent(getActivity(), EditProjectNameActivity.class);
    startActivityForResult(intent, PROJECT_NAME_LAUNCH_REQUEST);
    Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
  }

  private void startLocationActivity() {
    Intent editLocationIntent = new Intent(getActivity(), EditLocationActivity.class);
    startActivityForResult(editLocationIntent, LOCATION_LAUNCH_REQUEST);
    Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result goes to the presenter with its request and result codes only when data is null and
    // the request code is not 5, 4, 2 or 3. Results from the customer, name, organization and
    // location screens therefore never reach it, whatever their data.
    super.onActivityResult(requestCode, resultCode, data);
    // Only results that are not from the four child screens and carry no data (the
    // disconnection screen's) reach the reconnection handling.
    if (requestCode != CUSTOMER_DETAILS_LAUNCH_REQUEST &&
        requestCode != PROJECT_NAME_LAUNCH_REQUEST &&
        requestCode != LOCATION_LAUNCH_REQUEST &&
        requestCode != 3 && data == null) {
      mPresenter.handleNetworkReconnection(requestCode, resultCode);
    }
  }

  private void showProjectRemoveConfirmDialog() {
    // requireNonNull fails at once if the fragment is detached when the row is tapped.
    AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getContext()));
    builder.setCancelable(true);

    String dialogMessage = getString(R.string.A_1098);

    String confirmButton = getString(R.string.A_1068);
    // A project still in CREATED status gets the alternative confirm label. Either way the
    // positive button hands removal to the presenter, and the negative button only closes the
    // dialog.
    if (mPresenter.getProjectModel().getSyncStatus() == SyncStatus.CREATED) {
      confirmButton = getString(R.string.A_1272);
    }
    builder.setMessage(dialogMessage);
    builder.setPositiveButton(confirmButton, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        mPresenter.removeProject();
      }
    });
    builder.setNegativeButton(getString(R.string.A_1097), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    final AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  @Override
  public void initializeBackupUploadingScheduler() {
    // Posts a SyncTriggerEvent on the default bus; this fragment only signals, and the event's
    // subscribers do the scheduling.
    EventBus.getDefault().post(new SyncTriggerEvent());
  }

  @Override
  public void startInvitationActivity(ServiceInfoVSFModel serviceInfoVSFModel) {
    Intent intent = new Intent(getActivity(), InviteProgrammersActivity.class);
    Bundle bundle = new Bundle();
    // The service info travels as a Serializable extra in a Bundle, read back by the invitation
    // screen under the same key.
    bundle.putSerializable(SERVICE_INFO_MODEL_KEY, serviceInfoVSFModel);
    intent.putExtras(bundle);
    startActivity(intent);
    Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.slide_in_up, R.anim.none);
  }

  /**
   * ThreadMode.MAIN delivers on the main thread, so these handlers may touch views. Updates for
   * other projects are dropped by comparing the event's subscribed href with the current
   * project's, and a match hands the event's model to the presenter.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ProjectUpdateEvent event) {
    ViveLog.d(TAG, "onEvent: ProjectUpdateEvent");
    ProjectModel projectModel = mPresenter.getProjectModel();
    if (event.getSubscribedProjectHref().equals(projectModel.getHref())) {
      mPresenter.onProjectUpdated(event.getProjectModel());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ProjectDeleteEvent event) {
    ViveLog.d(TAG, "onEvent: ProjectDeleteEvent");
    ProjectModel projectModel = mPresenter.getProjectModel();
    // Same href filter as the update handler; on a match the presenter handles the removal of the
    // project shown.
    if (event.getSubscribedProjectHref().equals(projectModel.getHref())) {
      mPresenter.onProjectRemoved();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SyncAndUploadSuccessEvent successEvent) {
    ViveLog.d(TAG, "onEvent: SyncAndUploadSuccessEvent");
    // The backup is uploaded: no pending or failed status, and the guide as the screen first
    // shows it.
    mCloudBackUpStatusTextView.setText(null);
    // The guide is re-decided by the presenter, since the error handler may have shown or hidden
    // it.
    mPresenter.handleCellularDataTextVisibility();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SyncAndUploadErrorEvent errorEvent) {
    ViveLog.d(TAG, "onEvent: SyncAndUploadErrorEvent");
    // The status text changes only while the project still has a backup pending. If unmetered
    // connections are not required or the current connection is unmetered, the first message shows
    // with the guide hidden. Only when unmetered is required and the connection is metered does
    // the other message show with the cellular guide visible.
    if (mPresenter.getProjectModel().isCloudBackupPending()) {
      // Preferences are read on each error, so a change to the unmetered-only setting is honoured
      // at the next event.
      AppPreferences appPreferences = new AppPreferences(mActivity);
      if (!appPreferences.isUnmeteredConnRequiredForBackup() || !ConnectionUtils.isConnectionMetered(mActivity)) {
        mCloudBackUpStatusTextView.setText(getString(R.string.A_1784));
        mCellularDataGuideTextView.setVisibility(View.GONE);
      } else {
        mCloudBackUpStatusTextView.setText(getString(R.string.A_1782));
        mCellularDataGuideTextView.setVisibility(View.VISIBLE);
      }
    }
  }
}
