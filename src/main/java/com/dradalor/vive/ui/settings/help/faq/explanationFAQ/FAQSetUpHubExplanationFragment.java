/*
 * Renders one page of a swipeable setup guide as an image with a caption, both chosen by a page
 * index held in the fragment arguments. newInstance stores the index, and onCreateView reads it
 * back to index two parallel resource arrays.
 */
package com.dradalor.vive.ui.settings.help.faq.explanationFAQ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseFragment;

public class FAQSetUpHubExplanationFragment extends BaseFragment {
    private static final String VIEW_PAGER_POSITION = "position";
    /**
     * Its length sets the page count in FAQSetUpHubExplanationAdapter, so mGuideText must hold at
     * least as many entries, in the same order.
     */
    public static int[] mDrawable = {
            R.drawable.intro_projects,
            R.drawable.intro_myproject,
            R.drawable.setup_intro_screen1_v1,
            R.drawable.setup_intro_screen2_v1,
            R.drawable.setup_intro_screen3_v1,
            R.drawable.setup_intro_screen4_v1,
    };
    private static int[] mGuideText = {
            R.string.A_1330,
            R.string.A_1331,
            R.string.A_1229,
            R.string.A_1254,
            R.string.A_1255,
            R.string.A_1256,
    };

    /**
     * Keeping the index in the arguments instead of a field lets it survive when the system
     * recreates the fragment.
     */
    public static FAQSetUpHubExplanationFragment newInstance(int position) {
        Bundle mBundle = new Bundle();
        FAQSetUpHubExplanationFragment mFragment;

        mFragment = new FAQSetUpHubExplanationFragment();
        mBundle.putInt(VIEW_PAGER_POSITION, position);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater mInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = mInflater.inflate(R.layout.fragment_faq_setting_vive_hub_explantion, container, false);
        // Requires creation through newInstance; index 2, for example, pairs
        // setup_intro_screen1_v1 with string A_1229.
        int position = (int) getArguments().get(VIEW_PAGER_POSITION);
        TextView focusGuideText = view.findViewById(R.id.guideTextView);
        focusGuideText.setText(mGuideText[position]);
        ImageView guideImageView = view.findViewById(R.id.guideImageView);
        guideImageView.setImageResource(mDrawable[position]);
        return view;
    }
}
