/*
 * Asks whether an upload should go ahead, in a dialog that cannot be cancelled and is 90% of the
 * screen width wide, and reports the answer to the target fragment through
 * OnLocalWifiConsentListener. onAttach must run before any tap so that the listener is set. Each
 * answer closes the dialog first and then calls the listener, with true for uploading with
 * cellular data and false for continuing anyway. Cancel only closes the dialog and reports
 * nothing.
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

public class NonLocalWifiAlert extends DialogFragment {

  public OnLocalWifiConsentListener onLocalWifiConsentListener;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Requires a target fragment implementing OnLocalWifiConsentListener; a target of another type
    // throws ClassCastException.
    onLocalWifiConsentListener = (OnLocalWifiConsentListener) getTargetFragment();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    View dialogView =
        getActivity().getLayoutInflater().inflate(R.layout.cellular_data_alert_dialog, null, false);
    TextView uploadWithCellularDataTextView = dialogView.findViewById(R.id.uploadWithCellularDataTextView);
    TextView cancelTextview = dialogView.findViewById(R.id.cancelTextview);
    TextView continueAnywayTextView = dialogView.findViewById(R.id.continueAnywayTextView);


    final Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = dialog.getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    dialog.setContentView(dialogView);
    window.setLayout(((int) (Utils.getScreenWidth(getActivity()) * 0.9f)),
        WindowManager.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
    // Back presses and outside taps do nothing, so one of the three views must be tapped to leave.
    setCancelable(false);

    uploadWithCellularDataTextView.setOnClickListener(view -> {
      dialog.dismiss();
      onLocalWifiConsentListener.sendConsentForUpload(true);
    });

    continueAnywayTextView.setOnClickListener(view -> {
      dialog.dismiss();
      onLocalWifiConsentListener.sendConsentForUpload(false);
    });

    // Unlike the other two options, this makes no callback, so the target fragment receives no
    // answer.
    cancelTextview.setOnClickListener(view -> {
      dialog.dismiss();
    });

    return dialog;
  }

  public interface OnLocalWifiConsentListener {
    void sendConsentForUpload(boolean isConsent);
  }
}
