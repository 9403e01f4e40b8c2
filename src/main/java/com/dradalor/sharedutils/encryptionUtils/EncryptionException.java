/*
 * Wraps checked crypto exceptions so that callers catch a single type.
 */
package com.dradalor.sharedutils.encryptionUtils;

public class EncryptionException extends Exception {
    public EncryptionException(Exception ex) {
        super(ex);
    }
}
