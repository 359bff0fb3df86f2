/*
 * Saves a screenshot bitmap as a PNG in the app cache, turns the file into a FileProvider content
 * URI and hands that URI plus a share text to the game view's share view. The body lives in
 * invokeSuspend; invoke first builds a copy through create with the given scope and completion,
 * while execute runs the body directly on this instance.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.core.game.GameStringIds;

import com.cyterix.appbase.views.GameView;
import com.cyterix.appbase.views.ShareView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@DebugMetadata(c = "com.cyterix.appbase.views.GameView$setUpScreenShotView$1", f = "GameView.kt", l = {}, m = "invokeSuspend")
public final class ShareScreenshotTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final GameView gameView;
    public final Bitmap screenshot;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GameView gameView = this.gameView;
        Context applicationContext = gameView.activity.getApplicationContext();
        Bitmap bitmap = this.screenshot;
        Context packageContext = this.gameView.activity.getApplicationContext();
        // getUriForFile throws IllegalArgumentException when no provider with this authority
        // covers cache/images, and only IOException is caught below.
        String authority = packageContext.getPackageName() + ".share.image";
        Uri uri = null;
        // Write the screenshot to the cache directory and expose it through the FileProvider
        File imagesDir = new File(applicationContext.getCacheDir(), "images");
        try {
            // mkdirs returns false when the folder already exists, so its result is ignored; if
            // creation really fails, opening the stream throws FileNotFoundException, an
            // IOException handled below.
            imagesDir.mkdirs();
            // Fixed name, so each run overwrites the previous screenshot.
            File imageFile = new File(imagesDir, "game_share_screenshot.png");
            try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                // PNG is lossless, so quality 100 has no effect; try-with-resources closes the
                // stream even if compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
            }
            uri = FileProvider.getUriForFile(applicationContext, authority, imageFile);
        } catch (IOException e) {
            Log.e("FileUtils", "IOException while trying to write file for sharing: " + e.getMessage());
        }
        // After an IOException uri is still null here, and that null is stored and passed to the
        // share view.
        gameView.imageUri = uri;
        this.gameView.shareView.setShareImageURI(this.gameView.imageUri);
        ShareView shareView = this.gameView.shareView;
        int resId = GameStringIds.share_game_content;
        String string = this.gameView.activity.getString(resId);
        shareView.setShareContent(string);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        ShareScreenshotTask shareScreenshotTask = new ShareScreenshotTask(this.gameView, this.screenshot, completion);
        // Only the copy gets the scope; the body never reads it.
        shareScreenshotTask.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) shareScreenshotTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs on the new instance built by create, not on this one.
        return ((ShareScreenshotTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ShareScreenshotTask(GameView gameView, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.gameView = gameView;
        this.screenshot = bitmap;
    }

    /**
     * Started from GameView, which already runs it on an IO coroutine.
     */
    public ShareScreenshotTask(GameView gameView, Bitmap bitmap) {
        this(gameView, bitmap, null);
    }

    // Runs the body on this instance with no scope set, passing Unit so throwOnFailure does not
    // throw.
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
