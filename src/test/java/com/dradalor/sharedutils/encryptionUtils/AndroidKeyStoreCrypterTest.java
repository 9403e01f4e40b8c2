/*
 * Checks the key store helper and the AES crypter over StubAndroidKeyStore, which is installed and
 * the crypter reset before every test. One test stores a key pair and a certificate under separate
 * aliases, reads both back and deletes one. The other encrypts, runs initCrypter a second time and
 * still decrypts with the key kept under the crypter's alias.
 */
package com.dradalor.sharedutils.encryptionUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.NoSuchPropertyException;

import com.dradalor.sharedutils.AndroidKeyStore;
import com.dradalor.sharedutils.SecurityUtils;
import com.dradalor.stubs.StubAndroidKeyStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyStore;

/**
 * AndroidKeyStore and AndroidKeyStoreCrypter over the AndroidKeyStore stand-in (Robolectric has
 * no AndroidKeyStore provider).
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidKeyStoreCrypterTest {

    private final Context mContext = RuntimeEnvironment.getApplication();
    /**
     * The crypter comes from getInstance rather than a constructor, so the setup resets it before
     * each test instead of building a new one.
     */
    private final AndroidKeyStoreCrypter mCrypter = AndroidKeyStoreCrypter.getInstance();

    @Before
    public void emptyKeyStore() {
        // Installing comes before the reset, so whatever the reset touches in the key store is
        // already the stub's.
        StubAndroidKeyStore.install();
        mCrypter.nukeItFromOrbit(mContext);
    }

    @Test
    public void keyStoreKeepsKeyPairsAndCertificatesUnderAliases() throws Exception {
        KeyPair pair = SecurityUtils.generateASK();
        AndroidKeyStore.setKeyEntry("device", pair);
        AndroidKeyStore.setCertEntry("server", SecurityUtils.generateSignedCertificate("server", pair));

        assertEquals(pair.getPrivate(), AndroidKeyStore.getKeyPair("device").getPrivate());
        assertEquals(pair.getPublic(), AndroidKeyStore.getKeyPair("device").getPublic());
        // An alias filled by setCertEntry comes back as a trusted certificate entry, not as a
        // private key entry.
        assertTrue(AndroidKeyStore.getKeyEntry("server") instanceof KeyStore.TrustedCertificateEntry);
        AndroidKeyStore.deleteEntry("device");
        assertFalse(AndroidKeyStore.hasKeyEntry("device"));
        // A deleted alias throws NoSuchPropertyException rather than giving null, so reaching the
        // AssertionError means the entry outlived deleteEntry.
        try {
            AndroidKeyStore.getKeyEntry("device");
            throw new AssertionError("deleted alias still found");
        } catch (NoSuchPropertyException expected) {
            // Deleting one alias leaves the others in place.
            assertTrue(AndroidKeyStore.hasKeyEntry("server"));
        }
    }

    @Test
    public void crypterRoundTripsWithTheStoredAesKey() throws Exception {
        mCrypter.initCrypter(mContext);
        // The ciphertext is kept across the second initCrypter, so decrypting it only works if
        // that call reused the stored key instead of making a new one.
        byte[] cipherText = mCrypter.encrypt("site secret".getBytes(StandardCharsets.UTF_8));

        // A later start finds the key under its alias and still decrypts.
        mCrypter.initCrypter(mContext);
        assertArrayEquals("site secret".getBytes(StandardCharsets.UTF_8), mCrypter.decrypt(cipherText));
        // The key stays in the key store under the crypter's alias after both starts.
        assertTrue(AndroidKeyStore.hasKeyEntry("Dradalor"));
    }
}
