/*
 * Holds a flat table of public static final int constants, one per name, that other code reads by
 * field name to get an identifier; nothing here runs or keeps state at run time. The fields appear
 * in ascending string order of their names, comparing character codes, so digits sort before the
 * underscore and the underscore before lowercase letters. Each value shares the upper half 0x7f08,
 * and the low half starts at 0x0036 on the first field and rises by one per field down to 0x0456
 * on the last. That gives 1057 distinct values, none of them zero.
 */
package com.zalbenex.live;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and code reaches its fields only statically as R$drawable.name. Each field is a
 * compile-time constant of type int, so it can serve as a switch case label or an annotation
 * argument. Java copies such constants into every class that reads them, so a changed value here
 * reaches a caller only once that caller is recompiled.
 */
public final class R$drawable {

  /**
   * This private, empty constructor is the class's only constructor, so new R$drawable() does not
   * compile outside the class; nothing needs an instance, since every member is static. Without it
   * Java would supply a public default constructor, which would allow pointless instances without
   * changing any value.
   */
  private R$drawable() {
  }

  /**
   * First field and lowest value in the table. Since the values run without gaps in declaration
   * order, subtracting 0x7f080036 from any field's value gives its zero-based position. For
   * example, abc_action_bar_item_background_material at 0x7f080037 is position 1, and
   * utils_toast_bg at 0x7f080456 is position 0x420, that is 1056. The same arithmetic run
   * backwards turns a position into a value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080036;

  public static final int abc_action_bar_item_background_material = 0x7f080037;

  public static final int abc_btn_borderless_material = 0x7f080038;

  public static final int abc_btn_check_material = 0x7f080039;

  /**
   * A name that is another name plus a suffix sorts directly after it, because the shorter string
   * is a prefix of the longer. Here abc_btn_check_material is 0x7f080039 and this name, with _anim
   * added, is 0x7f08003a. The same pattern puts abc_btn_radio_material at 0x7f08003f and
   * abc_btn_radio_material_anim at 0x7f080040.
   */
  public static final int abc_btn_check_material_anim = 0x7f08003a;

  /**
   * The suffixes 000 and 015 compare as text, character by character: '0' sorts before '1', so 000
   * gets 0x7f08003b and 015 gets 0x7f08003c. Equal-width zero padding makes text order match
   * numeric order within this pair. The radio pair at 0x7f080041 and 0x7f080042 and the switch
   * pair 00001 and 00012 at 0x7f080043 and 0x7f080044 follow the same rule.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08003c;

  public static final int abc_btn_colored_material = 0x7f08003d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08003e;

  public static final int abc_btn_radio_material = 0x7f08003f;

  public static final int abc_btn_radio_material_anim = 0x7f080040;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080041;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080042;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080043;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080044;

  public static final int abc_cab_background_internal_bg = 0x7f080045;

  public static final int abc_cab_background_top_material = 0x7f080046;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080047;

  public static final int abc_control_background_material = 0x7f080048;

  public static final int abc_dialog_material_background = 0x7f080049;

  public static final int abc_edit_text_material = 0x7f08004a;

  public static final int abc_ic_ab_back_material = 0x7f08004b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08004c;

  public static final int abc_ic_clear_material = 0x7f08004d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004e;

  public static final int abc_ic_go_search_api_material = 0x7f08004f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080050;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080051;

  public static final int abc_ic_menu_overflow_material = 0x7f080052;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080053;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080054;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080055;

  public static final int abc_ic_search_api_material = 0x7f080056;

  public static final int abc_ic_voice_search_api_material = 0x7f080057;

  /**
   * In each _dark and _light pair of this group, dark comes first because 'd' sorts before 'l', so
   * the dark value is one less than its light partner. Here that gives 0x7f080058 and 0x7f080059.
   * The list_pressed, list_selector_background_transition, list_selector_disabled and
   * list_selector pairs below give 0x5e/0x5f, 0x60/0x61, 0x62/0x63 and 0x64/0x65 in the low half.
   */
  public static final int abc_item_background_holo_dark = 0x7f080058;

  public static final int abc_item_background_holo_light = 0x7f080059;

  public static final int abc_list_divider_material = 0x7f08005a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08005b;

  public static final int abc_list_focused_holo = 0x7f08005c;

  public static final int abc_list_longpressed_holo = 0x7f08005d;

  public static final int abc_list_pressed_holo_dark = 0x7f08005e;

  public static final int abc_list_pressed_holo_light = 0x7f08005f;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080060;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080061;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080062;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080063;

  public static final int abc_list_selector_holo_dark = 0x7f080064;

  public static final int abc_list_selector_holo_light = 0x7f080065;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080066;

  public static final int abc_popup_background_mtrl_mult = 0x7f080067;

  public static final int abc_ratingbar_indicator_material = 0x7f080068;

  public static final int abc_ratingbar_material = 0x7f080069;

  public static final int abc_ratingbar_small_material = 0x7f08006a;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006d;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006e;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006f;

  public static final int abc_seekbar_thumb_material = 0x7f080070;

  public static final int abc_seekbar_tick_mark_material = 0x7f080071;

  public static final int abc_seekbar_track_material = 0x7f080072;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080073;

  public static final int abc_spinner_textfield_background_material = 0x7f080074;

  public static final int abc_star_black_48dp = 0x7f080075;

  public static final int abc_star_half_black_48dp = 0x7f080076;

  public static final int abc_switch_thumb_material = 0x7f080077;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080078;

  public static final int abc_tab_indicator_material = 0x7f080079;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08007a;

  public static final int abc_text_cursor_material = 0x7f08007b;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08007c;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08007d;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08007e;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007f;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080080;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080081;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080082;

  public static final int abc_textfield_search_material = 0x7f080083;

  /**
   * This is the last name with the abc_ prefix, closing a run from 0x7f080036 to 0x7f080084, 79
   * values in all. The next value, 0x7f080085, belongs to add_normal, because "abc" sorts before
   * "add" at the second character.
   */
  public static final int abc_vector_test = 0x7f080084;

  /**
   * 'n' sorts before 's', so the _normal value 0x7f080085 comes one before the _selected value
   * 0x7f080086. The icon_delete_normal and icon_delete_selected pair further down keeps the same
   * order at 0x7f0802e3 and 0x7f0802e4.
   */
  public static final int add_normal = 0x7f080085;

  public static final int add_selected = 0x7f080086;

  public static final int anim_loading = 0x7f080087;

  /**
   * "hide" sorts before "show", giving 0x7f080088 and 0x7f080089. The m3_avd_hide_password and
   * m3_avd_show_password pair later repeats this order at 0x7f0802f0 and 0x7f0802f1, one apart in
   * the same direction.
   */
  public static final int avd_hide_password = 0x7f080088;

  public static final int avd_show_password = 0x7f080089;

  /**
   * This opens the bg_ run, which goes from 0x7f08008a to bg_white_half_rec at 0x7f08011f, 150
   * values. It is the second largest prefix block in the table after ic_, which has 338. Any name
   * added with this prefix would land inside this span in string order.
   */
  public static final int bg_activity_vote_record_search = 0x7f08008a;

  public static final int bg_anchor_in_chat = 0x7f08008b;

  public static final int bg_assistant_message_success = 0x7f08008c;

  public static final int bg_assistant_search = 0x7f08008d;

  public static final int bg_assistant_search_btn = 0x7f08008e;

  public static final int bg_calendar_btn = 0x7f08008f;

  /**
   * A numbered variant follows its bare base name, since the base is a prefix of it:
   * bg_calendar_page is 0x7f080090 and bg_calendar_page_2 is 0x7f080091. bg_chat_follow_btn and
   * bg_chat_follow_btn_2 sit the same way at 0x7f080096 and 0x7f080097. So do bg_live_chat_input
   * and bg_live_chat_input_new at 0x7f0800b5 and 0x7f0800b6.
   */
  public static final int bg_calendar_page = 0x7f080090;

  public static final int bg_calendar_page_2 = 0x7f080091;

  public static final int bg_channel_shape = 0x7f080092;

  public static final int bg_chat_bubble_left = 0x7f080093;

  public static final int bg_chat_bubble_right = 0x7f080094;

  public static final int bg_chat_empty = 0x7f080095;

  public static final int bg_chat_follow_btn = 0x7f080096;

  public static final int bg_chat_follow_btn_2 = 0x7f080097;

  public static final int bg_chat_hi = 0x7f080098;

  public static final int bg_chat_offline = 0x7f080099;

  public static final int bg_chat_online = 0x7f08009a;

  public static final int bg_chat_pin_head = 0x7f08009b;

  public static final int bg_confirm_commit = 0x7f08009c;

  public static final int bg_confirm_new_commit = 0x7f08009d;

  public static final int bg_countdown_view = 0x7f08009e;

  public static final int bg_dialog = 0x7f08009f;

  public static final int bg_dialog_diamond_get_way_circle = 0x7f0800a0;

  public static final int bg_dialog_input = 0x7f0800a1;

  public static final int bg_esports_bo_label = 0x7f0800a2;

  /**
   * _away sorts before _home ('a' before 'h'), so in each of these pairs the away value is one
   * less. The head pair is 0x7f0800a3 and 0x7f0800a4, and the percent pair is 0x7f0800a5 and
   * 0x7f0800a6. new_bg_away_player_shirt_number and its home partner keep this order at 0x7f080330
   * and 0x7f080331.
   */
  public static final int bg_esports_predicate_head_away = 0x7f0800a3;

  public static final int bg_esports_predicate_head_home = 0x7f0800a4;

  public static final int bg_esports_predicate_percent_away = 0x7f0800a5;

  public static final int bg_esports_predicate_percent_home = 0x7f0800a6;

  public static final int bg_esports_title_label = 0x7f0800a7;

  public static final int bg_event_live = 0x7f0800a8;

  public static final int bg_finish_task_selected = 0x7f0800a9;

  public static final int bg_finish_task_unselect = 0x7f0800aa;

  public static final int bg_football_match_pb = 0x7f0800ab;

  public static final int bg_gift_page = 0x7f0800ac;

  public static final int bg_gift_select = 0x7f0800ad;

  public static final int bg_home_tab = 0x7f0800ae;

  public static final int bg_horizontal_progressbar = 0x7f0800af;

  public static final int bg_important_event = 0x7f0800b0;

  public static final int bg_league_label = 0x7f0800b1;

  public static final int bg_limit_level_user_coming = 0x7f0800b2;

  public static final int bg_limit_level_user_level = 0x7f0800b3;

  public static final int bg_live_btn = 0x7f0800b4;

