package com.dradalor.vive.ui.webUI.subscriptionHandlers;

import android.webkit.JavascriptInterface;

/**
 * Interface definition for subscription handler to manage web specific 'EventListener' JavaScript with our own JS name
 * and methods which handle custom logic, called by events handler script.
 */

public interface SubscriptionHandler {
    /**
     * Android WebView has security protection against exposing Java classes to JavaScript.
     * All allowed methods should be marked by JavascriptInterface annotation.
     */
    @JavascriptInterface
    String getSubscriptionScript();

    /**
     * Android WebView has security protection against exposing Java classes to JavaScript.
     * All allowed methods should be marked by JavascriptInterface annotation.
     */
    @JavascriptInterface
    String getClassName();
}
