/*
 * Login model for the app-token grant, adding only a scope string to the shared base fields.
 */
package com.dradalor.authentication_framework.interfacesAndCallback

interface OAuthAppTokenModel : OAuthLoginBaseModel {
    var scope: String
}
