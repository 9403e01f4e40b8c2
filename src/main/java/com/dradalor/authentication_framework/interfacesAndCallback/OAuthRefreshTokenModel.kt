/*
 * Login model for the refresh-token grant, carrying the refresh token on top of the base fields.
 */
package com.dradalor.authentication_framework.interfacesAndCallback

interface OAuthRefreshTokenModel : OAuthLoginBaseModel {

    var refreshToken: String

}
