/*
 * Exposes the share-game text's string resource id as a constant.
 */
package app.core.game;

public final class GameStringIds {
    public static final int share_game_content = R.string.share_game_content;
}
