/*
 * Holds settings for straight-line movement from (fromX, fromY) to (toX, toY): a step size in
 * pixels, an isStatic flag, a staticResultAdjustment, a linearInRandomType flag and random-appear
 * entries. getMovementType reports XY for every instance, even when isStatic is true, although
 * MovementType has its own STATIC constant. The mask constructor lets a caller leave
 * linearInRandomType out.
 */
package com.cyterix.appbase.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class MoveXY extends IMoveProperties {

    public final int fromX;
    public final int fromY;
    public final boolean linearInRandomType;
    public final int pos_increment_px;
    public final int staticResultAdjustment;
    public final int toX;
    public final int toY;
    public final boolean isStatic;
    /**
     * The only non-final field, with no setter. getRandomAppearData shares this list, so changes
     * made through it reach this object.
     */
    public ArrayList<RandomAppearData> random_appear;

    /**
     * Arguments are stored as given. Nothing checks that the start and end points differ or that
     * pos_increment_px is positive.
     */
    public MoveXY(int fromX, int fromY, int toX, int toY, int staticResultAdjustment, boolean isStatic, boolean linearInRandomType, int pos_increment_px, ArrayList<RandomAppearData> random_appear) {
        super();
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
        this.staticResultAdjustment = staticResultAdjustment;
        this.isStatic = isStatic;
        this.linearInRandomType = linearInRandomType;
        this.pos_increment_px = pos_increment_px;
        this.random_appear = random_appear;
    }

    public final int getFromX() {
        return this.fromX;
    }

    public final int getFromY() {
        return this.fromY;
    }

    public final boolean getLinearInRandomType() {
        return this.linearInRandomType;
    }

    @Override
    public MovementType getMovementType() {
        // A constant, independent of isStatic and of every other field.
        return MovementType.XY;
    }

    public final int getPos_increment_px() {
        return this.pos_increment_px;
    }

    @Override
    public ArrayList<RandomAppearData> getRandomAppearData() {
        return this.random_appear;
    }

    public final int getStaticResultAdjustment() {
        return this.staticResultAdjustment;
    }

    public final int getToX() {
        return this.toX;
    }

    public final int getToY() {
        return this.toY;
    }

    public final boolean isStatic() {
        return this.isStatic;
    }

    // Mask bit 64 defaults linearInRandomType to false.
    public MoveXY(int fromX, int fromY, int toX, int toY, int staticResultAdjustment, boolean isStatic, boolean linearInRandomType, int pos_increment_px, ArrayList random_appear, int defaultsMask, DefaultConstructorMarker marker) {
        // The marker is never read. Example: mask 64 with linearInRandomType true still stores
        // false, while any mask without bit 64 keeps the argument.
        this(fromX, fromY, toX, toY, staticResultAdjustment, isStatic, (defaultsMask & 64) != 0 ? false : linearInRandomType, pos_increment_px, random_appear);
    }
}
