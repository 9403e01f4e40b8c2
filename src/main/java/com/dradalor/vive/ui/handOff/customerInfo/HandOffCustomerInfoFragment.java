/*
 * Shows an editable list of customer rows for a hand-off, each with title, first and last name,
 * email and phone, and tells the host activity whether the whole list is valid. The hand-off model
 * arrives in the fragment arguments. onStart builds rows from it, and onStop writes the rows back
 * into it and then removes them, so the model carries the data across stop and start. Edits, title
 * picks and added or removed rows recompute two flags, one for names, titles and phones and one
 * for emails. enableNextIfValid sends their conjunction to the host listener, and a duplicate
 * email also raises a toast when an email is edited or loses focus.
 */
package com.dradalor.vive.ui.handOff.customerInfo;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.common.ArrayAdapterWithHint;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the focus listener for every row's email field and as the item-selected listener for
 * every row's title spinner, so one callback handles all rows.
 */
public class HandOffCustomerInfoFragment extends BaseFragment implements HandOffCustomerInfoContract.View, View.OnFocusChangeListener,
        AdapterView.OnItemSelectedListener {
    private static final String TAG = HandOffCustomerInfoFragment.class.getSimpleName();
    /**
     * Shared by newInstance and readBundle; both must use the same key or the model is never read
     * back.
     */
    private static final String HAND_OFF_DETAIL_REQUEST_MODEL_KEY = "HandOffRequestModel";
    private LinearLayout mUserInfoContainerLayout;
    private HandOffDetailModel mHandOffDetailModel;
    private Context mContext;
    private String[] mTitleList;
    @Inject
    HandOffCustomerInfoContract.Presenter<HandOffCustomerInfoContract.View> mPresenter;
    /**
     * Rows in screen order: the row at index i is labelled with number i + 1 and becomes the i-th
     * user written to the model.
     */
    private List<android.view.View> mCustomerViewList = new ArrayList<>();
    private TextView mAddCustomerBtn;
    private ArrayAdapterWithHint mTitleAdapter;
    /**
     * Null until first computed; enableNextIfValid fills both flags before unboxing them.
     */
    private Boolean mIsDataValid;
    private Boolean mIsEmailValid;
    /**
     * Number of users in the model when the arguments were read, used as the baseline for the
     * TotalNewAdded analytics value.
     */
    private int initialCustomerCount = 0;
    /**
     * One watcher instance is attached to the email field of every row.
     */
    private EmailTextChangeListener mEmailTextChangeListener = new EmailTextChangeListener();
    /**
     * Possible outcomes of validateEmail; in this class only RESULT_INVALID_DUPLICATE changes
     * behaviour, by showing a toast.
     */
    public enum ValidationResult {
        RESULT_VALID, RESULT_INVALID_EMPTY_STRING, RESULT_INVALID_PATTERN, RESULT_INVALID_DUPLICATE
    }

    /**
     * The model must be Serializable and non-null, because readBundle calls getUsers on it as soon
     * as onCreate runs.
     */
    public static HandOffCustomerInfoFragment newInstance(HandOffDetailModel handOffDetailModel) {

        Bundle args = new Bundle();

        HandOffCustomerInfoFragment fragment = new HandOffCustomerInfoFragment();
        args.putSerializable(HAND_OFF_DETAIL_REQUEST_MODEL_KEY, handOffDetailModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so raiseContactInfoValidationMessage can cast it to the validation listener on each
        // report.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readBundle(getArguments());
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("HandOff");
    }


    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate
                (R.layout.fragment_handoff_customer_info, container, false);
        // Injection has to come first, because mPresenter is null until inject runs.
        getComponent().inject(this);
        mPresenter.setView(this);
        // Rows are rebuilt in onStart, so the list is emptied here to keep views from an earlier
        // view hierarchy out of it.
        mCustomerViewList.clear();
        mUserInfoContainerLayout = view.findViewById(R.id.user_info_container_layout);
        mAddCustomerBtn = view.findViewById(R.id.add_customer);
        mAddCustomerBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Caps the rows added by this button at five; addCustomerView hides the button
                // when the fifth row is added.
                if(mCustomerViewList.size() < 5) {
                    addCustomerView(null);
                }
            }
        });
        mTitleList = getResources().getStringArray(R.array.title);
        // One adapter is shared by every row's title spinner; the final string argument is handed
        // to the adapter as its hint.
        mTitleAdapter = new ArrayAdapterWithHint(getActivity(), R.layout.spinner_item,
                mTitleList, getString(R.string.A_1106));
        mTitleAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        // No rows exist yet, so both flags come out false and the host is told the data is invalid
        // until onStart adds rows.
        enableNextIfValid();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, which saves the rows into the model and removes them, so each start
        // rebuilds the rows exactly once from the saved data.
        populateViewFromModel(mHandOffDetailModel);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop(){
        // Must run before the views are removed, because populateModelFromView reads the row
        // views; reversing the order would save an empty user list.
        mHandOffDetailModel = populateModelFromView(mHandOffDetailModel);
        mUserInfoContainerLayout.removeAllViews();
        mCustomerViewList.clear();
        super.onStop();
    }

    /**
     * Users take precedence over project contacts, and a single blank row is added when both are
     * null or empty. For example, a model with two users and three project contacts shows two
     * rows.
     */
    public void populateViewFromModel(HandOffDetailModel handOffDetailModel) {
        if(handOffDetailModel.getUsers() != null && handOffDetailModel.getUsers().size() != 0) {
            for (ContactModel contactModel : handOffDetailModel.getUsers()) {
                ContactInfoModel contactInfoModel = getContactInfo(contactModel);
                addCustomerView(contactInfoModel);
            }
        } else if(handOffDetailModel.getProjectContacts() != null && handOffDetailModel.getProjectContacts().size() != 0){
            for (ContactInfoModel contactInfoModel : handOffDetailModel.getProjectContacts()) {
                addCustomerView(contactInfoModel);
            }
        } else {
            addCustomerView(null);
        }

    }
    /**
     * Copies the six contact fields so a user row can be built through the same addCustomerView
     * path as a project contact.
     */
    private ContactInfoModel getContactInfo(ContactModel contactModel){
        ContactInfoModel contactInfoModel = new ContactInfoModel();
        contactInfoModel.setFirstName(contactModel.getFirstName());
        contactInfoModel.setLastName(contactModel.getLastName());
        contactInfoModel.setEmail(contactModel.getEmail());
        contactInfoModel.setPhone(contactModel.getPhone());
        contactInfoModel.setPreferredMethod(contactModel.getPreferredMethod());
        contactInfoModel.setRole(contactModel.getRole());
        return contactInfoModel;
    }

    /**
     * Builds a new ContactModel for each row in row order. Emails and phones are trimmed but names
     * are stored as typed. Two rows give a users list of size two that replaces any earlier list.
     */
    public HandOffDetailModel populateModelFromView(HandOffDetailModel handOffDetailModel) {
        List<ContactModel> users = new ArrayList<>();
        for(android.view.View customerView : mCustomerViewList) {
            ContactModel customer = new ContactModel();
            Spinner titleSpinner = customerView.findViewById(R.id.titleSpinner);
            EditText firstNameEdtTxt = customerView.findViewById(R.id.firstNameEdtTxt);
            EditText lastNameEdtTxt = customerView.findViewById(R.id.lastNameEdtTxt);
            EditText emailEdtTxt = customerView.findViewById(R.id.emailEdtTxt);
            EditText phoneEdtTxt = customerView.findViewById(R.id.phoneEdtTxt);
            customer.setEmail(emailEdtTxt.getText().toString().trim());
            customer.setFirstName(firstNameEdtTxt.getText().toString());
            customer.setLastName(lastNameEdtTxt.getText().toString());
            customer.setPhone(phoneEdtTxt.getText().toString().trim());
            // The role is set only when UiUtils accepts the spinner position; otherwise it stays
            // unset on the new ContactModel.
            if (UiUtils.isSpinnerSelectionValid(titleSpinner.getSelectedItemPosition(), titleSpinner)) {
                customer.setRole(titleSpinner.getSelectedItem().toString());
            }
            users.add(customer);
        }
        handOffDetailModel.setUsers(users);
        // When called from onStop, the argument is mHandOffDetailModel itself, so these counts
        // read the list that was just set.
        if(mHandOffDetailModel.getUsers() != null) {
            // For example, three users at load and five rows now gives 2; three at load and one
            // row now gives -2.
            int newCustomerCount = (mHandOffDetailModel.getUsers().size() - initialCustomerCount);
            DradalorAnalytics.addAttributeValues("OnScreen", "HandOff");
            LocationUtils.setBuildingTypeAnalyticAttribute(getActivity(),
                    mHandOffDetailModel.getProject().getJobType());
            DradalorAnalytics.addAttributeValues("TotalCustomers", String.valueOf(mHandOffDetailModel.getUsers().size()));
            DradalorAnalytics.addAttributeValues("TotalNewAdded", String.valueOf(newCustomerCount));
            if(new AppPreferences(getActivity()).getUserRole() != null) {
                DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(getActivity()).getUserRole());
            }
            DradalorAnalytics.tagEventWithOptions("ProjectCustomers");
        }
        return handOffDetailModel;
    }
    private android.view.View addCustomerView(ContactInfoModel contactInfoModel) {
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the addView call below attaches it to the container.
        android.view.View view = inflater.inflate(R.layout.add_customer, null);
        // Must run before the row joins the list, because the numbering and remove-button logic in
        // setupCustomerView read the list size before this row is counted.
        setupCustomerView(view, contactInfoModel);
        mUserInfoContainerLayout.addView(view);
        mCustomerViewList.add(view);
        // Checks for exactly five rows, so the button is hidden when the fifth row is added.
        if (mCustomerViewList.size() == 5) {
            mAddCustomerBtn.setVisibility(android.view.View.INVISIBLE);
        }
        // A new blank row has empty names, so after these calls mIsDataValid is false and the host
        // is told the data is invalid.
        mPresenter.validateCustomerInfo();
        validateDataAndSetFlag();
        validateEmailDataAndSetFlag();
        enableNextIfValid();
        return view;
    }
    /**
     * Acts only on a focused field. It strips every space and puts the cursor at the end. The
     * setText fires the watchers again, but that second pass finds no spaces and stops.
     */
    private void handleSpaceChar(EditText editText, Editable s) {
        if (editText.isFocused()) {
            String str = s.toString().replaceAll(" ", "");
            if (!s.toString().equals(str)) {
                editText.setText(str);
                // Move the cursor to the end of the text
                editText.setSelection(str.length());
            }
        }
    }

    /**
     * Shared by the first-name, last-name and phone fields of every row.
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            for(android.view.View customerView : mCustomerViewList) {
                EditText emailEdtTxt = customerView.findViewById(R.id.emailEdtTxt);
                handleSpaceChar(emailEdtTxt, s);
            }
            validateDataAndSetFlag();
            enableNextIfValid();
        }
    };

    private void removeCustomerView(android.view.View removeBtn){
        // Assumes the remove button sits exactly two levels below the inflated row root in the
        // add_customer layout.
        android.view.View customerView = (android.view.View)removeBtn.getParent().getParent();
        mUserInfoContainerLayout.removeView(customerView);
        mCustomerViewList.remove(customerView);
        validateDataAndSetFlag();
        validateEmailDataAndSetFlag();
        enableNextIfValid();
        // With one row left its remove button is hidden, so the UI cannot remove the last row.
        if(mCustomerViewList.size() == 1 ) {
            mCustomerViewList.get(0).findViewById(R.id.remove_customer).setVisibility(android.view.View.INVISIBLE);
        }
        // Renumbers from one; removing row 2 of 3 turns the old row 3 into row 2.
        updateCustomerNum();
        // Removing a row leaves fewer than five, so adding is allowed again.
        if(mAddCustomerBtn.getVisibility() == android.view.View.INVISIBLE) {
            mAddCustomerBtn.setVisibility(android.view.View.VISIBLE);
        }
    }

    private void setupCustomerView(android.view.View customerView, final ContactInfoModel contactInfoModel ) {
        Spinner titleSpinner = customerView.findViewById(R.id.titleSpinner);
        EditText firstNameEdtTxt = customerView.findViewById(R.id.firstNameEdtTxt);
        EditText lastNameEdtTxt = customerView.findViewById(R.id.lastNameEdtTxt);
        EditText emailEdtTxt = customerView.findViewById(R.id.emailEdtTxt);
        EditText phoneEdtTxt = customerView.findViewById(R.id.phoneEdtTxt);
        final TextView removeBtn = customerView.findViewById(R.id.remove_customer);
        TextView customerNumTxt = customerView.findViewById(R.id.customer_num);
        // The row is not in the list yet, so size + 1 is its number; the third row added reads the
        // list size as 2.
        customerNumTxt.setText(getString(R.string.A_1051) + " " + (mCustomerViewList.size() + 1) );
        firstNameEdtTxt.addTextChangedListener(mTextWatcher);
        lastNameEdtTxt.addTextChangedListener(mTextWatcher);
        emailEdtTxt.addTextChangedListener(mEmailTextChangeListener);
        emailEdtTxt.setOnFocusChangeListener(this);
        phoneEdtTxt.addTextChangedListener(mTextWatcher);
        titleSpinner.setAdapter(mTitleAdapter);

        if(contactInfoModel != null) {
            firstNameEdtTxt.setText(contactInfoModel.getFirstName());
            lastNameEdtTxt.setText(contactInfoModel.getLastName());
            emailEdtTxt.setText(contactInfoModel.getEmail());
            phoneEdtTxt.setText(contactInfoModel.getPhone());
            // With no role, the selection is set to position getCount(), which validateData treats
            // as no title chosen.
            if(Utils.isNullOrEmpty(contactInfoModel.getRole())) {
                titleSpinner.setSelection(mTitleAdapter.getCount());
            } else {
                // Selects the role's position in the title array loaded in onCreateView.
                int selection = Utils.getPositionInArray(Arrays.asList(mTitleList), contactInfoModel.getRole());
                titleSpinner.setSelection(selection);
            }
        } else {
            titleSpinner.setSelection(mTitleAdapter.getCount());
        }
        removeBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                removeCustomerView(view);
            }
        });
        titleSpinner.setOnItemSelectedListener(this);
        // Runs while the list size still excludes this row.
        handleRemoveBtnVisibility(removeBtn);

    }

    private void updateCustomerNum() {
        for(int i = 0; i < mCustomerViewList.size(); i++) {
            android.view.View customerView = mCustomerViewList.get(i);
            TextView customerNumTxt = customerView.findViewById(R.id.customer_num);
            customerNumTxt.setText(getString(R.string.A_1051) + " " + (i + 1));
        }

    }

    /**
     * Adding the first row (list size 0) hides its remove button. Adding the second (list size 1)
     * shows the new button and the first row's button again.
     */
    private void handleRemoveBtnVisibility(TextView removeBtn) {
        if(mCustomerViewList.size() > 0) {
            removeBtn.setVisibility(android.view.View.VISIBLE);
            if(mCustomerViewList.size() == 1) {
                mCustomerViewList.get(0).findViewById(R.id.remove_customer).setVisibility(android.view.View.VISIBLE);
            }
        }else {
            removeBtn.setVisibility(android.view.View.INVISIBLE);
        }
    }

    /**
     * Fills any flag that is still null first, since unboxing a null Boolean in the condition
     * below would throw a NullPointerException.
     */
    private void enableNextIfValid() {
        if(mIsDataValid == null) {
            validateDataAndSetFlag();
        }
        if(mIsEmailValid == null) {
            validateEmailDataAndSetFlag();
        }
        if (mIsDataValid && mIsEmailValid) {
            raiseContactInfoValidationMessage(true);
        } else {
            raiseContactInfoValidationMessage(false);
        }
    }

    private void validateDataAndSetFlag() {
        mIsDataValid = validateData();
    }

    /**
     * Returns true only when every row has non-blank names, a title other than the spinner's
     * getCount() position, and an empty or valid phone. An empty list returns false because
     * isValid starts false, and the loop stops at the first failing row.
     */
    private boolean validateData() {
        boolean isValid = false;
        for(android.view.View customerView : mCustomerViewList) {
            EditText firstNameEdtTxt = customerView.findViewById(R.id.firstNameEdtTxt);
            EditText lastNameEdtTxt = customerView.findViewById(R.id.lastNameEdtTxt);
            EditText phoneEdtTxt = customerView.findViewById(R.id.phoneEdtTxt);
            Spinner titleSpinner = customerView.findViewById(R.id.titleSpinner);
            if (checkForEmpty(firstNameEdtTxt.getText().toString(),lastNameEdtTxt.getText().toString())
                    && titleSpinner.getSelectedItemPosition() != titleSpinner.getCount() ) {
                isValid = true;
            } else {
                isValid = false;
                break;
            }

            // The phone is optional: an empty trimmed value passes, otherwise Utils must accept
            // it.
            if(!Utils.checkPhoneNumberValidOrEmpty(phoneEdtTxt.getText().toString().trim())) {
                isValid = false;
                break;
            }
        }

        return isValid;
    }

    /**
     * Validates the email string
     * @param email
     * @return the validation result
     */
    private ValidationResult validateEmail(String email) {
        // Checks run in order: empty, then pattern, then duplicates, so an empty string is never
        // reported as a duplicate.
        if(Utils.isNullOrEmpty(email)) {
            return ValidationResult.RESULT_INVALID_EMPTY_STRING;
        }
        if (!Utils.validateEmail(email)) {
            return ValidationResult.RESULT_INVALID_PATTERN;
        } else if(isEmailDuplicate(getEmailListFromView())) {
            return ValidationResult.RESULT_INVALID_DUPLICATE;
        }
        return ValidationResult.RESULT_VALID;
    }

    private void validateEmailDataAndSetFlag() {
        mIsEmailValid = validateEmailData();
    }

    /**
     * True only when every trimmed email passes the pattern check and no two untrimmed emails
     * repeat.
     */
    private Boolean validateEmailData() {

        List<String> emailList = getEmailListFromView();
        // An empty list counts as invalid
        boolean isEmailListParse = false;
        for (String customerEmail : emailList) {

            boolean isValid = Utils.validateEmail(customerEmail.trim());
            // Holds the result of the last email checked; the loop stops at the first invalid one,
            // so the flag ends true only when all emails passed.
            isEmailListParse = isValid;
            if (!isValid) {
                break;
            }
        }

        if (isEmailListParse && !isEmailDuplicate(emailList)) {
            return true;
        } else {
            return false;
        }
    }
    private boolean isEmailDuplicate(List<String> emailList) {
        // Utils returns a negative index when no string repeats.
        int index = Utils.findDuplicateStringInArray(emailList);
        if(index >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Raw text of each row's email field in row order, untrimmed.
     */
    private List<String> getEmailListFromView(){
        List<String> emailList = new ArrayList<>();
         for(android.view.View customerView : mCustomerViewList){
             EditText emailEdtTxt = customerView.findViewById(R.id.emailEdtTxt);
             emailList.add(emailEdtTxt.getText().toString());
         }
         return emailList;
    }

    /**
     * Watches email fields; its flag covers every row's email, and an edited email that repeats
     * another is told with a toast.
     */
    class EmailTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Used only to decide on the toast; the screen-wide flag comes from validateEmailData.
            HandOffCustomerInfoFragment.ValidationResult result = validateEmail(s.toString());
            // The flag is for the whole screen, so every row's email is checked again.
            mIsEmailValid = validateEmailData();
            if(result == HandOffCustomerInfoFragment.ValidationResult.RESULT_INVALID_DUPLICATE) {
                UiUtils.showToastShort(getActivity(), getString(R.string.duplicate_email_msg));
            }
            enableNextIfValid();
        }
    }

    public void raiseContactInfoValidationMessage(boolean validated) {
        try {
            // The host must implement HandOffCustomerInfoValidationListener. If it does not, the
            // ClassCastException is logged and the host gets no report.
            HandOffCustomerInfoValidationListener callback = (HandOffCustomerInfoValidationListener)mContext;
            callback.onHandOffCustomerInfoValidated(validated);
        } catch (ClassCastException e) {
            ViveLog.e(TAG, "raiseContactInfoValidationMessage", e);
        }
    }
    public interface HandOffCustomerInfoValidationListener {
        public void onHandOffCustomerInfoValidated(boolean validated);
    }

    /**
     * Returns true when both names are non-blank after trimming; a first name of " " gives false.
     */
    private boolean checkForEmpty(String firstName, String lastName) {
        return firstName.trim().length() > 0 && lastName.trim().length() > 0;
    }
    private void readBundle(Bundle args) {
        if (args != null) {
            mHandOffDetailModel = (HandOffDetailModel) args.getSerializable(HAND_OFF_DETAIL_REQUEST_MODEL_KEY);
            // A null user list leaves the baseline at 0.
            if(mHandOffDetailModel.getUsers() != null) {
                initialCustomerCount = mHandOffDetailModel.getUsers().size();
            }
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
        // A title change can only affect the names, titles and phones flag, so the email flag is
        // left alone.
        validateDataAndSetFlag();
        enableNextIfValid();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onFocusChange(android.view.View view, boolean hasFocus) {
        // Only email fields register this listener in setupCustomerView; the switch also keeps
        // other views from being cast to EditText.
        switch (view.getId()) {
            case R.id.emailEdtTxt:
                // Reports duplicates only when the field loses focus.
                if (!hasFocus) {
                    HandOffCustomerInfoFragment.ValidationResult result = validateEmail(((EditText) view).getText().toString());
                    if(result == HandOffCustomerInfoFragment.ValidationResult.RESULT_INVALID_DUPLICATE) {
                        UiUtils.showToastShort(getActivity(), getString(R.string.duplicate_email_msg));
                    }
                }
                break;
        }

    }
}
