package com.cyterix.appbase.models;

import com.cyterix.appbase.data.FramePosition;
import com.cyterix.appbase.data.FramePositioningType;
import com.cyterix.appbase.data.GameData;
import com.cyterix.appbase.data.IMoveProperties;
import com.cyterix.appbase.data.MoveCircle;
import com.cyterix.appbase.data.MoveXY;
import com.cyterix.appbase.data.MovementType;
import com.cyterix.appbase.data.REPEAT_MODE;

import d.c.c.e0.a0.m;
import d.c.c.e0.s;
import d.c.c.k;
import d.c.c.o;
import d.c.c.p;
import d.c.c.q;
import d.c.c.v;

import e.n.b.i;

import java.lang.reflect.Type;

/**
 * Copies the constructor's fromAsset, zipLocation and uId onto every parsed GameData. It then
 * rebuilds move properties, repeat mode and frame positioning from the raw JSON.
 */
public final class GameDataSerializer implements p {
    public boolean fromAsset;
    public String uId;
    public String zipLocation;

    @Override
    public Object a(q json, Type typeOfT, o context) {
        if (json == null) {
            i.a("json");
			throw null;
        } else if (typeOfT == null) {
            i.a("typeOfT");
			throw null;
        } else if (context == null) {
            i.a("context");
			throw null;
        } else {
            // Plain fields are read first, and the values set below overwrite them.
            GameData gameData = (new k()).a(json.c(), GameData.class);
            gameData.setFromAsset(this.fromAsset);
            gameData.setZipLocation(this.zipLocation);
            gameData.setUId(this.uId);
            q moveJSon = json.c().a("move_properties");
            q MoveTypeJson = json.c().a("move_type");
            String moveTypeString = MoveTypeJson != null ? MoveTypeJson.e() : null;
            MovementType moveType = moveTypeString != null ? MovementType.Companion.fromString(moveTypeString) : null;
            IMoveProperties _moveProperties = null;
            // An unknown or missing move_type leaves the properties null, but the check further
            // down then throws. A recognised move_type is therefore required.
            if (moveType != null) {
                int ordinal = moveType.ordinal();
                // ordinal 0 is XY, 1 is CIRCLE
                switch (ordinal) {
                    case 0:
                        Class xyClass = MoveXY.class;
                        _moveProperties = (IMoveProperties) ((m.b_2) context).a(moveJSon, xyClass);
                        break;
                    case 1:
                        Class circleClass = MoveCircle.class;
                        _moveProperties = (IMoveProperties) ((m.b_2) context).a(moveJSon, circleClass);
                        break;
                }
            }


            REPEAT_MODE _repeatMode = null;
            q repeatModeJson = json.c().a("repeat_mode");
            String repeatModeString = repeatModeJson != null ? repeatModeJson.e() : null;
            // Called even when repeat_mode is absent, passing a null string.
            _repeatMode = REPEAT_MODE.Companion.fromString(repeatModeString);

            q framePositionJson = json.c().a("frame_pos");
            // frame_pos is required, because it is dereferenced just below.
            Object framePositionObject = ((m.b_2) context).a(framePositionJson, FramePosition.class);
            i.a(framePositionObject, "context.deserialize(json\u2026ramePosition::class.java)");
            FramePosition _framePosition = (FramePosition) framePositionObject;
            s.e_2 it = framePositionJson.c().a.a("positioning");
            String positioningString = null;
            v positioningJson = (v) (it != null ? it.k : null);
            if (positioningJson != null) {
                positioningString = positioningJson.e();
            }

            FramePositioningType _framePositioningType = null;

            if (positioningString != null) {
                _framePositioningType = FramePositioningType.Companion.fromString(positioningString);
            }

            // frame_pos.positioning must be present and must map to a known type, otherwise this
            // throws.
            if (_framePositioningType == null) {
                i.a();
				throw null;
            }

            _framePosition.setFramePositioningType(_framePositioningType);
            gameData.setIMoveProperties(_moveProperties);
            if (moveType == null) {
                i.a();
				throw null;
            }
            gameData.setMovementType(moveType);
            gameData.setFramePosition(_framePosition);

            gameData.setRepeat_mode(_repeatMode);
            i.a(gameData, "gameData");

            return gameData;
        }
    }

    public GameDataSerializer(boolean fromAsset, String uId, String zipLocation) {
        this.fromAsset = fromAsset;
        this.uId = uId;
        this.zipLocation = zipLocation;
    }

}
