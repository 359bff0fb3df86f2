/*
 * Republishes two dimension resource ids from R as constants under one class.
 */
package app;

public final class Dimens {
    public static final int nav_bar_height = R.dimen.nav_bar_height;
    public static final int pop_up_window_width = R.dimen.pop_up_window_width;
}
