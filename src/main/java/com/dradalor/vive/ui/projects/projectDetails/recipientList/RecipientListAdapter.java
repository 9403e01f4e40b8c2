/*
 * Binds a list of ContactModel to rows that show "first last" and reports row taps by adapter
 * position through an ItemClickListener. The list is held by reference: replace swaps it in as is,
 * the list add swaps it only when it is non-empty, and the single add appends to the list already
 * held. None of these methods notifies the RecyclerView, so callers must call notifyDataSetChanged
 * or a narrower notify afterwards, as RecipientListActivity does.
 */
package com.dradalor.vive.ui.projects.projectDetails.recipientList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.vive.R;
import com.dradalor.vive.core.models.vsf.ContactModel;

import java.util.List;

public class RecipientListAdapter extends RecyclerView.Adapter<RecipientListAdapter.ViewHolder> {


    private List<ContactModel> mContactModelList;
    private RecipientListActivity.ItemClickListener mListener;

    public RecipientListAdapter(final RecipientListActivity.ItemClickListener listener) {
        mListener = listener;
    }


    /**
     * Method to add list to adapter
     *
     * @param contactModelList
     */
    void add(List<ContactModel> contactModelList) {
        // A null or empty list leaves the current list in place. For example, adding an empty list
        // after replacing with three contacts still shows three rows.
        if (contactModelList != null && contactModelList.size() > 0) {
            mContactModelList = contactModelList;
        }
    }

    /**
     * Method to add single object to adapter
     *
     * @param contactModel
     */
    void add(ContactModel contactModel) {
        // Appends to the caller's own list object, since the adapter holds it by reference; throws
        // NullPointerException if no list has been set yet.
        mContactModelList.add(contactModel);
    }

    void replace(List<ContactModel> contactModelList) {
        // Accepts null or empty lists as is, unlike the list add.
        mContactModelList = contactModelList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recipient_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Each created holder gets one listener, and a recycled holder keeps it, which is why the
        // position is read at click time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time so it stays right after items move; it can be
                // NO_POSITION (-1) during a layout change; such taps are ignored.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onItemClick(position);
            }
        });
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Uses the same "first last" format as the details screen title.
        holder.contactName.setText(mContactModelList.get(position).getFirstName() + " " + mContactModelList.get(position)
                .getLastName());
    }

    @Override
    public int getItemCount() {
        // A list must be set before the RecyclerView first asks for a count.
        return mContactModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView contactName;

        public ViewHolder(View itemView) {
            super(itemView);
            contactName = itemView.findViewById(R.id.recipientNameTextView);
        }
    }
}
