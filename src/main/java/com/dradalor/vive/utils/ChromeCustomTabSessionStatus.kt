/*
 * Holds a custom tab session's state: SessionCancelled at start and on each new session,
 * SessionCompleted after an aborted navigation.
 */
package com.dradalor.vive.utils

enum class ChromeCustomTabSessionStatus {
  SessionCompleted,
  SessionCancelled;
}
