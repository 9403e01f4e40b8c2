package com.dradalor.authentication_framework.responses

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.dradalor.networkclient.clients.response.ClientResponse

/**
 * A response missing expires_in or token_type fails to map, while a missing refresh_token becomes
 * null.
 */
@Suppress("RedundantVisibilityModifier")
/**
 * Response data model for login data.
 */
data class LoginResponse(

    /**
     * Temporary token that allows client to access API for the client_secret flow and PKCE flow.
     */
    @JsonAlias("id_token", "access_token") @JsonProperty
    val access_token: String,

    /**
     * Length of time the token will be valid in seconds.
     */
    @JsonProperty
    val expires_in: Long,

    /**
     * Type of token get. <code>Bearer</code>
     */
    @JsonProperty
    val token_type: String,

    /**
     * Token that is used when access_token is expired to get new access token.
     */
    @JsonProperty
    val refresh_token: String?

) {

    /**
     * Kept in the companion so callers map with LoginResponse.from(response) without an instance.
     */
    companion object {

        /**
         * Maps raw HTTP data to LoginResponse data model.
         */
        fun from(response: ClientResponse): LoginResponse {
            // A new mapper is built on each call, and the payload is read from its toString()
            // form. Either "id_token" or "access_token" in the JSON fills access_token; malformed
            // or incomplete JSON makes readValue throw here rather than return a partial object.
            return jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).readValue(
                response.response.toString(),
                LoginResponse::class.java
            )
        }
    }
}
