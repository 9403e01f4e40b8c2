/*
 * Shows five collapsible help items, one per country group, each paired with an arrow icon. init
 * inflates the list layout, binds the views with ButterKnife, and gives each item its CountryType
 * by position. A click on a header collapses the item chosen before, then toggles the clicked one.
 * mLastSelectedViewIndex carries that choice from one click to the next.
 */
package com.dradalor.vive.ui.custom.custAssistLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradalor.vive.R;
import com.dradalor.vive.consts.CountryType;

import java.util.List;

//List of Items layout
public class CustAssistListLayout extends LinearLayout {

    /**
     * Bound in id order content1 to content5, so the list position is the item index used by
     * handleClick, init and showHideHelpContent. It lines up by position with
     * mArrowDownImageViews.
     */
    @BindViews({R.id.layoutCustAssistContent1, R.id.layoutCustAssistContent2,
            R.id.layoutCustAssistContent3, R.id.layoutCustAssistContent4, R.id.layoutCustAssistContent5})
    List<CustAssistSingleItemLayout> mCustAssistItemLayouts;

    @BindViews({R.id.arrowDown1, R.id.arrowDown2, R.id.arrowDown3, R.id.arrowDown4, R.id.arrowDown5})
    List<ImageView> mArrowDownImageViews;

    private Context mContext;

    // indexes are 0-based
    int mLastSelectedViewIndex = -1;


    public CustAssistListLayout(Context context) {
        this(context, null);
    }

    public CustAssistListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustAssistListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(mContext, attrs);
    }

    /**
     * Maps the clicked header to its index; for example, helpView3 gives 2.
     */
    @OnClick({R.id.helpView1, R.id.helpView2, R.id.helpView3, R.id.helpView4, R.id.helpView5})
    public void handleClick(View clickedView) {
        int clickedViewIndex;
        switch (clickedView.getId()) {
            case R.id.helpView1: clickedViewIndex = 0; break;
            case R.id.helpView2: clickedViewIndex = 1; break;
            case R.id.helpView3: clickedViewIndex = 2; break;
            case R.id.helpView4: clickedViewIndex = 3; break;
            case R.id.helpView5: clickedViewIndex = 4; break;
            default: clickedViewIndex = -1; break;
        }

        // Trace: with index 1 open, a click on helpView4 gives 3, so item 1 is collapsed and item
        // 3 is toggled open. A second click on helpView4 skips this block, and the toggle below
        // closes item 3.
        if (clickedViewIndex != mLastSelectedViewIndex) {
            if (mLastSelectedViewIndex != -1) { // collapse the previously selected item
                showHideHelpContent(mLastSelectedViewIndex, false);
            }
        }

        toggleHelpContentVisibility(clickedViewIndex);

        // The index is stored even when the toggle just closed the item, so a later click on
        // another header collapses an item that is already hidden and leaves it hidden.
        mLastSelectedViewIndex = clickedViewIndex;

    }

    public void init(Context context, AttributeSet attrs) {
        // Inflation into this layout must come before binding, because ButterKnife.bind looks the
        // ids up among the inflated children. mContext is set by the constructor before init is
        // called.
        inflate(mContext, R.layout.help_list_layout, this);

        ButterKnife.bind(this);

        // The position chooses the country in switch order, from index 0 as COUNTRY_CANADA to
        // index 4 as COUNTRY_OTHERS.
        for (int i = 0; i < mCustAssistItemLayouts.size(); i++) {
            CountryType countryType = null;
            switch (i) {
                case 0:
                    countryType = CountryType.COUNTRY_CANADA;
                    break;
                case 1:
                    countryType = CountryType.COUNTRY_MEXICO;
                    break;
                case 2:
                    countryType = CountryType.COUNTRY_UK_AND_EUROPE;
                    break;
                case 3:
                    countryType = CountryType.COUNTRY_CHINA_AND_HONGKONG;
                    break;
                case 4:
                    countryType = CountryType.COUNTRY_OTHERS;
                    break;
            }
            mCustAssistItemLayouts.get(i).setCountry(countryType);
        }
    }

    private void toggleHelpContentVisibility(int indexToShowHide) {
        // A VISIBLE item is closed, and an INVISIBLE or GONE item is opened.
        switch (mCustAssistItemLayouts.get(indexToShowHide).getVisibility()) {
            case VISIBLE:
                showHideHelpContent(indexToShowHide, false);
                break;
            case INVISIBLE:
            case GONE:
                showHideHelpContent(indexToShowHide, true);
                break;
        }
    }

    /**
     * Keeps each item and its arrow in step: a shown item gets the up arrow, and a hidden item
     * becomes GONE with the down arrow.
     */
    private void showHideHelpContent(int indexToShowHide, boolean show) {
        CustAssistSingleItemLayout helpSingleItemLayout = mCustAssistItemLayouts.get(indexToShowHide);
        ImageView arrow = mArrowDownImageViews.get(indexToShowHide);
        if (show) {
            helpSingleItemLayout.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.up_arrow_blue);
        } else {
            helpSingleItemLayout.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.down_arrow_blue);
        }
    }
}
