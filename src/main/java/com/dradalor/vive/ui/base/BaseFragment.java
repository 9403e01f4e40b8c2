/*
 * Fragments extend this class. Component access, EventBus and keyboard handling all go through the
 * host activity, which must be a BaseActivity. The fragment keeps its own spinner and resumed
 * flag. Static helpers from BaseActivity make spinner, link and network-screen behaviour match the
 * activity's.
 */
package com.dradalor.vive.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dradalor.vive.R;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.di.components.ActivityComponent;
import com.dradalor.vive.ui.myDradalor.AkamaiLogin.ChromeCustomTabLoginActivity;

import javax.inject.Inject;

/**
 * The fragment side of BaseActivity: the host's Dagger component, the progress dialog, EventBus
 * registration, the network-disconnection screen (whose result comes back to this fragment),
 * sign-in navigation, keyboard hiding and clickable text links.
 */
public class BaseFragment extends Fragment implements BaseContract.View {

    /**
     * Set through BaseFragment_MembersInjector; unlike BaseActivity there is no fallback here, so
     * it stays null on fragments that never inject.
     */
    @Inject
    protected AppPreferences mAppPreferences;

    private ProgressDialog mProgressDialog;

    /**
     * True only between this fragment's onResume and onPause, which can differ from the host's
     * flag.
     */
    private boolean mIsViewResumed;

    /**
     * The host activity's component, so the fragment shares its per-activity presenters. Valid
     * from onAttach on; every host is a BaseActivity.
     */
    public ActivityComponent getComponent() {
        // requireActivity throws when the fragment is detached, and the cast fails when the host
        // is not a BaseActivity.
        return ((BaseActivity) requireActivity()).getActivityComponent();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsViewResumed = true;
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, as in BaseActivity.
        mIsViewResumed = false;
        super.onPause();
    }

    /**
     * The spinner goes with the view, so a fragment on the back stack shows none.
     */
    @Override
    public void onDestroyView() {
        // A dialog still showing would leak the host's window.
        dismissProgressDialog();
        super.onDestroyView();
    }

    @Override
    public boolean isViewResumed() {
        return mIsViewResumed;
    }

    /**
     * Shows a bare, non-cancelable spinner over the host; a second call while it shows does
     * nothing.
     */
    @Override
    public void showProgressDialog() {
        // getActivity is null while the fragment is detached; the call is dropped then, as it is
        // while the host finishes.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The host activity is the dialog's context, but the dialog is the fragment's own,
        // separate from the host's spinner.
        mProgressDialog = BaseActivity.showSpinner(getActivity(), mProgressDialog);
    }

    @Override
    public boolean dismissProgressDialog() {
        // This only dismisses the fragment's own dialog, never the host's.
        return BaseActivity.dismissSpinner(mProgressDialog);
    }

    /**
     * Starts the browser sign-in in a fresh task, as the other sign-in entries do.
     */
    @Override
    public void startSignInActivity() {
        // This throws when the fragment is detached, since requireActivity needs a host.
        Intent intent = new Intent(requireActivity(), ChromeCustomTabLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // The transition is set on the host, because fragments have no overridePendingTransition.
        requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.none);
    }

    /**
     * Opens the no-network screen through this fragment, so the result (RESULT_OK once the
     * internet is back, RESULT_CANCELED when the user leaves) reaches this fragment's
     * onActivityResult.
     */
    public void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title) {
        // Going through the fragment's own startActivityForResult is what routes the result back
        // here instead of to the host.
        startActivityForResult(BaseActivity.createNetworkDisconnectionIntent(requireActivity(), disconnectionText, title),
                requestCode);
    }

    /** The host's EventBus registration, which registers a subscriber once. */
    public void registerToEventBus(Object subscriber) {
        ((BaseActivity) requireActivity()).registerToEventBus(subscriber);
    }

    /**
     * Like register, this needs an attached host; after detach it throws instead of skipping.
     */
    public void unregisterToEventBus(Object subscriber) {
        ((BaseActivity) requireActivity()).unregisterToEventBus(subscriber);
    }

    /**
     * Makes a touch on any view of the tree other than a text field close the soft keyboard, as
     * the host does for its own views.
     */
    public void hideKeyboardOnTappingOutside(View view) {
        ((BaseActivity) requireActivity()).hideKeyboardOnTappingOutside(view);
    }

    /**
     * Hook run when a MyClickableSpan of this fragment is tapped; the default does nothing.
     */
    protected void handleSpannableViewClick() {
    }

    /**
     * Turns the last occurrence of each link text inside the view's text into the span at the same
     * index; a text that does not occur is skipped.
     */
    public void makeLinks(TextView textView, String[] links, MyClickableSpan[] clickableSpans) {
        // Same behaviour as BaseActivity.makeLinks, but the spans are this fragment's
        // MyClickableSpan.
        BaseActivity.setLinkSpans(textView, links, clickableSpans);
    }

    /**
     * A link in the app's link colour whose tap goes to this fragment's handleSpannableViewClick.
     */
    public class MyClickableSpan extends ClickableSpan {

        /**
         * Used only to resolve the link colour.
         */
        private final Context mContext;

        public MyClickableSpan(Context context) {
            mContext = context;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // This calls the enclosing fragment's hook, not the host activity's.
            handleSpannableViewClick();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(mContext, R.color.textBlueColor));
        }
    }
}
