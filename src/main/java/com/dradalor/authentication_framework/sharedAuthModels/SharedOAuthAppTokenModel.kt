/*
 * Exposes the constructor arguments of an app-token request through the OAuthAppTokenModel
 * properties. Each property except scope reads its private constructor value and has an empty
 * setter, so assignments leave it unchanged.
 */
package com.dradalor.authentication_framework.sharedAuthModels

import com.dradalor.authentication_framework.interfacesAndCallback.OAuthAppTokenModel
import com.dradalor.authentication_framework.utilities.OAuthType

/**
 * Class that conforms to [OAuthAppTokenModel]. Holds values to get app token.
 */
@Suppress("RedundantVisibilityModifier")
public class SharedOAuthAppTokenModel(private val sharedTokenEndPoint: String, private val sharedClientId: String, private val sharedClientSecret: String,
                                      private val sharedGrantType: String, private val sharedBaseURI: String, private val sharedRedirectURI: String,scope: String) : OAuthAppTokenModel {
    /**
     * Writes through this setter are discarded, so the getter always returns the constructor
     * value.
     */
    override var tokenEndPoint : String
        get() = sharedTokenEndPoint
        set(tokenEndPoint) {}

    /**
     * Unlike the other properties, scope keeps any value assigned after construction.
     */
    override var scope: String = scope

    /**
     * Always reports OAuthType.appToken, which it reads from mAuthType below.
     */
    override var authType: OAuthType
        get() = mAuthType
        set(authType) {}

    override var clientId: String
        get() = sharedClientId
        set(clientId) {}

    override var clientSecret: String
        get() = sharedClientSecret
        set(clientSecret) {}

    override var grantType: String
        get() = sharedGrantType
        set(grantType) {}

    override var baseURI: String
        get() = sharedBaseURI
        set(baseURI) {}

    override var redirectURI: String
        get() = sharedRedirectURI
        set(redirectURI) {}

    /**
     * Computed fields by this SDK.
     */
    private val mAuthType = OAuthType.appToken

}
