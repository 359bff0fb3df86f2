/*
 * Runs a game screen: it passes lifecycle and input events to an IGameView and decides which game
 * to show. Repository tasks run on GameRoomDatabase.executor, and their callbacks all go through
 * openGame. openGame either launches the game on the UI thread or first fetches its zip through
 * ZipDownloader. launchGame sets the shared fields currentGame, currentIndex and gamePlaying,
 * which the lifecycle, completion and advance paths then read. A custom game with id
 * "custom.game.id" is built from a bundled JSON asset plus a saved profile photo; its play counts
 * are never written to the repository.
 */
package app.game.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.analytics.AnalyticsHelper
import app.db.GameData2
import app.db.SharedPrefUtilKt as GamePreferences
import app.download.ZipDownloader
import app.game.repository.GameRepositories
import app.game.repository.PlayLastGameTask
import app.game.repository.PlayNextGameTask
import app.game.repository.RefreshGameListTask
import app.game.repository.LoadGameTask
import app.game.repository.updateTimesPlayed
import app.core.common.sound.SettingsManager
import com.google.gson.GsonBuilder
import com.cyterix.appbase.data.GameData
import com.cyterix.appbase.data.GameResultData
import com.cyterix.appbase.db.GameRoomDatabase
import com.cyterix.appbase.models.GameBitmapManager
import com.cyterix.appbase.models.GameDataSerializer
import com.cyterix.appbase.views.IGameView
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class GamePresenterImpl(
    @JvmField val activity: Activity,
    private val gameView: IGameView
) :
    GamePresenter {
    /**
     * The game last passed to launchGame, or null before any launch. Its gameDBObject counts drive
     * readiness, coin awards and analytics.
     */
    private var currentGame: GameData? = null
    /**
     * The list index given with the current game, or -1 for the custom game. It is reused when the
     * game is relaunched and is reported in analytics.
     */
    private var currentIndex = 0
    @JvmField var gamePlaying = false
    /**
     * This is declared above the init block, so it is already set when init reads
     * profilePhotoPath.
     */
    private val context: Context = activity.applicationContext

    init {
        // Starts an asset download on Dispatchers.Default. The constructor does not wait for it,
        // so the presenter is usable at once.
        gameView.setProfilePath(profilePhotoPath)
        GlobalScope.launch(Dispatchers.Default) {
            val downloader = ZipDownloader(context)
            downloader.downloadAllAssets()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        gameView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        SettingsManager.getInstance(activity.applicationContext).inForeground = true
        gameView.showCoins(GamePreferences.getCoinsCount(activity.applicationContext))
        // The game resumes only after one has been launched.
        if (gamePlaying) {
            gameView.resumeGame()
        }
    }

    override fun onPause() {
        SettingsManager.getInstance(activity.applicationContext).inForeground = false
        if (gamePlaying) {
            gameView.pauseGame()
        }
    }

    /**
     * Reads the asset line by line, dropping newlines. It then appends the saved custom profile
     * path to the "subject_sequence" array and deserializes the result with a GameDataSerializer
     * tied to "custom.game.id". If reading the asset or running Gson fails, the error is only
     * logged and the value stays null, so no game launches.
     */
    override fun loadCustomGame() {
        var gameData: GameData? = null
        var jsonString: String? = null
        try {
            val inputStream = context.assets.open("kitchly_custom.json")
            val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
            val stringBuilder = StringBuilder()
            do {
                val line = reader.readLine() ?: break
                stringBuilder.append(line)
            } while (true)
            reader.close()
            jsonString = stringBuilder.toString()
        } catch (ex: Exception) {
            Log.e(TAG, ex.message)
        }
        if (jsonString != null) {
            val jsonObject = JSONObject(jsonString)
            val jsonArray = jsonObject.getJSONArray("subject_sequence")
            jsonArray.put(GamePreferences.getCustomProfilePath(context))
            val dataString = jsonObject.toString()
            try {
                gameData = GsonBuilder().registerTypeAdapter(GameData::class.java, GameDataSerializer(
                    false,
                    "custom.game.id",
                    ""
                )).create().fromJson(dataString, GameData::class.java)
            } catch (ex: Exception) {
                Log.e(TAG, ex.message)
            }
        }
        if (gameData != null) {
            val label = jsonString
            // The record's id "custom.game.id" is what onGameComplete and loadGameList check to
            // handle this game apart from the repository list. The game is launched with index -1
            // rather than a list position.
            gameData.gameDBObject = GameData2(
                "custom.game.id",
                "custom.game.id",
                label, 0, 1, 1, "", "", false, "", true, 0
            )
            launchGame(gameData, -1)
        }
    }

    override fun onBackPressed(): Boolean {
        return gameView.onBackPressed()
    }

    /**
     * This is true only when timesRight is exactly 1. Counts of 0 and 2 are even, 3 and up exceed
     * 2, and a negative odd count gives -1 under Kotlin's remainder. A missing game or record
     * counts as 0, so the result is false.
     */
    override fun isGameReady(): Boolean {
        val times = currentGame?.gameDBObject?.timesRight ?: 0
        return times <= 2 && times % 2 == 1
    }

    override fun isGamePlaying(): Boolean {
        return gamePlaying
    }

    /**
     * Updates the current game's counts, persists them unless this is the custom game, awards
     * coins on success and logs a "_game_end" event. When no game is current, both counts stay 0
     * for the coin and analytics steps.
     */
    override fun onGameComplete(resultData: GameResultData) {
        Log.d(TAG, "on game complete $resultData")
        var timesPlayed = 0
        var timesRight = 0
        val game = currentGame
        if (game != null) {
            // The stored counts are asserted non-null. Example: with 2 plays and 1 right, a
            // success gives timesPlayed 3 and timesRight 2, and a failure gives 3 and 1.
            timesPlayed = game.gameDBObject.timesPlayed!! + 1
            timesRight = game.gameDBObject.timesRight!!
            if (resultData.isSuccess) {
                timesRight = game.gameDBObject.timesRight!! + 1
            }
            if (timesPlayed != 0) {
                game.gameDBObject.timesPlayed = timesPlayed
                game.gameDBObject.timesRight = timesRight
                // The custom game's counts change only in memory. Other games copy the counts and
                // id into vals and write them through updateTimesPlayed on Dispatchers.Default,
                // without waiting for the write.
                if (currentGame == null || currentGame!!.uId != "custom.game.id") {
                    val repository =
                        GameRepositories.COMPANION.getInstance(context)
                    val uId = currentGame!!.uId!!
                    val playedCount = timesPlayed
                    val rightCount = timesRight
                    GlobalScope.launch(Dispatchers.Default) {
                        repository.updateTimesPlayed(playedCount, rightCount, uId)
                    }
                }
                gameView.updateLevelStats(game.gameDBObject)
            }
        }
        if (resultData.isSuccess) {
            // Worked cases, each on a success that has not completed the first cycle. On a first
            // play (timesPlayed 1, timesRight 1), the award is 10 plus 10, giving 20. With
            // timesPlayed 3 and timesRight 1, it is 0 plus 5. With timesRight 2, it is 5. With
            // timesRight 3 or more, it is 0. If the first cycle is completed, only the first-play
            // 10 can apply.
            var coinsEarned = if (timesPlayed == 1) 10 else 0
            if (!resultData.isFirstCycleCompleted) {
                coinsEarned =
                    if (timesRight > 1) if (timesRight < 3) coinsEarned + 5 else coinsEarned else if (timesPlayed > 1) coinsEarned + 5 else coinsEarned + 10
            }
            var message = "$coinsEarned+"
            // Any timesRight divisible by 5 adds 20, and the message is changed to show the new
            // total. A count of 0, as when no game is current, also divides by 5.
            if (timesRight % 5 == 0) {
                Log.d(TAG, "**Bonus**")
                coinsEarned += 20
                message = "Bonus $coinsEarned+"
            }
            // The new total is saved under "game.coins.count" and shown only when some coins were
            // earned, so a zero award leaves preferences and the view untouched.
            if (coinsEarned > 0) {
                val total = GamePreferences.getCoinsCount(activity.applicationContext) + coinsEarned
                GamePreferences.saveInt(activity.applicationContext, "game.coins.count", total)
                gameView.showMessage(total, message)
            }
        }
        currentGame?.let { gameData ->
            val endData = Bundle()
            endData.putString("item_id", gameData.uId!!)
            gameData.gameDBObject.label?.let { endData.putString("item_name", it) }
            // The level counts as complete once timesRight reaches 2, which is the count at which
            // isGameReady turns false again.
            val isLevelComplete = timesRight >= 2
            endData.putString("success", if (resultData.isSuccess) "1" else "0")
            endData.putString("_level_complete", isLevelComplete.toString())
            gameData.gameDBObject.label?.let { endData.putString("level_name", it) }
            endData.putString("index", currentIndex.toString())
            AnalyticsHelper.logEvent(context, "_game_end", endData)
        }
    }

    /**
     * The custom game is relaunched directly. For other games, the list is shown and then
     * PlayLastGameTask picks the game to open through openGame.
     */
    override fun loadGameList() {
        if (currentGame != null && currentGame!!.uId == "custom.game.id") {
            launchGame(currentGame!!, currentIndex)
            return
        }
        val repository = GameRepositories.COMPANION.getInstance(context)
        val gameListCallback = object :
            GameRepositories.GameListCallback {
            override fun onGamesLoaded(games: List<GameData2>?) {
                if (games.isNullOrEmpty()) {
                    Log.e(TAG, "Game list is empty")
                } else {
                    // The callback may run on the executor thread, so the list is posted to the UI
                    // thread. The repository task then runs on the executor.
                    activity.runOnUiThread { gameView.showList(games) }
                    val gameRepository =
                        GameRepositories.COMPANION.getInstance(context)
                    GameRoomDatabase.executor.execute(
                        PlayLastGameTask(
                            gameRepository,
                            object : GameRepositories.GameDataCallback {
                                override fun onGameLoaded(gameData: GameData?, index: Int, isReady: Boolean) {
                                    openGame(gameData, index, isReady)
                                }
                            }
                        )
                    )
                }
            }
        }
        // Use the cached list when present, otherwise load it from the database
        val cachedGames = repository.gameList
        // When the list is empty or null, RefreshGameListTask loads it on the executor. The same
        // callback handles both paths.
        if (!cachedGames.isNullOrEmpty()) {
            gameListCallback.onGamesLoaded(repository.gameList)
        } else {
            GameRoomDatabase.executor.execute(RefreshGameListTask(repository, gameListCallback))
        }
    }

    /**
     * Runs in a GlobalScope coroutine and writes three images into
     * filesDir/game_assets/custom.game.id: the profile photo, the frame and a background copied
     * from assets. Each write catches its own IOException, so one failure does not stop the
     * others.
     */
    override fun saveCustomGame(croppedProfilePhoto: Bitmap, roundedFrame: Bitmap) {
        // The shared bitmap cache is emptied before the files are rewritten.
        GameBitmapManager.bitmapCache.clear()
        GlobalScope.launch {
            val gameAssetDir = File(context.filesDir, "game_assets")
            if (!gameAssetDir.exists()) {
                gameAssetDir.mkdirs()
            }
            val gameDir = File(gameAssetDir.path, "custom.game.id")
            // Holds the written photo file, or null on failure. Only a successful photo write
            // updates the preference and the view below.
            val profilePhotoFile: File? = try {
                if (!gameDir.exists()) {
                    gameDir.mkdirs()
                }
                val file = File(gameDir, "profile_photo.png")
                FileOutputStream(file).use { outputStream ->
                    croppedProfilePhoto.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()
                }
                file
            } catch (e: IOException) {
                Log.e("FileUtils", "IOException while trying to write file for sharing: " + e.message)
                null
            }
            try {
                if (!gameDir.exists()) {
                    gameDir.mkdirs()
                }
                val file = File(gameDir, "profile_frame.png")
                FileOutputStream(file).use { outputStream ->
                    roundedFrame.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()
                }
            } catch (e: IOException) {
                Log.e("FileUtils", "IOException while trying to write file for sharing: " + e.message)
            }
            // If the asset cannot be opened, the result is null and the background write is
            // skipped.
            val bitmap: Bitmap? = try {
                context.assets.open("images/custom_game_bg.jpg").use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                Log.e("GameBitmapManager", "Error in reading " + e.message)
                null
            }
            if (bitmap != null) {
                try {
                    if (!gameDir.exists()) {
                        gameDir.mkdirs()
                    }
                    val file = File(gameDir, "custom_game_bg.jpg")
                    FileOutputStream(file).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        outputStream.flush()
                    }
                } catch (e: IOException) {
                    Log.e("FileUtils", "IOException while trying to write file for sharing: " + e.message)
                }
            }
            if (profilePhotoFile != null) {
                // Only the file name is stored. profilePhotoPath rebuilds the full path itself,
                // from the same directory used above, whenever this preference is non-null.
                GamePreferences.saveString(
                    context,
                    "game.custom.profile.path",
                    "profile_photo.png"
                )
                gameView.setProfilePath(profilePhotoPath)
            }
        }
    }

    /**
     * Records the game and index as current and marks a game as playing, then shows the game with
     * a speed chosen from its stored timesRight.
     */
    fun launchGame(gameData: GameData, index: Int) {
        currentIndex = index
        currentGame = gameData
        var isReady = false
        // From here on, onResume and onPause resume and pause the game.
        gamePlaying = true
        val times = gameData.gameDBObject?.timesRight ?: 0
        // Example: a timesRight of 1 uses the game's speedMultiplier and passes isReady true. A
        // timesRight of 0 or 2 resets the speed to 1 and passes false.
        if (times % 2 == 1) {
            gameData.speedFactor = currentGame!!.speedMultiplier
            isReady = true
        } else {
            gameData.speedFactor = 1f
        }
        gameView.showGame(gameData, true, isReady)
    }

    /**
     * Loads the game at the given index on the executor and hands the result to openGame, the same
     * route the other loaders use.
     */
    override fun loadGameByIndex(index: Int) {
        val repository =
            GameRepositories.COMPANION.getInstance(
                context
            )
        GameRoomDatabase.executor.execute(
            LoadGameTask(
                repository,
                index,
                object : GameRepositories.GameDataCallback {
                    override fun onGameLoaded(gameData: GameData?, index: Int, isReady: Boolean) {
                        openGame(gameData, index, isReady)
                    }
                })
        )
    }

    /**
     * This is null while no custom profile path is saved. Otherwise it is the expected photo
     * location under filesDir, whether or not the file exists yet. Reading it creates the
     * game_assets directory if that directory is missing.
     */
    val profilePhotoPath: String?
        get() {
            var profilePath: String? = null
            if (GamePreferences.getCustomProfilePath(context) != null) {
                val gameAssetDir = File(context.filesDir, "game_assets")
                if (!gameAssetDir.exists()) {
                    gameAssetDir.mkdirs()
                }
                val gamePath = File(gameAssetDir.path, "custom.game.id")
                profilePath =
                    gamePath.path.toString() + "/" + "profile_photo.png"
            }
            return profilePath
        }

    /**
     * When the current game is ready (timesRight is 1), the same game is relaunched at its
     * multiplied speed and "level_up" is logged. Otherwise the bitmap cache is cleared and
     * PlayNextGameTask picks the next game through openGame.
     */
    override fun advance() {
        if (isGameReady() && currentGame != null) {
            launchGame(currentGame!!, currentIndex)
            val levelStart = Bundle()
            levelStart.putString(
                "item_id",
                currentGame!!.uId!!
            )
            currentGame!!.gameDBObject.label?.let {
                levelStart.putString(
                    "item_name",
                    it
                )
            }
            levelStart.putString("index", currentIndex.toString())
            AnalyticsHelper.logEvent(context, "level_up", levelStart)
        } else {
            GameBitmapManager.bitmapCache.clear()
            val repository =
                GameRepositories.COMPANION.getInstance(context)
            GameRoomDatabase.executor.execute(PlayNextGameTask(repository, object : GameRepositories.GameDataCallback {
                override fun onGameLoaded(gameData: GameData?, index: Int, isReady: Boolean) {
                    openGame(gameData, index, isReady)
                }
            }))
        }
    }

    /**
     * A null game is only logged. A ready game launches right away. Any other game goes to
     * handleGameNotReady, which may download it first.
     */
    private fun openGame(gameData: GameData?, index: Int, isReady: Boolean) {
        if (gameData == null) {
            Log.e(TAG, "Game Data is null")
        } else {
            if (isReady) {
                // The last played index is saved only on this direct-launch path. The download
                // path does not save it.
                GamePreferences.saveInt(context, "last.played.index", index)
                activity.runOnUiThread { launchGame(gameData, index) }
            } else {
                Log.d(TAG, "game not ready")
                GlobalScope.launch {
                    handleGameNotReady(gameData, index)
                }
            }
            // "level_start" is logged right after the launch or the download begins, whether or
            // not the game ends up launching.
            val levelStart = Bundle()
            levelStart.putString(
                "item_id",
                gameData.uId!!
            )
            gameData.gameDBObject.label?.let {
                levelStart.putString(
                    "level_name",
                    it
                )
            }
            levelStart.putString("index", index.toString())
            AnalyticsHelper.logEvent(context, "level_start", levelStart)
        }
    }

    /**
     * Checks connectivity first. If offline, it shows the no-internet dialog on the main thread.
     * If online, it shows progress, fetches the game's zip under its uId and launches only on a
     * Success result.
     */
    suspend fun handleGameNotReady(gameData: GameData, index: Int) {
        val connectivityManager =
            activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Wi-Fi, cellular, ethernet or Bluetooth transport counts as connected
        val isNetworkOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            } else {
                false
            }
        } else {
            // Below API level 23, the older activeNetworkInfo check is used, and a missing network
            // counts as offline.
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
        if (!isNetworkOn) {
            Log.e(TAG, "No internet")
            GlobalScope.launch(Dispatchers.Main) { gameView.showNoInternetDialog() }
        } else {
            // The download progress shows only while the download call runs.
            gameView.showDownloadProgress(true)
            val downloader = ZipDownloader(activity.applicationContext)
            // When zipLocation is null, fetchAsset is never called. The result stays null, which
            // leads to the dialog branch below.
            val zipLocation = gameData.zipLocation
            val dResult: ZipDownloader.DownloadResult? =
                if (zipLocation == null) null else downloader.fetchAsset(zipLocation, gameData.uId!!)
            gameView.showDownloadProgress(false)
            if (dResult is ZipDownloader.DownloadResult.Success) {
                // As in openGame, the launch is posted to the UI thread.
                activity.runOnUiThread { launchGame(gameData, index) }
            } else {
                // A failed download, or a game with no zip to fetch, shows the dialog.
                GlobalScope.launch(Dispatchers.Main) { gameView.showNoInternetDialog() }
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = GamePresenterImpl::class.java.simpleName
    }
}
