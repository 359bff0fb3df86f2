/*
 * Loads a game's bitmap once and then serves it from a shared weak cache. Asset games read from
 * the APK's assets, and downloaded games read from game_assets/<uId>/<path> under the app's files
 * directory. Failed loads return null and are not cached, so every later call retries them.
 */
package com.cyterix.appbase.models;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.cyterix.appbase.data.GameData;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;

/**
 * A single process-wide bitmap loader. Asset pictures are cached by path, so games share them;
 * a downloaded game's pictures are cached under its uId and path, as they live in its own folder.
 */
public final class GameBitmapManager {

    /**
     * Keys are weak: once no other code holds the key string, the garbage collector may drop the
     * entry, and the next call reloads the bitmap. Keys built here by concatenation are fresh
     * strings, so entries for downloaded games can disappear soon after the call.
     */
    public static final WeakHashMap<String, Bitmap> bitmapCache = new WeakHashMap<>();

    public static Bitmap loadBitmap(String path, Context context, GameData gameData) {
        if (path == null) {
            Intrinsics.checkNotNullParameter(null, "path");
			throw null;
        } else if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
			throw null;
        } else if (gameData == null) {
            Intrinsics.checkNotNullParameter(null, "gameData");
			throw null;
        }
        // Example: the asset path "img/frame.png" is used as is, while uId "7" with the same path
        // gives "7/img/frame.png".
        String cacheKey = gameData.isFromAsset() ? path : gameData.getUId() + "/" + path;
        if (bitmapCache.containsKey(cacheKey)) {
            return bitmapCache.get(cacheKey);
        } else {
            Bitmap bitmap = null;
            if (gameData.isFromAsset()) {
                AssetManager assetManager = context.getAssets();
                Intrinsics.checkNotNullExpressionValue((Object) assetManager, "context.getAssets()");

                // The stream is closed on both paths; an unreadable asset is logged and yields
                // null.
                try (InputStream stream = assetManager.open(path)) {
                    Intrinsics.checkNotNullExpressionValue((Object) stream, "assetManager.open(filePath)");
                    bitmap = BitmapFactory.decodeStream(stream);
                } catch (IOException e) {
                    Log.e("GameBitmapManager", new StringBuilder("Error in reading ").append(e.getMessage()).toString());
                }
            } else {
                String u_id = gameData.getUId();
                // A downloaded game with no uId throws NullPointerException here.
                if (u_id == null) {
                    Intrinsics.throwNpe();
					throw null;
                } else {
                    String relativePath = new StringBuilder().append(u_id).append("/").append(path).toString();
                    File filesDir = context.getFilesDir();
                    Intrinsics.checkNotNullExpressionValue((Object) filesDir, "context.filesDir");
                    File assetsDir = new File(filesDir, "game_assets");
                    // Creating the folder does not create the file, so a missing picture makes
                    // decodeFile return null.
                    if (!assetsDir.exists()) {
                        assetsDir.mkdirs();
                    }

                    File file = new File(assetsDir, relativePath);
                    bitmap = BitmapFactory.decodeFile(file.getPath());
                }
            }

            if (bitmap != null) {
                bitmapCache.put(cacheKey, bitmap);
            }

            return bitmap;
        }
    }
}
