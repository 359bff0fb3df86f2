/*
 * Holds named integer ID constants for drawables and nothing else: no methods and no state beyond
 * the static final fields. Each field is a compile-time constant, so Java copies its value into
 * every class that reads it, and a change here reaches those classes only when they are recompiled
 * too. Values rise with the alphabetical order of the names and fall into consecutive runs
 * separated by gaps. The whole range, 2131099649 to 2131099871, lies below every value in ViewIds
 * and StringIds, so a number alone shows which of the three classes it came from.
 */
package app.base;

/**
 * Declared final with no constructor written, so it cannot be subclassed, yet Java still supplies
 * a public no-argument constructor; no instance is needed because every member is static.
 */
public final class DrawableIds {
    /**
     * First value of an unbroken run: the 86 fields from here through abc_vector_test take every
     * integer from 2131099649 to 2131099734, since 2131099734 - 2131099649 + 1 = 86.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131099649;
    public static final int abc_action_bar_item_background_material = 2131099650;
    public static final int abc_btn_borderless_material = 2131099651;
    public static final int abc_btn_check_material = 2131099652;
    public static final int abc_btn_check_material_anim = 2131099653;
    /**
     * Numeric suffixes sort as text, so _000 (2131099654) comes before _015 (2131099655); a
     * field's place follows the character order of its name, not any number inside it.
     */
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
    /**
     * The holo dark and light variants sit in adjacent values with dark first, because 'd' sorts
     * before 'l', for example 2131099689 and 2131099690.
     */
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
    /**
     * Ends the first run; the next value, 2131099738, skips 2131099735 through 2131099737, which
     * no field in this class holds.
     */
    public static final int abc_vector_test = 2131099734;
    /**
     * The four btn_checkbox fields take 2131099738 to 2131099741 in a row, and the btn_radio group
     * below resumes at 2131099752 after ten unused values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131099738;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131099739;
    public static final int btn_checkbox_unchecked_mtrl = 2131099740;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131099741;
    public static final int btn_radio_off_mtrl = 2131099752;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131099753;
    public static final int btn_radio_on_mtrl = 2131099754;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131099755;
    /**
     * The three crop fields are consecutive, 2131099783 to 2131099785.
     */
    public static final int crop_cancel = 2131099783;
    public static final int crop_done = 2131099784;
    public static final int crop_rotate = 2131099785;
    /**
     * Stands alone: no field holds either neighbouring value, 2131099808 or 2131099810.
     */
    public static final int ic_close_dialog = 2131099809;
    /**
     * Starts a run of 12 consecutive values, 2131099846 through 2131099857; notification_bg
     * (2131099847) precedes notification_bg_low (2131099848) because a name that is a prefix of
     * another sorts first.
     */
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
    /**
     * The two pop_up_add_photo fields are adjacent, then pop_up_item_bg jumps to 2131099865,
     * leaving 2131099862 to 2131099864 unassigned here.
     */
    public static final int pop_up_add_photo_camera = 2131099860;
    public static final int pop_up_add_photo_gallery = 2131099861;
    public static final int pop_up_item_bg = 2131099865;
    public static final int pop_up_list_bg = 2131099866;
    public static final int pop_up_list_divider = 2131099867;
    /**
     * The two tooltip_frame fields close the class with its highest value, 2131099871; any value
     * above this or below 2131099649 is not one of these constants.
     */
    public static final int tooltip_frame_dark = 2131099870;
    public static final int tooltip_frame_light = 2131099871;
}
