/*
 * Shows an untitled dialog that cannot be cancelled, 90% of the screen width wide, with two
 * choices that record whether backups need an unmetered connection and then close it. Wi-Fi only
 * stores true and allowing cellular stores false, through a new AppPreferences built from the
 * activity. No listener is told of the choice; the stored preference is the only result.
 */
package com.dradalor.vive.ui.projects.myprojects.Dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dradalor.vive.R;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.utils.Utils;

/**
 * Use this dialogfragment to ask the user whether they want to use cellular data or not
 */
public class CellularDataApprovalDialog extends DialogFragment {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    View dialogView =
        getActivity().getLayoutInflater().inflate(R.layout.fragment_cellular_data_approval_dialog, null, false);
    TextView wifiOnlyTextView = dialogView.findViewById(R.id.wifiOnlyTextView);
    TextView allowCellularTextView = dialogView.findViewById(R.id.allowCellularTextView);

    final Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = dialog.getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    dialog.setContentView(dialogView);
    // Width is 90% of the value Utils reports, truncated to int; for a 1080-pixel-wide screen that
    // is 972. Height follows the content.
    window.setLayout(((int) (Utils.getScreenWidth(getActivity()) * 0.9f)),
        WindowManager.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
    // Set on the fragment, so back presses and outside taps do not close the dialog; only the two
    // options below dismiss it.
    setCancelable(false);

    wifiOnlyTextView.setOnClickListener(view -> {
      new AppPreferences(getActivity()).setUnmeteredConnRequiredForBackup(true);
      dialog.dismiss();
    });

    allowCellularTextView.setOnClickListener(view -> {
      new AppPreferences(getActivity()).setUnmeteredConnRequiredForBackup(false);
      dialog.dismiss();
    });

    return dialog;
  }
}
