/*
 * Declares 2427 named int constants whose values run from 0x7f0a0000 to 0x7f0a097a and rise by
 * exactly one per declaration in the order written, so each value equals the first value plus the
 * field's position. No code runs: the class is final, its only constructor is private and does
 * nothing, and every field is a static final int with a literal initializer. That makes each field
 * a compile-time constant, which javac copies into any class that reads it. Names are laid out
 * largely in case-sensitive character order, so capitalized names come before lower-case ones.
 */
package com.zalbenex.live;

/**
 * The class holds no state and does no work, since final blocks subclassing and the private
 * constructor below blocks instances. Because the values are distinct constant expressions,
 * callers can use them as case labels in one switch; two fields with equal values would make such
 * a switch fail to compile with a duplicate label. The values are positional, so inserting a name
 * by hand while keeping the one-step spacing would shift every later value up by one. A class
 * compiled against the old numbers would keep them inlined until it is recompiled.
 */
public final class R$id {
  /**
   * This is the base of the sequence, 2130706432 + 655360 = 2131361792 in decimal. The top byte
   * 0x7f is below 0x80, so this value and all later ones stay positive ints, well under
   * Integer.MAX_VALUE (2147483647). Any later field's offset from here is its value minus
   * 0x7f0a0000; for example, 0x7f0a0064 sits 0x64 = 100 places after this one.
   */
  public static final int ALT = 0x7f0a0000;

  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  public static final int Backward = 0x7f0a0003;

  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0006;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0007;

  public static final int CTRL = 0x7f0a0008;

  public static final int CellRecyclerView = 0x7f0a0009;

  /**
   * The counting is in hexadecimal, so the field above ends in 0009 and this one ends in 000a,
   * which is offset 10 and not a jump. Anyone editing by hand must carry in base sixteen: after
   * ...0f comes ...10, and after ...ff comes ...100.
   */
  public static final int Clear = 0x7f0a000a;

  public static final int ColumnHeaderRecyclerView = 0x7f0a000b;

  public static final int CropOverlayView = 0x7f0a000c;

  public static final int CropProgressBar = 0x7f0a000d;

  public static final int Emoji_GridView = 0x7f0a000e;

  public static final int FUNCTION = 0x7f0a000f;

  public static final int FixedBehind = 0x7f0a0010;

  public static final int FixedFront = 0x7f0a0011;

  public static final int Forward = 0x7f0a0012;

  public static final int ImageView_image = 0x7f0a0013;

  public static final int META = 0x7f0a0014;

  public static final int MatchLayout = 0x7f0a0015;

  public static final int NO_DEBUG = 0x7f0a0016;

  public static final int RowHeaderRecyclerView = 0x7f0a0017;

  public static final int SHIFT = 0x7f0a0018;

  public static final int SHOW_ALL = 0x7f0a0019;

  public static final int SHOW_PATH = 0x7f0a001a;

  public static final int SHOW_PROGRESS = 0x7f0a001b;

  public static final int SYM = 0x7f0a001c;

  public static final int Scale = 0x7f0a001d;

  public static final int TOP_END = 0x7f0a001e;

  public static final int TOP_START = 0x7f0a001f;

  public static final int Translate = 0x7f0a0020;

  public static final int XcAccount = 0x7f0a0021;

  /**
   * The lower-case names start here, at offset 0x22 = 34. In character order 'X' (0x58) sorts
   * before 'a' (0x61), so the 34 capitalized names above take offsets 0 through 33 and this name
   * comes right after the last of them.
   */
  public static final int aboutActivity = 0x7f0a0022;

  public static final int accelerate = 0x7f0a0023;

  public static final int accessibility_action_clickable_span = 0x7f0a0024;

  public static final int accessibility_custom_action_0 = 0x7f0a0025;

  public static final int accessibility_custom_action_1 = 0x7f0a0026;

  /**
   * The order compares characters, not numbers. "_10" follows "_1" directly, so _1 is at offset
   * 0x26 and this one at 0x27, and _11 through _19 follow. Only then does "_2" appear, at 0x31,
   * eleven places after _1. A reader looking for the next numbered action must go by this
   * character order.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0027;

  public static final int accessibility_custom_action_11 = 0x7f0a0028;

  public static final int accessibility_custom_action_12 = 0x7f0a0029;

  public static final int accessibility_custom_action_13 = 0x7f0a002a;

  public static final int accessibility_custom_action_14 = 0x7f0a002b;

  public static final int accessibility_custom_action_15 = 0x7f0a002c;

  public static final int accessibility_custom_action_16 = 0x7f0a002d;

  public static final int accessibility_custom_action_17 = 0x7f0a002e;

  public static final int accessibility_custom_action_18 = 0x7f0a002f;

  public static final int accessibility_custom_action_19 = 0x7f0a0030;

  /**
   * This follows _19 (0x30) because '2' sorts after every "1..." string, so its offset 0x31 = 49
   * is not 0x26 + 1. The single-digit entries _3 to _9 are likewise spread among the two-digit
   * ones that share their first digit.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0031;

  public static final int accessibility_custom_action_20 = 0x7f0a0032;

  public static final int accessibility_custom_action_21 = 0x7f0a0033;

  public static final int accessibility_custom_action_22 = 0x7f0a0034;

  public static final int accessibility_custom_action_23 = 0x7f0a0035;

  public static final int accessibility_custom_action_24 = 0x7f0a0036;

  public static final int accessibility_custom_action_25 = 0x7f0a0037;

  public static final int accessibility_custom_action_26 = 0x7f0a0038;

  public static final int accessibility_custom_action_27 = 0x7f0a0039;

  public static final int accessibility_custom_action_28 = 0x7f0a003a;

  public static final int accessibility_custom_action_29 = 0x7f0a003b;

  public static final int accessibility_custom_action_3 = 0x7f0a003c;

  public static final int accessibility_custom_action_30 = 0x7f0a003d;

  public static final int accessibility_custom_action_31 = 0x7f0a003e;

  public static final int accessibility_custom_action_4 = 0x7f0a003f;

  public static final int accessibility_custom_action_5 = 0x7f0a0040;

  public static final int accessibility_custom_action_6 = 0x7f0a0041;

  public static final int accessibility_custom_action_7 = 0x7f0a0042;

  public static final int accessibility_custom_action_8 = 0x7f0a0043;

  public static final int accessibility_custom_action_9 = 0x7f0a0044;

  public static final int action0 = 0x7f0a0045;

  public static final int actionDown = 0x7f0a0046;

  public static final int actionDownUp = 0x7f0a0047;

  public static final int actionUp = 0x7f0a0048;

  public static final int action_bar = 0x7f0a0049;

  public static final int action_bar_activity_content = 0x7f0a004a;

  public static final int action_bar_container = 0x7f0a004b;

  public static final int action_bar_root = 0x7f0a004c;

  public static final int action_bar_spinner = 0x7f0a004d;

  public static final int action_bar_subtitle = 0x7f0a004e;

  public static final int action_bar_title = 0x7f0a004f;

  public static final int action_container = 0x7f0a0050;

  public static final int action_context_bar = 0x7f0a0051;

  public static final int action_divider = 0x7f0a0052;

  public static final int action_image = 0x7f0a0053;

  public static final int action_menu_divider = 0x7f0a0054;

  public static final int action_menu_presenter = 0x7f0a0055;

  public static final int action_mode_bar = 0x7f0a0056;

  public static final int action_mode_bar_stub = 0x7f0a0057;

  public static final int action_mode_close_button = 0x7f0a0058;

  public static final int action_text = 0x7f0a0059;

  public static final int actions = 0x7f0a005a;

  public static final int activeGroup = 0x7f0a005b;

  public static final int activityDeadline = 0x7f0a005c;

  public static final int activityDescription = 0x7f0a005d;

  public static final int activityHead = 0x7f0a005e;

  public static final int activityName = 0x7f0a005f;

  public static final int activityTime = 0x7f0a0060;

  public static final int activityTip = 0x7f0a0061;

  public static final int activityTitle = 0x7f0a0062;

  public static final int activity_chooser_view_content = 0x7f0a0063;

  public static final int add = 0x7f0a0064;

  public static final int add_btn = 0x7f0a0065;

  public static final int adrLayout = 0x7f0a0066;

  public static final int ads_page = 0x7f0a0067;

  public static final int afterText = 0x7f0a0068;

  public static final int agentweb_webview_id = 0x7f0a0069;

  public static final int agree_page = 0x7f0a006a;

  public static final int album_cover = 0x7f0a006b;

  public static final int album_media_count = 0x7f0a006c;

  public static final int album_name = 0x7f0a006d;

  public static final int alertTitle = 0x7f0a006e;

  public static final int aligned = 0x7f0a006f;

  public static final int all = 0x7f0a0070;

  public static final int allStates = 0x7f0a0071;

  public static final int always = 0x7f0a0072;

  public static final int anchor = 0x7f0a0073;

  public static final int anchorAvatar = 0x7f0a0074;

  public static final int anchorLiving = 0x7f0a0075;

  public static final int anchorLivingNot = 0x7f0a0076;

  public static final int anchorLivingTime = 0x7f0a0077;

  public static final int anchorLivingTimeLabel = 0x7f0a0078;

  public static final int anchorLivingTitle = 0x7f0a0079;

  public static final int anchorName = 0x7f0a007a;

  public static final int animateTextLayout = 0x7f0a007b;

  public static final int animateToEnd = 0x7f0a007c;

  public static final int animateToStart = 0x7f0a007d;

  public static final int antiClockwise = 0x7f0a007e;

  public static final int anticipate = 0x7f0a007f;

  public static final int appBarLayout = 0x7f0a0080;

  public static final int appLogo = 0x7f0a0081;

  public static final int applyVoteAward = 0x7f0a0082;

  public static final int arc = 0x7f0a0083;

  public static final int asConfigured = 0x7f0a0084;

  public static final int async = 0x7f0a0085;

  public static final int auto = 0x7f0a0086;

  public static final int autoComplete = 0x7f0a0087;

  public static final int autoCompleteToEnd = 0x7f0a0088;

  public static final int autoCompleteToStart = 0x7f0a0089;

  public static final int automatic = 0x7f0a008a;

  public static final int awardPoolAmount = 0x7f0a008b;

  public static final int awardResult = 0x7f0a008c;

  public static final int awardTip = 0x7f0a008d;

  public static final int awardsReceived = 0x7f0a008e;

  public static final int awardsReceivedLabel = 0x7f0a008f;

  public static final int awardsThisWeek = 0x7f0a0090;

  public static final int awardsWeek = 0x7f0a0091;

  public static final int awardsWeekLabel = 0x7f0a0092;

  public static final int awayBackground = 0x7f0a0093;

  public static final int awayCoach = 0x7f0a0094;

  public static final int awayEventContent = 0x7f0a0095;

  public static final int awayKillEvents = 0x7f0a0096;

  public static final int awayOptionLayout = 0x7f0a0097;

  public static final int awayPlayerAvatar = 0x7f0a0098;

  public static final int awayPlayerBackground = 0x7f0a0099;

  public static final int awayPlayerEvents = 0x7f0a009a;

  public static final int awayPlayerName = 0x7f0a009b;

  public static final int awayPlayerNo = 0x7f0a009c;

  public static final int awayPlayerPhoto = 0x7f0a009d;

  public static final int awayPlayerPosition = 0x7f0a009e;

  public static final int awayPlayers = 0x7f0a009f;

  public static final int awayProgress = 0x7f0a00a0;

  public static final int awayRateData = 0x7f0a00a1;

  public static final int awayRateProgress = 0x7f0a00a2;

  public static final int awayRoles = 0x7f0a00a3;

  public static final int awayStats = 0x7f0a00a4;

  public static final int awayStats1 = 0x7f0a00a5;

  public static final int awayTeamBackground = 0x7f0a00a6;

  public static final int awayTeamBan = 0x7f0a00a7;

  public static final int awayTeamBarrier = 0x7f0a00a8;

  public static final int awayTeamFormationLabel = 0x7f0a00a9;

  public static final int awayTeamGold = 0x7f0a00aa;

  public static final int awayTeamLogo = 0x7f0a00ab;

  public static final int awayTeamLogoLabel = 0x7f0a00ac;

  public static final int awayTeamName = 0x7f0a00ad;

  public static final int awayTeamNameLabel = 0x7f0a00ae;

  public static final int awayTeamOption = 0x7f0a00af;

  public static final int awayTeamPick = 0x7f0a00b0;

  public static final int awayTeamScore = 0x7f0a00b1;

  public static final int awayTeamScoreFour = 0x7f0a00b2;

  public static final int awayTeamScoreOne = 0x7f0a00b3;

  public static final int awayTeamScoreOvertime = 0x7f0a00b4;

  public static final int awayTeamScoreThree = 0x7f0a00b5;

  public static final int awayTeamScoreTotal = 0x7f0a00b6;

  public static final int awayTeamScoreTwo = 0x7f0a00b7;

  public static final int awayTeamStats = 0x7f0a00b8;

  public static final int awayTeamTable = 0x7f0a00b9;

  public static final int awayTeamWinFlag = 0x7f0a00ba;

  public static final int awayTeamWinMethod = 0x7f0a00bb;

  public static final int awayTeamWinMethod1 = 0x7f0a00bc;

  public static final int awayTeamWinMethod2 = 0x7f0a00bd;

  public static final int awayVoteCount = 0x7f0a00be;

  /**
   * The b names begin at offset 0xbf = 191. The lower-case a run above spans offsets 34 through
   * 190, which is 191 − 34 = 157 entries.
   */
  public static final int backPress = 0x7f0a00bf;

  public static final int background = 0x7f0a00c0;

  public static final int badge = 0x7f0a00c1;

  public static final int baidu_input = 0x7f0a00c2;

  public static final int baidu_page = 0x7f0a00c3;

  public static final int banPickCharacterImage = 0x7f0a00c4;

  public static final int banner = 0x7f0a00c5;

  public static final int banner_data_key = 0x7f0a00c6;

  public static final int banner_headline = 0x7f0a00c7;

  public static final int banner_live = 0x7f0a00c8;

  public static final int banner_pos_key = 0x7f0a00c9;

  public static final int barBackground = 0x7f0a00ca;

  public static final int barrage_view_holder = 0x7f0a00cb;

  public static final int barrier = 0x7f0a00cc;

  public static final int barrierSlogan = 0x7f0a00cd;

  public static final int base_input = 0x7f0a00ce;

  public static final int base_page = 0x7f0a00cf;

  public static final int baseline = 0x7f0a00d0;

  public static final int basketballScoreBoard = 0x7f0a00d1;

  public static final int basketballStandingIndex = 0x7f0a00d2;

  public static final int basketballStandingLabel = 0x7f0a00d3;

  public static final int basketballStandingRate = 0x7f0a00d4;

  public static final int basketballStandingResult = 0x7f0a00d5;

  public static final int basketballStandingScore = 0x7f0a00d6;

  public static final int basketballStandingTeamIcon = 0x7f0a00d7;

  public static final int basketballStandingTeamName = 0x7f0a00d8;

  public static final int beforeText = 0x7f0a00d9;

  public static final int beginOnFirstDraw = 0x7f0a00da;

  public static final int beginning = 0x7f0a00db;

  public static final int bestChoice = 0x7f0a00dc;

  public static final int bevel = 0x7f0a00dd;

  public static final int bg = 0x7f0a00de;

  public static final int bindHint = 0x7f0a00df;

  public static final int bkg = 0x7f0a00e0;

  public static final int blockLiveGiftShown = 0x7f0a00e1;

  public static final int blockState = 0x7f0a00e2;

  public static final int blocking = 0x7f0a00e3;

  public static final int both_month_week_view = 0x7f0a00e4;

  public static final int bottom = 0x7f0a00e5;

  public static final int bottomBarrier = 0x7f0a00e6;

  public static final int bottomLine = 0x7f0a00e7;

  public static final int bottomToTop = 0x7f0a00e8;

  public static final int bottom_left = 0x7f0a00e9;

  public static final int bottom_right = 0x7f0a00ea;

  public static final int bottom_toolbar = 0x7f0a00eb;

  public static final int bounce = 0x7f0a00ec;

  public static final int bounceBoth = 0x7f0a00ed;

  public static final int bounceEnd = 0x7f0a00ee;

  public static final int bounceStart = 0x7f0a00ef;

  public static final int box_bkg = 0x7f0a00f0;

  public static final int box_body = 0x7f0a00f1;

  public static final int box_button = 0x7f0a00f2;

  public static final int box_content = 0x7f0a00f3;

  public static final int box_custom = 0x7f0a00f4;

  public static final int box_customView = 0x7f0a00f5;

  public static final int box_item = 0x7f0a00f6;

  public static final int box_list = 0x7f0a00f7;

  public static final int box_progress = 0x7f0a00f8;

  public static final int box_root = 0x7f0a00f9;

  public static final int brightnessVolumeIcon = 0x7f0a00fa;

  public static final int brightnessVolumeLayout = 0x7f0a00fb;

  public static final int brightnessVolumeProgress = 0x7f0a00fc;

  public static final int btnCancel = 0x7f0a00fd;

  public static final int btnMirror = 0x7f0a00fe;

  public static final int btnPip = 0x7f0a00ff;

  public static final int btnReport = 0x7f0a0100;

  public static final int btnSettings = 0x7f0a0101;

  public static final int btnSubmit = 0x7f0a0102;

  public static final int btnSwitch = 0x7f0a0103;

  public static final int btn_again = 0x7f0a0104;

  public static final int btn_assistant_search = 0x7f0a0105;

  public static final int btn_beep = 0x7f0a0106;

  public static final int btn_cancel = 0x7f0a0107;

  public static final int btn_chat = 0x7f0a0108;

  public static final int btn_confirm = 0x7f0a0109;

  public static final int btn_copy = 0x7f0a010a;

  public static final int btn_disscuz = 0x7f0a010b;

  public static final int btn_left = 0x7f0a010c;

  public static final int btn_live = 0x7f0a010d;

  public static final int btn_login = 0x7f0a010e;

  public static final int btn_match = 0x7f0a010f;

  public static final int btn_notification_label = 0x7f0a0110;

  public static final int btn_play = 0x7f0a0111;

  public static final int btn_register = 0x7f0a0112;

  public static final int btn_selectNegative = 0x7f0a0113;

  public static final int btn_selectOther = 0x7f0a0114;

  public static final int btn_selectPositive = 0x7f0a0115;

