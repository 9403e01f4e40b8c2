/*
 * Singleton that holds one AES key for CBC encryption and decryption of byte arrays. initCrypter
 * must succeed before encrypt or decrypt will run. On API N and above, the AES key itself lives in
 * the Android keystore under one alias. On older devices an RSA pair under that alias wraps a
 * random AES key, which is stored in Base64 in private shared preferences. nukeItFromOrbit clears
 * the cached key, the keystore entry and the stored wrapped key, so the next initCrypter builds a
 * new key and earlier ciphertext can no longer be decrypted.
 */
package com.dradalor.sharedutils.encryptionUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.NoSuchPropertyException;

import androidx.annotation.RequiresApi;

import com.dradalor.sharedutils.AndroidKeyStore;
import com.dradalor.sharedutils.interfaces.Crypter;

import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class AndroidKeyStoreCrypter implements Crypter
{
    private static final String ALIAS                          = "Dradalor";
    private static final String ALGORITHM_ENCRYPT_DECRYPT      = KeyProperties.KEY_ALGORITHM_AES + "/" +
            KeyProperties.BLOCK_MODE_CBC + "/" +
            KeyProperties.ENCRYPTION_PADDING_PKCS7;
    private static final String LOGGER_TAG                     = AndroidKeyStoreCrypter.class.getSimpleName();
    private static final String TRANSFORMATION_ALGO_ASYMMETRIC = KeyProperties.KEY_ALGORITHM_RSA
            + "/" + KeyProperties.BLOCK_MODE_ECB + "/" + KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1;
    private static final String SECURITY_PREF_NAME             = "SecurityPref";
    private static final String KEY_WRAPPED_SYMMETRIC_KEY      = "WRAPPED_SYMMETRIC_KEY";
    private static final String IV_DELIMITER                   = "IV-Delimiter#";
    /**
     * Created eagerly, so every caller shares the same mSecretKey.
     */
    private static final AndroidKeyStoreCrypter INSTANCE       = new AndroidKeyStoreCrypter();

    /**
     * Null until initCrypter succeeds and again after nukeItFromOrbit; encrypt and decrypt refuse
     * to run while it is null.
     */
    private SecretKey mSecretKey;

    private AndroidKeyStoreCrypter()
    {
    }

    public static AndroidKeyStoreCrypter getInstance()
    {
        return INSTANCE;
    }

    @SuppressLint("ApplySharedPref")
    public void nukeItFromOrbit(Context context)
    {
        mSecretKey = null;

        try
        {
            // Errors are ignored so the stored preference is still cleared when no keystore entry
            // exists.
            AndroidKeyStore.deleteEntry(ALIAS);
        }
        catch (Exception ex) { /* ok */ }

        //Devices below N keep an RSA-wrapped symmetric key in preferences
        SharedPreferences sharedPreferences = context.getSharedPreferences(SECURITY_PREF_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so the wrapped key is gone from disk before this method
        // returns.
        sharedPreferences.edit().remove(KEY_WRAPPED_SYMMETRIC_KEY).commit();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void initCrypter(Context context) throws Exception
    {
        try
        {
            KeyStore.Entry entry = AndroidKeyStore.getKeyEntry(ALIAS);
            // A secret-key entry is used as it is, while a private-key entry is the RSA pair used
            // to recover the wrapped AES key from preferences.
            if (entry instanceof KeyStore.SecretKeyEntry)
            {
                mSecretKey = ((KeyStore.SecretKeyEntry) entry).getSecretKey();
            }
            else if (entry instanceof KeyStore.PrivateKeyEntry)
            {
                PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                PublicKey publicKey   = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
                mSecretKey = getSecretKey(context, new KeyPair(publicKey, privateKey));
            }
            else
            {
                throw new InvalidKeyException(LOGGER_TAG + " The key found is not valid " + entry.getClass().getSimpleName());
            }
        }
        catch (NoSuchPropertyException ex)
        {
            // The key type follows the API level: an AES key kept in the keystore on N and above,
            // otherwise an RSA pair plus a new wrapped AES key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                mSecretKey = AndroidKeyStore.generateAESSymmetricKey(ALIAS);
            }
            else
            {
                KeyPair keyPair = AndroidKeyStore.generateRSAAsymmetricKey(context, ALIAS);
                mSecretKey = getSecretKey(context, keyPair);
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    private SecretKey getSecretKey(Context context, KeyPair keyPair) throws NoSuchPaddingException,
            NoSuchAlgorithmException,
            InvalidKeyException,
            IllegalBlockSizeException
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SECURITY_PREF_NAME, Context.MODE_PRIVATE);
        String            wrappedKey        = sharedPreferences.getString(KEY_WRAPPED_SYMMETRIC_KEY, null);
        SecretKey         key;

        // The same RSA transformation both wraps and unwraps, so the two branches stay compatible.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION_ALGO_ASYMMETRIC);

        // On first use a fresh AES key is wrapped with the public key and saved. Later calls find
        // the saved text and unwrap it with the private key.
        if (wrappedKey == null)
        {
            key         = AndroidKeyStore.generateAESSymmetricKey();
            PublicKey p = keyPair.getPublic();
            cipher.init(Cipher.WRAP_MODE, p );
            byte[] wrappedKeyBytes = cipher.wrap(key);
            sharedPreferences.edit().putString(KEY_WRAPPED_SYMMETRIC_KEY, Base64.encodeToString(wrappedKeyBytes, Base64.DEFAULT)).commit();
        }
        else
        {
            PrivateKey vk              = keyPair.getPrivate();
            byte[]     wrappedKeyBytes =  Base64.decode(wrappedKey, Base64.DEFAULT);
            cipher.init(Cipher.UNWRAP_MODE, vk );
            // unwrap needs the algorithm name and SECRET_KEY type to rebuild the bytes as a usable
            // SecretKey.
            key = (SecretKey) cipher.unwrap(wrappedKeyBytes, "AES", Cipher.SECRET_KEY);
        }

        return key;
    }

    @Override
    public byte[] encrypt(byte[] plainText) throws Exception
    {
        if (mSecretKey == null)
            throw new IllegalStateException("Call initCrypter before using");

        // A new Cipher on each call keeps calls independent, and init without parameters lets the
        // CBC cipher choose a fresh random IV, read back with getIV.
        Cipher cipher = Cipher.getInstance(ALGORITHM_ENCRYPT_DECRYPT);
        cipher.init(Cipher.ENCRYPT_MODE, mSecretKey);

        byte[] cipherText   = cipher.doFinal(plainText);
        String encodedMsg   = Base64.encodeToString(cipherText, Base64.DEFAULT);
        String encodedIV    = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT);
        // The result has the form Base64 IV, then "IV-Delimiter#", then Base64 ciphertext. '-' and
        // '#' are not in the Base64 alphabet, so the delimiter cannot appear inside either part.
        String cipherIVpair = encodedIV + IV_DELIMITER + encodedMsg;

        return cipherIVpair.getBytes();
    }

    @Override
    public byte[] decrypt(byte[] cipherText) throws Exception
    {
        if (mSecretKey == null)
            throw new IllegalStateException("Call initCrypter before using");

        String encodedCipherIVPair = new String(cipherText);
        // split takes a regular expression, but the delimiter has no special characters, so it
        // matches literally.
        String[] IVCipherPair = encodedCipherIVPair.split(IV_DELIMITER);

        // Input with no delimiter, such as plain text, yields one part and is rejected here.
        if (IVCipherPair.length != 2)
            throw new IllegalArgumentException("Passed data is incorrect. It was not encrypted using this crypter");

        byte[] encryptedMessage = Base64.decode(IVCipherPair[1].getBytes(), Base64.DEFAULT);
        byte[] IV = Base64.decode(IVCipherPair[0], Base64.DEFAULT);

        Cipher cipher = Cipher.getInstance(ALGORITHM_ENCRYPT_DECRYPT);
        // CBC decryption must use the IV that was stored with the message, not a new one.
        cipher.init(Cipher.DECRYPT_MODE, mSecretKey, new IvParameterSpec(IV));

        return cipher.doFinal(encryptedMessage);
    }
}
