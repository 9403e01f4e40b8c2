/*
 * Singleton that keeps every default dispatcher DispatcherProvider supplies.
 */
package com.dradalor.sharedutils.coroutinedispatchers

object DefaultDispatcherProvider : DispatcherProvider
