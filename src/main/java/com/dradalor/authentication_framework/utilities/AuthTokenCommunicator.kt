/*
 * Requests OAuth tokens from a server's token endpoint: a PKCE login-code exchange, a
 * refresh-token exchange and an app-token request. Each method joins baseURI and tokenEndPoint
 * into a URL, opens its own HTTPS client, and sends a POST whose form-encoded body is built in a
 * second HttpRequestParams. Each response goes to
 * AuthTokenCommunicatorManager.authenticationResponseHandler and each IOException goes to
 * requestFailureHandler, both with the caller's callback. Login and app-token requests run on an
 * IO coroutine and report on the main dispatcher. The refresh request blocks the caller and
 * reports on the caller's thread. No state is kept between calls.
 */
package com.dradalor.authentication_framework.utilities

import com.dradalor.authentication_framework.interfacesAndCallback.AuthRequestCallback
import com.dradalor.authentication_framework.requests.AppTokenRequest
import com.dradalor.authentication_framework.requests.LoginRequest
import com.dradalor.authentication_framework.requests.RefreshRequest
import com.dradalor.authentication_framework.sharedAuthModels.SharedOAuthAppTokenModel
import com.dradalor.authentication_framework.sharedAuthModels.SharedOAuthPKCELoginModel
import com.dradalor.authentication_framework.sharedAuthModels.SharedOAuthRefreshTokenModel
import com.dradalor.networkclient.clients.ClientType
import com.dradalor.networkclient.clients.ConnectionClientFactory
import com.dradalor.networkclient.clients.connectionparams.ConnectionParams
import com.dradalor.networkclient.clients.constants.HttpMethod
import com.dradalor.networkclient.clients.requestparams.HttpRequestParams
import com.dradalor.networkclient.clients.response.HttpResponse
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** AuthTokenCommunicator class implements the request to the server to get Access and Refresh token */
class AuthTokenCommunicator {

    /**
     * This method sends the challenge request to the server for getting LoginTokenModel
     * @param sharedOAuhPKCELoginModel - this contains clientId, clientSecret, scopes, authCode, grantType and redirectURI
     */
    fun postChallengeLogin(
        sharedOAuhPKCELoginModel: SharedOAuthPKCELoginModel,
        callback: AuthRequestCallback
    ) {
        // The two parts are joined with no separator, so one of them must carry the slash between
        // host and path.
        val urlPath = sharedOAuhPKCELoginModel.baseURI + sharedOAuhPKCELoginModel.tokenEndPoint
        val networkClient = ConnectionClientFactory.getClient(
            ClientType.HTTPS
        )
        val connectionParams = ConnectionParams().apply {
            url  = urlPath
        }

        // The connection is set up here, before the request is built, and sendRequest later uses
        // this client; a call to sendRequest without initConnection would have no URL.
        networkClient.initConnection(connectionParams)
        val httpRequestParams = HttpRequestParams()
        httpRequestParams.setHttpMethod(HttpMethod.POST)
        // This verifier is read when this method is called. Under PKCE, the token endpoint accepts
        // the code only if this verifier matches the challenge used when the code was issued.
        val codeVerifier = PKCEHelper.verifier

        val loginRequest = LoginRequest(
            grantType = sharedOAuhPKCELoginModel.grantType,
            clientId = sharedOAuhPKCELoginModel.clientId,
            clientSecret = sharedOAuhPKCELoginModel.clientSecret,
            scope = sharedOAuhPKCELoginModel.scope,
            redirectUri = sharedOAuhPKCELoginModel.redirectURI,
            code = sharedOAuhPKCELoginModel.authCode,
            codeVerifier = codeVerifier
        )

        // This second HttpRequestParams serves only to build the query string. Its query text
        // becomes the POST body of httpRequestParams, matching the form-urlencoded header set
        // below. The keys are the standard OAuth 2.0 form field names.
        val queryInputs = HttpRequestParams().apply {
            addQueryInputs("grant_type", loginRequest.grantType)
            addQueryInputs("client_id", loginRequest.clientId)
            addQueryInputs("client_secret", loginRequest.clientSecret)
            addQueryInputs("scope", loginRequest.scope)
            addQueryInputs("redirect_uri", loginRequest.redirectUri)
            addQueryInputs("code", loginRequest.code)
            addQueryInputs("code_verifier", loginRequest.codeVerifier)
        }

        httpRequestParams.setMessage(queryInputs.query)
        httpRequestParams.addHeader("Content-Type", "application/x-www-form-urlencoded")
        // A fresh scope is made on each call and not kept, so nothing can cancel it. The method
        // returns at once, and the callback fires later.
        CoroutineScope(Dispatchers.IO).launch {
            // A request that gets no answer ends in the callback too, or the caller would wait.
            val httpResponse: HttpResponse = try {
                networkClient.sendRequest(httpRequestParams)
                // The response is read only after sendRequest returns. Only an IOException leads
                // to the failure handler; any other exception, including a failed cast here,
                // leaves this block uncaught.
                networkClient.response as HttpResponse
            } catch (e: IOException) {
                // return@launch ends the coroutine after the failure is reported on Main, so the
                // success handler below is not reached with an unset response.
                return@launch withContext(Dispatchers.Main) { AuthTokenCommunicatorManager.requestFailureHandler(e, callback) }
            }
            withContext(Dispatchers.Main){
                // Switching to Main lets the callback touch UI state. It needs a main dispatcher
                // to be present on the platform.
                AuthTokenCommunicatorManager.authenticationResponseHandler(httpResponse, callback)
            }
        }

    }


