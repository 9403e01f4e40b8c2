/*
 * Shows a centred dialog with the hub name, a warning when the hub has no snapshots, and two
 * options. newInstance packs the snapshot flag and hub name into arguments, and onAttach picks the
 * listener from the target fragment. onCreateDialog reads the arguments, builds the view and wires
 * each option to report a fixed string to the listener before closing. The dialog can be
 * cancelled, in which case no option is reported.
 */
package com.dradalor.vive.ui.projects.myprojects.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dradalor.vive.R;
import com.dradalor.vive.utils.Utils;

/**
 * Dialog to show hubDetailsLinearLayout and remove options
 */
public class HubSettingsDialog extends DialogFragment {

    /**
     * Argument keys that newInstance writes and onCreateDialog reads back; both sides must use the
     * same constants.
     */
    public static final String Hub_Name_Extra = "hubNameExtra";
    public static final String Has_Snapshots_Extra = "hasSnapshotExtra";
    /**
     * Set in onAttach from the target fragment; it receives "details" or "remove".
     */
    public OnMenuOptionSelection onMenuOptionSelection;

    public static HubSettingsDialog newInstance(boolean hasSnapshots, String hubName) {
        HubSettingsDialog hubSettingsDialog = new HubSettingsDialog();
        Bundle arguments = new Bundle();
        arguments.putBoolean(Has_Snapshots_Extra, hasSnapshots);
        arguments.putString(Hub_Name_Extra, hubName);
        hubSettingsDialog.setArguments(arguments);
        return hubSettingsDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The caller must set a target fragment implementing OnMenuOptionSelection before showing
        // the dialog; a target of another type throws ClassCastException here, and no target
        // leaves the field null.
        onMenuOptionSelection = (OnMenuOptionSelection) getTargetFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // With no arguments the name stays null and the layout's own text is kept, and
        // hasSnapshots defaults to false, so the warning shows.
        String hubName = null;
        if (getArguments() != null) {
            hubName = getArguments().getString(Hub_Name_Extra);
        }

        boolean hasSnapshots = false;
        if (getArguments() != null) {
            hasSnapshots = getArguments().getBoolean(Has_Snapshots_Extra);
        }

        View sortDialog =
                getActivity().getLayoutInflater().inflate(R.layout.hub_settings_dialog, null, false);

        LinearLayout hubDetailsLinearLayout = sortDialog.findViewById(R.id.hubDetailsLinearLayout);
        TextView hubNameTextView = sortDialog.findViewById(R.id.hubNameTextView);
        TextView removeTextView = sortDialog.findViewById(R.id.removeTextView);
        TextView hubCloudBackupSyncStatusTextView = sortDialog.findViewById(R.id.hubCloudBackupSyncStatusTextView);
        ImageView warningImageView = sortDialog.findViewById(R.id.warningImageView);

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(sortDialog);
        window.setLayout(((int) (Utils.getScreenWidth(getActivity()) * 0.9f)),
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);

        if (hubName != null)
            hubNameTextView.setText(hubName);

        // The warning icon and sync status text appear only when the hub has no snapshots; for
        // example, newInstance(false, name) shows both.
        if (hasSnapshots) {
            warningImageView.setVisibility(View.GONE);
            hubCloudBackupSyncStatusTextView.setVisibility(View.GONE);
        } else {
            warningImageView.setVisibility(View.VISIBLE);
            hubCloudBackupSyncStatusTextView.setVisibility(View.VISIBLE);
        }


        // "details" and "remove" are the only values ever sent, so the target fragment must match
        // on these exact strings.
        hubDetailsLinearLayout.setOnClickListener(view -> {
            onMenuOptionSelection.sendOptionSelected("details");
            dialog.dismiss();
        });
        removeTextView.setOnClickListener(view -> {
            onMenuOptionSelection.sendOptionSelected("remove");
            dialog.dismiss();
        });

        return dialog;
    }

    /**
     * Implemented by the target fragment to learn which option was tapped.
     */
    public interface OnMenuOptionSelection {
        void sendOptionSelected(String menuOption);

    }
}
