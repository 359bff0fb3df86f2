/*
 * Maps names to int identifiers as public static final fields, so callers refer to an entry by
 * name instead of by number. Values rise strictly in declaration order, which is alphabetical by
 * name, so no two fields share one. The run from 2131558400 to 2131558489 has gaps. Some fields
 * get their value where declared and the rest in the static block, and the two kinds behave
 * differently for code that reads them.
 */
package app.analytics;

/**
 * Final and with no instance members, so the class cannot be subclassed and every use goes through
 * its static fields.
 */
public final class StringIds {

    /**
     * A field given a literal on its declaration is a constant variable: its value is copied into
     * each class that reads it when that class is compiled, and it may serve as a switch case
     * label, so a changed value only reaches readers that are recompiled.
     */
    public static final int abc_action_bar_home_description = 2131558400;

    public static final int abc_action_bar_up_description = 2131558401;

    public static final int abc_action_menu_overflow_description = 2131558402;

    public static final int abc_action_mode_done = 2131558403;

    public static final int abc_activity_chooser_view_see_all = 2131558404;

    public static final int abc_activitychooserview_choose_application = 2131558405;

    public static final int abc_capital_off = 2131558406;

    public static final int abc_capital_on = 2131558407;

    public static final int abc_menu_alt_shortcut_label = 2131558408;

    public static final int abc_menu_ctrl_shortcut_label = 2131558409;

    public static final int abc_menu_delete_shortcut_label = 2131558410;

    public static final int abc_menu_enter_shortcut_label = 2131558411;

    public static final int abc_menu_function_shortcut_label = 2131558412;

    public static final int abc_menu_meta_shortcut_label = 2131558413;

    public static final int abc_menu_shift_shortcut_label = 2131558414;

    public static final int abc_menu_space_shortcut_label = 2131558415;

    public static final int abc_menu_sym_shortcut_label = 2131558416;

    public static final int abc_prepend_shortcut_label = 2131558417;

    public static final int abc_search_hint = 2131558418;

    public static final int abc_searchview_description_clear = 2131558419;

    public static final int abc_searchview_description_query = 2131558420;

    public static final int abc_searchview_description_search = 2131558421;

    public static final int abc_searchview_description_submit = 2131558422;

    public static final int abc_searchview_description_voice = 2131558423;

    public static final int abc_shareactionprovider_share_with = 2131558424;

    public static final int abc_shareactionprovider_share_with_application = 2131558425;

    public static final int abc_toolbar_collapse_description = 2131558426;

    public static final int app_name = 2131558427;

    public static final int app_store_kindle = 2131558428;

    public static final int app_store_play = 2131558429;

    public static final int app_store_type = 2131558430;

    /**
     * Declared without a value, so it is not a constant variable: it is assigned exactly once in
     * the static block below, readers fetch it at run time, which initializes this class first,
     * and it cannot be a switch case label.
     */
    public static final int cancel;

    public static final int common_google_play_services_enable_button = 2131558432;

    public static final int common_google_play_services_enable_text = 2131558433;

    public static final int common_google_play_services_enable_title = 2131558434;

    public static final int common_google_play_services_install_button = 2131558435;

    public static final int common_google_play_services_install_text = 2131558436;

    public static final int common_google_play_services_install_title = 2131558437;

    public static final int common_google_play_services_notification_channel_name = 2131558438;

    public static final int common_google_play_services_notification_ticker = 2131558439;

    public static final int common_google_play_services_unknown_issue = 2131558440;

    public static final int common_google_play_services_unsupported_text = 2131558441;

    public static final int common_google_play_services_update_button = 2131558442;

    public static final int common_google_play_services_update_text = 2131558443;

    public static final int common_google_play_services_update_title = 2131558444;

    public static final int common_google_play_services_updating_text = 2131558445;

    public static final int common_google_play_services_wear_update_text = 2131558446;

    public static final int common_open_on_phone = 2131558447;

    public static final int common_signin_button_text = 2131558448;

    public static final int common_signin_button_text_long = 2131558449;

    public static final int contact_me_email;

    /**
     * 2131558451 falls between contact_me_email and this field and belongs to no field here, so
     * neighbouring names need not have neighbouring values.
     */
    public static final int downloading_content;

    public static final int facebook_page_address = 2131558453;

    public static final int feedback_contact_sub_title;

    public static final int feedback_contact_title;

    public static final int feedback_idea_sub_title;

    public static final int feedback_idea_title;

    public static final int feedback_message_rate_us = 2131558458;

    public static final int feedback_perfect_sub_title;

    public static final int feedback_perfect_title;

    public static final int feedback_subject_report_problem;

    public static final int feedback_title_report_a_problem;

    public static final int feedback_wrong_sub_title;

    public static final int feedback_wrong_title;

    public static final int game_intro_tap = 2131558466;

    public static final int game_no_internet_summary;

    public static final int game_no_internet_title;

    public static final int game_touch_to_start = 2131558469;

    /**
     * Values 2131558470 to 2131558474, after game_touch_to_start at 2131558469, are held by no
     * field.
     */
    public static final int levels_unlock_desc;

    public static final int levels_unlock_title;

    public static final int menu_enter_name;

    public static final int menu_enter_name_hint;

    public static final int menu_play_with_or = 2131558479;

    public static final int menu_play_with_photos = 2131558480;

    public static final int menu_tip_upload_photo = 2131558481;

    public static final int next_2x_label = 2131558482;

    public static final int ok;

    public static final int pop_up_add_photo_cam = 2131558484;

    public static final int pop_up_add_photo_gallery = 2131558485;

    public static final int search_menu_title = 2131558487;

    public static final int share_game_content;

    public static final int status_bar_notification_info_overflow = 2131558489;

    static {
        // Each blank final above must be assigned here exactly once, or the class does not
        // compile. These values keep the same rising order as the inline ones: cancel at
        // 2131558431 sits between app_store_type at 2131558430 and the first common_ field at
        // 2131558432.
        cancel = 2131558431;
        contact_me_email = 2131558450;
        downloading_content = 2131558452;
        feedback_contact_sub_title = 2131558454;
        feedback_contact_title = 2131558455;
        feedback_idea_sub_title = 2131558456;
        feedback_idea_title = 2131558457;
        feedback_perfect_sub_title = 2131558459;
        feedback_perfect_title = 2131558460;
        feedback_subject_report_problem = 2131558461;
        feedback_title_report_a_problem = 2131558462;
        feedback_wrong_sub_title = 2131558463;
        feedback_wrong_title = 2131558464;
        game_no_internet_summary = 2131558467;
        game_no_internet_title = 2131558468;
        levels_unlock_desc = 2131558475;
        levels_unlock_title = 2131558476;
        menu_enter_name = 2131558477;
        menu_enter_name_hint = 2131558478;
        ok = 2131558483;
        // 2131558488 lies between search_menu_title at 2131558487 and
        // status_bar_notification_info_overflow at 2131558489, so the rise holds across both kinds
        // of field.
        share_game_content = 2131558488;
    }
}
