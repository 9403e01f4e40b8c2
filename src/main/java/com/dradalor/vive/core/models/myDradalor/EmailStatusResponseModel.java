/*
 * Holds the answer to an e-mail lookup in a nested EmailStatus object, so a caller reads
 * getEmailStatus first and checks it for null before reaching the flag or the code.
 */
package com.dradalor.vive.core.models.myDradalor;

/**
 * Whether an e-mail address already has an account; emailStatusCode picks the next step of the
 * create-account flow (see CreateAccountPresenter).
 */
public class EmailStatusResponseModel {

    private EmailStatus emailStatus;

    public EmailStatus getEmailStatus() {
        return emailStatus;
    }

    public void setEmailStatus(EmailStatus emailStatus) {
        this.emailStatus = emailStatus;
    }

    /**
     * Both fields are primitives, so a missing value reads false and 0 rather than null. A caller
     * cannot tell an unset code from a real 0.
     */
    public static class EmailStatus {

        private boolean userRegistered;
        private int emailStatusCode;

        public boolean isUserRegistered() {
            return userRegistered;
        }

        public void setUserRegistered(boolean userRegistered) {
            this.userRegistered = userRegistered;
        }

        public int getEmailStatusCode() {
            return emailStatusCode;
        }

        public void setEmailStatusCode(int emailStatusCode) {
            this.emailStatusCode = emailStatusCode;
        }
    }
}
