/*
 * Holds one contact attached to a hub: name, phone, email, preferred contact method, role, rating,
 * invite value and opt-out flag, along with its href, the link to its containing list, an eTag and
 * a sync status. Every field is set and read through plain accessors that do no checking or
 * conversion. Because equals and hashCode both use href, a HashSet of contacts keeps one entry per
 * href.
 */
package com.dradalor.vive.core.models.pds;

import com.dradalor.vive.core.models.SyncStatus;

import java.io.Serializable;

public class ContactInfoModel implements Serializable {

    private String id;
    private String href;
    private String firstName;
    private String lastName;
    private String phone;
    private String email;
    private String preferredMethod;
    private String role;
    private String experienceRating;
    /**
     * The eTag is only stored and returned here; nothing in this class compares or generates it.
     */
    private String eTag;
    private String invite;
    private SyncStatus syncStatus;
    /**
     * Primitive boolean, so it reads false until setOptOut is called, and unlike the String fields
     * it can never be unset to null.
     */
    private boolean isOptOut;
    /**
     * Link to the list the contact belongs to, kept apart from the contact's own href, which alone
     * drives equality.
     */
    private String contactInfoListhref;

    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getHref() {
        return this.href;
    }
    public void setHref(String href) {
        this.href = href;
    }

    public String getFirstName() {
        return this.firstName;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return this.phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return this.email;
    }
    public void setEmail(String email) { this.email = email; }

    public String getPreferredMethod() {
        return this.preferredMethod;
    }
    public void setPreferredMethod(String preferredMethod) { this.preferredMethod = preferredMethod; }

    public String getRole() {
        return this.role;
    }
    public void setRole(String role) { this.role = role; }

    public String getExperienceRating() {
        return this.experienceRating;
    }
    public void setExperienceRating(String experienceRating) { this.experienceRating = experienceRating; }

    public String getETag() {
        return eTag;
    }
    public void setETag(String eTag) { this.eTag = eTag; }

    public String getInvite() {
        return this.invite;
    }

    public void setInvite(String invite) {

        this.invite = invite;
    }

    public SyncStatus getSyncStatus() {
        return this.syncStatus;
    }
    public void setSyncStatus(SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
    }

    public boolean isOptOut() {
        return isOptOut;
    }

    public void setOptOut(boolean optOut) {
        isOptOut = optOut;
    }

    public String getContactInfoListhref() {
        return contactInfoListhref;
    }

    public void setContactInfoListhref(String contactInfoListhref) {
        this.contactInfoListhref = contactInfoListhref;
    }

    /**
     * hashCode is derived from href to match, so hash-based sets and maps treat two contacts with
     * the same href as one.
     */
    @Override
    public boolean equals(Object obj){
        // A contact whose href is null equals only itself; a null argument fails
        // instanceof and gives false.
        if(obj instanceof ContactInfoModel)
            return href != null ? href.equals(((ContactInfoModel)obj).getHref()) : this == obj;
        else return false;
    }

    @Override
    public int hashCode() {
        // Contacts with equal href give equal hashes; a contact with a null href hashes to 0, and
        // since it equals only itself, sharing that bucket with other null-href contacts causes no
        // false matches.
        return href != null ? href.hashCode() : 0;
    }
}
