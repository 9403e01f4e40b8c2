/*
 * Shows customer-assistance contacts and turns taps on them into browser, email or dialer intents.
 * The contacts are web, forum and email links plus up to three hotline numbers. Construction
 * inflates the item layout, binds the views and fills placeholder texts from string resources.
 * setCountry then rewrites the links and hotlines for a CountryType through HelpConsts. Every tap
 * goes through onClick to handleClick, which reads the tapped view's current text, so what
 * launches is whatever init or the last setCountry wrote there.
 */
package com.dradalor.vive.ui.custom.custAssistLayout;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradalor.vive.R;
import com.dradalor.vive.consts.CountryType;
import com.dradalor.vive.consts.HelpConsts;
import com.dradalor.vive.utils.UiUtils;

public class CustAssistSingleItemLayout extends LinearLayout {

    @BindView(R.id.forumLink)
    TextView mForumLink;

    @BindView(R.id.webLink)
    TextView mWebLink;

    @BindView(R.id.emailLink)
    TextView mEmailLink;

    /**
     * Each numbered hotline slot has a header, a tappable number and an enclosing layout;
     * initLayout only ever sets slots 2 and 3 to VISIBLE and never touches slot 1's layout.
     */
    @BindView(R.id.contactHotlineHeader1)
    TextView mTextViewHotlineHeader1;
    @BindView(R.id.contactHotlineNumber1)
    TextView mTextViewHotline1;
    @BindView(R.id.hotlineLayout1)
    RelativeLayout mLayoutHotline1;

    @BindView(R.id.contactHotlineHeader2)
    TextView mTextViewHotlineHeader2;
    @BindView(R.id.contactHotlineNumber2)
    TextView mTextViewHotline2;
    @BindView(R.id.hotlineLayout2)
    RelativeLayout mLayoutHotline2;

    @BindView(R.id.contactHotlineHeader3)
    TextView mTextViewHotlineHeader3;
    @BindView(R.id.contactHotlineNumber3)
    TextView mTextViewHotline3;
    @BindView(R.id.hotlineLayout3)
    RelativeLayout mLayoutHotline3;

    /**
     * Kept for string lookups and for starting every intent; getContext(), also used below,
     * returns this same context, which the constructor passes to super.
     */
    private Context mContext;

    public CustAssistSingleItemLayout(Context context) {
        // Delegates with no attributes, so inflation and binding still happen in the
        // three-argument constructor.
        this(context, null);
    }

