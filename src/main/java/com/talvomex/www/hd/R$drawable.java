package com.talvomex.www.hd;

/**
 * Each constant is the int that Resources and view setters such as setImageResource take to find
 * one drawable. The values are static final compile-time constants, so Java copies them into every
 * class that reads them. A changed value only takes effect in callers that are compiled again, and
 * stale copies point at a different image or throw Resources.NotFoundException. None of the values
 * is 0, which Android treats as "no resource", so a 0 in a drawable field can serve as an unset
 * marker.
 */
public final class R$drawable {
    /**
     * Every id packs three fields as 0xPPTTEEEE: the top byte 0x7f is the application's own
     * package, the next byte 0x02 is the drawable type, and the low 16 bits are the entry index.
     * For example, 0x7f020000 is drawable entry 0. Ids from other types in the same package differ
     * in the TT byte, so a drawable id never equals an id of another type here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
    public static final int abc_btn_check_material=0x7f020001;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f020003;
    public static final int abc_btn_default_mtrl_shape=0x7f020004;
    public static final int abc_btn_radio_material=0x7f020005;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f020007;
    public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020008;
    public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f020009;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000b;
    public static final int abc_cab_background_internal_bg=0x7f02000c;
    public static final int abc_cab_background_top_material=0x7f02000d;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f02000e;
    public static final int abc_edit_text_material=0x7f02000f;
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020010;
    public static final int abc_ic_clear_mtrl_alpha=0x7f020011;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020012;
    public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020013;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020014;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020015;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020016;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f020017;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f020018;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f020019;
    public static final int abc_ic_search_api_mtrl_alpha=0x7f02001a;
    public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001b;
    public static final int abc_item_background_holo_dark=0x7f02001c;
    public static final int abc_item_background_holo_light=0x7f02001d;
    public static final int abc_list_divider_mtrl_alpha=0x7f02001e;
    public static final int abc_list_focused_holo=0x7f02001f;
    public static final int abc_list_longpressed_holo=0x7f020020;
    public static final int abc_list_pressed_holo_dark=0x7f020021;
    public static final int abc_list_pressed_holo_light=0x7f020022;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f020023;
    public static final int abc_list_selector_background_transition_holo_light=0x7f020024;
    public static final int abc_list_selector_disabled_holo_dark=0x7f020025;
    public static final int abc_list_selector_disabled_holo_light=0x7f020026;
    public static final int abc_list_selector_holo_dark=0x7f020027;
    public static final int abc_list_selector_holo_light=0x7f020028;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f020029;
    public static final int abc_popup_background_mtrl_mult=0x7f02002a;
    public static final int abc_ratingbar_full_material=0x7f02002b;
    public static final int abc_spinner_mtrl_am_alpha=0x7f02002c;
    public static final int abc_spinner_textfield_background_material=0x7f02002d;
    public static final int abc_switch_thumb_material=0x7f02002e;
    public static final int abc_switch_track_mtrl_alpha=0x7f02002f;
    public static final int abc_tab_indicator_material=0x7f020030;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f020031;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f020032;
    public static final int abc_textfield_default_mtrl_alpha=0x7f020033;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020034;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f020035;
    public static final int abc_textfield_search_material=0x7f020036;
    /**
     * Ids here rise by one in name order with no gaps. The 55 entries above fill 0x00 to 0x36, so
     * accept lands on 0x37. Inserting or removing a name before this point shifts every later
     * value by one. Any copy of an id outside this class, such as a saved int or a value sent
     * elsewhere, then names a different drawable.
     */
    public static final int accept=0x7f020037;
    public static final int accept_p=0x7f020038;
    public static final int add=0x7f020039;
    public static final int advertisement1=0x7f02003a;
    public static final int advertisement2=0x7f02003b;
    public static final int americano=0x7f02003c;
    /**
     * amp1 to amp7 are seven consecutive ids, from 0x3d to 0x43. Code that walks them by adding an
     * offset to amp1 needs every name in the set to stay present and adjacent in sort order.
     */
    public static final int amp1=0x7f02003d;
    public static final int amp2=0x7f02003e;
    public static final int amp3=0x7f02003f;
    public static final int amp4=0x7f020040;
    public static final int amp5=0x7f020041;
    public static final int amp6=0x7f020042;
    public static final int amp7=0x7f020043;
    public static final int b_left=0x7f020044;
    public static final int b_right=0x7f020045;
    public static final int background_button_div=0x7f020046;
    public static final int background_dialog=0x7f020047;
    public static final int background_grid=0x7f020048;
    public static final int background_index_o=0x7f020049;
    public static final int background_kuangjia=0x7f02004a;
    public static final int background_login=0x7f02004b;
    public static final int background_notice_listview_selector=0x7f02004c;
    public static final int background_notice_listview_selector_huiwhite=0x7f02004d;
    public static final int background_playcam=0x7f02004e;
    public static final int barcolor=0x7f02004f;
    public static final int beijing1=0x7f020050;
    public static final int beijing2=0x7f020051;
    public static final int bg=0x7f020052;
    public static final int bg_wx=0x7f020053;
    public static final int bottom=0x7f020054;
    public static final int btn_accept=0x7f020055;
    public static final int btn_bg=0x7f020056;
    public static final int btn_bg_p=0x7f020057;
    public static final int btn_call_hungup=0x7f020058;
    public static final int btn_call_hungup_p=0x7f020059;
    public static final int btn_call_sound_out=0x7f02005a;
    public static final int btn_call_sound_out_p=0x7f02005b;
    public static final int btn_call_sound_out_s=0x7f02005c;
    public static final int btn_call_sound_out_s_p=0x7f02005d;
    public static final int btn_no_sound=0x7f02005e;
    public static final int btn_no_sound_s=0x7f02005f;
    public static final int btn_reject=0x7f020060;
    public static final int btn_screen_shot=0x7f020061;
    public static final int btn_screen_shot_p=0x7f020062;
    public static final int btn_switchcam=0x7f020063;
    public static final int calendar_left=0x7f020064;
    public static final int calendar_right=0x7f020065;
    /**
     * call_out_anim1 to call_out_anim3 are consecutive, from 0x66 to 0x68. The same caution
     * applies to stepping through them by arithmetic instead of naming each field.
     */
    public static final int call_out_anim1=0x7f020066;
    public static final int call_out_anim2=0x7f020067;
    public static final int call_out_anim3=0x7f020068;
    public static final int cam_play=0x7f020069;
    public static final int camview=0x7f02006a;
    public static final int chenggou=0x7f02006b;
    public static final int chengkuang=0x7f02006c;
    public static final int chengsehengtiao=0x7f02006d;
    public static final int clock=0x7f02006e;
    public static final int contacts_selected=0x7f02006f;
    public static final int contacts_unselected=0x7f020070;
    public static final int control_bar_bg=0x7f020071;
    public static final int corner_tiao_single_bg=0x7f020072;
    public static final int daiban=0x7f020073;
    public static final int daiban2=0x7f020074;
    public static final int decorate_focused=0x7f020075;
    public static final int decorate_normal=0x7f020076;
    public static final int deployment=0x7f020077;
    public static final int dibiaojingbiao=0x7f020078;
    public static final int dibiaotubiao=0x7f020079;
    public static final int didian=0x7f02007a;
    public static final int direction_p=0x7f02007b;
    public static final int disarm=0x7f02007c;
    public static final int fanhui=0x7f02007d;
    public static final int gengduo=0x7f02007e;
    public static final int gfwxbtn=0x7f02007f;
    public static final int gongchengfenpei=0x7f020080;
    public static final int gongchengfenpei2=0x7f020081;
    public static final int gongchengxinxi=0x7f020082;
    public static final int gongchengxinxi2=0x7f020083;
    /**
     * The digits in goto_480 are part of the resource name as it stands. The id does not depend on
     * them.
     */
    public static final int goto_480=0x7f020084;
    public static final int green_gou=0x7f020085;
    public static final int hd_comeback=0x7f020086;
    public static final int header_back=0x7f020087;
    public static final int header_icon=0x7f020088;
    public static final int hezuoduixiang=0x7f020089;
    public static final int hongxing=0x7f02008a;
    public static final int house=0x7f02008b;
    public static final int hui_btn=0x7f02008c;
    public static final int huigou=0x7f02008d;
    public static final int huikuang=0x7f02008e;
    public static final int huxingtubiao=0x7f02008f;
    public static final int ic_before=0x7f020090;
    public static final int ic_close=0x7f020091;
    public static final int ic_launcher=0x7f020092;
    public static final int ic_next=0x7f020093;
    public static final int ic_preference_one_normal=0x7f020094;
    public static final int ic_preference_one_pressed=0x7f020095;
    public static final int ic_send_audio=0x7f020096;
    public static final int ic_send_audio_p=0x7f020097;
    public static final int icon=0x7f020098;
    public static final int icon_loading=0x7f020099;
    /**
     * img1 and img2 follow the same rule as other numbered sets. Reference each field directly
     * rather than adding offsets to img1.
     */
    public static final int img1=0x7f02009a;
    public static final int img2=0x7f02009b;
    public static final int img_deployment=0x7f02009c;
    public static final int img_deployment_p=0x7f02009d;
    public static final int img_disarm=0x7f02009e;
    public static final int img_disarm_p=0x7f02009f;
    public static final int index_focused=0x7f0200a0;
    public static final int index_gz_gc=0x7f0200a1;
    public static final int index_gz_gz=0x7f0200a2;
    public static final int index_normal=0x7f0200a3;
    public static final int index_sy=0x7f0200a4;
    public static final int jiaqiantubiao=0x7f0200a5;
    public static final int jiazhuangfenxiang=0x7f0200a6;
    public static final int jiazhuangfenxiang2=0x7f0200a7;
    public static final int kongbai=0x7f0200a8;
    public static final int lajitong=0x7f0200a9;
    public static final int left=0x7f0200aa;
    public static final int leixing=0x7f0200ab;
    public static final int list_item_bg=0x7f0200ac;
    public static final int list_item_bg_p=0x7f0200ad;
    public static final int load_record_bg=0x7f0200ae;
    public static final int login_btn=0x7f0200af;
    public static final int login_yuan=0x7f0200b0;
    public static final int logo=0x7f0200b1;
    public static final int logo1=0x7f0200b2;
    public static final int m_hangup=0x7f0200b3;
    public static final int m_open_door=0x7f0200b4;
    public static final int m_screenshot=0x7f0200b5;
    public static final int m_sd_background=0x7f0200b6;
    public static final int m_voice_off=0x7f0200b7;
    public static final int m_voice_on=0x7f0200b8;
    public static final int main_bg=0x7f0200b9;
    public static final int mask=0x7f0200ba;
    public static final int message_selected=0x7f0200bb;
    public static final int message_unselected=0x7f0200bc;
    public static final int mianjitubiao=0x7f0200bd;
    public static final int mm_text_bg_trans=0x7f0200be;
    public static final int monitor_number=0x7f0200bf;
    /**
     * Numbered names like movie1 to movie3 get consecutive ids here only because they sort next to
     * each other. Code that computes movie2 as movie1 + 1 relies on that ordering and breaks if a
     * name sorts between them. Looking each one up by name or field avoids this.
     */
    public static final int movie1=0x7f0200c0;
    public static final int movie2=0x7f0200c1;
    public static final int movie3=0x7f0200c2;
    public static final int news_selected=0x7f0200c3;
    public static final int news_unselected=0x7f0200c4;
    public static final int open_door=0x7f0200c5;
    public static final int open_door_p=0x7f0200c6;
    public static final int org_btn=0x7f0200c7;
    public static final int playing_next=0x7f0200c8;
    public static final int playing_pause=0x7f0200c9;
    public static final int playing_previous=0x7f0200ca;
    public static final int playing_start=0x7f0200cb;
    public static final int prj_yuan=0x7f0200cc;
    public static final int progress_white=0x7f0200cd;
    public static final int project_focused=0x7f0200ce;
    public static final int project_normal=0x7f0200cf;
    public static final int push=0x7f0200d0;
    public static final int qiandao=0x7f0200d1;
    public static final int qiandao1=0x7f0200d2;
    public static final int qiandao2=0x7f0200d3;
    public static final int quanchengkeshi=0x7f0200d4;
    public static final int reject=0x7f0200d5;
    public static final int reject_p=0x7f0200d6;
    public static final int renqun=0x7f0200d7;
    public static final int right=0x7f0200d8;
    public static final int rili=0x7f0200d9;
    public static final int sd_backgroud=0x7f0200da;
    public static final int sd_backgroud_p=0x7f0200db;
    public static final int seek_btn=0x7f0200dc;
    public static final int seekbar_bg=0x7f0200dd;
    public static final int selector_gpio=0x7f0200de;
    public static final int selector_list_item=0x7f0200df;
    public static final int selector_play_back=0x7f0200e0;
    public static final int setting_selected=0x7f0200e1;
    public static final int setting_unselected=0x7f0200e2;
    public static final int shanchu=0x7f0200e3;
    public static final int shigong=0x7f0200e4;
    public static final int shigongtuandui=0x7f0200e5;
    public static final int shijian=0x7f0200e6;
    public static final int shipin=0x7f0200e7;
    public static final int shipin1=0x7f0200e8;
    public static final int shipintubiao=0x7f0200e9;
    public static final int shizhuangwx=0x7f0200ea;
    public static final int show_head_toast_bg=0x7f0200eb;
    public static final int sidebar_background=0x7f0200ec;
    public static final int sign_circle_alpha=0x7f0200ed;
    public static final int sign_circle_white=0x7f0200ee;
    public static final int sirendingzhi=0x7f0200ef;
    public static final int tab_bar=0x7f0200f0;
    public static final int tab_button=0x7f0200f1;
    public static final int telephone=0x7f0200f2;
    public static final int tianjia=0x7f0200f3;
    public static final int tiao_bg_single=0x7f0200f4;
    public static final int top=0x7f0200f5;
    public static final int touxiang=0x7f0200f6;
    /**
     * The umeng_socialize_ names sort into the middle of the list like any other name. Their ids
     * depend on the names that sort before them, so they are not fixed per library.
     */
    public static final int umeng_socialize_oauth_check=0x7f0200f7;
    public static final int umeng_socialize_oauth_check_off=0x7f0200f8;
    public static final int umeng_socialize_oauth_check_on=0x7f0200f9;
    public static final int umeng_socialize_qq_off=0x7f0200fa;
    public static final int umeng_socialize_qq_on=0x7f0200fb;
    public static final int umeng_socialize_sina_on=0x7f0200fc;
    public static final int umeng_socialize_title_back_bt=0x7f0200fd;
    public static final int umeng_socialize_title_back_bt_normal=0x7f0200fe;
    public static final int umeng_socialize_title_back_bt_selected=0x7f0200ff;
    public static final int umeng_socialize_title_right_bt=0x7f020100;
    public static final int umeng_socialize_title_right_bt_normal=0x7f020101;
    public static final int umeng_socialize_title_right_bt_selected=0x7f020102;
    public static final int umeng_socialize_title_tab_button_left=0x7f020103;
    public static final int umeng_socialize_title_tab_button_right=0x7f020104;
    public static final int umeng_socialize_title_tab_left_normal=0x7f020105;
    public static final int umeng_socialize_title_tab_left_pressed=0x7f020106;
    public static final int umeng_socialize_title_tab_right_normal=0x7f020107;
    public static final int umeng_socialize_title_tab_right_pressed=0x7f020108;
    public static final int umeng_socialize_wechat=0x7f020109;
    public static final int umeng_socialize_wechat_gray=0x7f02010a;
    public static final int umeng_socialize_wxcircle=0x7f02010b;
    public static final int umeng_socialize_wxcircle_gray=0x7f02010c;
    public static final int us_focused=0x7f02010d;
    public static final int us_normal=0x7f02010e;
    public static final int video=0x7f02010f;
    public static final int video1=0x7f020110;
    public static final int video2=0x7f020111;
    public static final int video_click=0x7f020112;
    public static final int video_introduction1=0x7f020113;
    public static final int video_introduction2=0x7f020114;
    public static final int voice=0x7f020115;
    public static final int wheel_back_bg=0x7f020116;
    public static final int wheel_bg=0x7f020117;
    public static final int wheel_val=0x7f020118;
    public static final int white_btn=0x7f020119;
    public static final int white_logo=0x7f02011a;
    public static final int wode=0x7f02011b;
    public static final int wodegongcheng=0x7f02011c;
    public static final int wodegongcheng2=0x7f02011d;
    public static final int woshiyezhu=0x7f02011e;
    public static final int xiangshang=0x7f02011f;
    public static final int xiangshangsanjiao=0x7f020120;
    public static final int xiangxia=0x7f020121;
    public static final int xiaoxizhongxin=0x7f020122;
    public static final int xlistview_arrow=0x7f020123;
    public static final int yellow_btn=0x7f020124;
    public static final int you=0x7f020125;
    public static final int yun=0x7f020126;
    public static final int zaixianjingbiao=0x7f020127;
    public static final int zoo_code=0x7f020128;
    public static final int zoo_goback=0x7f020129;
    public static final int zoo_liner=0x7f02012a;
    public static final int zoo_nick_name_ico=0x7f02012b;
    public static final int zoo_phone=0x7f02012c;
    public static final int zoo_pwd_ico=0x7f02012d;
    public static final int zoo_qq=0x7f02012e;
    public static final int zoo_sina=0x7f02012f;
    public static final int zoo_wx=0x7f020130;
    /**
     * This is the last entry, index 0x131, which is 305. That puts 306 drawables in this class.
     * The 16-bit entry field allows up to 0xffff, so the range is far from exhausted.
     */
    public static final int zuo=0x7f020131;
}