  public static final int btn_switch = 0x7f0a0116;

  public static final int btn_theme = 0x7f0a0117;

  public static final int btn_user = 0x7f0a0118;

  public static final int btn_user_manage_search = 0x7f0a0119;

  public static final int btn_video = 0x7f0a011a;

  public static final int butt = 0x7f0a011b;

  public static final int button = 0x7f0a011c;

  public static final int buttonBack = 0x7f0a011d;

  public static final int buttonPanel = 0x7f0a011e;

  public static final int button_apply = 0x7f0a011f;

  public static final int button_back = 0x7f0a0120;

  public static final int button_preview = 0x7f0a0121;

  /**
   * The c names begin at offset 0x122 = 290, so the b run above holds 290 − 191 = 99 entries.
   */
  public static final int cache_measures = 0x7f0a0122;

  public static final int calendar = 0x7f0a0123;

  public static final int calendarView = 0x7f0a0124;

  public static final int calendar_btn = 0x7f0a0125;

  public static final int calendar_date = 0x7f0a0126;

  public static final int calendar_date_page = 0x7f0a0127;

  public static final int calendar_layout = 0x7f0a0128;

  public static final int calendar_layout_page = 0x7f0a0129;

  public static final int calendar_page = 0x7f0a012a;

  public static final int calendar_tips = 0x7f0a012b;

  public static final int calendar_tips_2 = 0x7f0a012c;

  public static final int calendar_tips_3 = 0x7f0a012d;

  public static final int calendar_title = 0x7f0a012e;

  public static final int calendar_view = 0x7f0a012f;

  public static final int callMeasure = 0x7f0a0130;

  public static final int cancelButton = 0x7f0a0131;

  public static final int cancel_action = 0x7f0a0132;

  public static final int cancel_button = 0x7f0a0133;

  public static final int cancel_tv = 0x7f0a0134;

  public static final int card_content = 0x7f0a0135;

  public static final int card_content2 = 0x7f0a0136;

  public static final int carryVelocity = 0x7f0a0137;

  public static final int cbOnlyRecentGame = 0x7f0a0138;

  public static final int cb_predicate_action_same_homeaway = 0x7f0a0139;

  public static final int cb_predicate_action_same_match = 0x7f0a013a;

  public static final int cb_predicate_past_action_same_host_guest = 0x7f0a013b;

  public static final int cb_predicate_past_action_same_match = 0x7f0a013c;

  public static final int cb_predicate_recent_action_same_host_guest = 0x7f0a013d;

  public static final int cb_predicate_recent_action_same_match = 0x7f0a013e;

  public static final int cellColumHeader = 0x7f0a013f;

  public static final int cellContent = 0x7f0a0140;

  public static final int cell_data = 0x7f0a0141;

  public static final int center = 0x7f0a0142;

  public static final int centerBarrier = 0x7f0a0143;

  public static final int centerCrop = 0x7f0a0144;

  public static final int centerInside = 0x7f0a0145;

  public static final int center_horizontal = 0x7f0a0146;

  public static final int center_line = 0x7f0a0147;

  public static final int center_vertical = 0x7f0a0148;

  public static final int chain = 0x7f0a0149;

  public static final int chain2 = 0x7f0a014a;

  public static final int chains = 0x7f0a014b;

  public static final int channel_code_input = 0x7f0a014c;

  public static final int channel_code_page = 0x7f0a014d;

  public static final int chapterHead = 0x7f0a014e;

  public static final int chapterName = 0x7f0a014f;

  public static final int chart = 0x7f0a0150;

  public static final int chat_list = 0x7f0a0151;

  public static final int chat_notification_switch = 0x7f0a0152;

  public static final int chatbar = 0x7f0a0153;

  public static final int check_input = 0x7f0a0154;

  public static final int check_page = 0x7f0a0155;

  public static final int check_view = 0x7f0a0156;

  public static final int checkbox = 0x7f0a0157;

  public static final int checked = 0x7f0a0158;

  public static final int chronometer = 0x7f0a0159;

  public static final int circle = 0x7f0a015a;

  public static final int circleProgressbar_one = 0x7f0a015b;

  public static final int circleProgressbar_three = 0x7f0a015c;

  public static final int circleProgressbar_two = 0x7f0a015d;

  public static final int circle_center = 0x7f0a015e;

  public static final int cl_about_us = 0x7f0a015f;

  public static final int cl_activity = 0x7f0a0160;

  public static final int cl_again = 0x7f0a0161;

  public static final int cl_agreement = 0x7f0a0162;

  public static final int cl_assistant_message = 0x7f0a0163;

  public static final int cl_assistant_search = 0x7f0a0164;

  public static final int cl_backpack = 0x7f0a0165;

  public static final int cl_bar = 0x7f0a0166;

  public static final int cl_bind_xc_account = 0x7f0a0167;

  public static final int cl_center = 0x7f0a0168;

  public static final int cl_change_phone = 0x7f0a0169;

  public static final int cl_change_pwd = 0x7f0a016a;

  public static final int cl_clear_cache = 0x7f0a016b;

  public static final int cl_code = 0x7f0a016c;

  public static final int cl_company = 0x7f0a016d;

  public static final int cl_company_content = 0x7f0a016e;

  public static final int cl_content = 0x7f0a016f;

  public static final int cl_customer = 0x7f0a0170;

  public static final int cl_email_account = 0x7f0a0171;

  public static final int cl_four = 0x7f0a0172;

  public static final int cl_gift = 0x7f0a0173;

  public static final int cl_history = 0x7f0a0174;

  public static final int cl_hot = 0x7f0a0175;

  public static final int cl_input = 0x7f0a0176;

  public static final int cl_introduction = 0x7f0a0177;

  public static final int cl_level = 0x7f0a0178;

  public static final int cl_login = 0x7f0a0179;

  public static final int cl_member = 0x7f0a017a;

  public static final int cl_modify_avatar = 0x7f0a017b;

  public static final int cl_my_approval = 0x7f0a017c;

  public static final int cl_news_headline = 0x7f0a017d;

  public static final int cl_nickname = 0x7f0a017e;

  public static final int cl_one = 0x7f0a017f;

  public static final int cl_pin = 0x7f0a0180;

  public static final int cl_play = 0x7f0a0181;

  public static final int cl_privacy = 0x7f0a0182;

  public static final int cl_problem = 0x7f0a0183;

  public static final int cl_pwd = 0x7f0a0184;

  public static final int cl_root = 0x7f0a0185;

  public static final int cl_speaker = 0x7f0a0186;

  public static final int cl_statistic = 0x7f0a0187;

  public static final int cl_status_bar = 0x7f0a0188;

  public static final int cl_three = 0x7f0a0189;

  public static final int cl_title = 0x7f0a018a;

  public static final int cl_title_bar = 0x7f0a018b;

  public static final int cl_title_one = 0x7f0a018c;

  public static final int cl_title_two = 0x7f0a018d;

  public static final int cl_top = 0x7f0a018e;

  public static final int cl_two = 0x7f0a018f;

  public static final int cl_update = 0x7f0a0190;

  public static final int cl_vote_history = 0x7f0a0191;

  public static final int cl_win_group = 0x7f0a0192;

  public static final int clamp = 0x7f0a0193;

  public static final int clearSearchContent = 0x7f0a0194;

  public static final int clear_text = 0x7f0a0195;

  public static final int click_view = 0x7f0a0196;

  public static final int clip_horizontal = 0x7f0a0197;

  public static final int clip_vertical = 0x7f0a0198;

  public static final int clockwise = 0x7f0a0199;

  public static final int closeButton = 0x7f0a019a;

  public static final int closeDialog = 0x7f0a019b;

  public static final int closeGiftDialog = 0x7f0a019c;

  public static final int close_iv = 0x7f0a019d;

  public static final int closest = 0x7f0a019e;

  public static final int collapseActionView = 0x7f0a019f;

  public static final int collapsingToolbarLayout = 0x7f0a01a0;

  public static final int collectButton = 0x7f0a01a1;

  public static final int column = 0x7f0a01a2;

  public static final int columnHeaderTextView = 0x7f0a01a3;

  public static final int column_reverse = 0x7f0a01a4;

  public static final int commentAmount = 0x7f0a01a5;

  public static final int commentEditText = 0x7f0a01a6;

  public static final int commentList = 0x7f0a01a7;

  public static final int commentPanelContainer = 0x7f0a01a8;

  public static final int commentPanelEmotion = 0x7f0a01a9;

  public static final int competitionLogo = 0x7f0a01aa;

  public static final int competitionName = 0x7f0a01ab;

  public static final int compress = 0x7f0a01ac;

  public static final int confirmBackground = 0x7f0a01ad;

  public static final int confirmDate = 0x7f0a01ae;

  public static final int confirmText = 0x7f0a01af;

  public static final int confirm_button = 0x7f0a01b0;

  public static final int constraint = 0x7f0a01b1;

  public static final int container = 0x7f0a01b2;

  public static final int containerLayout = 0x7f0a01b3;

  public static final int content = 0x7f0a01b4;

  public static final int contentBackground = 0x7f0a01b5;

  public static final int contentLayout = 0x7f0a01b6;

  public static final int contentPanel = 0x7f0a01b7;

  public static final int contentText = 0x7f0a01b8;

  public static final int content_container = 0x7f0a01b9;

  public static final int content_tv = 0x7f0a01ba;

  public static final int contiguous = 0x7f0a01bb;

  public static final int continuousVelocity = 0x7f0a01bc;

  public static final int conversation_scroll_to_bottom = 0x7f0a01bd;

  public static final int conversation_scroll_to_bottom_unread = 0x7f0a01be;

  public static final int conversation_scroll_to_new_message = 0x7f0a01bf;

  public static final int conversation_scroll_to_new_message_badge = 0x7f0a01c0;

  public static final int coordinator = 0x7f0a01c1;

  public static final int copyMsg = 0x7f0a01c2;

  public static final int cornerIcon = 0x7f0a01c3;

  public static final int cornerLabel = 0x7f0a01c4;

  public static final int cos = 0x7f0a01c5;

  public static final int countGamesBarrier = 0x7f0a01c6;

  public static final int countRecentMatch = 0x7f0a01c7;

  public static final int countdown_figure = 0x7f0a01c8;

  public static final int countdown_panel = 0x7f0a01c9;

  public static final int countdown_sandglass = 0x7f0a01ca;

  public static final int countdown_view = 0x7f0a01cb;

  public static final int counterclockwise = 0x7f0a01cc;

  public static final int cover_iv = 0x7f0a01cd;

  public static final int cradle = 0x7f0a01ce;

  public static final int cropGroup = 0x7f0a01cf;

  public static final int cropImageView = 0x7f0a01d0;

  public static final int cropView = 0x7f0a01d1;

  public static final int crop_image_menu_crop = 0x7f0a01d2;

  public static final int csgoMap = 0x7f0a01d3;

  public static final int currentState = 0x7f0a01d4;

  public static final int currentVoteProgressLayout = 0x7f0a01d5;

  public static final int custom = 0x7f0a01d6;

  public static final int customPanel = 0x7f0a01d7;

  public static final int cut = 0x7f0a01d8;

  /**
   * This run of d names starts at offset 0x1d9 = 473, which leaves 473 − 290 = 183 entries in the
   * c run above, the largest run so far.
   */
  public static final int dashLine = 0x7f0a01d9;

  public static final int dataBinding = 0x7f0a01da;

  public static final int data_rv = 0x7f0a01db;

  public static final int dateClear = 0x7f0a01dc;

  public static final int datePicker = 0x7f0a01dd;

  public static final int dateText = 0x7f0a01de;

  public static final int date_picker_actions = 0x7f0a01df;

  public static final int day = 0x7f0a01e0;

  public static final int decelerate = 0x7f0a01e1;

  public static final int decelerateAndComplete = 0x7f0a01e2;

  public static final int decor_content_parent = 0x7f0a01e3;

  public static final int default_activity_button = 0x7f0a01e4;

  public static final int default_banner_label = 0x7f0a01e5;

  public static final int default_banner_line = 0x7f0a01e6;

  public static final int default_banner_logo = 0x7f0a01e7;

  public static final int default_mode = 0x7f0a01e8;

  public static final int deleteLabel = 0x7f0a01e9;

  public static final int deleteMsg = 0x7f0a01ea;

  public static final int delete_emojicon = 0x7f0a01eb;

  public static final int deltaRelative = 0x7f0a01ec;

  public static final int dependency_ordering = 0x7f0a01ed;

  public static final int description = 0x7f0a01ee;

  public static final int design_bottom_sheet = 0x7f0a01ef;

  public static final int design_menu_item_action_area = 0x7f0a01f0;

  public static final int design_menu_item_action_area_stub = 0x7f0a01f1;

  public static final int design_menu_item_text = 0x7f0a01f2;

  public static final int design_navigation_view = 0x7f0a01f3;

  public static final int developingNest = 0x7f0a01f4;

  public static final int dialog_button = 0x7f0a01f5;

  public static final int diamondAmount = 0x7f0a01f6;

  public static final int diamondIcon = 0x7f0a01f7;

  public static final int diamond_bg = 0x7f0a01f8;

  public static final int dimensions = 0x7f0a01f9;

  public static final int direct = 0x7f0a01fa;

  public static final int disableHome = 0x7f0a01fb;

  public static final int disableIntraAutoTransition = 0x7f0a01fc;

  public static final int disablePostScroll = 0x7f0a01fd;

  public static final int disableScroll = 0x7f0a01fe;

  public static final int disabled = 0x7f0a01ff;

  public static final int disjoint = 0x7f0a0200;

  public static final int divider = 0x7f0a0201;

  public static final int dlna_art = 0x7f0a0202;

  public static final int dlna_cast_close_button = 0x7f0a0203;

  public static final int dlna_cast_meta_art = 0x7f0a0204;

  public static final int dlna_cast_meta_background = 0x7f0a0205;

  public static final int dlna_cast_meta_black_scrim = 0x7f0a0206;

  public static final int dlna_cast_meta_subtitle = 0x7f0a0207;

  public static final int dlna_cast_meta_title = 0x7f0a0208;

  public static final int dlna_cast_stop_button = 0x7f0a0209;

  public static final int dlna_chooser_list = 0x7f0a020a;

  public static final int dlna_chooser_route_desc = 0x7f0a020b;

  public static final int dlna_chooser_route_icon = 0x7f0a020c;

  public static final int dlna_chooser_route_name = 0x7f0a020d;

  public static final int dlna_chooser_route_progress_bar = 0x7f0a020e;

  public static final int dlna_chooser_title = 0x7f0a020f;

  public static final int dlna_close = 0x7f0a0210;

  public static final int dlna_custom_control = 0x7f0a0211;

  public static final int dlna_default_control = 0x7f0a0212;

  public static final int dlna_dialog_area = 0x7f0a0213;

  public static final int dlna_expandable_area = 0x7f0a0214;

  public static final int dlna_media_main_control = 0x7f0a0215;

  public static final int dlna_name = 0x7f0a0216;

  public static final int dlna_title_bar = 0x7f0a0217;

  public static final int dlna_volume_control = 0x7f0a0218;

  public static final int dlna_volume_slider = 0x7f0a0219;

  public static final int dragAnticlockwise = 0x7f0a021a;

  public static final int dragClockwise = 0x7f0a021b;

  public static final int dragDown = 0x7f0a021c;

  public static final int dragEnd = 0x7f0a021d;

  public static final int dragLeft = 0x7f0a021e;

  public static final int dragRight = 0x7f0a021f;

  public static final int dragStart = 0x7f0a0220;

  public static final int dragUp = 0x7f0a0221;

  public static final int dropdown_menu = 0x7f0a0222;

  /**
   * The e names begin at offset 0x223 = 547, giving the d run above 547 − 473 = 74 entries.
   */
  public static final int easeIn = 0x7f0a0223;

  public static final int easeInOut = 0x7f0a0224;

  public static final int easeOut = 0x7f0a0225;

  public static final int east = 0x7f0a0226;

  public static final int edge = 0x7f0a0227;

  public static final int edit_nickname = 0x7f0a0228;

  public static final int edit_query = 0x7f0a0229;

  public static final int edit_text = 0x7f0a022a;

  public static final int edit_text_id = 0x7f0a022b;

  public static final int elastic = 0x7f0a022c;

  public static final int email_account_group = 0x7f0a022d;

  public static final int email_code_group = 0x7f0a022e;

  public static final int email_group = 0x7f0a022f;

  public static final int embed = 0x7f0a0230;

  public static final int emoji_category = 0x7f0a0231;

  public static final int emoji_gif = 0x7f0a0232;

  public static final int emoji_tab_vip = 0x7f0a0233;

  public static final int emojicon_icon = 0x7f0a0234;

  public static final int emojis_backspace = 0x7f0a0235;

  public static final int emojis_pager = 0x7f0a0236;

  public static final int emojis_tab = 0x7f0a0237;

  /**
   * These tab names have a single digit after "tab_", so character order and numeric order agree.
   * Offsets rise from 0x238 for 0 through 0x23d for 5, one step per digit, unlike the two-digit
   * action names near the top.
   */
  public static final int emojis_tab_0_recents = 0x7f0a0238;

  public static final int emojis_tab_1_people = 0x7f0a0239;

  public static final int emojis_tab_2_nature = 0x7f0a023a;

  public static final int emojis_tab_3_objects = 0x7f0a023b;

  public static final int emojis_tab_4_cars = 0x7f0a023c;

  public static final int emojis_tab_5_punctuation = 0x7f0a023d;

  public static final int emotionButton = 0x7f0a023e;

  public static final int emotion_btn = 0x7f0a023f;

  public static final int emptyGroup = 0x7f0a0240;

  public static final int emptyLayout = 0x7f0a0241;

  public static final int emptyNest = 0x7f0a0242;

  public static final int empty_page = 0x7f0a0243;

  public static final int empty_view = 0x7f0a0244;

  public static final int empty_view_content = 0x7f0a0245;

  public static final int enabled = 0x7f0a0246;

  public static final int end = 0x7f0a0247;

  public static final int endDate = 0x7f0a0248;

  public static final int endToStart = 0x7f0a0249;

  public static final int end_padder = 0x7f0a024a;

  public static final int enterAlways = 0x7f0a024b;

  public static final int enterAlwaysCollapsed = 0x7f0a024c;

  public static final int equipmentImage = 0x7f0a024d;

  public static final int escape = 0x7f0a024e;

  public static final int esportScoreBoard = 0x7f0a024f;

