/*
 * Shows either the licence agreement or the open source compliance text, chosen by an integer
 * extra in the launching intent. onCreate binds the views, sets the toolbar title from that type,
 * and then eulaOrCompliance builds a text file name from the device language; readFile passes the
 * name to an async reader whose callback puts the text into a target TextView. When the device
 * language is Chinese, the licence screen shows two collapsible sections, Chinese and Hong Kong,
 * and onClick loads a section's file each time it is opened, closing the other. mFileName is
 * shared and each request overwrites it.
 */
package com.dradalor.vive.ui.eula.eulaDescription;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.data.network.vive.providers.ReadFileCallback;
import com.dradalor.vive.data.network.vive.providers.ReadFileFromAssetAsyncTask;
import com.dradalor.vive.ui.base.BaseActivity;
import com.dradalor.vive.utils.LangUtils;

public class EULADescriptionActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = EULADescriptionActivity.class.getSimpleName();
    /**
     * Values of the intent extra under KEY_TITLE_FLAG; eulaOrCompliance compares against the
     * literals 1 and 2, so changing these numbers also means changing those checks.
     */
    public static final int EULA_LICENSE_AGREEMENT = 1;
    public static final int EULA_OPEN_SOURCE_COMPLIANCE = 2;
    public static final String KEY_TITLE_FLAG = "toolbar_title";

    private TextView mTitleTextView;
    private Toolbar mToolbar;
    /**
     * Stays 0 when the intent or the extra is missing, which leaves the title unset and loads no
     * text.
     */
    int mTitleType;
    String mTitle = null;

    private TextView mChineseContentTextView;
    private TextView mHongKongContentTextView;
    private TextView mHongKongExpandableTextView;
    private TextView mChineseExpandableTextView;
    private TextView mContentTextView;
    private StringBuilder text = new StringBuilder();
    private String mFileName;
    private LinearLayout mChineseEulaLayout;
    private ScrollView mContentScrollView;
    /**
     * Fixed language tag for the Hong Kong section, giving the file name EULA-zh-hk.txt whatever
     * the device language is.
     */
    private String mHongKongEulaTag = "zh-hk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_eula_description);

        mToolbar = findViewById(R.id.toolbar);
        mTitleTextView = findViewById(R.id.toolbarTitle);
        if (getIntent() != null) {
            mTitleType = getIntent().getIntExtra(KEY_TITLE_FLAG, 0);
        }
        if (mTitleType != 0) {
            // Must run after mTitleTextView is found above, since setTitleText writes into it.
            setTitleText(mTitleType);
        }
        mContentTextView = findViewById(R.id.contentTextView);
        mChineseContentTextView = findViewById(R.id.chineseContentTextView);
        mHongKongContentTextView = findViewById(R.id.hongKongContentTextView);
        mHongKongExpandableTextView = findViewById(R.id.hongKongExpandableTextView);
        mChineseExpandableTextView = findViewById(R.id.chineseExpandableTextView);
        mContentScrollView = findViewById(R.id.contentScrollView);
        mChineseEulaLayout = findViewById(R.id.chineseEulaLayout);

        mHongKongExpandableTextView.setOnClickListener(this);
        mChineseExpandableTextView.setOnClickListener(this);

        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(getDrawable(R.drawable.back_navigation_arrow));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mChineseEulaLayout.setOnClickListener(this);
        // getSupportActionBar only returns the toolbar's bar after setSupportActionBar; hiding its
        // title leaves mTitleTextView as the only title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Runs last because the text views it fills must already be bound.
        eulaOrCompliance(mTitleType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DradalorAnalytics.tagScreenFlow("Install App");
    }


    /**
     * This method sets the title text according to the title type passed via the Intent Key
     */

    private void setTitleText(int titleType) {

        // Any other type leaves mTitle unchanged, so on a first call the title view gets the
        // initial null.
        switch (titleType) {
            case EULA_LICENSE_AGREEMENT:
                mTitle = getString(R.string.A_1113);
                break;

            case EULA_OPEN_SOURCE_COMPLIANCE:
                mTitle = getString(R.string.A_1218);
                break;

        }

        mTitleTextView.setText(mTitle);
    }


    /**
     * This method is used to navigate to previous screen
     */

    public void navigateToPrevScreen(){
        finish();
        // Applied right after finish so the closing screen uses the right-slide animations.
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
    }

    /**
     * Default overridden Android back press behavior
     */

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigateToPrevScreen();
    }

    /***
     * This method helps in checking the language
     * and handle the UI
     */
    private void handleUiForEulaLang() {
        // Chinese devices get the two-section layout, loaded only when a section is opened; other
        // languages get the single scroll view, filled now from EULA-<code>.txt, for example
        // EULA-fr.txt when the code is fr.
        if (LangUtils.isDeviceLanguageChinese(this)) {
            mChineseEulaLayout.setVisibility(View.VISIBLE);
            mContentScrollView.setVisibility(View.GONE);
        } else {
            mChineseEulaLayout.setVisibility(View.GONE);
            mContentScrollView.setVisibility(View.VISIBLE);
            mFileName = "EULA-" + LangUtils.getCurrentLanguageCode(this) + ".txt";
            readFile(mFileName, mContentTextView);
        }
    }

    /**
     *  This method is used to handle the EULA UI
     *  if title type selected is EULA license agreement
     *  if title type is "Open Source Compliance" then
     *  it will make the request to read the "openSourceCompliance-<language>.txt" file
     */
    private void eulaOrCompliance(int titleType){
        // 1 and 2 match EULA_LICENSE_AGREEMENT and EULA_OPEN_SOURCE_COMPLIANCE; any other value
        // loads nothing.
        if (titleType == 1) {
            handleUiForEulaLang();
        } else if (titleType == 2) {
            // The compliance text always goes into the single content view, and no visibility is
            // changed here, so the layout decides what is shown.
            mFileName = "openSourceCompliance-" + LangUtils.getCurrentLanguageCode(this) + ".txt";
            readFile(mFileName , mContentTextView);
        }
    }

    private void readFile(String fileName, TextView contentTextView){
        requestForReadFile(this, fileName, new ReadFileCallback() {
            @Override
            public void onReadFileComplete(StringBuilder result) {
                // The callback carries the whole file text, and the target view is the one passed
                // in, so the same reader serves the single view and both collapsible sections.
                contentTextView.setText(result);
            }
        });
    }


    /**
     * This method is used to make request to ReadFromAssetAsync task class to read the file
     * coming. Type of fileName to be passed here mean for eg: "EULA-en.txt"
     */
    private void requestForReadFile(Activity currentActivity, String fileName, ReadFileCallback readFileCallback) {
        ViveLog.i(TAG, "Received read file request");
        // A new task is created for every request because an AsyncTask instance can be executed
        // only once.
        new ReadFileFromAssetAsyncTask(currentActivity, fileName, readFileCallback).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hongKongExpandableTextView:
                // Tapping an open section collapses it; tapping a closed one hides the Chinese
                // section, swaps the arrows and reloads the Hong Kong file every time, so at most
                // one section is open.
                if (mHongKongContentTextView.getVisibility() == View.VISIBLE) {
                    mHongKongContentTextView.setVisibility(View.GONE);
                    mHongKongExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow_blue, 0);
                } else {
                    mChineseContentTextView.setVisibility(View.GONE);
                    mHongKongContentTextView.setVisibility(View.VISIBLE);
                    mChineseExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow_blue, 0);
                    mHongKongExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow_blue, 0);
                    mFileName = "EULA-" + mHongKongEulaTag + ".txt";
                    readFile(mFileName, mHongKongContentTextView);
                }
                break;

            case R.id.chineseExpandableTextView:
                // Mirror of the Hong Kong case, except that the file name comes from the current
                // language code rather than a fixed tag.
                if (mChineseContentTextView.getVisibility() == View.VISIBLE) {
                    mChineseContentTextView.setVisibility(View.GONE);
                    mChineseExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow_blue, 0);
                } else {
                    mHongKongContentTextView.setVisibility(View.GONE);
                    mChineseContentTextView.setVisibility(View.VISIBLE);
                    mHongKongExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow_blue, 0);
                    mChineseExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow_blue, 0);
                    mFileName = "EULA-" + LangUtils.getCurrentLanguageCode(this) + ".txt";
                    readFile(mFileName, mChineseContentTextView);
                }
                break;
        }
    }

}
