/*
 * Fragment for the profile step of account creation: first name, last name, phone and a title
 * spinner. It takes a CreateUserRequestModel from its arguments and gives it to the presenter. The
 * presenter fills the fields and the spinner when the view is created, and copies the fields back
 * into the model when the view is destroyed. A ValidationHandler watches the four inputs and
 * forwards each result through the host context, which is expected to implement
 * ProfileInfoValidationListener.
 */
package com.dradalor.vive.ui.createAccount.profileInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.base.CompositeViewHandler;
import com.dradalor.vive.ui.base.ValidationHandler;
import com.dradalor.vive.ui.base.interfaces.IValidationResultCallback;
import com.dradalor.vive.ui.custom.editText.ViveEditText;
import com.dradalor.vive.ui.custom.spinner.ViveSpinner;
import com.dradalor.vive.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ProfileInfoFragment extends BaseFragment implements ProfileInfoContract.View {

    private static final String TAG = ProfileInfoFragment.class.getSimpleName();

    @BindView(R.id.firstNameTextView)
    TextView mFirstNameTextView;
    @BindView(R.id.firstNameEditText)
    ViveEditText mFirstNameEditText;
    @BindView(R.id.firstNameLayout)
    ViewGroup mFirstNameLayout;
    @BindView(R.id.lastNameTextView)
    TextView mLastNameTextView;
    @BindView(R.id.lastNameEditText)
    ViveEditText mLastNameEditText;
    @BindView(R.id.lastNameLayout)
    ViewGroup mLastNameLayout;
    @BindView(R.id.phoneTextView)
    TextView mPhoneTextView;
    @BindView(R.id.phoneEditText)
    ViveEditText mPhoneEditText;
    @BindView(R.id.phoneLayout)
    ViewGroup mPhoneLayout;
    @BindView(R.id.titleSpinner)
    ViveSpinner mTitleSpinner;

    private CreateUserRequestModel mUserInfo;

    private Context mContext;

    @Inject
    ProfileInfoContract.Presenter<ProfileInfoContract.View> mPresenter;

    @Inject
    ValidationHandler mValidationHandler;

    /**
     * The host activity implements this to receive each validation result from this step.
     */
    public interface ProfileInfoValidationListener {
        void onProfileInfoValidated(boolean isValid);
    }

    /**
     * The model travels as a Serializable under "userInfo". readBundle reads it back with the same
     * key.
     */
    public static ProfileInfoFragment newInstance(CreateUserRequestModel userInfoData) {
        Bundle args = new Bundle();
        args.putSerializable("userInfo", userInfoData);

        ProfileInfoFragment fragment = new ProfileInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The order matters. Views are bound before injection and setup use them, and setView runs
        // before readBundle calls the presenter. readBundle also runs here, before onViewCreated,
        // so the model is stored before the presenter populates the fields.
        View view = inflater.inflate(R.layout.fragment_profile_info, container, false);
        ButterKnife.bind(this, view);
        getComponent().inject(this);

        mPresenter.setView(this);
        readBundle();
        setupUI();
        setupDataValidation();
        return view;
    }

    private void setupUI() {
        // Setup first name
        CompositeViewHandler.create(mFirstNameLayout, mFirstNameTextView, mFirstNameEditText);

        // Setup last name
        CompositeViewHandler.create(mLastNameLayout, mLastNameTextView, mLastNameEditText);

        // Setup phone
        CompositeViewHandler.create(mPhoneLayout, mPhoneTextView, mPhoneEditText);

    }

    private void setupDataValidation() {
        final List<View> views = Arrays.asList(
                mFirstNameEditText,
                mLastNameEditText,
                mPhoneEditText,
                mTitleSpinner
        );
        // The handler watches all four inputs and reports a single boolean for the whole form.
        mValidationHandler.setList(views, new IValidationResultCallback() {
            @Override
            public void onValidationResult(boolean isValid) {
                raiseProfileInfoValidationMessage(isValid);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onViewCreated();
    }

    private void readBundle() {
        Bundle bundle = getArguments();
        // Without arguments, nothing is handed to the presenter.
        if (bundle != null) {
            mUserInfo = (CreateUserRequestModel) bundle.getSerializable("userInfo");

            mPresenter.updateUserInfoData(mUserInfo);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is called before super, so it reads the field values back into its stored
        // model while the views are still set.
        mPresenter.onDestroyView();
        super.onDestroyView();
    }


    @Override
    public void populateViewsFromModel(CreateUserRequestModel user) {
        mFirstNameEditText.setText(user.getFirstName());
        mLastNameEditText.setText(user.getLastName());
        mPhoneEditText.setText(user.getPhone());
    }

    @Override
    public CreateUserRequestModel populateModelFromViews(CreateUserRequestModel user) {
        user.setFirstName(getFirstName());
        user.setLastName(getLastname());
        user.setPhone(getPhone());
        // The profession id may be null when the spinner has no valid selection; see
        // getProfessionId.
        user.setProfessionId(getProfessionId());
        return user;
    }

    @Override
    public String getFirstName() {
        return mFirstNameEditText.getText().toString();
    }

    @Override
    public String getLastname() {
        return mLastNameEditText.getText().toString();
    }

    @Override
    public String getTitle() {
        return mTitleSpinner.getSelectedItem().toString();
    }

    @Override
    public String getPhone() {
        return mPhoneEditText.getText().toString();
    }

    @Override
    public Integer getProfessionId() {
        final int position = mTitleSpinner.getSelectedItemPosition();
        // Returns null for an invalid selection. Otherwise the spinner position is used as an
        // index into the presenter's title data, which was built in the same order as the adapter.
        return UiUtils.isSpinnerSelectionValid(position, mTitleSpinner)
                ? mPresenter.getTitleIdForPosition(position)
                : null;
    }

    @Override
    public void setAndSelectTitleList(ArrayList<String> titleList, int position) {

        // The adapter shows the strings in the order given, so spinner positions line up with the
        // presenter's title indices.
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(
                getActivity(), R.layout.spinner_item, titleList.toArray(new String[0]));
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTitleSpinner.setAdapter(spinnerArrayAdapter);
        mTitleSpinner.setSelection(position);
    }

    @Override
    public void raiseProfileInfoValidationMessage(boolean isError) {
        // The flag is passed through unchanged, and the validation callback supplies its isValid
        // value here. A host that does not implement the listener throws ClassCastException; it is
        // logged, and the result is dropped.
        try {
            ((ProfileInfoValidationListener) mContext).onProfileInfoValidated(isError);
        } catch (ClassCastException ex) {
            ViveLog.e(TAG, ex.getMessage());
        }
    }

    @Override
    public void finish() {
        // finish works by sending a back press to the host, and does nothing if the context is not
        // an Activity.
        if (mContext instanceof Activity) {
            ((Activity) mContext).onBackPressed();
        }
    }

    private void setTextState(TextView textView, boolean isError) {
        final int colorId = isError ? R.color.textRedColor : R.color.textColorStandard;
        textView.setTextColor(getResources().getColor(colorId));
    }
}
