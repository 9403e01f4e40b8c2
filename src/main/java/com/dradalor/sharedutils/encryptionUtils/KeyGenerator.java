/*
 * Makes random values with SecureRandom and returns them as Base64 with NO_WRAP, so the text has
 * no line breaks. Sixteen bytes give an AES-128 key and one AES block of IV.
 */
package com.dradalor.sharedutils.encryptionUtils;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

class KeyGenerator {

    private static final int KEY_LENGTH_IN_BYTES = 16;
    /**
     * Public because EncryptionHelper uses it to take the IV from the end of the ciphertext.
     */
    public static final int IV_LENGTH_IN_BYTES = 16;

    static String getSymmetricKey() throws NoSuchAlgorithmException {
        return generateSecureRandomKey(KEY_LENGTH_IN_BYTES);
    }

    static String getInitializationVector() throws NoSuchAlgorithmException {
        return generateSecureRandomKey(IV_LENGTH_IN_BYTES);
    }

    private static String generateSecureRandomKey(int lengthInBytes) throws NoSuchAlgorithmException {
        SecureRandom secureRandom = new SecureRandom();
        byte[] keyInBytes = new byte[lengthInBytes];
        secureRandom.nextBytes(keyInBytes);
        return Base64.encodeToString(keyInBytes, Base64.NO_WRAP);
    }
}
