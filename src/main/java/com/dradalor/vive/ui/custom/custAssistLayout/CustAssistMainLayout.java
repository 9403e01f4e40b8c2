/*
 * Chooses help content for the device's country when the layout is constructed. The country code
 * from LocationUtils is mapped to a CountryType. COUNTRY_OTHERS inflates the list layout, and any
 * other type inflates a single item set to that country. custAssistContentLayout is optional
 * because only the single-item layout is looked up for it.
 */
package com.dradalor.vive.ui.custom.custAssistLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradalor.vive.R;
import com.dradalor.vive.consts.CountryType;
import com.dradalor.vive.utils.LocationUtils;

public class CustAssistMainLayout extends LinearLayout {

    @Nullable
    @BindView(R.id.layoutCustAssistSingle)
    CustAssistSingleItemLayout custAssistContentLayout;

    private Context mContext;

    public CustAssistMainLayout(Context context) {
        this(context, null);
    }

    public CustAssistMainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustAssistMainLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // This runs in the constructor, so the country is fixed once per instance unless
        // setCountry is called again.
        CountryType countryType = getCurrentCountryType();
        setCountry(countryType);
    }

    public void setCountry(CountryType countryType) {
        switch (countryType) {
            case COUNTRY_OTHERS:
                inflate(mContext, R.layout.cust_assist_list_layout, this);
                ButterKnife.bind(this);
                break;
            default:
                inflate(mContext, R.layout.cust_assist_single_layout, this);
                ButterKnife.bind(this);
                // This relies on the single-item layout containing layoutCustAssistSingle, because
                // the field is bound optionally and is null without it.
                custAssistContentLayout.setCountry(countryType);
                break;
        }
    }

    private CountryType getCurrentCountryType() {
        String countryCode = LocationUtils.getDeviceCountryCode();
        CountryType countryType = CountryType.getCountryType(countryCode);
        return countryType;
    }
}