  public static final int etXcAccount = 0x7f0a0250;

  public static final int et_account = 0x7f0a0251;

  public static final int et_amount = 0x7f0a0252;

  public static final int et_assistant_search = 0x7f0a0253;

  public static final int et_bank = 0x7f0a0254;

  public static final int et_code = 0x7f0a0255;

  public static final int et_email = 0x7f0a0256;

  public static final int et_email_account = 0x7f0a0257;

  public static final int et_email_code = 0x7f0a0258;

  public static final int et_idcard = 0x7f0a0259;

  public static final int et_input = 0x7f0a025a;

  public static final int et_name = 0x7f0a025b;

  public static final int et_number = 0x7f0a025c;

  public static final int et_phone = 0x7f0a025d;

  public static final int et_pwd = 0x7f0a025e;

  public static final int et_pwd_one = 0x7f0a025f;

  public static final int et_pwd_two = 0x7f0a0260;

  public static final int et_user_manage_search = 0x7f0a0261;

  public static final int eventContent = 0x7f0a0262;

  public static final int eventDescription = 0x7f0a0263;

  public static final int eventFlag = 0x7f0a0264;

  public static final int eventFlagIcon = 0x7f0a0265;

  public static final int eventIcon = 0x7f0a0266;

  public static final int eventTime = 0x7f0a0267;

  public static final int exitMirrorMode = 0x7f0a0268;

  public static final int exitUntilCollapsed = 0x7f0a0269;

  public static final int exo_ad_overlay = 0x7f0a026a;

  public static final int exo_artwork = 0x7f0a026b;

  public static final int exo_audio_track = 0x7f0a026c;

  public static final int exo_basic_controls = 0x7f0a026d;

  public static final int exo_bottom_bar = 0x7f0a026e;

  public static final int exo_buffering = 0x7f0a026f;

  public static final int exo_center_controls = 0x7f0a0270;

  public static final int exo_check = 0x7f0a0271;

  public static final int exo_content_frame = 0x7f0a0272;

  public static final int exo_controller = 0x7f0a0273;

  public static final int exo_controller_placeholder = 0x7f0a0274;

  public static final int exo_controls_background = 0x7f0a0275;

  public static final int exo_duration = 0x7f0a0276;

  public static final int exo_error_message = 0x7f0a0277;

  public static final int exo_extra_controls = 0x7f0a0278;

  public static final int exo_extra_controls_scroll_view = 0x7f0a0279;

  public static final int exo_ffwd = 0x7f0a027a;

  public static final int exo_ffwd_with_amount = 0x7f0a027b;

  public static final int exo_fullscreen = 0x7f0a027c;

  public static final int exo_group_time_bar = 0x7f0a027d;

  public static final int exo_icon = 0x7f0a027e;

  public static final int exo_image = 0x7f0a027f;

  public static final int exo_main_text = 0x7f0a0280;

  public static final int exo_minimal_controls = 0x7f0a0281;

  public static final int exo_minimal_fullscreen = 0x7f0a0282;

  public static final int exo_next = 0x7f0a0283;

  public static final int exo_overflow_hide = 0x7f0a0284;

  public static final int exo_overflow_show = 0x7f0a0285;

  public static final int exo_overlay = 0x7f0a0286;

  public static final int exo_pause = 0x7f0a0287;

  public static final int exo_play = 0x7f0a0288;

  public static final int exo_play_pause = 0x7f0a0289;

  public static final int exo_playback_speed = 0x7f0a028a;

  public static final int exo_position = 0x7f0a028b;

  public static final int exo_prev = 0x7f0a028c;

  public static final int exo_progress = 0x7f0a028d;

  public static final int exo_progress_placeholder = 0x7f0a028e;

  public static final int exo_quality = 0x7f0a028f;

  public static final int exo_repeat_toggle = 0x7f0a0290;

  public static final int exo_rew = 0x7f0a0291;

  public static final int exo_rew_with_amount = 0x7f0a0292;

  public static final int exo_settings = 0x7f0a0293;

  public static final int exo_settings_listview = 0x7f0a0294;

  public static final int exo_shuffle = 0x7f0a0295;

  public static final int exo_shutter = 0x7f0a0296;

  public static final int exo_sub_text = 0x7f0a0297;

  public static final int exo_subtitle = 0x7f0a0298;

  public static final int exo_subtitles = 0x7f0a0299;

  public static final int exo_text = 0x7f0a029a;

  public static final int exo_time = 0x7f0a029b;

  public static final int exo_track_selection_view = 0x7f0a029c;

  public static final int exo_vr = 0x7f0a029d;

  public static final int exoplayer_view = 0x7f0a029e;

  public static final int expand = 0x7f0a029f;

  public static final int expand_activities_button = 0x7f0a02a0;

  public static final int expanded_menu = 0x7f0a02a1;

  /**
   * The f names begin at offset 0x2a2 = 674, so the e run above holds 674 − 547 = 127 entries.
   */
  public static final int fab_down = 0x7f0a02a2;

  public static final int fade = 0x7f0a02a3;

  public static final int fast = 0x7f0a02a4;

  public static final int fastest = 0x7f0a02a5;

  public static final int fill = 0x7f0a02a6;

  public static final int fill_horizontal = 0x7f0a02a7;

  public static final int fill_vertical = 0x7f0a02a8;

  public static final int filled = 0x7f0a02a9;

  public static final int firstBlood = 0x7f0a02aa;

  public static final int firstHalf = 0x7f0a02ab;

  public static final int firstHalfAwayTeamScore = 0x7f0a02ac;

  public static final int firstHalfHomeTeamScore = 0x7f0a02ad;

  public static final int firstHalfMatchStateName = 0x7f0a02ae;

  public static final int firstHalfScore = 0x7f0a02af;

  public static final int firstHalfWinMethodLayout = 0x7f0a02b0;

  public static final int firstHalfWinMethodRecyclerView = 0x7f0a02b1;

  public static final int first_day_of_month = 0x7f0a02b2;

  public static final int fit = 0x7f0a02b3;

  public static final int fitCenter = 0x7f0a02b4;

  public static final int fitEnd = 0x7f0a02b5;

  public static final int fitStart = 0x7f0a02b6;

  public static final int fitToContents = 0x7f0a02b7;

  public static final int fitXY = 0x7f0a02b8;

  public static final int fiveKills = 0x7f0a02b9;

  public static final int fixed = 0x7f0a02ba;

  public static final int fixed_height = 0x7f0a02bb;

  public static final int fixed_width = 0x7f0a02bc;

  public static final int flAwayWinRate = 0x7f0a02bd;

  public static final int flContainer = 0x7f0a02be;

  public static final int flHomeWinRate = 0x7f0a02bf;

  public static final int fl_bg_danmu = 0x7f0a02c0;

  public static final int fl_board = 0x7f0a02c1;

  public static final int fl_danmu_root = 0x7f0a02c2;

  public static final int fl_emoji_icons = 0x7f0a02c3;

  public static final int fl_input = 0x7f0a02c4;

  public static final int fl_one = 0x7f0a02c5;

  public static final int fl_position = 0x7f0a02c6;

  public static final int fl_webview = 0x7f0a02c7;

  public static final int flagArrowDown = 0x7f0a02c8;

  public static final int flagClearCache = 0x7f0a02c9;

  public static final int flagGroup = 0x7f0a02ca;

  public static final int flex_end = 0x7f0a02cb;

  public static final int flex_start = 0x7f0a02cc;

  public static final int flip = 0x7f0a02cd;

  public static final int floating = 0x7f0a02ce;

  public static final int footballEventIntroduction = 0x7f0a02cf;

  public static final int footballScoreBoard = 0x7f0a02d0;

  public static final int footballStandingGoal = 0x7f0a02d1;

  public static final int footballStandingIndex = 0x7f0a02d2;

  public static final int footballStandingLabel = 0x7f0a02d3;

  public static final int footballStandingResult = 0x7f0a02d4;

  public static final int footballStandingScore = 0x7f0a02d5;

  public static final int footballStandingTeamIcon = 0x7f0a02d6;

  public static final int footballStandingTeamName = 0x7f0a02d7;

  public static final int foreground = 0x7f0a02d8;

  public static final int forever = 0x7f0a02d9;

  public static final int fragmentContainer = 0x7f0a02da;

  public static final int fragment_container_view_tag = 0x7f0a02db;

  public static final int frameContent = 0x7f0a02dc;

  public static final int frost = 0x7f0a02dd;

  public static final int fullscreen_header = 0x7f0a02de;

  /**
   * The g names begin at offset 0x2df = 735, which leaves 735 − 674 = 61 entries in the f run
   * above.
   */
  public static final int ghost_view = 0x7f0a02df;

  public static final int ghost_view_holder = 0x7f0a02e0;

  public static final int gif = 0x7f0a02e1;

  public static final int giftDialogContainer = 0x7f0a02e2;

  public static final int giftIcon = 0x7f0a02e3;

  public static final int giftName = 0x7f0a02e4;

  public static final int giftNum = 0x7f0a02e5;

  public static final int giftPrice = 0x7f0a02e6;

  public static final int gift_iv = 0x7f0a02e7;

  public static final int gift_tv = 0x7f0a02e8;

  public static final int glide_custom_view_target_tag = 0x7f0a02e9;

  public static final int goMainPage = 0x7f0a02ea;

  public static final int goToLiveDetailButton = 0x7f0a02eb;

  public static final int goToPipSetting = 0x7f0a02ec;

  public static final int goVoteRecord = 0x7f0a02ed;

  public static final int goal = 0x7f0a02ee;

  public static final int goalCount = 0x7f0a02ef;

  public static final int gone = 0x7f0a02f0;

  public static final int gotoButton = 0x7f0a02f1;

  public static final int goto_more = 0x7f0a02f2;

  public static final int graph = 0x7f0a02f3;

  public static final int graph_wrap = 0x7f0a02f4;

  public static final int groupAds = 0x7f0a02f5;

  public static final int groupLabel = 0x7f0a02f6;

  public static final int group_days = 0x7f0a02f7;

  public static final int group_divider = 0x7f0a02f8;

  public static final int group_email = 0x7f0a02f9;

  public static final int group_phone = 0x7f0a02fa;

  public static final int grouping = 0x7f0a02fb;

  public static final int groups = 0x7f0a02fc;

  public static final int guideLine = 0x7f0a02fd;

  public static final int guideLine1 = 0x7f0a02fe;

  public static final int guideLineEnd = 0x7f0a02ff;

  public static final int guideLineStart = 0x7f0a0300;

  /**
   * The h names begin at offset 0x301 = 769. The g run above is 769 − 735 = 34 entries, so the low
   * byte wraps from ff to 00 inside it as the count carries past 0x300.
   */
  public static final int hardware = 0x7f0a0301;

  public static final int headGroup = 0x7f0a0302;

  public static final int head_iv = 0x7f0a0303;

  public static final int header_title = 0x7f0a0304;

  public static final int hideChatRoom = 0x7f0a0305;

  public static final int hide_ime_id = 0x7f0a0306;

  public static final int hideable = 0x7f0a0307;

  public static final int hint = 0x7f0a0308;

  public static final int home = 0x7f0a0309;

  public static final int homeAsUp = 0x7f0a030a;

  public static final int homeBackground = 0x7f0a030b;

  public static final int homeCoach = 0x7f0a030c;

  public static final int homeEventContent = 0x7f0a030d;

  public static final int homeKillEvents = 0x7f0a030e;

  public static final int homeOptionLayout = 0x7f0a030f;

  public static final int homePlayerAvatar = 0x7f0a0310;

  public static final int homePlayerBackground = 0x7f0a0311;

  public static final int homePlayerEvents = 0x7f0a0312;

  public static final int homePlayerName = 0x7f0a0313;

  public static final int homePlayerNo = 0x7f0a0314;

  public static final int homePlayerPhoto = 0x7f0a0315;

  public static final int homePlayerPosition = 0x7f0a0316;

  public static final int homePlayers = 0x7f0a0317;

  public static final int homeProgress = 0x7f0a0318;

  public static final int homeRateData = 0x7f0a0319;

  public static final int homeRateProgress = 0x7f0a031a;

  public static final int homeRoles = 0x7f0a031b;

  public static final int homeStats = 0x7f0a031c;

  public static final int homeStats1 = 0x7f0a031d;

  public static final int homeTeamBackground = 0x7f0a031e;

  public static final int homeTeamBan = 0x7f0a031f;

  public static final int homeTeamBarrier = 0x7f0a0320;

  public static final int homeTeamFormationLabel = 0x7f0a0321;

  public static final int homeTeamGold = 0x7f0a0322;

  public static final int homeTeamLogo = 0x7f0a0323;

  public static final int homeTeamLogoLabel = 0x7f0a0324;

  public static final int homeTeamName = 0x7f0a0325;

  public static final int homeTeamNameLabel = 0x7f0a0326;

  public static final int homeTeamOption = 0x7f0a0327;

  public static final int homeTeamPick = 0x7f0a0328;

  public static final int homeTeamScore = 0x7f0a0329;

  public static final int homeTeamScoreFour = 0x7f0a032a;

  public static final int homeTeamScoreOne = 0x7f0a032b;

  public static final int homeTeamScoreOvertime = 0x7f0a032c;

  public static final int homeTeamScoreThree = 0x7f0a032d;

  public static final int homeTeamScoreTotal = 0x7f0a032e;

  public static final int homeTeamScoreTwo = 0x7f0a032f;

  public static final int homeTeamStats = 0x7f0a0330;

  public static final int homeTeamTable = 0x7f0a0331;

  public static final int homeTeamWinFlag = 0x7f0a0332;

  public static final int homeTeamWinMethod = 0x7f0a0333;

  public static final int homeTeamWinMethod1 = 0x7f0a0334;

  public static final int homeTeamWinMethod2 = 0x7f0a0335;

  public static final int homeVoteCount = 0x7f0a0336;

  public static final int honorRequest = 0x7f0a0337;

  public static final int horizontal = 0x7f0a0338;

  public static final int horizontal_only = 0x7f0a0339;

  public static final int hour = 0x7f0a033a;

  /**
   * The i names begin at offset 0x33b = 827, giving the h run above 827 − 769 = 58 entries.
   */
  public static final int ic_flip_24 = 0x7f0a033b;

  public static final int ic_flip_24_horizontally = 0x7f0a033c;

  public static final int ic_flip_24_vertically = 0x7f0a033d;

  public static final int ic_rotate_left_24 = 0x7f0a033e;

  public static final int ic_rotate_right_24 = 0x7f0a033f;

  public static final int icon = 0x7f0a0340;

  public static final int iconBindXc = 0x7f0a0341;

  public static final int iconMyApproval = 0x7f0a0342;

  public static final int iconPk = 0x7f0a0343;

  public static final int iconVoteHistory = 0x7f0a0344;

  public static final int icon_group = 0x7f0a0345;

  public static final int icon_play = 0x7f0a0346;

  public static final int ifRoom = 0x7f0a0347;

  public static final int ignore = 0x7f0a0348;

  public static final int ignoreRequest = 0x7f0a0349;

  public static final int image = 0x7f0a034a;

  public static final int imageBackground1 = 0x7f0a034b;

  public static final int imageBackground2 = 0x7f0a034c;

  public static final int imageView = 0x7f0a034d;

  public static final int image_calendar = 0x7f0a034e;

  public static final int image_diamond = 0x7f0a034f;

  public static final int image_loading = 0x7f0a0350;

  public static final int image_view = 0x7f0a0351;

  public static final int imgCurrentWinRateIcon = 0x7f0a0352;

  public static final int img_badge = 0x7f0a0353;

  public static final int img_dialogx_menu_icon = 0x7f0a0354;

  public static final int img_dialogx_menu_selection = 0x7f0a0355;

  public static final int img_dialogx_pop_icon = 0x7f0a0356;

  public static final int img_ic = 0x7f0a0357;

  public static final int img_iv = 0x7f0a0358;

  public static final int img_tab = 0x7f0a0359;

  public static final int img_zoom_activity = 0x7f0a035a;

  public static final int immediateStop = 0x7f0a035b;

  public static final int immersion_navigation_bar_view = 0x7f0a035c;

  public static final int inactiveActivityName = 0x7f0a035d;

  public static final int inactiveActivityTime = 0x7f0a035e;

  public static final int inactiveActivityTip = 0x7f0a035f;

  public static final int inactiveGroup = 0x7f0a0360;

  public static final int included = 0x7f0a0361;

  public static final int indeterminate = 0x7f0a0362;

  public static final int indexImage = 0x7f0a0363;

  public static final int indexText = 0x7f0a0364;

  public static final int indicator = 0x7f0a0365;

  public static final int indicator_community = 0x7f0a0366;

  public static final int indicator_container = 0x7f0a0367;

  public static final int indicator_headline = 0x7f0a0368;

  public static final int indicator_video = 0x7f0a0369;

  public static final int info = 0x7f0a036a;

  public static final int inner = 0x7f0a036b;

  public static final int inputLayout = 0x7f0a036c;

  public static final int invisible = 0x7f0a036d;

  public static final int inward = 0x7f0a036e;

  public static final int is_pooling_container_tag = 0x7f0a036f;

  public static final int italic = 0x7f0a0370;

  public static final int itemFoldArrow = 0x7f0a0371;

  public static final int itemLayout = 0x7f0a0372;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0373;

  public static final int ivAwayIcon = 0x7f0a0374;

  public static final int ivAwayWinFlg = 0x7f0a0375;

  public static final int ivDelete = 0x7f0a0376;

  public static final int ivHomeIcon = 0x7f0a0377;

  public static final int ivHomeWinFlg = 0x7f0a0378;

  public static final int ivRaceSpendTime = 0x7f0a0379;

  public static final int ivRaceStatus1 = 0x7f0a037a;

  public static final int ivRaceStatus2 = 0x7f0a037b;

  public static final int ivRaceStatus3 = 0x7f0a037c;

  public static final int ivRaceStatus4 = 0x7f0a037d;

  public static final int ivRaceStatus5 = 0x7f0a037e;

  public static final int ivRaceStatus6 = 0x7f0a037f;

  public static final int ivRaceTeamLogo = 0x7f0a0380;

  public static final int ivSearch = 0x7f0a0381;

  public static final int ivTeamLogo = 0x7f0a0382;

  public static final int iv_add = 0x7f0a0383;

  public static final int iv_agree = 0x7f0a0384;

