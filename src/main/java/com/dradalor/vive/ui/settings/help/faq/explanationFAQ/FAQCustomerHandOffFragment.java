/*
 * Shows a static FAQ answer with no logic of its own; FAQExplanationActivity adds it for question
 * position 4.
 */
package com.dradalor.vive.ui.settings.help.faq.explanationFAQ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseFragment;

public class FAQCustomerHandOffFragment extends BaseFragment {
    @Override
    @Nullable
    public View onCreateView(LayoutInflater mInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = mInflater.inflate(R.layout.fragment_faq_customer_handoff, container, false);

        return view;
    }
}
