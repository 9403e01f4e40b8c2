/*
 * Contract for the strategies that OAuthFactory returns. Each implementation shown forwards the
 * model and callback to an AuthTokenCommunicator call.
 */
package com.dradalor.authentication_framework.StrategiesAndFactory

import com.dradalor.authentication_framework.interfacesAndCallback.AuthRequestCallback
import com.dradalor.authentication_framework.interfacesAndCallback.OAuthLoginBaseModel

interface OAuthLoginAuthenticate {
    fun authenticate(
        authObject: OAuthLoginBaseModel,
        callback: AuthRequestCallback
    )
}
