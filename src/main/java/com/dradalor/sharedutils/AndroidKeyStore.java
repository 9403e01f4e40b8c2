/*
 * Provides static helpers over the Android keystore, with entries addressed by alias. Every read,
 * write and delete first calls getKeyStore, which loads a fresh AndroidKeyStore instance, so no
 * keystore object is held between calls. RSA pairs are generated inside that provider under an
 * alias, with the spec style chosen by API level, and getKeyPair later rebuilds a pair from the
 * private key entry and its certificate. The AES helpers make secret keys, one from a keystore
 * parameter spec and one with default settings.
 */
package com.dradalor.sharedutils;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.NoSuchPropertyException;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStore.Entry;
import java.security.KeyStore.PrivateKeyEntry;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

import org.spongycastle.operator.OperatorCreationException;

public class AndroidKeyStore {

    private static final String KEY_STORE_NAME = "AndroidKeyStore";
    private static final String KEY_ALGORITHM_RSA = "RSA";
    public static final String KEY_ALGORITHM_AES = "AES";

    public static KeyStore getKeyStore()
        throws KeyStoreException, CertificateException, NoSuchAlgorithmException,
        IOException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE_NAME);
        // load(null) is needed before any access; this provider takes no stream or password.
        keyStore.load(null);
        return keyStore;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static SecretKey generateAESSymmetricKey(String optionalPasscode)
            throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // The argument becomes the key alias in the spec, which limits the key to encryption and
        // decryption with CBC mode and PKCS7 padding.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                optionalPasscode, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build();
        KeyGenerator kg = KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES);
        kg.init(spec);
        SecretKey secretKey = kg.generateKey();
        return secretKey;
    }

    public static SecretKey generateAESSymmetricKey()
            throws NoSuchAlgorithmException {
        // There is no spec and no init call, so the provider's default key size applies; this
        // method gives the key no alias and stores it nowhere.
        KeyGenerator kg = KeyGenerator
                .getInstance(KEY_ALGORITHM_AES);
        SecretKey secretKey = kg.generateKey();
        return secretKey;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static KeyPair generateRSAAsymmetricKey(Context context, String alias)
            throws NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException {
        AlgorithmParameterSpec spec;
        // API 23 and up describe the key with KeyGenParameterSpec. Older levels use the legacy
        // spec, which needs the context plus subject, serial and validity dates for the key's
        // certificate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            spec = new KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT
                            | KeyProperties.PURPOSE_DECRYPT
                            | KeyProperties.PURPOSE_SIGN
                            | KeyProperties.PURPOSE_VERIFY)
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setSignaturePaddings(
                            KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setDigests(KeyProperties.DIGEST_NONE,
                            KeyProperties.DIGEST_SHA256,
                            KeyProperties.DIGEST_SHA512).build();
        } else {
            // The certificate runs for 100 years from now. For alias key, the subject is CN=key
            // and the serial is the absolute value of the alias hash code.
            Calendar start = new GregorianCalendar();
            Calendar end = new GregorianCalendar();
            end.add(Calendar.YEAR, 100);
            spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(alias)
                    .setSubject(
                            new X500Principal("CN=" + alias))
                    .setSerialNumber(
                            BigInteger.valueOf(Math.abs(alias.hashCode())))
                    .setStartDate(start.getTime()).setEndDate(end.getTime())
                    .build();
        }
        // Naming the AndroidKeyStore provider puts the generated pair into the keystore under the
        // alias from the spec.
        KeyPairGenerator kpg = KeyPairGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_RSA,
                        KEY_STORE_NAME);
        kpg.initialize(spec);
        KeyPair keyPair = kpg.generateKeyPair();
        return keyPair;
    }

    @NonNull
    public static Entry getKeyEntry(String alias)
        throws CertificateException, NoSuchAlgorithmException, IOException,
        KeyStoreException, UnrecoverableEntryException {
        KeyStore keyStore = getKeyStore();
        // The protection parameter is null because no per-entry password is used. A missing alias
        // comes back null and is turned into the unchecked NoSuchPropertyException, so callers
        // never receive null.
        Entry key = keyStore.getEntry(alias, null);
        if (key == null) {
            throw new NoSuchPropertyException("No key found with the alias");
        }
        return key;
    }

    @NonNull
    public static KeyPair getKeyPair(String alias)
            throws CertificateException, NoSuchAlgorithmException, IOException,
            KeyStoreException, UnrecoverableEntryException{
        // The cast throws ClassCastException when the alias holds a secret key or a certificate
        // entry. The public key is taken from that entry's certificate.
        PrivateKeyEntry privateKeyEntry = (PrivateKeyEntry) getKeyEntry(alias);
        PrivateKey privateKey = privateKeyEntry.getPrivateKey();
        PublicKey publicKey = privateKeyEntry.getCertificate().getPublicKey();
        return new KeyPair(publicKey, privateKey);
    }

    public static void setKeyEntry(String alias, KeyPair keyPair)
            throws KeyStoreException, NoSuchAlgorithmException, IOException,
            CertificateException, OperatorCreationException {
        // Stores the private key with a one-certificate chain built from the alias and the pair by
        // SecurityUtils; an entry already under the alias is replaced.
        setKeyEntry(alias, keyPair.getPrivate(),
                new Certificate[] { SecurityUtils.generateSignedCertificate(alias, keyPair) });
    }

    public static void setKeyEntry(String alias, Key key, Certificate[] certificateChain)
        throws KeyStoreException, NoSuchAlgorithmException, IOException,
        CertificateException {
        KeyStore keyStore = getKeyStore();
        // No password is passed, and an entry already under the alias is replaced.
        keyStore.setKeyEntry(alias, key, null, certificateChain);
    }

    public static void deleteEntry(String alias)
        throws KeyStoreException, NoSuchAlgorithmException, IOException,
        CertificateException {
        KeyStore keyStore = getKeyStore();
        keyStore.deleteEntry(alias);
    }

    public static boolean hasKeyEntry(String alias)
            throws CertificateException, NoSuchAlgorithmException,
            KeyStoreException, IOException {
        KeyStore keyStore = getKeyStore();
        // Returns true for any entry under the alias, certificate entries included, not only keys.
        return keyStore.containsAlias(alias);
    }

    public static void setCertEntry(String alias, Certificate cert)
            throws KeyStoreException, NoSuchAlgorithmException, IOException, CertificateException {
        KeyStore keyStore = getKeyStore();
        // Writes a trusted certificate entry, replacing any entry with the same alias.
        keyStore.setCertificateEntry(alias, cert);
    }
}
