/*
 * Bean for the reply-to contact of a hand-off, together with a flag that says whether an email is
 * sent. Equality is by value over all seven fields, so two separately built instances compare
 * equal when their contents match. hashCode uses the same fields, so equal instances also hash
 * alike in sets and maps.
 */
package com.dradalor.vive.core.models.vsf;

import java.io.Serializable;
import java.util.Objects;

/**
 * The contact a hand-off's customers reply to, and whether they get an email about it.
 */
public class ReplyToModel implements Serializable {

    private String firstName;
    private String lastName;
    private String organization;
    private String role;
    private String phone;
    private String email;
    /**
     * Defaults to false, so a new instance means no email until setSendEmail(true) is called.
     */
    private boolean sendEmail;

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

    /**
     * Equal when every field matches, so the hand-off can tell whether the user changed the
     * contact that was filled in from the profile.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        // Instances of a subclass can also compare equal to a ReplyToModel.
        if (!(obj instanceof ReplyToModel)) {
            return false;
        }
        ReplyToModel other = (ReplyToModel) obj;
        // Objects.equals treats two nulls as equal, so two new instances with no fields set
        // compare equal. String comparison is case-sensitive: a first name of "Ann" differs from
        // "ann".
        return sendEmail == other.sendEmail
                && Objects.equals(firstName, other.firstName)
                && Objects.equals(lastName, other.lastName)
                && Objects.equals(organization, other.organization)
                && Objects.equals(role, other.role)
                && Objects.equals(phone, other.phone)
                && Objects.equals(email, other.email);
    }

    @Override
    public int hashCode() {
        // Must hash exactly the fields that equals compares. Adding a field to one and not the
        // other breaks lookups in HashMap and HashSet. sendEmail is boxed to a Boolean for
        // Objects.hash.
        return Objects.hash(firstName, lastName, organization, role, phone, email, sendEmail);
    }
}
