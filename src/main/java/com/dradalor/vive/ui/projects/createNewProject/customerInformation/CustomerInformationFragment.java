/*
 * Lets the user enter one to five customer contacts for a new project and writes them back into
 * the ProjectModel it received as an argument. Each contact is an inflated form that is kept in
 * mCustomerList, added to the container layout and registered with the injected ValidationHandler,
 * whose result enables or disables the host's Next action. Removing a form unregisters its fields
 * and renumbers the rest. Email fields report duplicates across forms as the user types. The
 * contacts are saved to the model when the view is destroyed or when the presenter asks, unless
 * the user chose to skip the step, which clears the list and moves on.
 */
package com.dradalor.vive.ui.projects.createNewProject.customerInformation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ContactInfoModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.base.CompositeViewHandler;
import com.dradalor.vive.ui.base.ValidationHandler;
import com.dradalor.vive.ui.base.interfaces.IValidationResultCallback;
import com.dradalor.vive.ui.common.ArrayAdapterWithHint;
import com.dradalor.vive.ui.custom.editText.ViveEditText;
import com.dradalor.vive.ui.custom.spinner.ViveSpinner;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectContract;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CustomerInformationFragment extends BaseFragment implements CustomerInformationContract.View, View.OnFocusChangeListener {

    /**
     * Bundle key under which newInstance stores the model and readBundle reads it back.
     */
    private static final String KEY_PROJECT_MODEL = "Project Model";
    LinearLayout mUserInfoContainerLayout;
    @Inject
    ValidationHandler mValidationHandler;
    private NewProjectContract.View mView;
    /**
     * Holds the inflated contact forms in display order; its size drives numbering, the five-form
     * cap and remove button visibility.
     */
    private List<View> mCustomerList = new ArrayList<>();
    private ProjectModel mProjectModel;
    private TextView mAddCustomerBtn;
    private List<String> mTitleData;
    private TextView mInstructionText;
    private ArrayAdapter mArrayAdapter;
    /**
     * Once set, populateModelFromView stops writing, so the null contact list set by skipping
     * stays null.
     */
    private boolean mIsSkipEnabled = false;
    private TextView mStepNumber;

    public static CustomerInformationFragment newInstance(ProjectModel projectModel) {
        Bundle args = new Bundle();
        CustomerInformationFragment fragment = new CustomerInformationFragment();
        args.putSerializable(KEY_PROJECT_MODEL, projectModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement NewProjectContract.View; otherwise the cast failure
            // is rethrown with a clearer message.
            mView = (NewProjectContract.View) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement NewProjectActivity.View");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getComponent().inject(this);

        View rootView;

        rootView = inflater.inflate(R.layout.fragment_customer_information, container, false);
        mStepNumber = rootView.findViewById(R.id.step3);
        mUserInfoContainerLayout = rootView.findViewById(R.id.user_info_container_layout);
        mInstructionText = rootView.findViewById(R.id.instructionText);

        mAddCustomerBtn = rootView.findViewById(R.id.add_customer);
        mAddCustomerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button caps the number of forms at five; addCustomerView itself does no
                // such check.
                if (mCustomerList.size() < 5) {
                    addCustomerView();
                }
            }
        });

        String[] titleData = getResources().getStringArray(R.array.title);
        mTitleData = Arrays.asList(titleData);
        mArrayAdapter = new ArrayAdapterWithHint(getActivity(), R.layout.spinner_item, titleData, getString(R.string.A_1106));
        mArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Starts each new view with an empty set of validated fields, and each validation result
        // toggles the host's Next action.
        mValidationHandler.setList(new ArrayList<View>(), new IValidationResultCallback() {
            @Override
            public void onValidationResult(boolean isValid) {
                mView.enableNext(isValid);
            }
        });

        // Fragment fields outlive its view on the back stack, so a re-created view resets the skip
        // flag and the form list before building the first form.
        mIsSkipEnabled = false;
        mCustomerList.clear();
        View firstCustomerView = addCustomerView();


        // The first form is inflated before the model is read, so readBundle must run before
        // populateViewFromModel and handleStepNumber use mProjectModel.
        readBundle(getArguments());
        populateViewFromModel(firstCustomerView, mProjectModel);
        handleStepNumber(mProjectModel);
        makeSkipTextSpannable();
        hideKeyboardOnTappingOutside(rootView.findViewById(R.id.rootScrollViewLayout));
        return rootView;
    }

    /**
     * Builds the instruction text from two strings and passes the second one to makeLinks with a
     * clickable span.
     */
    private void makeSkipTextSpannable() {
        StringBuilder instructionStringBuilder = new StringBuilder();
        instructionStringBuilder.append(getString(R.string.A_1368)).append(" ").append(getString(R.string.A_1369));

        mInstructionText.setText(instructionStringBuilder.toString());
        MyClickableSpan skipSpan = new MyClickableSpan(getContext());
        String arrayOfSubstring[] = {getResources().getString(R.string.A_1369)};
        MyClickableSpan arrayOfSpan[] = {skipSpan};
        makeLinks(mInstructionText, arrayOfSubstring, arrayOfSpan);
    }

    /**
     * The step label depends on the region because the America flow and the other flow lead to
     * different following screens.
     */
    private void handleStepNumber(ProjectModel projectModel) {
        if (LocationUtils.isCountryAmericaRegion(projectModel.getCountryCode())) {
            mStepNumber.setText(getResources().getString(R.string.A_1402));
        } else {
            mStepNumber.setText(getResources().getString(R.string.A_1396));
        }
    }

    /**
     * The flag is set before raising the next action so that the presenter's call to
     * populateModelFromView leaves the cleared list untouched.
     */
    private void handleSkipTheStep() {
        mIsSkipEnabled = true;
        resetContactInfoData();
        mView.raiseNextActionClickEvent();
    }

    private void resetContactInfoData() {
        mProjectModel.setContactInfoList(null);
    }

    /**
     * The first contact fills the form that already exists and each later contact gets a new form.
     * Null entries are skipped, so three stored contacts with the middle one null produce two
     * forms numbered 1 and 2.
     */
    private void populateViewFromModel(View firstCustomerView, ProjectModel projectModel) {
        List<ContactInfoModel> contactInfoList = projectModel.getContactInfoList();
        if (contactInfoList != null && contactInfoList.size() > 0) {
            populateContactData(firstCustomerView, contactInfoList.get(0));

            if (contactInfoList.size() > 1) {
                for (int i = 1; i < contactInfoList.size(); i++) {
                    ContactInfoModel contactInfoModel = contactInfoList.get(i);
                    if (contactInfoModel != null) {
                        View customerView = addCustomerView();
                        populateContactData(customerView, contactInfoModel);
                    }
                }
            }
        }
    }

    /**
     * Runs before the new form is added to mCustomerList, so the list size is the count of
     * existing forms; with two forms already present, this one is labelled number 3.
     */
    private void setupUI(View customerView) {

        final ViveSpinner titleSpinner = customerView.findViewById(R.id.titleSpinner);
        ViewGroup firstNameLayout = customerView.findViewById(R.id.firstNameLayout);
        TextView firstNameLabel = customerView.findViewById(R.id.firstNameLabel);
        final ViveEditText firstNameEdtTxt = customerView.findViewById(R.id.firstNameEdtTxt);

        ViewGroup lastNameLayout = customerView.findViewById(R.id.lastNameLayout);
        TextView lastNameLabel = customerView.findViewById(R.id.lastNameLabel);
        final ViveEditText lastNameEdtTxt = customerView.findViewById(R.id.lastNameEdtTxt);

        final ViewGroup emailLayout = customerView.findViewById(R.id.emailLayout);
        TextView emailLabel = customerView.findViewById(R.id.emailLabel);
        final ViveEditText emailEdtTxt = customerView.findViewById(R.id.emailEdtTxt);

        ViewGroup phoneLayout = customerView.findViewById(R.id.phoneLayout);
        TextView phoneLabel = customerView.findViewById(R.id.phoneLabel);
        final ViveEditText phoneEdtTxt = customerView.findViewById(R.id.phoneEdtTxt);

        TextView customerNumTextView = customerView.findViewById(R.id.customer_num);

        final TextView removeCustomerBtn = customerView.findViewById(R.id.remove_customer);
        customerNumTextView.setText(getString(R.string.A_1051) + " " + (mCustomerList.size() + 1));
        handleDuplicateEmail(emailEdtTxt);

        // All five inputs of the form join validation, so an empty or invalid field in any form
        // can disable Next.
        List<View> editTexts = Arrays.asList(titleSpinner, firstNameEdtTxt, lastNameEdtTxt, emailEdtTxt, phoneEdtTxt);
        mValidationHandler.addToList(editTexts);
        CompositeViewHandler.create(firstNameLayout, firstNameLabel, firstNameEdtTxt);
        CompositeViewHandler.create(lastNameLayout, lastNameLabel, lastNameEdtTxt);
        CompositeViewHandler.create(emailLayout, emailLabel, emailEdtTxt);
        CompositeViewHandler.create(phoneLayout, phoneLabel, phoneEdtTxt);

        removeCustomerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCustomerView(v);
            }
        });


        titleSpinner.setAdapter(mArrayAdapter);
        // This default is set before any stored role is applied; populateContactData later changes
        // the selection for restored contacts.
        titleSpinner.setSelection(mArrayAdapter.getCount());

        // Initially when we are in the screen show remove button only if two customers are present
        handleRemoveBtnVisibility(removeCustomerBtn);
    }

    /**
     * Counts only existing forms. The first form sees zero and hides its button, because at least
     * one form must stay. The second form sees one, shows its own button and also reveals the
     * first form's button.
     */
    private void handleRemoveBtnVisibility(TextView btn) {
        if (mCustomerList.size() > 0) {
            btn.setVisibility(View.VISIBLE);
            if (mCustomerList.size() == 1) {
                mCustomerList.get(0).findViewById(R.id.remove_customer).setVisibility(View.VISIBLE);
            }
        } else {
            btn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Project Creation");
    }

    private boolean isEmailDuplicate(List<String> emailList) {
        // A non-negative result from the helper counts as a duplicate being found.
        return Utils.findDuplicateStringInArray(emailList) >= 0 ? true : false;
    }

    /**
     * Reads the email text of every form, including the one being validated, so the current
     * address is compared against all the others.
     */
    private List<String> getEmailListFromView() {
        List<String> emailList = new ArrayList<>();
        for (View view : mCustomerList) {
            emailList.add(((EditText) view.findViewById(R.id.emailEdtTxt)).getText().toString());
        }
        return emailList;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records how many forms were on screen when the fragment is paused.
        DradalorAnalytics.addAttributeValues("TotalCustomers", String.valueOf(mCustomerList.size()));
    }

    // Saves the entered contacts back into the project model
    @Override
    public void onDestroyView() {
        // Saving here keeps the entered contacts in the model when the user navigates away and the
        // view is torn down.
        populateModelFromView(mProjectModel);
        super.onDestroyView();
    }

    /**
     * The form is inflated with no parent and added to the container afterwards; it is hidden
     * behind no limit here, but reaching five forms hides the add button.
     */
    private View addCustomerView() {

        View customerView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.add_customer, null);
        setupUI(customerView);
        mUserInfoContainerLayout.addView(customerView);
        mCustomerList.add(customerView);

        if (mCustomerList.size() == 5) {
            mAddCustomerBtn.setVisibility(View.INVISIBLE);
        }

        return customerView;
    }

    private void removeCustomerView(View view) {

        // Assumes the remove button sits two levels below the root of its inflated form.
        View removedView = (View) view.getParent().getParent();
        ViveSpinner cTitleSpinner = removedView.findViewById(R.id.titleSpinner);

        ViveEditText cFirstNameEdtTxt = removedView.findViewById(R.id.firstNameEdtTxt);
        ViveEditText cLastNameEdtTxt = removedView.findViewById(R.id.lastNameEdtTxt);
        ViveEditText cEmailEdtTxt = removedView.findViewById(R.id.emailEdtTxt);
        ViveEditText cPhoneEdtTxt = removedView.findViewById(R.id.phoneEdtTxt);
        List<View> elements = Arrays.asList(cTitleSpinner, cFirstNameEdtTxt, cLastNameEdtTxt, cEmailEdtTxt, cPhoneEdtTxt);
        // The fields are unregistered before the form is removed so that validation no longer
        // counts inputs that have left the screen.
        mValidationHandler.removeFromList(elements);

        mUserInfoContainerLayout.removeView(removedView);
        mCustomerList.remove(removedView);

        // With a single form left, its remove button is hidden so at least one form always
        // remains.
        if (mCustomerList.size() == 1) {
            mCustomerList.get(0).findViewById(R.id.remove_customer).setVisibility(View.INVISIBLE);
        }

        updateCustNum();

        // After any removal the count is below five, so the add button becomes usable again.
        if (mAddCustomerBtn.getVisibility() == View.INVISIBLE) {
            mAddCustomerBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renumbers every form from 1 so that labels stay contiguous after a form in the middle is
     * removed.
     */
    private void updateCustNum() {

        for (int i = 0; i < mCustomerList.size(); i++) {
            TextView tv = mCustomerList.get(i).findViewById(R.id.customer_num);
            tv.setText(getString(R.string.A_1051) + " " + (i + 1));
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins: empty, then pattern, then duplicate.
     * An empty address is therefore reported as empty and never as a duplicate.
     */
    private ValidationResult validateEmail(String email) {
        ValidationResult result = ValidationResult.RESULT_VALID;

        if (Utils.isNullOrEmpty(email)) {
            result = ValidationResult.RESULT_INVALID_EMPTY_STRING;
        } else if (!Utils.validateEmail(email)) {
            result = ValidationResult.RESULT_INVALID_PATTERN;
        } else if (isEmailDuplicate(getEmailListFromView())) {
            result = ValidationResult.RESULT_INVALID_DUPLICATE;
        }

        return result;
    }

    /**
     * Without arguments, mProjectModel keeps its previous value.
     */
    private void readBundle(Bundle arguments) {
        if (arguments != null) {
            mProjectModel = (ProjectModel) arguments.getSerializable(KEY_PROJECT_MODEL);
        }
    }

    private void populateContactData(View customerView, ContactInfoModel contactInfoModel) {

        EditText firstNameEditText = customerView.findViewById(R.id.firstNameEdtTxt);
        EditText lastNameEditText = customerView.findViewById(R.id.lastNameEdtTxt);
        EditText emailEditText = customerView.findViewById(R.id.emailEdtTxt);
        EditText phoneEditText = customerView.findViewById(R.id.phoneEdtTxt);
        Spinner titleSpinner = customerView.findViewById(R.id.titleSpinner);

        firstNameEditText.setText(contactInfoModel.getFirstName());
        lastNameEditText.setText(contactInfoModel.getLastName());
        emailEditText.setText(contactInfoModel.getEmail());
        phoneEditText.setText(contactInfoModel.getPhone());

        // Maps the stored role back to its index in the title array before selecting it.
        int titleSpinnerIndex = Utils.getPositionInArray(mTitleData, contactInfoModel.getRole());
        titleSpinner.setSelection(titleSpinnerIndex);
    }


    // Copies the entered contacts into the model unless the step was skipped
    public void populateModelFromView(ProjectModel projectModel) {

        if (!mIsSkipEnabled) {
            List<ContactInfoModel> contactInfoList = new ArrayList<>();

            for (View v : mCustomerList) {
                ContactInfoModel contactInfoModel = new ContactInfoModel();

                EditText firstNameEditText = v.findViewById(R.id.firstNameEdtTxt);
                EditText lastNameEditText = v.findViewById(R.id.lastNameEdtTxt);
                EditText emailEditText = v.findViewById(R.id.emailEdtTxt);
                EditText phoneEditText = v.findViewById(R.id.phoneEdtTxt);
                Spinner titleSpinner = v.findViewById(R.id.titleSpinner);

                contactInfoModel.setEmail(emailEditText.getText().toString().trim());
                contactInfoModel.setFirstName(firstNameEditText.getText().toString().trim());
                contactInfoModel.setLastName(lastNameEditText.getText().toString().trim());
                contactInfoModel.setPhone(phoneEditText.getText().toString().trim());
                contactInfoModel.setRole(getTitleSpinnerData(titleSpinner));
                contactInfoList.add(contactInfoModel);
            }

            projectModel.setContactInfoList(contactInfoList);
        }
    }

    /**
     * Returns the selected item's text only for a position inside the adapter range, and null
     * otherwise.
     */
    private String getTitleSpinnerData(Spinner titleSpinner) {
        String data = "";

        if (titleSpinner.getSelectedItemPosition() >= 0 && titleSpinner.getSelectedItemPosition() < titleSpinner.getCount()) {
            data = titleSpinner.getSelectedItem().toString();
        } else {
            data = null;
        }

        return data;
    }

    /**
     * Subscribes to every text change of this email field. Only a duplicate result acts here,
     * marking the field invalid and showing a toast; the other results are left to the validation
     * handler.
     */
    private void handleDuplicateEmail(ViveEditText emailEdtTxt) {
        emailEdtTxt.getAfterTextChangeObservable().subscribeWith(new DisposableObserver<TextViewAfterTextChangeEvent>() {

            @Override
            public void onNext(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {

                String currentEmail = textViewAfterTextChangeEvent.editable().toString();

                ValidationResult validationResult = validateEmail(currentEmail);

                if (validationResult == ValidationResult.RESULT_INVALID_DUPLICATE) {
                    emailEdtTxt.setValidity(false);
                    UiUtils.showToastShort(getActivity(), getString(R.string.duplicate_email_msg));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only reacts when an email field loses focus, and only a duplicate result produces a
        // toast.
        if (view.getId() == R.id.emailEdtTxt && !hasFocus) {

            ValidationResult validationResult = validateEmail(((EditText) view).getText().toString());

            if (validationResult == ValidationResult.RESULT_INVALID_DUPLICATE) {
                UiUtils.showToastShort(getActivity(), getString(R.string.duplicate_email_msg));
            }
        }
    }

    /**
     * A tap on the span in the instruction text reaches this override, which then skips the step.
     */
    @Override
    protected void handleSpannableViewClick() {
        super.handleSpannableViewClick();
        handleSkipTheStep();
    }

    /**
     * The possible outcomes of validateEmail, listed in the order the checks are made.
     */
    public enum ValidationResult {
        RESULT_VALID,
        RESULT_INVALID_EMPTY_STRING,
        RESULT_INVALID_PATTERN,
        RESULT_INVALID_DUPLICATE
    }

}
