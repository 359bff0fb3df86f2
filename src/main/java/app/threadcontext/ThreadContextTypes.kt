/*
 * Small holder types for coroutine thread-context bookkeeping: a printable marker, and an array
 * sized per context whose saved element values are written and read back through a moving index.
 * It also holds an empty list node type and a holder that refers to one node.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext

/**
 * A named marker value, compared by identity.
 */
internal class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = symbol
}

/**
 * The values saved from the thread elements of [context], one slot per element in fold order;
 * [index] is the next slot to write or read.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values = arrayOfNulls<Any>(n)

    @JvmField
    var index = 0
}

internal open class ListNode

/**
 * Stands in a list for [node].
 */
internal class NodeHolder(@JvmField val node: ListNode)
