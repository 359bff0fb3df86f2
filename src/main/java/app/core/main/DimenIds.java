/*
 * Exposes the game timer size dimension resource id as a constant.
 */
package app.core.main;

import app.R;

public final class DimenIds {
    public static final int game_timer_size = R.dimen.game_timer_size;
}
