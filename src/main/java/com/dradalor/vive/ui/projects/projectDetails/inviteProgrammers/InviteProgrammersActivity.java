/*
 * Runs a screen for inviting someone to a project by email. The user types an address, which is
 * stripped of spaces and checked as they type, and picks a language from a spinner. Save stays
 * disabled until the address is valid. On Save the address and language code go to the injected
 * presenter. That presenter reads the invitation and project hrefs back through this view and
 * calls showConfirmation, which turns the form into a confirmation panel. While that panel shows,
 * the same Save button just closes the screen. The presenter must be injected and given this view
 * before anything else uses it.
 */
package com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.consts.LangList;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.core.models.vsf.ServiceInfoVSFModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import javax.inject.Inject;

public class InviteProgrammersActivity extends BaseActivity implements InviteProgrammersContract.View, View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener {

    public static final String SERVICE_INFO_MODEL_KEY = "service_info_model";

    /**
     * Set by the generated members injector, which writes the field straight from another class in
     * the same package, so it cannot be private.
     */
    @Inject
    InviteProgrammersContract.Presenter<InviteProgrammersContract.View> mPresenter;

    private RelativeLayout mParentLayout;
    private LinearLayout mConfirmationLayout;
    private TextView mActionCancel, mActionSave;
    private TextView mTitle;
    private EditText mInviteeEmailEditText;
    private TextView mInviteeEmailTextView;
    private TextView mInvalidEmailTextView;
    private LinearLayout mEmailcontainerLayout;
    private Spinner mLanguageSpinner;
    private Toolbar mToolbar;

    private ProjectModel mProjectModel;
    private ServiceInfoVSFModel mServiceInfoModel;
    private String mEmail;
    private String mLanguageCode;
    private LinearLayout mLanguageLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the next two calls and readBundle all use mPresenter.
        getActivityComponent().inject(this);
        mPresenter.setView(this);
        mPresenter.onCreate();
        setContentView(R.layout.activity_invite_programmers);

        // Must run before setupUI, which reads mProjectModel without a null check.
        readBundle();

        mToolbar = findViewById(R.id.toolbar);
        mActionCancel = findViewById(R.id.actionCancel);
        mActionSave = findViewById(R.id.actionSave);
        // Save starts out gray here; setupUI's enableSaveIfReady then sets its real enabled state
        // and colour.
        mActionSave.setText(getResources().getString(R.string.A_1029));
        mTitle = findViewById(R.id.toolbarTitle);

