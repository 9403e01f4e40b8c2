/*
 * Hands its value out through getOrNull only once, returning null after that, while peekContent
 * always returns it.
 */
package com.dradalor.sharedutils.helper

class ConsumableEvent<out T>(
    private val content: T
) {

    var isConsumed = false
        private set

    fun getOrNull(): T? {
        return if (isConsumed) {
            null
        } else {
            isConsumed = true
            content
        }
    }

    fun peekContent(): T = content
}
