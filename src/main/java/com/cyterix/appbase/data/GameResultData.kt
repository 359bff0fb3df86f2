/*
 * Mutable outcome of a round: hit success and a first-cycle flag.
 */
package com.cyterix.appbase.data

data class GameResultData(var isSuccess: Boolean = false, var isFirstCycleCompleted: Boolean = false)
