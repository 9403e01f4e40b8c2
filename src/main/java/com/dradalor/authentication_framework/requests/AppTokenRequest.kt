/*
 * Immutable value holder with the fields for an app-token request.
 */
package com.dradalor.authentication_framework.requests

data class AppTokenRequest(

    val grantType: String,

    val clientId: String,

    val clientSecret: String,
    val scope: String,
    val redirectURI: String

)
