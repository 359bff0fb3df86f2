/*
 * Gives int identifiers to named entries as public static final fields, so callers use a name
 * instead of a number. Field values rise strictly in declaration order, and declarations are
 * sorted by character codes, so no two fields share a value and names starting with a capital come
 * before lowercase ones. The values span 2131165186 to 2131165479 with gaps. Some fields are blank
 * finals filled in by the static block at the end and the rest are constants set where declared,
 * and readers see the two kinds differently.
 */
package app.analytics;

/**
 * Final and with no instance members, so the class only carries its static fields and cannot be
 * subclassed.
 */
public final class ViewIds {

    /**
     * A field given a literal on its declaration is a constant variable: its value is copied into
     * each class that reads it when that class is compiled, and it may be used as a switch case
     * label, so changing it only reaches readers that are recompiled.
     */
    public static final int CropImageView = 2131165186;

    public static final int CropOverlayView = 2131165187;

    /**
     * 2131165188 lies between CropOverlayView at 2131165187 and this field at 2131165189 and is
     * held by no field here, so neighbouring names need not have neighbouring values.
     */
    public static final int ImageView_image = 2131165189;

    /**
     * Values 2131165190 to 2131165192 are likewise unused before this field.
     */
    public static final int accessibility_action_clickable_span = 2131165193;

    /**
     * The 32 numbered fields from here through accessibility_custom_action_9 take 2131165194 to
     * 2131165225 in the text order of their names, not numeric order.
     */
    public static final int accessibility_custom_action_0 = 2131165194;

    public static final int accessibility_custom_action_1 = 2131165195;

    /**
     * Because digits are compared as characters, _10 through _19 sit right after _1: action_1 is
     * 2131165195 and action_10 is 2131165196.
     */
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
     * action_2 is 2131165206, not action_0 plus 2, which would be 2131165196 and is action_10's
     * value; an index n cannot be turned into its field's value by adding n to action_0.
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

    /**
     * This ends the numbered run at 2131165225; action_bar follows at 2131165226.
     */
    public static final int accessibility_custom_action_9 = 2131165225;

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

    public static final int adjust_height = 2131165246;

    public static final int adjust_width = 2131165247;

    public static final int advertiseView = 2131165248;

    public static final int alertTitle = 2131165249;

    /**
     * 2131165250 between alertTitle and async is unused; baseline and blocking below also each
     * skip one value.
     */
    public static final int async = 2131165251;

    public static final int auto = 2131165252;

    public static final int baseline = 2131165254;

    public static final int blocking = 2131165256;

    public static final int bottom = 2131165257;

    /**
     * A blank final: declared without a value and set once in the static block at the end. It is
     * not a constant variable, so readers fetch it at run time, the first such read initializes
     * this class, and it cannot be a switch case label.
     */
    public static final int btnAudio;

    public static final int btnBack;

    public static final int btnCloseMenu;

    /**
     * An inline constant among blank finals; 2131165261 still falls between btnCloseMenu at
     * 2131165260 and btnFB at 2131165263, so how a field is assigned does not affect the ordering
     * of values.
     */
    public static final int btnCropCancel = 2131165261;

    public static final int btnCropDone = 2131165262;

    public static final int btnFB;

    public static final int btnHelp;

    public static final int btnMenu;

    public static final int btnMenuGame;

    public static final int btnNext;

    public static final int btnPlayCustom;

    public static final int btnProfileIcon;

    public static final int btnProfilePhoto;

    public static final int btnReplay;

    /**
     * Same pattern: 2131165272 sits between btnReplay at 2131165271 and btnShare at 2131165273,
     * which are set in the static block.
     */
    public static final int btnRotateImage = 2131165272;

    public static final int btnShare;

    public static final int btnWA;

    public static final int buttonPanel = 2131165275;

    /**
     * The seven cDialog fields take 2131165276 to 2131165282 in order; the capital letter after
     * the c sorts them before checkbox.
     */
    public static final int cDialogButton = 2131165276;

