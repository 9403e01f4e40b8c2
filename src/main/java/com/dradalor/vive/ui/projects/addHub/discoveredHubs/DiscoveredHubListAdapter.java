/*
 * Shows discovered hubs as a list, one `HubDNSInfo` per row, and decides how each row looks and
 * whether a tap on it goes anywhere. `onBindViewHolder` picks a row's look from, in order, the
 * compatibility flag, the upgrading flag, the hub status, and whether its host address or display
 * name appears more than once in the whole list. The click handler set in `onCreateViewHolder`
 * forwards a hub to the listener only when it is compatible, not upgrading, has a unique host
 * address and is `USER_SETUP_DONE`. Info icons open dialogs whose text is built from string
 * resources with inline icons. The hosting activity swaps data in through `replace` and
 * `replaceItem`.
 */
package com.dradalor.vive.ui.projects.addHub.discoveredHubs;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.vive.R;
import com.dradalor.vive.data.dnssd.HubDNSInfo;
import com.dradalor.vive.data.dnssd.HubStatus;

import java.util.List;

/**
 * The list reference is shared by binding, tap handling and the duplicate checks, so all three
 * always see the same current data.
 */
public class DiscoveredHubListAdapter extends RecyclerView.Adapter<DiscoveredHubListAdapter.ViewHolder> {

    private static final String NEWLINE = "\n";

    /**
     * Used for colours and strings and as the host of the info dialogs. The activity passes itself
     * here.
     */
    private Context mContext;
    private DiscoveredHubsActivity.CustomItemClickListener mListener;
    /**
     * Replaced wholesale by `replace`. Row positions index straight into it.
     */
    private List<HubDNSInfo> mDiscoveredHubList;

    public DiscoveredHubListAdapter(Context mContext, List<HubDNSInfo> dataList,
                                    DiscoveredHubsActivity.CustomItemClickListener mListener) {
        this.mContext = mContext;
        this.mDiscoveredHubList = dataList;
        this.mListener = mListener;
    }

    /**
     * Swaps the reference and rebinds every row. A full rebind matters because each row's
     * duplicate address and name labels depend on the whole list, not only on that row.
     */
    void replace(List<HubDNSInfo> hubList) {
        this.mDiscoveredHubList = hubList;
        notifyDataSetChanged();
    }

    /**
     * Finds the row with `indexOf`, which relies on `HubDNSInfo` equality, and rebinds only that
     * row.
     */
    void replaceItem(HubDNSInfo hub) {
        int index = mDiscoveredHubList.indexOf(hub);
        notifyItemChanged(index);
    }

    @Override
    public DiscoveredHubListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.discovered_hub_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        // The listener is attached once per holder, when the holder is created. Because holders
        // are reused for different rows, it reads the position at tap time instead of capturing a
        // bound one.
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // getAdapterPosition can be NO_POSITION (-1) while a change is pending; such
                // taps are ignored.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // These checks follow the same order as the bind branches. A duplicate display
                // name alone does not block the tap; only a duplicate host address does.
                HubDNSInfo hub = mDiscoveredHubList.get(position);
                if (hub.getIsCompatible() && !hub.getIsUpgrading()) {
                    /* Disabling the click event, if two Hubs are having the same IP address. */
                    if (!isHubWithDuplicateIPAddress(hub.getHostAddress(), mDiscoveredHubList)) {
                        if (hub.getStatus() != null && hub.getStatus().equals(HubStatus.USER_SETUP_DONE)) {
                            mListener.onItemClick(hub);
                        }
                    }
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DiscoveredHubListAdapter.ViewHolder holder, int position) {

        // Holders are recycled, so every visual property set in any branch below must also be
        // reset in the defaults block. Otherwise a reused row would keep an old alpha, colour or
        // info listener.
        HubDNSInfo hub = mDiscoveredHubList.get(position);

        holder.mDiscoveredHub.setText(hub.getDisplayName());

        // Inner rows get the inset divider and the last row gets the full-width separator. With 3
        // items, positions 0 and 1 show the divider and position 2 shows the separator.
        if (position < getItemCount() - 1) {
            holder.mDivider.setVisibility(View.VISIBLE);
            holder.mFullSeparator.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.GONE);
            holder.mFullSeparator.setVisibility(View.VISIBLE);
        }


        // Default enabled look: full alpha, arrow shown, no status text, no info icon and no info
        // click.
        holder.mHubIcon.setAlpha(1f);
        holder.mForwardArrow.setVisibility(View.VISIBLE);
        holder.mHubStatus.setVisibility(View.GONE);
        holder.mInfoIcon.setVisibility(View.GONE);

        holder.mHubStatus.setText("");
        holder.mHubStatus.setTextColor(ContextCompat.getColor(mContext, R.color.textRedColor));
        holder.mDiscoveredHub.setTextColor(ContextCompat.getColor(mContext, R.color.textColorStandard));
        holder.mInfoIcon.setOnClickListener(null);

