/*
 * Test helpers shared by the Robolectric suites. resetApp clears every per-process cache so each
 * test gets a fresh app: the database, repository, sound, display info, bitmaps, image loader and
 * FileProvider. startGame builds and sets up the activity and waits until its presenter is
 * playing. The waiting helpers run the main looper, while the loading helpers run repository work
 * on the database executor and block for its result.
 */
package app;

import android.animation.ValueAnimator;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.cyterix.appbase.data.GameData;
import com.cyterix.appbase.db.GameRoomDatabase;
import com.cyterix.appbase.models.GameBitmapManager;
import com.cyterix.media.sound.SoundFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import app.common.SingletonHolder;
import app.core.common.sound.SettingsManager;
import app.deviceinfo.DisplayInfo;
import app.game.presenter.GamePresenterImpl;
import app.game.repository.GameRepositories;
import app.game.repository.LoadGameTask;
import app.ui.AppActivity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: a fresh app, the game screen started as the launcher starts it, and
 * waiting for the work the app hands to other threads.
 */
public final class GameTesting {

    /**
     * Forgets the per-process singletons that a previous test's application made.
     */
    public static void resetApp() throws Exception {
        // Animations end at once, so running the looper does not move the clock on with them.
        ValueAnimator.setDurationScale(0);
        // Cleared so the next getDatabase builds a database for this test's application.
        GameRoomDatabase.instance = null;
        // SingletonHolder's instance field is private, so reflection clears it on the repository
        // companion.
        Field instance = SingletonHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(GameRepositories.COMPANION, null);
        // FileProvider keeps each authority's folders, which are the previous test's.
        Field fileProviderCache = FileProvider.class.getDeclaredField("sCache");
        fileProviderCache.setAccessible(true);
        ((Map<?, ?>) fileProviderCache.get(null)).clear();
        // These singletons hold the previous application's context.
        SoundFactory.instance = null;
        SettingsManager.instance = null;
        DisplayInfo.instance = null;
        GameBitmapManager.bitmapCache.clear();
        // Destroyed only when initialised, so the app can initialise it again on start.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /**
     * Starts the game screen and waits until its level list is shown and a level is launched.
     */
    public static ActivityController<AppActivity> startGame() throws Exception {
        resetApp();
        // setup drives the activity through create, start and resume.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Levels load asynchronously, so the looper is polled until a game is playing.
        waitUntil(() -> controller.get().presenter.isGamePlaying());
        // One more idle lets work posted by the launch settle.
        idle();
        return controller;
    }

    public static AppActivity startApp() throws Exception {
        return startGame().get();
    }

    /**
     * Lets the 3-2-1 intro run out, so the level is handed to the game surface.
     */
    public static void finishIntro() {
        // Four seconds of main-looper time covers the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds with 10 ms sleeps make the ten-second limit; each round first runs queued
        // main-looper work, so posted callbacks can make the condition true.
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /**
     * Room refuses the main thread, so database work runs on the database executor.
     */
    public static <T> T onDatabaseThread(Callable<T> work) throws Exception {
        // Blocks until the work ends; an exception inside is rethrown wrapped in
        // ExecutionException.
        return GameRoomDatabase.executor.submit(work).get();
    }

    /**
     * Loads the shipped level at the index as the presenter does when a level is chosen.
     */
    public static GameData loadLevel(int index) throws Exception {
        // LoadGameTask reports through a callback; the future turns that into a blocking return.
        CompletableFuture<GameData> loaded = new CompletableFuture<>();
        GameRepositories repository = GameRepositories.COMPANION.getInstance(RuntimeEnvironment.getApplication());
        // Runs on the database executor because the task reads Room.
        GameRoomDatabase.executor.execute(new LoadGameTask(repository, index, (game, i, ready) -> loaded.complete(game)));
        return loaded.get();
    }

    public static GamePresenterImpl presenter(AppActivity activity) {
        // The cast gives tests the concrete presenter's calls that GamePresenter doesn't declare.
        return (GamePresenterImpl) activity.presenter;
    }
}
