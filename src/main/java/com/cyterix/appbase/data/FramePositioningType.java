/*
 * Lists the anchor points a frame can use, each paired with a lower-case string key that
 * Companion.fromString matches against.
 */
package com.cyterix.appbase.data;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum FramePositioningType {
    START("start"),
    END("end"),
    TOP_LEFT("top_left"),
    TOP_CENTER("top_center"),
    TOP_RIGHT("top_right"),
    BOTTOM_LEFT("bottom_left"),
    BOTTOM_CENTER("bottom_center"),
    BOTTOM_RIGHT("bottom_right"),
    CENTER("center");
    
    /**
     * Single shared instance through which fromString is reached.
     */
    public static final Companion Companion = new Companion(null);
    public final String positioning;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Case-insensitive lookup; returns null when nothing matches.
        public final FramePositioningType fromString(String str) {
            for (FramePositioningType framePositioningType : FramePositioningType.values()) {
                // Case is ignored, so "Top_Left" and "TOP_LEFT" both give TOP_LEFT. No constant's
                // key is null, so a null str matches nothing and falls through to null.
                if (StringsKt.equals(framePositioningType.positioning, str, true)) {
                    return framePositioningType;
                }
            }
            return null;
        }

        public Companion() {
        }
    }

    FramePositioningType(String str) {
        this.positioning = str;
    }
}
