package app;

import android.animation.ValueAnimator;
import android.os.Looper;

import com.cyterix.appbase.db.GameRoomDatabase;
import com.cyterix.appbase.models.GameBitmapManager;
import com.cyterix.media.sound.SoundFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import app.common.SingletonHolder;
import app.core.common.sound.SettingsManager;
import app.deviceinfo.DisplayInfo;
import app.game.presenter.GamePresenterImpl;
import app.game.repository.GameRepositories;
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
        GameRoomDatabase.instance = null;
        Field instance = SingletonHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(GameRepositories.COMPANION, null);
        SoundFactory.instance = null;
        SettingsManager.instance = null;
        DisplayInfo.instance = null;
        GameBitmapManager.bitmapCache.clear();
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /**
     * Starts the game screen and waits until its level list is shown and a level is launched.
     */
    public static AppActivity startApp() throws Exception {
        resetApp();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        waitUntil(() -> activity.presenter.isResumed());
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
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
        return GameRoomDatabase.executor.submit(work).get();
    }

    public static GamePresenterImpl presenter(AppActivity activity) {
        return (GamePresenterImpl) activity.presenter;
    }
}
