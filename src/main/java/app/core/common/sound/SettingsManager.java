/*
 * Wraps the process-wide SoundFactory in a lazily made singleton and adds a foreground gate, so a
 * sound plays only while inForeground is true. Muting is not kept here but read from SoundFactory
 * on each call.
 */
package app.core.common.sound;

import android.content.Context;

import com.cyterix.media.sound.SoundFactory;

/**
 * The game's sound settings: registers sounds by name and plays them through SoundFactory while
 * sound is on and the app is in the foreground.
 */
public final class SettingsManager {

    public static SettingsManager instance;

    public final SoundFactory soundFactory;

    /**
     * Set by the presenter on resume and cleared on pause.
     */
    public boolean inForeground;

    public SettingsManager(Context context) {
        // SoundFactory.getInstance keeps the first context it receives, turned into the
        // application context.
        this.soundFactory = SoundFactory.getInstance(context);
    }

    /**
     * Synchronized so two first callers cannot make two instances; later calls ignore their
     * context.
     */
    public static synchronized SettingsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsManager(context);
        }
        return instance;
    }

    public boolean getSoundEnabled() {
        // Reads the mute preference each time, so nothing is cached in this class.
        return !soundFactory.isMute();
    }

    public void loadSound(String name, int resId) {
        soundFactory.loadSound(name, resId);
    }

    public void playSound(String name) {
        if (inForeground) {
            soundFactory.playSound(name);
        }
    }
}
