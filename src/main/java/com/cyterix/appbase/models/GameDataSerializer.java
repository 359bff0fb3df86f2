/*
 * Turns one game's JSON object into GameData in two passes: a plain Gson fills the simple fields,
 * then the custom fields are resolved by hand and set on top. The source details fixed at
 * construction (asset flag, uId, zip location) are stamped on every result. move_type selects
 * whether move_properties is read as MoveXY or MoveCircle, and repeat_mode and frame_pos with its
 * positioning follow through the calling Gson's context. If move_type or positioning is absent, or
 * fromString turns it into null, the call ends in NullPointerException.
 */
package com.cyterix.appbase.models;

import com.cyterix.appbase.data.FramePosition;
import com.cyterix.appbase.data.FramePositioningType;
import com.cyterix.appbase.data.GameData;
import com.cyterix.appbase.data.IMoveProperties;
import com.cyterix.appbase.data.MoveCircle;
import com.cyterix.appbase.data.MoveXY;
import com.cyterix.appbase.data.MovementType;
import com.cyterix.appbase.data.REPEAT_MODE;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class GameDataSerializer implements JsonDeserializer {
    public boolean fromAsset;
    public String uId;
    public String zipLocation;

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null) {
            Intrinsics.checkNotNullParameter(null, "json");
			throw null;
        } else if (typeOfT == null) {
            Intrinsics.checkNotNullParameter(null, "typeOfT");
			throw null;
        } else if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
			throw null;
        } else {
            // This fresh Gson lacks this adapter, so there is no recursion. The four custom fields
            // it may fill are all set again below.
            GameData gameData = (new Gson()).fromJson(json.getAsJsonObject(), GameData.class);
            gameData.setFromAsset(this.fromAsset);
            gameData.setZipLocation(this.zipLocation);
            gameData.setUId(this.uId);
            JsonElement moveJson = json.getAsJsonObject().get("move_properties");
            JsonElement moveTypeJson = json.getAsJsonObject().get("move_type");
            String moveTypeString = moveTypeJson != null ? moveTypeJson.getAsString() : null;
            MovementType moveType = moveTypeString != null ? MovementType.Companion.fromString(moveTypeString) : null;
            IMoveProperties _moveProperties = null;
            if (moveType != null) {
                // Any other movement type leaves the properties null, although the type itself is
                // still stored.
                switch (moveType) {
                    case XY:
                        _moveProperties = context.deserialize(moveJson, MoveXY.class);
                        break;
                    case CIRCLE:
                        _moveProperties = context.deserialize(moveJson, MoveCircle.class);
                        break;
                }
            }


            REPEAT_MODE _repeatMode = null;
            JsonElement repeatModeJson = json.getAsJsonObject().get("repeat_mode");
            String repeatModeString = repeatModeJson != null ? repeatModeJson.getAsString() : null;
            // Called even when repeat_mode is absent, in which case null is passed; whatever
            // fromString returns for it is stored.
            _repeatMode = REPEAT_MODE.Companion.fromString(repeatModeString);

            JsonElement framePositionJson = json.getAsJsonObject().get("frame_pos");
            // A frame_pos that deserializes to null fails the check on the next line.
            Object framePositionObject = context.deserialize(framePositionJson, FramePosition.class);
            Intrinsics.checkNotNullExpressionValue(framePositionObject, "context.deserialize(json\u2026ramePosition::class.java)");
            FramePosition _framePosition = (FramePosition) framePositionObject;
            String positioningString = null;
            // frame_pos must be a JSON object or getAsJsonObject throws, and a positioning value
            // that is not a primitive fails the cast.
            JsonPrimitive positioningJson = (JsonPrimitive) framePositionJson.getAsJsonObject().get("positioning");
            if (positioningJson != null) {
                positioningString = positioningJson.getAsString();
            }

            FramePositioningType _framePositioningType = null;

            if (positioningString != null) {
                _framePositioningType = FramePositioningType.Companion.fromString(positioningString);
            }

            if (_framePositioningType == null) {
                Intrinsics.throwNpe();
				throw null;
            }

            // Set after deserialization, so it wins over any value the FramePosition adapter set.
            _framePosition.setFramePositioningType(_framePositioningType);
            gameData.setIMoveProperties(_moveProperties);
            // The check runs only after the properties are set, but a throw here discards the
            // whole GameData anyway.
            if (moveType == null) {
                Intrinsics.throwNpe();
				throw null;
            }
            gameData.setMovementType(moveType);
            gameData.setFramePosition(_framePosition);

            gameData.setRepeat_mode(_repeatMode);
            Intrinsics.checkNotNullExpressionValue(gameData, "gameData");

            return gameData;
        }
    }

    /**
     * One instance describes one game source, since these three values go onto every object it
     * deserializes.
     */
    public GameDataSerializer(boolean fromAsset, String uId, String zipLocation) {
        this.fromAsset = fromAsset;
        this.uId = uId;
        this.zipLocation = zipLocation;
    }

}
