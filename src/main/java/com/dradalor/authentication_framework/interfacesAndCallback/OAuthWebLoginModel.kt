/*
 * Login model for the browser-based flow, holding authorization-endpoint settings and the
 * authorization code.
 */
package com.dradalor.authentication_framework.interfacesAndCallback

interface OAuthWebLoginModel : OAuthLoginBaseModel {

    var authCode: String

    var authEndPoint: String
    var authCodeKey: String
    var locale: String
    var scope: String
    var showPromptLogin: Boolean

}
