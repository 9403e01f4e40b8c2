/*
 * Encrypts text with AES-CBC using a random key and IV created once per instance. Each
 * encryptMessage call uses the current IV and then replaces it with the last 16 bytes of its
 * ciphertext, chaining messages together. getIV therefore returns the IV for the next message, so
 * a receiver must read it before each call. getKey gives the symmetric key encrypted with RSA
 * under the public key read from the supplied stream, and that result is cached.
 */
package com.dradalor.sharedutils.encryptionUtils;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class EncryptionHelper {

    private String mSymmetricKey;
    private String mInitialisationVector;
    /**
     * A stream can be read only once, which is why mEncryptedKey caches the result of the one
     * read.
     */
    private final InputStream mPublicKey;
    private String mEncryptedKey;

    public EncryptionHelper(InputStream publicKeyInputStream) throws EncryptionException {
        mPublicKey = publicKeyInputStream;
        // A key or IV generation failure surfaces from the constructor as EncryptionException.
        generateKeyAndVector();
    }

    private void generateKeyAndVector() throws EncryptionException {
        try {
            // The null checks keep any existing key or IV if this runs again.
            if (mSymmetricKey == null)
                mSymmetricKey = KeyGenerator.getSymmetricKey();

            if (mInitialisationVector == null)
                mInitialisationVector = KeyGenerator.getInitializationVector();
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptionException(e);
        }
    }

    /**
     * Synchronized because each call reads the IV and then replaces it; concurrent calls could
     * otherwise encrypt with the same IV.
     */
    public synchronized String encryptMessage(String message) throws EncryptionException {
        try {
            byte[] returnBytes = LogsEncryptionUtil.encrypt(
                                    Base64.decode(mSymmetricKey, Base64.NO_WRAP),
                                     Base64.decode(mInitialisationVector, Base64.NO_WRAP), message);

            // A 20-byte UTF-8 message gives 32 bytes of ciphertext after PKCS7 padding, and bytes
            // 16 to 31 become the next IV.
            setIVFromCipher(returnBytes);
            return Base64.encodeToString(returnBytes, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException |
                 NoSuchPaddingException | BadPaddingException | UnsupportedEncodingException |
                 IllegalBlockSizeException e) {
            throw new EncryptionException(e);
        }
    }

    private void setIVFromCipher(byte[] cipherText){
        byte[] ivQueryForServer = new byte[KeyGenerator.IV_LENGTH_IN_BYTES];

        if (cipherText.length >= KeyGenerator.IV_LENGTH_IN_BYTES) {
            ivQueryForServer = Arrays.copyOfRange(cipherText, cipherText.length - KeyGenerator.IV_LENGTH_IN_BYTES, cipherText.length);
        } else{
            // Input shorter than one block is copied to the start of the array, and the rest stays
            // zero.
            System.arraycopy(cipherText, 0, ivQueryForServer, 0, cipherText.length);
        }

        mInitialisationVector = Base64.encodeToString(ivQueryForServer, Base64.NO_WRAP);
    }

    private String encryptKey() throws EncryptionException, PublicKeyNotFoundException {
        // A null stream raises PublicKeyNotFoundException instead of failing inside the RSA code.
        if(mPublicKey != null) {
            try {
                // The stream can be read only once, so the wrapped key is kept for later calls.
                if (mEncryptedKey == null)
                    mEncryptedKey = LogsEncryptionUtil.encryptRSASymmetricKey(mPublicKey, mSymmetricKey);
                return mEncryptedKey;
            } catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException |
                     BadPaddingException | NoSuchPaddingException | InvalidKeySpecException | IOException e) {
                throw new EncryptionException(e);
            }
        } else {
            throw new PublicKeyNotFoundException("Public key is not set before encrypting symmetric key.");
        }
    }

    public String getKey() throws EncryptionException, PublicKeyNotFoundException {
        return encryptKey();
    }

    /**
     * Returns the IV the next encryptMessage call will use, not the one used by the previous call.
     */
    public String getIV(){
        return mInitialisationVector;
    }
}
