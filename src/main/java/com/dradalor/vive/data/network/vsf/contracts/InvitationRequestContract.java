/*
 * Builds the body of a request to invite users to a job, holding the job, the installer and the
 * users, each wrapped in its contract type. toModel converts all three back without null checks.
 * Because of that, each part must be present for toModel to succeed.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.core.models.vsf.InvitationRequestModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;
import com.dradalor.vive.data.network.pds.contracts.JobContract;

import java.util.ArrayList;
import java.util.List;

public class InvitationRequestContract implements IContractModelConversion<InvitationRequestModel> {
    private JobContract job;
    private List<ContactContract> users;
    private ContactContract installer;

    public InvitationRequestContract(InvitationRequestModel model) {
        // model.getJob() must be non-null; it is read twice, once to build the contract and once
        // for its href.
        setJob(new JobContract(model.getJob()));
        // The service knows the job by its href, which JobContract does not copy.
        getJob().setHref(model.getJob().getHref());
        setInstaller(new ContactContract(model.getInstaller()));

        List<ContactContract> temp = new ArrayList<>();
        // The users list must be non-null; contracts keep the model's order.
        for (ContactModel item : model.getUsers()) {
            temp.add(new ContactContract(item));
        }
        setUsers(temp);
    }

    public JobContract getJob() {
        return job;
    }

    public void setJob(JobContract job) {
        this.job = job;
    }

    public List<ContactContract> getUsers() {
        return users;
    }

    public void setUsers(List<ContactContract> users) {
        this.users = users;
    }

    public ContactContract getInstaller() {
        return installer;
    }

    public void setInstaller(ContactContract installer) {
        this.installer = installer;
    }

    @Override
    public InvitationRequestModel toModel() {
        InvitationRequestModel invitationRequestModel = new InvitationRequestModel();
        // The job and installer must be set; a null one throws NullPointerException here.
        invitationRequestModel.setJob(getJob().toModel());
        invitationRequestModel.setInstaller(getInstaller().toModel());
        List<ContactModel> contactModelsList = new ArrayList<>();
        for (ContactContract contactContract : getUsers()) {
            contactModelsList.add(contactContract.toModel());
        }

        invitationRequestModel.setUsers(contactModelsList);

        return invitationRequestModel;
    }
}
