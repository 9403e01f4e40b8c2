package com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.ui.common.ArrayAdapterWithHint;
import com.dradalor.vive.ui.projects.projectDetails.customerList.CustomerListActivity;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen for editing or removing one contact of the current project. The contact is chosen by its
 * index in the project's contact list, passed in the launching intent.
 */
public class EditCustomerDetailsActivity extends BaseActivity implements EditCustomerDetailsContract.View,
        AdapterView.OnItemSelectedListener, View.OnClickListener, TextWatcher {

    private static final String TAG = EditCustomerDetailsActivity.class.getSimpleName();
    /**
     * Intent extra holding the index of the contact to edit; it defaults to 0 when absent.
     */
    private static final String CONTACT_ITEM_COUNT_KEY = "contact_count";
    /**
     * The toolbar action button which cancels the activity
     */
    private TextView mActionCancel;
    /**
     * The toolbar action button which saves the changes and closes the activity
     */
    private TextView mActionDone;
    /**
     * The title bar text
     */
    private TextView mTitle;
    /**
     * The toolbar object
     */
    private Toolbar mToolbar;
    /**
     * The first name edit text box
     */
    private EditText mFirstNameEditText;
    /**
     * The last name edit text box
     */
    private EditText mLastNameEditText;
    /**
     * The email edit text box
     */
    private EditText mCustEmailEditText;
    /**
     * The phone edit text box
     */
    private EditText mCustPhoneEditText;
    /**
     * The text view used to delete a customer
     */
    private TextView mRemoveCustomerTextView;
    /**
     * The title drop down list
     */
    private Spinner mCustTitleSpinner;
    /**
     * A project model currently under process
     */
    private ProjectModel mProjectModel;
    private ContactInfoModel mContactModel;
    private int mContactModelIndex;
    private ArrayAdapter mArrayAdapter;
    /**
     * The presenter that holds the business logic
     */
    @Inject
    EditCustomerDetailsContract.Presenter<EditCustomerDetailsContract.View> mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_customer_details);

        mToolbar = findViewById(R.id.toolbar);
        mActionCancel = findViewById(R.id.action_cancel);
        mActionDone = findViewById(R.id.action_next);
        mTitle = findViewById(R.id.toolbar_title);

        mActionDone.setText(getResources().getString(R.string.A_1018));
        mActionDone.setEnabled(true);
        mActionDone.setOnClickListener(this);

        // Injection must happen before the presenter is used, and readProject below depends on
        // mPresenter being set here.
        getActivityComponent().inject(this);
        mPresenter.setView(this);

        mActionDone.setTextColor(getResources().getColor(R.color.textBlueColor));
        mActionCancel.setOnClickListener(this);

        mFirstNameEditText = findViewById(R.id.firstNameEdtTxt);
        mLastNameEditText = findViewById(R.id.lastNameEdtTxt);
        mCustEmailEditText = findViewById(R.id.emailEdtTxt);
        mCustPhoneEditText = findViewById(R.id.phoneEdtTxt);
        mRemoveCustomerTextView = findViewById(R.id.removeCustomerTextView);

        mCustTitleSpinner = findViewById(R.id.titleSpinner);
        String[] titleTypeItems = getResources().getStringArray(R.array.title);
        mArrayAdapter = new ArrayAdapterWithHint(this,
                R.layout.spinner_item,
                titleTypeItems,
                getString(R.string.A_1106)
        );
        mArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCustTitleSpinner.setAdapter(mArrayAdapter);
        mCustTitleSpinner.setOnItemSelectedListener(this);
        mRemoveCustomerTextView.setOnClickListener(this);

        mFirstNameEditText.addTextChangedListener(this);
        mLastNameEditText.addTextChangedListener(this);
        mCustEmailEditText.addTextChangedListener(this);
        mCustPhoneEditText.addTextChangedListener(this);

        // A second watcher on the phone field. Its reformatting edits fire afterTextChanged on
        // this activity again, so validation sees the formatted text.
        mCustPhoneEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        readProject();
        mContactModelIndex = getIntent().getIntExtra(CONTACT_ITEM_COUNT_KEY, 0);
        // The index must be within the project's contact list, or get throws
        // IndexOutOfBoundsException.
        mContactModel = mProjectModel.getContactInfoList().get(mContactModelIndex);

        // Setting the field text here fires the text watchers. enableDoneIfReady is still called
        // afterwards so the button state is settled once all fields are filled.
        setupUI();

        enableDoneIfReady();
    }

    private void readProject() {
        mProjectModel = mPresenter.retrieveProjectModel();
    }

    private void setupUI(){
        String fullName = mContactModel.getFirstName() + " " + mContactModel.getLastName();
        mTitle.setText(fullName);
        mFirstNameEditText.setText(mContactModel.getFirstName());
        mLastNameEditText.setText(mContactModel.getLastName());
        mCustEmailEditText.setText(mContactModel.getEmail());
        // The contact's title is shown selected; without one the hint shows until a title is chosen.
        int title = Utils.getPositionInArray(Arrays.asList(getResources().getStringArray(R.array.title)), mContactModel.getRole());
        mCustTitleSpinner.setSelection(title == -1 ? mArrayAdapter.getCount() : title);
        // A null phone leaves the field empty, which validation accepts as "no phone".
        if (mContactModel.getPhone() != null) {
            mCustPhoneEditText.setText(Utils.getUSFormattedNumber(mContactModel.getPhone()));
        }
    }

    /**
     * Update the UI depending on the item selected.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        enableDoneIfReady();
    }


    /**
     * Enables the Done button when all the fields in the UI are populated correctly
     */
    private void enableDoneIfReady() {
        boolean ready = validateViewFields();
        enableDone(ready);
    }

    /**
     * Enables the Done button when all the fields have content in it.
     *
     * @param enable true if the Done button needs to be enabled false otherwise
     */
    public void enableDone(boolean enable) {
        //Enable the done button if we have all the info
        if (enable) {
            mActionDone.setEnabled(true);
            mActionDone.setTextColor(getResources().getColor(R.color.buttonBlueColor));
        } else {
            mActionDone.setEnabled(false);
            mActionDone.setTextColor(getResources().getColor(R.color.buttonDisableColor));
        }
    }

    /**
     * Validate the edit text fields and the title selection of this screen.
     * @return true if all the fields are populated correctly false otherwise
     */
    private boolean validateViewFields() {
        boolean valid = true;
        // The hint adapter reports the hint at position getCount(), so selecting it counts as no
        // title chosen.
        valid &= ((mFirstNameEditText.getText().toString().trim().length() > 0)
                && (mLastNameEditText.getText().toString().trim().length() > 0)
                && (mCustEmailEditText.getText().toString().trim().length() > 0)
                && (mCustTitleSpinner.getSelectedItemPosition() != mCustTitleSpinner.getCount()));

        // Only spaces are stripped, so formatting characters such as dashes or parentheses still
        // count toward the length. For example, "(555) 123-4567" has 13 characters once its space
        // is removed.
        String phoneText = mCustPhoneEditText.getText().toString().trim().replace(" ", ""); //phone number minimum digit 10 if it entered
        valid &= Utils.validateEmail(mCustEmailEditText.getText().toString().trim());
        // The phone is optional: an empty field passes, and otherwise at least 10 characters are
        // required.
        valid &= (phoneText.length() <= 0) || (phoneText.length() >= 10);
        return valid;
    }

    /**
     * Populate the associated ContactInfoModel with UI info
     *
     * @return ContactInfoModel populated with information from UI
     */
    public ContactInfoModel populateModelFromView() {

        mContactModel.setFirstName(mFirstNameEditText.getText().toString());
        mContactModel.setLastName(mLastNameEditText.getText().toString());
        mContactModel.setEmail(mCustEmailEditText.getText().toString());
        mContactModel.setPhone(mCustPhoneEditText.getText().toString());
        // This needs a real title item selected. The Done button is disabled while the hint is
        // shown.
        mContactModel.setRole(mCustTitleSpinner.getSelectedItem().toString());
        return mContactModel;
    }

    /**
     * Removes every contact whose email equals this contact's email, so contacts that share an
     * email are all dropped from the local list. A null email on this contact throws
     * NullPointerException.
     */
    private void removeCustomer(){
        List<ContactInfoModel> contactInfoModelList = new ArrayList<>();

        for (ContactInfoModel contactInfoModel: mProjectModel.getContactInfoList()) {
            if(!mContactModel.getEmail().equals(contactInfoModel.getEmail()))
                contactInfoModelList.add(contactInfoModel);
        }

        mProjectModel.setContactInfoList(contactInfoModelList);

        // The database delete is asynchronous. onClick navigates away without waiting for it, and
        // failures are only logged.
        mPresenter.removeCustomerInDataBase(mProjectModel.getHref(), mContactModel, new InteractorCallback<ContactInfoModel>() {
            @Override
            public void onSuccess(ContactInfoModel result) {
                ViveLog.i(TAG, "Remove customer success " + result.getFirstName());
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.i(TAG, "Remove customer failure " + errorModel);
            }
        });
    }
    /**
     * Save the current state of all the UI fields
     */
    private void saveState() {
        // The edited contact is written back into the shared project list in place, at its
        // original index.
        mContactModel = populateModelFromView();
        mProjectModel.getContactInfoList().set(mContactModelIndex, mContactModel);
        Intent result = new Intent();
        // RESULT_OK is set before the update finishes. The caller cannot learn whether the
        // database write succeeded.
        setResult(RESULT_OK, result);
        mPresenter.updateCustomerInDataBase(mProjectModel.getHref(), mContactModel, new InteractorCallback<ContactInfoModel>() {
            @Override
            public void onSuccess(ContactInfoModel result) {
                ViveLog.i(TAG, "Update customer success " +result.getFirstName());
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.i(TAG, "Update customer failure " + errorModel);
            }
        });
    }


    /**
     * Handles clicks on the cancel, done and remove customer views.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_cancel:
                finish();
                break;
            case R.id.action_next:
                saveState();
                finish();
                break;
            case R.id.removeCustomerTextView:
                removeCustomer();
                Intent intent = new Intent(EditCustomerDetailsActivity.this, CustomerListActivity.class);
                // CLEAR_TOP returns to an existing customer list instance and closes the screens
                // above it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every text watcher lands here whichever field changed. Spaces are stripped only from the
        // email field, and only while it has focus.
        handleSpaceChar(mCustEmailEditText, s);
        enableDoneIfReady();
    }

    /**
     * Remove the space char from the EditText.
     * @param editText EditText view from xml UI file
     * @param s string data
     */
    private void handleSpaceChar(EditText editText, Editable s) {
        if (editText.isFocused()) {
            String trim = s.toString().replaceAll(" ", ""); //remove space
            if (!s.toString().equals(trim)) {
                // setText re-enters afterTextChanged. The second pass finds no spaces, so the
                // recursion stops there.
                editText.setText(trim);
                // Moves the cursor to the end, since setText would otherwise reset its position.
                editText.setSelection(trim.length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //not using
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //not using
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //not using
    }
}
