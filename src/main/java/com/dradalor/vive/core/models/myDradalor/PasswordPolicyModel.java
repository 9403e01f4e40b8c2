/*
 * Holds one boxed integer whose meaning depends on which call filled it. It is null when no value
 * was set, so unboxing needs a check first.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Password policy level (or, for a strength check, the strength score) of the account service.
 */
public class PasswordPolicyModel {

    private Integer passwordPolicy;

    public Integer getPasswordPolicy() {
        return passwordPolicy;
    }

    public void setPasswordPolicy(Integer passwordPolicy) {
        this.passwordPolicy = passwordPolicy;
    }
}
