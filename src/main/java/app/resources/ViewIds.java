/*
 * View resource ids as integer constants, listed alphabetically. Most are constant expressions set
 * at their declaration.
 */
package app.resources;

public final class ViewIds {
    public static final int action_container = 2131230771;
    public static final int action_divider = 2131230773;
    public static final int action_image = 2131230774;
    public static final int action_text = 2131230780;
    public static final int actions = 2131230781;
    public static final int async = 2131231099;
    public static final int blocking = 2131231110;
    public static final int bottom = 2131231112;
    public static final int chronometer = 2131231147;
    /**
     * Blank final, assigned in the static block below.
     */
    public static final int danmu_container;
    public static final int end = 2131231203;
    public static final int forever = 2131231221;
    public static final int full_screen_window;
    public static final int icon = 2131231238;
    public static final int icon_group = 2131231239;
    public static final int info = 2131231244;
    public static final int italic = 2131231247;
    public static final int item_player = 2131231267;
    public static final int item_touch_helper_previous_elevation = 2131231278;
    public static final int left = 2131231870;
    public static final int line1 = 2131231872;
    public static final int line3 = 2131231873;
    public static final int none = 2131231907;
    public static final int normal = 2131231908;
    public static final int notification_background = 2131231909;
    public static final int notification_main_column = 2131231910;
    public static final int notification_main_column_container = 2131231911;
    /**
     * player_controller, player_cover and player_surface are also blank finals, filled in by the
     * static block.
     */
    public static final int player_controller;
    public static final int player_cover;
    public static final int player_surface;
    public static final int right = 2131231937;
    public static final int right_icon = 2131231938;
    public static final int right_side = 2131231939;
    public static final int start = 2131231990;
    public static final int sv_danmaku;
    public static final int tag_transition_group = 2131232022;
    public static final int tag_unhandled_key_event_manager = 2131232023;
    public static final int tag_unhandled_key_listeners = 2131232024;
    public static final int text = 2131232035;
    public static final int text2 = 2131232036;
    public static final int time = 2131232044;
    public static final int title = 2131232046;
    public static final int top = 2131232054;

    static {
        // The six ids danmu_container, full_screen_window, player_controller, player_cover,
        // player_surface and sv_danmaku are set here rather than at declaration. That makes them
        // not constant expressions, so they cannot be switch case labels and are read from this
        // class at run time.
        danmu_container = 2131231178;
        full_screen_window = 2131231222;
        player_controller = 2131231922;
        player_cover = 2131231923;
        player_surface = 2131231924;
        sv_danmaku = 2131232011;
    }
}
