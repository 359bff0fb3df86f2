/*
 * Holds one game's settings: a movement type with its IMoveProperties, a repeat mode, delays,
 * image names, frame placement, a subject sequence and display tuning values. The SerializedName
 * annotations let Gson map the JSON keys highlightColor and speedMultiplier onto the underscore
 * fields. Nothing here ties movementType to iMoveProperties.getMovementType(), and each has its
 * own setter. The mask constructor fills in defaults for isFromAsset and speedFactor before it
 * delegates to the full constructor.
 */
package com.cyterix.appbase.data;

import com.google.gson.annotations.SerializedName;

import app.db.GameData2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

/**
 * Game configuration. The SerializedName fields hold raw, possibly null values. Their plain getters
 * substitute defaults, while the underscore getters return the raw value.
 */
public final class GameData {

    public FramePosition framePosition;
    public final String bg_image;
    public final String frame_img;
    public GameData2 gameDBObject;

    @SerializedName("highlightColor")
    public String _highlightColor;

    @SerializedName("speedMultiplier")
    public Float _speedMultiplier;

    public boolean isFromAsset;
    public String zipLocation;
    public final int move_delay_ms;
    /**
     * Set independently of iMoveProperties, so the two can report different movement kinds.
     */
    public MovementType movementType;
    public IMoveProperties iMoveProperties;
    public REPEAT_MODE repeat_mode;
    public String uId;

    public final int overlapping_percent;
    /**
     * Has no SerializedName, so Gson matches it by its field name. Reading the public field
     * directly skips the clamp that getSpeedFactor applies, so values below 1 can still be seen
     * here.
     */
    public float _speedFactor;
    public final int subject_change_delay_ms;
    public final int right_frame_index;
    /**
     * The reference is final but the list is not: getSubject_sequence hands out this same list, so
     * edits through it change this object.
     */
    public final ArrayList<String> subject_sequence;

    public GameData(MovementType movementType, IMoveProperties iMoveProperties, REPEAT_MODE repeat_mode, int move_delay_ms,
                    int subject_change_delay_ms, int right_frame_index, String bg_image, String frame_img, int overlapping_percent, ArrayList<String> subject_sequence,
                    FramePosition framePosition, boolean isFromAsset, String zipLocation, String uId, String highlightColor,
                    GameData2 gameDBObject, Float speedMultiplier, float speedFactor) {
        this.movementType = movementType;
        this.iMoveProperties = iMoveProperties;
        this.repeat_mode = repeat_mode;
        this.move_delay_ms = move_delay_ms;
        this.subject_change_delay_ms = subject_change_delay_ms;
        this.right_frame_index = right_frame_index;
        this.bg_image = bg_image;
        this.frame_img = frame_img;
        this.overlapping_percent = overlapping_percent;
        this.subject_sequence = subject_sequence;
        this.framePosition = framePosition;
        this.isFromAsset = isFromAsset;
        this.zipLocation = zipLocation;
        this.uId = uId;
        this._highlightColor = highlightColor;
        this.gameDBObject = gameDBObject;
        this._speedMultiplier = speedMultiplier;
        this._speedFactor = speedFactor;
    }

    public final String getBg_image() {
        return this.bg_image;
    }

    public final FramePosition getFramePosition() {
        return this.framePosition;
    }

    public final String getFrame_img() {
        return this.frame_img;
    }

    public final GameData2 getGameDBObject() {
        return this.gameDBObject;
    }

    public final String getHighlightColor() {
        String str = this._highlightColor;
        // A null raw value yields the hex color #ff0000. Calling set_highlightColor(null) brings
        // that default back.
        return str != null ? str : "#ff0000";
    }

    public final IMoveProperties getIMoveProperties() {
        return this.iMoveProperties;
    }

    public final int getMove_delay_ms() {
        return this.move_delay_ms;
    }

    public final MovementType getMovementType() {
        return this.movementType;
    }

