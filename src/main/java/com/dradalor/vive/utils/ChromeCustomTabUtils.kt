package com.dradalor.vive.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.dradalor.vive.common.ViveLog

class ChromeCustomTabUtils {
  companion object {
    private val TAG: String = ChromeCustomTabUtils::class.java.simpleName

    const val CHROME_PACKAGE = "com.android.chrome"

    private var mConnection: CustomTabsServiceConnection? = null

    private var isServiceBound: Boolean = false

    private var mCustomTabsSession: CustomTabsSession? = null

    /**
     * Shared by every caller; each new session resets it to SessionCancelled, and only
     * NAVIGATION_ABORTED sets it to SessionCompleted.
     */
    var sessionStatus = ChromeCustomTabSessionStatus.SessionCancelled

    private var tabClient: CustomTabsClient? = null

    @JvmStatic
    fun getChromeCustomNavigationStatus(): ChromeCustomTabSessionStatus {
      return sessionStatus
    }

    @JvmStatic
    /**
     * Find all packages that can handle a browsable http intent and also support CCT
     * (Chrome Custom Tabs).
     */
    fun getCustomTabsPackages(context: Context): ArrayList<String> {
      val pm = context.packageManager
      val activityIntent = Intent()
        .setAction(Intent.ACTION_VIEW)
        .addCategory(Intent.CATEGORY_BROWSABLE)
        .setData(Uri.fromParts("http", "", null))

      /** Get all packages which can handle a browsable http intent. */
      @Suppress("DEPRECATION") val resolvedActivityList = pm.queryIntentActivities(activityIntent,
        PackageManager.MATCH_ALL)
      val packagesSupportingCustomTabs = ArrayList<String>()

      for (info in resolvedActivityList) {
        val serviceIntent = Intent()
        // A browser counts only if it also exposes the Custom Tabs service, so plain browsers that
        // merely resolve the http intent are dropped.
        serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
        serviceIntent.setPackage(info.activityInfo.packageName)
        if (pm.resolveService(serviceIntent, 0) != null) {
          packagesSupportingCustomTabs.add(info.activityInfo.packageName)
        }
      }

      return packagesSupportingCustomTabs
    }

    @JvmStatic
    fun isBrowserAvailable(context: Context): Boolean {
      // True only when at least one browser supports Custom Tabs, which is what the other methods
      // rely on.
      return getCustomTabsPackages(context).isNotEmpty()
    }

    /**
     * Unbind the active [CustomTabsServiceConnection] to expire the session.
     *
     * Unbinding will let the framework know that the connection is no longer in use.
     */
    @JvmStatic
    fun unbindCustomTabsService(activity: Activity) {

      // Nothing was ever bound, or the service already disconnected and cleared the connection.
      if (mConnection == null) {
        return
      }

      // Binding only counts as complete once the connected callback has set up a session, so a
      // pending bind is never unbound here.
      if (isServiceBound && mCustomTabsSession != null) {
        activity.unbindService(mConnection!!)
        tabClient = null
        mCustomTabsSession = null
        isServiceBound = false

      }
    }

    /**
     * Pre-warming
     *
     * Warm up the browser process and launch the page in a custom tab once the service is
     * connected.
     */
    @JvmStatic
    fun warmUpChromeCustomTab(context: Context, urlToBeLoaded: String, browserPackage: String) {
      // Replaces any earlier connection without unbinding it; call unbindCustomTabsService first
      // to release the old one.
      mConnection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(
          componentName: ComponentName,
          customTabsClient: CustomTabsClient
        ) {

          /**
           * Callback when the service is connected; Launch the URL in custom tab.
           *
           * @param componentName The name of the component that has been connected to.
           * @param customTabsClient The CustomTabsClient to be used.
           */
          // setting this variable with custom tab client
          tabClient = customTabsClient

          // Needs tabClient set just above, otherwise getSession returns null and the tab opens
          // without a session or callback.
          val customTabsIntent =
            CustomTabsIntent.Builder(getSession()).build()

          // Warm up the browser process.
          customTabsClient.warmup(0L)

          // Set before launching so an unbind during the tab's lifetime is allowed to proceed.
          isServiceBound = true

          customTabsIntent.launchUrl(context, Uri.parse(urlToBeLoaded))
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
          // Clearing mConnection makes a later unbind return early, since the framework already
          // dropped the binding.
          isServiceBound = false
          mConnection = null
          tabClient = null
          mCustomTabsSession = null

          /**
           * Release the service interface.
           *
           * @param componentName The componentName that has been disconnected.
           */
        }
      }

      bindCustomTabService(
        context, browserPackage
      )
    }

    private fun getSession(): CustomTabsSession? {
      // Without a client no session can exist, so a stale one is discarded.
      if (tabClient == null) {
        mCustomTabsSession = null
      } else if (mCustomTabsSession == null) {

        // A new session starts as cancelled, so a tab that only finishes or fails never reports
        // completion.
        sessionStatus = ChromeCustomTabSessionStatus.SessionCancelled

        mCustomTabsSession = tabClient?.newSession(object : CustomTabsCallback() {
          override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            ViveLog.i(TAG, "onNavigationEvent: Code = $navigationEvent")

            when (navigationEvent) {
              NAVIGATION_STARTED -> {
                ViveLog.i(TAG, "onNavigationEvent: Code = $navigationEvent")
              }
              NAVIGATION_FINISHED -> {
                ViveLog.i(TAG, "onNavigationEvent: Code = $navigationEvent")
              }
              NAVIGATION_FAILED -> {
                ViveLog.i(TAG, "onNavigationEvent: Code = $navigationEvent")
              }
              NAVIGATION_ABORTED -> {
                // An aborted navigation is the only event taken as success, for example when the
                // page is left mid-load.
                sessionStatus = ChromeCustomTabSessionStatus.SessionCompleted
                ViveLog.i(TAG, "onNavigationEvent: Code = $navigationEvent")
              }

              TAB_HIDDEN -> {
                ViveLog.i(TAG, "onNavigationEvent: Code = $navigationEvent")
              }

              TAB_SHOWN -> {
                ViveLog.i(TAG, "onNavigationEvent: Code = $navigationEvent")
              }
            }

          }

        })

      }

      return mCustomTabsSession
    }

    /**
     * Bind the current [CustomTabsServiceConnection] to the Custom Tabs service of the given
     * browser package.
     */
    fun bindCustomTabService(
      context: Context, browserPackage: String
    ) {

      // Throws if warmUpChromeCustomTab has not yet created a connection, because the cast rejects
      // null.
      CustomTabsClient.bindCustomTabsService(context, browserPackage, mConnection as CustomTabsServiceConnection)
    }

    /**
     * Check if the Chrome is available on the system, if it is then use the [CHROME_PACKAGE]
     * as the default package otherwise use the first available package.
     *
     * @param packagesSupportingCustomTabs The packages supporting custom tabs.
     * @return browser package.
     */
    fun getBrowserPackage(packagesSupportingCustomTabs: ArrayList<String>): String? {
      val packageCount = packagesSupportingCustomTabs.size
      // Chrome wins when present; otherwise the first entry, in the order the package manager
      // listed them, is used. An empty list gives null.
      return if (packageCount > 0) {
        // if Chrome package is available
        if (packagesSupportingCustomTabs.contains(CHROME_PACKAGE)) CHROME_PACKAGE else packagesSupportingCustomTabs[0]
      } else null
    }

  }
}
