/*
 * Shows the date a project's opt-out was requested, plus a help-contact section that the
 * expandable text toggles open and shut. newInstance stores the raw timestamp in the arguments
 * under REQUESTED_AT_KEY. onCreateView reads it back, reformats it and sets it on the date view.
 * onClick flips the section's visibility together with its arrow icon.
 */
package com.dradalor.vive.ui.cloudStorage.projectDetailsCloudStorage.projectDetailsCloudStorageOff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.utils.Utils;

import java.text.ParseException;

public class ProjectOptedOutSuccessFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = ProjectOptedOutSuccessFragment.class.getSimpleName();

    private TextView mTurnOffRequestedAt, mExpandableTextView;
    private String mRequestedAt;
    /**
     * Bundle key shared by newInstance and readBundle; fragment arguments survive the fragment
     * being recreated, unlike a plain field.
     */
    private static final String REQUESTED_AT_KEY = "timestamp";
    private LinearLayout mHelpContactLayout;
    private static final String SUPPORT_FILE_DATE_FORMAT = "MMM dd, yyyy";
    private String mDate;

    public static ProjectOptedOutSuccessFragment newInstance(String requestedAt) {
        Bundle bundle = new Bundle();
        ProjectOptedOutSuccessFragment fragment = new ProjectOptedOutSuccessFragment();
        bundle.putString(REQUESTED_AT_KEY, requestedAt);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_opted_out, container, false);

        // Arguments must be read before formatting, because mRequestedAt is the input; with no
        // arguments it stays null.
        readBundle(getArguments());
        mTurnOffRequestedAt = view.findViewById(R.id.turnOffRequestedDate);
        mExpandableTextView = view.findViewById(R.id.expandableTextView);
        mHelpContactLayout = view.findViewById(R.id.helpContactLayout);

        mExpandableTextView.setOnClickListener(this);

        try {
            // Converts from the "MM/dd/yyyy h:mm:ss:SSS" pattern to "MMM d, yyyy". On
            // ParseException it only logs, leaving mDate null and the date view showing empty
            // text.
            mDate = Utils.formatDateTime(mRequestedAt, "MM/dd/yyyy h:mm:ss:SSS", "MMM d, yyyy");
        } catch (ParseException e) {
            ViveLog.e(TAG, "DateParseException" + e);
        }

        mTurnOffRequestedAt.setText(mDate);

        return view;
    }

    private void readBundle(Bundle arguments) {
        if (arguments != null) {
            mRequestedAt = arguments.getString(REQUESTED_AT_KEY);
        }
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, counts as collapsed. So the first tap on
     * a hidden section opens it and shows the up arrow, and the next tap hides it with GONE and
     * brings back the down arrow.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.expandableTextView) {
            if (mHelpContactLayout.getVisibility() == View.VISIBLE) {
                mHelpContactLayout.setVisibility(View.GONE);
                mExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow_blue, 0);
            } else {
                mHelpContactLayout.setVisibility(View.VISIBLE);
                mExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow_blue, 0);
            }
        }
    }
}
