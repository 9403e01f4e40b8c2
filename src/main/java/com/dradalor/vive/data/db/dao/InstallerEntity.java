/*
 * Holds one installer's contact details as a database row and converts between that row and
 * ContactModel. The model-based constructor copies the seven contact fields in, and toModel copies
 * the same seven back out, so a round trip keeps them while the id stays only on the row.
 * InstallerEntityDao uses the full-argument constructor and the setters when it reads rows back
 * from a cursor, and it fills in the id after an insert.
 */
package com.dradalor.vive.data.db.dao;

import com.dradalor.vive.core.models.vsf.ContactModel;

/**
 * Row for the installer who sent one hand-off detail.
 */
public class InstallerEntity extends BaseEntity<ContactModel> {

    /**
     * Row key. It is null until the row is inserted, after which the DAO writes the assigned rowid
     * here.
     */
    private Long id;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String role;
    private String organization;
    private String preferredMethod;

    /**
     * The id comes from the caller, not from the model. Pass null to let the database assign one
     * on insert.
     */
    public InstallerEntity(Long id, ContactModel model) {
        this.id = id;
        this.firstName = model.getFirstName();
        this.lastName = model.getLastName();
        this.email = model.getEmail();
        this.phone = model.getPhone();
        this.role = model.getRole();
        this.organization = model.getOrganization();
        this.preferredMethod = model.getPreferredMethod();
    }

    /**
     * The argument order must match the column order the DAO reads, with id first and
     * preferredMethod last.
     */
    public InstallerEntity(Long id, String firstName, String lastName, String email, String phone, String role, String organization, String preferredMethod) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.role = role;
        this.organization = organization;
        this.preferredMethod = preferredMethod;
    }

    public InstallerEntity() {
    }

    @Override
    public ContactModel toModel() {
        // A fresh model is built on every call and carries no id, so changes made to it never
        // reach this row.
        ContactModel contactModel = new ContactModel();
        contactModel.setFirstName(getFirstName());
        contactModel.setLastName(getLastName());
        contactModel.setEmail(getEmail());
        contactModel.setPhone(getPhone());
        contactModel.setRole(getRole());
        contactModel.setOrganization(getOrganization());
        contactModel.setPreferredMethod(getPreferredMethod());
        return contactModel;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPreferredMethod() {
        return preferredMethod;
    }

    public void setPreferredMethod(String preferredMethod) {
        this.preferredMethod = preferredMethod;
    }

}
