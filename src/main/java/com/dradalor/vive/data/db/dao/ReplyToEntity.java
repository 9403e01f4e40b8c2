/*
 * Carries a reply-to contact between the ReplyToModel used elsewhere and the row stored by
 * ReplyToEntityDao. One constructor copies a model's fields under a key the caller chooses, the
 * all-fields constructor rebuilds a row from cursor values, and toModel copies the fields back.
 * The key stays on this row only, because toModel never puts it on the model.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.vsf.ReplyToModel;

/**
 * Row for the reply-to contact of one hand-off detail.
 */
public class ReplyToEntity extends BaseEntity<ReplyToModel> {

    private Long id;
    private String firstName;
    private String lastName;
    private String organization;
    private String role;
    private String phone;
    private String email;
    /**
     * This field is a primitive, so it is never null; it maps to the NOT NULL SEND_EMAIL column
     * and is false after the no-argument constructor.
     */
    private boolean sendEmail;

    /**
     * Pass null as id to insert a new row; model must be non-null because every field is read from
     * it.
     */
    public ReplyToEntity(Long id, ReplyToModel model) {
        this.id = id;
        this.firstName = model.getFirstName();
        this.lastName = model.getLastName();
        this.organization = model.getOrganization();
        this.role = model.getRole();
        this.phone = model.getPhone();
        this.email = model.getEmail();
        this.sendEmail = model.isSendEmail();
    }

    public ReplyToEntity(Long id, String firstName, String lastName, String organization, String role, String phone, String email, boolean sendEmail) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.organization = organization;
        this.role = role;
        this.phone = phone;
        this.email = email;
        this.sendEmail = sendEmail;
    }

    public ReplyToEntity() {
    }

    @Override
    public ReplyToModel toModel() {
        // Builds a fresh model on each call, so changes made to the model do not reach this row.
        ReplyToModel replyToModel = new ReplyToModel();
        replyToModel.setFirstName(getFirstName());
        replyToModel.setLastName(getLastName());
        replyToModel.setOrganization(getOrganization());
        replyToModel.setRole(getRole());
        replyToModel.setPhone(getPhone());
        replyToModel.setEmail(getEmail());
        replyToModel.setSendEmail(getSendEmail());
        return replyToModel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public boolean getSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

}
