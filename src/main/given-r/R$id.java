/*
 * Declares 391 integer constants, one per line, inside a single final class, and nothing else: no
 * methods, no state and no control flow. Code elsewhere refers to each constant by its Java name
 * as an int handle. Every value shares the upper 16 bits 0x7f0b and differs only in the lower 16
 * bits, which run from 0x0000 to 0x0186. This matches the Android resource-ID layout of a package
 * byte, a type byte and a 16-bit entry index. The entries are listed in name order, not number
 * order, so neighbouring lines rarely hold neighbouring numbers.
 */
package com.qualeto.android.goddess;

/**
 * The class holds only constants and is final, so it cannot be subclassed. In class-file terms, a
 * top-level class named R$id has the same binary name as a nested class id inside a class R in the
 * same package. The two therefore cannot both exist there, and Java source refers to this class by
 * the name R$id exactly as written.
 */
public final class R$id {
    /**
     * Each field is a static final int with a constant initializer, which makes it a compile-time
     * constant. javac copies the literal into every class that uses it, so changing a value here
     * reaches only code that is recompiled, and any constant can serve as a case label in a
     * switch. All values are positive ints because the top byte 0x7f is below 0x80. As a worked
     * example, 0x7f0b0000 is 2131427328 in decimal, so accept (entry 0x0137, which is 311) prints
     * as 2131427639 in logs.
     */
    public static final int accept=0x7f0b0137;
    /**
     * This entry has the smallest number, 0x7f0b0000, even though accept comes before it in the
     * listing. The five action_bar_* entries take 0x0000 through 0x0004 in their own name order.
     */
    public static final int action_bar_actions=0x7f0b0000;
    public static final int action_bar_home=0x7f0b0001;
    public static final int action_bar_search_view=0x7f0b0034;
    public static final int action_bar_subtitle=0x7f0b0002;
    public static final int action_bar_title=0x7f0b0003;
    public static final int action_bar_title_block=0x7f0b0004;
    public static final int active_time=0x7f0b013f;
    public static final int activity=0x7f0b007c;
    public static final int add=0x7f0b006b;
    public static final int add_emoticon=0x7f0b006a;
    public static final int add_friend=0x7f0b00fe;
    public static final int add_friend_bar=0x7f0b0062;
    public static final int add_photo=0x7f0b008c;
    public static final int add_photo_hint=0x7f0b008d;
    public static final int add_voice=0x7f0b006f;
    public static final int addition_info=0x7f0b003e;
    public static final int album=0x7f0b00f0;
    public static final int album_icon=0x7f0b0102;
    public static final int album_text=0x7f0b0103;
    /**
     * Names are kept exactly as spelled, camelCase included, because a reference must match them
     * character for character. alignBounds (0x0022) and alignMargins (0x0023) sit inside a
     * contiguous block of numbers that starts at bottom with 0x001d.
     */
    public static final int alignBounds=0x7f0b0022;
    public static final int alignMargins=0x7f0b0023;
    public static final int alipay=0x7f0b004c;
    public static final int all=0x7f0b00cb;
    /**
     * Starts a run of numbers from 0x0005 to 0x001c that also follows name order: from angle_tag
     * up to user_id, each name in the low range gets the next entry index.
     */
    public static final int angle_tag=0x7f0b0005;
    public static final int arrow=0x7f0b0114;
    public static final int avatar=0x7f0b0091;
    public static final int avatar_container=0x7f0b0143;
    public static final int bg=0x7f0b0035;
    public static final int bg_image=0x7f0b00c1;
    public static final int blur_avatar_bg=0x7f0b0119;
    /**
     * Starts the contiguous block 0x001d to 0x0031. The block runs bottom, center, right,
     * horizontal, vertical and so on up to smart, and unlike the earlier low run it does not
     * follow name order.
     */
    public static final int bottom=0x7f0b001d;
    public static final int bottom_bar_container=0x7f0b00e5;
    public static final int bottom_pan_container=0x7f0b00c3;
    public static final int btn_find_goddess=0x7f0b0044;
    public static final int btn_rec_voice=0x7f0b00ea;
    public static final int btn_recharge=0x7f0b00c9;
    public static final int bug_earnest=0x7f0b0160;
    public static final int button=0x7f0b003d;
    public static final int call=0x7f0b00ad;
    public static final int call_items=0x7f0b00ed;
    public static final int camera=0x7f0b00ef;
    public static final int camera_icon=0x7f0b0100;
    public static final int camera_text=0x7f0b0101;
    public static final int cancel=0x7f0b0161;
    public static final int cancel_notice=0x7f0b0124;
    public static final int center=0x7f0b001e;
    public static final int center_horizontal=0x7f0b0024;
    public static final int center_point=0x7f0b011b;
    public static final int center_vertical=0x7f0b0025;
    /**
     * The certificate_* entries are scattered between 0x005b and 0x00e0 rather than grouped, so
     * closeness in the listing says nothing about closeness in value.
     */
    public static final int certificate=0x7f0b0097;
    public static final int certificate_certified=0x7f0b009b;
    public static final int certificate_check=0x7f0b00dd;
    public static final int certificate_container=0x7f0b00dc;
    public static final int certificate_content=0x7f0b005b;
    public static final int certificate_invite=0x7f0b00e0;
    public static final int certificate_not_certify=0x7f0b0099;
    public static final int certificate_not_container=0x7f0b00de;
    public static final int certificate_not_desc=0x7f0b00df;
    public static final int certificate_notice=0x7f0b009a;
    public static final int certificate_photo=0x7f0b009c;
    public static final int certificate_title=0x7f0b0098;
    public static final int change_pic=0x7f0b012d;
    public static final int charm_container=0x7f0b011e;
    public static final int charm_score=0x7f0b00ae;
    public static final int charm_score_vs_bottom=0x7f0b00e3;
    public static final int chat_btn=0x7f0b017b;
    public static final int chat_content=0x7f0b0063;
    public static final int chat_message_tag=0x7f0b0006;
    public static final int chat_preview_tag=0x7f0b0007;
    public static final int child_holder_tag=0x7f0b0008;
    public static final int circle=0x7f0b0150;
    public static final int city=0x7f0b00cd;
    public static final int city_list=0x7f0b0117;
    public static final int clear=0x7f0b0074;
    public static final int clip_horizontal=0x7f0b0026;
    public static final int clip_vertical=0x7f0b0027;
    public static final int close=0x7f0b00f4;
    public static final int commit=0x7f0b0060;
    public static final int container=0x7f0b0061;
    public static final int content=0x7f0b00c0;
    public static final int content_container=0x7f0b0106;
    public static final int content_container_mirror=0x7f0b0107;
    public static final int count=0x7f0b00d6;
    /**
     * count_earnest_balance (0x0048) and count_money (0x0049) are adjacent numbers as well as
     * adjacent names. Nothing in this class ties the two together beyond that.
     */
    public static final int count_earnest_balance=0x7f0b0048;
    public static final int count_money=0x7f0b0049;
    public static final int country_tag=0x7f0b0009;
    public static final int cover=0x7f0b004e;
    public static final int create_time=0x7f0b013a;
    public static final int crop_image=0x7f0b0073;
    public static final int current_password=0x7f0b005d;
    public static final int curtain=0x7f0b010e;
    public static final int custom_text=0x7f0b0159;
    public static final int delete=0x7f0b0079;
    public static final int desc=0x7f0b0050;
    public static final int detail=0x7f0b0174;
    /**
     * dev_radio_btn (0x0041) and prod_radio_btn (0x0040, below) directly follow radio_group
     * (0x003f). Their numbers run in the reverse of their name order.
     */
    public static final int dev_radio_btn=0x7f0b0041;
    public static final int distance=0x7f0b0151;
    public static final int divider=0x7f0b0173;
    public static final int duration=0x7f0b00ec;
    public static final int earnest_money=0x7f0b0140;
    public static final int edit=0x7f0b0071;
    public static final int edit_box=0x7f0b006d;
    public static final int edit_box_contact=0x7f0b0075;
    public static final int edit_container=0x7f0b006c;
    public static final int emoticon_builder_tag=0x7f0b000a;
    public static final int empty=0x7f0b0043;
    public static final int empty_container=0x7f0b0042;
    public static final int end=0x7f0b0028;
    public static final int error=0x7f0b00e4;
    public static final int error_text=0x7f0b0046;
    public static final int failed=0x7f0b0109;
    public static final int female=0x7f0b00a8;
    public static final int fill=0x7f0b0029;
    public static final int fill_horizontal=0x7f0b002a;
    public static final int fill_vertical=0x7f0b002b;
    public static final int first=0x7f0b0155;
    /**
     * The avatar containers and avatars interleave with a step of two. first_avatar_container is
     * 0x0146 and first_avatar is 0x0147, then second is 0x0148 and 0x0149, then third is 0x014a
     * and 0x014b. So each avatar is its container plus one, and each container is the previous
     * container plus two.
     */
    public static final int first_avatar=0x7f0b0147;
    public static final int first_avatar_container=0x7f0b0146;
    public static final int floor=0x7f0b0141;
    public static final int floor_reason=0x7f0b0142;
    public static final int fragment_container=0x7f0b0070;
    public static final int friend=0x7f0b00b6;
    public static final int gender=0x7f0b013e;
    public static final int gender_group=0x7f0b00a6;
    public static final int gender_tv=0x7f0b00a5;
    public static final int gift_desc=0x7f0b0138;
    public static final int gift_empty=0x7f0b017e;
    public static final int gift_empty_desc=0x7f0b017f;
    public static final int gift_image=0x7f0b0135;
    public static final int gift_name=0x7f0b0136;
    public static final int gifts=0x7f0b00af;
    public static final int gifts_layout=0x7f0b00e6;
    public static final int goddess=0x7f0b00fb;
    public static final int goddess_avatar=0x7f0b0144;
    public static final int goddess_call_reply_tag=0x7f0b000b;
    public static final int goddess_list=0x7f0b0047;
    public static final int grid=0x7f0b015b;
    public static final int group_info=0x7f0b00a2;
    public static final int header=0x7f0b00f8;
    public static final int header_container=0x7f0b00d7;
    public static final int header_tips=0x7f0b00c4;
    public static final int hi=0x7f0b00f5;
    public static final int holder_tag=0x7f0b000c;
    public static final int horizontal=0x7f0b0020;
    public static final int icon=0x7f0b016e;
    public static final int image=0x7f0b0052;
    public static final int image_url_tag=0x7f0b000d;
    public static final int inc_charm_score=0x7f0b011f;
    public static final int inc_charm_scores=0x7f0b00f9;
    public static final int inc_intimacy_scores=0x7f0b014e;
    public static final int indicator=0x7f0b0051;
    public static final int info_container=0x7f0b005c;
    /**
     * The name is used exactly as spelled. Any reference has to repeat this spelling, or it will
     * not resolve to this constant.
     */
    public static final int inivte_call_btn=0x7f0b017c;
    public static final int intimacy_container=0x7f0b00d8;
    public static final int intimacy_score=0x7f0b00d9;
    public static final int item_alipay=0x7f0b000e;
    public static final int item_debug=0x7f0b000f;
    public static final int item_wxpay=0x7f0b0010;
    public static final int last_message=0x7f0b0113;
    public static final int layout_button=0x7f0b0037;
    public static final int left=0x7f0b002c;
    public static final int like_btn=0x7f0b017a;
    public static final int like_container=0x7f0b010b;
    public static final int like_count=0x7f0b010c;
    public static final int like_me_boys=0x7f0b00b1;
    public static final int like_status=0x7f0b010d;
    public static final int liked_count=0x7f0b011d;
    public static final int line=0x7f0b00f3;
    public static final int linear=0x7f0b0030;
    public static final int linkify_text_click=0x7f0b0011;
    public static final int linkify_text_long_click=0x7f0b0012;
    public static final int list=0x7f0b0077;
    /**
     * listView (0x0118) and list_view (0x0064, next line) are two different constants with
     * unrelated values. The capital V sorts before the underscore in ASCII, which is why listView
     * is listed first.
     */
    public static final int listView=0x7f0b0118;
    public static final int list_view=0x7f0b0064;
    public static final int loading=0x7f0b0084;
    public static final int loading_container=0x7f0b0045;
    public static final int loading_empty=0x7f0b0085;
    public static final int loading_empty_container=0x7f0b0083;
    public static final int loading_failed=0x7f0b0089;
    public static final int located_city=0x7f0b014d;
    public static final int location_edit=0x7f0b00aa;
    public static final int location_tv=0x7f0b00a9;
    public static final int male=0x7f0b00a7;
    public static final int male_like_notification=0x7f0b0076;
    public static final int map=0x7f0b0088;
    public static final int mask=0x7f0b0163;
    public static final int match_parent_bottom_line=0x7f0b0115;
    public static final int me=0x7f0b00fc;
    public static final int message_content=0x7f0b0110;
    public static final int money=0x7f0b00c6;
    public static final int more_menu_item_line=0x7f0b0033;
    public static final int more_menu_item_title=0x7f0b0032;
    public static final int msg_container=0x7f0b0105;
    public static final int my_avatar=0x7f0b0145;
    public static final int my_earnest_money=0x7f0b00b4;
    public static final int my_earnest_money_balance=0x7f0b0082;
    public static final int my_friend=0x7f0b00b0;
    public static final int my_liked_goddess=0x7f0b00b5;
    public static final int name=0x7f0b0139;
    public static final int nearby_goddess_registered_notification=0x7f0b0081;
    public static final int new_call=0x7f0b013b;
    public static final int new_goddess_call_notification=0x7f0b007e;
    /**
     * The _from (0x007f) and _to (0x0080) entries follow the base notification entry (0x007e) in
     * sequence. The _list entry (0x007d) sits just before all three.
     */
    public static final int new_goddess_call_notification_from=0x7f0b007f;
    public static final int new_goddess_call_notification_list=0x7f0b007d;
    public static final int new_goddess_call_notification_to=0x7f0b0080;
    public static final int new_messages_bar=0x7f0b0069;
    public static final int new_notification=0x7f0b014f;
    public static final int new_password=0x7f0b005e;
    public static final int new_password_confirm=0x7f0b005f;
    public static final int new_user=0x7f0b0180;
    public static final int next_step=0x7f0b012a;
    public static final int nick=0x7f0b00ac;
    public static final int nick_edit=0x7f0b00a4;
    public static final int nick_tv=0x7f0b00a3;
    public static final int notice=0x7f0b00f6;
    public static final int notification_list=0x7f0b007a;
    public static final int notify_app_download=0x7f0b0013;
    public static final int numbers=0x7f0b0078;
    public static final int operation_bar_emoticon=0x7f0b00c2;
    public static final int pager=0x7f0b00e8;
    public static final int pan_layout=0x7f0b00ff;
    public static final int password=0x7f0b003c;
    public static final int permission_desc=0x7f0b0123;
    public static final int phone_number=0x7f0b0038;
    public static final int photo_grid=0x7f0b008e;
    public static final int pick_image=0x7f0b00b7;
    public static final int play_button=0x7f0b00bb;
    public static final int play_container=0x7f0b00eb;
    public static final int play_voice=0x7f0b0111;
    public static final int play_voice_mode=0x7f0b0065;
    public static final int position=0x7f0b00f2;
    public static final int price=0x7f0b015f;
    /**
     * Part of the 0x003f to 0x0041 trio with radio_group and dev_radio_btn.
     */
    public static final int prod_radio_btn=0x7f0b0040;
    public static final int products_container=0x7f0b0086;
    public static final int products_list=0x7f0b0087;
    public static final int professions=0x7f0b00be;
    public static final int profile_container=0x7f0b00ab;
    public static final int progress=0x7f0b00b9;
    public static final int progress_bar=0x7f0b015c;
    public static final int progressing_text=0x7f0b0162;
    public static final int province_list=0x7f0b0120;
    public static final int push_service=0x7f0b0014;
    public static final int quit=0x7f0b00ee;
    public static final int radio_group=0x7f0b003f;
    public static final int raise_awareness_container=0x7f0b00c7;
    public static final int raise_awareness_earnest_money=0x7f0b00c8;
    public static final int re_record=0x7f0b0131;
    public static final int read_flag=0x7f0b0134;
    public static final int read_tips=0x7f0b010f;
    public static final int realtabcontent=0x7f0b007b;
    public static final int reason=0x7f0b00ca;
    public static final int rec_voice_desc=0x7f0b0164;
    public static final int rec_voice_icon=0x7f0b0165;
    public static final int rec_voice_volume=0x7f0b0166;
    /**
     * The five volume bars are consecutive. bar_n equals rec_voice_volume (0x0166) plus n, so
     * bar_3 is 0x0166 + 3 = 0x0169. Any arithmetic over these values holds only while they stay
     * consecutive in this order.
     */
    public static final int rec_voice_volume_bar_1=0x7f0b0167;
    public static final int rec_voice_volume_bar_2=0x7f0b0168;
    public static final int rec_voice_volume_bar_3=0x7f0b0169;
    public static final int rec_voice_volume_bar_4=0x7f0b016a;
    public static final int rec_voice_volume_bar_5=0x7f0b016b;
    public static final int recent=0x7f0b00e9;
    public static final int recent_call=0x7f0b00e1;
    public static final int record=0x7f0b0128;
    public static final int record_again=0x7f0b00bc;
    public static final int record_button=0x7f0b00ba;
    public static final int record_container=0x7f0b00b8;
    public static final int record_desc=0x7f0b00bd;
    public static final int record_done_layout=0x7f0b0130;
    public static final int record_layout=0x7f0b0127;
    public static final int record_time_line=0x7f0b0126;
    /**
     * The two *_stub entries take 0x0067 and 0x0066, numbered in the reverse of their name order,
     * next to unread_messages_bar at 0x0068.
     */
    public static final int record_voice_guidance_stub=0x7f0b0067;
    public static final int record_voice_tips_stub=0x7f0b0066;
    public static final int red_dot=0x7f0b0154;
    public static final int reload=0x7f0b015d;
    public static final int reply=0x7f0b013c;
    public static final int reply_content=0x7f0b00c5;
    public static final int reposition_failed=0x7f0b008a;
    public static final int request_verification_code=0x7f0b003b;
    public static final int resume_anim=0x7f0b011c;
    public static final int reward=0x7f0b016d;
    public static final int reward_desc=0x7f0b016c;
    public static final int right=0x7f0b001f;
    public static final int roll=0x7f0b004f;
    public static final int rootView=0x7f0b014c;
    /**
     * row_1, row_2 and row_3 are consecutive (0x0170 to 0x0172), so row_k equals 0x016f + k.
     */
    public static final int row_1=0x7f0b0170;
    public static final int row_2=0x7f0b0171;
    public static final int row_3=0x7f0b0172;
    public static final int scroll=0x7f0b00bf;
    public static final int scroll_content=0x7f0b008b;
    public static final int search_text=0x7f0b015a;
    public static final int second=0x7f0b0156;
    /**
     * Matches the step-of-two pattern: second_avatar (0x0149) is second_avatar_container (0x0148)
     * plus one.
     */
    public static final int second_avatar=0x7f0b0149;
    public static final int second_avatar_container=0x7f0b0148;
    public static final int section_item_age=0x7f0b0093;
    public static final int section_item_avatar=0x7f0b008f;
    public static final int section_item_city=0x7f0b009f;
    public static final int section_item_ext=0x7f0b0015;
    public static final int section_item_gift=0x7f0b00e2;
    public static final int section_item_height=0x7f0b0095;
    public static final int section_item_icon=0x7f0b0016;
    public static final int section_item_line=0x7f0b0017;
    public static final int section_item_name=0x7f0b0018;
    public static final int section_item_nick=0x7f0b0092;
    public static final int section_item_profession=0x7f0b00a0;
    public static final int section_item_salary=0x7f0b00a1;
    public static final int section_item_status=0x7f0b009d;
    public static final int section_item_status_summary=0x7f0b009e;
    public static final int section_item_weight=0x7f0b0096;
    public static final int section_item_zodiac=0x7f0b0094;
    public static final int section_items=0x7f0b00db;
    public static final int section_list=0x7f0b0019;
    public static final int section_list_footer=0x7f0b001a;
    public static final int section_list_section=0x7f0b001b;
    public static final int select_city=0x7f0b00cc;
    public static final int selected_flag=0x7f0b015e;
    public static final int send=0x7f0b006e;
    public static final int send_present_btn=0x7f0b017d;
    public static final int sender=0x7f0b0132;
    public static final int setting=0x7f0b00b3;
    public static final int setting_blocked_users=0x7f0b00ce;
    public static final int setting_faq=0x7f0b00d3;
    public static final int setting_feedback=0x7f0b00d2;
    public static final int setting_logout=0x7f0b00d5;
    public static final int setting_modify_password=0x7f0b00d4;
    public static final int setting_notification=0x7f0b00cf;
    public static final int setting_share_app=0x7f0b00d0;
    public static final int setting_version_update=0x7f0b00d1;
    public static final int short_desc=0x7f0b0133;
    public static final int slogan=0x7f0b0036;
    public static final int smart=0x7f0b0031;
    public static final int start=0x7f0b002d;
    public static final int start_certificate=0x7f0b0116;
    public static final int status_container=0x7f0b0108;
    public static final int status_desc_layout=0x7f0b0058;
    public static final int status_layout=0x7f0b0053;
    /**
     * status_one (0x0055) and status_two (0x0057) are not adjacent, because each *_line entry
     * comes just before its status entry. The order is status_one_line 0x0054, status_one 0x0055,
     * status_two_line 0x0056 and status_two 0x0057.
     */
    public static final int status_one=0x7f0b0055;
    public static final int status_one_desc=0x7f0b0059;
    public static final int status_one_line=0x7f0b0054;
    public static final int status_two=0x7f0b0057;
    public static final int status_two_desc=0x7f0b005a;
    public static final int status_two_line=0x7f0b0056;
    public static final int sub_title=0x7f0b016f;
    public static final int submit=0x7f0b0129;
    public static final int submit_desc=0x7f0b012b;
    public static final int submit_done_layout=0x7f0b012e;
    public static final int submit_layout=0x7f0b012c;
    public static final int sun=0x7f0b002f;
    public static final int switch_camera=0x7f0b0125;
    public static final int tab_avatar=0x7f0b0176;
    public static final int tab_icon=0x7f0b0153;
    public static final int tab_more=0x7f0b0175;
    public static final int tab_unread_count=0x7f0b0177;
    public static final int tags=0x7f0b00da;
    public static final int text=0x7f0b0152;
    /**
     * first (0x0155), second (0x0156) and third (0x0157) are consecutive, while first_avatar,
     * second_avatar and third_avatar advance by two.
     */
    public static final int third=0x7f0b0157;
    public static final int third_avatar=0x7f0b014b;
    public static final int third_avatar_container=0x7f0b014a;
    public static final int time=0x7f0b00fa;
    public static final int title=0x7f0b004a;
    public static final int title_avatar=0x7f0b0090;
    public static final int title_bar=0x7f0b0178;
    public static final int title_container=0x7f0b0179;
    public static final int top=0x7f0b002e;
    public static final int unit=0x7f0b0072;
    public static final int unread=0x7f0b010a;
    public static final int unread_count=0x7f0b0112;
    public static final int unread_divider=0x7f0b0104;
    public static final int unread_messages_bar=0x7f0b0068;
    public static final int use_temple=0x7f0b00f7;
    /**
     * The highest value in the name-ordered low run, 0x001c. The next number, 0x001d, belongs to
     * bottom, which begins the next block.
     */
    public static final int user_id=0x7f0b001c;
    public static final int verification=0x7f0b013d;
    public static final int verification_code=0x7f0b003a;
    public static final int verification_code_layout=0x7f0b0039;
    public static final int vertical=0x7f0b0021;
    public static final int video=0x7f0b012f;
    public static final int video_layout=0x7f0b0121;
    public static final int video_surface=0x7f0b0122;
    public static final int view_pager=0x7f0b004d;
    public static final int viewpagertab=0x7f0b0158;
    public static final int visitors=0x7f0b00b2;
    public static final int voice=0x7f0b00f1;
    public static final int wave_container=0x7f0b011a;
    public static final int web_view=0x7f0b00e7;
    public static final int win=0x7f0b00fd;
    public static final int wxpay=0x7f0b004b;
    /**
     * The footer entries use 0x0181 to 0x0183 and the header entries 0x0184 to 0x0186. Within the
     * footer, hint_textview (0x0181) is numbered below arrow (0x0182) even though it is listed
     * after it.
     */
    public static final int xlist_view_footer_arrow=0x7f0b0182;
    public static final int xlist_view_footer_hint_textview=0x7f0b0181;
    public static final int xlist_view_footer_progressbar=0x7f0b0183;
    public static final int xlist_view_header_arrow=0x7f0b0185;
    public static final int xlist_view_header_content=0x7f0b0184;
    /**
     * The largest value in the class, with entry index 0x0186 (390), or 2131427718 in decimal.
     * Together with 0x0000 at the bottom, the span covers 391 numbers, the same as the number of
     * constants declared here.
     */
    public static final int xlist_view_header_progressbar=0x7f0b0186;
}
