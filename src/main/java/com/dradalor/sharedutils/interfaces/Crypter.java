/*
 * Pairs encrypt with decrypt over byte arrays; either may throw any checked Exception.
 */
package com.dradalor.sharedutils.interfaces;

/**
 * Symmetric encryption of byte arrays; what the key is and where it is kept is the
 * implementation's concern.
 */
public interface Crypter {

    byte[] encrypt(byte[] plainText) throws Exception;

    byte[] decrypt(byte[] cipherText) throws Exception;
}
