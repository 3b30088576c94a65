/*
 * Layout resource ids as integer constants. video_danmu_paser_layout is assigned in a static
 * block, so it is not a constant expression: readers fetch it from this class at run time, and it
 * cannot serve as a switch case label.
 */
package app.resources;

public final class LayoutIds {
    public static final int notification_action = 2131427676;
    public static final int notification_action_tombstone = 2131427677;
    public static final int notification_template_custom_big = 2131427684;
    public static final int notification_template_icon_group = 2131427685;
    public static final int notification_template_part_chronometer = 2131427689;
    public static final int notification_template_part_time = 2131427690;
    public static final int video_danmu_paser_layout;

    static {
        video_danmu_paser_layout = 2131427698;
    }
}
