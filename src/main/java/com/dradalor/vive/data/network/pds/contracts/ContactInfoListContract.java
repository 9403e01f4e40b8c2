/*
 * Wraps a project's contact list together with its href and converts it to and from a plain list
 * of ContactInfoModel. The href travels only in the contract; toModel returns the items alone.
 */
package com.dradalor.vive.data.network.pds.contracts;

import androidx.annotation.NonNull;

import com.dradalor.vive.core.models.pds.ContactInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * a contract to represent the contact list for a project
 */
public class ContactInfoListContract implements IContractModelConversion<List<ContactInfoModel>>
{
    private String href;
    private List<ContactInfoContract> items;

    public ContactInfoListContract()
    {
    }

    /**
     * Each model becomes one ContactInfoContract in the same order; the list itself must not be
     * null, as the NonNull annotation marks.
     */
    public ContactInfoListContract(String href, @NonNull List<ContactInfoModel> contactInfoList)
    {
        this.setHref(href);

        List<ContactInfoContract> contactInfoContractList = new ArrayList<>();
        for (ContactInfoModel contactInfoModel : contactInfoList)
        {
            contactInfoContractList.add(new ContactInfoContract(contactInfoModel));
        }

        this.setContactInfoList(contactInfoContractList);
    }

    public String getHref()
    {
        return href;
    }

    public void setHref(String href)
    {
        this.href = href;
    }

    public List<ContactInfoContract> getContactInfoList()
    {
        return items;
    }

    public void setContactInfoList(List<ContactInfoContract> items)
    {
        this.items = items;
    }

    @Override
    public List<ContactInfoModel> toModel()
    {
        List<ContactInfoModel> contactInfoModels = new ArrayList<>();
        // Requires the item list to be set, since iterating a null list throws
        // NullPointerException here; null entries inside it are skipped.
        for (ContactInfoContract contactInfoContract : this.getContactInfoList())
        {
            if (contactInfoContract != null)
            {
                contactInfoModels.add(contactInfoContract.toModel());
            }
        }
        return contactInfoModels;
    }
}
