/*
 * Immutable value holder for a code-exchange request, carrying the authorization code and its code
 * verifier together with the client details.
 */
package com.dradalor.authentication_framework.requests

data class LoginRequest (

    val grantType: String,

    val clientId: String,

    val clientSecret: String,

    val scope: String,

    val redirectUri: String,

    val code: String,

    val codeVerifier: String

)
