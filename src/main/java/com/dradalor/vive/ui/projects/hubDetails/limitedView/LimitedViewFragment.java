/*
 * Shows a read-only summary of one hub. The factory stores a hub id in the arguments. When the
 * view is created, the fragment injects its presenter, binds its views, asks the presenter for the
 * HubModel with that id and fills the text fields. A header row toggles an instructions panel and
 * swaps its arrow icon.
 */
package com.dradalor.vive.ui.projects.hubDetails.limitedView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.models.pds.HubModel;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.utils.Utils;

import java.text.ParseException;

import javax.inject.Inject;

public class LimitedViewFragment extends BaseFragment implements LimitedViewContract.View{
    private static final String TAG = LimitedViewFragment.class.getSimpleName();
    /**
     * Arguments key under which newInstance stores the hub id that onCreateView later reads back.
     */
    private static final String HUB_ITEM_KEY = "hub_item";

    @BindView(R.id.instructionsControlView)
    LinearLayout mInstructionsControlView;

    @BindView(R.id.arrowView)
    ImageView mArrowView;

    @BindView(R.id.instructionsView)
    LinearLayout mInstructionsView;

    @BindView(R.id.hubModelNumber)
    TextView mHubModelNumber;

    @BindView(R.id.hubSerialNumber)
    TextView mHubSerialNumber;

    @BindView(R.id.hubNameTextView)
    TextView mHubName;

    @BindView(R.id.lastConnectedTextView)
    TextView mLastConnected;

    @BindView(R.id.softwareVersionTextView)
    TextView mFirmwareVersion;

    @BindView(R.id.wifiNameTextView)
    TextView mWifiNameTextView;

    @BindView(R.id.ehternetIPAddressTextView)
    TextView mEthernetIPAddressTextView;

    @Inject
    LimitedViewContract.Presenter<LimitedViewContract.View> mPresenter;

    /**
     * Despite the parameter name, the string is handed to the presenter as a hub id. Keeping it in
     * the fragment arguments lets it survive the system recreating the fragment.
     */
    public static LimitedViewFragment newInstance(String hubItem) {
        LimitedViewFragment fragment = new LimitedViewFragment();
        Bundle args = new Bundle();
        args.putString(HUB_ITEM_KEY, hubItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hub_details_limited, container, false);
        // Injection must come before setView and readHubModel, since both use mPresenter, which
        // stays null until the component fills it.
        getComponent().inject(this);
        mPresenter.setView(this);
        // Views are bound before setupUI runs, because setupUI writes into every bound field.
        ButterKnife.bind(this, view);

        //Read the bundle
        if (getArguments() != null) {
            // Without arguments the layout shows no hub data, and the instructions header gets no
            // click listener.
            HubModel hubModel = readHubModel(getArguments());
            setupUI(hubModel);
        }
        return view;
    }

    private HubModel readHubModel(Bundle bundle) {
        String id = bundle.getString(HUB_ITEM_KEY);
        return mPresenter.retrieveHubModel(id);
    }

    private void setupUI(HubModel hubModel) {
        //Instructions
        mInstructionsControlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleInstructionsVisibility();
            }
        });

        // Model and serial number go through format strings that take the value as an argument.
        // When the value is missing they collapse with GONE, so no empty label line remains. The
        // fields below instead keep their layout text when their value is null.
        if (hubModel.getModelNumber() != null) {
            mHubModelNumber.setText(getString(R.string.A_1546, hubModel.getModelNumber()));
            mHubModelNumber.setVisibility(View.VISIBLE);
        } else {
            mHubModelNumber.setVisibility(View.GONE);
        }

        if (hubModel.getSerialNumber() != null) {
            mHubSerialNumber.setText(getString(R.string.A_1547, hubModel.getSerialNumber()));
            mHubSerialNumber.setVisibility(View.VISIBLE);
        } else {
            mHubSerialNumber.setVisibility(View.GONE);
        }

        if (hubModel.getName() != null) {
            mHubName.setText(hubModel.getName());
        }

        if (hubModel.getModifiedAt() != null) {
            mLastConnected.setText(getLastAccessTime(hubModel.getModifiedAt()));
        }

        if (hubModel.getFirmwareVersion() != null) {
            mFirmwareVersion.setText(getFormattedFirmwareVersion(hubModel.getFirmwareVersion()));
        }

        if (hubModel.getSSID() != null) {
            mWifiNameTextView.setText(hubModel.getSSID());
        }

        if (hubModel.getEthernetAddress() != null) {
            mEthernetIPAddressTextView.setText(hubModel.getEthernetAddress());
        }
    }

    /**
     * Converts the stored UTC time to local time in a month, day, year, twelve-hour clock with
     * AM/PM pattern. On a ParseException it logs and returns null.
     */
    private String getLastAccessTime(String modifiedAt) {
        String dateTimeString = null;
        try {
            dateTimeString = Utils.convertUTCToLocalDate(modifiedAt, "MMM d, yyyy hh:mm a");
        } catch (ParseException e) {
            ViveLog.e(TAG, "Error parse time");
        }
        return dateTimeString;
    }

    private void toggleInstructionsVisibility() {
        // GONE and INVISIBLE both count as hidden, so the first tap opens the panel whichever
        // hidden state the layout starts in.
        switch (mInstructionsView.getVisibility()) {
            case View.GONE:
            case View.INVISIBLE:
                showHideInstructionsContent(true);
                break;

            case View.VISIBLE:
                showHideInstructionsContent(false);
                break;
        }
    }

    /**
     * Keeps the arrow in step with the panel: it points up while the panel is shown and down while
     * the panel is gone.
     */
    private void showHideInstructionsContent(boolean showBody) {
        if (showBody) {
            mInstructionsView.setVisibility(View.VISIBLE);
            mArrowView.setImageResource(R.drawable.up_arrow_blue);
        } else {
            mInstructionsView.setVisibility(View.GONE);
            mArrowView.setImageResource(R.drawable.down_arrow_blue);
        }
    }

    /**
     * Passes the version through Utils.stripBetaSuffixFromVersion. If that throws
     * IllegalArgumentException, the message is logged and null is returned rather than letting the
     * exception leave onCreateView.
     */
    private String getFormattedFirmwareVersion(String firmwareVersion) {
        String formattedFirmwareVersion = null;
        try {
            formattedFirmwareVersion = Utils.stripBetaSuffixFromVersion(firmwareVersion);
        } catch (IllegalArgumentException e) {
            ViveLog.e(TAG, "Error formatting firmware version: " + e.getMessage());
        }
        return formattedFirmwareVersion;
    }
}
