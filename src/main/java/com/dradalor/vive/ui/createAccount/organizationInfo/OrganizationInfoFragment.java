/*
 * Shows and collects the organization details for account creation: organization name, country,
 * state, city, address and an email-subscription checkbox. onCreateView injects dependencies,
 * hands the bundled user model to the presenter, wires the widgets and then lets the presenter
 * fill them. Country changes go to the presenter, and setCountryList, setStatesList and
 * setStateTextView are the calls it can make back. setStateTextView decides whether the state,
 * city and address rows show and whether the state spinner and city field take part in validation.
 * Validation results and geolocation requests go to the host activity through
 * OrganizationInfoActionListener, and onPause records analytics and the subscription flag.
 */
package com.dradalor.vive.ui.createAccount.organizationInfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.base.CompositeViewHandler;
import com.dradalor.vive.ui.base.ValidationHandler;
import com.dradalor.vive.ui.base.interfaces.IValidationResultCallback;
import com.dradalor.vive.ui.common.ArrayAdapterWithHint;
import com.dradalor.vive.ui.custom.editText.ViveEditText;
import com.dradalor.vive.ui.custom.spinner.ViveSpinner;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.UiUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class OrganizationInfoFragment extends BaseFragment implements OrganizationInfoContract.View, View.OnClickListener {
    private static final String TAG = OrganizationInfoFragment.class.getSimpleName();

    @Inject
    ValidationHandler mValidationHandler;

    @Inject
    OrganizationInfoContract.Presenter<OrganizationInfoContract.View> mPresenter;

    private ViewGroup mOrganizationNameLayout, mCityLayout, mAddressLayout;
    private TextView mOrganizationNameTextView, mCityTextView, mAddressTextView, mLearnMoreTextView, mStateTextView;
    private ViveEditText mOrganizationNameEditText, mCityEditText, mAddressEditText;
    private RelativeLayout mStateLayout;
    private ViveSpinner mCountryNameSpinner, mStateNameSpinner;
    private CheckBox mEmailSendCheckBox;

    /**
     * Host context captured in onAttach. It is cast to OrganizationInfoActionListener or Activity,
     * and it is used to build AppPreferences.
     */
    private Context mContext;
    /**
     * Set once the user picks a different country after the initial selection, and reported as
     * LocationModified in onPause.
     */
    private boolean isLocationModified;
    /**
     * Set on any tap of the email checkbox and written to preferences in onPause.
     */
    private boolean isEmailSubscriptionModified;

    /**
     * The model is stored under the "userInfo" key, which readBundle reads back, so both places
     * must use the same key.
     */
    public static OrganizationInfoFragment newInstance(CreateUserRequestModel userInfo) {
        Bundle args = new Bundle();
        args.putSerializable("userInfo", userInfo);
        OrganizationInfoFragment fragment = new OrganizationInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Create Account");
    }



    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_organization_info, container, false);
        // Injection must come first, because mPresenter and mValidationHandler stay null until
        // this call and readBundle uses the presenter right after.
        getComponent().inject(this);
        // The user model reaches the presenter before setView, so the presenter already holds the
        // data when it receives its view.
        readBundle();
        mPresenter.setView(this);

        mOrganizationNameLayout = view.findViewById(R.id.organizationLayout);
        mOrganizationNameTextView = view.findViewById(R.id.organizationTextView);
        mOrganizationNameEditText = view.findViewById(R.id.organizationEditText);

        mCountryNameSpinner = view.findViewById(R.id.countryNameSpinner);
        mStateNameSpinner = view.findViewById(R.id.stateNameSpinner);
        mStateNameSpinner.setValidator(new ViveSpinner.CustomValidator() {
            @Override
            public boolean validate(Integer integer) {
                // The validator reads mStateLayout only when validation runs, so assigning the
                // layout a few lines below works as long as no validation happens before then. A
                // hidden state row always passes. Otherwise the selection must lie between 0 and
                // getCount() - 1, so the position getCount() that setAdapter picks for -1 fails:
                // if getCount() returns 4, positions 0 to 3 pass and 4 fails.
                return (mStateLayout.getVisibility() != android.view.View.VISIBLE) || (integer >= 0 && integer < mStateNameSpinner.getCount());
            }
        });
        mStateLayout = view.findViewById(R.id.state_layout);

        mCityLayout = view.findViewById(R.id.cityLayout);
        mCityTextView = view.findViewById(R.id.cityTextView);
        mCityEditText = view.findViewById(R.id.cityEditText);

        mAddressLayout = view.findViewById(R.id.addressLayout);
        mAddressEditText = view.findViewById(R.id.addressEditText);
        mAddressTextView = view.findViewById(R.id.addressTextView);

        mStateTextView = view.findViewById(R.id.stateTextView);

        mEmailSendCheckBox = view.findViewById(R.id.emailSendCheckBox);

        mLearnMoreTextView = view.findViewById(R.id.learnMoreTextView);
        mLearnMoreTextView.setOnClickListener(this);
        mEmailSendCheckBox.setOnClickListener(this);

        // These run only after every view field is assigned, because they use those fields and
        // presenter.onCreateView can call back into the setters.
        setupUI();
        setupDataValidation();
        mPresenter.onCreateView();

        return view;
    }

    private void setupUI() {
        CompositeViewHandler.create(mOrganizationNameLayout, mOrganizationNameTextView, mOrganizationNameEditText);
        CompositeViewHandler.create(mCityLayout, mCityTextView, mCityEditText);

        // distinctUntilChanged drops repeat selections of the same position, and skip(1) drops the
        // first distinct value. Only later country changes mark the location as modified and reach
        // the presenter.
        mCountryNameSpinner.getOnItemSelectionObservable().
                distinctUntilChanged().
                skip(1).
                subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer o) {
                        isLocationModified = true;
                        mPresenter.handleCountrySelection(o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setupDataValidation() {
        // Validation starts with the name and the country only. setAddressLayout adds or removes
        // the state spinner and city field once the country's area type is set.
        List<android.view.View> views = Arrays.asList(mOrganizationNameEditText, mCountryNameSpinner);
        // Every validation result is forwarded to the host activity.
        mValidationHandler.setList(views, new IValidationResultCallback() {
            @Override
            public void onValidationResult(boolean result) {
                raiseOrganizationDetailsValidationMessage(result);
            }
        });
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the inflated view, so the presenter sees fully
        // wired widgets.
        mPresenter.onViewCreated();
    }

    private void readBundle() {
        Bundle args = getArguments();
        // Without arguments the presenter gets no model. With arguments but no "userInfo" entry,
        // it receives null.
        if (args != null) {
            CreateUserRequestModel modelObj = (CreateUserRequestModel) args.getSerializable("userInfo");
            mPresenter.updateUserInfoData(modelObj);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears down the view.
        mPresenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void populateViewFromModel(CreateUserRequestModel model) {
        // Only the text fields are filled here. Spinner selections and the checkbox arrive through
        // setCountryList, setStatesList and setSendInfoCheckState.
        mOrganizationNameEditText.setText(model.getCompany());
        mCityEditText.setText(model.getCity());
        mAddressEditText.setText(model.getAddress());
    }

    @Override
    public CreateUserRequestModel populateModelFromView(CreateUserRequestModel model) {
        model.setCompany(getOrganization());
        model.setCity(getCity());
        model.setAddress(getAddress());
        // Country and state ids are written only for valid spinner selections, so an id already in
        // the model is kept otherwise. The email flag is always overwritten.
        if (getCountryId() != null) {
            model.setCountryId(getCountryId());
        }
        if (getStateId() != null) {
            model.setStateId(getStateId());
        }
        model.setSendEmail(mEmailSendCheckBox.isChecked());
        return model;
    }

    @Override
    public void finish() {
        // Leaves the screen by triggering a back press on the host, and does nothing if the
        // context is not an Activity.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            activity.onBackPressed();
        }
    }

    void setAdapter(List<String> items, Spinner spinner, int position) {

        // Wraps the items in a hint adapter whose hint text comes from a string resource.
        final ArrayAdapterWithHint adapterWithHint = new ArrayAdapterWithHint(getActivity(), R.layout.spinner_item, items.toArray(new String[0]), getString(R.string.A_1106));
        adapterWithHint.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapterWithHint);
        // A position of -1 is turned into adapter.getCount(), the index used for the hint; any
        // other value is selected as given. For example, five countries and -1 give
        // setSelection(adapter.getCount()).
        spinner.setSelection(position == -1 ? adapterWithHint.getCount() : position);
    }
    /**
     * Implemented by the host activity. The fragment casts its context to this type on each use
     * instead of storing a listener.
     */
    public interface OrganizationInfoActionListener {
        void onOrganizationDetailsValidated(boolean isValid);

        GeoLocationDataModel getGeoLocationData();

    }

    @Override
    public String getOrganization() {
        return mOrganizationNameEditText.getText().toString();
    }

    @Override
    public String getCity() {
        return mCityEditText.getText().toString();
    }

    @Override
    public void setCity(String city) {
        mCityEditText.setText(city);
    }

    @Override
    public String getAddress() {
        return mAddressEditText.getText().toString();
    }

    @Override
    public Integer getCountryId() {
        int position = mCountryNameSpinner.getSelectedItemPosition();
        // Returns null when UiUtils rejects the selection; otherwise the presenter maps the
        // position to a country id.
        return UiUtils.isSpinnerSelectionValid(position, mCountryNameSpinner) ?
                mPresenter.getCountryIdForPosition(position) :
                null;
    }

    @Override
    public Integer getStateId() {
        final int countryPosition = mCountryNameSpinner.getSelectedItemPosition();
        final int statePosition = mStateNameSpinner.getSelectedItemPosition();
        // A state id exists only when both spinners hold valid selections.
        return UiUtils.isSpinnerSelectionValid(countryPosition, mCountryNameSpinner) && UiUtils.isSpinnerSelectionValid(statePosition, mStateNameSpinner) ?
                mPresenter.getStateIdForPosition(statePosition, countryPosition) :
                null;
    }

    @Override
    public void setCountryList(ArrayList<String> countries, int position) {
        setAdapter(countries, mCountryNameSpinner, position);
    }

    @Override
    public void setStatesList(ArrayList<String> states, int position) {
        // Replacing the adapter also resets the state selection to the given position.
        setAdapter(states, mStateNameSpinner, position);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so the event is tagged each time the screen leaves the foreground,
        // not once per visit.
        DradalorAnalytics.addAttributeValues("OnScreen", "Create Account");
        DradalorAnalytics.addAttributeValues("LocationModified", String.valueOf(isLocationModified));
        // UserRole is attached only when preferences hold a role.
        if (new AppPreferences(mContext).getUserRole() != null) {
            DradalorAnalytics.addAttributeValues("UserRole", new AppPreferences(mContext).getUserRole());
        }
        DradalorAnalytics.tagEventWithOptions("UserAccountAutoLocationModified");

        // Persists whether the checkbox was tapped, overwriting any earlier stored value.
        new AppPreferences(mContext).setEmailSubscriptionModified(isEmailSubscriptionModified);
    }



    @Override
    public void raiseOrganizationDetailsValidationMessage(boolean isValid) {
        try {
            // A host that does not implement the listener throws ClassCastException, which is
            // logged, and the validation result is then dropped.
            OrganizationInfoActionListener listener = (OrganizationInfoActionListener) mContext;
            listener.onOrganizationDetailsValidated(isValid);
        } catch (ClassCastException e) {
            ViveLog.e(TAG, e.getMessage());
        }

    }

    @Override
    public GeoLocationDataModel getGeoLocationData() {
        OrganizationInfoActionListener listener = null;
        try {
            listener = (OrganizationInfoActionListener) mContext;
        } catch (ClassCastException e) {
            ViveLog.e(TAG, e.getMessage());
        }
        return listener.getGeoLocationData();
    }

    @Override
    public void setStateTextView(LocationUtils.CountryAreaType state) {
        String stateText;
        // The three named area types show the state, city and address rows with a matching label.
        // Any other type hides them and clears the label.
        switch (state) {
            case COUNTRY_WITH_PROVINCES:
                setAddressLayout(true);
                stateText = getString(R.string.A_1150);
                break;
            case COUNTRY_WITH_STATES:
                setAddressLayout(true);
                stateText = getString(R.string.A_1042);
                break;
            case COUNTRY_WITH_COUNTIES:
                setAddressLayout(true);
                stateText = getString(R.string.A_1509);
                break;
            default:
                stateText = "";
                setAddressLayout(false);
                break;
        }
        mStateTextView.setText(stateText);
    }

    private void setAddressLayout(boolean shouldShow) {
        // Showing adds the state spinner and city field to validation. Hiding removes them before
        // the rows go away, so hidden fields cannot hold back the result.
        if (shouldShow) {
            mStateLayout.setVisibility(android.view.View.VISIBLE);
            mCityLayout.setVisibility(android.view.View.VISIBLE);
            mAddressLayout.setVisibility(android.view.View.VISIBLE);
            mValidationHandler.addToList(mStateNameSpinner);
            mValidationHandler.addToList(mCityEditText);
        } else {
            mValidationHandler.removeFromList(mStateNameSpinner);
            mValidationHandler.removeFromList(mCityEditText);
            mStateLayout.setVisibility(android.view.View.GONE);
            mCityLayout.setVisibility(android.view.View.GONE);
            mAddressLayout.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void setSendInfoCheckState(boolean isChecked) {
        // Setting the state in code does not fire the click listener, so
        // isEmailSubscriptionModified stays unchanged.
        mEmailSendCheckBox.setChecked(isChecked);
    }

    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.emailSendCheckBox:
                isEmailSubscriptionModified = true; // this will set the isEmailSubscriptionModified variable to true even if the user set it to false
                break;

            case R.id.learnMoreTextView:
                // Builds the explanatory dialog from string resources wrapped in HTML font tags
                // that set colour and size.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                String sTitle = "<font color='#4C4C4C'>" + getString(R.string.A_1373) + "</font>";
                String sDescription = "<font color='#4C4C4C'>" + "<big>"
                        + getString(R.string.A_1374) + "<br/><br/>"
                        + getString(R.string.A_1375) + "<br/><br/>"
                        + getString(R.string.A_1376) + "</big>" + "</font>" + "<font color='#8E8E8E'>" + "<br/><br/>"
                        + getString(R.string.A_1377) + "<br/><br/>"
                        + getString(R.string.A_1378) + "</font>";

                // From API 24 the flagged fromHtml overload is used, because older releases only
                // offer the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setTitle(Html.fromHtml(sTitle, Html.FROM_HTML_MODE_LEGACY));
                    builder.setMessage(Html.fromHtml(sDescription, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    builder.setTitle(Html.fromHtml(sTitle));
                    builder.setMessage(Html.fromHtml(sDescription));
                }

                // The button has no listener, so tapping it only dismisses the dialog. show()
                // builds and displays the dialog itself.
                builder.setPositiveButton(getString(R.string.A_1018), null)
                        .create();
                builder.show();

                break;
        }
    }
}
