/*
 * Serializable bean holding three href strings, one each for hand-off, invitation and user
 * requests. Its toString prints all three values in quotes.
 */
package com.dradalor.vive.core.models.vsf;

import java.io.Serializable;

/**
 * The hrefs the support service announces for its hand-off, invitation and user requests.
 * Serializable because screens pass it on as an intent extra.
 */
public class ServiceInfoVSFModel implements Serializable {

    private String handoff;
    private String invitation;
    private String user;

    public String getHandoff() {
        return handoff;
    }

    public void setHandoff(String handoff) {
        this.handoff = handoff;
    }

    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset field prints as
        // handoff='null'.
        return "ServiceInfoVSFModel{" +
                "handoff='" + handoff + '\'' +
                ", invitation='" + invitation + '\'' +
                ", user='" + user + '\'' +
                '}';
    }
}
