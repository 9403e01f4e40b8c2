/*
 * Holds an invitation as returned by the service: its href, status, creator, creation time, the
 * job as a bare href, and the invited users. Users are optional: both directions skip them when
 * null. A missing list therefore stays null instead of becoming an empty list. The job, by
 * contrast, is always wrapped and always converted.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.InvitationResponseModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

import java.util.ArrayList;
import java.util.List;

public class InvitationResponseContract implements IContractModelConversion<InvitationResponseModel> {
    private String href;
    /**
     * The job is referenced only by its href here, not as a full JobContract.
     */
    private HrefContract job;
    private List<ContactContract> users;
    private String status;
    private String createdBy;
    private String createdAt;

    public InvitationResponseContract(InvitationResponseModel model) {
        href = model.getHref();
        status = model.getStatus();
        createdBy = model.getCreatedBy();
        createdAt = model.getCreatedAt();

        // Wrapped whatever getJob() returns; what HrefContract does with null is not handled here.
        job = new HrefContract(model.getJob());
        // A null users list leaves the field null; an empty list becomes an empty contract list.
        if(model.getUsers() != null) {

            List<ContactContract> contactContractList = new ArrayList<>();
            for (ContactModel contactModel : model.getUsers()) {
                contactContractList.add(new ContactContract(contactModel));
            }
            setUsers(contactContractList);
        }
    }


    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public HrefContract getJob() {
        return job;
    }

    public void setJob(HrefContract job) {
        this.job = job;
    }

    public List<ContactContract> getUsers() {
        return users;
    }

    public void setUsers(List<ContactContract> users) {
        this.users = users;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public InvitationResponseModel toModel() {
        InvitationResponseModel model = new InvitationResponseModel();
        model.setHref(getHref());
        model.setStatus(getStatus());
        model.setCreatedAt(getCreatedAt());
        model.setCreatedBy(getCreatedBy());
        // getJob() must be non-null; the constructor always sets it, but setJob(null) before this
        // call would throw.
        model.setJob(getJob().toModel());

        // Keeps the null and empty distinction made in the constructor, so the model's users stay
        // unset when none came back.
        if(getUsers() != null) {

            List<ContactModel> models = new ArrayList<>();
            for (ContactContract contract : getUsers()) {
                models.add(contract.toModel());
            }

            model.setUsers(models);
        }
        return model;
    }
}