  public static final int bg_live_chat_input = 0x7f0800b5;

  public static final int bg_live_chat_input_new = 0x7f0800b6;

  public static final int bg_live_classify = 0x7f0800b7;

  public static final int bg_live_cover = 0x7f0800b8;

  public static final int bg_live_followed_two = 0x7f0800b9;

  public static final int bg_live_msg_send = 0x7f0800ba;

  public static final int bg_live_state_label = 0x7f0800bb;

  public static final int bg_live_viewpager = 0x7f0800bc;

  public static final int bg_loading_dialog = 0x7f0800bd;

  public static final int bg_login_and_register = 0x7f0800be;

  public static final int bg_manage_city = 0x7f0800bf;

  public static final int bg_marquee = 0x7f0800c0;

  public static final int bg_match_dialog_left = 0x7f0800c1;

  public static final int bg_match_dialog_right = 0x7f0800c2;

  public static final int bg_match_filter_confirm = 0x7f0800c3;

  public static final int bg_match_select_date = 0x7f0800c4;

  public static final int bg_new_badge_count = 0x7f0800c5;

  public static final int bg_new_badge_num = 0x7f0800c6;

  public static final int bg_new_banner = 0x7f0800c7;

  public static final int bg_new_banner_content = 0x7f0800c8;

  public static final int bg_new_chat_banner = 0x7f0800c9;

  public static final int bg_new_chat_button_not_select = 0x7f0800ca;

  public static final int bg_new_chat_button_select = 0x7f0800cb;

  public static final int bg_new_chat_image_time = 0x7f0800cc;

  public static final int bg_new_chat_notification = 0x7f0800cd;

  public static final int bg_new_confirm_commit = 0x7f0800ce;

  public static final int bg_new_confirm_new_commit_white = 0x7f0800cf;

  public static final int bg_new_content = 0x7f0800d0;

  public static final int bg_new_cup_match_top = 0x7f0800d1;

  public static final int bg_new_date_selected = 0x7f0800d2;

  public static final int bg_new_esports_away_player_avatar = 0x7f0800d3;

  public static final int bg_new_esports_home_player_avatar = 0x7f0800d4;

  public static final int bg_new_global_chat = 0x7f0800d5;

  public static final int bg_new_lineup_away_player_avatar = 0x7f0800d6;

  public static final int bg_new_lineup_home_player_avatar = 0x7f0800d7;

  public static final int bg_new_live_activity_content = 0x7f0800d8;

  /**
   * Here _disable (0x7f0800d9) comes before _enable (0x7f0800da) because 'd' sorts before 'e'. Two
   * entries later the order depends on prefixes instead: bg_new_live_activity_xc_account_edittext
   * at 0x7f0800dc is a prefix of its _disable variant at 0x7f0800dd, so the plain name comes first
   * there.
   */
  public static final int bg_new_live_activity_goto_live_detail_disable = 0x7f0800d9;

  public static final int bg_new_live_activity_goto_live_detail_enable = 0x7f0800da;

  public static final int bg_new_live_activity_head = 0x7f0800db;

  public static final int bg_new_live_activity_xc_account_edittext = 0x7f0800dc;

  public static final int bg_new_live_activity_xc_account_edittext_disable = 0x7f0800dd;

  public static final int bg_new_live_ads_countdown = 0x7f0800de;

  public static final int bg_new_live_card_anchor = 0x7f0800df;

  public static final int bg_new_live_classify = 0x7f0800e0;

  public static final int bg_new_live_classify_no_select = 0x7f0800e1;

  public static final int bg_new_live_esport_dota2_player_level = 0x7f0800e2;

  public static final int bg_new_live_esport_match_away_team_logo_ring = 0x7f0800e3;

  public static final int bg_new_live_esport_match_home_team_logo_ring = 0x7f0800e4;

  public static final int bg_new_live_normal_search = 0x7f0800e5;

  public static final int bg_new_live_recommend_search = 0x7f0800e6;

  public static final int bg_new_login_input = 0x7f0800e7;

  public static final int bg_new_match_event_flag = 0x7f0800e8;

  public static final int bg_new_match_standing_index = 0x7f0800e9;

  public static final int bg_new_match_state = 0x7f0800ea;

  public static final int bg_new_match_state_score_board = 0x7f0800eb;

  public static final int bg_new_match_state_tabs = 0x7f0800ec;

  public static final int bg_new_match_technical_score_board = 0x7f0800ed;

  public static final int bg_new_my_followed_anchor = 0x7f0800ee;

  public static final int bg_new_my_task_list = 0x7f0800ef;

  public static final int bg_new_pin_click_me_register = 0x7f0800f0;

  public static final int bg_new_player_brightness_volume_adjust = 0x7f0800f1;

  public static final int bg_new_private_chat_others = 0x7f0800f2;

  /**
   * The plain name is a prefix of the _unable name, so bg_new_receive_rewards is 0x7f0800f3 and
   * bg_new_receive_rewards_unable is 0x7f0800f4. A value therefore tells nothing about which state
   * a drawable is for; only the name does.
   */
  public static final int bg_new_receive_rewards = 0x7f0800f3;

  public static final int bg_new_receive_rewards_unable = 0x7f0800f4;

  public static final int bg_new_recommend_card_date = 0x7f0800f5;

  public static final int bg_new_recommend_live_list = 0x7f0800f6;

  public static final int bg_new_search_capsules = 0x7f0800f7;

  public static final int bg_new_search_content = 0x7f0800f8;

  public static final int bg_new_search_history_capsules = 0x7f0800f9;

  public static final int bg_new_tab_capsules_normal_bg = 0x7f0800fa;

  public static final int bg_new_update_dialog = 0x7f0800fb;

  public static final int bg_new_user_recharge = 0x7f0800fc;

  public static final int bg_open_creator = 0x7f0800fd;

  public static final int bg_pin_bottom_2 = 0x7f0800fe;

  public static final int bg_player_countdown_text = 0x7f0800ff;

  public static final int bg_qr_code_btn = 0x7f080100;

  public static final int bg_red_envelope_limit = 0x7f080101;

  public static final int bg_red_envelope_pro_bonus = 0x7f080102;

  public static final int bg_reserve = 0x7f080103;

  public static final int bg_reserve_selected = 0x7f080104;

  public static final int bg_search_input = 0x7f080105;

  public static final int bg_search_white = 0x7f080106;

  public static final int bg_select_group = 0x7f080107;

  public static final int bg_send_gift_btn = 0x7f080108;

  /**
   * Levels 1 to 9 sit at 0x7f080109 through 0x7f080111, so level n maps to 0x7f080108 + n. For n =
   * 5 that is 0x7f08010d, the value of bg_system_chat_lv_5. The formula holds only while every
   * suffix is a single digit; a two-digit suffix sorts by text and breaks it, as ic_level_10 shows
   * further down.
   */
  public static final int bg_system_chat_lv_1 = 0x7f080109;

  public static final int bg_system_chat_lv_2 = 0x7f08010a;

  public static final int bg_system_chat_lv_3 = 0x7f08010b;

  public static final int bg_system_chat_lv_4 = 0x7f08010c;

  public static final int bg_system_chat_lv_5 = 0x7f08010d;

  public static final int bg_system_chat_lv_6 = 0x7f08010e;

  public static final int bg_system_chat_lv_7 = 0x7f08010f;

  public static final int bg_system_chat_lv_8 = 0x7f080110;

  public static final int bg_system_chat_lv_9 = 0x7f080111;

  public static final int bg_technical_statistics = 0x7f080112;

  public static final int bg_theme_best_post = 0x7f080113;

  public static final int bg_toast = 0x7f080114;

  public static final int bg_transparent = 0x7f080115;

  public static final int bg_user_manage_action_status_button = 0x7f080116;

  public static final int bg_user_manage_blocked = 0x7f080117;

  /**
   * The four dialog button styles fill 0x7f080118 to 0x7f08011b in string order: cancel,
   * cancel_disable, confirm, confirm_disable. Each _disable name directly follows its base,
   * because the base is a prefix of it. "cancel" sorts before "confirm" at the second letter.
   */
  public static final int bg_user_manage_dialog_button_style_cancel = 0x7f080118;

  public static final int bg_user_manage_dialog_button_style_cancel_disable = 0x7f080119;

  public static final int bg_user_manage_dialog_button_style_confirm = 0x7f08011a;

  public static final int bg_user_manage_dialog_button_style_confirm_disable = 0x7f08011b;

  public static final int bg_user_manage_dialog_input = 0x7f08011c;

  public static final int bg_user_manage_operate = 0x7f08011d;

  public static final int bg_user_manage_tab_background = 0x7f08011e;

  public static final int bg_white_half_rec = 0x7f08011f;

  /**
   * The btn_ run covers 0x7f080120 to 0x7f080127, eight values. In each pair, the state name comes
   * right before its _to_ animation name, because it is a prefix of it. For example,
   * btn_checkbox_checked_mtrl is 0x7f080120 and btn_checkbox_checked_to_unchecked_mtrl_animation
   * is 0x7f080121.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080120;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080121;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080122;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080123;

  public static final int btn_radio_off_mtrl = 0x7f080124;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080125;

  public static final int btn_radio_on_mtrl = 0x7f080126;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080127;

  /**
   * _light sorts before _night, so button_dialogx_material_light is 0x7f080128 and its night
   * partner is 0x7f080129. The rect_dialogx_ run further down mostly pairs a bare name with its
   * _night variant, where the bare name comes first instead.
   */
  public static final int button_dialogx_material_light = 0x7f080128;

  public static final int button_dialogx_material_night = 0x7f080129;

  public static final int cell_line_divider = 0x7f08012a;

  public static final int csgo_head = 0x7f08012b;

  public static final int cv_bg_material = 0x7f08012c;

  public static final int date_bg_in_match = 0x7f08012d;

  public static final int design_fab_background = 0x7f08012e;

  public static final int design_ic_visibility = 0x7f08012f;

  public static final int design_ic_visibility_off = 0x7f080130;

  public static final int design_password_eye = 0x7f080131;

  public static final int design_snackbar_background = 0x7f080132;

  /**
   * The dlna_ run spans 0x7f080133 to 0x7f08013b, nine values. "connected" sorts before
   * "connecting" because 'e' precedes 'i', giving 0x7f080133 and 0x7f080134. The bare
   * dlna_button_dark follows at 0x7f080135, since "connect…" sorts before "dark".
   */
  public static final int dlna_button_connected_dark = 0x7f080133;

  public static final int dlna_button_connecting_dark = 0x7f080134;

