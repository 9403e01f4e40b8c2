/*
 * Plain bean holding the seven text fields of a contact. Its constructor copies them field for
 * field from a ContactModel, and toModel copies them back into a new ContactModel. No field is
 * checked, trimmed or converted in either direction, so null values pass through unchanged.
 */
package com.dradalor.vive.data.network.vsf.contracts;

import com.dradalor.vive.core.models.vsf.ContactModel;
import com.dradalor.vive.data.network.pds.contracts.IContractModelConversion;

/**
 * Wire form of a hand-off or invitation contact.
 */
public class ContactContract implements IContractModelConversion<ContactModel> {
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String role;
    private String organization;
    private String preferredMethod;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public ContactContract() {
    }

    /**
     * Callers wrap an installer without checking it, so a null model gives an empty contract.
     */
    public ContactContract(ContactModel model) {
        // With a null model every field stays null, so toModel later yields a ContactModel whose
        // fields are all null.
        if (model != null) {
            setFirstName(model.getFirstName());
            setLastName(model.getLastName());
            setEmail(model.getEmail());
            setPhone(model.getPhone());
            setRole(model.getRole());
            setOrganization(model.getOrganization());
            setPreferredMethod(model.getPreferredMethod());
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

    /**
     * Free text; no set of allowed contact methods is enforced here.
     */
    public String getPreferredMethod() {
        return preferredMethod;
    }

    public void setPreferredMethod(String preferredMethod) {
        this.preferredMethod = preferredMethod;
    }

    @Override
    public ContactModel toModel() {
        ContactModel model = new ContactModel();
        model.setFirstName(getFirstName());
        model.setLastName(getLastName());
        model.setEmail(getEmail());
        model.setPhone(getPhone());
        model.setRole(getRole());
        model.setOrganization(getOrganization());
        model.setPreferredMethod(getPreferredMethod());
        return model;
    }
}