  public static final int iv_anchor = 0x7f0a0385;

  public static final int iv_anchor_avatar = 0x7f0a0386;

  public static final int iv_arrow = 0x7f0a0387;

  public static final int iv_assistant_search = 0x7f0a0388;

  public static final int iv_attack_away_logo = 0x7f0a0389;

  public static final int iv_attack_home_logo = 0x7f0a038a;

  public static final int iv_avatar = 0x7f0a038b;

  public static final int iv_avatar_one = 0x7f0a038c;

  public static final int iv_avatar_three = 0x7f0a038d;

  public static final int iv_avatar_two = 0x7f0a038e;

  public static final int iv_back = 0x7f0a038f;

  public static final int iv_back_three = 0x7f0a0390;

  public static final int iv_back_two = 0x7f0a0391;

  public static final int iv_bg = 0x7f0a0392;

  public static final int iv_bg_danmu = 0x7f0a0393;

  public static final int iv_block = 0x7f0a0394;

  public static final int iv_box = 0x7f0a0395;

  public static final int iv_box_close = 0x7f0a0396;

  public static final int iv_broadcast_danmu = 0x7f0a0397;

  public static final int iv_chat = 0x7f0a0398;

  public static final int iv_chat_back = 0x7f0a0399;

  public static final int iv_chat_image = 0x7f0a039a;

  public static final int iv_close = 0x7f0a039b;

  public static final int iv_close_ads = 0x7f0a039c;

  public static final int iv_close_lottery = 0x7f0a039d;

  public static final int iv_close_two = 0x7f0a039e;

  public static final int iv_collect = 0x7f0a039f;

  public static final int iv_color = 0x7f0a03a0;

  public static final int iv_color_danmu = 0x7f0a03a1;

  public static final int iv_comment = 0x7f0a03a2;

  public static final int iv_community_icon = 0x7f0a03a3;

  public static final int iv_cost = 0x7f0a03a4;

  public static final int iv_cover = 0x7f0a03a5;

  public static final int iv_defense_away_logo = 0x7f0a03a6;

  public static final int iv_defense_home_logo = 0x7f0a03a7;

  public static final int iv_delete = 0x7f0a03a8;

  public static final int iv_dot = 0x7f0a03a9;

  public static final int iv_emoji = 0x7f0a03aa;

  public static final int iv_empty = 0x7f0a03ab;

  public static final int iv_enter = 0x7f0a03ac;

  public static final int iv_envelope = 0x7f0a03ad;

  public static final int iv_everyday_task = 0x7f0a03ae;

  public static final int iv_fans = 0x7f0a03af;

  public static final int iv_female = 0x7f0a03b0;

  public static final int iv_filter = 0x7f0a03b1;

  public static final int iv_five = 0x7f0a03b2;

  public static final int iv_follow = 0x7f0a03b3;

  public static final int iv_four = 0x7f0a03b4;

  public static final int iv_gift = 0x7f0a03b5;

  public static final int iv_gift_end = 0x7f0a03b6;

  public static final int iv_goal = 0x7f0a03b7;

  public static final int iv_grab = 0x7f0a03b8;

  public static final int iv_headline = 0x7f0a03b9;

  public static final int iv_home_rc = 0x7f0a03ba;

  public static final int iv_hot = 0x7f0a03bb;

  public static final int iv_hot_dance = 0x7f0a03bc;

  public static final int iv_icon = 0x7f0a03bd;

  public static final int iv_img = 0x7f0a03be;

  public static final int iv_indicator = 0x7f0a03bf;

  public static final int iv_indicator_backpack = 0x7f0a03c0;

  public static final int iv_indicator_gift = 0x7f0a03c1;

  public static final int iv_item_my_follow_inner_avatar = 0x7f0a03c2;

  public static final int iv_item_my_follow_inner_level = 0x7f0a03c3;

  public static final int iv_item_my_follow_inner_live_state = 0x7f0a03c4;

  public static final int iv_label = 0x7f0a03c5;

  public static final int iv_level = 0x7f0a03c6;

  public static final int iv_level_one = 0x7f0a03c7;

  public static final int iv_level_three = 0x7f0a03c8;

  public static final int iv_level_two = 0x7f0a03c9;

  public static final int iv_like = 0x7f0a03ca;

  public static final int iv_live = 0x7f0a03cb;

  public static final int iv_live_badge = 0x7f0a03cc;

  public static final int iv_logo = 0x7f0a03cd;

  public static final int iv_logo_one = 0x7f0a03ce;

  public static final int iv_logo_two = 0x7f0a03cf;

  public static final int iv_lottery = 0x7f0a03d0;

  public static final int iv_lottery_close = 0x7f0a03d1;

  public static final int iv_mail = 0x7f0a03d2;

  public static final int iv_male = 0x7f0a03d3;

  public static final int iv_manage = 0x7f0a03d4;

  public static final int iv_match = 0x7f0a03d5;

  public static final int iv_match_live = 0x7f0a03d6;

  public static final int iv_match_live_dance = 0x7f0a03d7;

  public static final int iv_more = 0x7f0a03d8;

  public static final int iv_msg_center = 0x7f0a03d9;

  public static final int iv_my_diamond = 0x7f0a03da;

  public static final int iv_noble = 0x7f0a03db;

  public static final int iv_normal_danmu = 0x7f0a03dc;

  public static final int iv_one = 0x7f0a03dd;

  public static final int iv_online = 0x7f0a03de;

  public static final int iv_own_goal = 0x7f0a03df;

  public static final int iv_photo = 0x7f0a03e0;

  public static final int iv_predicate_team_info_log = 0x7f0a03e1;

  public static final int iv_publish = 0x7f0a03e2;

  public static final int iv_qrcode = 0x7f0a03e3;

  public static final int iv_rect = 0x7f0a03e4;

  public static final int iv_red_envelope = 0x7f0a03e5;

  public static final int iv_red_envelope_icon = 0x7f0a03e6;

  public static final int iv_red_envelope_member_icon = 0x7f0a03e7;

  public static final int iv_remember = 0x7f0a03e8;

  public static final int iv_report = 0x7f0a03e9;

  public static final int iv_roulette = 0x7f0a03ea;

  public static final int iv_search = 0x7f0a03eb;

  public static final int iv_send = 0x7f0a03ec;

  public static final int iv_setting = 0x7f0a03ed;

  public static final int iv_seven = 0x7f0a03ee;

  public static final int iv_share = 0x7f0a03ef;

  public static final int iv_six = 0x7f0a03f0;

  public static final int iv_state = 0x7f0a03f1;

  public static final int iv_state_one = 0x7f0a03f2;

  public static final int iv_state_three = 0x7f0a03f3;

  public static final int iv_state_two = 0x7f0a03f4;

  public static final int iv_statistic_logo_one = 0x7f0a03f5;

  public static final int iv_statistic_logo_two = 0x7f0a03f6;

  public static final int iv_svga = 0x7f0a03f7;

  public static final int iv_team_logo_one = 0x7f0a03f8;

  public static final int iv_team_logo_two = 0x7f0a03f9;

  public static final int iv_team_one_logo = 0x7f0a03fa;

  public static final int iv_team_two_logo = 0x7f0a03fb;

  public static final int iv_theme = 0x7f0a03fc;

  public static final int iv_three = 0x7f0a03fd;

  public static final int iv_tick = 0x7f0a03fe;

  public static final int iv_title_avatar = 0x7f0a03ff;

  public static final int iv_title_follow = 0x7f0a0400;

  public static final int iv_title_icon = 0x7f0a0401;

  public static final int iv_today = 0x7f0a0402;

  public static final int iv_toggle = 0x7f0a0403;

  public static final int iv_toggle_one = 0x7f0a0404;

  public static final int iv_toggle_two = 0x7f0a0405;

  public static final int iv_two = 0x7f0a0406;

  public static final int iv_user = 0x7f0a0407;

  public static final int iv_user_manage_search = 0x7f0a0408;

  public static final int iv_video = 0x7f0a0409;

  public static final int iv_win_away_logo = 0x7f0a040a;

  public static final int iv_win_home_logo = 0x7f0a040b;

  public static final int iv_withdraw_diamond = 0x7f0a040c;

  public static final int iv_yc = 0x7f0a040d;

  /**
   * The j names begin at offset 0x40e = 1038. The i run above is 1038 − 827 = 211 entries, the
   * longest so far, and much of it is names that share a short prefix.
   */
  public static final int jumpToEnd = 0x7f0a040e;

  public static final int jumpToStart = 0x7f0a040f;

  /**
   * The k names begin at offset 0x410 = 1040, so only two entries, at 1038 and 1039, sit in the j
   * run above.
   */
  public static final int kastLayout = 0x7f0a0410;

  public static final int kdLayout = 0x7f0a0411;

  /**
   * The l names begin at offset 0x412 = 1042, which leaves the k run above with just the two
   * entries at 1040 and 1041.
   */
  public static final int label = 0x7f0a0412;

  public static final int labelBarrier = 0x7f0a0413;

  public static final int labelGroup = 0x7f0a0414;

  public static final int labeled = 0x7f0a0415;

  public static final int last_select_day = 0x7f0a0416;

  public static final int last_select_day_ignore_current = 0x7f0a0417;

  public static final int layout = 0x7f0a0418;

  public static final int layoutSearchDateContent = 0x7f0a0419;

  public static final int layoutTeam = 0x7f0a041a;

  public static final int layoutVoteRecordLabel = 0x7f0a041b;

  public static final int layout_operate = 0x7f0a041c;

  public static final int layout_remark = 0x7f0a041d;

  public static final int left = 0x7f0a041e;

  public static final int leftBottom = 0x7f0a041f;

  public static final int leftToRight = 0x7f0a0420;

  public static final int leftTop = 0x7f0a0421;

  public static final int legacy = 0x7f0a0422;

  public static final int levelLimitLayout = 0x7f0a0423;

  public static final int levelLimitLevel = 0x7f0a0424;

  public static final int levelLimitLevelIcon = 0x7f0a0425;

  public static final int levelLimitWelcomeText = 0x7f0a0426;

  public static final int level_bg = 0x7f0a0427;

  public static final int limitLevelContentLayout = 0x7f0a0428;

  public static final int line = 0x7f0a0429;

  public static final int line1 = 0x7f0a042a;

  public static final int line2 = 0x7f0a042b;

  public static final int line3 = 0x7f0a042c;

  public static final int line_all = 0x7f0a042d;

  public static final int line_away = 0x7f0a042e;

  public static final int line_basketball = 0x7f0a042f;

  public static final int line_event_range = 0x7f0a0430;

  public static final int line_football = 0x7f0a0431;

  public static final int line_goal_sound = 0x7f0a0432;

  public static final int line_goal_vibrator = 0x7f0a0433;

  public static final int line_hd = 0x7f0a0434;

  public static final int line_home = 0x7f0a0435;

  public static final int line_language = 0x7f0a0436;

  public static final int line_one = 0x7f0a0437;

  public static final int line_player = 0x7f0a0438;

  public static final int line_red_and_yellow = 0x7f0a0439;

  public static final int line_red_card_sound = 0x7f0a043a;

  public static final int line_red_card_vibrator = 0x7f0a043b;

  public static final int line_sd = 0x7f0a043c;

  public static final int line_team = 0x7f0a043d;

  public static final int line_two = 0x7f0a043e;

  public static final int linear = 0x7f0a043f;

  public static final int linearLayout = 0x7f0a0440;

  public static final int listFilter = 0x7f0a0441;

  public static final int listMenu = 0x7f0a0442;

  public static final int listMode = 0x7f0a0443;

  public static final int list_item = 0x7f0a0444;

  public static final int live_actions = 0x7f0a0445;

  public static final int live_ad_overlay = 0x7f0a0446;

  public static final int live_ad_overlay_close = 0x7f0a0447;

  public static final int live_ad_overlay_countdown = 0x7f0a0448;

  public static final int live_ad_overlay_image = 0x7f0a0449;

  public static final int llRate = 0x7f0a044a;

  public static final int ll_ali = 0x7f0a044b;

  public static final int ll_all = 0x7f0a044c;

  public static final int ll_assistant_search = 0x7f0a044d;

  public static final int ll_avatar = 0x7f0a044e;

  public static final int ll_away = 0x7f0a044f;

  public static final int ll_backpack_indicator = 0x7f0a0450;

  public static final int ll_balance = 0x7f0a0451;

  public static final int ll_basketball = 0x7f0a0452;

  public static final int ll_bottom = 0x7f0a0453;

  public static final int ll_btn_envelope = 0x7f0a0454;

  public static final int ll_btn_gift = 0x7f0a0455;

  public static final int ll_btn_heart = 0x7f0a0456;

  public static final int ll_btn_notification = 0x7f0a0457;

  public static final int ll_btn_share = 0x7f0a0458;

  public static final int ll_btn_sign = 0x7f0a0459;

  public static final int ll_center = 0x7f0a045a;

  public static final int ll_coin = 0x7f0a045b;

  public static final int ll_comment = 0x7f0a045c;

  public static final int ll_community = 0x7f0a045d;

  public static final int ll_company = 0x7f0a045e;

  public static final int ll_countdown = 0x7f0a045f;

  public static final int ll_date = 0x7f0a0460;

  public static final int ll_diamond = 0x7f0a0461;

  public static final int ll_empty = 0x7f0a0462;

  public static final int ll_enter = 0x7f0a0463;

  public static final int ll_envelope = 0x7f0a0464;

  public static final int ll_fans = 0x7f0a0465;

  public static final int ll_follow = 0x7f0a0466;

  public static final int ll_football = 0x7f0a0467;

  public static final int ll_gift = 0x7f0a0468;

  public static final int ll_has_red_envelope = 0x7f0a0469;

  public static final int ll_headline = 0x7f0a046a;

  public static final int ll_home = 0x7f0a046b;

  public static final int ll_home_own_goal = 0x7f0a046c;

  public static final int ll_home_yc = 0x7f0a046d;

  public static final int ll_img = 0x7f0a046e;

  public static final int ll_indicator = 0x7f0a046f;

  public static final int ll_info = 0x7f0a0470;

  public static final int ll_input = 0x7f0a0471;

  public static final int ll_like = 0x7f0a0472;

  public static final int ll_link = 0x7f0a0473;

  public static final int ll_live = 0x7f0a0474;

  public static final int ll_login_and_register = 0x7f0a0475;

  public static final int ll_login_page = 0x7f0a0476;

  public static final int ll_main = 0x7f0a0477;

  public static final int ll_member_page = 0x7f0a0478;

  public static final int ll_msg = 0x7f0a0479;

  public static final int ll_no_red_envelope = 0x7f0a047a;

  public static final int ll_noble = 0x7f0a047b;

  public static final int ll_num = 0x7f0a047c;

  public static final int ll_num_again = 0x7f0a047d;

  public static final int ll_num_end = 0x7f0a047e;

  public static final int ll_one = 0x7f0a047f;

  public static final int ll_online = 0x7f0a0480;

  public static final int ll_pay = 0x7f0a0481;

  public static final int ll_pay_pwd = 0x7f0a0482;

  public static final int ll_player = 0x7f0a0483;

  public static final int ll_reply = 0x7f0a0484;

  public static final int ll_reply_input = 0x7f0a0485;

  public static final int ll_reserve = 0x7f0a0486;

  public static final int ll_root = 0x7f0a0487;

  public static final int ll_score = 0x7f0a0488;

  public static final int ll_send_text = 0x7f0a0489;

  public static final int ll_space = 0x7f0a048a;

  public static final int ll_tab = 0x7f0a048b;

  public static final int ll_team = 0x7f0a048c;

  public static final int ll_three = 0x7f0a048d;

  public static final int ll_tip = 0x7f0a048e;

  public static final int ll_title = 0x7f0a048f;

  public static final int ll_toggle = 0x7f0a0490;

  public static final int ll_trumpet = 0x7f0a0491;

  public static final int ll_two = 0x7f0a0492;

  public static final int ll_user_manage_search = 0x7f0a0493;

  public static final int ll_user_name = 0x7f0a0494;

  public static final int ll_video = 0x7f0a0495;

  public static final int ll_view = 0x7f0a0496;

  public static final int ll_wechat = 0x7f0a0497;

  public static final int ll_week = 0x7f0a0498;

  public static final int load_more_load_complete_view = 0x7f0a0499;

  public static final int load_more_load_end_view = 0x7f0a049a;

  public static final int load_more_load_fail_view = 0x7f0a049b;

  public static final int load_more_loading_view = 0x7f0a049c;

  public static final int loading = 0x7f0a049d;

  public static final int loadingNest = 0x7f0a049e;

  public static final int loading_progress = 0x7f0a049f;

  public static final int loading_text = 0x7f0a04a0;

  public static final int login_btn = 0x7f0a04a1;

  public static final int lottery_group = 0x7f0a04a2;

  public static final int lottie_layer_name = 0x7f0a04a3;

  /**
   * The m names begin at offset 0x4a4 = 1188, so the l run above holds 1188 − 1042 = 146 entries.
   */
  public static final int m3_side_sheet = 0x7f0a04a4;

  public static final int magicIndicator = 0x7f0a04a5;

  public static final int mainLayout = 0x7f0a04a6;

  public static final int main_page = 0x7f0a04a7;

  public static final int main_root = 0x7f0a04a8;

  public static final int mainframe_error_container_id = 0x7f0a04a9;

  public static final int mainframe_error_viewsub_id = 0x7f0a04aa;

  public static final int manager_id = 0x7f0a04ab;

  public static final int manager_name = 0x7f0a04ac;

  public static final int manager_name_label = 0x7f0a04ad;

  public static final int manager_operate = 0x7f0a04ae;

  public static final int marquee = 0x7f0a04af;

  public static final int masked = 0x7f0a04b0;

  public static final int matchState = 0x7f0a04b1;

  public static final int matchTechnicalBoardPanel = 0x7f0a04b2;

  public static final int matchTime = 0x7f0a04b3;

  public static final int match_constraint = 0x7f0a04b4;

  public static final int match_parent = 0x7f0a04b5;

  public static final int material_clock_display = 0x7f0a04b6;

  public static final int material_clock_display_and_toggle = 0x7f0a04b7;

  public static final int material_clock_face = 0x7f0a04b8;

  public static final int material_clock_hand = 0x7f0a04b9;

  public static final int material_clock_level = 0x7f0a04ba;

  public static final int material_clock_period_am_button = 0x7f0a04bb;

  public static final int material_clock_period_pm_button = 0x7f0a04bc;

