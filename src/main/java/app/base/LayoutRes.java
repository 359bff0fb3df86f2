/*
 * Republishes the layout resource ids for the dialogs, the image cropper and popup menu rows from
 * R, so code in this package can name them as LayoutRes fields.
 */
package app.base;

import app.R;

public final class LayoutRes {
    public static final int dialog_card_type = R.layout.dialog_card_type;
    public static final int dialog_card_type_button = R.layout.dialog_card_type_button;
    public static final int dialog_card_type_simple = R.layout.dialog_card_type_simple;
    public static final int dialog_input_view = R.layout.dialog_input_view;
    public static final int dialog_view = R.layout.dialog_view;
    public static final int image_cropper_view = R.layout.image_cropper_view;
    public static final int pop_up_menu_item_view = R.layout.pop_up_menu_item_view;
}
