/*
 * Shows projects as rows in a RecyclerView and narrows them by a case-insensitive name search. The
 * adapter owns mProjectList, which holds whatever is shown now. When getFilter first builds a
 * ProjectSearchFilter, the filter copies that list and runs its searches against the copy.
 * publishResults then hands the matches to showFilteredProjectListOnUI, which overwrites
 * mProjectList. Because the copy is fixed, replace drops the filter so the next getFilter copies
 * the new full list. Each bound row gets tags for opt-out, pending backup, new and invited state,
 * and any search text is highlighted in the name.
 */
package com.dradalor.vive.ui.projects.myprojects.multipleproject;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.utils.UiUtils;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ViewHolder> implements Filterable{

    private List<ProjectModel> mProjectList = new ArrayList<>();

    private ProjectSearchFilter mProjectSearchFilter;
    private SearchResultListener mSearchResultListener;

    private ProjectListFragment.CustomItemClickListener mListener;

    private String mSearchString;

    private Context mContext;

    /**
     * Told after each filter run whether any project matched, so the host can show or hide a
     * no-result message.
     */
    public interface SearchResultListener{
        void noMatch();
        void matchFound();
    }

    /**
     * constructor
     */
    public ProjectListAdapter(final ProjectListFragment.CustomItemClickListener listener,SearchResultListener resultListener,Context context) {
        mListener = listener;
        mSearchResultListener = resultListener;
        mContext = context;
    }

    /**
     * Appends without notifying, so the caller must call notifyDataSetChanged. Null or empty input
     * leaves the list unchanged.
     */
    void add(List<ProjectModel> projectList) {
        if (projectList != null && projectList.size() > 0)
            mProjectList.addAll(projectList);
    }

    /**
     * A null list keeps the current rows, but the filter is dropped in either case.
     */
    void replace(List<ProjectModel> projectList) {
        if (projectList != null) {
            mProjectList.clear();
            mProjectList.addAll(projectList);
        }
        // The old filter holds a copy of the previous list; without this, later searches would run
        // against stale projects.
        mProjectSearchFilter = null;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_project_list_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION is -1 while the row's position is not known, for example right after
                // notifyDataSetChanged; passing it to get would throw.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onItemClick(mProjectList.get(position));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectListAdapter.ViewHolder holder, int position) {
        holder.mTextView.setText(mProjectList.get(position).getName());
        // Must run after the setText above, since it reads the name back from the view.
        highlightSearchString(holder);

        if (position == 0){
            holder.mSeparator.setVisibility(View.INVISIBLE);
        }else {
            holder.mSeparator.setVisibility(View.VISIBLE);
        }

        ProjectModel projectModel = mProjectList.get(position);
        if (projectModel.getIsOptOut()) {
            holder.mCloudStorageStatusIcon.setVisibility(View.VISIBLE);
        }else{
            holder.mCloudStorageStatusIcon.setVisibility(View.GONE);
        }
        if (projectModel.isCloudBackupPending()){
            holder.mCloudPendingTextView.setVisibility(View.VISIBLE);
        }else{
            holder.mCloudPendingTextView.setVisibility(View.GONE);
        }

        // Max width of the project name in dp, depending on which tag is shown beside it
        if (!projectModel.isNewlyCreated()) {
            holder.mNewImage.setVisibility(View.INVISIBLE);
            holder.mTextView.setMaxWidth(Math.round(Utils.convertDpToPx(mContext, 340)));
        } else {
            holder.mNewImage.setVisibility(View.VISIBLE);
        }

        // The logged-in user's email is read from preferences for every bound row and checked by
        // isInvited below.
        AuthPreferences authPreferences = new AuthPreferences(mContext);
        String loggedInUser = authPreferences.getUserEmail();

        // An invited project shows the invited tag in place of the new tag and caps the name at
        // 260 dp, overriding any width set above.
        if (projectModel.isInvited(loggedInUser)) {
            holder.mNewImage.setVisibility(View.GONE);
            holder.mInvitedImage.setVisibility(View.VISIBLE);
            holder.mTextView.setMaxWidth(Math.round(Utils.convertDpToPx(mContext, 260)));
        } else {
            holder.mInvitedImage.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights only when a non-empty search string is set and the name contains it, ignoring
     * case; otherwise the plain name set in onBindViewHolder stays.
     */
    private void highlightSearchString(ViewHolder holder) {
        if (mSearchString != null && mSearchString.length() > 0) {
            Spannable spannable = null;
            if (holder.mTextView.getText().toString().toLowerCase().contains(mSearchString.toLowerCase())) {
                spannable = UiUtils.createHighlightedString(holder.mTextView.getText().toString(), mSearchString.toLowerCase());
            }
            if(spannable!=null) {
                holder.mTextView.setText(spannable);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mProjectList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * text view.
         */
        private TextView mTextView, mCloudPendingTextView;

        private TextView mNewImage, mInvitedImage;

        private View mSeparator;

        private ImageView mCloudStorageStatusIcon;

        /**
         * constructor
         */
        public ViewHolder(View v) {
            super(v);
            mTextView = v.findViewById(R.id.projectNameTextView);
            mCloudPendingTextView = v.findViewById(R.id.cloudBackupPendingTextView);
            mNewImage = v.findViewById(R.id.newTagTextView);
            mInvitedImage = v.findViewById(R.id.invitedTagTextView);
            mCloudStorageStatusIcon = v.findViewById(R.id.cloudStorageStatusIcon);
            mSeparator = v.findViewById(R.id.separatorView);
        }
    }

    @Override
    public Filter getFilter() {
        // Built once and reused until replace clears it, so every search runs against the list as
        // copied at this moment.
        if (mProjectSearchFilter == null) {
            mProjectSearchFilter = new ProjectSearchFilter(mProjectList) {
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // results.values is the ArrayList built by performFiltering.
                    showFilteredProjectListOnUI((ArrayList<ProjectModel>)results.values);
                }
            };
        }
        return mProjectSearchFilter;
    }

    /**
     * Force to update the filtered result
     */
    public void showFilteredProjectListOnUI(List<ProjectModel> filteredList) {
        if (filteredList.isEmpty()){
            mSearchResultListener.noMatch();
        }else{
            mSearchResultListener.matchFound();
        }

        mProjectList.clear();
        mProjectList.addAll(filteredList);
        notifyDataSetChanged();
    }

    /**
     * Trimmed, as performFiltering also trims its pattern; for example "  ab " is stored as "ab".
     * A null argument throws NullPointerException.
     */
    public void setSearchString(String searchString) {
        this.mSearchString = searchString.trim();
    }
}
