/*
 * Shows the FAQ answer that FAQExplanationActivity adds for position 3. Tapping its heading shows
 * or hides a contact section and flips the heading's end arrow between down and up.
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

public class FAQRevokeAccessFragment extends BaseFragment implements View.OnClickListener {
    private TextView mExpandableTextView;
    private LinearLayout mHelpContactLayout;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater mInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = mInflater.inflate(R.layout.fragment_faq_revoke_access, container, false);

        // Both views are cached because onClick needs them again on each tap.
        mExpandableTextView = view.findViewById(R.id.expandableTextView);
        mHelpContactLayout = view.findViewById(R.id.helpContactLayout);
        mExpandableTextView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.expandableTextView: {
                // No field tracks the toggle; the layout's current visibility decides it. When
                // VISIBLE, it is hidden with GONE and the arrow points down. In any other state it
                // is shown and the arrow points up.
                if (mHelpContactLayout.getVisibility() == View.VISIBLE) {
                    mHelpContactLayout.setVisibility(View.GONE);
                    mExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow_blue, 0);
                } else {
                    mHelpContactLayout.setVisibility(View.VISIBLE);
                    mExpandableTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow_blue, 0);
                }
            }
            break;
            // The heading is the only view wired to this listener, so other ids do nothing.
            default:
                break;
        }
    }
}
