/*
 * Process-wide short-sound player. getInstance keeps one instance bound to the application
 * context, and loadSound records a name, loads its raw resource into a SoundPool limited to four
 * streams and keeps the pool's sound id under that name. playSound looks the id up by name and
 * plays it once at full volume unless muted. Unknown names play nothing, and because mute is read
 * on every play, a change applies to the next play.
 */
package com.cyterix.media.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Loads short sounds from raw resources into one SoundPool and plays them by name. The mute flag
 * is kept in the "pref.sound.factory" preferences under "isMute"; muted sounds are not played.
 */
public final class SoundFactory {

    public static SoundFactory instance;

    public final Context context;

    /**
     * Sound name to its raw resource id, kept so the sounds can be loaded again.
     */
    public final HashMap<String, Integer> soundMap = new HashMap<>();

    /**
     * Name to SoundPool sound id; an entry is present from the moment its load starts.
     */
    public final HashMap<String, Integer> loadedSounds = new HashMap<>();

    public final SoundPool soundPool;

    public SoundFactory(Context context) {
        this.context = context;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // At most four streams play at the same time.
        this.soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build();
    }

    public static synchronized SoundFactory getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the cached singleton from holding an Activity.
            instance = new SoundFactory(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isMute() {
        return context.getSharedPreferences("pref.sound.factory", Context.MODE_PRIVATE).getBoolean("isMute", false);
    }

    public void loadSound(String name, int resId) {
        soundMap.put(name, resId);
        // Reloading a name loads the new resource first and then unloads the id it replaced, so
        // the map never holds an unloaded id.
        Integer replaced = loadedSounds.put(name, soundPool.load(context, resId, 1));
        if (replaced != null) {
            soundPool.unload(replaced);
        }
    }

    public void playSound(String name) {
        Integer soundId = loadedSounds.get(name);
        if (soundId != null && !isMute()) {
            // Left and right volume 1, priority 1, no loop, normal rate.
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
