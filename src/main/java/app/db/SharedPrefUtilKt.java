/*
 * Reads and writes a few game settings in app-private shared preferences. The getters use fixed
 * keys and throw a NullPointerException through checkNotNullParameter when the context is null.
 * saveInt and saveString take any key and quietly do nothing for a null context.
 */
package app.db;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every value is kept in the private "kitch_pref" file.
 */
public final class SharedPrefUtilKt {
    public static final int getCoinsCount(Context context) {
        if (context != null) {
            // Returns 0 when no count has been saved yet.
            return context.getSharedPreferences("kitch_pref", Context.MODE_PRIVATE).getInt("game.coins.count", 0);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public static final String getCustomProfileName(Context context) {
        if (context != null) {
            return context.getSharedPreferences("kitch_pref", Context.MODE_PRIVATE).getString("game.custom.profile.name", null);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public static final String getCustomProfilePath(Context context) {
        if (context != null) {
            return context.getSharedPreferences("kitch_pref", Context.MODE_PRIVATE).getString("game.custom.profile.path", null);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public static final int getLastPlayedIndex(Context context) {
        if (context != null) {
            return context.getSharedPreferences("kitch_pref", Context.MODE_PRIVATE).getInt("last.played.index", 0);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public static final void saveInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        // commit() writes to disk on the calling thread, and its success flag is not checked;
        // saving under "game.coins.count" or "last.played.index" changes what the int getters
        // return.
        context.getSharedPreferences("kitch_pref", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static final void saveString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("kitch_pref", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
