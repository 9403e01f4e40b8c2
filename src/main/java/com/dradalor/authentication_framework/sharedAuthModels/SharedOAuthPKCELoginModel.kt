package com.dradalor.authentication_framework.sharedAuthModels

import com.dradalor.authentication_framework.interfacesAndCallback.OAuthWebLoginModel
import com.dradalor.authentication_framework.utilities.OAuthType

/**
 * Holds fixed settings for a PKCE browser login. Every value except showPromptLogin is set once in
 * the constructor, and its setters ignore their arguments.
 */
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
    private var showPromptLogin: Boolean
) : OAuthWebLoginModel {

    /**
     * Always PKCE, so setAuthType cannot change the type this model reports.
     */
    private val mAuthType = OAuthType.PKCE

    override fun getShowPromptLogin(): Boolean {
        return showPromptLogin
    }

    /**
     * This is the only setter that takes effect. It decides whether the authorization URL gets
     * prompt=login.
     */
    override fun setShowPromptLogin(showPromptLogin: Boolean) {
        this.showPromptLogin = showPromptLogin
    }

    override fun getClientId(): String {
        return sharedClientId
    }

    /**
     * Ignores the argument, so getClientId keeps returning the constructor value.
     */
    override fun setClientId(clientId: String) {
        // No Implementation
    }

    override fun getGrantType(): String {
        return sharedGrantType
    }

    override fun setGrantType(grantType: String) {
        // No Implementation
    }

    override fun getBaseURI(): String {
        return sharedBaseURI
    }

    override fun setBaseURI(baseURI: String) {
        // No Implementation
    }

    override fun getClientSecret(): String {
        return sharedClientSecret
    }

    override fun setClientSecret(clientSecret: String) {
        // No Implementation
    }

    override fun getTokenEndPoint(): String {
        return sharedTokenEndPoint
    }

    override fun setTokenEndPoint(tokenEndPoint: String) {
        // No Implementation
    }

    override fun getRedirectURI(): String {
        return sharedRedirectURI
    }

    override fun setRedirectURI(redirectURI: String) {
        // No Implementation
    }

    override fun getAuthType(): OAuthType {
        return mAuthType
    }

    override fun setAuthType(authType: OAuthType) {
        // No Implementation
    }

    override fun getAuthEndPoint(): String {
        return sharedAuthEndPoint
    }

    override fun setAuthEndPoint(authEndPoint: String) {
        // No Implementation
    }

    override fun getAuthCodeKey(): String {
        return sharedAuthCodeKey
    }

    override fun setAuthCodeKey(authCodeKey: String) {
        // No Implementation
    }

    override fun getAuthCode(): String {
        return sharedAuthCode
    }

    /**
     * The parameter name does not match the getter, but the argument is ignored either way, and
     * getAuthCode keeps returning the constructor value.
     */
    override fun setAuthCode(redirectURIScheme: String) {
        // No Implementation
    }

    override fun getScope(): String {
        return sharedScope
    }

    override fun setScope(scope: String) {
        // No Implementation
    }

    override fun getLocale(): String {
        return sharedLocale
    }

    override fun setLocale(locale: String) {
        // No Implementation
    }
}
