/*
 * Fold step behind saver and restorer: mode 1 stores each ThreadContextElement's previous state in
 * ThreadState.values in fold order, and mode 0 hands them back in that same order, so index must
 * be 0 before restoring.
 */
package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal class ThreadStateSwapper(
    @JvmField val mode: Int
) : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        when (mode) {
            0 -> {
                (element as? ThreadContextElement<Any?>)?.restoreThreadContext(
                    state.context,
                    state.values[state.index++]
                )
            }
            else -> {
                (element as? ThreadContextElement<Any?>)?.let {
                    // Only thread elements advance index, so the slots line up with the restore
                    // pass.
                    state.values[state.index++] = it.updateThreadContext(state.context)
                }
            }
        }
        return state
    }

    companion object {
        @JvmField
        val restorer = ThreadStateSwapper(0)

        @JvmField
        val saver = ThreadStateSwapper(1)
    }
}