  public static final int dlna_button_dark = 0x7f080135;

  public static final int dlna_button_dark_static = 0x7f080136;

  public static final int dlna_cast_stop = 0x7f080137;

  public static final int dlna_dialog_close_dark = 0x7f080138;

  public static final int dlna_media_pause_dark = 0x7f080139;

  public static final int dlna_media_play_dark = 0x7f08013a;

  public static final int dlna_media_stop_dark = 0x7f08013b;

  public static final int dota2_head = 0x7f08013c;

  /**
   * The exo_ block runs from here, 0x7f08013d, to exo_styled_controls_vr at 0x7f08018d, 81 values.
   * Inside it, the exo_ic_ names (0x7f08013e to 0x7f08014e, 17 values) all come before exo_icon_
   * names. The reason is that '_' sorts before 'o' at the point where "ic_" and "icon" first
   * differ.
   */
  public static final int exo_edit_mode_logo = 0x7f08013d;

  public static final int exo_ic_audiotrack = 0x7f08013e;

  public static final int exo_ic_check = 0x7f08013f;

  public static final int exo_ic_chevron_left = 0x7f080140;

  public static final int exo_ic_chevron_right = 0x7f080141;

  public static final int exo_ic_default_album_image = 0x7f080142;

  public static final int exo_ic_forward = 0x7f080143;

  public static final int exo_ic_fullscreen_enter = 0x7f080144;

  public static final int exo_ic_fullscreen_exit = 0x7f080145;

  public static final int exo_ic_pause_circle_filled = 0x7f080146;

  public static final int exo_ic_play_circle_filled = 0x7f080147;

  public static final int exo_ic_rewind = 0x7f080148;

  public static final int exo_ic_settings = 0x7f080149;

  public static final int exo_ic_skip_next = 0x7f08014a;

  public static final int exo_ic_skip_previous = 0x7f08014b;

  public static final int exo_ic_speed = 0x7f08014c;

  public static final int exo_ic_subtitle_off = 0x7f08014d;

  public static final int exo_ic_subtitle_on = 0x7f08014e;

  /**
   * The exo_icon_ run spans 0x7f08014f to 0x7f08015e, 16 values. It is followed by
   * exo_legacy_controls_ at 0x7f08015f to 0x7f08016c (14 values) and exo_notification_ at
   * 0x7f08016d to 0x7f080174 (8 values). The blocks are ordered by the first letter that differs:
   * 'i', 'l', 'n'.
   */
  public static final int exo_icon_circular_play = 0x7f08014f;

  public static final int exo_icon_fastforward = 0x7f080150;

  public static final int exo_icon_fullscreen_enter = 0x7f080151;

  public static final int exo_icon_fullscreen_exit = 0x7f080152;

  public static final int exo_icon_next = 0x7f080153;

  public static final int exo_icon_pause = 0x7f080154;

  public static final int exo_icon_play = 0x7f080155;

  public static final int exo_icon_previous = 0x7f080156;

  public static final int exo_icon_repeat_all = 0x7f080157;

  public static final int exo_icon_repeat_off = 0x7f080158;

  public static final int exo_icon_repeat_one = 0x7f080159;

  public static final int exo_icon_rewind = 0x7f08015a;

  public static final int exo_icon_shuffle_off = 0x7f08015b;

  public static final int exo_icon_shuffle_on = 0x7f08015c;

  public static final int exo_icon_stop = 0x7f08015d;

  public static final int exo_icon_vr = 0x7f08015e;

  public static final int exo_legacy_controls_fastforward = 0x7f08015f;

  public static final int exo_legacy_controls_fullscreen_enter = 0x7f080160;

  public static final int exo_legacy_controls_fullscreen_exit = 0x7f080161;

  public static final int exo_legacy_controls_next = 0x7f080162;

  public static final int exo_legacy_controls_pause = 0x7f080163;

  public static final int exo_legacy_controls_play = 0x7f080164;

  public static final int exo_legacy_controls_previous = 0x7f080165;

  /**
   * The three repeat names sort as all, off, one: 'a' before 'o', then 'f' before 'n'. That gives
   * 0x7f080166, 0x7f080167 and 0x7f080168 here. The exo_icon_ trio repeats the order at 0x7f080157
   * to 0x7f080159, and the exo_styled_controls_ trio at 0x7f080181 to 0x7f080183.
   */
  public static final int exo_legacy_controls_repeat_all = 0x7f080166;

  public static final int exo_legacy_controls_repeat_off = 0x7f080167;

  public static final int exo_legacy_controls_repeat_one = 0x7f080168;

  public static final int exo_legacy_controls_rewind = 0x7f080169;

  public static final int exo_legacy_controls_shuffle_off = 0x7f08016a;

  public static final int exo_legacy_controls_shuffle_on = 0x7f08016b;

  public static final int exo_legacy_controls_vr = 0x7f08016c;

  public static final int exo_notification_fastforward = 0x7f08016d;

  public static final int exo_notification_next = 0x7f08016e;

  public static final int exo_notification_pause = 0x7f08016f;

  public static final int exo_notification_play = 0x7f080170;

  public static final int exo_notification_previous = 0x7f080171;

  public static final int exo_notification_rewind = 0x7f080172;

  public static final int exo_notification_small_icon = 0x7f080173;

  public static final int exo_notification_stop = 0x7f080174;

  public static final int exo_rounded_rectangle = 0x7f080175;

  /**
   * The exo_styled_controls_ run spans 0x7f080176 to 0x7f08018d, 24 values. It sits after
   * exo_rounded_rectangle at 0x7f080175 because 'r' sorts before 's'. Within the run,
   * overflow_hide (0x7f08017c) precedes overflow_show (0x7f08017d), and simple_fastforward and
   * simple_rewind sit together at 0x7f080188 and 0x7f080189.
   */
  public static final int exo_styled_controls_audiotrack = 0x7f080176;

  public static final int exo_styled_controls_check = 0x7f080177;

  public static final int exo_styled_controls_fastforward = 0x7f080178;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f080179;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f08017a;

  public static final int exo_styled_controls_next = 0x7f08017b;

  public static final int exo_styled_controls_overflow_hide = 0x7f08017c;

  public static final int exo_styled_controls_overflow_show = 0x7f08017d;

  public static final int exo_styled_controls_pause = 0x7f08017e;

  public static final int exo_styled_controls_play = 0x7f08017f;

  public static final int exo_styled_controls_previous = 0x7f080180;

  public static final int exo_styled_controls_repeat_all = 0x7f080181;

  public static final int exo_styled_controls_repeat_off = 0x7f080182;

  public static final int exo_styled_controls_repeat_one = 0x7f080183;

  public static final int exo_styled_controls_rewind = 0x7f080184;

  public static final int exo_styled_controls_settings = 0x7f080185;

  public static final int exo_styled_controls_shuffle_off = 0x7f080186;

  public static final int exo_styled_controls_shuffle_on = 0x7f080187;

  public static final int exo_styled_controls_simple_fastforward = 0x7f080188;

  public static final int exo_styled_controls_simple_rewind = 0x7f080189;

  public static final int exo_styled_controls_speed = 0x7f08018a;

  public static final int exo_styled_controls_subtitle_off = 0x7f08018b;

  public static final int exo_styled_controls_subtitle_on = 0x7f08018c;

  public static final int exo_styled_controls_vr = 0x7f08018d;

  public static final int fd_workspace_item = 0x7f08018e;

  public static final int gif_hot_dance = 0x7f08018f;

  public static final int honor_king_head = 0x7f080190;

  /**
   * This opens the ic_ block, the largest in the table: 0x7f080191 through ic_volume at
   * 0x7f0802e2, 338 values. Every icon_ name comes only after this whole block, because '_' sorts
   * before 'o' where "ic_" and "icon" first differ. So icon_delete_normal gets 0x7f0802e3.
   */
  public static final int ic_actionbar_back = 0x7f080191;

  public static final int ic_activity_vote_record = 0x7f080192;

  public static final int ic_activity_vote_record_date = 0x7f080193;

  public static final int ic_add_green = 0x7f080194;

  public static final int ic_add_profile = 0x7f080195;

  /**
   * Digits sort before letters, so the _24 name at 0x7f080196 comes before the _black_24 name at
   * 0x7f080197. The same holds for ic_arrow_left_24 at 0x7f080199 and ic_arrow_left_white_24 at
   * 0x7f08019a.
   */
  public static final int ic_arrow_back_24 = 0x7f080196;

  public static final int ic_arrow_back_black_24 = 0x7f080197;

  public static final int ic_arrow_drop_down_white_24dp = 0x7f080198;

  public static final int ic_arrow_left_24 = 0x7f080199;

  public static final int ic_arrow_left_white_24 = 0x7f08019a;

  public static final int ic_audiotrack_light = 0x7f08019b;

  public static final int ic_banner_like = 0x7f08019c;

  public static final int ic_banner_right_soccer = 0x7f08019d;

  public static final int ic_bottom_arrow_gray = 0x7f08019e;

  /**
   * The six call names fill 0x7f08019f to 0x7f0801a4 in this order: answer, answer_low,
   * answer_video, answer_video_low, decline, decline_low. Each _low name follows its base as a
   * prefix extension, and "answer" sorts before "decline" at the first letter.
   */
  public static final int ic_call_answer = 0x7f08019f;

  public static final int ic_call_answer_low = 0x7f0801a0;

  public static final int ic_call_answer_video = 0x7f0801a1;

  public static final int ic_call_answer_video_low = 0x7f0801a2;

  public static final int ic_call_decline = 0x7f0801a3;

  public static final int ic_call_decline_low = 0x7f0801a4;

  public static final int ic_chat_send_emoji = 0x7f0801a5;

  public static final int ic_chat_send_emoji_selected = 0x7f0801a6;

  public static final int ic_chat_send_message = 0x7f0801a7;

  public static final int ic_chat_send_picture = 0x7f0801a8;

  public static final int ic_check_white_18dp = 0x7f0801a9;

  public static final int ic_chevron_down_20 = 0x7f0801aa;

  public static final int ic_chevron_down_24 = 0x7f0801ab;

  public static final int ic_clear_black_24 = 0x7f0801ac;

  public static final int ic_clock_black_24dp = 0x7f0801ad;

  public static final int ic_common_back = 0x7f0801ae;

  public static final int ic_common_back_white = 0x7f0801af;

  public static final int ic_common_empty = 0x7f0801b0;

  public static final int ic_common_empty_chat = 0x7f0801b1;

  public static final int ic_default_live_thumb = 0x7f0801b2;

