/*
 * Decrypts AES-CBC data with PKCS7 padding, either a whole byte array at once or as a stream that
 * decrypts while it is read. Both methods build the key and IV from raw bytes and set up a new
 * Cipher on each call. They rewrap the JCA crypto exceptions as EncryptionException and rethrow
 * anything else unchanged.
 */
package com.dradalor.sharedutils.encryptionUtils

import java.io.InputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class DecryptionHelper {
    companion object {
        @Suppress("TooGenericExceptionCaught")
        @Throws(EncryptionException::class, InvalidAlgorithmParameterException::class,
            InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class,
            IllegalBlockSizeException::class, NoSuchPaddingException::class)
        fun aesDecrypt(encryptedData: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
            // This runs outside the try, so an empty key makes SecretKeySpec throw
            // IllegalArgumentException straight to the caller.
            val secretKey = SecretKeySpec(key, "AES")
            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                // Key length picks the AES variant (16, 24 or 32 bytes) and the IV must be 16
                // bytes; otherwise init throws, and the error reaches the caller as
                // EncryptionException.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
                // Padding is checked here, so a wrong key or corrupted data usually ends as
                // BadPaddingException, which is wrapped as EncryptionException.
                return cipher.doFinal(encryptedData)
            } catch (e: Exception) {
                when (e) {
                    is NoSuchAlgorithmException,
                    is NoSuchPaddingException,
                    is InvalidKeyException,
                    is InvalidAlgorithmParameterException,
                    is IllegalBlockSizeException,
                    is BadPaddingException -> throw EncryptionException(e)

                    else -> throw e
                }
            }
        }

        @Throws(EncryptionException::class, InvalidAlgorithmParameterException::class,
            InvalidKeyException::class, NoSuchAlgorithmException::class,
            NoSuchPaddingException::class)
        fun getAesDecryptionSteam(encryptedData: InputStream, key: ByteArray,
                                  iv: ByteArray): CipherInputStream {
            val secretKey = SecretKeySpec(key, "AES")
            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
                // Nothing is decrypted yet: bytes are deciphered as the caller reads the returned
                // stream, and closing that stream also closes encryptedData.
                return CipherInputStream(encryptedData, cipher)
            } catch (e: Exception) {
                when (e) {
                    is NoSuchAlgorithmException,
                    is NoSuchPaddingException,
                    is InvalidKeyException,
                    is InvalidAlgorithmParameterException,
                    is IllegalBlockSizeException,
                    is BadPaddingException -> throw EncryptionException(e)

                    else -> throw e
                }
            }
        }
    }
}
