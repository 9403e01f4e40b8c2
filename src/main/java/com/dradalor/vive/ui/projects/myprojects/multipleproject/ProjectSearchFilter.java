package com.dradalor.vive.ui.projects.myprojects.multipleproject;

import android.widget.Filter;

import com.dradalor.vive.core.models.pds.ProjectModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Subclasses supply publishResults. The list given to the constructor is copied, so later changes
 * to it do not affect this filter.
 */
public abstract class ProjectSearchFilter extends Filter {

    private List<ProjectModel> mOriginalList;
    private List<ProjectModel> mFilteredList;

    public ProjectSearchFilter(List<ProjectModel> projectList) {
        mOriginalList = new LinkedList<>(projectList);
        mFilteredList = new ArrayList<>();
    }

    /**
     * Apply a search filter on the list
     *
     * @param searchTxt
     * @return FilterResults
     */
    @Override
    protected FilterResults performFiltering(CharSequence searchTxt) {
        // A new result list is made on every run. A published result therefore does not change if
        // filtering runs again.
        mFilteredList = new ArrayList<>();
        final Filter.FilterResults results = new Filter.FilterResults();

        // An empty query returns everything. A query made only of spaces trims to "", which also
        // matches every name.
        if (searchTxt.length() == 0) {
            mFilteredList.addAll(mOriginalList);
        } else {
            final String filterPattern = searchTxt.toString().toLowerCase().trim();

            for (final ProjectModel model : mOriginalList) {
                if (model.getName().toLowerCase().contains(filterPattern)) {
                    mFilteredList.add(model);
                }
            }
        }
        results.values = mFilteredList;
        results.count = mFilteredList.size();
        return results;
    }
}