  public static final int ic_default_logo_cup_match = 0x7f0801b3;

  public static final int ic_default_profile = 0x7f0801b4;

  public static final int ic_default_profile_big = 0x7f0801b5;

  public static final int ic_default_profile_group = 0x7f0801b6;

  public static final int ic_default_team_logo = 0x7f0801b7;

  public static final int ic_default_team_logo_big = 0x7f0801b8;

  /**
   * The nine single-digit suffixes sit at 0x7f0801b9 through 0x7f0801c1, so suffix n maps to
   * 0x7f0801b8 + n. For n = 7 that is 0x7f0801bf. The next value, 0x7f0801c2, is ic_developing,
   * because "des" sorts before "dev".
   */
  public static final int ic_designaton_1 = 0x7f0801b9;

  public static final int ic_designaton_2 = 0x7f0801ba;

  public static final int ic_designaton_3 = 0x7f0801bb;

  public static final int ic_designaton_4 = 0x7f0801bc;

  public static final int ic_designaton_5 = 0x7f0801bd;

  public static final int ic_designaton_6 = 0x7f0801be;

  public static final int ic_designaton_7 = 0x7f0801bf;

  public static final int ic_designaton_8 = 0x7f0801c0;

  public static final int ic_designaton_9 = 0x7f0801c1;

  public static final int ic_developing = 0x7f0801c2;

  public static final int ic_dialog_close_dark = 0x7f0801c3;

  public static final int ic_dialog_close_light = 0x7f0801c4;

  public static final int ic_dialog_how_to_get_diamond = 0x7f0801c5;

  public static final int ic_dlna_button_disabled_dark = 0x7f0801c6;

  public static final int ic_dlna_button_disconnected_dark = 0x7f0801c7;

  public static final int ic_dlna_button_grey = 0x7f0801c8;

  public static final int ic_emoji = 0x7f0801c9;

  /**
   * Each emoji category takes three consecutive values in this order: base name, _activated,
   * _normal. The base is a prefix of the other two, and 'a' sorts before 'n'. The categories go
   * nature, objects, people, places, recent, symbols, so the k-th (from 0) starts at 0x7f0801ca +
   * 3k. For symbols, k = 5 gives 0x7f0801d9.
   */
  public static final int ic_emoji_nature_light = 0x7f0801ca;

  public static final int ic_emoji_nature_light_activated = 0x7f0801cb;

  public static final int ic_emoji_nature_light_normal = 0x7f0801cc;

  public static final int ic_emoji_objects_light = 0x7f0801cd;

  public static final int ic_emoji_objects_light_activated = 0x7f0801ce;

  public static final int ic_emoji_objects_light_normal = 0x7f0801cf;

  public static final int ic_emoji_people_light = 0x7f0801d0;

  public static final int ic_emoji_people_light_activated = 0x7f0801d1;

  public static final int ic_emoji_people_light_normal = 0x7f0801d2;

  public static final int ic_emoji_places_light = 0x7f0801d3;

  public static final int ic_emoji_places_light_activated = 0x7f0801d4;

  public static final int ic_emoji_places_light_normal = 0x7f0801d5;

  public static final int ic_emoji_recent_light = 0x7f0801d6;

  public static final int ic_emoji_recent_light_activated = 0x7f0801d7;

  public static final int ic_emoji_recent_light_normal = 0x7f0801d8;

  public static final int ic_emoji_symbols_light = 0x7f0801d9;

  public static final int ic_emoji_symbols_light_activated = 0x7f0801da;

  public static final int ic_emoji_symbols_light_normal = 0x7f0801db;

  public static final int ic_emoji_tab_icon_vip = 0x7f0801dc;

  public static final int ic_emoji_unlogined_placeholder = 0x7f0801dd;

  public static final int ic_empty_dracula = 0x7f0801de;

  public static final int ic_empty_zhihu = 0x7f0801df;

  /**
   * Suffixes compare as text, so "f10k" sorts before "f5k" because '1' precedes '5'. The 10k pair
   * takes 0x7f0801e0 and 0x7f0801e1, and the 5k pair takes 0x7f0801e2 and 0x7f0801e3. In each
   * pair, _selected comes first because 's' precedes 'u'.
   */
  public static final int ic_f10k_selected = 0x7f0801e0;

  public static final int ic_f10k_unselected = 0x7f0801e1;

  public static final int ic_f5k_selected = 0x7f0801e2;

  public static final int ic_f5k_unselected = 0x7f0801e3;

  public static final int ic_first_baron_selected = 0x7f0801e4;

  public static final int ic_first_baron_unselected = 0x7f0801e5;

  public static final int ic_first_blood_selected = 0x7f0801e6;

  public static final int ic_first_blood_unselected = 0x7f0801e7;

  public static final int ic_first_dragon_selected = 0x7f0801e8;

  public static final int ic_first_dragon_unselected = 0x7f0801e9;

  public static final int ic_first_turret_selected = 0x7f0801ea;

  public static final int ic_first_turret_unselected = 0x7f0801eb;

  public static final int ic_five_kills_selected = 0x7f0801ec;

  public static final int ic_five_kills_unselected = 0x7f0801ed;

  public static final int ic_flip_24 = 0x7f0801ee;

  public static final int ic_game_reserved_state_before = 0x7f0801ef;

  public static final int ic_game_reserved_state_going = 0x7f0801f0;

  public static final int ic_game_reserved_state_over = 0x7f0801f1;

  public static final int ic_gif = 0x7f0801f2;

  public static final int ic_gift = 0x7f0801f3;

  public static final int ic_gift_diamond = 0x7f0801f4;

  public static final int ic_heart = 0x7f0801f5;

  public static final int ic_heart_fill = 0x7f0801f6;

  public static final int ic_hot_anchor_navigator_bg = 0x7f0801f7;

  public static final int ic_hot_anchor_navigator_body = 0x7f0801f8;

  public static final int ic_hot_anchor_navigator_head = 0x7f0801f9;

  public static final int ic_image_placeholder_fail = 0x7f0801fa;

  public static final int ic_image_placeholder_loading = 0x7f0801fb;

  public static final int ic_info_outline_24px = 0x7f0801fc;

  public static final int ic_keyboard_black_24dp = 0x7f0801fd;

  public static final int ic_launcher_background = 0x7f0801fe;

  public static final int ic_left_basketball_for_tab = 0x7f0801ff;

  public static final int ic_left_esports_for_tab = 0x7f080200;

  public static final int ic_left_football_for_tab = 0x7f080201;

  /**
   * Text order puts ic_level_10 between ic_level_1 and ic_level_2. So level 1 is 0x7f080202, level
   * 10 is 0x7f080203, and level n for n from 2 to 9 is 0x7f080202 + n, for example level 9 at
   * 0x7f08020b. Adding 1 to a level's value therefore does not give the next level.
   */
  public static final int ic_level_1 = 0x7f080202;

  public static final int ic_level_10 = 0x7f080203;

  public static final int ic_level_2 = 0x7f080204;

  public static final int ic_level_3 = 0x7f080205;

  public static final int ic_level_4 = 0x7f080206;

  public static final int ic_level_5 = 0x7f080207;

  public static final int ic_level_6 = 0x7f080208;

  public static final int ic_level_7 = 0x7f080209;

  public static final int ic_level_8 = 0x7f08020a;

  public static final int ic_level_9 = 0x7f08020b;

  public static final int ic_level_anchor = 0x7f08020c;

  public static final int ic_limit_level10_user_coming = 0x7f08020d;

  public static final int ic_live_activity_content_background = 0x7f08020e;

  public static final int ic_live_activity_content_pk = 0x7f08020f;

  public static final int ic_live_activity_current_away_option_background = 0x7f080210;

  public static final int ic_live_activity_current_away_option_operate_background = 0x7f080211;

  public static final int ic_live_activity_current_home_option_background = 0x7f080212;

  public static final int ic_live_activity_current_home_option_operate_background = 0x7f080213;

  public static final int ic_live_activity_current_pk = 0x7f080214;

  public static final int ic_live_activity_current_pk_fold = 0x7f080215;

  public static final int ic_live_activity_current_vote_background = 0x7f080216;

  public static final int ic_live_activity_current_vote_num_icon = 0x7f080217;

  public static final int ic_live_activity_current_vote_progress_background = 0x7f080218;

  public static final int ic_live_activity_current_vote_progress_foreground = 0x7f080219;

  public static final int ic_live_activity_deadline_background = 0x7f08021a;

  public static final int ic_live_activity_dialog_head = 0x7f08021b;

  public static final int ic_live_activity_item_fold_arrow_down = 0x7f08021c;

  public static final int ic_live_activity_item_fold_arrow_up = 0x7f08021d;

  public static final int ic_live_activity_item_fold_background = 0x7f08021e;

  public static final int ic_live_activity_receive_awards_tip = 0x7f08021f;

  public static final int ic_live_activity_receive_awards_tip_big = 0x7f080220;

  public static final int ic_live_ads_background = 0x7f080221;

  public static final int ic_live_ads_resource = 0x7f080222;

  public static final int ic_live_badge = 0x7f080223;

  public static final int ic_live_classfy_league_bg = 0x7f080224;

  public static final int ic_live_detail_follow = 0x7f080225;

  public static final int ic_live_detail_followed = 0x7f080226;

  public static final int ic_live_detail_gift = 0x7f080227;

  public static final int ic_live_detail_red_pocket = 0x7f080228;

  public static final int ic_live_detail_share = 0x7f080229;

  public static final int ic_live_detail_sign = 0x7f08022a;

  public static final int ic_live_search = 0x7f08022b;

  public static final int ic_living_flag = 0x7f08022c;

  public static final int ic_login_arrow_down = 0x7f08022d;

  public static final int ic_login_keep_psd_selected = 0x7f08022e;

  public static final int ic_login_keep_psd_unselect = 0x7f08022f;

  public static final int ic_login_mail = 0x7f080230;

  public static final int ic_login_password_invisible = 0x7f080231;

  public static final int ic_login_password_visible = 0x7f080232;

  public static final int ic_login_phone = 0x7f080233;

  public static final int ic_m3_chip_check = 0x7f080234;

  public static final int ic_m3_chip_checked_circle = 0x7f080235;

  public static final int ic_m3_chip_close = 0x7f080236;

  public static final int ic_mail = 0x7f080237;

  public static final int ic_map_csgo = 0x7f080238;

  public static final int ic_match_collected = 0x7f080239;

  public static final int ic_match_filter = 0x7f08023a;

  public static final int ic_match_reserved = 0x7f08023b;

