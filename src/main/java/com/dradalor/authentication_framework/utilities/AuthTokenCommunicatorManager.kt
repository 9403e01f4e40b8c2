/*
 * Builds the browser URLs for login and profile editing, and turns the outcomes of token requests
 * into callbacks. The two URL builders take a shared model, assemble an https URL with Uri.Builder
 * and hand the text to BrowserUrlRequestCallback.onComplete on the calling thread. The login URL
 * carries a PKCE challenge, and reading PKCEHelper.codeChallenge replaces PKCEHelper.verifier, so
 * the code exchange must send the verifier from the most recently built URL. The two handlers map
 * a response or an I/O failure to exactly one AuthRequestCallback call.
 */
package com.dradalor.authentication_framework.utilities

import android.net.Uri
import com.dradalor.authentication_framework.interfacesAndCallback.AuthRequestCallback
import com.dradalor.authentication_framework.interfacesAndCallback.BrowserUrlRequestCallback
import com.dradalor.authentication_framework.responses.LoginError
import com.dradalor.authentication_framework.responses.LoginResponse
import com.dradalor.authentication_framework.sharedAuthModels.SharedEditProfileUrlModel
import com.dradalor.authentication_framework.sharedAuthModels.SharedOAuthPKCELoginModel
import com.dradalor.networkclient.clients.constants.StatusCode
import com.dradalor.networkclient.clients.response.HttpResponse
import com.fasterxml.jackson.core.JsonProcessingException
import java.io.IOException
import java.net.MalformedURLException

/**
 * Not instantiable; everything is called through the companion object.
 */
internal class AuthTokenCommunicatorManager private constructor() {
    companion object {

        /**
         * Query order is client_id, redirect_uri, scope, response_type=code,
         * code_challenge_method=S256, code_challenge, ui_locales and, when asked, prompt=login.
         * Building a second URL before the first login finishes makes the first one's challenge
         * unusable, because its verifier has been overwritten.
         */
        fun createMyDradalorAuthorizationUrl(sharedOAuhPKCELoginModel: SharedOAuthPKCELoginModel, callback: BrowserUrlRequestCallback) {
            val uriBuilder = Uri.Builder()
            // baseURI and authEndPoint (the whole path, so its leading slash is not doubled) are
            // inserted already encoded, so they must be valid URI text. The query values are
            // percent-encoded by appendQueryParameter.
            uriBuilder.scheme(AuthConstants.SCHEME_NAME)
                .encodedAuthority(sharedOAuhPKCELoginModel.baseURI)
                .encodedPath(sharedOAuhPKCELoginModel.authEndPoint)
                .appendQueryParameter(
                    AuthConstants.KEY_CLIENT_ID,
                    sharedOAuhPKCELoginModel.clientId
                )
                .appendQueryParameter(
                    AuthConstants.KEY_REDIRECT_URL,
                    sharedOAuhPKCELoginModel.redirectURI
                )
                .appendQueryParameter(
                    AuthConstants.KEY_SCOPE,
                    sharedOAuhPKCELoginModel.scope
                )
                .appendQueryParameter(
                    AuthConstants.KEY_RESPONSE_TYPE,
                    AuthConstants.KEY_CODE_QUERYPARAM
                )
                .appendQueryParameter(
                    AuthConstants.KEY_CODE_CHALLENGE_METHOD,
                    AuthConstants.KEY_CODE_CHALLENGE_METHOD_SHA256
                )
                .appendQueryParameter(
                    AuthConstants.KEY_CODE_CHALLENGE,
                    PKCEHelper.codeChallenge
                )
                .appendQueryParameter(
                    AuthConstants.KEY_LOCALE,
                    sharedOAuhPKCELoginModel.locale
                )
            // For example, with showPromptLogin true the URL ends in &prompt=login; with false the
            // query stops at ui_locales.
            val loginUrl = if (sharedOAuhPKCELoginModel.showPromptLogin) {
                uriBuilder.appendQueryParameter(
                    AuthConstants.KEY_PROMPT,
                    AuthConstants.KEY_PROMPT_VALUE
                ).toString()
            } else {
                uriBuilder.toString()
            }
            callback.onComplete(loginUrl)
        }

        fun createMyDradalorEditProfileUrl(sharedEditProfileUrlModel: SharedEditProfileUrlModel, callback: BrowserUrlRequestCallback){
            val uriBuilder = Uri.Builder()
            // Carries no PKCE challenge and uses the clientId key rather than client_id, so it
            // leaves PKCEHelper.verifier as it was.
            val loginUrl = uriBuilder.scheme(AuthConstants.SCHEME_NAME)
                .encodedAuthority(sharedEditProfileUrlModel.baseUri)
                .encodedPath(sharedEditProfileUrlModel.editProfileEndPoint)
                .appendQueryParameter(AuthConstants.NEW_KEY_CLIENT_ID, sharedEditProfileUrlModel.clientId)
                .appendQueryParameter(AuthConstants.KEY_LOCALE, sharedEditProfileUrlModel.locale).toString()
            callback.onComplete(loginUrl)
        }

        /**
         * Each status leads to exactly one callback. Ok, Created and Accepted parse the body;
         * NoContent gives EmptyResponseData without reading it; Unauthorized gives
         * AuthenticationError and BadRequest gives BadParameters. Any status not listed, including
         * other success codes, gives LoginFailed.
         */
        fun authenticationResponseHandler(httpResponse: HttpResponse, callback: AuthRequestCallback) {
            val statusCode = httpResponse.getResponseCode()
            if ((statusCode == StatusCode.Ok.value) || (statusCode == StatusCode.Created.value) || (statusCode == StatusCode.Accepted.value)) {
                // A body that does not map to LoginResponse is bad data, not a success.
                val loginResponse = try {
                    LoginResponse.from(httpResponse)
                } catch (e: JsonProcessingException) {
                    // The return leaves the handler here, so onSuccess is never called after a
                    // parse failure.
                    return callback.onError(LoginError.BadResponseData)
                }
                callback.onSuccess(loginResponse)
            } else if (statusCode == StatusCode.NoContent.value) {
                callback.onError(LoginError.EmptyResponseData)
            } else if (statusCode == StatusCode.Unauthorized.value) {
                callback.onError(LoginError.AuthenticationError)
            } else if (statusCode == StatusCode.BadRequest.value) {
                callback.onError(LoginError.BadParameters)
            } else {
                callback.onError(LoginError.LoginFailed)
            }
        }

        /**
         * Turns a request that got no HTTP answer into a callback: a malformed URL is BadURL, any
         * other I/O failure (unknown host, refused connection, TLS, timeout) NoInternet.
         */
        fun requestFailureHandler(exception: IOException, callback: AuthRequestCallback) {
            callback.onError(if (exception is MalformedURLException) LoginError.BadURL else LoginError.NoInternet)
        }
     }
}
