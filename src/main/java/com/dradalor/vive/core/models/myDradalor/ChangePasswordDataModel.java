/*
 * Mutable holder of a flag and a message; the flag defaults to false, so an unset value reads as
 * not changed.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Whether the service changed the password, with its message.
 */
public class ChangePasswordDataModel {

    private boolean passwordChanged;
    private String passwordMessage;

    public boolean isPasswordChanged() {
        return passwordChanged;
    }

    public void setPasswordChanged(boolean passwordChanged) {
        this.passwordChanged = passwordChanged;
    }

    public String getPasswordMessage() {
        return passwordMessage;
    }

    public void setPasswordMessage(String passwordMessage) {
        this.passwordMessage = passwordMessage;
    }
}
