package com.dradalor.vive.core.models.myDradalor;

/**
 * Tokens issued by a direct sign-in; the same set the token endpoint issues on refresh.
 */
public class LoginResponseModel extends LoginModel {
}
