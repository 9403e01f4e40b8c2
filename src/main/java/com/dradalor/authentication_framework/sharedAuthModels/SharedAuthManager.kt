package com.dradalor.authentication_framework.sharedAuthModels

import com.dradalor.authentication_framework.StrategiesAndFactory.OAuthFactory
import com.dradalor.authentication_framework.StrategiesAndFactory.OAuthLoginAuthenticate
import com.dradalor.authentication_framework.interfacesAndCallback.AuthRequestCallback
import com.dradalor.authentication_framework.interfacesAndCallback.BrowserUrlRequestCallback
import com.dradalor.authentication_framework.interfacesAndCallback.OAuthLoginBaseModel
import com.dradalor.authentication_framework.utilities.AuthTokenCommunicatorManager

/**
 * One instance holds at most one strategy at a time; each authenticate call replaces the previous
 * one, so overlapping calls on the same manager share this field.
 */
class SharedAuthManager {

    /**
     * OAuthFactory delegation object handler.
     */
    private var mOAuthObject: OAuthLoginAuthenticate? = null

    /**
     * create OAuth login object for shared model and make api call.
     * @param oAuthObject model which conforms to <code>OAuthLoginBaseModel</code>
     * @param callback block of code:-
     */
    private fun authenticate(
        oAuthObject: OAuthLoginBaseModel,
        callback: AuthRequestCallback
    ) {
        // The factory picks the strategy from the model's concrete type, so PKCE, refresh and
        // app-token requests all route through this one method.
        mOAuthObject = OAuthFactory.OAuthFactoryObjectFor(oAuthObject)
        // When the factory returns null, the safe call skips the request and the callback is never
        // invoked.
        mOAuthObject?.authenticate(oAuthObject, callback)
    }

    /**
     * Retrieve access_token using PKCE by making a api call.
     * @param oAuthObject
     * @param callback block of code:-
     */
    fun authenticatePKCE(
        oAuthObject: SharedOAuthPKCELoginModel,
        callback: AuthRequestCallback
    ) {
        // The public entry points differ only in parameter type, which limits which models callers
        // can pass.
        authenticate(oAuthObject, callback)
    }

    /**
     * Retrieve refreshed access_token by making a api call.
     * @param oAuthObject
     * @param callback block of code:-
     */
    fun refreshAccessToken(
        oAuthObject: SharedOAuthRefreshTokenModel,
        callback: AuthRequestCallback
    ) {
        authenticate(oAuthObject, callback)
    }

    /**
     * Retrieve app token by making a api call.
     * @param oAuthObject
     * @param callback block of code:-
     */
    fun getAppToken(
        oAuthObject: SharedOAuthAppTokenModel,
        callback: AuthRequestCallback
    ) {
        authenticate(oAuthObject, callback)
    }

    /**
     * Generates Myluron Cloud Browser URL.
     * @param oAuthObject
     * @param callback block of code:-
     */
    fun getBrowserUrl(
        oAuthObject: SharedOAuthPKCELoginModel, callback: BrowserUrlRequestCallback
    ) {
        // Builds the authorization URL only; no token request is made and mOAuthObject is left
        // unchanged.
        AuthTokenCommunicatorManager.createMyDradalorAuthorizationUrl(oAuthObject, callback)
    }

    /**
     * Generates Myluron Cloud edit profile URL.
     * @param sharedEditProfileUrlModel
     * @param callback block of code:-
     */
    fun getEditProfileUrl(
        sharedEditProfileUrlModel: SharedEditProfileUrlModel, callback: BrowserUrlRequestCallback
    ) {
        // Like getBrowserUrl, this goes straight to the communicator without selecting a strategy.
        AuthTokenCommunicatorManager.createMyDradalorEditProfileUrl(
            sharedEditProfileUrlModel,
            callback
        )
    }
}
