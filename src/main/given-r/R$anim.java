/*
 * Holds integer ids for animation resources, one static final int per entry, which callers pass to
 * resource-loading APIs instead of using the numbers as values.
 */
package com.qualeto.android.goddess;

public final class R$anim
{
    /**
     * Every id here packs 0x7f for the app package, 0x04 for this resource type and a 16-bit entry
     * index, so fade_in at 0x7f040002 is entry 2.
     */
    public static final int button_zoom_in_center=0x7f040000;
    public static final int button_zoom_out_center=0x7f040001;
    public static final int fade_in=0x7f040002;
    public static final int fade_out=0x7f040003;
    public static final int guidance_bg_scale_set=0x7f040004;
    public static final int img_zoom_in_center=0x7f040005;
    public static final int img_zoom_out_center=0x7f040006;
    public static final int move_left_in_activity=0x7f040007;
    public static final int move_left_out_activity=0x7f040008;
    public static final int move_right_in_activity=0x7f040009;
    public static final int move_right_out_activity=0x7f04000a;
    public static final int slide_in_right=0x7f04000b;
    public static final int slide_out_right=0x7f04000c;
    public static final int zoom_in_center=0x7f04000d;
    public static final int zoom_out_center=0x7f04000e;
}
