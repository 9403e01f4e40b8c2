/*
 * Holds the settings of one PKCE browser login behind the OAuthWebLoginModel interface. Every
 * value except showPromptLogin is fixed by the constructor: each getter returns its constructor
 * argument and each setter leaves it unchanged, so changing a value needs a new instance.
 * AuthTokenCommunicatorManager.createMyDradalorAuthorizationUrl reads baseURI, authEndPoint,
 * clientId, redirectURI, scope, locale and showPromptLogin from it to build the authorization URL.
 */
package com.dradalor.authentication_framework.sharedAuthModels

import com.dradalor.authentication_framework.interfacesAndCallback.OAuthWebLoginModel
import com.dradalor.authentication_framework.utilities.OAuthType

class SharedOAuthPKCELoginModel(
    private val sharedTokenEndPoint: String,
    private val sharedClientId: String,
    private val sharedClientSecret: String,
    private val sharedGrantType: String,
    private val sharedBaseURI: String,
    private val sharedRedirectURI: String,
    private val sharedAuthEndPoint: String,
    private val sharedAuthCodeKey: String,
    private val sharedAuthCode: String,
    private val sharedScope: String,
    private val sharedLocale: String,
    showPromptLogin: Boolean
) : OAuthWebLoginModel {

    /**
     * Always PKCE, whatever is assigned to authType, and this is what marks the model as a PKCE
     * login.
     */
    private val mAuthType = OAuthType.PKCE

    /**
     * The only property that keeps what is written to it, so a caller can switch prompt=login on
     * or off for the next authorization URL built from this model after construction.
     */
    override var showPromptLogin: Boolean = showPromptLogin
        get() {
            return field
        }

        set(showPromptLogin) {
            field = showPromptLogin
        }

    /**
     * From here on, each override reads the matching constructor value, and assignments through
     * the interface are dropped by the empty setters.
     */
    override var clientId: String
        get() {
            return sharedClientId
        }

        set(clientId) {
            // No Implementation
        }

    override var grantType: String
        get() {
            return sharedGrantType
        }
        set(grantType) {
            // No Implementation
        }

    override var baseURI: String
        get() {
            return sharedBaseURI
        }
        set(baseURI) {
            // No Implementation
        }

    override var clientSecret: String
        get() {
            return sharedClientSecret
        }
        set(clientSecret) {
            // No Implementation
        }

    override var tokenEndPoint: String
        get() {
            return sharedTokenEndPoint
        }
        set(tokenEndPoint) {
            // No Implementation
        }

    override var redirectURI: String
        get() {
            return sharedRedirectURI
        }
        set(redirectURI) {
            // No Implementation
        }

    override var authType: OAuthType
        get() {
            return mAuthType
        }
        set(authType) {
            // No Implementation
        }

    override var authEndPoint: String
        get() {
            return sharedAuthEndPoint
        }
        set(authEndPoint) {
            // No Implementation
        }

    override var authCodeKey: String
        get() {
            return sharedAuthCodeKey
        }
        set(authCodeKey) {
            // No Implementation
        }

    override var authCode: String
        get() {
            return sharedAuthCode
        }

        set(redirectURIScheme) {
            // No Implementation
        }

    override var scope: String
        get() {
            return sharedScope
        }
        set(scope) {
            // No Implementation
        }

    override var locale: String
        get() {
            return sharedLocale
        }
        set(locale) {
            // No Implementation
        }
}
