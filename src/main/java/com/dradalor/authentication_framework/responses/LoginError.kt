package com.dradalor.authentication_framework.responses

/**
 * Values are plain enum constants carrying no message or cause, so callers can only branch on
 * which constant they receive.
 */
@Suppress(
    "RedundantVisibilityModifier",
    "unused"
)
/**
 * Error raised when the login request fails/
 */
enum class LoginError {

    /**
     * Authentication failure
     */
    AuthenticationError,

    /**
     * Login action failure.
     */
    LoginFailed,

    /**
     * No internet connection.
     */
    NoInternet,

    /**
     * Response data parsing failure.
     */
    BadResponseData,

    /**
     * Empty response data.
     */
    EmptyResponseData,

    /**
     * Malformed URL;
     */
    BadURL,

    /**
     * Bad request parameter.
     */
    BadParameters
}
