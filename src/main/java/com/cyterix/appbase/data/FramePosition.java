/*
 * Holds where a frame is placed: a fixed percent and y pair, a FramePositioningType naming the
 * anchor, and a random_index. percent and y are final, while the anchor type and random_index can
 * be replaced later through their setters. The second constructor lets a caller leave random_index
 * out.
 */
package com.cyterix.appbase.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FramePosition {

    public FramePositioningType framePositioningType;
    public final int percent;
    public final int y;
    /**
     * Mutable like framePositioningType; -1 is the value stored when the mask constructor is told
     * to leave it out.
     */
    public int random_index;

    public FramePosition(int percent, int y, FramePositioningType framePositioningType, int random_index) {
        this.percent = percent;
        this.y = y;
        this.framePositioningType = framePositioningType;
        this.random_index = random_index;
    }

    // Bit 8 of the mask marks random_index as omitted; it then defaults to -1.
    public FramePosition(int percent, int y, FramePositioningType framePositioningType, int random_index, int defaultsMask, DefaultConstructorMarker marker) {
        // The marker argument is never read and only makes this signature distinct. Example: mask
        // 8 with random_index 5 stores -1, and mask 0 keeps 5.
        this(percent, y, framePositioningType, (defaultsMask & 8) != 0 ? -1 : random_index);
    }

    public final FramePositioningType getFramePositioningType() {
        return this.framePositioningType;
    }

    public final int getPercent() {
        return this.percent;
    }

    public final int getRandom_index() {
        return this.random_index;
    }

    public final int getY() {
        return this.y;
    }

    public final void setFramePositioningType(FramePositioningType framePositioningType) {
        this.framePositioningType = framePositioningType;
    }

    public final void setRandom_index(int random_index) {
        this.random_index = random_index;
    }
}
