/*
 * Exposes coroutine dispatchers through overridable properties, each defaulting to the matching
 * Dispatchers member, so an implementer can replace any one of them.
 */
package com.dradalor.sharedutils.coroutinedispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {
    val main: CoroutineDispatcher
        get() = Dispatchers.Main
    val default: CoroutineDispatcher
        get() = Dispatchers.Default
    val IO: CoroutineDispatcher
        get() = Dispatchers.IO
    val unconfined: CoroutineDispatcher
        get() = Dispatchers.Unconfined
}
