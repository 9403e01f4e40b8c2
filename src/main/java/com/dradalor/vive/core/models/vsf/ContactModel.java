/*
 * Plain mutable bean of seven string fields describing one contact, each read and written through
 * a matching getter and setter with no checks or conversion. Any field may be null, and nothing
 * here validates the format of the email or the phone number. Because the class is Serializable,
 * every field must stay serializable too; a non-serializable field added later would make passing
 * an instance between screens fail at runtime.
 */
package com.dradalor.vive.core.models.vsf;

import java.io.Serializable;

/**
 * A person taking part in a hand-off or an invitation: a customer, an invited programmer or the
 * installer who sends it. Serializable because screens pass it as an intent extra.
 */
public class ContactModel implements Serializable {

    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String role;
    private String organization;
    /**
     * Free-form string: no constants or checks in this class limit the values it takes.
     */
    private String preferredMethod;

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
