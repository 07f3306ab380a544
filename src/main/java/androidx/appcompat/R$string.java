/*
 * Holds int identifiers for string resources as static final fields that other code reads by name.
 * Fields given a value where they are declared are compile-time constants, which Java copies into
 * each class that uses them when that class is compiled. Fields assigned in the static block are
 * not constants in that sense, so they are read from this class at run time, after it has been
 * initialized.
 */
package androidx.appcompat;

public final class R$string {
    public static final int abc_action_bar_home_description = 0x7f130001;
    /**
     * This is a blank final, so Java requires the static initializer to assign it exactly once;
     * leaving it unassigned there will not compile.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 0x7f130003;
    public static final int abc_action_mode_done = 0x7f130004;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 0x7f130013;
    public static final int abc_searchview_description_clear = 0x7f130014;
    public static final int abc_searchview_description_query = 0x7f130015;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 0x7f130017;
    public static final int abc_searchview_description_voice = 0x7f130018;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = 0x7f13001b;
    public static final int search_menu_title = 0x7f1304de;

    static {
        // These assignments run once, when the class is first initialized. No field reads another,
        // so their order changes no value, including the up description being set last.
        abc_activity_chooser_view_see_all = 0x7f130005;
        abc_activitychooserview_choose_application = 0x7f130006;
        abc_capital_off = 0x7f130007;
        abc_capital_on = 0x7f130008;
        abc_menu_alt_shortcut_label = 0x7f130009;
        abc_menu_ctrl_shortcut_label = 0x7f13000a;
        abc_menu_delete_shortcut_label = 0x7f13000b;
        abc_menu_enter_shortcut_label = 0x7f13000c;
        abc_menu_function_shortcut_label = 0x7f13000d;
        abc_menu_meta_shortcut_label = 0x7f13000e;
        abc_menu_shift_shortcut_label = 0x7f13000f;
        abc_menu_space_shortcut_label = 0x7f130010;
        abc_menu_sym_shortcut_label = 0x7f130011;
        abc_prepend_shortcut_label = 0x7f130012;
        abc_searchview_description_search = 0x7f130016;
        abc_shareactionprovider_share_with = 0x7f130019;
        abc_shareactionprovider_share_with_application = 0x7f13001a;
        abc_action_bar_up_description = 0x7f130002;
    }

    /**
     * Private so that the class cannot be instantiated; it exists only for its static fields.
     */
    private R$string() {
    }
}
