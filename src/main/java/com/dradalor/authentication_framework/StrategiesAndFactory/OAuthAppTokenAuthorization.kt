/*
 * Handles the app-token grant: authenticate narrows the base model to SharedOAuthAppTokenModel and
 * hands it, with the caller's callback, to this instance's AuthTokenCommunicator.
 */
package com.dradalor.authentication_framework.StrategiesAndFactory

import com.dradalor.authentication_framework.interfacesAndCallback.AuthRequestCallback
import com.dradalor.authentication_framework.interfacesAndCallback.OAuthLoginBaseModel
import com.dradalor.authentication_framework.sharedAuthModels.SharedOAuthAppTokenModel
import com.dradalor.authentication_framework.utilities.AuthTokenCommunicator

class OAuthAppTokenAuthorization : OAuthLoginAuthenticate {

    val communicator = AuthTokenCommunicator()

    override fun authenticate(authObject: OAuthLoginBaseModel, callback: AuthRequestCallback) {

        // Precondition: the factory routes only appToken requests here, and any other model type
        // makes this cast throw ClassCastException.
        communicator.requestAppToken(authObject as SharedOAuthAppTokenModel, callback)

    }

}
