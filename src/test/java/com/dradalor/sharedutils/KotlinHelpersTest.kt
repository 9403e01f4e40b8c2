/*
 * Exercises three Kotlin helpers: the IO and main dispatchers of DefaultDispatcherProvider,
 * ConsumableEvent delivery through LiveData observers, and the findDiff list extension.
 * Robolectric supplies the main looper and the lifecycle.
 */
package com.dradalor.sharedutils

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.dradalor.sharedutils.coroutinedispatchers.DefaultDispatcherProvider
import com.dradalor.sharedutils.extension.findDiff
import com.dradalor.sharedutils.extension.observeEvent
import com.dradalor.sharedutils.helper.ConsumableEvent
import com.dradalor.sharedutils.helper.ConsumableEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KotlinHelpersTest {

    @Test
    fun dispatcherProviderRunsWorkOnBackgroundAndMainThreads() {
        val provider = DefaultDispatcherProvider
        // withContext returns the thread its block ran on, which shows that IO work leaves the
        // calling thread.
        val worker = runBlocking { withContext(provider.IO) { Thread.currentThread() } }
        assertTrue(worker != Thread.currentThread())

        var onMain = false
        CoroutineScope(provider.main).launch { onMain = Looper.myLooper() == Looper.getMainLooper() }
        // idle() drains the main looper, so the launched block has run before onMain is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(onMain)
    }

    @Test
    fun consumableEventsReachObserversOnce() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        // LiveData only delivers to lifecycle observers whose owner is at least started, so the
        // owner must be active first.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val live = MutableLiveData<ConsumableEvent<String>>()
        val seen = mutableListOf<String>()
        live.observeEvent(owner) { seen += it }
        live.observeForever(ConsumableEventObserver<String> { seen += "second $it" })

        val event = ConsumableEvent("open hub")
        live.value = event
        live.value = event
        // The observeEvent observer takes the content first. The forever observer and the second
        // assignment of the same event then find it already consumed.
        assertEquals(listOf("open hub"), seen)
        assertNull(event.getOrNull())
        assertEquals("open hub", event.peekContent())
    }

    @Test
    fun findDiffSplitsAddedUpdatedAndRemoved() {
        val old = listOf(Hub(1, "a"), Hub(2, "b"), Hub(3, "c"))
        val new = listOf(Hub(2, "b"), Hub(3, "renamed"), Hub(4, "d"))
        // Traced: Hub 2 is equal in both lists and appears nowhere. Hub 3 matches by hash but has
        // a new name, so it counts as updated. Hub 4 is only in the new list and counts as added.
        // Hub 1 is only in the old list and counts as removed.
        assertEquals(Triple(listOf(Hub(4, "d")), listOf(Hub(3, "renamed")), listOf(Hub(1, "a"))), old.findDiff(new))
    }

    /** Matched by id, as findDiff matches by hash code. */
    private data class Hub(val id: Int, val name: String) {
        /**
         * The data class equals still compares name, which is how a same-id item with a new name
         * counts as updated.
         */
        override fun hashCode() = id
    }
}
