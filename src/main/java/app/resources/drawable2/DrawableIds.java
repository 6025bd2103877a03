/*
 * Holds a flat table of named int constants with no behaviour, which other code reads as
 * DrawableIds followed by a field name. Listed in name order, the values rise strictly from
 * 0x7f070020 to 0x7f0704df, so no two fields share a value. Each field is a static final int set
 * from a literal, which makes it a compile-time constant. The Java compiler copies such constants
 * into every class that uses them, so a changed value here only reaches callers once they are
 * recompiled as well.
 */
package app.resources.drawable2;

/**
 * Because every field is a compile-time constant, callers can use these names as case labels in a
 * switch. Two labels with the same value in one switch fail to compile, which is one practical
 * reason to keep every value here unique as the table now does.
 */
public final class DrawableIds {
	   /**
	    * The lowest value in the table, 0x7f070020. The table keeps names in ASCII order and
	    * values ascending, so an entry that sorts before this name would have to take a smaller
	    * number to keep both orders.
	    */
	   public static final int abc_ab_share_pack_mtrl_alpha=0x7f070020;
	   public static final int abc_action_bar_item_background_material=0x7f070021;
	   /**
	    * The abc_ entries sort with '_' before letters, as ASCII orders them. For example, the
	    * abc_text_select_handle_ names come before abc_textfield_ because '_' (0x5F) sorts below
	    * 'f' (0x66).
	    */
	   public static final int abc_btn_borderless_material=0x7f070022;
	   public static final int abc_btn_check_material=0x7f070023;
	   public static final int abc_btn_check_material_anim=0x7f070024;
	   public static final int abc_btn_check_to_on_mtrl_000=0x7f070025;
	   public static final int abc_btn_check_to_on_mtrl_015=0x7f070026;
	   public static final int abc_btn_colored_material=0x7f070027;
	   public static final int abc_btn_default_mtrl_shape=0x7f070028;
	   public static final int abc_btn_radio_material=0x7f070029;
	   public static final int abc_btn_radio_material_anim=0x7f07002a;
	   public static final int abc_btn_radio_to_on_mtrl_000=0x7f07002b;
	   public static final int abc_btn_radio_to_on_mtrl_015=0x7f07002c;
	   public static final int abc_btn_switch_to_on_mtrl_00001=0x7f07002d;
	   public static final int abc_btn_switch_to_on_mtrl_00012=0x7f07002e;
	   public static final int abc_cab_background_internal_bg=0x7f07002f;
	   public static final int abc_cab_background_top_material=0x7f070030;
	   public static final int abc_cab_background_top_mtrl_alpha=0x7f070031;
	   public static final int abc_control_background_material=0x7f070032;
	   public static final int abc_dialog_material_background=0x7f070033;
	   public static final int abc_edit_text_material=0x7f070034;
	   /**
	    * Follows abc_edit_text_material at 0x7f070034, so 0x7f070035 is unused here. Neighbouring
	    * names are therefore not always exactly one apart, and a maintainer cannot infer a value
	    * by counting lines.
	    */
	   public static final int abc_ic_ab_back_material=0x7f070036;
	   public static final int abc_ic_arrow_drop_right_black_24dp=0x7f070037;
	   public static final int abc_ic_clear_material=0x7f070038;
	   public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f070039;
	   public static final int abc_ic_go_search_api_material=0x7f07003a;
	   public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f07003b;
	   public static final int abc_ic_menu_cut_mtrl_alpha=0x7f07003c;
	   public static final int abc_ic_menu_overflow_material=0x7f07003d;
	   public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f07003e;
	   public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f07003f;
	   public static final int abc_ic_menu_share_mtrl_alpha=0x7f070040;
	   public static final int abc_ic_search_api_material=0x7f070041;
	   public static final int abc_ic_star_black_16dp=0x7f070042;
	   public static final int abc_ic_star_black_36dp=0x7f070043;
	   public static final int abc_ic_star_black_48dp=0x7f070044;
	   public static final int abc_ic_star_half_black_16dp=0x7f070045;
	   public static final int abc_ic_star_half_black_36dp=0x7f070046;
	   public static final int abc_ic_star_half_black_48dp=0x7f070047;
	   public static final int abc_ic_voice_search_api_material=0x7f070048;
	   /**
	    * This dark variant and the light one below are exactly one apart, at 0x7f070049 and
	    * 0x7f07004a.
	    */
	   public static final int abc_item_background_holo_dark=0x7f070049;
	   public static final int abc_item_background_holo_light=0x7f07004a;
	   /**
	    * Jumps to 0x7f07004c, skipping 0x7f07004b, although the two names sit next to each other
	    * in the sorted order.
	    */
	   public static final int abc_list_divider_material=0x7f07004c;
	   public static final int abc_list_divider_mtrl_alpha=0x7f07004d;
	   public static final int abc_list_focused_holo=0x7f07004e;
	   public static final int abc_list_longpressed_holo=0x7f07004f;
	   public static final int abc_list_pressed_holo_dark=0x7f070050;
	   public static final int abc_list_pressed_holo_light=0x7f070051;
	   public static final int abc_list_selector_background_transition_holo_dark=0x7f070052;
	   public static final int abc_list_selector_background_transition_holo_light=0x7f070053;
	   public static final int abc_list_selector_disabled_holo_dark=0x7f070054;
	   public static final int abc_list_selector_disabled_holo_light=0x7f070055;
	   public static final int abc_list_selector_holo_dark=0x7f070056;
	   public static final int abc_list_selector_holo_light=0x7f070057;
	   public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f070058;
	   public static final int abc_popup_background_mtrl_mult=0x7f070059;
	   public static final int abc_ratingbar_indicator_material=0x7f07005a;
	   public static final int abc_ratingbar_material=0x7f07005b;
	   public static final int abc_ratingbar_small_material=0x7f07005c;
	   public static final int abc_scrubber_control_off_mtrl_alpha=0x7f07005d;
	   public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f07005e;
	   public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f07005f;
	   public static final int abc_scrubber_primary_mtrl_alpha=0x7f070060;
	   public static final int abc_scrubber_track_mtrl_alpha=0x7f070061;
	   public static final int abc_seekbar_thumb_material=0x7f070062;
	   public static final int abc_seekbar_tick_mark_material=0x7f070063;
	   public static final int abc_seekbar_track_material=0x7f070064;
	   public static final int abc_spinner_mtrl_am_alpha=0x7f070065;
	   public static final int abc_spinner_textfield_background_material=0x7f070066;
	   public static final int abc_switch_thumb_material=0x7f070067;
	   public static final int abc_switch_track_mtrl_alpha=0x7f070068;
	   public static final int abc_tab_indicator_material=0x7f070069;
	   public static final int abc_tab_indicator_mtrl_alpha=0x7f07006a;
	   public static final int abc_text_cursor_material=0x7f07006b;
	   public static final int abc_text_select_handle_left_mtrl_dark=0x7f07006c;
	   public static final int abc_text_select_handle_left_mtrl_light=0x7f07006d;
	   public static final int abc_text_select_handle_middle_mtrl_dark=0x7f07006e;
	   public static final int abc_text_select_handle_middle_mtrl_light=0x7f07006f;
	   public static final int abc_text_select_handle_right_mtrl_dark=0x7f070070;
	   public static final int abc_text_select_handle_right_mtrl_light=0x7f070071;
	   public static final int abc_textfield_activated_mtrl_alpha=0x7f070072;
	   public static final int abc_textfield_default_mtrl_alpha=0x7f070073;
	   public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070074;
	   public static final int abc_textfield_search_default_mtrl_alpha=0x7f070075;
	   public static final int abc_textfield_search_material=0x7f070076;
	   public static final int abc_vector_test=0x7f070077;
	   /**
	    * The trailing underscore is part of the identifier and must be written as it stands. The
	    * value 0x7f07007b leaves three numbers unused after abc_vector_test at 0x7f070077: 0x78,
	    * 0x79 and 0x7a.
	    */
	   public static final int ads_rect_=0x7f07007b;
	   public static final int avd_hide_password=0x7f07007d;
	   public static final int avd_show_password=0x7f07007e;
	   /**
	    * Sits 27 above avd_show_password at 0x7f07007e, because 0x99 minus 0x7e is 0x1b, or 27 in
	    * decimal.
	    */
	   public static final int btn_checkbox_checked_mtrl=0x7f070099;
	   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f07009a;
	   public static final int btn_checkbox_unchecked_mtrl=0x7f07009b;
	   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f07009c;
	   public static final int btn_radio_off_mtrl=0x7f07009d;
	   public static final int btn_radio_off_to_on_mtrl_animation=0x7f07009e;
	   public static final int btn_radio_on_mtrl=0x7f07009f;
	   public static final int btn_radio_on_to_off_mtrl_animation=0x7f0700a0;
	   public static final int btn_rect=0x7f0700a1;
	   public static final int common_full_open_on_phone=0x7f0700a7;
	   /**
	    * Starts a run of eighteen consecutive values, 0x7f0700a8 through 0x7f0700b9, one per line
	    * and with no gaps. Within this run only, a name's position gives its value. For example,
	    * the dark_focused variant that follows is the second entry, at 0x7f0700a9.
	    */
	   public static final int common_google_signin_btn_icon_dark=0x7f0700a8;
	   public static final int common_google_signin_btn_icon_dark_focused=0x7f0700a9;
	   public static final int common_google_signin_btn_icon_dark_normal=0x7f0700aa;
	   public static final int common_google_signin_btn_icon_dark_normal_background=0x7f0700ab;
	   public static final int common_google_signin_btn_icon_disabled=0x7f0700ac;
	   public static final int common_google_signin_btn_icon_light=0x7f0700ad;
	   public static final int common_google_signin_btn_icon_light_focused=0x7f0700ae;
	   public static final int common_google_signin_btn_icon_light_normal=0x7f0700af;
	   public static final int common_google_signin_btn_icon_light_normal_background=0x7f0700b0;
	   public static final int common_google_signin_btn_text_dark=0x7f0700b1;
	   public static final int common_google_signin_btn_text_dark_focused=0x7f0700b2;
	   public static final int common_google_signin_btn_text_dark_normal=0x7f0700b3;
	   public static final int common_google_signin_btn_text_dark_normal_background=0x7f0700b4;
	   public static final int common_google_signin_btn_text_disabled=0x7f0700b5;
	   public static final int common_google_signin_btn_text_light=0x7f0700b6;
	   public static final int common_google_signin_btn_text_light_focused=0x7f0700b7;
	   public static final int common_google_signin_btn_text_light_normal=0x7f0700b8;
	   public static final int common_google_signin_btn_text_light_normal_background=0x7f0700b9;
	   /**
	    * Starts a run of six consecutive values, 0x7f0700be to 0x7f0700c3, that ends with
	    * design_snackbar_background.
	    */
	   public static final int design_bottom_navigation_item_background=0x7f0700be;
	   public static final int design_fab_background=0x7f0700bf;
	   public static final int design_ic_visibility=0x7f0700c0;
	   public static final int design_ic_visibility_off=0x7f0700c1;
	   public static final int design_password_eye=0x7f0700c2;
	   public static final int design_snackbar_background=0x7f0700c3;
	   /**
	    * The widest gap in the table, from 0x7f0700c3 to 0x7f070412: 1042 minus 195 is 847. The
	    * trailing underscore belongs to the name.
	    */
	   public static final int empty_drawable_=0x7f070412; 
	   public static final int googleg_disabled_color_18=0x7f070417;
	   public static final int googleg_standard_color_18=0x7f070418;
	   /**
	    * At 0x7f070420, eight above googleg_standard_color_18 at 0x7f070418. It sorts before the
	    * ic_mtrl_ names because 'a' comes before 'm'.
	    */
	   public static final int ic_ad_small=0x7f070420;
	   public static final int ic_mtrl_checked_circle=0x7f07044a;
	   public static final int ic_mtrl_chip_checked_black=0x7f07044b;
	   public static final int ic_mtrl_chip_checked_circle=0x7f07044c;
	   public static final int ic_mtrl_chip_close_circle=0x7f07044d;
	   /**
	    * The material_ names sort before the mtrl_ names because 'a' precedes 't' in the second
	    * letter. Both groups stay in ascending value order across that boundary.
	    */
	   public static final int material_ic_calendar_black_24dp=0x7f070479;
	   public static final int material_ic_clear_black_24dp=0x7f07047a;
	   public static final int material_ic_edit_black_24dp=0x7f07047b;
	   public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f07047c;
	   /**
	    * Skips two values after the left-arrow entry at 0x7f07047c, landing on 0x7f07047f, so the
	    * left and right variants are three apart, not one.
	    */
	   public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f07047f;
	   public static final int material_ic_menu_arrow_down_black_24dp=0x7f070480;
	   public static final int material_ic_menu_arrow_up_black_24dp=0x7f070481;
	   public static final int mtrl_dialog_background=0x7f070486;
	   public static final int mtrl_dropdown_arrow=0x7f070487;
	   public static final int mtrl_ic_arrow_drop_down=0x7f070488;
	   public static final int mtrl_ic_arrow_drop_up=0x7f070489;
	   public static final int mtrl_ic_cancel=0x7f07048a;
	   public static final int mtrl_ic_error=0x7f07048b;
	   public static final int mtrl_popupmenu_background=0x7f07048c;
	   public static final int mtrl_popupmenu_background_dark=0x7f07048d;
	   public static final int mtrl_tabs_default_indicator=0x7f07048e;
	   public static final int navigation_empty_icon=0x7f070490;
	   /**
	    * Starts a run of twelve consecutive values, 0x7f070493 to 0x7f07049e. The run ends with
	    * notify_panel_notification_icon_bg, which sorts after every notification_ name because 'y'
	    * follows 'i'.
	    */
	   public static final int notification_action_background=0x7f070493;
	   public static final int notification_bg=0x7f070494;
	   public static final int notification_bg_low=0x7f070495;
	   public static final int notification_bg_low_normal=0x7f070496;
	   public static final int notification_bg_low_pressed=0x7f070497;
	   public static final int notification_bg_normal=0x7f070498;
	   public static final int notification_bg_normal_pressed=0x7f070499;
	   public static final int notification_icon_background=0x7f07049a;
	   public static final int notification_template_icon_bg=0x7f07049b;
	   public static final int notification_template_icon_low_bg=0x7f07049c;
	   public static final int notification_tile_bg=0x7f07049d;
	   public static final int notify_panel_notification_icon_bg=0x7f07049e;
	   /**
	    * Sits 43 above 0x7f07049e, since 1225 minus 1182 is 43. This keeps the ascending order
	    * across another wide gap.
	    */
	   public static final int test_custom_background=0x7f0704c9;
	   /**
	    * Sits 21 above test_custom_background: 0x7f0704de minus 0x7f0704c9 is 0x15.
	    */
	   public static final int tooltip_frame_dark=0x7f0704de;
	   /**
	    * The highest value in the table, 0x7f0704df, one above the dark variant. Any entry that
	    * sorts after this name would need a larger value to keep the ascending order the table
	    * holds.
	    */
	   public static final int tooltip_frame_light=0x7f0704df;
}
