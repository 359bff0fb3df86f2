/*
 * Fold step that keeps the first ThreadContextElement in a context and ignores later ones, leaving
 * null when none exists.
 */
package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object ThreadElementFinder : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        element: ThreadContextElement<*>?,
        next: CoroutineContext.Element
    ): ThreadContextElement<*>? {
        return element ?: (next as? ThreadContextElement<*>)
    }
}
