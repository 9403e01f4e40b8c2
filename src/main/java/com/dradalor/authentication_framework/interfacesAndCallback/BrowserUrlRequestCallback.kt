/*
 * Callback that hands back a single URL string through onComplete.
 */
package com.dradalor.authentication_framework.interfacesAndCallback

interface BrowserUrlRequestCallback {

    fun onComplete(url: String)

}
