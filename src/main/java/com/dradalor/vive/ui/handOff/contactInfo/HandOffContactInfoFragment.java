/*
 * Shows and edits the reply-to contact details of a hand off request, held in a HandOffDetailModel
 * that arrives through the fragment arguments. The model is copied into the fields when the view
 * is created, and when the fragment pauses the fields are copied back into a new ReplyToModel and
 * the model is handed to the host. Each edit to a watched field makes the presenter revalidate,
 * and the result goes to the host through HandOffContactInfoValidationListener, which the attached
 * context has to implement.
 */
package com.dradalor.vive.ui.handOff.contactInfo;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.core.models.vsf.ReplyToModel;
import com.dradalor.vive.ui.base.BaseFragment;

import javax.inject.Inject;

public class HandOffContactInfoFragment extends BaseFragment implements HandOffContactInfoContract.View {

	private static final String TAG = HandOffContactInfoFragment.class.getSimpleName();

	private static final String HAND_OFF_DETAIL_REQUEST_MODEL_KEY = "HandOffRequestModel";

	@Inject
	HandOffContactInfoContract.Presenter<HandOffContactInfoContract.View> mPresenter;

	private Context mContext;
	private EditText mFirstNameEditText;
	private EditText mLastNameEditText;

	private EditText mEmailEditText;
	private EditText mPhoneEditText;
	private EditText mOrganizationEditText;
	private HandOffDetailModel mHandOffDetailModel;

	private CheckBox mSendEmailCheckBox;
	TextWatcher mContactInfoTextWatcher;
	/**
	 * readBundle in onCreate reads the model back under the same key, and a fragment created
	 * without these arguments keeps mHandOffDetailModel null.
	 */
	public static HandOffContactInfoFragment newInstance(HandOffDetailModel requestModel){
		Bundle bundle = new Bundle();
		HandOffContactInfoFragment fragment = new HandOffContactInfoFragment();
		bundle.putSerializable(HAND_OFF_DETAIL_REQUEST_MODEL_KEY, requestModel);
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.mContext = context;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readBundle(getArguments());
		// The watcher is built here so that it exists before onCreateView attaches it to the
		// fields.
		initiateContactInfoTextWatcher();
	}

	@Override
	public void onResume() {
		super.onResume();
		DradalorAnalytics.tagScreenFlow("HandOff");
	}

	private void initiateContactInfoTextWatcher(){
		mContactInfoTextWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				mPresenter.validateContactInfo();
			}
		};
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_handoff_contact_info, container, false);
		// Injection has to come before setView and before the validateContactInfo call below,
		// because both use mPresenter.
		getComponent().inject(this);
		mPresenter.setView(this);
		mFirstNameEditText = view.findViewById(R.id.firstNameEditText);
		mLastNameEditText = view.findViewById(R.id.lastNameEditText);
		mOrganizationEditText = view.findViewById(R.id.organizationValueEditText);
		mEmailEditText = view.findViewById(R.id.emailEditText);
		mPhoneEditText = view.findViewById(R.id.phoneEditText);
		mSendEmailCheckBox = view.findViewById(R.id.emailSendCheckBox);

		mFirstNameEditText.addTextChangedListener(mContactInfoTextWatcher);
		mLastNameEditText.addTextChangedListener(mContactInfoTextWatcher);
		// Organization has no watcher and is disabled, so its value comes only from the model and
		// editing it never triggers validation.
		mOrganizationEditText.setEnabled(false);
		mEmailEditText.addTextChangedListener(mContactInfoTextWatcher);
		mPhoneEditText.addTextChangedListener(mContactInfoTextWatcher);
		mPhoneEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		// This runs before onViewCreated fills the fields from the model, so the host first gets a
		// result for the fields as they were inflated.
		mPresenter.validateContactInfo();
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Each setText on a watched field fires afterTextChanged, so validation runs again as the
		// fields fill, and the last run sees the whole model.
		populateViewFromModel(mHandOffDetailModel);
	}

	@Override
	public void onPause() {
		// Saving happens before super.onPause, so the host receives the current field values every
		// time the fragment pauses.
		populateModelFromView(mHandOffDetailModel);
		super.onPause();
	}

	private void readBundle(Bundle bundle) {
		if (bundle != null) {
			mHandOffDetailModel = (HandOffDetailModel) bundle.getSerializable(HAND_OFF_DETAIL_REQUEST_MODEL_KEY);
		}
	}

	@Override
	public String getFirstName() {
		return mFirstNameEditText.getText().toString();
	}

	@Override
	public String getLastName() {
		return mLastNameEditText.getText().toString();
	}

	@Override
	public String getEmailAddress() {
		return mEmailEditText.getText().toString();
	}

	@Override
	public String getPhoneNumber() {
		return mPhoneEditText.getText().toString();
	}

	@Override
	public String getOrganization() {
		return mOrganizationEditText.getText().toString();
	}

	public void populateViewFromModel(HandOffDetailModel requestModel){
		ReplyToModel replyToModel = requestModel.getReplyTo();
		mFirstNameEditText.setText(replyToModel.getFirstName());
		mLastNameEditText.setText(replyToModel.getLastName());
		mOrganizationEditText.setText(replyToModel.getOrganization());
		mEmailEditText.setText(replyToModel.getEmail());
		mPhoneEditText.setText(replyToModel.getPhone());
		mSendEmailCheckBox.setChecked(replyToModel.isSendEmail());
	}
	public void populateModelFromView(HandOffDetailModel requestModel){
		// A fresh ReplyToModel replaces the old one. Role has no field on this screen, so it is
		// carried over from the previous reply-to.
		ReplyToModel replyToModel = new ReplyToModel();
		replyToModel.setFirstName(getFirstName());
		replyToModel.setLastName(getLastName());

		replyToModel.setOrganization(getOrganization());
		replyToModel.setRole(requestModel.getReplyTo().getRole());
		replyToModel.setSendEmail(mSendEmailCheckBox.isChecked());
		replyToModel.setPhone(getPhoneNumber());
		replyToModel.setEmail(getEmailAddress());

		// The passed model is changed in place and then handed to the host activity.
		requestModel.setReplyTo(replyToModel);
		setHandOffDetailModel(requestModel);
	}

	@Override
	public void raiseContactInfoValidationMessage(boolean isValidated) {
		// mContext is the context saved in onAttach. If it does not implement the listener, the
		// ClassCastException is logged and the validation result is dropped.
		try {
			((HandOffContactInfoValidationListener) mContext).onHandOffContactInfoValidated(isValidated);
		} catch (ClassCastException e) {
			ViveLog.e(TAG, e.getMessage());
		}
	}

	public void setHandOffDetailModel(HandOffDetailModel handOffDetailModel){
		// This is the same cast as above, so a host without the listener only gets a log entry and
		// never receives the model.
		try {
			((HandOffContactInfoValidationListener) mContext).setHandOffDetailInfo(handOffDetailModel);
		} catch (ClassCastException e) {
			ViveLog.e(TAG, e.getMessage());
		}
	}

	/**
	 * The activity hosting this fragment implements this interface to receive validation results
	 * and the updated model.
	 */
	public interface HandOffContactInfoValidationListener {
		void onHandOffContactInfoValidated(boolean isValidated);
		void setHandOffDetailInfo(HandOffDetailModel handOffDetailModel);
	}
}
