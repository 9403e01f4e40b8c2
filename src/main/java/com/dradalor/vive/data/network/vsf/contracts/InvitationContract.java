/*
 * Converts an invitation between InvitationModel and its service form. Users are wrapped as
 * ContactContract on the way in and turned back into ContactModel by toModel. The installer is
 * never converted: it is held as the ContactModel it came with and handed back as is.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.InvitationModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

import java.util.ArrayList;
import java.util.List;

public class InvitationContract implements IContractModelConversion<InvitationModel> {
    private String href;
    private String createdAt;
    private String createdBy;
    private List<ContactContract> users;
    /**
     * Typed as the model class, not a contract, unlike users.
     */
    private ContactModel installer;

    /**
     * The model and its users list must be non-null; the users list is rebuilt in the same order.
     */
    public InvitationContract(InvitationModel model) {
        href = model.getHref();
        createdAt = model.getCreatedAt();
        createdBy = model.getCreatedBy();

        List<ContactContract> contractList = new ArrayList<>();
        for (ContactModel contactModel : model.getUsers()) {
            contractList.add(new ContactContract(contactModel));
        }
        users = contractList;

        installer = model.getInstaller();
    }

    public List<ContactContract> getUsers() {
        return users;
    }

    public void setUsers(List<ContactContract> users) {
        this.users = users;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public ContactModel getInstaller() {
        return installer;
    }

    public void setInstaller(ContactModel installer) {
        this.installer = installer;
    }

    @Override
    public InvitationModel toModel() {
        InvitationModel invitationModel = new InvitationModel();
        invitationModel.setHref(getHref());
        invitationModel.setCreatedAt(getCreatedAt());
        invitationModel.setCreatedBy(getCreatedBy());

        List<ContactModel> contactModelsList = new ArrayList<>();
        // getUsers() must be non-null, since there is no null check here.
        for (ContactContract contactContract : getUsers()) {
            contactModelsList.add(contactContract.toModel());
        }

        invitationModel.setUsers(contactModelsList);
        // Reads the field directly, which gives the same value as getInstaller().
        invitationModel.setInstaller(installer);

        return invitationModel;
    }
}
