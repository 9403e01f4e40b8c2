/*
 * Two-way result channel passed through each strategy to AuthTokenCommunicator, which uses
 * onSuccess for a LoginResponse and onError for a LoginError.
 */
package com.dradalor.authentication_framework.interfacesAndCallback

import com.dradalor.authentication_framework.responses.LoginError
import com.dradalor.authentication_framework.responses.LoginResponse

interface AuthRequestCallback {
    fun onSuccess(response: LoginResponse)
    fun onError(response: LoginError)
}