  public static final int material_clock_period_toggle = 0x7f0a04bd;

  public static final int material_hour_text_input = 0x7f0a04be;

  public static final int material_hour_tv = 0x7f0a04bf;

  public static final int material_label = 0x7f0a04c0;

  public static final int material_minute_text_input = 0x7f0a04c1;

  public static final int material_minute_tv = 0x7f0a04c2;

  public static final int material_textinput_timepicker = 0x7f0a04c3;

  public static final int material_timepicker_cancel_button = 0x7f0a04c4;

  public static final int material_timepicker_container = 0x7f0a04c5;

  public static final int material_timepicker_mode_button = 0x7f0a04c6;

  public static final int material_timepicker_ok_button = 0x7f0a04c7;

  public static final int material_timepicker_view = 0x7f0a04c8;

  public static final int material_value_index = 0x7f0a04c9;

  public static final int matrix = 0x7f0a04ca;

  public static final int media_actions = 0x7f0a04cb;

  public static final int media_controller_compat_view_tag = 0x7f0a04cc;

  public static final int media_route_menu_item = 0x7f0a04cd;

  public static final int media_thumbnail = 0x7f0a04ce;

  public static final int message = 0x7f0a04cf;

  public static final int message_2 = 0x7f0a04d0;

  public static final int message_applaud = 0x7f0a04d1;

  public static final int message_banner_image = 0x7f0a04d2;

  public static final int message_banner_loading_image = 0x7f0a04d3;

  public static final int message_banner_text = 0x7f0a04d4;

  public static final int message_banner_title = 0x7f0a04d5;

  public static final int message_content_container = 0x7f0a04d6;

  public static final int message_guide_line = 0x7f0a04d7;

  public static final int message_image = 0x7f0a04d8;

  public static final int message_loading_image = 0x7f0a04d9;

  public static final int message_page = 0x7f0a04da;

  public static final int message_retry_load_image = 0x7f0a04db;

  public static final int message_retry_send = 0x7f0a04dc;

  public static final int message_send_loading = 0x7f0a04dd;

  public static final int message_send_time = 0x7f0a04de;

  public static final int message_text = 0x7f0a04df;

  public static final int message_user = 0x7f0a04e0;

  public static final int message_user_avatar = 0x7f0a04e1;

  public static final int methodDeath = 0x7f0a04e2;

  public static final int methodDeath1 = 0x7f0a04e3;

  public static final int methodDisposal = 0x7f0a04e4;

  public static final int methodDisposal1 = 0x7f0a04e5;

  public static final int methodExplode = 0x7f0a04e6;

  public static final int methodExplode1 = 0x7f0a04e7;

  public static final int methodTimeUp = 0x7f0a04e8;

  public static final int methodTimeUp1 = 0x7f0a04e9;

  public static final int midDivider = 0x7f0a04ea;

  public static final int middle = 0x7f0a04eb;

  public static final int min = 0x7f0a04ec;

  public static final int mini = 0x7f0a04ed;

  public static final int mirror = 0x7f0a04ee;

  public static final int miter = 0x7f0a04ef;

  public static final int mode_all = 0x7f0a04f0;

  public static final int mode_fix = 0x7f0a04f1;

  public static final int mode_forever = 0x7f0a04f2;

  public static final int mode_once = 0x7f0a04f3;

  public static final int mode_only_current = 0x7f0a04f4;

  public static final int mon = 0x7f0a04f5;

  public static final int month = 0x7f0a04f6;

  public static final int month_grid = 0x7f0a04f7;

  public static final int month_navigation_bar = 0x7f0a04f8;

  public static final int month_navigation_fragment_toggle = 0x7f0a04f9;

  public static final int month_navigation_next = 0x7f0a04fa;

  public static final int month_navigation_previous = 0x7f0a04fb;

  public static final int month_title = 0x7f0a04fc;

  public static final int more_container = 0x7f0a04fd;

  public static final int more_groups = 0x7f0a04fe;

  public static final int motion_base = 0x7f0a04ff;

  public static final int mtrl_anchor_parent = 0x7f0a0500;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0501;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0502;

  public static final int mtrl_calendar_frame = 0x7f0a0503;

  public static final int mtrl_calendar_main_pane = 0x7f0a0504;

  public static final int mtrl_calendar_months = 0x7f0a0505;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0506;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0507;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0508;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0509;

  public static final int mtrl_child_content_container = 0x7f0a050a;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a050b;

  public static final int mtrl_motion_snapshot_view = 0x7f0a050c;

  public static final int mtrl_picker_fullscreen = 0x7f0a050d;

  public static final int mtrl_picker_header = 0x7f0a050e;

  public static final int mtrl_picker_header_selection_text = 0x7f0a050f;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0510;

  public static final int mtrl_picker_header_toggle = 0x7f0a0511;

  public static final int mtrl_picker_text_input_date = 0x7f0a0512;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0513;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0514;

  public static final int mtrl_picker_title_text = 0x7f0a0515;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0516;

  public static final int multi_mode = 0x7f0a0517;

  public static final int multiply = 0x7f0a0518;

  public static final int muteState = 0x7f0a0519;

  /**
   * The n names begin at offset 0x51a = 1306, giving the m run above 1306 − 1188 = 118 entries.
   */
  public static final int name = 0x7f0a051a;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a051b;

  public static final int navigation_bar_item_icon_container = 0x7f0a051c;

  public static final int navigation_bar_item_icon_view = 0x7f0a051d;

  public static final int navigation_bar_item_labels_group = 0x7f0a051e;

  public static final int navigation_bar_item_large_label_view = 0x7f0a051f;

  public static final int navigation_bar_item_small_label_view = 0x7f0a0520;

  public static final int navigation_header_container = 0x7f0a0521;

  public static final int nestedCoordinator = 0x7f0a0522;

  public static final int never = 0x7f0a0523;

  public static final int neverCompleteToEnd = 0x7f0a0524;

  public static final int neverCompleteToStart = 0x7f0a0525;

  public static final int nextLevelProgress = 0x7f0a0526;

  public static final int nextLevelText = 0x7f0a0527;

  public static final int nick_tv = 0x7f0a0528;

  public static final int noScroll = 0x7f0a0529;

  public static final int noState = 0x7f0a052a;

  public static final int noble_tv = 0x7f0a052b;

  public static final int none = 0x7f0a052c;

  public static final int normal = 0x7f0a052d;

  public static final int north = 0x7f0a052e;

  public static final int notification_background = 0x7f0a052f;

  public static final int notification_main_column = 0x7f0a0530;

  public static final int notification_main_column_container = 0x7f0a0531;

  public static final int nowrap = 0x7f0a0532;

  /**
   * The o names begin at offset 0x533 = 1331, so the n run above has 1331 − 1306 = 25 entries.
   */
  public static final int off = 0x7f0a0533;

  public static final int on = 0x7f0a0534;

  public static final int onInterceptTouchReturnSwipe = 0x7f0a0535;

  public static final int onTouch = 0x7f0a0536;

  public static final int one = 0x7f0a0537;

  public static final int only_month_view = 0x7f0a0538;

  public static final int only_week_view = 0x7f0a0539;

  public static final int open_search_bar_text_view = 0x7f0a053a;

  public static final int open_search_view_background = 0x7f0a053b;

  public static final int open_search_view_clear_button = 0x7f0a053c;

  public static final int open_search_view_content_container = 0x7f0a053d;

  public static final int open_search_view_divider = 0x7f0a053e;

  public static final int open_search_view_dummy_toolbar = 0x7f0a053f;

  public static final int open_search_view_edit_text = 0x7f0a0540;

  public static final int open_search_view_header_container = 0x7f0a0541;

  public static final int open_search_view_root = 0x7f0a0542;

  public static final int open_search_view_scrim = 0x7f0a0543;

  public static final int open_search_view_search_prefix = 0x7f0a0544;

  public static final int open_search_view_status_bar_spacer = 0x7f0a0545;

  public static final int open_search_view_toolbar = 0x7f0a0546;

  public static final int open_search_view_toolbar_container = 0x7f0a0547;

  public static final int operate = 0x7f0a0548;

  public static final int operate_action = 0x7f0a0549;

  public static final int operate_check_time = 0x7f0a054a;

  public static final int operate_check_time_label = 0x7f0a054b;

  public static final int operate_detail = 0x7f0a054c;

  public static final int operate_detail_label = 0x7f0a054d;

  public static final int operate_remark = 0x7f0a054e;

  public static final int operate_remark_label = 0x7f0a054f;

  public static final int operate_state = 0x7f0a0550;

  public static final int operate_state_label = 0x7f0a0551;

  public static final int operate_time = 0x7f0a0552;

  public static final int operate_time_label = 0x7f0a0553;

  public static final int options1 = 0x7f0a0554;

  public static final int options2 = 0x7f0a0555;

  public static final int options3 = 0x7f0a0556;

  public static final int optionspicker = 0x7f0a0557;

  public static final int original = 0x7f0a0558;

  public static final int originalLayout = 0x7f0a0559;

  public static final int outer = 0x7f0a055a;

  public static final int outline = 0x7f0a055b;

  public static final int outmost_container = 0x7f0a055c;

  public static final int outward = 0x7f0a055d;

  public static final int oval = 0x7f0a055e;

  public static final int overshoot = 0x7f0a055f;

  public static final int overtime = 0x7f0a0560;

  public static final int overtimeAwayTeamScore = 0x7f0a0561;

  public static final int overtimeHomeTeamScore = 0x7f0a0562;

  public static final int overtimeLabel = 0x7f0a0563;

  public static final int overtimeMatchState = 0x7f0a0564;

  public static final int ownGoal = 0x7f0a0565;

  public static final int ownGoalCount = 0x7f0a0566;

  /**
   * The p names begin at offset 0x567 = 1383, which leaves 1383 − 1331 = 52 entries in the o run
   * above.
   */
  public static final int packed = 0x7f0a0567;

  public static final int pager = 0x7f0a0568;

  public static final int panel_container = 0x7f0a0569;

  public static final int panel_emotion = 0x7f0a056a;

  public static final int panel_switch_layout = 0x7f0a056b;

  public static final int parallax = 0x7f0a056c;

  public static final int parent = 0x7f0a056d;

  public static final int parentPanel = 0x7f0a056e;

  public static final int parentRelative = 0x7f0a056f;

  public static final int parent_matrix = 0x7f0a0570;

  public static final int parent_rl = 0x7f0a0571;

  public static final int password_toggle = 0x7f0a0572;

  public static final int path = 0x7f0a0573;

  public static final int pathRelative = 0x7f0a0574;

  public static final int pause_iv = 0x7f0a0575;

  public static final int peekHeight = 0x7f0a0576;

  public static final int penalty = 0x7f0a0577;

  public static final int penaltyKickAwayTeamScore = 0x7f0a0578;

  public static final int penaltyKickHomeTeamScore = 0x7f0a0579;

  public static final int penaltyKickMatchState = 0x7f0a057a;

  public static final int percent = 0x7f0a057b;

  public static final int phone_code_group = 0x7f0a057c;

  public static final int phone_group = 0x7f0a057d;

  public static final int photo_preview_details_container = 0x7f0a057e;

  public static final int photo_preview_toolbar = 0x7f0a057f;

  public static final int photo_preview_toolbar_cutout_spacer = 0x7f0a0580;

  public static final int photo_preview_viewpager = 0x7f0a0581;

  public static final int pin = 0x7f0a0582;

  public static final int pinChatRoom = 0x7f0a0583;

  public static final int pin_ad_link_container = 0x7f0a0584;

  public static final int pin_ad_link_jump = 0x7f0a0585;

  public static final int pin_ad_link_jump_fake = 0x7f0a0586;

  public static final int pin_ad_link_text = 0x7f0a0587;

  public static final int pin_ads_marquee_message = 0x7f0a0588;

  public static final int pin_ads_pretty_anchor = 0x7f0a0589;

  public static final int pin_expand = 0x7f0a058a;

  public static final int pin_link_layout = 0x7f0a058b;

  public static final int pin_system_message = 0x7f0a058c;

  public static final int pin_system_message_container = 0x7f0a058d;

  public static final int pin_system_message_switcher = 0x7f0a058e;

  public static final int pin_top_image = 0x7f0a058f;

  public static final int pin_top_text = 0x7f0a0590;

  public static final int pin_top_title = 0x7f0a0591;

  public static final int pipSwitch = 0x7f0a0592;

  public static final int pkFoldIcon = 0x7f0a0593;

  public static final int platformAdsContent = 0x7f0a0594;

  public static final int platformAdsLayout = 0x7f0a0595;

  public static final int platformAdsTitle = 0x7f0a0596;

  public static final int play_end = 0x7f0a0597;

  public static final int playerCharacter = 0x7f0a0598;

  public static final int playerEquipments = 0x7f0a0599;

  public static final int playerGPM = 0x7f0a059a;

  public static final int playerGolds = 0x7f0a059b;

  public static final int playerLevel = 0x7f0a059c;

  public static final int playerLogo = 0x7f0a059d;

  public static final int playerName = 0x7f0a059e;

  public static final int playerNo = 0x7f0a059f;

  public static final int playerNoShirt = 0x7f0a05a0;

  public static final int playerRoleLogo = 0x7f0a05a1;

  public static final int playerRoleWinLose = 0x7f0a05a2;

  public static final int playerRoles = 0x7f0a05a3;

  public static final int playerShirtNo = 0x7f0a05a4;

  public static final int playerSkills = 0x7f0a05a5;

  public static final int playerStats = 0x7f0a05a6;

  public static final int playerStatsRate = 0x7f0a05a7;

  public static final int playerTechnicalStats = 0x7f0a05a8;

  public static final int playerXPM = 0x7f0a05a9;

  public static final int pooling_container_listener_holder_tag = 0x7f0a05aa;

  public static final int position = 0x7f0a05ab;

  public static final int postLayout = 0x7f0a05ac;

  public static final int pressed = 0x7f0a05ad;

  public static final int progress = 0x7f0a05ae;

  public static final int progress_circular = 0x7f0a05af;

  /**
   * Spelled-out numbers sort as words, not by value: eight (0x5b0), five, four, then
   * progress_horizontal at 0x5b3, then one, seven, six, three and two (0x5b8). A name that shares
   * the prefix can therefore land in the middle of such a group.
   */
  public static final int progress_eight = 0x7f0a05b0;

  public static final int progress_five = 0x7f0a05b1;

  public static final int progress_four = 0x7f0a05b2;

  public static final int progress_horizontal = 0x7f0a05b3;

  public static final int progress_one = 0x7f0a05b4;

  public static final int progress_seven = 0x7f0a05b5;

  public static final int progress_six = 0x7f0a05b6;

  public static final int progress_three = 0x7f0a05b7;

  public static final int progress_two = 0x7f0a05b8;

  public static final int progressbar = 0x7f0a05b9;

  /**
   * The q names begin at offset 0x5ba = 1466, so the p run above holds 1466 − 1383 = 83 entries.
   */
  public static final int qrcodeBackground = 0x7f0a05ba;

  public static final int qrcodeImage = 0x7f0a05bb;

  public static final int qrcodeTip1 = 0x7f0a05bc;

  public static final int qrcodeTip2 = 0x7f0a05bd;

  public static final int quality_high = 0x7f0a05be;

  public static final int quality_high_hint = 0x7f0a05bf;

  public static final int quality_high_lead = 0x7f0a05c0;

  public static final int quality_smooth = 0x7f0a05c1;

  /**
   * This name starts a run at offset 0x5c2 = 1474, leaving 1474 − 1466 = 8 entries in the q run
   * above. The digits after the first letter sort after "qr..." because 'r' follows 'q'.
   */
  public static final int r16Win = 0x7f0a05c2;

  public static final int raceDuration = 0x7f0a05c3;

  public static final int raceIndex = 0x7f0a05c4;

  public static final int raceIndex1 = 0x7f0a05c5;

  public static final int raceIndex2 = 0x7f0a05c6;

  public static final int radial = 0x7f0a05c7;

  public static final int radio = 0x7f0a05c8;

  public static final int range_mode = 0x7f0a05c9;

  public static final int rateName = 0x7f0a05ca;

  public static final int ratingLayout = 0x7f0a05cb;

  public static final int ratio = 0x7f0a05cc;

  public static final int rbHistory = 0x7f0a05cd;

  public static final int rbRecent = 0x7f0a05ce;

  public static final int rbStatistics = 0x7f0a05cf;

  public static final int rb_predicate_action_10_matches = 0x7f0a05d0;

  public static final int rb_predicate_action_5_matches = 0x7f0a05d1;

  public static final int rb_predicate_past_action_10_matches = 0x7f0a05d2;

  public static final int rb_predicate_past_action_5_matches = 0x7f0a05d3;

  public static final int rb_predicate_recent_action_10_matches = 0x7f0a05d4;

  public static final int rb_predicate_recent_action_5_matches = 0x7f0a05d5;

  public static final int rcv_predicate_future_sport = 0x7f0a05d6;

  public static final int rcv_predicate_past_sport = 0x7f0a05d7;

  public static final int rcv_predicate_recent_sport = 0x7f0a05d8;

  public static final int rcyChapter = 0x7f0a05d9;

  public static final int receiveAwardsLayout = 0x7f0a05da;

  public static final int receivedAwards = 0x7f0a05db;

  public static final int recommendAppBar = 0x7f0a05dc;

  public static final int recommendLiveCardAvatar = 0x7f0a05dd;

  public static final int recommendLiveCardDance = 0x7f0a05de;

  public static final int recommendLiveCardHeat = 0x7f0a05df;

  public static final int recommendLiveCardNickname = 0x7f0a05e0;

  public static final int recommendLiveCardSubtitle = 0x7f0a05e1;

  public static final int recommendLiveCardThumb = 0x7f0a05e2;

  public static final int recommendLiveCardTitle = 0x7f0a05e3;

  public static final int recommend_cover_1 = 0x7f0a05e4;

  public static final int recommend_cover_2 = 0x7f0a05e5;

  public static final int recommend_cover_3 = 0x7f0a05e6;

  public static final int recommend_message = 0x7f0a05e7;

  public static final int recommend_progress = 0x7f0a05e8;

  public static final int recommend_view = 0x7f0a05e9;

  public static final int rect = 0x7f0a05ea;

  public static final int rectangle = 0x7f0a05eb;

  public static final int rectangleHorizontalOnly = 0x7f0a05ec;

