package com.dradalor.authentication_framework.utilities

import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * 32 random bytes encode to a 43-character verifier, the minimum length PKCE allows.
 */
private const val VERIFIER_SIZE_BYTES = 32

class PKCEHelper private constructor() {
    companion object {

        /**
         * The verifier of the challenge handed out last, which the code exchange of that login
         * sends.
         */
        var verifier: String = ""
            private set

        private fun newVerifier(): String = SecureRandom().let { secureRandom ->
            val bytes = ByteArray(VERIFIER_SIZE_BYTES)
            secureRandom.nextBytes(bytes)
            // URL-safe, unpadded and unwrapped, so the verifier can be sent as a form value
            // without escaping.
            Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }

        // SHA-256 of a new verifier for each login, URL-safe Base64 without padding
        val codeChallenge: String get() = run {
            verifier = newVerifier()
            // The challenge hashes the ASCII text of the verifier, not the raw random bytes.
            val bytes = verifier.toByteArray(Charsets.UTF_8)
            val stream = ByteArrayInputStream(bytes)
            val messageDigest = stream.readBytes()
            val md = MessageDigest.getInstance(AuthConstants.VERIFIER_ALGORITHM)
            md.update(messageDigest, 0, messageDigest.size)
            Base64.encodeToString(
                md.digest(),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
        }
    }
}
