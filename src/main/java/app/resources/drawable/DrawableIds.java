/*
 * Maps drawable names to fixed int identifiers, with one public static final int per name and no
 * methods or other state. Names run in alphabetical order, and their values rise strictly in the
 * same order, with gaps between some neighbours. Most fields carry their value in the declaration,
 * which makes them compile-time constants. Five are declared blank and get their value in the
 * static block at the end, so they behave as ordinary static fields read at run time.
 */
package app.resources.drawable;

/**
 * Callers only read these fields, and none of them can change once class initialization has
 * finished, so any thread can read them without coordination.
 */
public final class DrawableIds {

    /**
     * This field is initialized with a constant expression, so javac copies 2131165216 into every
     * class that reads it. Changing a value here therefore has no effect on callers until they are
     * recompiled too. The same holds for every field in this class that is declared with an
     * initializer.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165216;

    public static final int abc_action_bar_item_background_material = 2131165217;

    public static final int abc_btn_borderless_material = 2131165218;

    public static final int abc_btn_check_material = 2131165219;

    public static final int abc_btn_check_material_anim = 2131165220;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131165221;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165222;

    public static final int abc_btn_colored_material = 2131165223;

    public static final int abc_btn_default_mtrl_shape = 2131165224;

    public static final int abc_btn_radio_material = 2131165225;

    public static final int abc_btn_radio_material_anim = 2131165226;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165227;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165228;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165229;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165230;

    public static final int abc_cab_background_internal_bg = 2131165231;

    public static final int abc_cab_background_top_material = 2131165232;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165233;

    public static final int abc_control_background_material = 2131165234;

    public static final int abc_dialog_material_background = 2131165235;

    public static final int abc_edit_text_material = 2131165236;

    /**
     * The value jumps from 2131165236 to 2131165238 here, and 2131165237 is given to no name in
     * this class. Code must not assume the identifiers are contiguous or derive one from another
     * by adding an offset.
     */
    public static final int abc_ic_ab_back_material = 2131165238;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165239;

    public static final int abc_ic_clear_material = 2131165240;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165241;

    public static final int abc_ic_go_search_api_material = 2131165242;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165243;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165244;

    public static final int abc_ic_menu_overflow_material = 2131165245;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165246;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165247;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165248;

    public static final int abc_ic_search_api_material = 2131165249;

    public static final int abc_ic_star_black_16dp = 2131165250;

    public static final int abc_ic_star_black_36dp = 2131165251;

    public static final int abc_ic_star_black_48dp = 2131165252;

    public static final int abc_ic_star_half_black_16dp = 2131165253;

    public static final int abc_ic_star_half_black_36dp = 2131165254;

    public static final int abc_ic_star_half_black_48dp = 2131165255;

    public static final int abc_ic_voice_search_api_material = 2131165256;

    public static final int abc_item_background_holo_dark = 2131165257;

    public static final int abc_item_background_holo_light = 2131165258;

    public static final int abc_list_divider_material = 2131165260;

    public static final int abc_list_divider_mtrl_alpha = 2131165261;

    public static final int abc_list_focused_holo = 2131165262;

    public static final int abc_list_longpressed_holo = 2131165263;

    public static final int abc_list_pressed_holo_dark = 2131165264;

    public static final int abc_list_pressed_holo_light = 2131165265;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165266;

    public static final int abc_list_selector_background_transition_holo_light = 2131165267;

    public static final int abc_list_selector_disabled_holo_dark = 2131165268;

    public static final int abc_list_selector_disabled_holo_light = 2131165269;

    public static final int abc_list_selector_holo_dark = 2131165270;

    public static final int abc_list_selector_holo_light = 2131165271;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165272;

    public static final int abc_popup_background_mtrl_mult = 2131165273;

    public static final int abc_ratingbar_indicator_material = 2131165274;

    public static final int abc_ratingbar_material = 2131165275;

    public static final int abc_ratingbar_small_material = 2131165276;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165277;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165278;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165279;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165280;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165281;

    public static final int abc_seekbar_thumb_material = 2131165282;

    public static final int abc_seekbar_tick_mark_material = 2131165283;

    public static final int abc_seekbar_track_material = 2131165284;

    public static final int abc_spinner_mtrl_am_alpha = 2131165285;

    public static final int abc_spinner_textfield_background_material = 2131165286;

    public static final int abc_switch_thumb_material = 2131165287;

    public static final int abc_switch_track_mtrl_alpha = 2131165288;

    public static final int abc_tab_indicator_material = 2131165289;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165290;

    public static final int abc_text_cursor_material = 2131165291;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131165292;

    public static final int abc_text_select_handle_left_mtrl_light = 2131165293;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165294;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131165295;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131165296;

    public static final int abc_text_select_handle_right_mtrl_light = 2131165297;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165298;

    public static final int abc_textfield_default_mtrl_alpha = 2131165299;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165300;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165301;