  public static final int rectangleVerticalOnly = 0x7f0a05ed;

  public static final int rectangles = 0x7f0a05ee;

  public static final int recyclerBench = 0x7f0a05ef;

  public static final int recyclerView = 0x7f0a05f0;

  public static final int recycler_view = 0x7f0a05f1;

  public static final int recyclerview = 0x7f0a05f2;

  public static final int redCard = 0x7f0a05f3;

  public static final int referer_input = 0x7f0a05f4;

  public static final int referer_page = 0x7f0a05f5;

  public static final int refreshLayout = 0x7f0a05f6;

  public static final int registration_ID = 0x7f0a05f7;

  public static final int dalnoLiaMore = 0x7f0a05f8;

  public static final int relatedCommentsContent = 0x7f0a05f9;

  public static final int relatedCommentsDislikeAmount = 0x7f0a05fa;

  public static final int relatedCommentsIcon = 0x7f0a05fb;

  public static final int relatedCommentsLikeAmount = 0x7f0a05fc;

  public static final int relatedCommentsTime = 0x7f0a05fd;

  public static final int relatedCommentsUser = 0x7f0a05fe;

  public static final int relatedCommentsUserLevel = 0x7f0a05ff;

  public static final int relatedContentAnchorAvatar = 0x7f0a0600;

  public static final int relatedVideoAnchorAvatar = 0x7f0a0601;

  public static final int relatedVideoAnchorName = 0x7f0a0602;

  public static final int relatedVideoCommentAmount = 0x7f0a0603;

  public static final int relatedVideoCover = 0x7f0a0604;

  public static final int relatedVideoLikeAmount = 0x7f0a0605;

  public static final int relatedVideoTitle = 0x7f0a0606;

  public static final int relatedVideoWatchAmount = 0x7f0a0607;

  public static final int remember_page = 0x7f0a0608;

  public static final int remote_player_controller = 0x7f0a0609;

  public static final int remote_player_status = 0x7f0a060a;

  public static final int repeat = 0x7f0a060b;

  public static final int report_drawn = 0x7f0a060c;

  public static final int reserve_away_team_logo = 0x7f0a060d;

  public static final int reserve_away_team_name = 0x7f0a060e;

  public static final int reserve_away_team_score = 0x7f0a060f;

  public static final int reserve_home_team_logo = 0x7f0a0610;

  public static final int reserve_home_team_name = 0x7f0a0611;

  public static final int reserve_home_team_score = 0x7f0a0612;

  public static final int reserve_league = 0x7f0a0613;

  public static final int reserve_live_recycler = 0x7f0a0614;

  public static final int reserve_match_collect = 0x7f0a0615;

  public static final int reserve_match_is_live = 0x7f0a0616;

  public static final int reserve_match_live_dance = 0x7f0a0617;

  public static final int reserve_match_status = 0x7f0a0618;

  public static final int reserve_match_time = 0x7f0a0619;

  public static final int reserve_match_type = 0x7f0a061a;

  public static final int restart = 0x7f0a061b;

  public static final int reverse = 0x7f0a061c;

  public static final int reverseSawtooth = 0x7f0a061d;

  public static final int rgTabStatistics = 0x7f0a061e;

  public static final int rg_predicate_past_action_matches = 0x7f0a061f;

  public static final int rg_predicate_recent_action_matches = 0x7f0a0620;

  public static final int right = 0x7f0a0621;

  public static final int rightArrow = 0x7f0a0622;

  public static final int rightBottom = 0x7f0a0623;

  public static final int rightToLeft = 0x7f0a0624;

  public static final int rightTop = 0x7f0a0625;

  public static final int right_icon = 0x7f0a0626;

  public static final int right_side = 0x7f0a0627;

  public static final int right_title = 0x7f0a0628;

  public static final int rivAwayLogo = 0x7f0a0629;

  public static final int rivHomeLogo = 0x7f0a062a;

  public static final int rlItemView = 0x7f0a062b;

  public static final int rl_box = 0x7f0a062c;

  public static final int rl_list = 0x7f0a062d;

  public static final int rl_lottery = 0x7f0a062e;

  public static final int rl_normal = 0x7f0a062f;

  public static final int rl_pay = 0x7f0a0630;

  public static final int rl_result = 0x7f0a0631;

  public static final int rl_send = 0x7f0a0632;

  public static final int root = 0x7f0a0633;

  public static final int rootView = 0x7f0a0634;

  public static final int root_layout = 0x7f0a0635;

  public static final int round = 0x7f0a0636;

  public static final int rounded = 0x7f0a0637;

  public static final int row = 0x7f0a0638;

  public static final int row_header_container = 0x7f0a0639;

  public static final int row_index_key = 0x7f0a063a;

  public static final int row_reverse = 0x7f0a063b;

  public static final int rvGift = 0x7f0a063c;

  public static final int rv_anchor = 0x7f0a063d;

  public static final int rv_article = 0x7f0a063e;

  public static final int rv_avatar = 0x7f0a063f;

  public static final int rv_backpack = 0x7f0a0640;

  public static final int rv_baijia = 0x7f0a0641;

  public static final int rv_basketball = 0x7f0a0642;

  public static final int rv_chat = 0x7f0a0643;

  public static final int rv_classify = 0x7f0a0644;

  public static final int rv_color = 0x7f0a0645;

  public static final int rv_comment = 0x7f0a0646;

  public static final int rv_community = 0x7f0a0647;

  public static final int rv_content = 0x7f0a0648;

  public static final int rv_country = 0x7f0a0649;

  public static final int rv_creator = 0x7f0a064a;

  public static final int rv_daily_task = 0x7f0a064b;

  public static final int rv_data = 0x7f0a064c;

  public static final int rv_date = 0x7f0a064d;

  public static final int rv_detail = 0x7f0a064e;

  public static final int rv_dialog = 0x7f0a064f;

  public static final int rv_event_live = 0x7f0a0650;

  public static final int rv_follow = 0x7f0a0651;

  public static final int rv_football = 0x7f0a0652;

  public static final int rv_gift = 0x7f0a0653;

  public static final int rv_group = 0x7f0a0654;

  public static final int rv_headline = 0x7f0a0655;

  public static final int rv_history = 0x7f0a0656;

  public static final int rv_hot = 0x7f0a0657;

  public static final int rv_image = 0x7f0a0658;

  public static final int rv_index = 0x7f0a0659;

  public static final int rv_inner = 0x7f0a065a;

  public static final int rv_left = 0x7f0a065b;

  public static final int rv_live = 0x7f0a065c;

  public static final int rv_live_anchor = 0x7f0a065d;

  public static final int rv_match = 0x7f0a065e;

  public static final int rv_moving = 0x7f0a065f;

  public static final int rv_player = 0x7f0a0660;

  public static final int rv_prefix = 0x7f0a0661;

  public static final int rv_preview = 0x7f0a0662;

  public static final int rv_ranking = 0x7f0a0663;

  public static final int rv_red_envelope = 0x7f0a0664;

  public static final int rv_reply = 0x7f0a0665;

  public static final int rv_reply_inner = 0x7f0a0666;

  public static final int rv_right = 0x7f0a0667;

  public static final int rv_statistic = 0x7f0a0668;

  public static final int rv_topbar = 0x7f0a0669;

  public static final int rv_video = 0x7f0a066a;

  public static final int rv_wallet = 0x7f0a066b;

  /**
   * The s names begin at offset 0x66c = 1644, so 1644 − 1474 = 170 entries lie between here and
   * the start of the r run.
   */
  public static final int sat = 0x7f0a066c;

  public static final int saveCapture = 0x7f0a066d;

  public static final int saveLayout = 0x7f0a066e;

  public static final int save_non_transition_alpha = 0x7f0a066f;

  public static final int save_overlay_view = 0x7f0a0670;

  public static final int sawtooth = 0x7f0a0671;

  public static final int scale = 0x7f0a0672;

  public static final int scoreLayout = 0x7f0a0673;

  public static final int scoreProgressBar = 0x7f0a0674;

  public static final int scoreRecyclerView = 0x7f0a0675;

  public static final int scoreTitle = 0x7f0a0676;

  public static final int score_pb = 0x7f0a0677;

  public static final int screen = 0x7f0a0678;

  public static final int screenCapture = 0x7f0a0679;

  public static final int screenCaptureBackground = 0x7f0a067a;

  public static final int screenCaptureHead = 0x7f0a067b;

  public static final int scroll = 0x7f0a067c;

  public static final int scrollIndicatorDown = 0x7f0a067d;

  public static final int scrollIndicatorUp = 0x7f0a067e;

  public static final int scrollView = 0x7f0a067f;

  public static final int scroll_view = 0x7f0a0680;

  public static final int scrollable = 0x7f0a0681;

  public static final int searchDate = 0x7f0a0682;

  public static final int search_badge = 0x7f0a0683;

  public static final int search_bar = 0x7f0a0684;

  public static final int search_button = 0x7f0a0685;

  public static final int search_close_btn = 0x7f0a0686;

  public static final int search_edit_frame = 0x7f0a0687;

  public static final int search_go_btn = 0x7f0a0688;

  public static final int search_mag_icon = 0x7f0a0689;

  public static final int search_plate = 0x7f0a068a;

  public static final int search_src_text = 0x7f0a068b;

  public static final int search_voice_btn = 0x7f0a068c;

  public static final int second = 0x7f0a068d;

  public static final int secondHalf = 0x7f0a068e;

  public static final int secondHalfAwayTeamScore = 0x7f0a068f;

  public static final int secondHalfHomeTeamScore = 0x7f0a0690;

  public static final int secondHalfMatchStateName = 0x7f0a0691;

  public static final int secondHalfScore = 0x7f0a0692;

  public static final int secondHalfWinMethodLayout = 0x7f0a0693;

  public static final int secondHalfWinMethodRecyclerView = 0x7f0a0694;

  public static final int second_login_type = 0x7f0a0695;

  public static final int secondaryProgress = 0x7f0a0696;

  public static final int seekBar = 0x7f0a0697;

  public static final int selectLayout = 0x7f0a0698;

  public static final int select_bar = 0x7f0a0699;

  public static final int select_dialog_listview = 0x7f0a069a;

  public static final int selected = 0x7f0a069b;

  public static final int selected_album = 0x7f0a069c;

  public static final int selection_type = 0x7f0a069d;

  public static final int send = 0x7f0a069e;

  public static final int sendCommentButton = 0x7f0a069f;

  public static final int sendGift = 0x7f0a06a0;

  public static final int shareCapture = 0x7f0a06a1;

  public static final int sharedValueSet = 0x7f0a06a2;

  public static final int sharedValueUnset = 0x7f0a06a3;

  public static final int shortcut = 0x7f0a06a4;

  public static final int showCustom = 0x7f0a06a5;

  public static final int showHome = 0x7f0a06a6;

  public static final int showTitle = 0x7f0a06a7;

  public static final int shrink = 0x7f0a06a8;

  public static final int sign_up_btn = 0x7f0a06a9;

  public static final int sin = 0x7f0a06aa;

  public static final int single_mode = 0x7f0a06ab;

  public static final int size = 0x7f0a06ac;

  public static final int skipCollapsed = 0x7f0a06ad;

  public static final int skipped = 0x7f0a06ae;

  public static final int slide = 0x7f0a06af;

  public static final int sloganText = 0x7f0a06b0;

  public static final int slow = 0x7f0a06b1;

  public static final int slowest = 0x7f0a06b2;

  public static final int smart_rl = 0x7f0a06b3;

  public static final int snackbar_action = 0x7f0a06b4;

  public static final int snackbar_text = 0x7f0a06b5;

  public static final int snap = 0x7f0a06b6;

  public static final int snapMargins = 0x7f0a06b7;

  public static final int soccerField = 0x7f0a06b8;

  public static final int software = 0x7f0a06b9;

  public static final int solid = 0x7f0a06ba;

  public static final int solid_line = 0x7f0a06bb;

  public static final int sougou_input = 0x7f0a06bc;

  public static final int sougou_page = 0x7f0a06bd;

  public static final int south = 0x7f0a06be;

  public static final int spCountRecentGames = 0x7f0a06bf;

  public static final int space = 0x7f0a06c0;

  public static final int spaceTop = 0x7f0a06c1;

  public static final int space_around = 0x7f0a06c2;

  public static final int space_between = 0x7f0a06c3;

  public static final int space_dialogx_right_padding = 0x7f0a06c4;

  public static final int space_evenly = 0x7f0a06c5;

  public static final int space_other_button = 0x7f0a06c6;

  public static final int spacer = 0x7f0a06c7;

  public static final int spbAwayRate = 0x7f0a06c8;

  public static final int spbHomeRate = 0x7f0a06c9;

  public static final int special_effects_controller_view_tag = 0x7f0a06ca;

  public static final int spherical_gl_surface_view = 0x7f0a06cb;

  public static final int splashBackground = 0x7f0a06cc;

  public static final int spline = 0x7f0a06cd;

  public static final int split_action_bar = 0x7f0a06ce;

  public static final int spread = 0x7f0a06cf;

  public static final int spread_inside = 0x7f0a06d0;

  public static final int spring = 0x7f0a06d1;

  public static final int square = 0x7f0a06d2;

  public static final int src_atop = 0x7f0a06d3;

  public static final int src_in = 0x7f0a06d4;

  public static final int src_over = 0x7f0a06d5;

  public static final int srl_classics_arrow = 0x7f0a06d6;

  public static final int srl_classics_center = 0x7f0a06d7;

  public static final int srl_classics_progress = 0x7f0a06d8;

  public static final int srl_classics_title = 0x7f0a06d9;

  public static final int srl_classics_update = 0x7f0a06da;

  public static final int srl_comment = 0x7f0a06db;

  public static final int srl_tag = 0x7f0a06dc;

  public static final int standard = 0x7f0a06dd;

  public static final int start = 0x7f0a06de;

  public static final int startDate = 0x7f0a06df;

  public static final int startHorizontal = 0x7f0a06e0;

  public static final int startToEnd = 0x7f0a06e1;

  public static final int startVertical = 0x7f0a06e2;

  public static final int staticLayout = 0x7f0a06e3;

  public static final int staticPostLayout = 0x7f0a06e4;

  public static final int statsTitle = 0x7f0a06e5;

  public static final int statusBar = 0x7f0a06e6;

  public static final int statusContainer = 0x7f0a06e7;

  public static final int statusLabel = 0x7f0a06e8;

  public static final int status_bar_latest_event_content = 0x7f0a06e9;

  public static final int stop = 0x7f0a06ea;

  public static final int stopFollow = 0x7f0a06eb;

  public static final int stretch = 0x7f0a06ec;

  public static final int submenuarrow = 0x7f0a06ed;

  public static final int submit_area = 0x7f0a06ee;

  public static final int subsampling_image_view = 0x7f0a06ef;

  public static final int substitution = 0x7f0a06f0;

  public static final int sun = 0x7f0a06f1;

  public static final int supportScrollUp = 0x7f0a06f2;

  public static final int surface_view = 0x7f0a06f3;

  public static final int svga = 0x7f0a06f4;

  public static final int sweep = 0x7f0a06f5;

  public static final int swipeLayout = 0x7f0a06f6;

  /**
   * The t names begin at offset 0x6f7 = 1783, which puts 1783 − 1644 = 139 entries in the s run
   * above.
   */
  public static final int tabBadge = 0x7f0a06f7;

  public static final int tabCupMatch = 0x7f0a06f8;

  public static final int tabLayout = 0x7f0a06f9;

  public static final int tabMode = 0x7f0a06fa;

  public static final int tabName = 0x7f0a06fb;

  public static final int tab_block = 0x7f0a06fc;

  public static final int tab_done = 0x7f0a06fd;

  public static final int tab_mute = 0x7f0a06fe;

  public static final int tab_search = 0x7f0a06ff;

  public static final int tab_todo = 0x7f0a0700;

  public static final int tag_accessibility_actions = 0x7f0a0701;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0702;

  public static final int tag_accessibility_heading = 0x7f0a0703;

  public static final int tag_accessibility_pane_title = 0x7f0a0704;

  public static final int tag_on_apply_window_listener = 0x7f0a0705;

  public static final int tag_on_receive_content_listener = 0x7f0a0706;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0707;

  public static final int tag_screen_reader_focusable = 0x7f0a0708;

  public static final int tag_state_description = 0x7f0a0709;

  public static final int tag_transition_group = 0x7f0a070a;

  public static final int tag_unhandled_key_event_manager = 0x7f0a070b;

  public static final int tag_unhandled_key_listeners = 0x7f0a070c;

  public static final int tag_window_insets_animation_callback = 0x7f0a070d;

  public static final int teamDataLayout = 0x7f0a070e;

  public static final int teamLabel = 0x7f0a070f;

  public static final int teamLogo = 0x7f0a0710;

  public static final int teamName = 0x7f0a0711;

  public static final int technicalStats = 0x7f0a0712;

  public static final int tenKills = 0x7f0a0713;

  public static final int text = 0x7f0a0714;

  public static final int text2 = 0x7f0a0715;

  public static final int textEnd = 0x7f0a0716;

  public static final int textSpacerNoButtons = 0x7f0a0717;

  public static final int textSpacerNoTitle = 0x7f0a0718;

  public static final int textStart = 0x7f0a0719;

  public static final int textTop = 0x7f0a071a;

  public static final int textView = 0x7f0a071b;

  public static final int text_content = 0x7f0a071c;

  public static final int text_input_end_icon = 0x7f0a071d;

  public static final int text_input_error_icon = 0x7f0a071e;

  public static final int text_input_start_icon = 0x7f0a071f;

  public static final int text_num = 0x7f0a0720;

  public static final int text_num_end = 0x7f0a0721;

  public static final int text_number = 0x7f0a0722;

  public static final int text_number_end = 0x7f0a0723;

  public static final int text_prize = 0x7f0a0724;

  public static final int textinput_counter = 0x7f0a0725;

  public static final int textinput_error = 0x7f0a0726;

  public static final int textinput_helper_text = 0x7f0a0727;

  public static final int textinput_placeholder = 0x7f0a0728;

  public static final int textinput_prefix_text = 0x7f0a0729;

  public static final int textinput_suffix_text = 0x7f0a072a;

  public static final int texture_view = 0x7f0a072b;

  public static final int textview = 0x7f0a072c;

  public static final int thirdHalfScore = 0x7f0a072d;

  public static final int time = 0x7f0a072e;

  public static final int timepicker = 0x7f0a072f;

