/*
 * Holds ids for color resources under type byte 0x0a. These ints are resource ids, not colors:
 * code resolves them through the resources, for example with getColor, before giving them to a
 * view, because a method expecting an ARGB int would take the id itself as the color. Entries 0x00
 * to 0x40 follow the field names alphabetically, and entries 0x41 to 0x4c form a second
 * alphabetical run.
 */
package com.qualeto.android.goddess;

public final class R$color
{
    /**
     * accept_text opens the second run at 0x41, so it sorts first by name yet is numbered after
     * yellow at 0x40.
     */
    public static final int accept_text=0x7f0a0041;
    /**
     * Entry 0, the start of the first run.
     */
    public static final int action_bar_action_disabled_text=0x7f0a0000;
    public static final int action_bar_action_enabled_text=0x7f0a0001;
    public static final int action_bar_bg=0x7f0a0002;
    public static final int action_bar_text_bg=0x7f0a0042;
    public static final int auth_button=0x7f0a0003;
    public static final int auth_item_title=0x7f0a0004;
    public static final int chat_extra_message_text=0x7f0a0005;
    public static final int chat_list_call_reply_title=0x7f0a0006;
    public static final int chat_share_item_content=0x7f0a0007;
    public static final int chat_text_recv=0x7f0a0008;
    public static final int chat_text_send=0x7f0a0009;
    public static final int chat_transient_image_curtain_bg=0x7f0a000a;
    public static final int chat_voice_duration_recv=0x7f0a000b;
    public static final int chat_voice_duration_send=0x7f0a000c;
    public static final int count_down_btn_text=0x7f0a0043;
    public static final int crop_image_bottom_bar_bg=0x7f0a000d;
    public static final int crop_image_clip_area=0x7f0a000e;
    public static final int crop_image_mask_area=0x7f0a000f;
    public static final int dark=0x7f0a0010;
    public static final int dark_gray=0x7f0a0011;
    public static final int dark_white=0x7f0a0012;
    public static final int dark_yellow=0x7f0a0013;
    public static final int default_avatar_color=0x7f0a0014;
    /**
     * This and its _with_bg form fall in the second run at 0x44 and 0x45, while neighbours by name
     * such as default_avatar_color sit in the first run at 0x14.
     */
    public static final int default_selectable_text_color=0x7f0a0044;
    public static final int default_selectable_text_color_with_bg=0x7f0a0045;
    public static final int divider=0x7f0a0015;
    public static final int edit_box_content=0x7f0a0016;
    public static final int edit_box_content_hint=0x7f0a0017;
    public static final int gift_accept_text=0x7f0a0046;
    public static final int gray_bg=0x7f0a0018;
    public static final int gray_indicator_selected=0x7f0a0019;
    public static final int gray_indicator_unselected=0x7f0a001a;
    public static final int green=0x7f0a001b;
    public static final int green_white_color=0x7f0a0047;
    public static final int group_chat_info_item_editable=0x7f0a001c;
    public static final int group_chat_info_item_title=0x7f0a001d;
    public static final int group_chat_info_item_title_text=0x7f0a001e;
    public static final int guidance_btn_text=0x7f0a0048;
    public static final int header_tips=0x7f0a001f;
    public static final int hint_text=0x7f0a0020;
    public static final int hot_city_text=0x7f0a0049;
    public static final int image_removed_tips=0x7f0a0021;
    public static final int indicator_selected=0x7f0a0022;
    public static final int indicator_unselected=0x7f0a0023;
    public static final int light_yellow=0x7f0a0024;
    public static final int main_bottom_pan_item_title=0x7f0a0025;
    public static final int male_tab_text=0x7f0a004a;
    public static final int perfect_profile_text_color=0x7f0a0026;
    public static final int perfect_profile_text_hint_color=0x7f0a0027;
    public static final int perfect_profile_title_hint=0x7f0a0028;
    public static final int preference_summary=0x7f0a0029;
    /**
     * This and record_video_cancel_notice_text_color close the second run at 0x4b and 0x4c, the
     * highest color ids here.
     */
    public static final int re_record_text_color=0x7f0a004b;
    public static final int record_video_cancel_notice_text_color=0x7f0a004c;
    public static final int reword_dialog_text=0x7f0a002a;
    public static final int section_item_line=0x7f0a002b;
    public static final int share_alert_dialog_bg=0x7f0a002c;
    public static final int share_alert_dialog_btn_pressed_bg=0x7f0a002d;
    public static final int share_edit_text_border=0x7f0a002e;
    public static final int sys_notification_item_info=0x7f0a002f;
    public static final int sys_notification_item_title=0x7f0a0030;
    public static final int text_black=0x7f0a0031;
    public static final int text_gray=0x7f0a0032;
    public static final int text_gray_2=0x7f0a0033;
    public static final int text_gray_3=0x7f0a0034;
    public static final int text_red=0x7f0a0035;
    public static final int text_yellow=0x7f0a0036;
    public static final int translucent=0x7f0a0037;
    public static final int transparent=0x7f0a0038;
    /**
     * The four voice_audition_bg ids are adjacent, 0x39 to 0x3c, as alphabetical order in the
     * first run places them.
     */
    public static final int voice_audition_bg_fast=0x7f0a0039;
    public static final int voice_audition_bg_hunhou=0x7f0a003a;
    public static final int voice_audition_bg_mingliang=0x7f0a003b;
    public static final int voice_audition_bg_tianmei=0x7f0a003c;
    public static final int white=0x7f0a003d;
    public static final int white_button_text=0x7f0a003e;
    public static final int xlist_view_hint_text=0x7f0a003f;
    /**
     * yellow at 0x40 is the last entry of the first run.
     */
    public static final int yellow=0x7f0a0040;
}
