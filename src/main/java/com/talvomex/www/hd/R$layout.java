package com.talvomex.www.hd;

/**
 * Integer handles for every layout resource in this package, one field per layout file. The values
 * are assigned by the Android resource build, so they are regenerated on every build and must
 * never be edited by hand. Callers use a field such as R$layout.login wherever a layout ID is
 * expected, for example when inflating a view.
 */
public final class R$layout {
    /**
     * Each ID follows the Android resource format 0xPPTTEEEE. The 0x7f byte marks the
     * application's own package, and 0x03 is the type byte that every field in this class shares.
     * The low 16 bits give the entry index, which starts at 0 and rises by one per layout in name
     * order. Because the fields are static final ints, the compiler copies their values into
     * calling code. Adding or removing a layout shifts the IDs of every later name, so code
     * compiled against old values will point at the wrong layout.
     */
    public static final int abc_action_bar_title_item=0x7f030000;
    public static final int abc_action_bar_up_container=0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
    public static final int abc_action_menu_item_layout=0x7f030003;
    public static final int abc_action_menu_layout=0x7f030004;
    public static final int abc_action_mode_bar=0x7f030005;
    public static final int abc_action_mode_close_item_material=0x7f030006;
    public static final int abc_activity_chooser_view=0x7f030007;
    public static final int abc_activity_chooser_view_list_item=0x7f030008;
    public static final int abc_expanded_menu_layout=0x7f030009;
    public static final int abc_list_menu_item_checkbox=0x7f03000a;
    public static final int abc_list_menu_item_icon=0x7f03000b;
    public static final int abc_list_menu_item_layout=0x7f03000c;
    public static final int abc_list_menu_item_radio=0x7f03000d;
    public static final int abc_popup_menu_item_layout=0x7f03000e;
    public static final int abc_screen_content_include=0x7f03000f;
    public static final int abc_screen_simple=0x7f030010;
    public static final int abc_screen_simple_overlay_action_mode=0x7f030011;
    public static final int abc_screen_toolbar=0x7f030012;
    public static final int abc_search_dropdown_item_icons_2line=0x7f030013;
    public static final int abc_search_view=0x7f030014;
    public static final int abc_simple_dropdown_hint=0x7f030015;
    /**
     * Worked example: 0x7f030016 splits into package 0x7f, type 0x03 and entry 0x0016 = 22.
     * Twenty-two abc_ layouts hold entries 0 through 21, so this is the 23rd layout.
     */
    public static final int aboutus=0x7f030016;
    public static final int activity_call=0x7f030017;
    public static final int activity_chooseplayback_list=0x7f030018;
    public static final int activity_main=0x7f030019;
    public static final int activity_playback_list=0x7f03001a;
    public static final int authority_phone=0x7f03001b;
    public static final int baidu=0x7f03001c;
    public static final int big=0x7f03001d;
    public static final int bottom_panel_layout=0x7f03001e;
    public static final int calendar=0x7f03001f;
    public static final int choose_26=0x7f030020;
    public static final int choose_cam=0x7f030021;
    public static final int choose_cam_item=0x7f030022;
    public static final int choose_list26item=0x7f030023;
    public static final int choose_persona=0x7f030024;
    public static final int contacts_layout=0x7f030025;
    public static final int custom_board=0x7f030026;
    public static final int date=0x7f030027;
    public static final int dialog_load_record=0x7f030028;
    public static final int distribution=0x7f030029;
    public static final int distribution1=0x7f03002a;
    public static final int distribution1_item=0x7f03002b;
    public static final int distribution_item=0x7f03002c;
    public static final int edit_phone=0x7f03002d;
    public static final int edit_profile=0x7f03002e;
    public static final int editpwd=0x7f03002f;
    public static final int exit_dialog=0x7f030030;
    public static final int feedback=0x7f030031;
    public static final int foreman_item=0x7f030032;
    public static final int forget_pwd=0x7f030033;
    public static final int fragment_fault=0x7f030034;
    public static final int fragment_loading=0x7f030035;
    public static final int fragment_record=0x7f030036;
    public static final int getui_notification=0x7f030037;
    public static final int head_panel_layout=0x7f030038;
    public static final int helpuser=0x7f030039;
    public static final int image_text_layout=0x7f03003a;
    public static final int imageshow_itme=0x7f03003b;
    public static final int increment_popup_dialog=0x7f03003c;
    public static final int index_layout=0x7f03003d;
    public static final int layout_slideshow=0x7f03003e;
    public static final int list_chooseplay_item=0x7f03003f;
    public static final int list_position=0x7f030040;
    public static final int list_record_item=0x7f030041;
    public static final int list_wheel_date_item=0x7f030042;
    public static final int login=0x7f030043;
    public static final int login2=0x7f030044;
    public static final int material_addview=0x7f030045;
    public static final int material_addview1=0x7f030046;
    public static final int message=0x7f030047;
    public static final int message_item_layout=0x7f030048;
    public static final int message_list=0x7f030049;
    public static final int mien_show=0x7f03004a;
    public static final int mien_show1=0x7f03004b;
    public static final int mission=0x7f03004c;
    public static final int model_add=0x7f03004d;
    public static final int needhd=0x7f03004e;
    public static final int news_layout=0x7f03004f;
    public static final int notification_inc=0x7f030050;
    public static final int notify_down_bar=0x7f030051;
    public static final int notify_status_bar=0x7f030052;
    public static final int p2p_monitor=0x7f030053;
    public static final int p2p_playback=0x7f030054;
    public static final int p2p_video=0x7f030055;
    public static final int parity=0x7f030056;
    public static final int play_back_date_pick=0x7f030057;
    public static final int popupwindow_picker=0x7f030058;
    public static final int popupwindow_picker_two=0x7f030059;
    public static final int popuwindow_choose=0x7f03005a;
    public static final int popuwindow_sign=0x7f03005b;
    public static final int popuwindow_sign1=0x7f03005c;
    public static final int preview=0x7f03005d;
    public static final int private_custom=0x7f03005e;
    public static final int private_custom_buwei=0x7f03005f;
    public static final int private_custom_material=0x7f030060;
    public static final int prj_item=0x7f030061;
    public static final int progress_dialog=0x7f030062;
    public static final int proj_details1=0x7f030063;
    public static final int proj_index=0x7f030064;
    public static final int proj_need_item=0x7f030065;
    public static final int proj_needkown=0x7f030066;
    public static final int project_alternatives=0x7f030067;
    public static final int project_alternatives_appointment=0x7f030068;
    public static final int project_table=0x7f030069;
    public static final int register=0x7f03006a;
    public static final int register_phone=0x7f03006b;
    public static final int set=0x7f03006c;
    public static final int setting_layout=0x7f03006d;
    public static final int small=0x7f03006e;
    public static final int special_needs=0x7f03006f;
    public static final int spinner_layout=0x7f030070;
    public static final int support_simple_spinner_dropdown_item=0x7f030071;
    public static final int title=0x7f030072;
    public static final int umeng_socialize_oauth_dialog=0x7f030073;
    public static final int umeng_socialize_titile_bar=0x7f030074;
    public static final int user_safe=0x7f030075;
    public static final int value_added_service=0x7f030076;
    public static final int video_introduction=0x7f030077;
    public static final int wechat=0x7f030078;
    public static final int worker=0x7f030079;
    public static final int worker_details=0x7f03007a;
    public static final int worker_list=0x7f03007b;
    public static final int worker_sign=0x7f03007c;
    public static final int xlistview_footer=0x7f03007d;
    /**
     * This is the highest entry, 0x007e = 126, which gives 127 layouts in total. An ID above
     * 0x7f03007e does not name a layout in this table.
     */
    public static final int xlistview_header=0x7f03007e;
}