    public final int getOverlapping_percent() {
        return this.overlapping_percent;
    }

    public final REPEAT_MODE getRepeat_mode() {
        return this.repeat_mode;
    }

    public final int getRight_frame_index() {
        return this.right_frame_index;
    }

    // Clamps the stored factor to at least 1.
    public final float getSpeedFactor() {
        // The clamped value is written back, so this getter changes state. Example: a stored 0.5
        // returns 1.0 and the field keeps 1.0, while 2.5 is returned unchanged. NaN is not below
        // 1, so it passes through.
        if (this._speedFactor < 1) {
            this._speedFactor = 1.0f;
        }
        return this._speedFactor;
    }

    public final float getSpeedMultiplier() {
        Float f = this._speedMultiplier;
        // A null raw multiplier reads as 1.3f. A stored 0 or a negative value is returned as is,
        // because only null is replaced.
        return f != null ? f.floatValue() : 1.3f;
    }

    public final int getSubject_change_delay_ms() {
        return this.subject_change_delay_ms;
    }

    public final ArrayList<String> getSubject_sequence() {
        return this.subject_sequence;
    }

    public final String getUId() {
        return this.uId;
    }

    public final String getZipLocation() {
        return this.zipLocation;
    }

    public final String get_highlightColor() {
        return this._highlightColor;
    }

    public final Float get_speedMultiplier() {
        return this._speedMultiplier;
    }

    public final boolean isFromAsset() {
        return this.isFromAsset;
    }

    public final void setFromAsset(boolean isFromAsset) {
        this.isFromAsset = isFromAsset;
    }

    public final void setFramePosition(FramePosition framePosition) {
        this.framePosition = framePosition;
    }

    public final void setGameDBObject(GameData2 gameDBObject) {
        this.gameDBObject = gameDBObject;
    }

    public final void setIMoveProperties(IMoveProperties iMoveProperties) {
        this.iMoveProperties = iMoveProperties;
    }

    public final void setMovementType(MovementType movementType) {
        this.movementType = movementType;
    }

    public final void setRepeat_mode(REPEAT_MODE repeat_mode) {
        this.repeat_mode = repeat_mode;
    }

    public final void setSpeedFactor(float speedFactor) {
        this._speedFactor = speedFactor;
    }

    public final void setUId(String str) {
        this.uId = str;
    }

    public final void setZipLocation(String str) {
        this.zipLocation = str;
    }

    public final void set_highlightColor(String str) {
        this._highlightColor = str;
    }

    public final void set_speedMultiplier(Float f) {
        this._speedMultiplier = f;
    }

    // Mask bit 0x800 defaults isFromAsset to true, bit 0x20000 defaults speedFactor to 1.
    public GameData(MovementType movementType, IMoveProperties iMoveProperties, REPEAT_MODE repeat_mode, int move_delay_ms, int subject_change_delay_ms, int right_frame_index, String bg_image, String frame_img, int overlapping_percent, ArrayList subject_sequence, FramePosition framePosition, boolean isFromAsset, String zipLocation, String uId, String highlightColor, GameData2 gameDBObject, Float speedMultiplier, float speedFactor, int defaultsMask, DefaultConstructorMarker marker) {
        // The marker is never read. Example: mask 2048|131072 with isFromAsset false and
        // speedFactor 3 stores isFromAsset true and speedFactor 1.0. Without those bits the
        // arguments pass through unchanged, and no other mask bit affects any field.
        this(movementType, iMoveProperties, repeat_mode, move_delay_ms, subject_change_delay_ms, right_frame_index, bg_image, frame_img, overlapping_percent, subject_sequence, framePosition, (defaultsMask & 2048) != 0 ? true : isFromAsset, zipLocation, uId, highlightColor, gameDBObject, speedMultiplier, (defaultsMask & 131072) != 0 ? 1.0f : speedFactor);
    }
}