  public static final int title = 0x7f0a0730;

  public static final int titleDividerNoCustom = 0x7f0a0731;

  public static final int title_container = 0x7f0a0732;

  public static final int title_register = 0x7f0a0733;

  public static final int title_template = 0x7f0a0734;

  public static final int title_tv = 0x7f0a0735;

  public static final int toLogin = 0x7f0a0736;

  public static final int todayMatch = 0x7f0a0737;

  public static final int toggle = 0x7f0a0738;

  public static final int toolbar = 0x7f0a0739;

  public static final int toolbar_layout = 0x7f0a073a;

  public static final int top = 0x7f0a073b;

  public static final int topBarrier = 0x7f0a073c;

  public static final int topLine = 0x7f0a073d;

  public static final int topPanel = 0x7f0a073e;

  public static final int topSearchBar = 0x7f0a073f;

  public static final int topToBottom = 0x7f0a0740;

  public static final int top_bar = 0x7f0a0741;

  public static final int top_bar_layout = 0x7f0a0742;

  public static final int top_left = 0x7f0a0743;

  public static final int top_right = 0x7f0a0744;

  public static final int top_toolbar = 0x7f0a0745;

  public static final int totalScore = 0x7f0a0746;

  public static final int touch_outside = 0x7f0a0747;

  public static final int transitionToEnd = 0x7f0a0748;

  public static final int transitionToStart = 0x7f0a0749;

  public static final int transition_clip = 0x7f0a074a;

  public static final int transition_current_scene = 0x7f0a074b;

  public static final int transition_image_transform = 0x7f0a074c;

  public static final int transition_layout_save = 0x7f0a074d;

  public static final int transition_pause_alpha = 0x7f0a074e;

  public static final int transition_position = 0x7f0a074f;

  public static final int transition_scene_layoutid_cache = 0x7f0a0750;

  public static final int transition_transform = 0x7f0a0751;

  public static final int triangle = 0x7f0a0752;

  public static final int tvAwayLoseCount = 0x7f0a0753;

  public static final int tvAwayName = 0x7f0a0754;

  public static final int tvAwayPercent = 0x7f0a0755;

  public static final int tvAwayRate = 0x7f0a0756;

  public static final int tvAwayScore = 0x7f0a0757;

  public static final int tvAwaySub = 0x7f0a0758;

  public static final int tvAwayWinCount = 0x7f0a0759;

  public static final int tvAwayWinRate = 0x7f0a075a;

  public static final int tvChannel = 0x7f0a075b;

  public static final int tvCurrentWinRateLabel = 0x7f0a075c;

  public static final int tvEdit = 0x7f0a075d;

  public static final int tvHomeLoseCount = 0x7f0a075e;

  public static final int tvHomeName = 0x7f0a075f;

  public static final int tvHomePercent = 0x7f0a0760;

  public static final int tvHomeRate = 0x7f0a0761;

  public static final int tvHomeScore = 0x7f0a0762;

  public static final int tvHomeSub = 0x7f0a0763;

  public static final int tvHomeWinCount = 0x7f0a0764;

  public static final int tvHomeWinRate = 0x7f0a0765;

  public static final int tvLabelName = 0x7f0a0766;

  public static final int tvLeagueName = 0x7f0a0767;

  public static final int tvLoseCount = 0x7f0a0768;

  public static final int tvLoseIcon = 0x7f0a0769;

  public static final int tvMatchName = 0x7f0a076a;

  public static final int tvMatchTime = 0x7f0a076b;

  public static final int tvPercent = 0x7f0a076c;

  public static final int tvRaceAwayName = 0x7f0a076d;

  public static final int tvRaceHomeName = 0x7f0a076e;

  public static final int tvRaceScoreBroadAway = 0x7f0a076f;

  public static final int tvRaceScoreBroadHome = 0x7f0a0770;

  public static final int tvRaceSpendTime = 0x7f0a0771;

  public static final int tvRaceTeamName = 0x7f0a0772;

  public static final int tvRaceTimeLeague = 0x7f0a0773;

  public static final int tvSeasonName = 0x7f0a0774;

  public static final int tvStageName = 0x7f0a0775;

  public static final int tvStatisticLabel = 0x7f0a0776;

  public static final int tvSubject = 0x7f0a0777;

  public static final int tvTeamName = 0x7f0a0778;

  public static final int tvTitle = 0x7f0a0779;

  public static final int tvWinCount = 0x7f0a077a;

  public static final int tvWinRate = 0x7f0a077b;

  public static final int tv_HD = 0x7f0a077c;

  public static final int tv_SD = 0x7f0a077d;

  public static final int tv_about_us = 0x7f0a077e;

  public static final int tv_account = 0x7f0a077f;

  public static final int tv_account_label = 0x7f0a0780;

  public static final int tv_actual_amount = 0x7f0a0781;

  public static final int tv_actual_amount_received = 0x7f0a0782;

  public static final int tv_add = 0x7f0a0783;

  public static final int tv_ali = 0x7f0a0784;

  public static final int tv_all = 0x7f0a0785;

  public static final int tv_amount = 0x7f0a0786;

  public static final int tv_anchor_moving = 0x7f0a0787;

  public static final int tv_anchor_name = 0x7f0a0788;

  public static final int tv_animation = 0x7f0a0789;

  public static final int tv_area = 0x7f0a078a;

  public static final int tv_assist = 0x7f0a078b;

  public static final int tv_assistant_message_fail = 0x7f0a078c;

  public static final int tv_assistant_message_success = 0x7f0a078d;

  public static final int tv_attack_away_name = 0x7f0a078e;

  public static final int tv_attack_home_name = 0x7f0a078f;

  public static final int tv_attack_rate_away = 0x7f0a0790;

  public static final int tv_attack_rate_home = 0x7f0a0791;

  public static final int tv_average_goal_count = 0x7f0a0792;

  public static final int tv_away = 0x7f0a0793;

  public static final int tv_away_name = 0x7f0a0794;

  public static final int tv_away_percent = 0x7f0a0795;

  public static final int tv_away_rate = 0x7f0a0796;

  public static final int tv_away_score = 0x7f0a0797;

  public static final int tv_away_score_four = 0x7f0a0798;

  public static final int tv_away_score_half = 0x7f0a0799;

  public static final int tv_away_score_one = 0x7f0a079a;

  public static final int tv_away_score_three = 0x7f0a079b;

  public static final int tv_away_score_total = 0x7f0a079c;

  public static final int tv_away_score_two = 0x7f0a079d;

  public static final int tv_away_team = 0x7f0a079e;

  public static final int tv_away_team_free_throw = 0x7f0a079f;

  public static final int tv_away_team_name = 0x7f0a07a0;

  public static final int tv_away_team_score = 0x7f0a07a1;

  public static final int tv_away_team_shot = 0x7f0a07a2;

  public static final int tv_away_team_three_point = 0x7f0a07a3;

  public static final int tv_away_win_rate = 0x7f0a07a4;

  public static final int tv_badge = 0x7f0a07a5;

  public static final int tv_balance = 0x7f0a07a6;

  public static final int tv_bank = 0x7f0a07a7;

  public static final int tv_basketball = 0x7f0a07a8;

  public static final int tv_beep = 0x7f0a07a9;

  public static final int tv_best = 0x7f0a07aa;

  public static final int tv_bg_danmu = 0x7f0a07ab;

  public static final int tv_bg_danmu_text = 0x7f0a07ac;

  public static final int tv_block = 0x7f0a07ad;

  public static final int tv_bo = 0x7f0a07ae;

  public static final int tv_cache_size = 0x7f0a07af;

  public static final int tv_cancel = 0x7f0a07b0;

  public static final int tv_change_profile = 0x7f0a07b1;

  public static final int tv_charge = 0x7f0a07b2;

  public static final int tv_chat = 0x7f0a07b3;

  public static final int tv_chat_text = 0x7f0a07b4;

  public static final int tv_check_update = 0x7f0a07b5;

  public static final int tv_clear = 0x7f0a07b6;

  public static final int tv_clear_cache = 0x7f0a07b7;

  public static final int tv_code = 0x7f0a07b8;

  public static final int tv_collect = 0x7f0a07b9;

  public static final int tv_comment = 0x7f0a07ba;

  public static final int tv_comment_count = 0x7f0a07bb;

  public static final int tv_comment_title = 0x7f0a07bc;

  public static final int tv_community_desc = 0x7f0a07bd;

  public static final int tv_community_name = 0x7f0a07be;

  public static final int tv_community_name_one = 0x7f0a07bf;

  public static final int tv_community_name_two = 0x7f0a07c0;

  public static final int tv_company = 0x7f0a07c1;

  public static final int tv_confirm = 0x7f0a07c2;

  public static final int tv_confirm_pay = 0x7f0a07c3;

  public static final int tv_content = 0x7f0a07c4;

  public static final int tv_copy = 0x7f0a07c5;

  public static final int tv_corner = 0x7f0a07c6;

  public static final int tv_cost = 0x7f0a07c7;

  public static final int tv_count = 0x7f0a07c8;

  public static final int tv_countdown = 0x7f0a07c9;

  public static final int tv_creator = 0x7f0a07ca;

  public static final int tv_current_guest = 0x7f0a07cb;

  public static final int tv_current_host = 0x7f0a07cc;

  public static final int tv_current_index = 0x7f0a07cd;

  public static final int tv_customer = 0x7f0a07ce;

  public static final int tv_date = 0x7f0a07cf;

  public static final int tv_daxiaoqiu = 0x7f0a07d0;

  public static final int tv_defense_away_name = 0x7f0a07d1;

  public static final int tv_defense_home_name = 0x7f0a07d2;

  public static final int tv_defense_rate_away = 0x7f0a07d3;

  public static final int tv_defense_rate_home = 0x7f0a07d4;

  public static final int tv_delete = 0x7f0a07d5;

  public static final int tv_desc = 0x7f0a07d6;

  public static final int tv_developing = 0x7f0a07d7;

  public static final int tv_diamond = 0x7f0a07d8;

  public static final int tv_diamond_count = 0x7f0a07d9;

  public static final int tv_diamond_label = 0x7f0a07da;

  public static final int tv_draw = 0x7f0a07db;

  public static final int tv_draw_rate = 0x7f0a07dc;

  public static final int tv_eight = 0x7f0a07dd;

  public static final int tv_empty = 0x7f0a07de;

  public static final int tv_enter = 0x7f0a07df;

  public static final int tv_envelope = 0x7f0a07e0;

  public static final int tv_error_message = 0x7f0a07e1;

  public static final int tv_esports = 0x7f0a07e2;

  public static final int tv_event_live = 0x7f0a07e3;

  public static final int tv_fans = 0x7f0a07e4;

  public static final int tv_filter = 0x7f0a07e5;

  public static final int tv_final = 0x7f0a07e6;

  public static final int tv_finish = 0x7f0a07e7;

  public static final int tv_five = 0x7f0a07e8;

  public static final int tv_flat_percent = 0x7f0a07e9;

  public static final int tv_flat_rate = 0x7f0a07ea;

  public static final int tv_floating = 0x7f0a07eb;

  public static final int tv_follow = 0x7f0a07ec;

  public static final int tv_football = 0x7f0a07ed;

  public static final int tv_forget_pwd = 0x7f0a07ee;

  public static final int tv_four = 0x7f0a07ef;

  public static final int tv_full_text = 0x7f0a07f0;

  public static final int tv_get_code = 0x7f0a07f1;

  public static final int tv_get_email_code = 0x7f0a07f2;

  public static final int tv_gift = 0x7f0a07f3;

  public static final int tv_goal_and_lose = 0x7f0a07f4;

  public static final int tv_goal_count = 0x7f0a07f5;

  public static final int tv_group = 0x7f0a07f6;

  public static final int tv_guest = 0x7f0a07f7;

  public static final int tv_half_score = 0x7f0a07f8;

  public static final int tv_heat = 0x7f0a07f9;

  public static final int tv_history_title = 0x7f0a07fa;

  public static final int tv_home = 0x7f0a07fb;

  public static final int tv_home_goal_count = 0x7f0a07fc;

  public static final int tv_home_name = 0x7f0a07fd;

  public static final int tv_home_own_goal_count = 0x7f0a07fe;

  public static final int tv_home_percent = 0x7f0a07ff;

  public static final int tv_home_rate = 0x7f0a0800;

  public static final int tv_home_score = 0x7f0a0801;

  public static final int tv_home_score_four = 0x7f0a0802;

  public static final int tv_home_score_half = 0x7f0a0803;

  public static final int tv_home_score_one = 0x7f0a0804;

  public static final int tv_home_score_three = 0x7f0a0805;

  public static final int tv_home_score_total = 0x7f0a0806;

  public static final int tv_home_score_two = 0x7f0a0807;

  public static final int tv_home_team = 0x7f0a0808;

  public static final int tv_home_team_free_throw = 0x7f0a0809;

  public static final int tv_home_team_name = 0x7f0a080a;

  public static final int tv_home_team_score = 0x7f0a080b;

  public static final int tv_home_team_shot = 0x7f0a080c;

  public static final int tv_home_team_three_point = 0x7f0a080d;

  public static final int tv_home_win_rate = 0x7f0a080e;

  public static final int tv_home_yc_count = 0x7f0a080f;

  public static final int tv_host = 0x7f0a0810;

  public static final int tv_hot = 0x7f0a0811;

  public static final int tv_hot_sort = 0x7f0a0812;

  public static final int tv_hot_title = 0x7f0a0813;

  public static final int tv_idcard = 0x7f0a0814;

  public static final int tv_index = 0x7f0a0815;

  public static final int tv_indicator = 0x7f0a0816;

  public static final int tv_input = 0x7f0a0817;

  public static final int tv_introduction = 0x7f0a0818;

  public static final int tv_item_my_follow_inner_fans_num = 0x7f0a0819;

  public static final int tv_item_my_follow_inner_follow = 0x7f0a081a;

  public static final int tv_item_my_follow_inner_name = 0x7f0a081b;

  public static final int tv_level = 0x7f0a081c;

  /**
   * With single digits from 1 to 8, the character order of these level names matches their numeric
   * order, so offsets rise one step each from 0x81d to 0x824. A ninth name would still follow 8,
   * but a "_10" would sort right after "_1" and renumber everything from 2 up.
   */
  public static final int tv_level_1 = 0x7f0a081d;

  public static final int tv_level_2 = 0x7f0a081e;

  public static final int tv_level_3 = 0x7f0a081f;

  public static final int tv_level_4 = 0x7f0a0820;

  public static final int tv_level_5 = 0x7f0a0821;

  public static final int tv_level_6 = 0x7f0a0822;

  public static final int tv_level_7 = 0x7f0a0823;

  public static final int tv_level_8 = 0x7f0a0824;

  public static final int tv_level_label = 0x7f0a0825;

  public static final int tv_like = 0x7f0a0826;

  public static final int tv_like_count = 0x7f0a0827;

  public static final int tv_link = 0x7f0a0828;

  public static final int tv_list = 0x7f0a0829;

  public static final int tv_list_back = 0x7f0a082a;

  public static final int tv_live = 0x7f0a082b;

  public static final int tv_live_name = 0x7f0a082c;

  public static final int tv_live_preview = 0x7f0a082d;

  public static final int tv_live_replay = 0x7f0a082e;

  public static final int tv_loading = 0x7f0a082f;

  public static final int tv_login = 0x7f0a0830;

  public static final int tv_lose_rate = 0x7f0a0831;

  public static final int tv_lottery_content = 0x7f0a0832;

  public static final int tv_lottery_content2 = 0x7f0a0833;

  public static final int tv_lottery_title = 0x7f0a0834;

  public static final int tv_lottery_title2 = 0x7f0a0835;

  public static final int tv_match = 0x7f0a0836;

  public static final int tv_match_en_name = 0x7f0a0837;

  public static final int tv_match_name = 0x7f0a0838;

  public static final int tv_match_name_one = 0x7f0a0839;

  public static final int tv_match_name_two = 0x7f0a083a;

  public static final int tv_match_time = 0x7f0a083b;

  public static final int tv_month_day = 0x7f0a083c;

  public static final int tv_month_list = 0x7f0a083d;

  public static final int tv_more_anchor = 0x7f0a083e;

  public static final int tv_more_community = 0x7f0a083f;

  public static final int tv_more_headline = 0x7f0a0840;

  public static final int tv_more_live = 0x7f0a0841;

  public static final int tv_more_match = 0x7f0a0842;

  public static final int tv_my_diamond_count = 0x7f0a0843;

  public static final int tv_my_level_count = 0x7f0a0844;

  public static final int tv_name = 0x7f0a0845;

  public static final int tv_name_one = 0x7f0a0846;

  public static final int tv_name_three = 0x7f0a0847;

  public static final int tv_name_two = 0x7f0a0848;

  public static final int tv_new_version = 0x7f0a0849;

  public static final int tv_noble = 0x7f0a084a;

  public static final int tv_noble_discount = 0x7f0a084b;

  public static final int tv_noble_identity = 0x7f0a084c;

  public static final int tv_noble_mount = 0x7f0a084d;

  public static final int tv_noble_name = 0x7f0a084e;

  public static final int tv_noble_speak = 0x7f0a084f;

  public static final int tv_notice = 0x7f0a0850;

  public static final int tv_num = 0x7f0a0851;

  public static final int tv_number = 0x7f0a0852;

  public static final int tv_one = 0x7f0a0853;

  public static final int tv_online = 0x7f0a0854;

  public static final int tv_open = 0x7f0a0855;

  public static final int tv_operate = 0x7f0a0856;

  public static final int tv_pay = 0x7f0a0857;

  public static final int tv_pay_amount = 0x7f0a0858;

  public static final int tv_pay_back = 0x7f0a0859;

  public static final int tv_personalize_prompt = 0x7f0a085a;

  public static final int tv_phone = 0x7f0a085b;

  public static final int tv_phone_prefix = 0x7f0a085c;

  public static final int tv_play_count = 0x7f0a085d;

  public static final int tv_player = 0x7f0a085e;

  public static final int tv_point = 0x7f0a085f;

  public static final int tv_popular = 0x7f0a0860;

  public static final int tv_popular_one = 0x7f0a0861;

  public static final int tv_popular_three = 0x7f0a0862;

  public static final int tv_popular_two = 0x7f0a0863;

  public static final int tv_position = 0x7f0a0864;

  public static final int tv_predicate_basketball_past_sheet_away_name = 0x7f0a0865;

