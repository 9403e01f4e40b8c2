/*
 * Picks the login strategy for a request. The factory reads the model's authType and returns a new
 * strategy instance. That instance's authenticate must then receive the same model, because each
 * strategy casts it to one concrete type.
 */
package com.dradalor.authentication_framework.StrategiesAndFactory

import com.dradalor.authentication_framework.interfacesAndCallback.OAuthLoginBaseModel
import com.dradalor.authentication_framework.utilities.OAuthType

class OAuthFactory private constructor() {

    companion object {
        fun OAuthFactoryObjectFor(authRequest: OAuthLoginBaseModel): OAuthLoginAuthenticate {
            // This when has no else branch but is used as the return value, so its branches must
            // cover every OAuthType. Adding an OAuthType value means adding a branch here.
            return when (authRequest.authType) {
                OAuthType.PKCE -> {
                    OAuthPKCEAuthorization()
                }
                OAuthType.refreshToken -> {
                    OAuthRefreshTokenAuthorization()
                }
                OAuthType.appToken -> {
                    OAuthAppTokenAuthorization()
                }
            }
        }
    }

}
