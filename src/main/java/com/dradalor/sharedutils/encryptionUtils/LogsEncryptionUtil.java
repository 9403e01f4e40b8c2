/*
 * Gives AES-CBC encryption of UTF-8 text with a caller-supplied raw key and IV. It also
 * RSA-encrypts a key string with a public key parsed from a PEM-encoded stream. The class is
 * package-private and is used by EncryptionHelper.
 */
package com.dradalor.sharedutils.encryptionUtils;

import android.util.Base64;

import com.dradalor.sharedutils.CommonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class LogsEncryptionUtil{

    private static final String RSA_ALGORITHM = "RSA/NONE/PKCS1Padding";
    private static final String AES_CBC_MODE = "AES/CBC/PKCS7Padding";
    private static final String CHARSET_UTF_8 = "UTF-8";

    static byte[] encrypt(byte[] key, byte[] iv, String message)
            throws UnsupportedEncodingException, NoSuchPaddingException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeyException {

        byte[] plaintext = message.getBytes(StandardCharsets.UTF_8);

        Cipher cipher = Cipher.getInstance(AES_CBC_MODE);
        IvParameterSpec ivspec = new IvParameterSpec(iv);
        // The key byte array must have a valid AES length; the 16 bytes from KeyGenerator select
        // AES-128.
        cipher.init(Cipher.ENCRYPT_MODE, generateKey(key), ivspec);
        // PKCS7 always adds padding, so the output is the next full multiple of 16 bytes: 0 bytes
        // of input give 16, and 16 bytes give 32.
        return cipher.doFinal(plaintext);
    }

    private static SecretKeySpec generateKey(byte[] key){
        return new SecretKeySpec(key, "AES");
    }

    private static byte[] encrypt(Key publicKey, byte[] message)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS1 padding limits the input to the modulus size minus 11 bytes, for example 245 bytes
        // for a 2048-bit key. The 24-character Base64 key fits easily.
        return cipher.doFinal(message);
    }

    static String encryptRSASymmetricKey(InputStream publicKey, String key) throws  IllegalBlockSizeException,
                                                                  InvalidKeyException, BadPaddingException,
                                                                  NoSuchAlgorithmException, NoSuchPaddingException,
                                                                  CertificateException, IOException, InvalidKeySpecException {


        // The Base64 text of the AES key is what gets encrypted, not its raw 16 bytes, so the
        // receiver must Base64-decode it after RSA decryption.
        return Base64.encodeToString(encrypt(getRSAPublicKey(publicKey), key.getBytes()), Base64.NO_WRAP);
    }

    private static PublicKey getRSAPublicKey(InputStream publicKey)
            throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(publicKey, StandardCharsets.UTF_8));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        // readLine drops line breaks, so the PEM body lines join into one continuous Base64
        // string.
        while ((line = reader.readLine()) != null) {
            stringBuilder.append(line);
        }
        byte[] key = Base64.decode(CommonUtils.removePemHeaderAndFooter(stringBuilder.toString())
                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // X509EncodedKeySpec expects a DER SubjectPublicKeyInfo structure, as found in a "BEGIN
        // PUBLIC KEY" PEM block. Other encodings fail with InvalidKeySpecException.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePublic(keySpec);
    }
}
