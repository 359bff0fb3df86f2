/*
 * Exposes the layout ids for the share container, the overlay and the play profile view as
 * constants.
 */
package app.core.main;

import app.R;

public final class LayoutIds {
    public static final int share_container = R.layout.share_container;
    public static final int view_overlay = R.layout.view_overlay;
    public static final int view_play_profile = R.layout.view_play_profile;
}
