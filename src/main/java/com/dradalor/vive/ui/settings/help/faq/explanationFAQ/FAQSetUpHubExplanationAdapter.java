/*
 * Feeds a view pager with one FAQSetUpHubExplanationFragment per page. The page count is the
 * length of that fragment's drawable array.
 */
package com.dradalor.vive.ui.settings.help.faq.explanationFAQ;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FAQSetUpHubExplanationAdapter extends FragmentPagerAdapter {
    private Context mContext;

    public FAQSetUpHubExplanationAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new page fragment; FragmentPagerAdapter calls this only when it holds no
        // fragment for that page yet.
        return FAQSetUpHubExplanationFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return FAQSetUpHubExplanationFragment.mDrawable.length;
    }
}
