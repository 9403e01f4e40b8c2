package com.dradalor.vive.ui.projects.myprojects.singleproject;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Class that provides functionality for filtering Hub name on search query.
 * This is an abstract class the receiving component must extend this class
 * to receive the search results.
 */

abstract class HubSearchFilter extends Filter {

    private List<HubModelWithStatus> mOriginalList;
    private List<HubModelWithStatus> mFilteredList;

    /**
     * Constructor.
     * @param originalList The original list that is stored in the receiving component's adapter.
     */
    public HubSearchFilter(List<HubModelWithStatus> originalList) {
        // A copy, so later changes to the adapter's list, including clearing it for filtered
        // results, do not shrink the set searched.
        mOriginalList = new LinkedList<>(originalList);
        mFilteredList = new ArrayList<>();
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        // Each run fills a new result list, so a list already handed to a receiver is not changed
        // by the next filtering pass.
        mFilteredList = new ArrayList<>();
        final FilterResults results = new FilterResults();

        // An empty query returns every hub. Note that a query of only spaces is not caught here;
        // after trimming it becomes "", and every name contains "", so every hub matches.
        if (charSequence.length() == 0) {
            mFilteredList.addAll(mOriginalList);
        } else {
            final String filterPattern = charSequence.toString().toLowerCase().trim();
            for (final HubModelWithStatus hub : mOriginalList) {
                if (hub.getHubModel().getName().toLowerCase().contains(filterPattern)) {
                    mFilteredList.add(hub);
                }
            }
        }

        results.values = mFilteredList;
        results.count = mFilteredList.size();
        return results;
    }
}
