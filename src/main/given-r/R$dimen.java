/*
 * Holds ids for dimension resources under type byte 0x08. An id is not a size: code gets pixels
 * through the resources, for instance getDimensionPixelSize, which applies the device density, so
 * one id can give different pixel counts on different screens. Ids follow alphabetical field order
 * except activity_horizontal_margin at entry 0.
 */
package com.qualeto.android.goddess;

public final class R$dimen
{
    /**
     * The action_bar_ ids take entries 0x01 to 0x03, after activity_horizontal_margin, though they
     * sort before it by name.
     */
    public static final int action_bar_subtitle_text_size=0x7f080001;
    public static final int action_bar_title_left_padding=0x7f080002;
    public static final int action_bar_title_text_size=0x7f080003;
    /**
     * Holds entry 0 by itself, while the vertical margin below is entry 0x04, so the two margins
     * are not adjacent.
     */
    public static final int activity_horizontal_margin=0x7f080000;
    public static final int activity_vertical_margin=0x7f080004;
    public static final int bottom_bar_height=0x7f080005;
    public static final int bottom_bar_icon_padding=0x7f080006;
    public static final int bottom_bar_icon_size=0x7f080007;
    /**
     * Max and min heights are separate resources; nothing here keeps the minimum below the
     * maximum, which depends on the values they resolve to.
     */
    public static final int bottom_bar_max_height=0x7f080008;
    public static final int bottom_bar_min_height=0x7f080009;
    public static final int bottom_pan_height=0x7f08000a;
    public static final int bottom_pan_min_height=0x7f08000b;
    public static final int chat_detail_item_avatar_size=0x7f08000c;
    public static final int chat_detail_item_horizontal_padding=0x7f08000d;
    public static final int chat_detail_item_image_message_max_height=0x7f08000e;
    public static final int chat_detail_item_image_message_max_width=0x7f08000f;
    public static final int chat_detail_item_image_message_min_height=0x7f080010;
    public static final int chat_detail_item_image_message_min_width=0x7f080011;
    public static final int chat_detail_item_message_margin_space=0x7f080012;
    public static final int chat_list_emoticon_icon_size=0x7f080013;
    public static final int chat_list_item_avatar_size=0x7f080014;
    public static final int chat_list_item_height=0x7f080015;
    public static final int chat_more_message_bar_height=0x7f080016;
    public static final int chat_share_item_image_size=0x7f080017;
    public static final int chat_share_item_space=0x7f080018;
    public static final int chat_share_item_width=0x7f080019;
    public static final int check_box_height=0x7f08001a;
    public static final int check_box_width=0x7f08001b;
    public static final int common_edit_text_height=0x7f08001c;
    public static final int default_emoticon_icon_size=0x7f08001d;
    public static final int default_gap=0x7f08001e;
    public static final int default_text_size=0x7f08001f;
    public static final int emoticon_item_padding=0x7f080020;
    public static final int goddess_call_card_emoticon_icon_size=0x7f080021;
    public static final int goddess_card_emoticon_icon_size=0x7f080022;
    public static final int image_message_corner_size=0x7f080023;
    public static final int image_message_padding_default=0x7f080024;
    public static final int nearby_goddess_header_avatar_size=0x7f080025;
    public static final int perfect_profile_text_size=0x7f080026;
    public static final int quick_selection_overlay_size=0x7f080027;
    public static final int section_space=0x7f080028;
    public static final int send_status_icon_size=0x7f080029;
    public static final int single_button_height=0x7f08002a;
    public static final int single_button_text_size=0x7f08002b;
    public static final int top_bar_height=0x7f08002c;
    public static final int top_bar_title_text_size=0x7f08002d;
    public static final int user_list_item_avatar_size=0x7f08002e;
    public static final int user_list_item_height=0x7f08002f;
    public static final int voice_tip_volume_border_radius=0x7f080030;
    public static final int voice_tip_volume_space=0x7f080031;
    public static final int voice_tip_volume_width=0x7f080032;
    public static final int xlist_view_footer_offset=0x7f080033;
    /**
     * Entry 0x34, the highest dimension id here.
     */
    public static final int xlist_view_pull_load_more_delta=0x7f080034;
}
