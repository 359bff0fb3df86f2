/*
 * Adapts an Android Handler into a coroutine dispatcher. Every block dispatched to it is posted to
 * the handler's message queue, so blocks run on that handler's looper thread in the order they
 * were posted.
 */
package app.handler

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * A dispatcher that runs coroutines on the main thread.
 */
internal abstract class MainDispatcher : CoroutineDispatcher()

/**
 * Runs each dispatched block by posting it to [handler].
 */
internal class HandlerWrapper(
    private val handler: Handler,
    name: String?,
    invokeImmediately: Boolean
) : MainDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
