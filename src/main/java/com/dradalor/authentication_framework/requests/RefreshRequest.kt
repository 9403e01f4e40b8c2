package com.dradalor.authentication_framework.requests

/**
 * Every field is a non-null String, so an unused client secret or redirect URI is passed as an
 * empty string rather than null; the grant type is not checked against "refresh_token" here.
 */
@Suppress(
    "RedundantVisibilityModifier",
    "unused"
)
/**
 * Data class that holds the grantType, clientId, clientSecret refreshToken and redirectURI.
 */
data class RefreshRequest(
    /**
     * Type of grant that should be used for requesting a token. The Value must be set to "refresh_token".
     * #### Required
     */
    val grantType: String,

    /**
     * Client Id.
     * #### Required
     */
    val clientId: String,

    /**
     * Client Secret. This will be empty for PKCE flow.
     * #### Optional for PKCE
     */
    val clientSecret: String,

    /**
     * The authorization <code>refreshToken</code>.
     * #### Required
     */
    val refreshToken: String,

    /**
     * The redirect URIs is the location where the the resource owner identifies the user agent will be redirected to after a successful authorization grant. Not Required for client_secret grant
     * #### Optional for client_secret
     */
    val redirectURI: String
)
