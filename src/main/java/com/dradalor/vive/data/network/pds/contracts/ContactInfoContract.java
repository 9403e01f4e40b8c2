/*
 * Holds a job contact in the project data service's form and converts it both ways with
 * ContactInfoModel. The model constructor fills only the eight editable fields and leaves id, href
 * and eTag null. toModel copies all eleven fields back, so a contract read from a reply yields a
 * model that carries the service's identifiers. Every field is a String copied as it stands, with
 * no parsing or checks.
 */
package com.dradalor.vive.data.network.pds.contracts;

import com.dradalor.vive.core.models.pds.ContactInfoModel;

/**
 * A customer contact of a job.
 */
public class ContactInfoContract implements IContractModelConversion<ContactInfoModel>
{
    private String id;
    private String href;
    private String firstName;
    private String lastName;
    private String phone;
    private String email;
    private String preferredMethod;
    private String role;
    private String experienceRating;
    private String invite;
    private String eTag;

    /**
     * Leaves every field null; fields are then filled through the setters.
     */
    public ContactInfoContract()
    {
    }

    /**
     * A null model leaves every field null. Id, href and eTag belong to the server, so they are
     * not copied; the ETag travels as a header instead.
     */
    public ContactInfoContract(ContactInfoModel contactInfoModel)
    {
        // Without this check a null model would throw on its first getter; with it the result is
        // simply an empty contract.
        if (contactInfoModel != null)
        {
            this.setFirstName(contactInfoModel.getFirstName());
            this.setLastName(contactInfoModel.getLastName());
            this.setPhone(contactInfoModel.getPhone());
            this.setEmail(contactInfoModel.getEmail());
            this.setPreferredMethod(contactInfoModel.getPreferredMethod());
            this.setRole(contactInfoModel.getRole());
            this.setExperienceRating(contactInfoModel.getExperienceRating());
            this.setInvite(contactInfoModel.getInvite());
        }
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getHref() { return href; }
    public void setHref(String href) { this.href = href; }

    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }

    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public String getPreferredMethod() { return preferredMethod; }
    public void setPreferredMethod(String preferredMethod) { this.preferredMethod = preferredMethod; }

    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }

    public String getExperienceRating() { return experienceRating; }
    public void setExperienceRating(String experienceRating) { this.experienceRating = experienceRating; }

    public String getInvite() { return invite; }
    public void setInvite(String invite) { this.invite = invite; }

    public String getETag() { return eTag; }
    public void setETag(String eTag) { this.eTag = eTag; }

    @Override
    public ContactInfoModel toModel()
    {
        // A new model on every call, so later changes to the model never reach the contract.
        ContactInfoModel contactInfoModel = new ContactInfoModel();
        // Id, href and eTag are filled only from a reply or through the setters; for a contract
        // built from a model they are still null here, and the model gets nulls.
        contactInfoModel.setId(this.getId());
        contactInfoModel.setHref(this.getHref());
        contactInfoModel.setFirstName(this.getFirstName());
        contactInfoModel.setLastName(this.getLastName());
        contactInfoModel.setPhone(this.getPhone());
        contactInfoModel.setEmail(this.getEmail());
        contactInfoModel.setPreferredMethod(this.getPreferredMethod());
        contactInfoModel.setRole(this.getRole());
        contactInfoModel.setExperienceRating(this.getExperienceRating());
        contactInfoModel.setInvite(this.getInvite());
        contactInfoModel.setETag(this.getETag());
        return contactInfoModel;
    }
}
