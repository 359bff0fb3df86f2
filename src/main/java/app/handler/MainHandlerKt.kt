/*
 * Creates Handlers for a Looper, asynchronous on request, and wraps one for the main looper as
 * mainDispatcher. From API 28 createAsync is called by reflection; before that the (Looper,
 * Callback, Boolean) constructor is tried.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Null if anything here throws or the wrapper isn't a MainDispatcher.
 */
internal val mainDispatcher: MainDispatcher? = runCatching {
    val mainHandler = createHandler(Looper.getMainLooper(), true)
    HandlerWrapper(mainHandler, "Main", false)
}.getOrNull() as? MainDispatcher

internal fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) return Handler(looper)
    return if (Build.VERSION.SDK_INT >= 28) {
        @Suppress("GetMethodGetConstructor", "UnsafeCallOnNullableType")
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    } else {
        try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Falls back to a plain, synchronous Handler.
            Handler(looper)
        }
    }
}
