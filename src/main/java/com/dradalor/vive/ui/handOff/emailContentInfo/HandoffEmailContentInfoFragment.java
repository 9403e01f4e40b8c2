/*
 * Shows the hand-off e-mail explanation with a language spinner and keeps the host activity told
 * of the chosen language code. The spinner's positions index LangList's name and code lists alike,
 * so a position converts directly to a code. The chosen position lives on the fragment, so a
 * rebuilt view restores it.
 */
package com.dradalor.vive.ui.handOff.emailContentInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import com.dradalor.vive.R;
import com.dradalor.vive.consts.LangList;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.utils.LangUtils;

/**
 * First hand-off step: explains the e-mail the customer will receive and lets the installer pick
 * its language. The step is always valid, since a language is always selected.
 */
public class HandoffEmailContentInfoFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    /**
     * The host activity, set in onAttach and used for every report.
     */
    private HandoffEmailContentInfoValidationListener mListener;

    /**
     * Kept on the fragment, whose view is rebuilt when the user comes back from the next step.
     */
    private int mLanguagePosition = -1;

    public static HandoffEmailContentInfoFragment newInstance() {
        return new HandoffEmailContentInfoFragment();
    }

    /**
     * Fails at attach time, with a message naming the host, when the host lacks the listener
     * interface, instead of failing on the first report.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (HandoffEmailContentInfoValidationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement HandoffEmailContentInfoValidationListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_handoff_email_content_info, container, false);
        Spinner languageSpinner = rootView.findViewById(R.id.languageSpinner);
        // Names come from getLanguageNameList, so position n here is the language whose code
        // getLanguageCodeForPosition(n) returns.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item,
                LangList.getLanguageNameList());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);

        // The app's language is preselected the first time and reported at once: the presenter
        // reads the code unchecked, and the spinner reports a selection only after layout.
        if (mLanguagePosition < 0) {
            // A negative position from the lookup, such as -1, is clamped to 0, the first
            // language.
            mLanguagePosition = Math.max(0, LangList.getPositionForLanguageCode(LangUtils.getCurrentLanguageCode(getActivity())));
        }
        languageSpinner.setSelection(mLanguagePosition);
        languageSpinner.setOnItemSelectedListener(this);
        mListener.setHandOffContentEmailLanguage(LangList.getLanguageCodeForPosition(mLanguagePosition));
        // Valid is reported on every view creation, so Next is enabled again when the user returns
        // to this step.
        mListener.onHandoffEmailContentInfoValidated(true);
        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stored so the next onCreateView restores this choice rather than the app's language.
        mLanguagePosition = position;
        mListener.setHandOffContentEmailLanguage(LangList.getLanguageCodeForPosition(position));
    }

    /**
     * Nothing changes here, so the last reported language stays in force.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Implemented by the hand-off activity, which owns Next and passes the language to its
     * presenter.
     */
    public interface HandoffEmailContentInfoValidationListener {

        void onHandoffEmailContentInfoValidated(boolean isValidated);

        void setHandOffContentEmailLanguage(String languageCode);
    }
}
