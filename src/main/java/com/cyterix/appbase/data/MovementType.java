/*
 * Names the three movement kinds, each with a lower-case key. Companion.fromString turns a string
 * into one of them.
 */
package com.cyterix.appbase.data;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MovementType {
    XY("xy"),
    CIRCLE("circle"),
    STATIC("static");
    
    /**
     * Single shared instance through which fromString is reached.
     */
    public static final Companion Companion = new Companion(null);
    public final String movementType;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Case-insensitive lookup; returns null when nothing matches.
        public final MovementType fromString(String str) {
            for (MovementType movementType : MovementType.values()) {
                // Case is ignored, so "Circle" gives CIRCLE. An unknown value such as "line", or a
                // null str, yields null, which the caller must handle.
                if (StringsKt.equals(movementType.movementType, str, true)) {
                    return movementType;
                }
            }
            return null;
        }

        public Companion() {
        }
    }

    MovementType(String str) {
        this.movementType = str;
    }
}
