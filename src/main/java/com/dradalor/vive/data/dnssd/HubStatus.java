/*
 * Turns the STATUS value from a hub's DNS TXT record into a status constant: the codes "1" to "4"
 * and "9" each select one constant, and null or any other text, such as "5" or "", gives ERROR.
 */
package com.dradalor.vive.data.dnssd;

public enum HubStatus {
    ERROR,
    NEW,
    USER_SETUP_PENDING,
    OOBs,
    SUSPENDED,
    USER_SETUP_DONE;

    public static HubStatus getValueOf(String txtRecordValue) {
        HubStatus returnValue = ERROR;

        // The null check comes first because switching on a null String throws
        // NullPointerException.
        if (txtRecordValue != null) {
            switch (txtRecordValue) {
                case "1":
                    returnValue = NEW;
                    break;
                case "2":
                    returnValue = USER_SETUP_PENDING;
                    break;
                case "3":
                    returnValue = OOBs;
                    break;
                case "4":
                    returnValue = SUSPENDED;
                    break;
                case "9":
                    returnValue = USER_SETUP_DONE;
                    break;
                default:
                    break;
            }
        }

        return returnValue;
    }
}
