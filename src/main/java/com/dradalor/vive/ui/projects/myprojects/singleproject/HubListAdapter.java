/*
 * Displays a project's hubs in a RecyclerView, and routes taps on a row, its settings button and
 * its warning icon to a HubItemClickListener. Each row shows the hub name, a connected or
 * disconnected icon, and a warning icon when the hub has no snapshots. mHubList is the one list
 * that both binding and clicks index into; add and replace change it without notifying the view,
 * while showFilteredProjectListOnUI swaps in filter results and calls notifyDataSetChanged. A
 * search runs in order: setSearchString stores the trimmed text used for highlighting and match
 * reporting, then getFilter().filter runs a HubSearchFilter over a copy of the list, and its
 * results come back through showFilteredProjectListOnUI.
 */
package com.dradalor.vive.ui.projects.myprojects.singleproject;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.vive.R;
import com.dradalor.vive.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class HubListAdapter extends RecyclerView.Adapter<HubListAdapter.ViewHolder> implements Filterable {

    private ProjectDescriptionFragment.HubItemClickListener mListener;
    /**
     * Starts empty, so getItemCount is 0 before any data arrives; add(List) can replace this
     * reference with the caller's own list, after which changes made here also change that list.
     */
    private List<HubModelWithStatus> mHubList = new ArrayList<>();
    /**
     * Created lazily by getFilter, holding its own copy of mHubList from that moment; replace sets
     * it to null so the next getFilter copies the new rows.
     */
    private HubSearchFilter mHubSearchFilter;
    /**
     * Trimmed text from setSearchString, used by highlightSearchString and to choose between
     * noMatch and matchFound.
     */
    private String mSearchString;
    private SearchResultListener mSearchResultListener;

    /**
     * Told after each filter pass whether the search produced rows to show.
     */
    public interface SearchResultListener{
        void matchFound();
        void noMatch();
    }

    public HubListAdapter(ProjectDescriptionFragment.HubItemClickListener listener,final SearchResultListener searchResultListener) {
        mListener = listener;
        mSearchResultListener = searchResultListener;
    }

    void add(List<HubModelWithStatus> hubModel) {
        // A null or empty list is ignored, leaving the current rows in place.
        if (hubModel != null && hubModel.size() > 0) {
            mHubList = hubModel;
        }
    }

    void add(HubModelWithStatus hubModel) {
        mHubList.add(hubModel);
    }

    void replace(List<HubModelWithStatus> hubModels) {
        // A null argument leaves the rows unchanged, but the cached filter is still dropped below.
        if (hubModels != null) {
            mHubList.clear();
            mHubList.addAll(hubModels);
        }
        // Dropping the filter makes the next getFilter copy the replaced rows; without this,
        // searches would keep running over the old list.
        mHubSearchFilter = null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.hub_item, viewGroup, false);
        final HubListAdapter.ViewHolder viewHolder = new HubListAdapter.ViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION means the row is being removed or the layout has not caught up, so
                // the tap is ignored instead of reading a stale index.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onItemClick(mHubList.get(position));
            }
        });

        viewHolder.settingImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same position guard as the row tap; the settings button passes only the wrapped
                // HubModel, not its connection status.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onHubSettingClick(mHubList.get(position).getHubModel());
            }
        });

        // The warning icon opens the same hub settings callback as the settings button.
        viewHolder.warningImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onHubSettingClick(mHubList.get(position).getHubModel());
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HubListAdapter.ViewHolder viewHolder, int i) {
        // The first row hides its separator and rows 1 and up show it; both branches set
        // visibility because recycled holders keep whatever state they had before.
        if (i == 0) {
            viewHolder.mSeparator.setVisibility(View.GONE);
        } else {
            viewHolder.mSeparator.setVisibility(View.VISIBLE);
        }

        viewHolder.hubName.setText(mHubList.get(i).getHubModel().getName());

        if(mHubList.get(i).isConnected())
        {
            viewHolder.imageView.setImageResource(R.drawable.hub_icon_active_blue);
        }
        else
        {
            viewHolder.imageView.setImageResource(R.drawable.hub_icon_inactive_gray);
        }

        // The warning is shown only when the hub has no snapshots.
        if(mHubList.get(i).getHubModel().hasSnapshots())
        {
            viewHolder.warningImageView.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.warningImageView.setVisibility(View.VISIBLE);
        }

        // Must run after the name is set, because highlighting reads the text back from the
        // TextView.
        highlightSearchString(viewHolder);
    }

    @Override
    public int getItemCount() {
        return mHubList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView hubName;
        private ImageView imageView;
        private View mSeparator;
        private ImageButton settingImageButton;
        private ImageView warningImageView;
        private LinearLayout settingsLinearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            hubName = itemView.findViewById(R.id.hubNameTextView);
            imageView = itemView.findViewById(R.id.connectedStatusIcon);
            mSeparator = itemView.findViewById(R.id.separator1);
            settingImageButton = itemView.findViewById(R.id.settingImageButton);
            warningImageView = itemView.findViewById(R.id.warningImageView);
            settingsLinearLayout=itemView.findViewById(R.id.settingsLinearLayout);
        }
    }

    @Override
    public Filter getFilter() {
        // The filter is built once and reused; its anonymous subclass forwards non-null results to
        // showFilteredProjectListOnUI, and Android's Filter delivers publishResults on the main
        // thread.
        if (mHubSearchFilter == null) {
            mHubSearchFilter = new HubSearchFilter(mHubList) {
                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    if (filterResults.values != null) {
                        showFilteredProjectListOnUI((ArrayList<HubModelWithStatus>) filterResults.values);
                    }
                }
            };
        }
        return mHubSearchFilter;
    }

    /**
     * Highlights the current search string in the hub name.
     * @param hubViewHolder holder whose hub name is highlighted
     */
    private void highlightSearchString(final ViewHolder hubViewHolder)
    {
        Spannable highlightedString = null;

        if (mSearchString != null && mSearchString.length() > 0) {

            // Matching ignores case: with search "lob" and name "Lobby", "lobby" contains "lob",
            // so the name is replaced by a highlighted span, while names without a match keep the
            // plain text set in onBindViewHolder.
            String searchText = hubViewHolder.hubName.getText().toString().toLowerCase();
            String searchString = mSearchString.toLowerCase();

            if (searchText.contains(searchString)) {
                highlightedString = UiUtils.createHighlightedString(hubViewHolder.hubName.getText().toString(), mSearchString.toLowerCase());
            }
        }

        if(highlightedString != null) {
            hubViewHolder.hubName.setText(highlightedString);
        }
    }

    public void showFilteredProjectListOnUI(List<HubModelWithStatus> hubList){
        // An empty result counts as no match only while a search is active: with search "xyz" and
        // no hits noMatch fires, but an empty list after the search is cleared reports matchFound.
        if(!mSearchString.isEmpty() && hubList.isEmpty()) {
            mSearchResultListener.noMatch();
        } else {
            mSearchResultListener.matchFound();
        }

        // Overwriting mHubList does not lose the hidden rows, because the filter searches its own
        // copy made when it was created, so a broader search later can bring them back.
        mHubList.clear();
        mHubList.addAll(hubList);
        notifyDataSetChanged();
    }

    public void setSearchString(String searchText) {
        // Trimming turns a whitespace-only query into an empty one, so it neither highlights nor
        // reports noMatch.
        mSearchString = searchText.trim();
    }
}
