/*
 * Names the flow a model serves; the shared models report PKCE or refreshToken.
 */
package com.dradalor.authentication_framework.utilities

enum class OAuthType {
    PKCE, refreshToken, appToken
}
