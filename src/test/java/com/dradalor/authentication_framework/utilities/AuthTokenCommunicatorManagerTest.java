/*
 * Passes hand-built HttpResponse objects to
 * AuthTokenCommunicatorManager.authenticationResponseHandler and checks which LoginError each
 * status and body pair produces. The last case shows that a complete token body produces no error
 * at all.
 */
package com.dradalor.authentication_framework.utilities;

import static org.junit.Assert.assertEquals;

import com.dradalor.authentication_framework.interfacesAndCallback.AuthRequestCallback;
import com.dradalor.authentication_framework.responses.LoginError;
import com.dradalor.authentication_framework.responses.LoginResponse;
import com.dradalor.networkclient.clients.response.HttpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthTokenCommunicatorManagerTest {

    @Test
    public void statusAndBodyMapToLoginErrors() {
        assertEquals(LoginError.EmptyResponseData, errorFor(204, ""));
        assertEquals(LoginError.AuthenticationError, errorFor(401, "{\"error\":\"invalid_client\"}"));
        assertEquals(LoginError.BadParameters, errorFor(400, "{\"error\":\"invalid_grant\"}"));
        assertEquals(LoginError.LoginFailed, errorFor(503, "busy"));
        // A 200 whose body lacks expires_in and token_type is not a login.
        assertEquals(LoginError.BadResponseData, errorFor(200, "{\"access_token\":\"a\"}"));
        // Fields the app does not read, such as the granted scope, leave a login a login.
        assertEquals(null, errorFor(200, "{\"access_token\":\"a\",\"expires_in\":3600,"
                + "\"token_type\":\"Bearer\",\"scope\":\"openid offline_access\"}"));
    }

    /**
     * Returns null when onSuccess ran or when no callback ran at all. The test's final case
     * expects exactly that null.
     */
    private static LoginError errorFor(int status, String body) {
        HttpResponse response = new HttpResponse();
        response.setResponseCode(status);
        response.setResponse(body);
        // A one-element array lets the anonymous callback store the error. Reading it after the
        // call assumes the handler answers before returning.
        LoginError[] error = new LoginError[1];
        // onSuccess is left empty because only the error outcome is compared.
        AuthTokenCommunicatorManager.Companion.authenticationResponseHandler(response, new AuthRequestCallback() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
            }

            @Override
            public void onError(LoginError loginError) {
                error[0] = loginError;
            }
        });
        return error[0];
    }
}