  public static final int ic_match_sliders = 0x7f08023c;

  public static final int ic_match_title_background = 0x7f08023d;

  public static final int ic_match_title_forground = 0x7f08023e;

  public static final int ic_match_uncollect = 0x7f08023f;

  public static final int ic_match_unreserved = 0x7f080240;

  public static final int ic_media_pause_dark = 0x7f080241;

  public static final int ic_media_play_dark = 0x7f080242;

  public static final int ic_media_stop_dark = 0x7f080243;

  public static final int ic_mirror = 0x7f080244;

  /**
   * The 31 connected frames, suffixes 00 to 30, sit at 0x7f080245 + n. For example, frame 10 is
   * 0x7f08024f and frame 30 is 0x7f080263. Because every suffix has two digits, text order and
   * numeric order agree, so a frame's value can be computed from its number without a lookup.
   */
  public static final int ic_mr_button_connected_00_dark = 0x7f080245;

  public static final int ic_mr_button_connected_01_dark = 0x7f080246;

  public static final int ic_mr_button_connected_02_dark = 0x7f080247;

  public static final int ic_mr_button_connected_03_dark = 0x7f080248;

  public static final int ic_mr_button_connected_04_dark = 0x7f080249;

  public static final int ic_mr_button_connected_05_dark = 0x7f08024a;

  public static final int ic_mr_button_connected_06_dark = 0x7f08024b;

  public static final int ic_mr_button_connected_07_dark = 0x7f08024c;

  public static final int ic_mr_button_connected_08_dark = 0x7f08024d;

  public static final int ic_mr_button_connected_09_dark = 0x7f08024e;

  public static final int ic_mr_button_connected_10_dark = 0x7f08024f;

  public static final int ic_mr_button_connected_11_dark = 0x7f080250;

  public static final int ic_mr_button_connected_12_dark = 0x7f080251;

  public static final int ic_mr_button_connected_13_dark = 0x7f080252;

  public static final int ic_mr_button_connected_14_dark = 0x7f080253;

  public static final int ic_mr_button_connected_15_dark = 0x7f080254;

  public static final int ic_mr_button_connected_16_dark = 0x7f080255;

  public static final int ic_mr_button_connected_17_dark = 0x7f080256;

  public static final int ic_mr_button_connected_18_dark = 0x7f080257;

  public static final int ic_mr_button_connected_19_dark = 0x7f080258;

  public static final int ic_mr_button_connected_20_dark = 0x7f080259;

  public static final int ic_mr_button_connected_21_dark = 0x7f08025a;

  public static final int ic_mr_button_connected_22_dark = 0x7f08025b;

  public static final int ic_mr_button_connected_23_dark = 0x7f08025c;

  public static final int ic_mr_button_connected_24_dark = 0x7f08025d;

  public static final int ic_mr_button_connected_25_dark = 0x7f08025e;

  public static final int ic_mr_button_connected_26_dark = 0x7f08025f;

  public static final int ic_mr_button_connected_27_dark = 0x7f080260;

  public static final int ic_mr_button_connected_28_dark = 0x7f080261;

  public static final int ic_mr_button_connected_29_dark = 0x7f080262;

  public static final int ic_mr_button_connected_30_dark = 0x7f080263;

  /**
   * The connecting frames start directly after connected_30, since "connected" sorts before
   * "connecting". Frame n, from 00 to 30, is 0x7f080264 + n, so frame 30 is 0x7f080282, and the
   * two 31-frame runs together take 62 consecutive values.
   */
  public static final int ic_mr_button_connecting_00_dark = 0x7f080264;

  public static final int ic_mr_button_connecting_01_dark = 0x7f080265;

  public static final int ic_mr_button_connecting_02_dark = 0x7f080266;

  public static final int ic_mr_button_connecting_03_dark = 0x7f080267;

  public static final int ic_mr_button_connecting_04_dark = 0x7f080268;

  public static final int ic_mr_button_connecting_05_dark = 0x7f080269;

  public static final int ic_mr_button_connecting_06_dark = 0x7f08026a;

  public static final int ic_mr_button_connecting_07_dark = 0x7f08026b;

  public static final int ic_mr_button_connecting_08_dark = 0x7f08026c;

  public static final int ic_mr_button_connecting_09_dark = 0x7f08026d;

  public static final int ic_mr_button_connecting_10_dark = 0x7f08026e;

  public static final int ic_mr_button_connecting_11_dark = 0x7f08026f;

  public static final int ic_mr_button_connecting_12_dark = 0x7f080270;

  public static final int ic_mr_button_connecting_13_dark = 0x7f080271;

  public static final int ic_mr_button_connecting_14_dark = 0x7f080272;

  public static final int ic_mr_button_connecting_15_dark = 0x7f080273;

  public static final int ic_mr_button_connecting_16_dark = 0x7f080274;

  public static final int ic_mr_button_connecting_17_dark = 0x7f080275;

  public static final int ic_mr_button_connecting_18_dark = 0x7f080276;

  public static final int ic_mr_button_connecting_19_dark = 0x7f080277;

  public static final int ic_mr_button_connecting_20_dark = 0x7f080278;

  public static final int ic_mr_button_connecting_21_dark = 0x7f080279;

  public static final int ic_mr_button_connecting_22_dark = 0x7f08027a;

  public static final int ic_mr_button_connecting_23_dark = 0x7f08027b;

  public static final int ic_mr_button_connecting_24_dark = 0x7f08027c;

  public static final int ic_mr_button_connecting_25_dark = 0x7f08027d;

  public static final int ic_mr_button_connecting_26_dark = 0x7f08027e;

  public static final int ic_mr_button_connecting_27_dark = 0x7f08027f;

  public static final int ic_mr_button_connecting_28_dark = 0x7f080280;

  public static final int ic_mr_button_connecting_29_dark = 0x7f080281;

  public static final int ic_mr_button_connecting_30_dark = 0x7f080282;

  public static final int ic_mtrl_checked_circle = 0x7f080283;

  public static final int ic_mtrl_chip_checked_black = 0x7f080284;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080285;

  public static final int ic_mtrl_chip_close_circle = 0x7f080286;

  public static final int ic_my_approval = 0x7f080287;

  public static final int ic_mytask_diamond = 0x7f080288;

  public static final int ic_mytask_reward_bg = 0x7f080289;

  public static final int ic_mytask_reward_fg = 0x7f08028a;

  public static final int ic_new_gift = 0x7f08028b;

  public static final int ic_news_related = 0x7f08028c;

  public static final int ic_photo = 0x7f08028d;

  public static final int ic_photo_camera_white_24dp = 0x7f08028e;

  public static final int ic_pin_anchor_avatar = 0x7f08028f;

  public static final int ic_pin_body = 0x7f080290;

  public static final int ic_pin_content_expanded_icon = 0x7f080291;

  public static final int ic_pin_content_unexpand_icon = 0x7f080292;

  public static final int ic_pin_head = 0x7f080293;

  public static final int ic_pip = 0x7f080294;

  public static final int ic_play_circle_outline_white_48dp = 0x7f080295;

  public static final int ic_player_brightness = 0x7f080296;

  public static final int ic_player_countdown_background = 0x7f080297;

  public static final int ic_player_countdown_figure = 0x7f080298;

  public static final int ic_player_countdown_panel = 0x7f080299;

  public static final int ic_player_countdown_sandglass = 0x7f08029a;

  public static final int ic_player_volume = 0x7f08029b;

  public static final int ic_predicate_lose = 0x7f08029c;

  public static final int ic_predicate_win = 0x7f08029d;

  public static final int ic_preview_radio_off = 0x7f08029e;

  public static final int ic_preview_radio_on = 0x7f08029f;

  public static final int ic_projection = 0x7f0802a0;

  public static final int ic_qrcode_logo = 0x7f0802a1;

  /**
   * '6' sorts before '_', so every ic_r16_ name comes before every ic_r1_ name. The r16 pair is
   * 0x7f0802a2 and 0x7f0802a3, and the r1 pair follows at 0x7f0802a4 and 0x7f0802a5. Both sort
   * ahead of ic_ranking_cost at 0x7f0802a6, because digits precede letters.
   */
  public static final int ic_r16_win_selected = 0x7f0802a2;

  public static final int ic_r16_win_unselected = 0x7f0802a3;

  public static final int ic_r1_win_selected = 0x7f0802a4;

  public static final int ic_r1_win_unselected = 0x7f0802a5;

  /**
   * The six ranking names sort by their final word: cost, down, first, second, third, up. That
   * puts them at 0x7f0802a6 through 0x7f0802ab. Their values follow spelling, not any rank the
   * words may suggest, so "first" at 0x7f0802a8 is not the lowest.
   */
  public static final int ic_ranking_cost = 0x7f0802a6;

  public static final int ic_ranking_down = 0x7f0802a7;

  public static final int ic_ranking_first = 0x7f0802a8;

  public static final int ic_ranking_second = 0x7f0802a9;

  public static final int ic_ranking_third = 0x7f0802aa;

  public static final int ic_ranking_up = 0x7f0802ab;

  public static final int ic_recommend_daily_task = 0x7f0802ac;

  public static final int ic_recommend_live_card_popularity = 0x7f0802ad;

  public static final int ic_recommend_live_card_reserve_bg = 0x7f0802ae;

  public static final int ic_red_envelope = 0x7f0802af;

  public static final int ic_red_envelope_white = 0x7f0802b0;

  public static final int ic_rotate_left_24 = 0x7f0802b1;

  public static final int ic_rotate_right_24 = 0x7f0802b2;

  public static final int ic_screen_capture_close = 0x7f0802b3;

  public static final int ic_screen_capture_foot = 0x7f0802b4;

  public static final int ic_screen_capture_head = 0x7f0802b5;

  public static final int ic_screen_capture_save = 0x7f0802b6;

  public static final int ic_screen_capture_share = 0x7f0802b7;

  public static final int ic_search = 0x7f0802b8;

  public static final int ic_search_black_24 = 0x7f0802b9;

  public static final int ic_search_delete = 0x7f0802ba;

  public static final int ic_search_gray = 0x7f0802bb;

  public static final int ic_send = 0x7f0802bc;

  public static final int ic_settings = 0x7f0802bd;

  public static final int ic_share = 0x7f0802be;

  public static final int ic_sign = 0x7f0802bf;

  public static final int ic_sss = 0x7f0802c0;

