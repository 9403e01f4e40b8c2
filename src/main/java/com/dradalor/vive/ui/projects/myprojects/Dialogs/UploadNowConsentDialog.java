/*
 * Asks, in an untitled dialog 90% of the screen width wide, how an upload may proceed now, and
 * reports the answer as a string to the target fragment. onAttach takes the listener from the
 * target fragment. Each of the three options closes the dialog and then sends "always", "once" or
 * "cancel", so every option reports an answer.
 */
package com.dradalor.vive.ui.projects.myprojects.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dradalor.vive.R;
import com.dradalor.vive.utils.Utils;

public class UploadNowConsentDialog extends DialogFragment {

  public OnUploadNowAccessConsent onUploadNowAccessConsent;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The target fragment must implement OnUploadNowAccessConsent; a target of another type throws
    // ClassCastException.
    onUploadNowAccessConsent = (OnUploadNowAccessConsent) getTargetFragment();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    View dialogView =
        getActivity().getLayoutInflater().inflate(R.layout.fragment_upload_now_consent_dialog, null, false);
    TextView allowAlwaysTextView = dialogView.findViewById(R.id.allowAlwaysTextView);
    TextView allowOnceTextView = dialogView.findViewById(R.id.allowOnceTextView);
    TextView cancelTextview = dialogView.findViewById(R.id.cancelTextview);


    final Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = dialog.getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    dialog.setContentView(dialogView);
    window.setLayout(((int) (Utils.getScreenWidth(getActivity()) * 0.9f)),
        WindowManager.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
    // With cancelling disabled on the fragment, the three options are the only way out, and each
    // of them reports.
    setCancelable(false);

    allowAlwaysTextView.setOnClickListener(view -> {
      dialog.dismiss();
      onUploadNowAccessConsent.sendAccessConsent("always");
    });

    allowOnceTextView.setOnClickListener(view -> {
      dialog.dismiss();
      onUploadNowAccessConsent.sendAccessConsent("once");
    });

    // Cancel is reported too, as "cancel", so the receiver can tell a refusal apart from the two
    // approvals.
    cancelTextview.setOnClickListener(view -> {
      dialog.dismiss();
      onUploadNowAccessConsent.sendAccessConsent("cancel");
    });


    return dialog;
  }

  /**
   * Receives exactly one of "always", "once" or "cancel" for each tap.
   */
  public interface OnUploadNowAccessConsent {
    void sendAccessConsent(String access);
  }
}