    public static final int cDialogButtonContainer = 2131165277;

    public static final int cDialogCloseButton = 2131165278;

    public static final int cDialogContent = 2131165279;

    public static final int cDialogImage = 2131165280;

    public static final int cDialogSummary = 2131165281;

    public static final int cDialogTitle = 2131165282;

    /**
     * Values 2131165283 and 2131165284, after cDialogTitle at 2131165282, belong to no field.
     */
    public static final int checkbox = 2131165285;

    public static final int checked = 2131165286;

    public static final int chronometer = 2131165287;

    /**
     * Set in the static block to 2131165288, right after chronometer at 2131165287.
     */
    public static final int closePopUp;

    public static final int coinsAnimationContainer;

    /**
     * 2131165290, after coinsAnimationContainer, belongs to no field.
     */
    public static final int content = 2131165291;

    public static final int contentPanel = 2131165292;

    public static final int createVoteContainer = 2131165293;

    public static final int custom = 2131165294;

    public static final int customGamesContainer = 2131165295;

    public static final int customPanel = 2131165296;

    public static final int dark = 2131165297;

    public static final int decor_content_parent = 2131165298;

    public static final int default_activity_button = 2131165299;

    public static final int dialog_button = 2131165300;

    /**
     * 2131165301 to 2131165303 are unused between dialog_button and this field.
     */
    public static final int edit_query = 2131165304;

    public static final int end = 2131165305;

    public static final int expand_activities_button = 2131165306;

    public static final int expanded_menu = 2131165307;

    public static final int feedbackContainer;

    public static final int forever = 2131165309;

    /**
     * Set to 2131165310 in the static block, between forever and gone, which are inline constants
     * at 2131165309 and 2131165311.
     */
    public static final int gameSurface;

    public static final int gone = 2131165311;

    public static final int graphBars = 2131165312;

    public static final int graphStand = 2131165313;

    public static final int group_divider = 2131165314;

    /**
     * 2131165315 and 2131165317 are skipped on either side of home.
     */
    public static final int home = 2131165316;

    public static final int icon = 2131165318;

    public static final int icon_group = 2131165319;

    public static final int icon_only = 2131165320;

    /**
     * 2131165321 is unused before image.
     */
    public static final int image = 2131165322;

    public static final int imageCropperContainer = 2131165323;

    /**
     * Set to 2131165324 in the static block; imageCropperContainer just above holds 2131165323 as
     * an inline constant.
     */
    public static final int imageCropperView;

    public static final int info = 2131165325;

    public static final int inputText = 2131165326;

    public static final int introLayout;

    public static final int invisible = 2131165328;

    public static final int italic = 2131165329;

    public static final int item_touch_helper_previous_elevation = 2131165330;

    public static final int ivArrow1;

    public static final int ivArrow2;

    public static final int ivFeedbackIcon;

    /**
     * An inline constant among iv fields that are blank finals; its 2131165334 falls between
     * ivFeedbackIcon at 2131165333 and ivIntroBG at 2131165335.
     */
    public static final int ivIcon = 2131165334;

    public static final int ivIntroBG;

    public static final int ivIntroSubject;

    public static final int ivLevelLock;

    public static final int ivScreenshotBG;

    public static final int ivScreenshotFrame;

    public static final int ivScreenshotSubject;

    public static final int labelOR = 2131165341;

    public static final int left = 2131165342;

    /**
     * levelsContainer and levelsRecyclerView are blank finals at 2131165343 and 2131165344,
     * between left and light.
     */
    public static final int levelsContainer;

    public static final int levelsRecyclerView;

    public static final int light = 2131165345;

    public static final int line1 = 2131165346;

    public static final int line3 = 2131165347;

    public static final int listMode = 2131165348;

    public static final int list_item = 2131165349;

    public static final int llBtnContainer = 2131165350;

    public static final int main = 2131165351;

    public static final int menuContainer = 2131165352;

    public static final int menuView;

    public static final int message = 2131165354;

