package com.dradalor.sharedutils.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.dradalor.sharedutils.helper.ConsumableEvent
import com.dradalor.sharedutils.helper.ConsumableEventObserver

/**
 * Observes a [LiveData] that wraps its value with the [ConsumableEvent].
 *
 * @param [owner] LifecycleOwner to observe with
 * @param [onUpdate] function to run on value update.
 * onUpdate will be ran only once per each value update.
 */
fun <T> LiveData<ConsumableEvent<T>>.observeEvent(
    owner: LifecycleOwner, onUpdate: (T) -> Unit
) = observe(owner, ConsumableEventObserver(onUpdate))
