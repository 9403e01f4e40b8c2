/*
 * Shows the FAQ answer that FAQExplanationActivity adds for position 2. A tappable heading expands
 * and collapses a contact section, and the arrow on the heading's end side switches to match.
 */
package com.dradalor.vive.ui.settings.help.faq.explanationFAQ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseFragment;

public class FAQRemovedProjectExplanationFragment extends BaseFragment implements View.OnClickListener {
    private TextView mExpandableTextView;
    private LinearLayout mHelpContactLayout;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater mInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = mInflater.inflate(R.layout.fragment_removed_project, container, false);

        // Both views are kept in fields because onClick reads and changes them on every tap.
        mExpandableTextView = view.findViewById(R.id.expandableTextView);
        mHelpContactLayout = view.findViewById(R.id.helpContactLayout);
        mExpandableTextView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.expandableTextView: {
                // The contact layout's own visibility is the only toggle state. VISIBLE becomes
                // GONE with a down arrow. GONE or INVISIBLE becomes VISIBLE with an up arrow.
                if (mHelpContactLayout.getVisibility() == View.VISIBLE) {
                    mHelpContactLayout.setVisibility(View.GONE);
                    mExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow_blue, 0);
                } else {
                    mHelpContactLayout.setVisibility(View.VISIBLE);
                    mExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow_blue, 0);
                }
            }
            break;
            // Only the heading registers this listener, so any other id falls through here with no
            // effect.
            default:
                break;
        }
    }
}
