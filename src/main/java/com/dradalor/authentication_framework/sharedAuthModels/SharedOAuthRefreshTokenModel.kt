package com.dradalor.authentication_framework.sharedAuthModels

import com.dradalor.authentication_framework.interfacesAndCallback.OAuthRefreshTokenModel
import com.dradalor.authentication_framework.utilities.OAuthType

/**
 * Holds fixed settings for a refresh-token request. All values are set in the constructor and
 * every setter ignores its argument.
 */
class SharedOAuthRefreshTokenModel(
    private val sharedTokenEndPoint: String,
    private val sharedClientId: String,
    private val sharedClientSecret: String,
    private val sharedGrantType: String,
    private val sharedBaseURI: String,
    private val sharedRedirectURI: String,
    private val sharedRefreshToken: String,
) :
    OAuthRefreshTokenModel {

    /**
     * Always refreshToken, whatever is passed to setAuthType.
     */
    private val mAuthType = OAuthType.refreshToken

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

    /**
     * Returns the token given at construction. A new token needs a new model instance.
     */
    override fun getRefreshToken(): String {
        return sharedRefreshToken
    }

    override fun setRefreshToken(refreshToken: String) {
        // No Implementation
    }
}
