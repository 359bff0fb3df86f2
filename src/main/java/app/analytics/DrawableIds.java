/*
 * Holds a table of int constants, one per name, listed in ascending string order of name with
 * values rising alongside from 2131099649 to 2131099871. Each value is one above the one before,
 * except that ic_level_lock is two above ic_launcher_background, so no two names share a value.
 */
package app.analytics;

/**
 * Declares only static final constants and no methods, so it keeps no state. Because each field is
 * a compile-time constant, a class that reads one gets the value fixed when that class is built,
 * so a changed value here reaches it only after that class is rebuilt too.
 */
public final class DrawableIds {
    /**
     * abc_ab_share_pack_mtrl_alpha holds the lowest value, 2131099649; names with the abc_ prefix
     * run on to abc_vector_test at 2131099734, 86 consecutive values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131099649;
    public static final int abc_action_bar_item_background_material = 2131099650;
    public static final int abc_btn_borderless_material = 2131099651;
    public static final int abc_btn_check_material = 2131099652;
    public static final int abc_btn_check_material_anim = 2131099653;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131099654;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131099655;
    public static final int abc_btn_colored_material = 2131099656;
    public static final int abc_btn_default_mtrl_shape = 2131099657;
    public static final int abc_btn_radio_material = 2131099658;
    public static final int abc_btn_radio_material_anim = 2131099659;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131099660;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131099661;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099662;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099663;
    public static final int abc_cab_background_internal_bg = 2131099664;
    public static final int abc_cab_background_top_material = 2131099665;
    public static final int abc_cab_background_top_mtrl_alpha = 2131099666;
    public static final int abc_control_background_material = 2131099667;
    public static final int abc_dialog_material_background = 2131099668;
    public static final int abc_edit_text_material = 2131099669;
    public static final int abc_ic_ab_back_material = 2131099670;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131099671;
    public static final int abc_ic_clear_material = 2131099672;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099673;
    public static final int abc_ic_go_search_api_material = 2131099674;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099675;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131099676;
    public static final int abc_ic_menu_overflow_material = 2131099677;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099678;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099679;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131099680;
    public static final int abc_ic_search_api_material = 2131099681;
    public static final int abc_ic_star_black_16dp = 2131099682;
    public static final int abc_ic_star_black_36dp = 2131099683;
    public static final int abc_ic_star_black_48dp = 2131099684;
    public static final int abc_ic_star_half_black_16dp = 2131099685;
    public static final int abc_ic_star_half_black_36dp = 2131099686;
    public static final int abc_ic_star_half_black_48dp = 2131099687;
    public static final int abc_ic_voice_search_api_material = 2131099688;
    public static final int abc_item_background_holo_dark = 2131099689;
    public static final int abc_item_background_holo_light = 2131099690;
    public static final int abc_list_divider_material = 2131099691;
    public static final int abc_list_divider_mtrl_alpha = 2131099692;
    public static final int abc_list_focused_holo = 2131099693;
    public static final int abc_list_longpressed_holo = 2131099694;
    public static final int abc_list_pressed_holo_dark = 2131099695;
    public static final int abc_list_pressed_holo_light = 2131099696;
    public static final int abc_list_selector_background_transition_holo_dark = 2131099697;
    public static final int abc_list_selector_background_transition_holo_light = 2131099698;
    public static final int abc_list_selector_disabled_holo_dark = 2131099699;
    public static final int abc_list_selector_disabled_holo_light = 2131099700;
    public static final int abc_list_selector_holo_dark = 2131099701;
    public static final int abc_list_selector_holo_light = 2131099702;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099703;
    public static final int abc_popup_background_mtrl_mult = 2131099704;
    public static final int abc_ratingbar_indicator_material = 2131099705;
    public static final int abc_ratingbar_material = 2131099706;
    public static final int abc_ratingbar_small_material = 2131099707;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131099708;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099709;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099710;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131099711;
    public static final int abc_scrubber_track_mtrl_alpha = 2131099712;
    public static final int abc_seekbar_thumb_material = 2131099713;
    public static final int abc_seekbar_tick_mark_material = 2131099714;
    public static final int abc_seekbar_track_material = 2131099715;
    public static final int abc_spinner_mtrl_am_alpha = 2131099716;
    public static final int abc_spinner_textfield_background_material = 2131099717;
    public static final int abc_switch_thumb_material = 2131099718;
    public static final int abc_switch_track_mtrl_alpha = 2131099719;
    public static final int abc_tab_indicator_material = 2131099720;
    public static final int abc_tab_indicator_mtrl_alpha = 2131099721;
    public static final int abc_text_cursor_material = 2131099722;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131099723;
    public static final int abc_text_select_handle_left_mtrl_light = 2131099724;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131099725;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131099726;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131099727;
    public static final int abc_text_select_handle_right_mtrl_light = 2131099728;
    public static final int abc_textfield_activated_mtrl_alpha = 2131099729;
    public static final int abc_textfield_default_mtrl_alpha = 2131099730;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131099731;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131099732;
    public static final int abc_textfield_search_material = 2131099733;
    public static final int abc_vector_test = 2131099734;
    public static final int action_overlay_bg = 2131099735;
    public static final int app_icon = 2131099736;
    public static final int bg_menu_profile = 2131099737;
    /**
     * The btn_checkbox names (2131099738 to 2131099741) and the btn_radio names (2131099752 to
     * 2131099755) sit apart because the btn_menu and btn_next names sort between them.
     */
    public static final int btn_checkbox_checked_mtrl = 2131099738;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131099739;
    public static final int btn_checkbox_unchecked_mtrl = 2131099740;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131099741;
    public static final int btn_menu = 2131099742;
    public static final int btn_menu_close = 2131099743;
    public static final int btn_menu_game = 2131099744;
    public static final int btn_menu_game_normal = 2131099745;
    public static final int btn_menu_game_selected = 2131099746;
    public static final int btn_menu_normal = 2131099747;
    public static final int btn_menu_selected = 2131099748;
    public static final int btn_next = 2131099749;
    public static final int btn_next_normal = 2131099750;
    public static final int btn_next_selected = 2131099751;
    public static final int btn_radio_off_mtrl = 2131099752;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131099753;
    public static final int btn_radio_on_mtrl = 2131099754;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131099755;
    public static final int btn_replay = 2131099756;
    public static final int btn_replay_normal = 2131099757;
    public static final int btn_replay_overlay = 2131099758;
    public static final int btn_replay_selected = 2131099759;
    public static final int btn_share = 2131099760;
    public static final int btn_share_normal = 2131099761;
    public static final int btn_share_selected = 2131099762;
    public static final int collect_coins_round_bg = 2131099763;
    public static final int common_full_open_on_phone = 2131099764;
    /**
     * The eighteen common_google_signin_btn_ names take 2131099765 to 2131099782: the icon names
     * first, then the text names, each set in dark, disabled, light order.
     */
    public static final int common_google_signin_btn_icon_dark = 2131099765;
    public static final int common_google_signin_btn_icon_dark_focused = 2131099766;
    public static final int common_google_signin_btn_icon_dark_normal = 2131099767;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131099768;
    public static final int common_google_signin_btn_icon_disabled = 2131099769;
    public static final int common_google_signin_btn_icon_light = 2131099770;
    public static final int common_google_signin_btn_icon_light_focused = 2131099771;
    public static final int common_google_signin_btn_icon_light_normal = 2131099772;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131099773;
    public static final int common_google_signin_btn_text_dark = 2131099774;
    public static final int common_google_signin_btn_text_dark_focused = 2131099775;
    public static final int common_google_signin_btn_text_dark_normal = 2131099776;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131099777;
    public static final int common_google_signin_btn_text_disabled = 2131099778;
    public static final int common_google_signin_btn_text_light = 2131099779;
    public static final int common_google_signin_btn_text_light_focused = 2131099780;
    public static final int common_google_signin_btn_text_light_normal = 2131099781;
    public static final int common_google_signin_btn_text_light_normal_background = 2131099782;
    public static final int crop_cancel = 2131099783;
    public static final int crop_done = 2131099784;
    public static final int crop_rotate = 2131099785;
    public static final int custom_game_frame_transparent = 2131099786;
    public static final int feedback_e_mail = 2131099787;
    public static final int feedback_idea = 2131099788;
    public static final int feedback_its_perfect = 2131099789;
    public static final int feedback_report_problem = 2131099790;
    public static final int game_img_witch_1 = 2131099791;
    public static final int game_img_witch_2 = 2131099792;
    public static final int game_img_witch_frame = 2131099793;
    public static final int googleg_disabled_color_18 = 2131099794;
    public static final int googleg_standard_color_18 = 2131099795;
    /**
     * Names sort as strings, not numbers, so ic_angel_bg_10 to ic_angel_bg_13 fall between
     * ic_angel_bg_1 and ic_angel_bg_2. As a result ic_angel_bg_2 is 2131099801, above
     * ic_angel_bg_13 at 2131099800, and suffix order does not match value order past 9.
     */
    public static final int ic_angel_bg_1 = 2131099796;
    public static final int ic_angel_bg_10 = 2131099797;
    public static final int ic_angel_bg_11 = 2131099798;
    public static final int ic_angel_bg_12 = 2131099799;
    public static final int ic_angel_bg_13 = 2131099800;
    public static final int ic_angel_bg_2 = 2131099801;
    public static final int ic_angel_bg_3 = 2131099802;
    public static final int ic_angel_bg_4 = 2131099803;
    public static final int ic_angel_bg_5 = 2131099804;
    public static final int ic_angel_bg_6 = 2131099805;
    public static final int ic_angel_bg_7 = 2131099806;
    public static final int ic_angel_bg_8 = 2131099807;
    public static final int ic_angel_bg_9 = 2131099808;
    public static final int ic_close_dialog = 2131099809;
    public static final int ic_collect_coins_thumbl = 2131099810;
    public static final int ic_launcher_background = 2131099811;
    /**
     * ic_level_lock takes 2131099813, two above ic_launcher_background at 2131099811; from here to
     * the end each value is its predecessor plus one again.
     */
    public static final int ic_level_lock = 2131099813;
    public static final int ic_main_replay = 2131099814;
    public static final int ic_main_replay_hover = 2131099815;
    public static final int ic_no_internet = 2131099816;
    public static final int ic_play_custom = 2131099817;
    public static final int ic_rating_star_bg = 2131099818;
    public static final int ic_rating_star_full = 2131099819;
    public static final int ic_rating_star_half = 2131099820;
    public static final int ic_setting_help = 2131099821;
    public static final int ic_share_fb = 2131099822;
    public static final int ic_share_whatsapp = 2131099823;
    public static final int img_audio_off = 2131099824;
    public static final int img_audio_on = 2131099825;
    public static final int img_coins_total_bg = 2131099826;
    public static final int levels_bg_current = 2131099827;
    public static final int levels_bg_disabled = 2131099828;
    public static final int levels_bg_played = 2131099829;
    public static final int levels_icon_dummy = 2131099830;
    public static final int levels_icon_lock_bg = 2131099831;
    public static final int loader_running = 2131099832;
    /**
     * loader_running_1 through loader_running_6 take the consecutive values 2131099833 to
     * 2131099838, so each equals loader_running_1 plus its suffix minus one. loader_running sits
     * just below at 2131099832, and loader_running_bg follows at 2131099839.
     */
    public static final int loader_running_1 = 2131099833;
    public static final int loader_running_2 = 2131099834;
    public static final int loader_running_3 = 2131099835;
    public static final int loader_running_4 = 2131099836;
    public static final int loader_running_5 = 2131099837;
    public static final int loader_running_6 = 2131099838;
    public static final int loader_running_bg = 2131099839;
    public static final int menu_bg = 2131099840;
    public static final int menu_btn_settings = 2131099841;
    public static final int menu_btn_share = 2131099842;
    public static final int menu_profile_holder = 2131099843;
    public static final int menu_share_round_bg = 2131099844;
    public static final int nav_bar_icon_back = 2131099845;
    public static final int notification_action_background = 2131099846;
    public static final int notification_bg = 2131099847;
    public static final int notification_bg_low = 2131099848;
    public static final int notification_bg_low_normal = 2131099849;
    public static final int notification_bg_low_pressed = 2131099850;
    public static final int notification_bg_normal = 2131099851;
    public static final int notification_bg_normal_pressed = 2131099852;
    public static final int notification_icon_background = 2131099853;
    public static final int notification_template_icon_bg = 2131099854;
    public static final int notification_template_icon_low_bg = 2131099855;
    public static final int notification_tile_bg = 2131099856;
    public static final int notify_panel_notification_icon_bg = 2131099857;
    public static final int overlay_next_img_1 = 2131099858;
    public static final int overlay_next_img_2 = 2131099859;
    public static final int pop_up_add_photo_camera = 2131099860;
    public static final int pop_up_add_photo_gallery = 2131099861;
    public static final int pop_up_bg = 2131099862;
    public static final int pop_up_bg_menu = 2131099863;
    public static final int pop_up_close = 2131099864;
    public static final int pop_up_item_bg = 2131099865;
    public static final int pop_up_list_bg = 2131099866;
    public static final int pop_up_list_divider = 2131099867;
    public static final int profile_icon_dummy = 2131099868;
    public static final int selection_band_overlay = 2131099869;
    public static final int tooltip_frame_dark = 2131099870;
    /**
     * tooltip_frame_light ends the table at 2131099871, so the 222 constants span 223 values, with
     * the single skip at ic_level_lock.
     */
    public static final int tooltip_frame_light = 2131099871;
}
