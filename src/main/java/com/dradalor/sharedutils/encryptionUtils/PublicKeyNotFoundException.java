/*
 * A checked exception holding only a message; callers must catch or declare it.
 */
package com.dradalor.sharedutils.encryptionUtils;

/**
 * Thrown when the symmetric key is to be wrapped before a public key was given.
 */
public class PublicKeyNotFoundException extends Exception {
    public PublicKeyNotFoundException(String message) {
        super(message);
    }
}