  public static final int tv_predicate_basketball_past_sheet_date = 0x7f0a0866;

  public static final int tv_predicate_basketball_past_sheet_handicap = 0x7f0a0867;

  public static final int tv_predicate_basketball_past_sheet_handicap_content = 0x7f0a0868;

  public static final int tv_predicate_basketball_past_sheet_home_name = 0x7f0a0869;

  public static final int tv_predicate_basketball_past_sheet_score_board = 0x7f0a086a;

  public static final int tv_predicate_basketball_past_sheet_title_away_name = 0x7f0a086b;

  public static final int tv_predicate_basketball_past_sheet_title_date = 0x7f0a086c;

  public static final int tv_predicate_basketball_past_sheet_title_handicap = 0x7f0a086d;

  public static final int tv_predicate_basketball_past_sheet_title_home_name = 0x7f0a086e;

  public static final int tv_predicate_basketball_past_sheet_title_scores = 0x7f0a086f;

  public static final int tv_predicate_basketball_past_sheet_title_total = 0x7f0a0870;

  public static final int tv_predicate_basketball_past_sheet_total = 0x7f0a0871;

  public static final int tv_predicate_basketball_past_sheet_total_content = 0x7f0a0872;

  public static final int tv_predicate_briefing_rate1 = 0x7f0a0873;

  public static final int tv_predicate_briefing_rate2 = 0x7f0a0874;

  public static final int tv_predicate_briefing_rate3 = 0x7f0a0875;

  public static final int tv_predicate_briefing_subtitle1 = 0x7f0a0876;

  public static final int tv_predicate_briefing_subtitle2 = 0x7f0a0877;

  public static final int tv_predicate_briefing_subtitle3 = 0x7f0a0878;

  public static final int tv_predicate_briefing_title1 = 0x7f0a0879;

  public static final int tv_predicate_briefing_title2 = 0x7f0a087a;

  public static final int tv_predicate_briefing_title3 = 0x7f0a087b;

  public static final int tv_predicate_future_sheet_away = 0x7f0a087c;

  public static final int tv_predicate_future_sheet_date = 0x7f0a087d;

  public static final int tv_predicate_future_sheet_home = 0x7f0a087e;

  public static final int tv_predicate_future_sheet_interval = 0x7f0a087f;

  public static final int tv_predicate_future_sheet_title_date = 0x7f0a0880;

  public static final int tv_predicate_future_sheet_title_interval = 0x7f0a0881;

  public static final int tv_predicate_future_sheet_title_match = 0x7f0a0882;

  public static final int tv_predicate_soccer_past_sheet_away_name = 0x7f0a0883;

  public static final int tv_predicate_soccer_past_sheet_corner_kick = 0x7f0a0884;

  public static final int tv_predicate_soccer_past_sheet_corner_kick_board = 0x7f0a0885;

  public static final int tv_predicate_soccer_past_sheet_date = 0x7f0a0886;

  public static final int tv_predicate_soccer_past_sheet_goal = 0x7f0a0887;

  public static final int tv_predicate_soccer_past_sheet_goal_content = 0x7f0a0888;

  public static final int tv_predicate_soccer_past_sheet_handicap = 0x7f0a0889;

  public static final int tv_predicate_soccer_past_sheet_handicap_content = 0x7f0a088a;

  public static final int tv_predicate_soccer_past_sheet_home_name = 0x7f0a088b;

  public static final int tv_predicate_soccer_past_sheet_score_board = 0x7f0a088c;

  public static final int tv_predicate_soccer_past_sheet_title_away = 0x7f0a088d;

  public static final int tv_predicate_soccer_past_sheet_title_corner_kick = 0x7f0a088e;

  public static final int tv_predicate_soccer_past_sheet_title_date = 0x7f0a088f;

  public static final int tv_predicate_soccer_past_sheet_title_goal = 0x7f0a0890;

  public static final int tv_predicate_soccer_past_sheet_title_handicap = 0x7f0a0891;

  public static final int tv_predicate_soccer_past_sheet_title_home = 0x7f0a0892;

  public static final int tv_predicate_soccer_past_sheet_title_scores = 0x7f0a0893;

  public static final int tv_predicate_team_info_name = 0x7f0a0894;

  public static final int tv_price_one = 0x7f0a0895;

  public static final int tv_price_two = 0x7f0a0896;

  public static final int tv_privacy = 0x7f0a0897;

  public static final int tv_prompt = 0x7f0a0898;

  public static final int tv_protocol = 0x7f0a0899;

  public static final int tv_pwd = 0x7f0a089a;

  public static final int tv_radio = 0x7f0a089b;

  public static final int tv_rangqiu = 0x7f0a089c;

  public static final int tv_rcard_one = 0x7f0a089d;

  public static final int tv_rcard_two = 0x7f0a089e;

  public static final int tv_read_count = 0x7f0a089f;

  public static final int tv_rebound = 0x7f0a08a0;

  public static final int tv_recent = 0x7f0a08a1;

  public static final int tv_red_envelope_type = 0x7f0a08a2;

  public static final int tv_register = 0x7f0a08a3;

  public static final int tv_reply = 0x7f0a08a4;

  public static final int tv_report = 0x7f0a08a5;

  public static final int tv_reserve = 0x7f0a08a6;

  public static final int tv_result = 0x7f0a08a7;

  public static final int tv_result_back = 0x7f0a08a8;

  public static final int tv_result_count = 0x7f0a08a9;

  public static final int tv_round = 0x7f0a08aa;

  public static final int tv_save = 0x7f0a08ab;

  public static final int tv_score = 0x7f0a08ac;

  public static final int tv_score_one = 0x7f0a08ad;

  public static final int tv_score_total = 0x7f0a08ae;

  public static final int tv_score_two = 0x7f0a08af;

  public static final int tv_select_group = 0x7f0a08b0;

  public static final int tv_send = 0x7f0a08b1;

  public static final int tv_seven = 0x7f0a08b2;

  public static final int tv_share = 0x7f0a08b3;

  public static final int tv_shield = 0x7f0a08b4;

  public static final int tv_sign_out = 0x7f0a08b5;

  public static final int tv_six = 0x7f0a08b6;

  public static final int tv_sort = 0x7f0a08b7;

  public static final int tv_start_guest = 0x7f0a08b8;

  public static final int tv_start_host = 0x7f0a08b9;

  public static final int tv_start_index = 0x7f0a08ba;

  public static final int tv_state = 0x7f0a08bb;

  public static final int tv_statistic = 0x7f0a08bc;

  public static final int tv_statistic_name_one = 0x7f0a08bd;

  public static final int tv_statistic_name_two = 0x7f0a08be;

  public static final int tv_statistics = 0x7f0a08bf;

  public static final int tv_status = 0x7f0a08c0;

  public static final int tv_steal = 0x7f0a08c1;

  public static final int tv_sub_title = 0x7f0a08c2;

  public static final int tv_tab = 0x7f0a08c3;

  public static final int tv_team = 0x7f0a08c4;

  public static final int tv_team_name_one = 0x7f0a08c5;

  public static final int tv_team_name_two = 0x7f0a08c6;

  public static final int tv_team_one_score = 0x7f0a08c7;

  public static final int tv_team_two_score = 0x7f0a08c8;

  public static final int tv_text = 0x7f0a08c9;

  public static final int tv_theme = 0x7f0a08ca;

  public static final int tv_three = 0x7f0a08cb;

  public static final int tv_time = 0x7f0a08cc;

  public static final int tv_time_limit = 0x7f0a08cd;

  public static final int tv_time_sort = 0x7f0a08ce;

  public static final int tv_timer_day = 0x7f0a08cf;

  public static final int tv_timer_day_label = 0x7f0a08d0;

  public static final int tv_timer_hour = 0x7f0a08d1;

  public static final int tv_timer_hour_label = 0x7f0a08d2;

  public static final int tv_timer_minute = 0x7f0a08d3;

  public static final int tv_timer_minute_label = 0x7f0a08d4;

  public static final int tv_timer_second = 0x7f0a08d5;

  public static final int tv_timer_second_label = 0x7f0a08d6;

  public static final int tv_tip = 0x7f0a08d7;

  public static final int tv_title = 0x7f0a08d8;

  public static final int tv_title_backpack = 0x7f0a08d9;

  public static final int tv_title_gift = 0x7f0a08da;

  public static final int tv_title_match_state = 0x7f0a08db;

  public static final int tv_title_name = 0x7f0a08dc;

  public static final int tv_title_score_one = 0x7f0a08dd;

  public static final int tv_title_score_two = 0x7f0a08de;

  public static final int tv_title_team_one = 0x7f0a08df;

  public static final int tv_title_team_two = 0x7f0a08e0;

  public static final int tv_title_two = 0x7f0a08e1;

  public static final int tv_today = 0x7f0a08e2;

  public static final int tv_top = 0x7f0a08e3;

  public static final int tv_total = 0x7f0a08e4;

  public static final int tv_total_list = 0x7f0a08e5;

  public static final int tv_total_point = 0x7f0a08e6;

  public static final int tv_two = 0x7f0a08e7;

  public static final int tv_type = 0x7f0a08e8;

  public static final int tv_unit_one = 0x7f0a08e9;

  public static final int tv_unit_two = 0x7f0a08ea;

  public static final int tv_unknown = 0x7f0a08eb;

  public static final int tv_update_password = 0x7f0a08ec;

  public static final int tv_user = 0x7f0a08ed;

  public static final int tv_user_name = 0x7f0a08ee;

  public static final int tv_version = 0x7f0a08ef;

  public static final int tv_version_name = 0x7f0a08f0;

  public static final int tv_video = 0x7f0a08f1;

  public static final int tv_video_page = 0x7f0a08f2;

  public static final int tv_wechat = 0x7f0a08f3;

  public static final int tv_week_list = 0x7f0a08f4;

  public static final int tv_weekday = 0x7f0a08f5;

  public static final int tv_win_away_name = 0x7f0a08f6;

  public static final int tv_win_gap = 0x7f0a08f7;

  public static final int tv_win_home_name = 0x7f0a08f8;

  public static final int tv_win_rate = 0x7f0a08f9;

  public static final int tv_win_rate_away = 0x7f0a08fa;

  public static final int tv_win_rate_home = 0x7f0a08fb;

  public static final int tv_withdraw = 0x7f0a08fc;

  public static final int tv_withdraw_amount = 0x7f0a08fd;

  public static final int tv_ycard_one = 0x7f0a08fe;

  public static final int tv_ycard_two = 0x7f0a08ff;

  public static final int tv_year = 0x7f0a0900;

  public static final int twoYellowCards = 0x7f0a0901;

  public static final int txt_dialog_tip = 0x7f0a0902;

  public static final int txt_dialog_title = 0x7f0a0903;

  public static final int txt_dialogx_button = 0x7f0a0904;

  public static final int txt_dialogx_menu_text = 0x7f0a0905;

  public static final int txt_dialogx_pop_message = 0x7f0a0906;

  public static final int txt_dialogx_pop_text = 0x7f0a0907;

  public static final int txt_dialogx_pop_title = 0x7f0a0908;

  public static final int txt_info = 0x7f0a0909;

  public static final int txt_input = 0x7f0a090a;

  /**
   * The u names begin at offset 0x90b = 2315, so the t run above holds 2315 − 1783 = 532 entries.
   * That run is by far the largest, mostly names sharing the "tv" prefixes.
   */
  public static final int umeng_input = 0x7f0a090b;

  public static final int umeng_page = 0x7f0a090c;

  public static final int unchecked = 0x7f0a090d;

  public static final int uniform = 0x7f0a090e;

  public static final int unknown_group = 0x7f0a090f;

  public static final int unlabeled = 0x7f0a0910;

  public static final int up = 0x7f0a0911;

  public static final int update_version = 0x7f0a0912;

  public static final int uploadHead = 0x7f0a0913;

  public static final int useLogo = 0x7f0a0914;

  public static final int user_info = 0x7f0a0915;

  public static final int user_manage_dialog_button3 = 0x7f0a0916;

  public static final int user_manage_dialog_button_cancel = 0x7f0a0917;

  public static final int user_manage_dialog_button_confirm = 0x7f0a0918;

  public static final int user_manage_dialog_close = 0x7f0a0919;

  public static final int user_manage_dialog_content = 0x7f0a091a;

  public static final int user_manage_dialog_input = 0x7f0a091b;

  public static final int user_manage_dialog_input_label = 0x7f0a091c;

  public static final int user_manage_dialog_title = 0x7f0a091d;

  public static final int utvBottomIconView = 0x7f0a091e;

  public static final int utvLeftIconView = 0x7f0a091f;

  public static final int utvRightIconView = 0x7f0a0920;

  public static final int utvTopIconView = 0x7f0a0921;

  /**
   * The v names begin at offset 0x922 = 2338, giving the u run above 2338 − 2315 = 23 entries.
   */
  public static final int value = 0x7f0a0922;

  public static final int venueInfo = 0x7f0a0923;

  public static final int versionDescription = 0x7f0a0924;

  public static final int versionName = 0x7f0a0925;

  public static final int vertical = 0x7f0a0926;

  public static final int vertical_line_before_league = 0x7f0a0927;

  public static final int vertical_line_before_title = 0x7f0a0928;

  public static final int vertical_line_one = 0x7f0a0929;

  public static final int vertical_line_three = 0x7f0a092a;

  public static final int vertical_line_two = 0x7f0a092b;

  public static final int vertical_only = 0x7f0a092c;

  public static final int video_decoder_gl_surface_view = 0x7f0a092d;

  public static final int video_duration = 0x7f0a092e;

  public static final int video_play_button = 0x7f0a092f;

  public static final int viewSwitcher = 0x7f0a0930;

  public static final int view_corner_kick = 0x7f0a0931;

  public static final int view_line = 0x7f0a0932;

  public static final int view_offset_helper = 0x7f0a0933;

  public static final int view_pager = 0x7f0a0934;

  public static final int view_stub = 0x7f0a0935;

  public static final int view_transition = 0x7f0a0936;

  public static final int view_tree_lifecycle_owner = 0x7f0a0937;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0938;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0939;

  public static final int view_tree_view_model_store_owner = 0x7f0a093a;

  public static final int viewpager = 0x7f0a093b;

  public static final int visible = 0x7f0a093c;

  public static final int visible_removing_fragment_view_tag = 0x7f0a093d;

  public static final int voteAwayOption = 0x7f0a093e;

  public static final int voteAwayResult = 0x7f0a093f;

  public static final int voteDeadline = 0x7f0a0940;

  public static final int voteHomeOption = 0x7f0a0941;

  public static final int voteHomeResult = 0x7f0a0942;

  public static final int voteLayout = 0x7f0a0943;

  public static final int voteLottieView = 0x7f0a0944;

  public static final int votePercent = 0x7f0a0945;

  public static final int voteResult = 0x7f0a0946;

  public static final int voteTime = 0x7f0a0947;

  public static final int voteTitle = 0x7f0a0948;

  public static final int vp_filter = 0x7f0a0949;

  public static final int vp_follow = 0x7f0a094a;

  public static final int vp_headline = 0x7f0a094b;

  public static final int vp_index = 0x7f0a094c;

  public static final int vp_match = 0x7f0a094d;

  public static final int vp_month = 0x7f0a094e;

  public static final int vp_popular = 0x7f0a094f;

  public static final int vp_rich = 0x7f0a0950;

  public static final int vp_week = 0x7f0a0951;

  public static final int vs = 0x7f0a0952;

  public static final int vsFlag = 0x7f0a0953;

  /**
   * The w names begin at offset 0x954 = 2388, so the v run above holds 2388 − 2338 = 50 entries.
   */
  public static final int waveView = 0x7f0a0954;

  public static final int webView = 0x7f0a0955;

  public static final int web_parent_layout_id = 0x7f0a0956;

  public static final int webview = 0x7f0a0957;

  public static final int west = 0x7f0a0958;

  public static final int wheelSurfView = 0x7f0a0959;

  public static final int when_playing = 0x7f0a095a;

  public static final int widgetExoPlayer = 0x7f0a095b;

  public static final int winFlag = 0x7f0a095c;

  public static final int withText = 0x7f0a095d;

  public static final int with_icon = 0x7f0a095e;

  public static final int withinBounds = 0x7f0a095f;

  public static final int wrap = 0x7f0a0960;

  public static final int wrap_content = 0x7f0a0961;

  public static final int wrap_content_constrained = 0x7f0a0962;

  public static final int wrap_reverse = 0x7f0a0963;

  public static final int wv_content = 0x7f0a0964;

  public static final int x = 0x7f0a0965;

  public static final int x_left = 0x7f0a0966;

  public static final int x_right = 0x7f0a0967;

  public static final int xy = 0x7f0a0968;

  public static final int y = 0x7f0a0969;

  public static final int year = 0x7f0a096a;

  public static final int yellowCard = 0x7f0a096b;

  /**
   * This run begins at offset 0x96c = 2412, which puts 2412 − 2388 = 24 entries between here and
   * waveView above.
   */
  public static final int zoom = 0x7f0a096c;

  public static final int zooming_image_view = 0x7f0a096d;

  public static final int zxing_back_button = 0x7f0a096e;

  public static final int zxing_barcode_scanner = 0x7f0a096f;

  public static final int zxing_barcode_surface = 0x7f0a0970;

  public static final int zxing_camera_closed = 0x7f0a0971;

  public static final int zxing_camera_error = 0x7f0a0972;

  public static final int zxing_decode = 0x7f0a0973;

  public static final int zxing_decode_failed = 0x7f0a0974;

  public static final int zxing_decode_succeeded = 0x7f0a0975;

  public static final int zxing_possible_result_points = 0x7f0a0976;

  public static final int zxing_preview_failed = 0x7f0a0977;

  public static final int zxing_prewiew_size_ready = 0x7f0a0978;

  public static final int zxing_status_view = 0x7f0a0979;

  /**
   * This is the last value, at offset 0x97a = 2426, or 2131361792 + 2426 = 2131364218 in decimal.
   * Together with offset 0 that makes 2427 fields with no gap, which matches the count of
   * declarations. A value appended after this one with the same spacing would be 0x7f0a097b.
   */
  public static final int zxing_viewfinder_view = 0x7f0a097a;

  /**
   * The private, empty constructor is the only constructor, so no code outside the class can
   * create an instance. None is needed, because every field is static. Code inside the class could
   * still call it, but nothing here does.
   */
  private R$id() {}
}
