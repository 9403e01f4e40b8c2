package com.dradalor.sharedutils.helper

import androidx.lifecycle.Observer

/**
 * An [Observer] for [ConsumableEvent]s, which simplifies observing [ConsumableEvent]s and allows receiving events at most once.
 *
 * Used by the [androidx.lifecycle.LiveData] extension [com.dradalor.sharedutils.extension.observeEvent]
 *
 * @param onNewEvent The action to run when there is a new event to handle. This will
 * only be called if the event has not been handled already (i.e [ConsumableEvent.getOrNull]
 * returns a non-null value)
 */
class ConsumableEventObserver<T>(
    private val onNewEvent: (T) -> Unit
) : Observer<ConsumableEvent<T>> {

    // Forwards each unconsumed event content to a plain observer
    constructor(observer: Observer<T>) : this({ observer.onChanged(it) })

    /**
     * A null event, a consumed event, or null content are all skipped, so onNewEvent never
     * receives null.
     */
    override fun onChanged(event: ConsumableEvent<T>?) {
        // getOrNull marks the event consumed, so other observers of the same LiveData value will
        // not see it.
        event?.getOrNull()?.let {
            onNewEvent(it)
        }
    }
}
