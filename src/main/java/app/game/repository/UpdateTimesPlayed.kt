/*
 * A suspending extension on GameRepositories that wraps the counter update in a task object. It
 * runs that task as a coroutine block on the IO dispatcher, so the caller suspends until the write
 * is done.
 */
package app.game.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes a level's times played and times right on the IO dispatcher, through
 * [UpdateTimesPlayedTask].
 */
@Suppress("UNCHECKED_CAST")
suspend fun GameRepositories.updateTimesPlayed(timesPlayed: Int, totalRights: Int, gameId: String) {
    val task = UpdateTimesPlayedTask(this, timesPlayed, totalRights, gameId, null)
    withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?)
}