  /**
   * The five tab icons each take a pair, _selected then _unselect, in the order live, match, news,
   * notice, user. The k-th pair (from 0) starts at 0x7f0802c1 + 2k, so user (k = 4) starts at
   * 0x7f0802c9 and its _unselect value is 0x7f0802ca.
   */
  public static final int ic_tab_icon_live_selected = 0x7f0802c1;

  public static final int ic_tab_icon_live_unselect = 0x7f0802c2;

  public static final int ic_tab_icon_match_selected = 0x7f0802c3;

  public static final int ic_tab_icon_match_unselect = 0x7f0802c4;

  public static final int ic_tab_icon_news_selected = 0x7f0802c5;

  public static final int ic_tab_icon_news_unselect = 0x7f0802c6;

  public static final int ic_tab_icon_notice_selected = 0x7f0802c7;

  public static final int ic_tab_icon_notice_unselect = 0x7f0802c8;

  public static final int ic_tab_icon_user_selected = 0x7f0802c9;

  public static final int ic_tab_icon_user_unselect = 0x7f0802ca;

  public static final int ic_ten_kills_selected = 0x7f0802cb;

  public static final int ic_ten_kills_unselected = 0x7f0802cc;

  public static final int ic_time = 0x7f0802cd;

  public static final int ic_upload_dialog_close = 0x7f0802ce;

  public static final int ic_upload_dialog_head = 0x7f0802cf;

  public static final int ic_user = 0x7f0802d0;

  public static final int ic_user_bind_xc = 0x7f0802d1;

  public static final int ic_user_diamond = 0x7f0802d2;

  public static final int ic_user_diamond_bg = 0x7f0802d3;

  public static final int ic_user_edit_nickname = 0x7f0802d4;

  public static final int ic_user_follow = 0x7f0802d5;

  public static final int ic_user_headline = 0x7f0802d6;

  public static final int ic_user_info = 0x7f0802d7;

  public static final int ic_user_level = 0x7f0802d8;

  public static final int ic_user_level_bg = 0x7f0802d9;

  public static final int ic_user_mail = 0x7f0802da;

  public static final int ic_user_message = 0x7f0802db;

  public static final int ic_user_private = 0x7f0802dc;

  public static final int ic_user_reserve = 0x7f0802dd;

  public static final int ic_user_right_arrow = 0x7f0802de;

  public static final int ic_user_setting = 0x7f0802df;

  public static final int ic_user_star = 0x7f0802e0;

  public static final int ic_vol_type_tv_dark = 0x7f0802e1;

  public static final int ic_volume = 0x7f0802e2;

  /**
   * This opens the eight icon_ names, 0x7f0802e3 to 0x7f0802ea, placed right after the whole ic_
   * block. indeterminate_static follows at 0x7f0802eb because "ico" sorts before "ind". Within the
   * run, icon_live_barrage_close precedes icon_live_barrage_open at 0x7f0802e5 and 0x7f0802e6.
   */
  public static final int icon_delete_normal = 0x7f0802e3;

  public static final int icon_delete_selected = 0x7f0802e4;

  public static final int icon_live_barrage_close = 0x7f0802e5;

  public static final int icon_live_barrage_open = 0x7f0802e6;

  public static final int icon_match_animation = 0x7f0802e7;

  public static final int icon_player_logo = 0x7f0802e8;

  public static final int icon_two_teams_vs = 0x7f0802e9;

  public static final int icon_video_reverse_fullscreen = 0x7f0802ea;

  public static final int indeterminate_static = 0x7f0802eb;

  public static final int indicator_login = 0x7f0802ec;

  public static final int keyboard_background_holo = 0x7f0802ed;

  public static final int live_esports_divider_bg = 0x7f0802ee;

  public static final int lol_head = 0x7f0802ef;

  /**
   * The m3_ run takes 0x7f0802f0 to 0x7f0802fa, 11 values. It comes before every material_ name
   * because '3' sorts before 'a' after the shared "m", and the material_ run follows at 0x7f0802fb
   * to 0x7f080304.
   */
  public static final int m3_avd_hide_password = 0x7f0802f0;

  public static final int m3_avd_show_password = 0x7f0802f1;

  public static final int m3_bottom_sheet_drag_handle = 0x7f0802f2;

  public static final int m3_password_eye = 0x7f0802f3;

  public static final int m3_popupmenu_background_overlay = 0x7f0802f4;

  public static final int m3_radiobutton_ripple = 0x7f0802f5;

  public static final int m3_selection_control_ripple = 0x7f0802f6;

  public static final int m3_tabs_background = 0x7f0802f7;

  public static final int m3_tabs_line_indicator = 0x7f0802f8;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0802f9;

  public static final int m3_tabs_transparent_background = 0x7f0802fa;

  public static final int material_cursor_drawable = 0x7f0802fb;

  public static final int material_ic_calendar_black_24dp = 0x7f0802fc;

  public static final int material_ic_clear_black_24dp = 0x7f0802fd;

  public static final int material_ic_edit_black_24dp = 0x7f0802fe;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802ff;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080300;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080301;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080302;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080303;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080304;

  /**
   * The five message_ names take 0x7f080305 to 0x7f080309. In string order "incoming" precedes
   * "outgoing", giving 0x7f080307 and 0x7f080308 for the container backgrounds.
   */
  public static final int message_image_placeholder = 0x7f080305;

  public static final int message_image_send_retry = 0x7f080306;

  public static final int message_incoming_container_bg = 0x7f080307;

  public static final int message_outgoing_container_bg = 0x7f080308;

  public static final int message_pending = 0x7f080309;

  /**
   * The mtrl_ run is the largest in this part of the table: 0x7f08030a through
   * mtrl_tabs_default_indicator at 0x7f08032e, 37 values. It comes after the message_ names
   * because "me" sorts before "mt".
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f08030a;

  /**
   * The ten checkbox_button names fill 0x7f08030b to 0x7f080314. The bare name comes first, then
   * _checked_unchecked, then the _icon group, and _unchecked_checked last, since 'c' < 'i' < 'u'.
   * Inside the _icon group, the transitions sort by their first state and then their second.
   */
  public static final int mtrl_checkbox_button = 0x7f08030b;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08030c;

  public static final int mtrl_checkbox_button_icon = 0x7f08030d;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08030e;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08030f;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080310;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080311;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080312;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080313;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080314;

  public static final int mtrl_dialog_background = 0x7f080315;

  public static final int mtrl_dropdown_arrow = 0x7f080316;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080317;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080318;

  public static final int mtrl_ic_cancel = 0x7f080319;

  public static final int mtrl_ic_check_mark = 0x7f08031a;

  public static final int mtrl_ic_checkbox_checked = 0x7f08031b;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f08031c;

  public static final int mtrl_ic_error = 0x7f08031d;

  public static final int mtrl_ic_indeterminate = 0x7f08031e;

  public static final int mtrl_navigation_bar_item_background = 0x7f08031f;

  public static final int mtrl_popupmenu_background = 0x7f080320;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080321;

  /**
   * The ten switch_thumb names fill 0x7f080322 to 0x7f08032b: the bare name, then the checked,
   * pressed and unchecked groups, each with its bare form first. mtrl_switch_track and
   * mtrl_switch_track_decoration follow at 0x7f08032c and 0x7f08032d, because "thumb" sorts before
   * "track".
   */
  public static final int mtrl_switch_thumb = 0x7f080322;

  public static final int mtrl_switch_thumb_checked = 0x7f080323;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080324;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080325;

  public static final int mtrl_switch_thumb_pressed = 0x7f080326;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080327;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080328;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080329;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08032a;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08032b;

  public static final int mtrl_switch_track = 0x7f08032c;

  public static final int mtrl_switch_track_decoration = 0x7f08032d;

  public static final int mtrl_tabs_default_indicator = 0x7f08032e;

  public static final int navigation_empty_icon = 0x7f08032f;

  public static final int new_bg_away_player_shirt_number = 0x7f080330;

  public static final int new_bg_home_player_shirt_number = 0x7f080331;

  public static final int new_bg_match_status_tabs_frame = 0x7f080332;

  public static final int new_bg_pin_body_bottom = 0x7f080333;

  public static final int new_bg_pin_body_top = 0x7f080334;

  public static final int new_bg_pin_goto_button = 0x7f080335;

  public static final int new_bg_pin_system_message_content = 0x7f080336;

  public static final int new_bg_pin_system_message_head = 0x7f080337;

  /**
   * The 12 notification_ names take 0x7f080338 to 0x7f080343. Within bg, bg_low and its _normal
   * and _pressed forms come before bg_normal, because "low" sorts before "normal".
   * notify_panel_notification_icon_bg follows at 0x7f080344, since 'i' sorts before 'y' after the
   * shared "notif".
   */
  public static final int notification_action_background = 0x7f080338;

  public static final int notification_bg = 0x7f080339;

  public static final int notification_bg_low = 0x7f08033a;

  public static final int notification_bg_low_normal = 0x7f08033b;

  public static final int notification_bg_low_pressed = 0x7f08033c;

  public static final int notification_bg_normal = 0x7f08033d;

  public static final int notification_bg_normal_pressed = 0x7f08033e;

  public static final int notification_icon_background = 0x7f08033f;

  public static final int notification_oversize_large_icon_bg = 0x7f080340;

  public static final int notification_template_icon_bg = 0x7f080341;

  public static final int notification_template_icon_low_bg = 0x7f080342;

  public static final int notification_tile_bg = 0x7f080343;

  public static final int notify_panel_notification_icon_bg = 0x7f080344;

  /**
   * The orca_ run spans 0x7f080345 to 0x7f080362, 30 values. In each _normal and _pressed pair,
   * normal comes first, because 'n' sorts before 'p'. For example, the three attach pairs start at
   * 0x7f080345, 0x7f080347 and 0x7f080349.
   */
  public static final int orca_attach_camera_normal = 0x7f080345;

  public static final int orca_attach_camera_pressed = 0x7f080346;

  public static final int orca_attach_location_normal = 0x7f080347;

  public static final int orca_attach_location_pressed = 0x7f080348;

  public static final int orca_attach_photo_normal = 0x7f080349;

  public static final int orca_attach_photo_pressed = 0x7f08034a;

  public static final int orca_attachments_arrow = 0x7f08034b;

  public static final int orca_attachments_arrow_reversed = 0x7f08034c;

  public static final int orca_composer_divider_horizontal = 0x7f08034d;

  public static final int orca_composer_divider_vertical = 0x7f08034e;

  public static final int orca_composer_popup_active_normal = 0x7f08034f;

  public static final int orca_composer_popup_active_pressed = 0x7f080350;

  public static final int orca_composer_popup_normal = 0x7f080351;

