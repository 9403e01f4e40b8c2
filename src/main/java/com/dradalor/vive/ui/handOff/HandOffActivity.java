/*
 * Hosts a multi-step hand-off flow in one fragment container. It opens on the email-content step,
 * and the presenter moves forward by calling showHandOffContactInfoFragment or
 * showCustomerInformationFragment, each of which is pushed onto the back stack. Next passes the
 * fragment on screen to the presenter, while each step fragment reports validation through its
 * listener to enable or disable Next. Back pops steps until the stack is empty and then closes the
 * activity. Project update events and network-reconnection results are forwarded to the presenter,
 * and once the presenter marks the hand-off complete, the activity finishes on its next resume.
 */
package com.dradalor.vive.ui.handOff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.handOff.contactInfo.HandOffContactInfoFragment;
import com.dradalor.vive.ui.handOff.customerInfo.HandOffCustomerInfoFragment;
import com.dradalor.vive.ui.handOff.emailContentInfo.HandoffEmailContentInfoFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandOffActivity extends BaseActivity implements HandOffContract.View, View.OnClickListener,
        HandOffContactInfoFragment.HandOffContactInfoValidationListener, HandOffCustomerInfoFragment.HandOffCustomerInfoValidationListener,
        HandoffEmailContentInfoFragment.HandoffEmailContentInfoValidationListener {

    private static final String TAG = HandOffActivity.class.getSimpleName();
    /**
     * Intent extra key holding the ServiceInfoVSFModel. Its handoff value is what getHandOffHref
     * returns.
     */
    public static final String SERVICE_INFO_MODEL_KEY = "service_info_model";
    @Inject
    HandOffContract.Presenter<HandOffContract.View> mPresenter;

    private Toolbar mToolbar;
    private TextView mActionCancel;
    private TextView mActionNext;
    private ServiceInfoVSFModel mServiceInfoModel;
    /**
     * Set by the presenter through setHandOffCompletedFlag and checked in onResume, so the
     * activity closes the next time it comes to the foreground.
     */
    private boolean handOffCompletedFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the model before the presenter is injected and started, so getHandOffHref can
        // answer from the first presenter call on.
        readBundle();
        // Injection must come before setView, since mPresenter stays null until inject fills it.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        mPresenter.onCreate();
        setContentView(R.layout.activity_hand_off_project);
        mToolbar = findViewById(R.id.toolbar);
        mActionCancel = findViewById(R.id.actionCancel);
        mActionNext = findViewById(R.id.actionNext);

        mActionCancel.setOnClickListener(this);
        mActionNext.setOnClickListener(this);

        setSupportActionBar(mToolbar);
        handOffCompletedFlag = false;
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onBackBtnPressed();
            }
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Only on a fresh start. After recreation, the fragment manager restores the container and
        // its back stack, so adding again would put a second email-content fragment over the
        // restored one.
        if (savedInstanceState == null) {
            showHandoffEmailContentInfoFragment();
        }

        // Paired with unregisterToEventBus in onDestroy, so events reach onEvent only while the
        // activity exists.
        registerToEventBus(this);
    }


    private void readBundle() {
        if (getIntent().getExtras() != null) {
            mServiceInfoModel = (ServiceInfoVSFModel) getIntent().getExtras().get(SERVICE_INFO_MODEL_KEY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        DradalorAnalytics.tagScreenFlow("HandOff");

        if (handOffCompletedFlag) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterToEventBus(this);
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        navigateToPrevScreen();
    }

    @Override
    public void navigateToPrevScreen() {
        // Every step after the first is added with addToBackStack, so a non-empty stack means a
        // step can be popped. The first step is added without it, so Back from there closes the
        // activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            // popBackStack is asynchronous, so the lookup below still sees the step being left.
            // Leaving the customer-info step restores Cancel and removes the arrow that
            // showCustomerInformationFragment set.
            mActionNext.setText(getString(R.string.A_1192));
            if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof HandOffCustomerInfoFragment) {
                mActionCancel.setVisibility(View.VISIBLE);
                mToolbar.setNavigationIcon(null);
            }
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.none, R.anim.slide_out_down);
        }
    }

    @Override
    public String getHandOffHref() {
        // Null when no model came in the extras.
        return mServiceInfoModel != null ? mServiceInfoModel.getHandoff() : null;
    }

    @Override
    public void showHandOffContactInfoFragment(HandOffDetailModel handOffDetailModel) {
        mActionNext.setText(getString(R.string.A_1029));
        HandOffContactInfoFragment handOffContactInfoFragment;
        handOffContactInfoFragment = HandOffContactInfoFragment.newInstance(handOffDetailModel);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The back-stack entry lets Back return to the previous step. The four animations are
        // enter, exit, pop-enter and pop-exit.
        ft.addToBackStack(null);
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // change can then be lost on recreation.
        ft.replace(R.id.container, handOffContactInfoFragment).commitAllowingStateLoss();
    }

    @Override
    public void showCustomerInformationFragment(HandOffDetailModel handOffDetailModel) {

        // On this step the back arrow replaces Cancel, and navigateToPrevScreen reverses this when
        // the step is popped.
        mActionCancel.setVisibility(View.GONE);
        mToolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));

        HandOffCustomerInfoFragment handOffCustomerInfoFragment;
        handOffCustomerInfoFragment = HandOffCustomerInfoFragment.newInstance(handOffDetailModel);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right);
        ft.replace(R.id.container, handOffCustomerInfoFragment).commitAllowingStateLoss();
    }

    @Override
    public void showHandoffEmailContentInfoFragment() {

        HandoffEmailContentInfoFragment handOffEmailContentInfoFragment;
        handOffEmailContentInfoFragment = HandoffEmailContentInfoFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Added without a back-stack entry, so popping never removes this first step.
        ft.add(R.id.container, handOffEmailContentInfoFragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionCancel:
                finish();
                overridePendingTransition(R.anim.none, R.anim.slide_out_down);
                break;
            case R.id.actionNext:
                // Whatever fragment currently fills the container is handed to the presenter as
                // the step being left.
                Fragment newFragment = getSupportFragmentManager().findFragmentById(R.id.container);
                mPresenter.onNextActionClick(newFragment);
                break;
        }
    }

    @Override
    public void setNextButtonState(boolean enabled) {
        // Enabled state and text colour change together, so a disabled Next also looks greyed out.
        if (enabled) {
            mActionNext.setEnabled(true);
            mActionNext.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.buttonBlueColor));

        } else {
            mActionNext.setEnabled(false);
            mActionNext.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.buttonDisableColor));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the codes are forwarded; the result intent's data is not used.
        mPresenter.handleNetworkReconnection(requestCode, resultCode);

    }

    @Override
    public void setHandOffCompletedFlag(boolean handOffCompletedFlag) {
        this.handOffCompletedFlag = handOffCompletedFlag;
    }

    @Override
    public void onHandOffContactInfoValidated(boolean isValidated) {
        setNextButtonState(isValidated);

    }

    @Override
    public void setHandOffDetailInfo(HandOffDetailModel handOffDetailInfo) {
        mPresenter.setHandOffDetailmodel(handOffDetailInfo);
    }

    @Override
    public void onHandOffCustomerInfoValidated(boolean isValidated) {
        setNextButtonState(isValidated);

    }

    @Override
    public void onHandoffEmailContentInfoValidated(boolean isValidated) {
        setNextButtonState(isValidated);
    }

    @Override
    public void setHandOffContentEmailLanguage(String languageCode) {
        mPresenter.setLanguageCode(languageCode);
    }

    /**
     * Delivered on the main thread, where the presenter and views are used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectUpdateEvent event) {
        ViveLog.d(TAG, "onEvent: ProjectUpdateEvent");
        ProjectModel projectModel = mPresenter.getProjectModel();
        // Only updates for the project the presenter holds are passed on; none while the presenter
        // holds no project.
        if (projectModel != null && event.getSubscribedProjectHref().equals(projectModel.getHref())) {
            mPresenter.onProjectModelRetrieved(event.getProjectModel());
        }
    }
}
