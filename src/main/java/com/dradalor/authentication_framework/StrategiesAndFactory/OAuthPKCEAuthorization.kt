/*
 * Handles the PKCE login. authenticate narrows the base model to SharedOAuthPKCELoginModel and
 * passes it, with the callback, to postChallengeLogin on its own communicator.
 */
package com.dradalor.authentication_framework.StrategiesAndFactory

import com.dradalor.authentication_framework.interfacesAndCallback.AuthRequestCallback
import com.dradalor.authentication_framework.interfacesAndCallback.OAuthLoginBaseModel
import com.dradalor.authentication_framework.sharedAuthModels.SharedOAuthPKCELoginModel
import com.dradalor.authentication_framework.utilities.AuthTokenCommunicator

class OAuthPKCEAuthorization : OAuthLoginAuthenticate {

    val communicator = AuthTokenCommunicator()

    override fun authenticate(authObject: OAuthLoginBaseModel, callback: AuthRequestCallback) {

        // The factory sends only PKCE requests here, and any other model type makes this cast
        // throw ClassCastException.
        communicator.postChallengeLogin(authObject as SharedOAuthPKCELoginModel, callback)

    }

}
