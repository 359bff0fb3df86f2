/*
 * Holds settings for circular movement: a start degree, a width percent, an xPos/yPos pair, a step
 * size in pixels, subject-rotation options and a list of random-appear entries. getMovementType
 * returns CIRCLE whatever the fields hold. Every field except the list is final, so an instance is
 * fixed once built.
 */
package com.cyterix.appbase.data;

import java.util.ArrayList;

public final class MoveCircle extends IMoveProperties {

    public final int pos_increment_px;
    public final boolean rotateSubject;
    public final int rotateSubjectCompleteAngle;
    public final int startDegree;
    /**
     * The only non-final field, yet it has no setter. getRandomAppearData returns this same list,
     * so edits through it change this object.
     */
    public ArrayList<RandomAppearData> random_appear;
    public final int widthPercent;
    public final int xPos;
    public final int yPos;

    /**
     * Nothing is validated, and random_appear may be null.
     */
    public MoveCircle(int startDegree, int widthPercent, boolean rotateSubject, int rotateSubjectCompleteAngle, int xPos, int yPos, int pos_increment_px, ArrayList<RandomAppearData> random_appear) {
        super();
        this.startDegree = startDegree;
        this.widthPercent = widthPercent;
        this.rotateSubject = rotateSubject;
        this.rotateSubjectCompleteAngle = rotateSubjectCompleteAngle;
        this.xPos = xPos;
        this.yPos = yPos;
        this.pos_increment_px = pos_increment_px;
        this.random_appear = random_appear;
    }

    @Override
    public MovementType getMovementType() {
        // A constant, so a GameData that holds this object may still carry a different
        // movementType in its own field.
        return MovementType.CIRCLE;
    }

    public final int getPos_increment_px() {
        return this.pos_increment_px;
    }

    @Override
    public ArrayList<RandomAppearData> getRandomAppearData() {
        return this.random_appear;
    }

    public final boolean getRotateSubject() {
        return this.rotateSubject;
    }

    public final int getRotateSubjectCompleteAngle() {
        return this.rotateSubjectCompleteAngle;
    }

    public final int getStartDegree() {
        return this.startDegree;
    }

    public final int getWidthPercent() {
        return this.widthPercent;
    }

    public final int getXPos() {
        return this.xPos;
    }

    public final int getYPos() {
        return this.yPos;
    }
}
