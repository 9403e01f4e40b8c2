/*
 * Handles the refresh-token grant by narrowing the base model to SharedOAuthRefreshTokenModel and
 * forwarding it to refreshAuthToken, together with the caller's callback.
 */
package com.dradalor.authentication_framework.StrategiesAndFactory

import com.dradalor.authentication_framework.interfacesAndCallback.AuthRequestCallback
import com.dradalor.authentication_framework.interfacesAndCallback.OAuthLoginBaseModel
import com.dradalor.authentication_framework.sharedAuthModels.SharedOAuthRefreshTokenModel
import com.dradalor.authentication_framework.utilities.AuthTokenCommunicator

class OAuthRefreshTokenAuthorization : OAuthLoginAuthenticate {

    val communicator = AuthTokenCommunicator()

    override fun authenticate(authObject: OAuthLoginBaseModel, callback: AuthRequestCallback) {

        (authObject as SharedOAuthRefreshTokenModel).let {

            // Inside let, it is the already-cast refresh model, so a model of the wrong type has
            // already thrown ClassCastException before this call is reached.
            communicator.refreshAuthToken(it, callback)

        }

    }

}