  public static final int orca_composer_popup_pressed = 0x7f080352;

  public static final int orca_composer_tab = 0x7f080353;

  public static final int orca_composer_tab_active = 0x7f080354;

  public static final int orca_composer_tab_dark = 0x7f080355;

  public static final int orca_composer_tab_pressed = 0x7f080356;

  public static final int orca_composer_top_divider = 0x7f080357;

  public static final int orca_emoji_backspace_back_normal = 0x7f080358;

  public static final int orca_emoji_backspace_front_normal = 0x7f080359;

  public static final int orca_emoji_backspace_front_pressed = 0x7f08035a;

  public static final int orca_emoji_category_cars = 0x7f08035b;

  public static final int orca_emoji_category_nature = 0x7f08035c;

  public static final int orca_emoji_category_objects = 0x7f08035d;

  public static final int orca_emoji_category_people = 0x7f08035e;

  public static final int orca_emoji_category_punctuation = 0x7f08035f;

  public static final int orca_emoji_more_back_normal = 0x7f080360;

  public static final int orca_emoji_more_front_normal = 0x7f080361;

  public static final int orca_emoji_more_front_pressed = 0x7f080362;

  public static final int photos_rounded = 0x7f080363;

  /**
   * The seven progress_horizontal_ names fill 0x7f080364 to 0x7f08036a: the csgo away and home
   * pair, moba, the live_activity away, home and next_level trio, then player. As elsewhere, each
   * away value is one below its home partner.
   */
  public static final int progress_horizontal_esports_csgo_away_rate = 0x7f080364;

  public static final int progress_horizontal_esports_csgo_home_rate = 0x7f080365;

  public static final int progress_horizontal_esports_moba_rate = 0x7f080366;

  public static final int progress_horizontal_live_activity_away_vote_rate = 0x7f080367;

  public static final int progress_horizontal_live_activity_home_vote_rate = 0x7f080368;

  public static final int progress_horizontal_live_activity_next_level = 0x7f080369;

  public static final int progress_horizontal_player_brightness_volume = 0x7f08036a;

  /**
   * The rect_dialogx_ run covers 0x7f08036b to 0x7f08037c, 18 values. Most entries are a bare name
   * followed by its _night variant, such as material_bkg_light at 0x7f08036e and
   * material_bkg_night at 0x7f08036f. The two button names carry light and night mid-name, at
   * 0x7f080372 and 0x7f080373.
   */
  public static final int rect_dialogx_defalut_edittxt_cursor = 0x7f08036b;

  public static final int rect_dialogx_low_api_material_button_press = 0x7f08036c;

  public static final int rect_dialogx_low_api_material_button_press_night = 0x7f08036d;

  public static final int rect_dialogx_material_bkg_light = 0x7f08036e;

  public static final int rect_dialogx_material_bkg_night = 0x7f08036f;

  public static final int rect_dialogx_material_bottom_bkg_light = 0x7f080370;

  public static final int rect_dialogx_material_bottom_bkg_night = 0x7f080371;

  public static final int rect_dialogx_material_button_light_forword = 0x7f080372;

  public static final int rect_dialogx_material_button_night_forword = 0x7f080373;

  public static final int rect_dialogx_material_dialogtap = 0x7f080374;

  public static final int rect_dialogx_material_dialogtap_night = 0x7f080375;

  public static final int rect_dialogx_material_menu_split_divider = 0x7f080376;

  public static final int rect_dialogx_material_menu_split_divider_night = 0x7f080377;

  public static final int rect_dialogx_material_popnotification_bkg = 0x7f080378;

  public static final int rect_dialogx_material_popnotification_bkg_night = 0x7f080379;

  public static final int rect_dialogx_material_poptip_bkg = 0x7f08037a;

  public static final int rect_dialogx_material_poptip_bkg_night = 0x7f08037b;

  public static final int rect_dialogx_material_wait_bkg = 0x7f08037c;

  public static final int retry_send_message = 0x7f08037d;

  public static final int scroll_to_bottom_background_normal = 0x7f08037e;

  public static final int scroll_to_bottom_background_unread = 0x7f08037f;

  /**
   * select_chat_send_emoji sorts before every selector_ name, because '_' sorts before 'o' where
   * "select_" and "selector" first differ. The selector_ run that follows spans 0x7f080381 to
   * 0x7f0803af, 47 values.
   */
  public static final int select_chat_send_emoji = 0x7f080380;

  public static final int selector_agree = 0x7f080381;

  public static final int selector_anchor_moving_like = 0x7f080382;

  public static final int selector_broadcast_barrage = 0x7f080383;

  public static final int selector_charge = 0x7f080384;

  public static final int selector_collection = 0x7f080385;

  public static final int selector_color_barrage = 0x7f080386;

  public static final int selector_esport_match_status_tab = 0x7f080387;

  public static final int selector_event_live = 0x7f080388;

  public static final int selector_female = 0x7f080389;

  public static final int selector_gift_icon = 0x7f08038a;

  public static final int selector_headline_user_follow = 0x7f08038b;

  public static final int selector_important_event = 0x7f08038c;

  public static final int selector_index_toggle = 0x7f08038d;

  public static final int selector_input_comment_background = 0x7f08038e;

  public static final int selector_like = 0x7f08038f;

  public static final int selector_live_activity_goto_live_detail_page_background = 0x7f080390;

  public static final int selector_live_detail_data = 0x7f080391;

  public static final int selector_live_detail_follow_state = 0x7f080392;

  public static final int selector_live_detail_notification_state = 0x7f080393;

  public static final int selector_live_state = 0x7f080394;

  public static final int selector_male = 0x7f080395;

  public static final int selector_match_collect = 0x7f080396;

  public static final int selector_match_filter = 0x7f080397;

  public static final int selector_match_filter_text_color = 0x7f080398;

  public static final int selector_match_reserve_background = 0x7f080399;

  public static final int selector_match_reserve_foreground = 0x7f08039a;

  public static final int selector_match_status_tab = 0x7f08039b;

  public static final int selector_normal_barrage = 0x7f08039c;

  public static final int selector_pickerview_btn = 0x7f08039d;

  public static final int selector_pin_chat_room = 0x7f08039e;

  public static final int selector_pin_expand = 0x7f08039f;

  public static final int selector_predicate_action = 0x7f0803a0;

  public static final int selector_predicate_radio = 0x7f0803a1;

  public static final int selector_pwd_toggle = 0x7f0803a2;

  public static final int selector_reserve = 0x7f0803a3;

  public static final int selector_spinner_esport_count_recent_games = 0x7f0803a4;

  public static final int selector_tab_live = 0x7f0803a5;

  public static final int selector_tab_match = 0x7f0803a6;

  public static final int selector_tab_news = 0x7f0803a7;

  public static final int selector_tab_notice = 0x7f0803a8;

  public static final int selector_tab_user = 0x7f0803a9;

  public static final int selector_technical_statistics = 0x7f0803aa;

  public static final int selector_treasure_chest = 0x7f0803ab;

  public static final int selector_treasure_chest_two = 0x7f0803ac;

  public static final int selector_user_follow = 0x7f0803ad;

  public static final int selector_video_like = 0x7f0803ae;

  public static final int selector_video_tab = 0x7f0803af;

  /**
   * Names starting with a digit after "shape_" take the first eight shape values, 0x7f0803b0 to
   * 0x7f0803b7, because digits sort before letters. shape_apply_creator follows at 0x7f0803b8. The
   * whole shape_ run ends at 0x7f0803f2, 67 values.
   */
  public static final int shape_2ac878_oval = 0x7f0803b0;

  public static final int shape_33ffffff_rec = 0x7f0803b1;

  public static final int shape_66000000_40dp_rec = 0x7f0803b2;

  public static final int shape_6b6e7c_stroke_1_radius_15dp = 0x7f0803b3;

  public static final int shape_78c258_10dp_rec = 0x7f0803b4;

  public static final int shape_7f86ff_6dp_rec = 0x7f0803b5;

  public static final int shape_999999_6dp_stroke_rec = 0x7f0803b6;

  public static final int shape_9d8feb_ring = 0x7f0803b7;

  public static final int shape_apply_creator = 0x7f0803b8;

  public static final int shape_badge = 0x7f0803b9;

  public static final int shape_badge_white = 0x7f0803ba;

  public static final int shape_bfc2cc_radius_20 = 0x7f0803bb;

  public static final int shape_blue_team = 0x7f0803bc;

  public static final int shape_blue_team_half = 0x7f0803bd;

  public static final int shape_button_green_roulette = 0x7f0803be;

  public static final int shape_button_red_roulette = 0x7f0803bf;

  public static final int shape_c0c2cb_oval = 0x7f0803c0;

  public static final int shape_c0c2cb_ring = 0x7f0803c1;

  public static final int shape_chat_date = 0x7f0803c2;

  public static final int shape_color_danmu_indicator = 0x7f0803c3;

  public static final int shape_common_100dp_rec = 0x7f0803c4;

  public static final int shape_common_rec = 0x7f0803c5;

  public static final int shape_dash_line = 0x7f0803c6;

  public static final int shape_dash_line_vertical = 0x7f0803c7;

  public static final int shape_ddd_6dp_rec = 0x7f0803c8;

  public static final int shape_e05b32_6dp_rec = 0x7f0803c9;

  public static final int shape_eaecf1_6dp_rec = 0x7f0803ca;

  public static final int shape_eeeeee_circle = 0x7f0803cb;

  public static final int shape_esport_predicate_switch_bg = 0x7f0803cc;

  public static final int shape_f0973f_oval = 0x7f0803cd;

  public static final int shape_f1f1f1_10dp_rec = 0x7f0803ce;

  public static final int shape_f1f1f1_6dp_rec = 0x7f0803cf;

  public static final int shape_f6f7f9_6dp_rec = 0x7f0803d0;

  public static final int shape_ffe8ce_10dp_rec = 0x7f0803d1;

  public static final int shape_fff1e0_3dp_rec = 0x7f0803d2;

  public static final int shape_fff1e0_6dp_rec = 0x7f0803d3;

  public static final int shape_gift_indicator_grey_back = 0x7f0803d4;

  public static final int shape_gift_indicator_yellow_back = 0x7f0803d5;

  public static final int shape_gift_select_rect_back = 0x7f0803d6;

  public static final int shape_index_label = 0x7f0803d7;

  public static final int shape_item_barrage_bg_normal = 0x7f0803d8;

  public static final int shape_live_chat_send_btn = 0x7f0803d9;

  public static final int shape_live_indicator = 0x7f0803da;

