/*
 * Converts a handoff request between HandOffDetailModel and the shape exchanged with the service,
 * turning each nested part into its own contract type. The constructor builds the contract from a
 * model: it wraps every user, the reply-to, the installer and the project, and then copies the
 * project href onto the job. toModel goes the other way and leaves reply-to, installer and project
 * unset on the model when their contracts are null. The users list gets no null check in either
 * direction.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.HandOffDetailModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;
import com.dradalor.vive.data.network.pds.contracts.JobContract;

import java.util.ArrayList;
import java.util.List;

public class HandOffDetailContract implements IContractModelConversion<HandOffDetailModel> {
    private String href;
    private String createdAt;
    private String createdBy;
    private List<ContactContract> users;
    private ReplyToContract replyTo;
    private ContactContract installer;
    private String status;
    private JobContract job;


    /**
     * The model and its users list must be non-null; an empty users list gives an empty contract
     * list in the same order.
     */
    public HandOffDetailContract(HandOffDetailModel model) {
        // The model's handoff request href becomes this contract's href, and toModel maps it back
        // to the same model field.
        setHref(model.getHandoffRequestHref());
        setCreatedAt(model.getCreatedAt());
        setCreatedBy(model.getCreatedBy());

        List<ContactContract> contractList = new ArrayList<>();
        for (ContactModel contactModel : model.getUsers()) {
            contractList.add(new ContactContract(contactModel));
        }
        setUsers(contractList);

        setReplyTo(new ReplyToContract(model.getReplyTo()));
        setInstaller(new ContactContract(model.getInstaller()));
        setStatus(model.getStatus());
        setJob(new JobContract(model.getProject()));
        // JobContract leaves the href out, but the service finds the job to hand off by it.
        getJob().setHref(model.getProjectHref());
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

    public List<ContactContract> getUsers() {
        return users;
    }

    public void setUsers(List<ContactContract> users) {
        this.users = users;
    }

    public ReplyToContract getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(ReplyToContract replyTo) {
        this.replyTo = replyTo;
    }

    public ContactContract getInstaller() {
        return installer;
    }

    public void setInstaller(ContactContract installer) {
        this.installer = installer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public JobContract getJob() {
        return job;
    }

    public void setJob(JobContract job) {
        this.job = job;
    }

    @Override
    public HandOffDetailModel toModel() {
        HandOffDetailModel handoffDetailModels = new HandOffDetailModel();
        handoffDetailModels.setHandoffRequestHref(getHref());
        handoffDetailModels.setCreatedAt(getCreatedAt());
        handoffDetailModels.setCreatedBy(getCreatedBy());
        List<ContactModel> contactModels = new ArrayList<>();
        // getUsers() must be non-null here; a missing list throws NullPointerException, unlike the
        // three parts checked below.
        for (ContactContract contactContract: getUsers()){
            contactModels.add(contactContract.toModel());
        }
        handoffDetailModels.setUsers(contactModels);
        // When a nested contract is null, the matching model field is not set and keeps whatever
        // default HandOffDetailModel gives it.
        if(getReplyTo() != null){
            handoffDetailModels.setReplyTo(getReplyTo().toModel());
        }
        if(getInstaller() != null){
            handoffDetailModels.setInstaller(getInstaller().toModel());
        }

        handoffDetailModels.setStatus(getStatus());
        if(getJob() != null) {
            // The job contract maps back to the model's project field, mirroring the constructor.
            handoffDetailModels.setProject(getJob().toModel());
        }
        return handoffDetailModels;
    }
}
