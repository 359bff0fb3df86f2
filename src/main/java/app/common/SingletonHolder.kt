/*
 * Double-checked lazy creation for companion objects that need one instance per process: reads
 * skip the lock once the value is set, and only the first creation is synchronized.
 */
package app.common

/**
 * Holds one instance per process, made by [creator] on the first [getInstance] call; later calls
 * return it and ignore their argument.
 */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            // The second check inside the lock stops two racing first callers from each running
            // creator.
            instance ?: creator(arg).also { instance = it }
        }
    }
}
