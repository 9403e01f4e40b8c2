/*
 * Holds the result of a password check: whether the password was valid, whether the account is
 * locked, and the counts of invalid and allowed attempts.
 */
package com.dradalor.vive.core.models.myDradalor;

public class ValidatePasswordDataModel {

    /**
     * All four fields are wrapper types left null until set, so a caller that unboxes one without
     * a null check throws NullPointerException.
     */
    private Boolean isValid;
    private Boolean isLocked;
    private Integer invalidPasswordAttempts;
    private Integer allowedPasswordAttempts;

    public Boolean getValid() {
        return isValid;
    }

    public void setValid(Boolean valid) {
        isValid = valid;
    }

    public Boolean getLocked() {
        return isLocked;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public Integer getInvalidPasswordAttempts() {
        return invalidPasswordAttempts;
    }

    public void setInvalidPasswordAttempts(Integer invalidPasswordAttempts) {
        this.invalidPasswordAttempts = invalidPasswordAttempts;
    }

    public Integer getAllowedPasswordAttempts() {
        return allowedPasswordAttempts;
    }

    public void setAllowedPasswordAttempts(Integer allowedPasswordAttempts) {
        this.allowedPasswordAttempts = allowedPasswordAttempts;
    }
}
