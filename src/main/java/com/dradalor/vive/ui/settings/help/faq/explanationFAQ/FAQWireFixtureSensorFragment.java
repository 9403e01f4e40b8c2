/*
 * Shows a static FAQ answer with no logic of its own; FAQExplanationActivity adds it for question
 * position 8.
 */
package com.dradalor.vive.ui.settings.help.faq.explanationFAQ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.base.BaseFragment;

public class FAQWireFixtureSensorFragment extends BaseFragment {
    @Override
    @Nullable
    public View onCreateView(LayoutInflater mInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is returned unattached because the fragment manager adds it to the container.
        View view = mInflater.inflate(R.layout.fragment_wire_fixture_sensor, container, false);

        return view;
    }
}
