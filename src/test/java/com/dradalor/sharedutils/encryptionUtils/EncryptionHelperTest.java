/*
 * Plays the support service's side of log encryption, with a fresh RSA pair for the service. Its
 * public key reaches EncryptionHelper as a PEM stream, and the private half unwraps the AES key
 * the helper reports. Two messages are then decrypted, each with the IV read just before it, the
 * first in one block and the second through the streaming decryptor. A helper given no public key
 * stream refuses to hand out a wrapped key.
 */
package com.dradalor.sharedutils.encryptionUtils;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.dradalor.sharedutils.CommonUtils;
import com.dradalor.sharedutils.SecurityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;

import javax.crypto.Cipher;

/**
 * Log encryption as the support service reads it: the AES key travels RSA-wrapped with the
 * service's public key, and each message chains its IV from the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptionHelperTest {

    @Test
    public void messagesDecryptWithTheWrappedKeyAndChainedIvs() throws Exception {
        KeyPair service = SecurityUtils.generateASK();
        String pem = "-----BEGIN PUBLIC KEY-----\n" + SecurityUtils.keyToBase64EncodedString(service.getPublic())
                + "-----END PUBLIC KEY-----\n";
        EncryptionHelper helper = new EncryptionHelper(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)));
        // Each IV is read before its message is encrypted, because the IV a message uses is the
        // one current before it; the second read gives the next IV in the chain.
        byte[] firstIv = Base64.decode(helper.getIV(), Base64.NO_WRAP);
        byte[] first = Base64.decode(helper.encryptMessage("log line one"), Base64.NO_WRAP);
        byte[] secondIv = Base64.decode(helper.getIV(), Base64.NO_WRAP);
        byte[] second = Base64.decode(helper.encryptMessage("log line two"), Base64.NO_WRAP);

        String wrappedKey = helper.getKey();
        // The public key stream is read once; asking again gives the same wrapped key.
        assertEquals(wrappedKey, helper.getKey());
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, service.getPrivate());
        // The key is unwrapped in two layers: the wrapped key is Base64 of the RSA output, and the
        // RSA plaintext is itself Base64 text of the raw AES key.
        byte[] key = Base64.decode(rsa.doFinal(Base64.decode(wrappedKey, Base64.NO_WRAP)), Base64.NO_WRAP);

        assertEquals("log line one", new String(DecryptionHelper.Companion.aesDecrypt(first, key, firstIv), StandardCharsets.UTF_8));
        // The second message goes through the stream path, so both the block and the streaming
        // decryption are checked against the same key.
        byte[] streamed = CommonUtils.getByteArrayFromInputStream(
                DecryptionHelper.Companion.getAesDecryptionSteam(new ByteArrayInputStream(second), key, secondIv));
        assertEquals("log line two", new String(streamed, StandardCharsets.UTF_8));
    }

    @Test(expected = PublicKeyNotFoundException.class)
    public void keyIsNotWrappedWithoutAPublicKey() throws Exception {
        // With a null stream there is no public key to wrap with, so getKey throws
        // PublicKeyNotFoundException instead of returning anything.
        new EncryptionHelper(null).getKey();
    }
}
