package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val zeroMarker = Symbol("ZERO")

@Suppress("UNCHECKED_CAST")
internal val countFolder: Function2<Any?, CoroutineContext.Element, Any?> =
    ThreadCountFolder as Function2<Any?, CoroutineContext.Element, Any?>

@Suppress("UNCHECKED_CAST")
internal val elementFinder: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> =
    ThreadElementFinder as Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?>

@Suppress("UNCHECKED_CAST")
internal val stateSaver: Function2<ThreadState, CoroutineContext.Element, ThreadState> =
    ThreadStateSwapper.saver as Function2<ThreadState, CoroutineContext.Element, ThreadState>

@Suppress("UNCHECKED_CAST")
internal val stateRestorer: Function2<ThreadState, CoroutineContext.Element, ThreadState> =
    ThreadStateSwapper.restorer as Function2<ThreadState, CoroutineContext.Element, ThreadState>

/**
 * Restores the thread-local state saved in [oldState].
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?) {
    // zeroMarker means no thread element was updated, so there is nothing to restore.
    if (oldState === zeroMarker) return
    if (oldState is ThreadState) {
        // Rewind so the restorer reads saved values from the start, in the same fold order the
        // saver wrote them.
        oldState.index = 0
        context.fold(oldState, stateRestorer)
    } else {
        // Single-element case: oldState is that element's previous value, so restore it on the
        // first ThreadContextElement found.
        val element = context.fold(null, elementFinder)
        (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

/**
 * Returns 0 when the context has no [ThreadContextElement], the element itself when it has one,
 * or the number of them otherwise.
 */
internal fun countThreadElements(context: CoroutineContext): Any =
    context.fold(0, countFolder)!!

/**
 * Prepares the thread-local state associated with the given context.
 * Returns [zeroMarker] when there are no thread elements, a [ThreadState] with the previous
 * states of all elements when there are several, or the previous state of a single element.
 */
internal fun prepareThreadState(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is a count or element computed earlier, which skips a second fold over
    // the context.
    val threadElements = oldState ?: countThreadElements(context)
    if (threadElements == 0) return zeroMarker // very fast path when there are no thread elements
    if (threadElements is Int) {
        // The array is sized by the count. The saver fills one slot per thread element in fold
        // order.
        return context.fold(ThreadState(context, threadElements), stateSaver)
    }
    // a single thread element
    val thread = threadElements as ThreadContextElement<Any?>
    // With one element, its previous value is returned directly and no ThreadState is allocated.
    return thread.updateThreadContext(context)
}
