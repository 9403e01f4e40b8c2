/*
 * Gathers the OAuth parameter names and values and the HTTP header values the framework sends, so
 * the URL builders and requests share one spelling. The public keys are visible outside the
 * module, and the three internal ones stay within it.
 */
package com.dradalor.authentication_framework.utilities

class AuthConstants {
    companion object {
        const val KEY_CODE: String = "code"
        /**
         * Value for code_challenge_method; it names the SHA-256 hash plus URL-safe Base64 that
         * PKCEHelper.codeChallenge applies to the verifier.
         */
        const val KEY_CODE_CHALLENGE_METHOD_SHA256: String = "S256"
        const val KEY_GRANT_TYPE: String = "grant_type"
        const val KEY_CLIENT_ID: String = "client_id"
        /**
         * Client id key used by the edit-profile URL in place of client_id.
         */
        const val NEW_KEY_CLIENT_ID: String = "clientId"
        const val KEY_REDIRECT_URI: String = "redirect_uri"
        const val KEY_CODE_VERIFIER: String = "code_verifier"
        const val KEY_CONTENT_TYPE: String = "Content-Type"
        const val VAL_CONTENT_TYPE_APPLICATION_JSON: String = "application/json"
        const val VAL_CONTENT_TYPE_URL_ENCODED: String = "application/x-www-form-urlencoded"
        const val KEY_RESPONSE_TYPE: String = "response_type"
        /**
         * Sent as the response_type value, asking the server for an authorization code.
         */
        const val KEY_CODE_QUERYPARAM: String = "code"
        const val KEY_CODE_CHALLENGE: String = "code_challenge"
        const val KEY_CODE_CHALLENGE_METHOD: String = "code_challenge_method"
        const val KEY_PROMPT: String = "prompt"
        const val KEY_PROMPT_VALUE: String = "login"
        const val KEY_LOCALE: String = "ui_locales"
        const val KEY_SCOPE = "scope"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_REDIRECT_URL = "redirect_uri"
        const val KEY_CLIENT_SECRET = "client_secret"
        const val KEY_ACCESS_TOKEN = "access_token"

        internal const val GRANT_TYPE = "authorization_code"
        internal const val SCHEME_NAME = "https"
        internal const val VERIFIER_ALGORITHM = "SHA-256"
    }
}
