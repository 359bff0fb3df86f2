/*
 * Fold step counting ThreadContextElements: none keeps the start value, one yields that element,
 * more yield a count.
 */
package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object ThreadCountFolder : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(value: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return value
        // An element found earlier counts as 1.
        val values: Int = (value as? Int) ?: 1
        return if (values == 0) element else values + 1
    }
}
