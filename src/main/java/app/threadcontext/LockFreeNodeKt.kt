/*
 * Holds a marker symbol and unwraps a NodeHolder into its ListNode.
 */
package app.threadcontext

@JvmField
internal val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

internal fun Any?.toNode(): ListNode = (this as? NodeHolder)?.node ?: this as ListNode
