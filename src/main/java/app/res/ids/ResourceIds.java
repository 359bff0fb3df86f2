/*
 * Holds a flat table of int identifiers as public static fields, one per name, with no methods, so
 * callers read the fields directly. Every field initialized at its declaration is a compile-time
 * constant, which the Java compiler copies into any class that reads it. A changed value here
 * therefore reaches those classes only when they are recompiled. The two fields assigned in the
 * static block are not constant expressions, so they are read from this class at run time. The
 * values shown are all distinct.
 */
package app.res.ids;

/**
 * Declared final, so it cannot be subclassed; with no explicit constructor the default public one
 * remains, though an instance carries no state of its own.
 */
public final class ResourceIds {

    /**
     * Blank final with no initializer: the compiler requires exactly one assignment, which the
     * static block makes, and since it is not a constant expression it cannot be used as a switch
     * case label.
     */
    public static final int ImageView_image;

    /**
     * Also assigned in the static block, to 2131165187, two below ImageView_image, which makes it
     * the smallest value in the class.
     */
    public static final int CropOverlayView;

    /**
     * From here to the end of the class the initialized values rise with each field in declaration
     * order, starting at 2131165193 and ending at 2131165479.
     */
    public static final int accessibility_action_clickable_span = 2131165193;

    /**
     * The 32 accessibility_custom_action fields, suffixes 0 to 31, take the contiguous run
     * 2131165194 to 2131165225.
     */
    public static final int accessibility_custom_action_0 = 2131165194;

    public static final int accessibility_custom_action_1 = 2131165195;

    public static final int accessibility_custom_action_10 = 2131165196;

    public static final int accessibility_custom_action_11 = 2131165197;

    public static final int accessibility_custom_action_12 = 2131165198;

    public static final int accessibility_custom_action_13 = 2131165199;

    public static final int accessibility_custom_action_14 = 2131165200;

    public static final int accessibility_custom_action_15 = 2131165201;

    public static final int accessibility_custom_action_16 = 2131165202;

    public static final int accessibility_custom_action_17 = 2131165203;

    public static final int accessibility_custom_action_18 = 2131165204;

    public static final int accessibility_custom_action_19 = 2131165205;

    /**
     * Fields are ordered by the text of their names, not by the numeric suffix, so _2 (2131165206)
     * follows _19 (2131165205); an id for suffix n cannot be computed as the _0 value plus n,
     * since _2 is 12 above _0, not 2.
     */
    public static final int accessibility_custom_action_2 = 2131165206;

    public static final int accessibility_custom_action_20 = 2131165207;

    public static final int accessibility_custom_action_21 = 2131165208;

    public static final int accessibility_custom_action_22 = 2131165209;

    public static final int accessibility_custom_action_23 = 2131165210;

    public static final int accessibility_custom_action_24 = 2131165211;

    public static final int accessibility_custom_action_25 = 2131165212;

    public static final int accessibility_custom_action_26 = 2131165213;

    public static final int accessibility_custom_action_27 = 2131165214;

    public static final int accessibility_custom_action_28 = 2131165215;

    public static final int accessibility_custom_action_29 = 2131165216;

    public static final int accessibility_custom_action_3 = 2131165217;

    public static final int accessibility_custom_action_30 = 2131165218;

    public static final int accessibility_custom_action_31 = 2131165219;

    public static final int accessibility_custom_action_4 = 2131165220;

    public static final int accessibility_custom_action_5 = 2131165221;

    public static final int accessibility_custom_action_6 = 2131165222;

    public static final int accessibility_custom_action_7 = 2131165223;

    public static final int accessibility_custom_action_8 = 2131165224;

    public static final int accessibility_custom_action_9 = 2131165225;

    /**
     * From action_bar through add the values are consecutive, 2131165226 to 2131165245, one per
     * field.
     */
    public static final int action_bar = 2131165226;

    public static final int action_bar_activity_content = 2131165227;

    public static final int action_bar_container = 2131165228;

    public static final int action_bar_root = 2131165229;

    public static final int action_bar_spinner = 2131165230;

    public static final int action_bar_subtitle = 2131165231;

    public static final int action_bar_title = 2131165232;

    public static final int action_container = 2131165233;

    public static final int action_context_bar = 2131165234;

    public static final int action_divider = 2131165235;

    public static final int action_image = 2131165236;

    public static final int action_menu_divider = 2131165237;

    public static final int action_menu_presenter = 2131165238;

    public static final int action_mode_bar = 2131165239;

    public static final int action_mode_bar_stub = 2131165240;

    public static final int action_mode_close_button = 2131165241;

    public static final int action_text = 2131165242;

    public static final int actions = 2131165243;

    public static final int activity_chooser_view_content = 2131165244;