    /**
     * 2131165355 after message is unused, and so is 2131165357 after this field.
     */
    public static final int multiply = 2131165356;

    public static final int nextBtnContainer;

    public static final int none = 2131165359;

    public static final int normal = 2131165360;

    public static final int notification_background = 2131165361;

    public static final int notification_main_column = 2131165362;

    public static final int notification_main_column_container = 2131165363;

    public static final int off = 2131165364;

    public static final int on = 2131165365;

    public static final int onTouch = 2131165366;

    /**
     * overlay, overlayContainer and overlayView hold 2131165367, 2131165368 and 2131165369, but
     * only the middle one is a constant variable that switch labels or compile-time copying can
     * use.
     */
    public static final int overlay;

    public static final int overlayContainer = 2131165368;

    public static final int overlayView;

    public static final int packed = 2131165370;

    public static final int parent = 2131165371;

    public static final int parentPanel = 2131165372;

    public static final int percent = 2131165373;

    /**
     * progressRotate, progressSeq and progressView are blank finals at 2131165374 to 2131165376;
     * progress_circular continues at 2131165377 as an inline constant, since an underscore sorts
     * after capital letters.
     */
    public static final int progressRotate;

    public static final int progressSeq;

    public static final int progressView;

    public static final int progress_circular = 2131165377;

    public static final int progress_horizontal = 2131165378;

    public static final int radio = 2131165379;

    public static final int right = 2131165380;

    public static final int right_icon = 2131165381;

    public static final int right_side = 2131165382;

    /**
     * The eleven row fields run 2131165383 to 2131165393 without gaps; rowOneForeGroundView
     * precedes rowOneMain because capital F sorts before M.
     */
    public static final int rowControls = 2131165383;

    public static final int rowOne = 2131165384;

    public static final int rowOneForeGroundView = 2131165385;

    public static final int rowOneMain = 2131165386;

    public static final int rowOneNameGen = 2131165387;

    public static final int rowOneNameGenFore = 2131165388;

    public static final int rowTwo = 2131165389;

    public static final int rowTwoForeGroundView = 2131165390;

    public static final int rowTwoMain = 2131165391;

    public static final int rowTwoSecForeGroundView = 2131165392;

    public static final int rowTwoSecond = 2131165393;

    public static final int screen = 2131165394;

    /**
     * Set to 2131165395 in the static block, between screen and scrollIndicatorDown.
     */
    public static final int screenshotLayout;

    public static final int scrollIndicatorDown = 2131165396;

    public static final int scrollIndicatorUp = 2131165397;

    public static final int scrollView = 2131165398;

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

    public static final int selected = 2131165410;

    public static final int settingsContainer = 2131165411;

    /**
     * shareBtn and shareView are blank finals at 2131165412 and 2131165413, so a reader of either
     * triggers class initialization on first use instead of using a copied value.
     */
    public static final int shareBtn;

    public static final int shareView;

    public static final int shortcut = 2131165414;

    /**
     * Values 2131165415 to 2131165417, after shortcut at 2131165414, belong to no field.
     */
    public static final int spacer = 2131165418;

    public static final int split_action_bar = 2131165419;

    public static final int spread = 2131165420;

    public static final int spread_inside = 2131165421;

    public static final int src_atop = 2131165422;

    public static final int src_in = 2131165423;

    public static final int src_over = 2131165424;

    public static final int standard = 2131165425;

    public static final int start = 2131165426;

    public static final int submenuarrow = 2131165427;

    public static final int submit_area = 2131165428;

    public static final int tabMode = 2131165429;

    /**
     * The eight tag_ fields hold 2131165430 to 2131165437 with no gaps.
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

    public static final int tileAudio = 2131165442;

    public static final int tileFB = 2131165443;

    public static final int tileFeedback = 2131165444;

    public static final int time = 2131165445;

    public static final int title = 2131165446;

    public static final int titleBackUp = 2131165447;

    public static final int titleContainer = 2131165448;

    public static final int titleDividerNoCustom = 2131165449;

    public static final int title_template = 2131165450;

    public static final int top = 2131165451;

    public static final int topPanel = 2131165452;

    /**
     * Set to 2131165453 in the static block, directly after topPanel at 2131165452.
     */
    public static final int tv2x;