        // The branches are exclusive and checked in order. A hub that is both incompatible and
        // upgrading shows only the `A_1267` text.
        if (!hub.getIsCompatible()) {
            //disable not compatible hub
            holder.mHubIcon.setAlpha(0.5f);
            holder.mForwardArrow.setVisibility(View.GONE);
            holder.mHubStatus.setVisibility(View.VISIBLE);
            holder.mHubStatus.setText(R.string.A_1267);
            holder.mDiscoveredHub.setTextColor(ContextCompat.getColor(mContext, R.color.textDisableColor));
        } else if (hub.getIsUpgrading()) {
            holder.mHubIcon.setAlpha(0.5f);
            holder.mForwardArrow.setVisibility(View.GONE);
            holder.mHubStatus.setVisibility(View.VISIBLE);
            holder.mHubStatus.setText(R.string.A_1299);
            holder.mDiscoveredHub.setTextColor(ContextCompat.getColor(mContext, R.color.textDisableColor));

            holder.mInfoIcon.setVisibility(View.VISIBLE);
            holder.mInfoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInfoDialogForFirmwareUpgrading(mContext);
                }
            });

        } else if (hub.getStatus() != null && hub.getStatus() != HubStatus.USER_SETUP_DONE) {
            switch (hub.getStatus()) {
                case ERROR: {
                    holder.mHubIcon.setAlpha(0.5f);
                    holder.mForwardArrow.setVisibility(View.GONE);
                    holder.mHubStatus.setVisibility(View.VISIBLE);
                    holder.mHubStatus.setText(R.string.A_1305);
                    holder.mDiscoveredHub.setTextColor(ContextCompat.getColor(mContext, R.color.textDisableColor));
                }
                break;

                case SUSPENDED: {
                    holder.mHubIcon.setAlpha(0.5f);
                    holder.mForwardArrow.setVisibility(View.GONE);
                    holder.mHubStatus.setText(R.string.A_1302);
                    holder.mHubStatus.setVisibility(View.VISIBLE);
                    holder.mDiscoveredHub.setTextColor(ContextCompat.getColor(mContext, R.color.textDisableColor));

                    holder.mInfoIcon.setVisibility(View.VISIBLE);
                    holder.mInfoIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showInfoDialogForSuspendedHub(mContext);
                        }
                    });
                }
                break;

                case NEW: {
                    holder.mHubIcon.setAlpha(0.5f);
                    holder.mForwardArrow.setVisibility(View.GONE);
                    holder.mHubStatus.setVisibility(View.VISIBLE);
                    holder.mHubStatus.setText(R.string.A_1301);
                    // This case alone overrides the default red status colour, so the reset at the
                    // top is what stops the orange from leaking into a recycled row.
                    holder.mHubStatus.setTextColor(ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
                    holder.mDiscoveredHub.setTextColor(ContextCompat.getColor(mContext, R.color.textDisableColor));

                    holder.mInfoIcon.setVisibility(View.VISIBLE);
                    holder.mInfoIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showInfoDialogForNewHub(mContext);
                        }
                    });
                }
                break;

                case USER_SETUP_PENDING: {
                    holder.mHubIcon.setAlpha(0.5f);
                    holder.mForwardArrow.setVisibility(View.GONE);
                    holder.mHubStatus.setText(R.string.A_1302);
                    holder.mHubStatus.setVisibility(View.VISIBLE);
                    holder.mDiscoveredHub.setTextColor(ContextCompat.getColor(mContext, R.color.textDisableColor));

                    holder.mInfoIcon.setVisibility(View.VISIBLE);
                    holder.mInfoIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showInfoDialogForUserSetupPendingHub(mContext);
                        }
                    });
                }
                break;
            }
        } else if (hub.getStatus() != null && hub.getStatus() == HubStatus.USER_SETUP_DONE) {
            if (isHubWithDuplicateIPAddress(hub.getHostAddress(), mDiscoveredHubList)) {
                holder.mHubIcon.setAlpha(0.5f);
                holder.mForwardArrow.setVisibility(View.GONE);
                holder.mHubStatus.setText(mContext.getString(R.string.A_1303, hub.getHostAddress()));
                holder.mHubStatus.setVisibility(View.VISIBLE);
                holder.mDiscoveredHub.setTextColor(ContextCompat.getColor(mContext, R.color.textDisableColor));
            } else if (isHubWithDuplicateName(hub.getDisplayName(), mDiscoveredHubList)) {
                holder.mHubStatus.setText(R.string.A_1304);
                holder.mHubStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showInfoDialogForFirmwareUpgrading(Context context) {

        SpannableStringBuilder mAppendedString = new SpannableStringBuilder();
        mAppendedString.append(context.getString(R.string.A_1328));

        showInfoDialog(context, mAppendedString);

    }

    /**
     * Builds paragraphs separated by blank lines, with numbered steps. The three-argument `append`
     * attaches an `ImageSpan` to a single space, so the settings icon is drawn inline where that
     * space sits.
     */
    private void showInfoDialogForNewHub(Context context) {

        SpannableStringBuilder mAppendedString = new SpannableStringBuilder();
        mAppendedString.append(context.getString(R.string.A_1290))
                .append(NEWLINE).append(NEWLINE)
                .append(context.getString(R.string.A_1291)).append(NEWLINE).append(NEWLINE)
                .append("1.").append("  ").append(context.getString(R.string.A_1292)).append(NEWLINE).append(NEWLINE)
                .append("2.").append("  ").append(context.getResources().getString(R.string.A_1293))
                .append(" ", new ImageSpan(context, R.drawable.setting_icon), 0)
                .append(context.getResources().getString(R.string.A_1389)).append(NEWLINE).append(NEWLINE)
                .append("3. ").append("  ").append(context.getResources().getString(R.string.A_1294))
                .append(" ", new ImageSpan(context, R.drawable.setting_icon), 0)
                .append(context.getResources().getString(R.string.A_1390));

        showInfoDialog(context, mAppendedString);
    }

    /**
     * Same layout as the new-hub dialog but with different lead and first-step text. Here the icon
     * span covers two spaces instead of one.
     */
    private void showInfoDialogForUserSetupPendingHub(Context context) {
        SpannableStringBuilder mAppendedString = new SpannableStringBuilder();

        mAppendedString.append(context.getResources().getString(R.string.A_1298)).append(NEWLINE).append(NEWLINE)
                .append("1.").append("  ").append(context.getResources().getString(R.string.A_1297)).append(NEWLINE).append(NEWLINE)
                .append("2.").append("  ").append(context.getResources().getString(R.string.A_1293))
                .append("  ", new ImageSpan(context, R.drawable.setting_icon), 0)
                .append(context.getResources().getString(R.string.A_1389)).append(NEWLINE).append(NEWLINE)
                .append("3.").append(" ").append(context.getResources().getString(R.string.A_1294))
                .append("  ", new ImageSpan(context, R.drawable.setting_icon), 0)
                .append(context.getResources().getString(R.string.A_1390));
        showInfoDialog(context, mAppendedString);
    }

    /**
     * Plain text only, with no inline icons. It shares the `A_1291` and `A_1292` text with the
     * new-hub dialog.
     */
    private void showInfoDialogForSuspendedHub(Context context) {
        SpannableStringBuilder mAppendedString = new SpannableStringBuilder();
        mAppendedString.append(context.getResources().getString(R.string.A_1295)).append(NEWLINE).append(NEWLINE)
                .append(context.getResources().getString(R.string.A_1291)).append(NEWLINE).append(NEWLINE)
                .append("1.").append("  ").append(context.getResources().getString(R.string.A_1292)).append(NEWLINE).append(NEWLINE)
                .append("2.").append("  ").append(context.getResources().getString(R.string.A_1296));
        showInfoDialog(context, mAppendedString);

    }

    /**
     * Creates a new dialog on each call. The spannable text is set on the view directly so the
     * image spans survive; converting it to a plain `String` would drop them.
     */
    private void showInfoDialog(Context context, SpannableStringBuilder infoMessage) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.hub_status_info_layout);

        TextView message = dialog.findViewById(R.id.hubStatusInfo);
        message.setText(infoMessage);

        dialog.show();
    }

    /**
     * Counts matches including the hub itself, so `true` means at least one other row shares the
     * address. For hosts [a, b, a], `a` gives a count of 2 (`true`) and `b` gives 1 (`false`). It
     * scans the full list on every bind and every tap.
     */
    private boolean isHubWithDuplicateIPAddress(String address, List<HubDNSInfo> hubList) {

        int count = 0;
        for (HubDNSInfo hub : hubList) {
            if (hub.getHostAddress().equals(address)) {
                count = count + 1;
            }
        }
        return count > 1;
    }

    /**
     * Same counting rule as the address check, applied to display names.
     */
    private boolean isHubWithDuplicateName(String name, List<HubDNSInfo> hubList) {

        int count = 0;
        for (HubDNSInfo hub : hubList) {
            if (hub.getDisplayName().equals(name)) {
                count = count + 1;
            }
        }
        return count > 1;
    }

    @Override
    public int getItemCount() {
        return mDiscoveredHubList.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding can set them without
     * repeated `findViewById` calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mDiscoveredHub;
        private ImageView mHubIcon;
        private ImageView mForwardArrow;
        private ImageView mInfoIcon;
        private TextView mHubStatus;
        private View mFullSeparator;
        private View mDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mDivider = itemView.findViewById(R.id.separator);
            this.mFullSeparator = itemView.findViewById(R.id.matchParentSeparator);
            this.mForwardArrow = itemView.findViewById(R.id.forwardArrowIcon);
            this.mInfoIcon = itemView.findViewById(R.id.infoIcon);
            this.mHubIcon = itemView.findViewById(R.id.hubIcon);
            this.mHubStatus = itemView.findViewById(R.id.hubStatusTextView);
            this.mDiscoveredHub = itemView.findViewById(R.id.discoveredHubItemTextView);
        }
    }
}