  public static final int shape_live_top_bar = 0x7f0803db;

  public static final int shape_match_state = 0x7f0803dc;

  public static final int shape_msg_time_bg = 0x7f0803dd;

  public static final int shape_my_task = 0x7f0803de;

  public static final int shape_new_simple_cancel = 0x7f0803df;

  public static final int shape_num_roulette = 0x7f0803e0;

  public static final int shape_original_poster = 0x7f0803e1;

  public static final int shape_pin_type_2_bg = 0x7f0803e2;

  public static final int shape_pin_type_2_top = 0x7f0803e3;

  public static final int shape_pin_type_2_top_leader = 0x7f0803e4;

  public static final int shape_predicate_radiogroup_bg = 0x7f0803e5;

  public static final int shape_ranking_index = 0x7f0803e6;

  public static final int shape_red_team = 0x7f0803e7;

  public static final int shape_red_team_half = 0x7f0803e8;

  public static final int shape_reserve_selected_bg = 0x7f0803e9;

  public static final int shape_reserve_unselected_bg = 0x7f0803ea;

  public static final int shape_stroke_6dp_white_rect = 0x7f0803eb;

  public static final int shape_stroke_white_50dp = 0x7f0803ec;

  /**
   * The white shapes sort by text, not by size: 10dp_half at 0x7f0803ed, 10dp at 0x7f0803ee, 12dp,
   * 15_15_0_0, then 3dp at 0x7f0803f1 and 6dp_half at 0x7f0803f2. A 3dp name lands after the 15
   * one because '1' sorts before '3'.
   */
  public static final int shape_white_10dp_half_rec = 0x7f0803ed;

  public static final int shape_white_10dp_rec = 0x7f0803ee;

  public static final int shape_white_12dp_rec = 0x7f0803ef;

  public static final int shape_white_15_15_0_0 = 0x7f0803f0;

  public static final int shape_white_3dp_rec = 0x7f0803f1;

  public static final int shape_white_6dp_half_rec = 0x7f0803f2;

  public static final int short_video_progress_bar = 0x7f0803f3;

  public static final int splash_five_watch = 0x7f0803f4;

  /**
   * The svg_ block spans 0x7f0803f5 to svg_unpin_chat_room at 0x7f080446, 82 values, the third
   * largest prefix block. It begins after splash_five_watch at 0x7f0803f4, because "sp" sorts
   * before "sv".
   */
  public static final int svg_action_notification_close = 0x7f0803f5;

  public static final int svg_action_notification_open = 0x7f0803f6;

  public static final int svg_arrow_down = 0x7f0803f7;

  public static final int svg_arrow_up = 0x7f0803f8;

  public static final int svg_chat_room_group = 0x7f0803f9;

  public static final int svg_dialog_close = 0x7f0803fa;

  public static final int svg_diamond_question = 0x7f0803fb;

  public static final int svg_esports_csgo_first_blood = 0x7f0803fc;

  public static final int svg_esports_csgo_five_kills_away = 0x7f0803fd;

  public static final int svg_esports_csgo_five_kills_home = 0x7f0803fe;

  public static final int svg_esports_csgo_r16w = 0x7f0803ff;

  public static final int svg_esports_csgo_ten_kills_away = 0x7f080400;

  public static final int svg_esports_csgo_ten_kills_home = 0x7f080401;

  public static final int svg_esports_csgo_win_cup = 0x7f080402;

  public static final int svg_esports_csgo_win_method_ct = 0x7f080403;

  public static final int svg_esports_csgo_win_method_disposal = 0x7f080404;

  public static final int svg_esports_csgo_win_method_explode = 0x7f080405;

  public static final int svg_esports_csgo_win_method_overtime = 0x7f080406;

  public static final int svg_esports_csgo_win_method_t = 0x7f080407;

  public static final int svg_esports_players_vs = 0x7f080408;

  public static final int svg_esports_win_predicate = 0x7f080409;

  public static final int svg_followed_anchor_goto_see = 0x7f08040a;

  public static final int svg_followed_anchor_living = 0x7f08040b;

  /**
   * The 38 svg_football_ names run from 0x7f08040c to 0x7f080431. Their order is alphabetical, so
   * nothing can be learned from one value about the names next to it beyond spelling.
   * substitution, substitution_down and substitution_up, for example, take 0x7f08042b, 0x7f08042c
   * and 0x7f08042d.
   */
  public static final int svg_football_assist = 0x7f08040c;

  public static final int svg_football_attack = 0x7f08040d;

  public static final int svg_football_blue_ream_uniform = 0x7f08040e;

  public static final int svg_football_control_rate = 0x7f08040f;

  public static final int svg_football_corner_kick = 0x7f080410;

  public static final int svg_football_dangerous_attack = 0x7f080411;

  public static final int svg_football_end = 0x7f080412;

  public static final int svg_football_extra_time_end = 0x7f080413;

  public static final int svg_football_free_kick = 0x7f080414;

  public static final int svg_football_gate_crashing = 0x7f080415;

  public static final int svg_football_goal = 0x7f080416;

  public static final int svg_football_goal_kick = 0x7f080417;

  public static final int svg_football_half_score = 0x7f080418;

  public static final int svg_football_hurt = 0x7f080419;

  public static final int svg_football_injury_time = 0x7f08041a;

  public static final int svg_football_kick_off = 0x7f08041b;

  public static final int svg_football_lineup_field = 0x7f08041c;

  public static final int svg_football_middle_rest = 0x7f08041d;

  public static final int svg_football_mishit = 0x7f08041e;

  /**
   * miss_penalty_kick is 0x7f08041f, and its "2" variant follows at 0x7f080420 because the shorter
   * name is its prefix. missed_penalty comes next at 0x7f080421, because '_' sorts before 'e'
   * where "miss_" and "misse" differ.
   */
  public static final int svg_football_miss_penalty_kick = 0x7f08041f;

  public static final int svg_football_miss_penalty_kick2 = 0x7f080420;

  public static final int svg_football_missed_penalty = 0x7f080421;

  public static final int svg_football_offside = 0x7f080422;

  public static final int svg_football_own_goal = 0x7f080423;

  public static final int svg_football_penalty_kick = 0x7f080424;

  public static final int svg_football_penalty_shootout_end = 0x7f080425;

  public static final int svg_football_penalty_shootout_start = 0x7f080426;

  /**
   * red_card and red_card_2 take 0x7f080427 and 0x7f080428, and red_ream_uniform comes next at
   * 0x7f080429 because 'c' sorts before 'r'. The yellow_card pair at the end of the run repeats
   * the base-then-2 order at 0x7f080430 and 0x7f080431.
   */
  public static final int svg_football_red_card = 0x7f080427;

  public static final int svg_football_red_card_2 = 0x7f080428;

  public static final int svg_football_red_ream_uniform = 0x7f080429;

  public static final int svg_football_start = 0x7f08042a;

  public static final int svg_football_substitution = 0x7f08042b;

  public static final int svg_football_substitution_down = 0x7f08042c;

  public static final int svg_football_substitution_up = 0x7f08042d;

  public static final int svg_football_two_yellows_sent_off = 0x7f08042e;

  public static final int svg_football_var = 0x7f08042f;

  public static final int svg_football_yellow_card = 0x7f080430;

  public static final int svg_football_yellow_card_2 = 0x7f080431;

  public static final int svg_live_activity_chat_head_background = 0x7f080432;

  public static final int svg_live_activity_content_background = 0x7f080433;

  public static final int svg_live_activity_head_background = 0x7f080434;

  public static final int svg_live_activity_head_inactive_foreground = 0x7f080435;

  public static final int svg_live_activity_info_tip = 0x7f080436;

  public static final int svg_live_activity_option_selected = 0x7f080437;

  public static final int svg_live_activity_tips = 0x7f080438;

  public static final int svg_live_ads_overlay_close = 0x7f080439;

  public static final int svg_notification_live_empty = 0x7f08043a;

  public static final int svg_notification_reserve_empty = 0x7f08043b;

  public static final int svg_page_close = 0x7f08043c;

  public static final int svg_pick_ban_background = 0x7f08043d;

  public static final int svg_pin_chat_room = 0x7f08043e;

  public static final int svg_pin_content_expanded = 0x7f08043f;

  public static final int svg_pin_content_unexpanded = 0x7f080440;

  public static final int svg_pin_go_website_arrow = 0x7f080441;

  public static final int svg_related_comment = 0x7f080442;

  public static final int svg_related_filter = 0x7f080443;

  public static final int svg_related_like = 0x7f080444;

  public static final int svg_related_play = 0x7f080445;

  public static final int svg_unpin_chat_room = 0x7f080446;

  /**
   * Each of thumb and track takes three values: the bare name, then _false, then _true, since 'f'
   * sorts before 't'. The thumb trio is 0x7f080447 to 0x7f080449 and the track trio is 0x7f08044a
   * to 0x7f08044c.
   */
  public static final int switch_thumb = 0x7f080447;

  public static final int switch_thumb_false = 0x7f080448;

  public static final int switch_thumb_true = 0x7f080449;

  public static final int switch_track = 0x7f08044a;

  public static final int switch_track_false = 0x7f08044b;

  public static final int switch_track_true = 0x7f08044c;

  public static final int sym_keyboard_delete_holo_dark = 0x7f08044d;

  /**
   * The three pill indicators sort as notification_selected, selected, unselected, at 0x7f08044e,
   * 0x7f08044f and 0x7f080450. tabs_rounded_line_indicator follows at 0x7f080451, because 'p'
   * sorts before 'r'.
   */
  public static final int tabs_pill_notification_selected_indicator = 0x7f08044e;

  public static final int tabs_pill_selected_indicator = 0x7f08044f;

  public static final int tabs_pill_unselected_indicator = 0x7f080450;

  public static final int tabs_rounded_line_indicator = 0x7f080451;

  public static final int test_level_drawable = 0x7f080452;

  /**
   * The pair keeps the dark-before-light order seen in the abc_ list group: tooltip_frame_dark is
   * 0x7f080453 and tooltip_frame_light is 0x7f080454.
   */
  public static final int tooltip_frame_dark = 0x7f080453;

  public static final int tooltip_frame_light = 0x7f080454;

  public static final int unread_count_background = 0x7f080455;

  /**
   * This is the last field and the highest value, at position 1056 counting from 0. The table
   * therefore covers 0x7f080036 to 0x7f080456 inclusive with no gaps, and stepping through that
   * range by one meets each field's value exactly once.
   */
  public static final int utils_toast_bg = 0x7f080456;
}