        mActionCancel.setOnClickListener(this);
        mActionSave.setOnClickListener(this);
        mActionSave.setTextColor(getColor(R.color.textGrayColor));

        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onBackBtnPressed();
            }
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mInviteeEmailEditText = findViewById(R.id.emailEditText);
        mInviteeEmailTextView = findViewById(R.id.emailValueTextView);
        mInvalidEmailTextView = findViewById(R.id.invalidEmailMsg);
        mEmailcontainerLayout = findViewById(R.id.container);
        mLanguageLayout = findViewById(R.id.languageLayout);
        mConfirmationLayout = findViewById(R.id.confirmationLayout);
        mParentLayout = findViewById(R.id.containerLayout);
        mInviteeEmailEditText.addTextChangedListener(this);
        mInviteeEmailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus forces the soft keyboard visible; losing it hides the keyboard.
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                } else {
                    UiUtils.hideSoftKeyboard(InviteProgrammersActivity.this);
                }
            }
        });

        mInviteeEmailEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            // Enter is always consumed, even on an empty field, so the key never
                            // reaches the EditText. The address is only checked when there is text
                            // to check.
                            if (mInviteeEmailEditText.getText().length() > 0) {

                                showErrorIfInvalidEmail();
                            }
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        mLanguageSpinner = findViewById(R.id.languageSpinner);
        // The listener is attached before the adapter and initial selection are set, so that
        // selection can fill mLanguageCode.
        mLanguageSpinner.setOnItemSelectedListener(this);

        setAdapter(LangList.getPositionForLanguageCode(LangUtils.getCurrentLanguageCode(this)),
                LangList.getLanguageNameList(), mLanguageSpinner);

        setupUI(mParentLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
        DradalorAnalytics.tagScreenFlow("Invite");
    }

    /**
     * Only shows or hides the error message. The Save button's state is handled separately in
     * enableSaveIfReady.
     */
    private void showErrorIfInvalidEmail() {
        boolean isEmailValid = Utils.validateEmail(mInviteeEmailEditText.getText().toString());
        if (!isEmailValid) {
            mInvalidEmailTextView.setVisibility(View.VISIBLE);
        } else {
            mInvalidEmailTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the view tree recursively, so every non-EditText view under the root gets a touch
     * listener. Tapping outside the email field then hides the keyboard and validates any text
     * entered. The title check and enableSaveIfReady also run again for each view the recursion
     * visits.
     */
    private void setupUI(View view) {
        if (mProjectModel.getHandOffDetailModelList() != null && mProjectModel.getHandOffDetailModelList().size() != 0) {
            mTitle.setText(getResources().getString(R.string.A_1725));
        }
        enableSaveIfReady();

        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    UiUtils.hideSoftKeyboard(InviteProgrammersActivity.this);
                    if (mInviteeEmailEditText.getText().length() > 0) {
                        showErrorIfInvalidEmail();
                    }
                    // Returning false leaves the touch for the view's own handling, so buttons and
                    // the spinner still respond.
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    private void readBundle() {
        mProjectModel = mPresenter.getProjectModel();
        Bundle bundle = getIntent().getExtras();
        mServiceInfoModel = (ServiceInfoVSFModel) bundle.get(SERVICE_INFO_MODEL_KEY);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.actionCancel:
                onBackPressed();
                break;
            case R.id.actionSave:
                // Once the confirmation panel is visible the email field is hidden, so validation
                // is skipped in that state.
                if (mConfirmationLayout.getVisibility() != View.VISIBLE) {
                    showErrorIfInvalidEmail();
                }
                mEmail = mInviteeEmailEditText.getText().toString();

                // The email container is only hidden by showConfirmation. A second Save after
                // confirmation therefore finishes the screen instead of sending again.
                if (mEmailcontainerLayout.getVisibility() == View.VISIBLE) {
                    mPresenter.startInvitationWithConnectivityCheck(mEmail, mLanguageCode);

                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Editing the field also clears any shown error, so the message only appears after an
        // explicit check: Enter, a touch outside the field, or Save.
        handleSpaceChar(mInviteeEmailEditText, editable);
        enableSaveIfReady();
        mInvalidEmailTextView.setVisibility(View.GONE);
    }

    void setAdapter(int position, String[] data, Spinner mLanguageSpinner) {
        ArrayAdapter adapter = new ArrayAdapter<>(this,
                R.layout.spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLanguageSpinner.setAdapter(adapter);
        // A negative position falls back to the first language in the list.
        if (position < 0) {
            position = 0;
        }
        mLanguageSpinner.setSelection(position);

    }

    private void enableSaveIfReady() {
        mEmail = mInviteeEmailEditText.getText().toString();
        // The address is validated trimmed. Spaces typed while the field has focus are already
        // removed by handleSpaceChar.
        if (!Utils.isNullOrEmpty(mEmail) & Utils.validateEmail(mEmail.trim())) {
            mActionSave.setEnabled(true);
            mActionSave.setTextColor(getResources().getColor(R.color.buttonBlueColor));
        } else {
            mActionSave.setEnabled(false);
            mActionSave.setTextColor(getResources().getColor(R.color.buttonDisableColor));
        }
    }

    private void handleSpaceChar(EditText editText, Editable editable) {
        if (editText.isFocused()) {
            String newText = editable.toString().replaceAll(" ", "");
            if (!editable.toString().equals(newText)) {
                editText.setText(newText);
                editText.setSelection(newText.length());
            }
        }
    }

    /**
     * Returns null when no service info came in the intent extras.
     */
    @Override
    public String getInvitationHref() {
        if (mServiceInfoModel != null) {
            return mServiceInfoModel.getInvitation();
        }
        return null;
    }

    @Override
    public String getProjectHref() {
        if (mProjectModel != null) {
            return mProjectModel.getHref();
        }
        return null;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    /**
     * Swaps the form for the confirmation panel. It shows the sent address, hides Cancel and the
     * language picker, and relabels Save. Hiding the email container is what changes onClick's
     * Save branch.
     */
    @Override
    public void showConfirmation() {
        mActionSave.setText(getResources().getString(R.string.A_1013));
        mInviteeEmailTextView.setText(mEmail);
        mConfirmationLayout.setVisibility(View.VISIBLE);
        mActionCancel.setVisibility(View.GONE);
        mEmailcontainerLayout.setVisibility(View.GONE);
        mLanguageLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Maps the spinner position back to a code through the same LangList ordering used to
        // build the adapter's entries.
        mLanguageCode = LangList.getLanguageCodeForPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
