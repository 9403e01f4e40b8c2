package com.dradalor.authentication_framework.sharedAuthModels

/**
 * Data model for edit profile shared URL.
 */
@Suppress("RedundantVisibilityModifier")
data class SharedEditProfileUrlModel(
    /**
     * OAuth base URI.
     */
    val baseUri: String,

    /**
     * Edit profile end point.
     */
    val editProfileEndPoint: String,

    val clientId:String,

    val locale:String

)