    public CustAssistSingleItemLayout(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public CustAssistSingleItemLayout(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        // Must be assigned before init, because init reads mContext for the placeholder strings.
        this.mContext = mContext;
        init(mContext, attrs);
    }

    /**
     * One handler for all six tappable views; the binding class routes their click listeners here.
     */
    @OnClick({R.id.webLink, R.id.forumLink, R.id.emailLink, R.id.contactHotlineNumber1, R.id.contactHotlineNumber2, R.id.contactHotlineNumber3})
    public void onClick(View v) {
        handleClick(v);
    }

    public void init(Context context, AttributeSet attrs) {
        // inflate adds the item layout's children under this view, and bind must come after it
        // because it looks those children up; until bind runs, every view field is null.
        inflate(context, R.layout.help_single_item_layout, this);
        ButterKnife.bind(this);
        // Placeholders: setCountry later overwrites the forum link for any country, the first
        // hotline for every country with a case, and the second only where a second slot is used.
        mForumLink.setText(mContext.getString(R.string.A_1132));
        mTextViewHotline1.setText(mContext.getString(R.string.A_1133));
        mTextViewHotline2.setText(mContext.getString(R.string.A_1134));
    }

    /**
     * Until this runs, the web and email links keep whatever the inflated layout gave them.
     */
    public void setCountry(CountryType country) {
        initLayout(country);
    }

    public void initLayout(CountryType countryType) {
        // These three links are set for any country, including values with no case in the switch
        // below.
        mWebLink.setText(HelpConsts.getWebHelpLink(countryType));
        mEmailLink.setText(HelpConsts.getEmailHelpLink(getContext(), countryType));
        mForumLink.setText(HelpConsts.getForumHelpLink(countryType));

        // Values without a case here, such as COUNTRY_HONG_KONG_SAR, leave every hotline view as
        // it was.
        switch (countryType) {
            case COUNTRY_OTHERS:
                mTextViewHotlineHeader1.setText(mContext.getString(R.string.hotline_usa));
                mTextViewHotline1.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_OTHERS));
                break;

            // Canada shows its own number under a combined header.
            case COUNTRY_CANADA:
                mTextViewHotlineHeader1.setText(mContext.getString(R.string.hotline_usa_canada));
                mTextViewHotline1.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_CANADA));
                break;

            case COUNTRY_USA:
                mTextViewHotlineHeader1.setText(mContext.getString(R.string.hotline_usa));
                mTextViewHotline1.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_USA));
                break;

            // Mexico and Latin America share one arrangement: slot 1 shows the COUNTRY_OTHERS
            // number under the USA header, and slots 2 and 3 add the Mexico and Latin America
            // numbers.
            case COUNTRY_MEXICO:
            case COUNTRY_LATIN_AMERICA:
                mTextViewHotlineHeader1.setText(mContext.getString(R.string.hotline_usa));
                mTextViewHotline1.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_OTHERS));

                mLayoutHotline2.setVisibility(VISIBLE);
                mTextViewHotlineHeader2.setText(mContext.getString(R.string.hotline_mexico));
                mTextViewHotline2.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_MEXICO));

                mLayoutHotline3.setVisibility(VISIBLE);
                mTextViewHotlineHeader3.setText(mContext.getString(R.string.hotline_latin_america));
                mTextViewHotline3.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_LATIN_AMERICA));
                break;

            // Slot 1 shows the COUNTRY_OTHERS number and slot 2 the UK number; slot 3 is not
            // touched.
            case COUNTRY_UK_AND_EUROPE:
                mTextViewHotlineHeader1.setText(mContext.getString(R.string.hotline_usa));
                mTextViewHotline1.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_OTHERS));

                mLayoutHotline2.setVisibility(VISIBLE);
                mTextViewHotlineHeader2.setText(mContext.getString(R.string.hotline_uk));
                mTextViewHotline2.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_UK_AND_EUROPE));
                break;

            // All three slots are used; slot 3 takes the number looked up for
            // COUNTRY_HONG_KONG_SAR.
            case COUNTRY_CHINA_AND_HONGKONG:
                mTextViewHotlineHeader1.setText(mContext.getString(R.string.hotline_usa));
                mTextViewHotline1.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_OTHERS));

                mLayoutHotline2.setVisibility(VISIBLE);
                mTextViewHotlineHeader2.setText(mContext.getString(R.string.country_china));
                mTextViewHotline2.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_CHINA_AND_HONGKONG));

                mLayoutHotline3.setVisibility(VISIBLE);
                mTextViewHotlineHeader3.setText(mContext.getString(R.string.country_hong_kong_sar));
                mTextViewHotline3.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_HONG_KONG_SAR));
                break;

            case COUNTRY_INDIA:
                mTextViewHotlineHeader1.setText(mContext.getString(R.string.hotline_usa));
                mTextViewHotline1.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_OTHERS));

                mLayoutHotline2.setVisibility(VISIBLE);
                mTextViewHotlineHeader2.setText(mContext.getString(R.string.country_india));
                mTextViewHotline2.setText(HelpConsts.getHotlineNumber(getContext(), CountryType.COUNTRY_INDIA));
                break;
        }
    }

    /**
     * Picks the action by view id and passes that view's displayed text, so the text the user sees
     * is exactly what is opened, mailed or dialed; any other id does nothing.
     */
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.webLink:
                redirectToWebLink(mWebLink.getText().toString());
                break;

            case R.id.forumLink:
                redirectToWebLink(mForumLink.getText().toString());
                break;

            case R.id.emailLink:
                redirectToEmailApp(mEmailLink.getText().toString());
                break;

            case R.id.contactHotlineNumber1:
                redirectToDialer(mTextViewHotline1.getText().toString());
                break;

            case R.id.contactHotlineNumber2:
                redirectToDialer(mTextViewHotline2.getText().toString());
                break;

            case R.id.contactHotlineNumber3:
                redirectToDialer(mTextViewHotline3.getText().toString());
                break;
        }
    }

    protected void redirectToDialer(String phoneNum) {
        // On a device that does not report telephony, the tap does nothing and no intent is built.
        if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            Intent dialerIntent = UiUtils.getDialerIntent(phoneNum);
            mContext.startActivity(dialerIntent);
        }
    }

    protected void redirectToEmailApp(String emailId) {
        Intent emailIntent = UiUtils.getEmailIntent(emailId);
        mContext.startActivity(emailIntent);
    }

    protected void redirectToWebLink(String webLink) {
        if (!webLink.startsWith("http://") && !webLink.startsWith("https://")) {
            webLink = "http://" + webLink;
        }

        Intent webIntent = UiUtils.getWebIntent(webLink);
        mContext.startActivity(webIntent);
    }
}
