/*
 * Screen where the user types a hub address, host name or URL and hands it to the injected
 * presenter, which checks it and answers through the View methods here. onCreate injects the
 * presenter, attaches this view, loads the project, wires the views and joins the event bus, in
 * that order. onStart and onStop forward to the presenter, and onDestroy releases the presenter
 * and the bus registration. Each edit hides the error text and asks the presenter to re-evaluate
 * the Next button, and tapping Next passes the current text to addHub. Project updates from the
 * bus replace the presenter's model only when they are for the same project href.
 */
package com.dradalor.vive.ui.projects.addHub.addHubViaAddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.events.ProjectUpdateEvent;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.webUI.WebUIActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddHubViaAddressActivity extends BaseActivity implements AddHubViaAddressContract.View, View.OnClickListener {

    public static final String PROJECT_MODEL_KEY = "project_model";
    private static final String TAG = AddHubViaAddressActivity.class.getSimpleName();

    @Inject
    AddHubViaAddressContract.Presenter<AddHubViaAddressContract.View> mPresenter;

    private TextView mActionNext;
    private EditText mIPAddressEdtTxt;
    private TextView mErrorMessageTxt;

    /**
     * Only afterTextChanged acts, so every edit, including clearing the field, hides a stale error
     * and lets the presenter set Next from the new text.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            hideErrorMessage();
            // The presenter reads the text back through getAddress, which works because setupUI
            // assigns the field before it attaches this watcher.
            mPresenter.enableNextIfReady();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hub_via_address);
        // Injection has to come before any use of mPresenter, and setView then gives the presenter
        // this activity to call back.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        // Runs before setupUI, so the project is requested before any typed text or click can
        // reach addHub.
        readHref();
        setupUI();
        // Paired with the unregister call in onDestroy, not with onStop, so this registration
        // spans the activity's whole life.
        registerToEventBus(this);
    }

    /**
     * Asks the presenter for the current project and stores the result back in the presenter,
     * where addHub and onEvent later read it.
     */
    private void readHref() {
        ProjectModel projectModel = mPresenter.retrieveProjectModel();
        mPresenter.setProjectModel(projectModel);
    }

    private void setupUI() {
        mActionNext = findViewById(R.id.actionNextTextview);
        mIPAddressEdtTxt = findViewById(R.id.ipAddressEditText);
        mErrorMessageTxt = findViewById(R.id.errorMessageTextView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddHubViaAddressActivity.this.onBackPressed();
            }
        });

        // Attached only after all three view fields are assigned, since the watcher's callbacks
        // touch the error text and the address field.
        mIPAddressEdtTxt.addTextChangedListener(mTextWatcher);
        mActionNext.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the presenter's hub-discovery listening while the screen is visible, and onStop
        // below ends it.
        mPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and the bus registration before the framework's own destroy step.
        mPresenter.onDestroy();
        unregisterToEventBus(this);
        super.onDestroy();
    }


    @Override
    public void close() {
        // Goes through onBackPressed, so closing uses the same slide-out animation as the toolbar
        // arrow and the system back button.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Placed after super so this exit animation takes the place of the default transition for
        // the finishing activity.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void enableNext(boolean enable) {
        if (enable) {
            mActionNext.setTextColor(getColor(R.color.textBlueColor));
            mActionNext.setClickable(true);
        } else {
            mActionNext.setTextColor(getColor(R.color.textGrayColor));
            mActionNext.setClickable(false);
        }
    }

    @Override
    public String getAddress() {
        return mIPAddressEdtTxt.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // The id check limits this handler to the Next view, the only view that registers this
        // activity as its click listener.
        if (view.getId() == R.id.actionNextTextview) {
            mPresenter.addHub(getAddress());
        }
    }

    @Override
    public void openHubRegistrationPage(ProjectModel projectModel, HubDNSInfo hubInfo) {
        Intent intent = new Intent(this, WebUIActivity.class);
        intent.putExtra("page", "/hubRegistration");
        intent.putExtra("hub_dns_info", hubInfo);
        intent.putExtra("hub_add_method", "ip address");
        // Forwards the caller's activity_to_launch value, defaulting to 0 when the key is absent;
        // when the launch intent has no extras at all, the key is left out.
        if(getIntent().getExtras()!=null) {
            intent.putExtra("activity_to_launch", getIntent().getExtras().getInt("activity_to_launch", 0));
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        mErrorMessageTxt.setText(errorMessage);
        mErrorMessageTxt.setVisibility(View.VISIBLE);
    }

    public void hideErrorMessage() {
        mErrorMessageTxt.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectUpdateEvent event) {
        ViveLog.d(TAG, "onEvent: ProjectUpdateEvent");
        ProjectModel projectModel = mPresenter.getProjectModel();
        if (event.getSubscribedProjectHref().equals(projectModel.getHref())) {
            mPresenter.onProjectUpdated(event.getProjectModel());
        }
    }

}