    public static final int tvCoinsEarned;

    /**
     * An inline constant at 2131165455, between the blank finals tvCoinsEarned at 2131165454 and
     * tvFeedbackSubTitle at 2131165457.
     */
    public static final int tvDialogViewText = 2131165455;

    public static final int tvDialogViewTitle = 2131165456;

    public static final int tvFeedbackSubTitle;

    public static final int tvFeedbackTitle;

    public static final int tvIntroCounter;

    public static final int tvIntroTap = 2131165460;

    public static final int tvLabel = 2131165461;

    public static final int tvMessage;

    public static final int tvProfileName;

    public static final int tvShareText;

    public static final int tvTip;

    public static final int tvTipMenu = 2131165466;

    /**
     * Set to 2131165467, after tvTipMenu at 2131165466, which is an inline constant.
     */
    public static final int tvTotalCoins;

    public static final int tvTouchToStart;

    public static final int unchecked = 2131165469;

    public static final int uniform = 2131165470;

    public static final int up = 2131165471;

    /**
     * 2131165472 after up is unused, as is 2131165477 before wrap.
     */
    public static final int view = 2131165473;

    public static final int wheelCircle = 2131165474;

    public static final int wheelCircleShadow = 2131165475;

    public static final int wide = 2131165476;

    public static final int wrap = 2131165478;

    public static final int wrap_content = 2131165479;

    static {
        // Assigns each blank final declared above exactly once, in declaration order; leaving one
        // out or assigning it twice stops the class from compiling. These 52 assignments run when
        // the class is initialized, which happens when a reader first touches one of these
        // non-constant fields.
        btnAudio = 2131165258;
        btnBack = 2131165259;
        btnCloseMenu = 2131165260;
        btnFB = 2131165263;
        btnHelp = 2131165264;
        btnMenu = 2131165265;
        btnMenuGame = 2131165266;
        btnNext = 2131165267;
        btnPlayCustom = 2131165268;
        btnProfileIcon = 2131165269;
        btnProfilePhoto = 2131165270;
        btnReplay = 2131165271;
        btnShare = 2131165273;
        btnWA = 2131165274;
        closePopUp = 2131165288;
        coinsAnimationContainer = 2131165289;
        feedbackContainer = 2131165308;
        gameSurface = 2131165310;
        imageCropperView = 2131165324;
        introLayout = 2131165327;
        ivArrow1 = 2131165331;
        ivArrow2 = 2131165332;
        ivFeedbackIcon = 2131165333;
        ivIntroBG = 2131165335;
        ivIntroSubject = 2131165336;
        ivLevelLock = 2131165337;
        ivScreenshotBG = 2131165338;
        ivScreenshotFrame = 2131165339;
        ivScreenshotSubject = 2131165340;
        levelsContainer = 2131165343;
        levelsRecyclerView = 2131165344;
        menuView = 2131165353;
        nextBtnContainer = 2131165358;
        overlay = 2131165367;
        overlayView = 2131165369;
        progressRotate = 2131165374;
        progressSeq = 2131165375;
        progressView = 2131165376;
        screenshotLayout = 2131165395;
        shareBtn = 2131165412;
        shareView = 2131165413;
        tv2x = 2131165453;
        tvCoinsEarned = 2131165454;
        tvFeedbackSubTitle = 2131165457;
        tvFeedbackTitle = 2131165458;
        tvIntroCounter = 2131165459;
        tvMessage = 2131165462;
        tvProfileName = 2131165463;
        tvShareText = 2131165464;
        tvTip = 2131165465;
        tvTotalCoins = 2131165467;
        // The last blank final, at 2131165468; unchecked follows as an inline constant at
        // 2131165469.
        tvTouchToStart = 2131165468;
    }
}
