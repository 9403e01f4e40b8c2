/*
 * Shows the cloud-storage-off view: a status text whose trailing phrase opens a data privacy
 * dialog, and a button that swaps in the on fragment. The swap places CloudStorageOnFragment in
 * the activity's container, which is the fragment the activity's presenter checks when Done is
 * pressed. The injected presenter only receives this view; all actions are handled in the fragment
 * itself.
 */
package com.dradalor.vive.ui.cloudStorage.cloudStorageOff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.cloudStorage.DataPrivacyAlertDialog;
import com.dradalor.vive.ui.cloudStorage.cloudStorageOn.CloudStorageOnFragment;

import javax.inject.Inject;

public class CloudStorageOffFragment extends BaseFragment implements View.OnClickListener, CloudStorageOffContract.View {

    @Inject
    CloudStorageOffContract.Presenter<CloudStorageOffContract.View> mPresenter;

    public static CloudStorageOffFragment newInstance() {
        return new CloudStorageOffFragment();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_cloud_storage_off, container, false);

        // Injection runs on every view creation and before setView, so mPresenter is set when
        // setView is called.
        getComponent().inject(this);
        mPresenter.setView(this);

        TextView cloudStorageStatus = view.findViewById(R.id.recommendCloudStorageStatus);
        makeCloudStorageStatusTextSpannable(cloudStorageStatus);

        Button turnOnCloudStorage = view.findViewById(R.id.turnOnCloudStorageButton);
        turnOnCloudStorage.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.turnOnCloudStorageButton:
                loadCloudStorageOnFragment();
                break;
        }
    }

    private void loadCloudStorageOnFragment() {
        CloudStorageOnFragment cloudStorageOnFragment = CloudStorageOnFragment.newInstance();

        // The transaction is not added to the back stack, so Back goes to the activity and does
        // not bring this fragment back.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, cloudStorageOnFragment)
                .commit();
    }

    private void makeCloudStorageStatusTextSpannable(TextView textView) {
        // The A_1708 phrase is appended after a space and passed to makeLinks again below, so the
        // link text matches the displayed text.
        String recommendText = getResources().getString(R.string.A_1739) + " " + getResources().getString(R.string.A_1708);
        textView.setText(recommendText);

        MyClickableSpan span = new MyClickableSpan(getContext());

        makeLinks(textView, new String[]{
                        getResources().getString(R.string.A_1708)},
                new MyClickableSpan[]{
                        span});
    }

    @Override
    protected void handleSpannableViewClick() {
        // Both strings are wrapped in a grey font tag. The body alternates three bold headings
        // with their paragraphs, separated by double line breaks, for DataPrivacyAlertDialog to
        // parse.
        String htmlText_1 = "<font color='#4C4C4C'>" + getString(R.string.A_1708) + "</font>";
        String htmlText_2 = "<font color='#4C4C4C'>" + getString(R.string.A_1764) + "<br/><br/><b>" +
                getString(R.string.A_1762) + "</b><br/><br/>" +
                getString(R.string.A_1765) + "<br/><br/><b>" +
                getString(R.string.A_1785) + "</b><br/><br/>" +
                getString(R.string.A_1786) + "<br/><br/><b>" +
                getString(R.string.A_1763) + "</b><br/><br/>"
                + getString(R.string.A_1766) + "</font>";
        // A_1018 labels the dialog's only button, which just dismisses it.
        DataPrivacyAlertDialog.showAlertDialog(getContext(), htmlText_1, htmlText_2, getString(R.string.A_1018));
    }
}
