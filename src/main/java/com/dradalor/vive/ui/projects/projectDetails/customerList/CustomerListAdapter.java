/*
 * Binds a list of ContactInfoModel entries to RecyclerView rows that show each contact's full
 * name, and reports taps to an ItemClickListener with the row's adapter position. The list is held
 * by reference, and it must be set through replace or add before the RecyclerView asks for its
 * size.
 */
package com.dradalor.vive.ui.projects.projectDetails.customerList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradalor.vive.R;
import com.dradalor.vive.core.models.pds.ContactInfoModel;

import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHolder> {
    private CustomerListActivity.ItemClickListener mListener;
    private List<ContactInfoModel> mContactInfoModelList;

    public CustomerListAdapter(CustomerListActivity.ItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

    /**
     * Keeps the current list when given null or an empty list; otherwise it stores the given list
     * object itself.
     */
    void add(List<ContactInfoModel> contactInfoModelList) {
        if (contactInfoModelList != null && contactInfoModelList.size() > 0) {
            mContactInfoModelList = contactInfoModelList;
        }
    }

    /**
     * Appends to the stored list, which is the caller's own list object, so the caller sees the
     * new entry too; a list must already be stored.
     */
    void add(ContactInfoModel contactInfoModel) {
        mContactInfoModelList.add(contactInfoModel);
    }

    /**
     * Accepts any list, but getItemCount and onBindViewHolder read it later, so null must not be
     * passed.
     */
    void replace(List<ContactInfoModel> contactInfoModelList) {
        mContactInfoModelList = contactInfoModelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time so it reflects any moves since binding; it can be
                // NO_POSITION during layout changes; such taps are ignored.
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactInfoModel contactInfoModel = mContactInfoModelList.get(position);
        // Example: first name Jo and last name Doe show as "Jo Doe"; string concatenation renders
        // a null part as the word null.
        holder.contactName.setText(contactInfoModel.getFirstName() + " " + contactInfoModel.getLastName());

    }

    @Override
    public int getItemCount() {
        return mContactInfoModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView contactName;

        public ViewHolder(View view) {
            super(view);
            contactName = view.findViewById(R.id.customerNameTextView);
        }
    }
}
