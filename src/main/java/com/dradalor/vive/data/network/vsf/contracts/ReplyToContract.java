/*
 * Bean that moves a reply-to contact between ReplyToModel and its wire form: six text fields plus
 * a flag for whether an email is sent. Every value is copied unchanged in both directions.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import com.dradalor.vive.core.models.vsf.ReplyToModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Wire form of the contact a hand-off's customers reply to.
 */
public class ReplyToContract implements IContractModelConversion<ReplyToModel> {
    private String firstName;
    private String lastName;
    private String organization;
    private String role;
    private String phone;
    private String email;
    /**
     * A primitive, so it is false for an empty contract and stays false when the body leaves it
     * out.
     */
    private boolean sendEmail;

    public ReplyToContract() {
    }

    /**
     * The hand-off wraps its reply-to without checking it, so a null model gives an empty
     * contract.
     */
    public ReplyToContract(ReplyToModel model) {
        // With a null model every text field stays null and sendEmail stays false.
        if (model != null) {
            setFirstName(model.getFirstName());
            setLastName(model.getLastName());
            setOrganization(model.getOrganization());
            setRole(model.getRole());
            setPhone(model.getPhone());
            setEmail(model.getEmail());
            setSendEmail(model.isSendEmail());
        }
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    @Override
    public ReplyToModel toModel() {
        // Builds a new ReplyToModel on every call, copying each field, the flag included.
        ReplyToModel model = new ReplyToModel();
        model.setFirstName(getFirstName());
        model.setLastName(getLastName());
        model.setOrganization(getOrganization());
        model.setRole(getRole());
        model.setPhone(getPhone());
        model.setEmail(getEmail());
        model.setSendEmail(isSendEmail());
        return model;
    }
}
