/*
 * Builds the screen that adds a customer contact to the current project. It fills a container with
 * the customer form, loads the project through the injected presenter, and checks the form again
 * after every text edit or title choice. Save stays disabled until four things hold: first name,
 * last name, email and title are set; the email is well formed; no project contact already uses
 * that email; and the phone is either empty or at least ten characters long once spaces are
 * removed. Saving sends the project href and a contact built from the fields to the presenter,
 * then closes the screen.
 */
package com.dradalor.vive.ui.projects.projectDetails.addCustomer;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.common.ArrayAdapterWithHint;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddCustomerActivity extends BaseActivity
        implements AddCustomerContract.View, AdapterView.OnItemSelectedListener, TextWatcher, View.OnClickListener {

    private static final String TAG = AddCustomerActivity.class.getSimpleName();
    private static final String PROJECT_ITEM_KEY = "project";

    /**
     * Set during the inject call in onCreate. setupUI then registers this activity as the
     * presenter's view.
     */
    @Inject
    AddCustomerContract.Presenter<AddCustomerContract.View> mPresenter;

    EditText mFirstName;
    EditText mLastName;
    EditText mEmail;
    Spinner mTitleSpinner;
    private EditText mPhone;
    private Toolbar mToolbar;
    private TextView mActionCancel;
    private TextView mActionSave;
    private TextView mTitle;
    private ArrayAdapterWithHint mArrayAdapter;
    private ProjectModel mProjectModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        // Injection has to happen before setupUI, because setupUI calls mPresenter straight away.
        getActivityComponent().inject(this);
        setupUI();
    }

    private void setupUI() {
        mToolbar = findViewById(R.id.toolbar);
        mActionCancel = findViewById(R.id.action_cancel);
        mActionSave = findViewById(R.id.action_next);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getResources().getString(R.string.add_customer));
        mActionSave.setText(getResources().getString(R.string.save));
        mActionSave.setOnClickListener(this);
        mActionCancel.setOnClickListener(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mPresenter.setView(this);

        LinearLayout viewGroup = findViewById(R.id.user_info_container_layout);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout_* attributes are not applied before
        // addView attaches it.
        View addCustomerLayout = inflater.inflate(R.layout.add_customer, null);
        viewGroup.addView(addCustomerLayout);

        // The shared customer form includes a remove-customer control, which this screen hides.
        View removeCustLayout = findViewById(R.id.remove_customer);
        removeCustLayout.setVisibility(View.GONE);
        mFirstName = findViewById(R.id.firstNameEdtTxt);
        mLastName = findViewById(R.id.lastNameEdtTxt);
        mEmail = findViewById(R.id.emailEdtTxt);
        mPhone = findViewById(R.id.phoneEdtTxt);
        mTitleSpinner = findViewById(R.id.titleSpinner);

        // This activity watches all four fields, so every edit reaches afterTextChanged and runs
        // the validation again.
        mFirstName.addTextChangedListener(this);
        mLastName.addTextChangedListener(this);
        mEmail.addTextChangedListener(this);
        mPhone.addTextChangedListener(this);

        // A second watcher on the phone field formats the number as it is typed.
        mPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        mTitleSpinner.setOnItemSelectedListener(this);

        String roleList[] = getResources().getStringArray(R.array.title);
        mArrayAdapter = new ArrayAdapterWithHint(this, R.layout.spinner_item, roleList, getString(R.string.A_1106));
        mArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTitleSpinner.setAdapter(mArrayAdapter);
        // Position getCount() selects the hint. validateViewFields treats that position as "no
        // title chosen".
        mTitleSpinner.setSelection(mArrayAdapter.getCount()); //hint

        // The project loaded here supplies the existing contacts that getEmailList compares
        // against.
        ReadProject();
        hideKeyboardOnTappingOutside(findViewById(R.id.parentLayout));
    }

    private void ReadProject() {
        mProjectModel = mPresenter.retrieveProjectModel();
    }

    /**
     * The duplicate check runs only after the field checks pass. The toast therefore appears only
     * for an otherwise valid form, and it appears again on every later edit while the email is
     * still a duplicate.
     */
    private void enableNextIfValid() {
        boolean isValidEmail = validateViewFields();
        if (isValidEmail && isEmailDuplicate()) {
            isValidEmail = false;
            UiUtils.showToastShort(this, getString(R.string.duplicate_email_msg));
        }
        enableSave(isValidEmail);
    }

    private boolean isEmailDuplicate() {
        return Utils.findDuplicateStringInArray(getEmailList()) >= 0;
    }

    /**
     * Puts every existing contact email first and the trimmed new email last. A repeat anywhere in
     * this list counts as a duplicate.
     */
    private List<String> getEmailList() {
        List<String> emailList = new ArrayList<String>();
        for (ContactInfoModel contactInfoModel : mProjectModel.getContactInfoList()) {
            emailList.add(contactInfoModel.getEmail());
        }
        emailList.add(mEmail.getText().toString().trim());
        return emailList;
    }

    /**
     * Colour and enabled state always change together, so the Save text looks disabled whenever it
     * cannot be clicked.
     */
    public void enableSave(boolean isValidEmail) {
        if (isValidEmail) {
            mActionSave.setTextColor(getResources().getColor(R.color.buttonBlueColor));
        } else {
            mActionSave.setTextColor(getResources().getColor(R.color.buttonDisableColor));
        }
        mActionSave.setEnabled(isValidEmail);
    }

    private boolean validateViewFields() {
        boolean isValidNameFields = false;
        isValidNameFields = mFirstName.getText().toString().trim().length() > 0 &&
                mLastName.getText().toString().trim().length() > 0 && mEmail.getText().toString().trim().length() > 0 &&
                mTitleSpinner.getSelectedItemPosition() != mTitleSpinner.getCount();

        // Only spaces are removed; any other character counts toward the length. For example, "555
        // 1234" becomes "5551234" (length 7) and fails, while an empty field passes.
        String phoneText = mPhone.getText().toString().trim().replace(" ", "");
        boolean isPhoneValid = (phoneText.length() > 0 && phoneText.length() < 10) ? (false) : (true);

        boolean isValidEmail = isValidNameFields && Utils.validateEmail(mEmail.getText().toString().trim()) && isPhoneValid;
        return isValidEmail;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        enableNextIfValid();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Acts only on the focused field, so watcher calls coming from other fields leave it
     * untouched. Calling setText runs the watchers again. That second pass finds no spaces and
     * stops, and the cursor is moved to the end.
     */
    private void handleSpaceChar(EditText editText, Editable s) {
        if (editText.isFocused()) {
            String str = s.toString().replaceAll(" ", "");
            if (!s.toString().equals(str)) {
                editText.setText(str);
                editText.setSelection(str.length());
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every field's edit arrives here, but handleSpaceChar changes only the email field, and
        // only while it has focus.
        handleSpaceChar(mEmail, s);
        enableNextIfValid();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_cancel:
                onBackPressed();
                break;
            // Save is clickable only after validation has passed, so the contact is stored before
            // the screen closes.
            case R.id.action_next:
                saveState();
                finish();
                break;
        }
    }

    private void saveState() {
        mPresenter.addContactToDataBase(mProjectModel.getHref(), populateModelFromView());
    }

    /**
     * Stores the raw field text, while validation checked trimmed values. The role is the selected
     * spinner item, which is a real title because Save requires a position other than the hint.
     */
    private ContactInfoModel populateModelFromView() {
        ContactInfoModel contactInfo = new ContactInfoModel();
        contactInfo.setFirstName(mFirstName.getText().toString());
        contactInfo.setLastName(mLastName.getText().toString());
        contactInfo.setEmail(mEmail.getText().toString());
        contactInfo.setPhone(mPhone.getText().toString());
        contactInfo.setRole(mTitleSpinner.getSelectedItem().toString());
        return contactInfo;
    }
}
