/*
 * Downloads a zipped asset bundle for one game from a Firebase Storage bucket into the cache
 * directory and extracts it under filesDir/game_assets/<uId>, reporting the outcome to a suspended
 * caller as a DownloadResult. fetchAsset checks the Room record first and returns Success at once
 * when the game is already marked ready; otherwise it starts the download and gives the
 * continuation to the two task listeners. UnzipCallback extracts the archive, deletes the
 * temporary zip, then either resumes with Failure or hands itself to a FlagUpdateTask on the
 * database executor. downloadAllAssets awaits each fetchAsset in turn, so downloads run one after
 * another.
 */
package app.download

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.cyterix.appbase.db.GameRoomDatabase
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume

/*
 *  Zip Downloader
 * */


class ZipDownloader(@JvmField val context : Context){

    companion object{
        /**
         * The nested callback classes also log under this tag, so their messages appear with the
         * downloader's.
         */
        val TAG = ZipDownloader::class.java.simpleName
    }




    /**
     * Download Asset
     */
    suspend fun fetchAsset(childName: String,uId:String) : DownloadResult = suspendCancellableCoroutine { continuation->


        val game = GameRoomDatabase.getDatabase(context)?.run {
            getDao()?.run {
                findGame(uId)
            }
        }
        // isReady is compared with true, so a null flag counts as not ready and the asset is
        // fetched again.
        if(game !=null && game.isReady == true ) {
            continuation.resume(DownloadResult.Success())
            return@suspendCancellableCoroutine
        }



        // Shared extraction root for all games; each uId gets its own subdirectory, created later
        // in onSuccess.
        val unzipMainDirectory = File(context.filesDir, "game_assets")
        if(!unzipMainDirectory.exists()){
            unzipMainDirectory.mkdirs()
        }

        val unzipLocation = File(unzipMainDirectory.path,uId).path

        // Reference to the root of the storage bucket
        val gsReference: StorageReference = FirebaseStorage.getInstance("gs://YOUR_PROJECT_ID.appspot.com/").reference
        // Create a reference with an initial file path and name
        val pathReference = gsReference.child(childName)

        val dirPath = context.cacheDir
        if (!dirPath.exists()) dirPath.mkdirs()
        // The zip is staged in the cache under the same name as its storage path, and whichever
        // listener runs deletes it afterwards.
        val localFile = File(dirPath, childName)


        // Downloading the file
        val downloadTask = pathReference.getFile(Uri.fromFile(localFile))

        // For a given task outcome only one of these two listeners runs, so the continuation is
        // resumed from one path only.
        downloadTask.addOnSuccessListener(UnzipCallback(localFile,unzipLocation,continuation,this,uId,childName))


        downloadTask.addOnFailureListener(DownloadErrorCallback(localFile,continuation))

    }


    /**
     * unzip downloaded file
     */

    class UnzipCallback(private val zipFile :File, private val unzipLocation: String, @JvmField val continuation: CancellableContinuation<DownloadResult> , @JvmField val downloader: ZipDownloader, @JvmField val uId: String, childName: String)  : OnSuccessListener<FileDownloadTask.TaskSnapshot>  {

        override fun onSuccess(t: FileDownloadTask.TaskSnapshot?) {
            Log.d(TAG,";local tem file created  created ${zipFile.toString()}")

            val inputStream: InputStream = FileInputStream(zipFile)
            val unzipSub = File(unzipLocation)
            if (!unzipSub.exists()) {
                unzipSub.mkdirs()
            }

            // Set to true only when every entry has been read without an exception; files written
            // before a failure stay in place.
            var success = false


            try {
                ZipInputStream(inputStream).use { zis ->
                    var localFileHeader = zis.nextEntry
                    while (localFileHeader != null) {
                        // Directory entries write nothing; the folders a file needs are made by
                        // mkdirs on its parent below.
                        if (localFileHeader.isDirectory) {
                            val directory =
                                File(unzipSub.parent, localFileHeader.name)
                        } else {
                            // Example: with unzipSub at /files/game_assets/g1, an entry named
                            // ../g2/a.png resolves to /files/game_assets/g2/a.png, which lacks the
                            // prefix /files/game_assets/g1/, so the exception below ends the
                            // extraction as a failure.
                            val file = File(unzipSub, localFileHeader.name)
                            // Reject entries that would be written outside the target directory
                            if (!file.canonicalPath.startsWith(unzipSub.canonicalPath + File.separator)) {
                                throw IOException("Entry is outside of the target dir: ${localFileHeader.name}")
                            }
                            file.parentFile.mkdirs()

                            FileOutputStream(file).use { output ->
                                val bbuf = ByteArray(8192)
                                // read returns -1 at the end of the current entry, not the whole
                                // archive; closeEntry then lets nextEntry move on.
                                while (true) {
                                    val length = zis.read(bbuf)
                                    if (length < 0) {
                                        break
                                    }
                                    output.write(bbuf, 0, length)
                                }
                                zis.closeEntry()
                            }
                        }
                        localFileHeader = zis.nextEntry
                    }
                }
                success = true
            } catch (e: Exception) {
                Log.e(TAG,  "EROR ${e.toString()}")
            }

            try {
                inputStream.close()
            } catch (e: IOException) {
                Log.e(TAG, "Exception on closing  input stream",e)
            }

            Log.d(TAG, "unzip status $success")
            // The temporary zip is removed whether extraction succeeded or not.
            zipFile.delete()
            if (success) {

                // On success this method does not resume the continuation itself; it passes
                // itself, with the continuation it holds, to FlagUpdateTask.
                GameRoomDatabase.executor.execute(FlagUpdateTask(this,success))

            } else {
                continuation.resume(DownloadResult.Failure("Unzip Failed"))
            }
        }
    }

    /**
     * Middlware for download error callback
     */
    class DownloadErrorCallback(private val zipFile :File, private val continuation: CancellableContinuation<DownloadResult>) :  OnFailureListener {
        /**
         * Deletes any partial download and resumes the waiting fetchAsset call with a Failure.
         */
        override fun onFailure(e: Exception) {
            Log.e(TAG, ";local tem file not created  created $e")
            zipFile.delete()
            continuation.resume(DownloadResult.Failure("Unable to download file"))
        }
    }


    /*
    * downloads all the pending assets
    * */

    suspend fun downloadAllAssets(){
        val games = GameRoomDatabase.getDatabase(context)?.run{
            getDao()?.run{
                // Only games returned by getGameForDownload are processed; a null database or DAO
                // leaves games null and nothing runs.
                getGameForDownload()
            }
        }
        Log.d(TAG,games?.toString())
        games?.let {
            for (game in it) {
                Log.d(TAG, "Trying to download : ${game.uId}")
                // zipLocation must be non-null; the !! throws otherwise and ends the loop for the
                // remaining games.
                fetchAsset(game.zipLocation!!,game.uId).also {
                    Log.d(TAG,"Download Result for ${game.uId} = ${it}")
                    // The outcome is only logged; a Failure does not stop the loop, so later games
                    // are still tried.
                    when(it){
                        is DownloadResult.Success -> {}
                        is DownloadResult.Failure -> {}
                    }
                }
            }
        }

    }
    ////////////////////////////////////
    // Download Result Abstraction
    ///////////////////////////////////
    sealed class DownloadResult{
        class Success : DownloadResult()
        class Failure(strMsg:String): DownloadResult()
    }



}
