/*
 * Shows a notice for an email address that has no account and offers to create one. newInstance
 * stores the email in the arguments bundle; onCreateView injects the presenter, attaches itself as
 * its view, reads the email back and formats it into the warning text. Tapping the create-account
 * text goes through the presenter, which calls back startCreateAccountActivity to open the account
 * screen with the same email.
 */
package com.dradalor.vive.ui.forgotPassword.unregisteredEmail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.createAccount.CreateAccountActivity;

import javax.inject.Inject;

public class NewEmailFragment extends BaseFragment implements NewEmailContract.View {

    /**
     * The same key names the fragment argument and the extra passed to the account screen.
     */
    private static final String EMAIL_KEY= "email";
    @Inject
    NewEmailContract.Presenter<NewEmailContract.View>  mPresenter;

    private TextView mCreateAccountTextView;
    private String mEmail;

    public static NewEmailFragment newInstance(String email){
        Bundle args = new Bundle();
        NewEmailFragment fragment = new NewEmailFragment();
        args.putString(EMAIL_KEY, email);
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragment_unregistered_account, container, false);
        // Injection and setView must happen before the click listener below can fire, since the
        // listener calls mPresenter.
        getComponent().inject(this);
        mPresenter.setView(this);
        TextView warningEmailTextView = view.findViewById(R.id.warningEmailTextView);
        mCreateAccountTextView = view.findViewById(R.id.createAccountTextView);
        // Must run before the format call below, which puts mEmail into the warning string;
        // without arguments mEmail stays null.
        readBundle(getArguments());

        mCreateAccountTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.handleCreateAccount();
            }
        });
        warningEmailTextView.setText(String.format(getResources().getString(R.string.A_1168), mEmail));
        return view;
    }

    private void readBundle(Bundle bundle) {
        if(bundle != null){
            mEmail = bundle.getString(EMAIL_KEY);
        }
    }


    @Override
    public void startCreateAccountActivity() {
        Intent intent =  new Intent(getActivity(), CreateAccountActivity.class);
        intent.putExtra(EMAIL_KEY, mEmail);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

    }
}
