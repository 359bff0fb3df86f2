/*
 * Names the two repeat modes with their lower-case keys. Unlike the other enums' lookups,
 * fromString here never returns null.
 */
package com.cyterix.appbase.data;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum REPEAT_MODE {
    REPEAT("repeat"),
    REVERSE("reverse");
    
    public static final Companion Companion = new Companion(null);
    public final String repeatMode;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Case-insensitive lookup; falls back to REPEAT when nothing matches.
        public final REPEAT_MODE fromString(String str) {
            for (REPEAT_MODE repeat_mode : REPEAT_MODE.values()) {
                // Matching ignores case, so "Reverse" gives REVERSE.
                if (StringsKt.equals(repeat_mode.repeatMode, str, true)) {
                    return repeat_mode;
                }
            }
            // Example: "bounce", an empty string and null all end up here, so a missing or
            // misspelled mode quietly becomes REPEAT.
            return REPEAT;
        }

        public Companion() {
        }
    }

    REPEAT_MODE(String str) {
        this.repeatMode = str;
    }
}