    public static final int add = 2131165245;

    /**
     * Here the sequence jumps from 2131165245 to 2131165249, and later gaps are larger, so
     * neighbouring names do not imply neighbouring values.
     */
    public static final int alertTitle = 2131165249;

    public static final int async = 2131165251;

    public static final int blocking = 2131165256;

    public static final int buttonPanel = 2131165275;

    public static final int checkbox = 2131165285;

    public static final int checked = 2131165286;

    public static final int chronometer = 2131165287;

    public static final int content = 2131165291;

    public static final int contentPanel = 2131165292;

    public static final int custom = 2131165294;

    public static final int customPanel = 2131165296;

    public static final int decor_content_parent = 2131165298;

    public static final int default_activity_button = 2131165299;

    public static final int dialog_button = 2131165300;

    public static final int edit_query = 2131165304;

    public static final int expand_activities_button = 2131165306;

    public static final int expanded_menu = 2131165307;

    public static final int forever = 2131165309;

    public static final int group_divider = 2131165314;

    public static final int home = 2131165316;

    public static final int icon = 2131165318;

    public static final int icon_group = 2131165319;

    public static final int image = 2131165322;

    public static final int info = 2131165325;

    public static final int italic = 2131165329;

    public static final int line1 = 2131165346;

    public static final int line3 = 2131165347;

    public static final int listMode = 2131165348;

    public static final int list_item = 2131165349;

    public static final int message = 2131165354;

    public static final int multiply = 2131165356;

    public static final int none = 2131165359;

    public static final int normal = 2131165360;

    public static final int notification_background = 2131165361;

    public static final int notification_main_column = 2131165362;

    public static final int notification_main_column_container = 2131165363;

    public static final int off = 2131165364;

    public static final int on = 2131165365;

    public static final int onTouch = 2131165366;

    public static final int parentPanel = 2131165372;

    public static final int progress_circular = 2131165377;

    public static final int progress_horizontal = 2131165378;

    public static final int radio = 2131165379;

    public static final int right_icon = 2131165381;

    public static final int right_side = 2131165382;

    public static final int screen = 2131165394;

    public static final int scrollIndicatorDown = 2131165396;

    public static final int scrollIndicatorUp = 2131165397;

    public static final int scrollView = 2131165398;

    /**
     * The ten search_ fields are consecutive, 2131165399 to 2131165408.
     */
    public static final int search_badge = 2131165399;

    public static final int search_bar = 2131165400;

    public static final int search_button = 2131165401;

    public static final int search_close_btn = 2131165402;

    public static final int search_edit_frame = 2131165403;

    public static final int search_go_btn = 2131165404;

    public static final int search_mag_icon = 2131165405;

    public static final int search_plate = 2131165406;

    public static final int search_src_text = 2131165407;

    public static final int search_voice_btn = 2131165408;

    public static final int select_dialog_listview = 2131165409;

    public static final int shortcut = 2131165414;

    public static final int spacer = 2131165418;

    public static final int split_action_bar = 2131165419;

    public static final int src_atop = 2131165422;

    public static final int src_in = 2131165423;

    public static final int src_over = 2131165424;

    public static final int submenuarrow = 2131165427;

    public static final int submit_area = 2131165428;

    public static final int tabMode = 2131165429;

    /**
     * The eight tag_ fields form a consecutive run, 2131165430 to 2131165437.
     */
    public static final int tag_accessibility_actions = 2131165430;

    public static final int tag_accessibility_clickable_spans = 2131165431;

    public static final int tag_accessibility_heading = 2131165432;

    public static final int tag_accessibility_pane_title = 2131165433;

    public static final int tag_screen_reader_focusable = 2131165434;

    public static final int tag_transition_group = 2131165435;

    public static final int tag_unhandled_key_event_manager = 2131165436;

    public static final int tag_unhandled_key_listeners = 2131165437;

    public static final int text = 2131165438;

    public static final int text2 = 2131165439;

    public static final int textSpacerNoButtons = 2131165440;

    public static final int textSpacerNoTitle = 2131165441;

    public static final int time = 2131165445;

    public static final int title = 2131165446;

    public static final int titleDividerNoCustom = 2131165449;

    public static final int title_template = 2131165450;

    public static final int topPanel = 2131165452;

    public static final int unchecked = 2131165469;

    public static final int uniform = 2131165470;

    public static final int up = 2131165471;

    /**
     * The highest value in the class.
     */
    public static final int wrap_content = 2131165479;

    static {
        // Runs once during class initialization, when the constant fields already hold their
        // values; both blank finals receive their only assignment here, and ImageView_image at
        // 2131165189 falls between CropOverlayView and the first initialized field.
        CropOverlayView = 2131165187;
        ImageView_image = 2131165189;
    }

}
