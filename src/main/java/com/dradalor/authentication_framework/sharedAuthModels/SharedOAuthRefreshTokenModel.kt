/*
 * Holds the values of a refresh-token request behind the OAuthRefreshTokenModel interface. Each
 * getter returns the constructor value it wraps and each setter leaves it unchanged, so the model
 * is fixed once built.
 */
package com.dradalor.authentication_framework.sharedAuthModels

import com.dradalor.authentication_framework.interfacesAndCallback.OAuthRefreshTokenModel
import com.dradalor.authentication_framework.utilities.OAuthType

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
     * Always refreshToken, whatever is assigned to authType, which tells this model apart from the
     * PKCE login model.
     */
    private val mAuthType = OAuthType.refreshToken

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

    /**
     * The refresh token to send, as given to the constructor; sending a newer token means building
     * a new model, because assigning here changes nothing.
     */
    override var refreshToken: String
        get() {
            return sharedRefreshToken
        }
        set(refreshToken) {
            // No Implementation
        }
}
