/*
 * Fields shared by every login model. authType alone decides which strategy OAuthFactory creates,
 * and the rest describe the client and its token endpoint.
 */
package com.dradalor.authentication_framework.interfacesAndCallback

import com.dradalor.authentication_framework.utilities.OAuthType

interface OAuthLoginBaseModel{
    var baseURI: String
    var authType: OAuthType
    var clientId: String
    var grantType: String
    var clientSecret: String
    var redirectURI: String
    var tokenEndPoint: String
}