    /**
     * This method sends the request to server to refresh the access token
     * @param sharedOAuthRefreshTokenModel - this contains Refresh token, clientId, clientSecret  and grantType
     */
    fun refreshAuthToken(sharedOAuthRefreshTokenModel: SharedOAuthRefreshTokenModel, callback: AuthRequestCallback){
        val urlPath: String = sharedOAuthRefreshTokenModel.baseURI + sharedOAuthRefreshTokenModel.tokenEndPoint
        val networkClient = ConnectionClientFactory.getClient(
            ClientType.HTTPS
        )

        val connectionParams = ConnectionParams()
        connectionParams
            .apply {
                url = urlPath
            }

        // This follows the same setup order as the login request: connect first, then build the
        // POST.
        networkClient.initConnection(connectionParams)
        val httpRequestParams = HttpRequestParams()
            .apply {
                // This sets the method through the property, where the other two requests call
                // setHttpMethod.
                httpMethod = HttpMethod.POST
            }

        // Unlike login, no code or verifier is sent here. The refresh token alone stands in for
        // the user's earlier grant.
        val refRequest = RefreshRequest(
            grantType = sharedOAuthRefreshTokenModel.grantType,
            clientId = sharedOAuthRefreshTokenModel.clientId,
            clientSecret = sharedOAuthRefreshTokenModel.clientSecret,
            redirectURI = sharedOAuthRefreshTokenModel.redirectURI,
            refreshToken = sharedOAuthRefreshTokenModel.refreshToken
        )

        val queryInputs = HttpRequestParams()
            .apply {
                addQueryInputs("grant_type", refRequest.grantType)
                addQueryInputs("client_id", refRequest.clientId)
                addQueryInputs("client_secret", refRequest.clientSecret)
                addQueryInputs("refresh_token", refRequest.refreshToken)
                addQueryInputs("redirect_uri", refRequest.redirectURI)
            }

        // The body is the query string of the builder above, sent as a form-urlencoded body rather
        // than in the URL.
        httpRequestParams.message = queryInputs.query
        httpRequestParams.addHeader("Content-Type", "application/x-www-form-urlencoded")

        // Unlike the other two requests, this one blocks the calling thread while the request
        // runs on IO, then hands the response to the callback on the calling thread, so the
        // caller has its answer on return, also when it is the main thread.
        val httpResponse: HttpResponse = try {
            runBlocking(Dispatchers.IO) {
                networkClient.sendRequest(httpRequestParams)
                networkClient.response as HttpResponse
            }
        } catch (e: IOException) {
            // The failure handler's result is returned directly, so no response handling follows.
            // This compiles only if the handler returns Unit.
            return AuthTokenCommunicatorManager.requestFailureHandler(e, callback)
        }
        // This runs on the thread that called refreshAuthToken, after runBlocking has finished,
        // not on Dispatchers.Main.
        AuthTokenCommunicatorManager.authenticationResponseHandler(httpResponse, callback)
    }


    /**
     * This method sends the request to server to get the App Token for access the services
     * @param sharedOAuthAppTokenModel - this contains scope, clientId, clientSecret and grantType
     */
    fun requestAppToken(sharedOAuthAppTokenModel: SharedOAuthAppTokenModel, callback: AuthRequestCallback){
        val urlPath: String = sharedOAuthAppTokenModel.baseURI + sharedOAuthAppTokenModel.tokenEndPoint
        val networkClient = ConnectionClientFactory.getClient(
            ClientType.HTTPS
        )

        val connectionParams = ConnectionParams()
        connectionParams.url  = urlPath


        networkClient.initConnection(connectionParams)
        val httpRequestParams = HttpRequestParams()
        httpRequestParams.setHttpMethod(HttpMethod.POST)


        // The app-token request carries scope but no user code or refresh token, so it asks for a
        // token on the client's own behalf.
        val appReq = AppTokenRequest(
            grantType = sharedOAuthAppTokenModel.grantType,
            clientId = sharedOAuthAppTokenModel.clientId,
            clientSecret = sharedOAuthAppTokenModel.clientSecret,
            redirectURI = sharedOAuthAppTokenModel.redirectURI,
            scope = sharedOAuthAppTokenModel.scope
        )

        val queryInputs = HttpRequestParams()
            .apply {
                addQueryInputs("grant_type", appReq.grantType)
                addQueryInputs("client_id", appReq.clientId)
                addQueryInputs("client_secret", appReq.clientSecret)
                addQueryInputs("redirect_uri", appReq.redirectURI)
                addQueryInputs("scope",appReq.scope  )
            }

        httpRequestParams.setMessage(queryInputs.query)
        httpRequestParams.addHeader("Content-Type", "application/x-www-form-urlencoded")
        // As in postChallengeLogin, the method returns before the request completes, and each call
        // starts its own unscoped coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            val httpResponse: HttpResponse = try {
                networkClient.sendRequest(httpRequestParams)
                networkClient.response as HttpResponse
            } catch (e: IOException) {
                // As with login, an IOException is reported on Main and the coroutine stops before
                // the success path.
                return@launch withContext(Dispatchers.Main) { AuthTokenCommunicatorManager.requestFailureHandler(e, callback) }
            }
            withContext(Dispatchers.Main){
                // A successful response reaches the callback on the main dispatcher, the same as
                // for the login request.
                AuthTokenCommunicatorManager.authenticationResponseHandler(httpResponse, callback)
            }
        }


    }




}
