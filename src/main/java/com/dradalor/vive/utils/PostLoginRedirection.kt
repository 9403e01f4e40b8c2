/*
 * Two plain constants with no fields or methods, FromProfileDetails and FromInitialSetUp.
 */
package com.dradalor.vive.utils

enum class PostLoginRedirection {
  FromProfileDetails, FromInitialSetUp
}
