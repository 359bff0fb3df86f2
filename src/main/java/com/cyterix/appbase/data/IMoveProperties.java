/*
 * Base for movement settings: a movement kind plus random-appear entries.
 */
package com.cyterix.appbase.data;

import java.util.ArrayList;

public abstract class IMoveProperties {

    public abstract MovementType getMovementType();

    public abstract ArrayList<RandomAppearData> getRandomAppearData();
}