    public static final int abc_textfield_search_material = 2131165302;

    public static final int abc_vector_test = 2131165303;

    /**
     * Another gap: the values go from 2131165303 to 2131165309, so a name's position in this list
     * is not its distance from the first value.
     */
    public static final int avd_hide_password = 2131165309;

    public static final int avd_show_password = 2131165310;

    public static final int btn_checkbox_checked_mtrl = 2131165337;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165338;

    public static final int btn_checkbox_unchecked_mtrl = 2131165339;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165340;

    public static final int btn_radio_off_mtrl = 2131165341;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165342;

    public static final int btn_radio_on_mtrl = 2131165343;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165344;

    public static final int design_bottom_navigation_item_background = 2131165374;

    public static final int design_fab_background = 2131165375;

    public static final int design_ic_visibility = 2131165376;

    public static final int design_ic_visibility_off = 2131165377;

    /**
     * Declared blank, its value 2131165378 is set in the static block and keeps the ascending
     * sequence between 2131165377 and 2131165379. A blank final is not a constant variable, so
     * readers fetch it at run time, and reading it triggers initialization of this class. It also
     * cannot appear as a switch case label, unlike the initialized fields.
     */
    public static final int design_password_eye;

    public static final int design_snackbar_background = 2131165379;

    public static final int ic_clock_black_24dp = 2131166247;

    public static final int ic_keyboard_black_24dp = 2131166273;

    public static final int ic_mtrl_checked_circle = 2131166282;

    public static final int ic_mtrl_chip_checked_black = 2131166283;

    public static final int ic_mtrl_chip_checked_circle = 2131166284;

    public static final int ic_mtrl_chip_close_circle = 2131166285;

    public static final int material_cursor_drawable = 2131166328;

    public static final int material_ic_calendar_black_24dp = 2131166329;

    public static final int material_ic_clear_black_24dp = 2131166330;

    public static final int material_ic_edit_black_24dp = 2131166331;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131166332;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131166333;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131166334;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131166335;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131166336;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131166337;

    public static final int mtrl_dialog_background = 2131166342;

    /**
     * Blank like design_password_eye, it gets 2131166343 in the static block, which places it
     * between mtrl_dialog_background (2131166342) and mtrl_ic_arrow_drop_down in the ascending
     * order.
     */
    public static final int mtrl_dropdown_arrow;

    /**
     * Set to 2131166344 in the static block, one below mtrl_ic_arrow_drop_up, so the drop-down and
     * drop-up pair stay adjacent.
     */
    public static final int mtrl_ic_arrow_drop_down;

    public static final int mtrl_ic_arrow_drop_up = 2131166345;

    /**
     * Set to 2131166346 in the static block, between mtrl_ic_arrow_drop_up (2131166345) and
     * mtrl_ic_error (2131166347).
     */
    public static final int mtrl_ic_cancel;

    public static final int mtrl_ic_error = 2131166347;

    public static final int mtrl_popupmenu_background = 2131166348;

    public static final int mtrl_popupmenu_background_dark = 2131166349;

    public static final int mtrl_tabs_default_indicator = 2131166350;

    /**
     * Set to 2131166352 in the static block. Its neighbours are 2131166350 and 2131166355, so the
     * values on either side of it skip 2131166351 and 2131166353 to 2131166354.
     */
    public static final int navigation_empty_icon;

    public static final int notification_action_background = 2131166355;

    public static final int notification_bg = 2131166356;

    public static final int notification_bg_low = 2131166357;

    public static final int notification_bg_low_normal = 2131166358;

    public static final int notification_bg_low_pressed = 2131166359;

    public static final int notification_bg_normal = 2131166360;

    public static final int notification_bg_normal_pressed = 2131166361;

    public static final int notification_icon_background = 2131166362;

    public static final int notification_template_icon_bg = 2131166363;

    public static final int notification_template_icon_low_bg = 2131166364;

    public static final int notification_tile_bg = 2131166365;

    public static final int notify_panel_notification_icon_bg = 2131166366;

    public static final int test_custom_background = 2131166409;

    public static final int tooltip_frame_dark = 2131166430;

    public static final int tooltip_frame_light = 2131166431;

    static {
        // Java requires each blank static final to be assigned exactly once before class
        // initialization completes, so dropping any of these lines, or assigning a field twice, is
        // a compile error. The assignments run in order when the class is first initialized. Reads
        // of the initialized constant fields are inlined and do not trigger that initialization,
        // so it happens on the first read of one of these five fields.
        design_password_eye = 2131165378;
        mtrl_dropdown_arrow = 2131166343;
        mtrl_ic_arrow_drop_down = 2131166344;
        mtrl_ic_cancel = 2131166346;
        // This is the last assignment. Any field later declared without an initializer above needs
        // its own line in this block, or compilation fails.
        navigation_empty_icon = 2131166352;
    }
}
