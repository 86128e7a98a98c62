/*
 * Gathers app-wide static constants: help-message strings, share title, content, link, image and
 * descriptor, button bit flags and fragment label strings. Nothing here computes anything or holds
 * state.
 */
package com.talvomex.www.hd.Entity;

public class Constant {
    public static final String PERMISSION_URL = "请移步官方网站 http://wiki.connect.qq.com/openapi权限申请, 查看相关说明.";
    public static final String TENCENT_OPEN_URL = "请移步官方网站 http://wiki.connect.qq.com/android_sdk使用说明, 查看相关说明.";
    /**
     * TIPS and END_TIPS equal the opening and closing text of the two public help-message strings
     * above.
     */
    private static final String TIPS = "请移步官方网站 ";
    private static final String END_TIPS = ", 查看相关说明.";
    public static final String SOCIAL_TITLE = "友盟社会化组件帮助应用快速整合分享功能";
    public static final String SOCIAL_CONTENT = "友盟社会化组件（SDK）让移动应用快速整合社交分享功能，我们简化了社交平台的接入，为开发者提供坚实的基础服务："
            + "（一）支持各大主流社交平台，（二）支持图片、文字、gif动图、音频、视频；@好友，关注官方微博等功能"
            + "（三）提供详尽的后台用户社交行为分析。" + "http://www.umeng.com/social";
    public static final String SOCIAL_LINK = "http://www.umeng.com/social";
    public static final String SOCIAL_IMAGE = "http://www.umeng.com/images/pic/banner_module_social.png";
    public static final String DESCRIPTOR = "com.umeng.share";

    /**
     * Each flag is a distinct power of two, so flags combine with bitwise OR and are tested with
     * AND. For example, MESSAGE | NEWS gives 0x5, and 0x5 & BTN_FLAG_NEWS is nonzero.
     */
    public static final int BTN_FLAG_MESSAGE = 0x1;
    public static final int BTN_FLAG_CONTACTS = 0x2;
    public static final int BTN_FLAG_NEWS = 0x4;
    public static final int BTN_FLAG_SETTING = 0x8;
    public static final String FRAGMENT_FLAG_SIMPLE = "simple";
    public static final String FRAGMENT_FLAG_FOREMAN_INDEX = "工程分配";
    public static final String FRAGMENT_FLAG_INDEX = "首页";
    public static final String FRAGMENT_FLAG_FOREMAN_HOMED = "待办列表";
    public static final String FRAGMENT_FLAG_HOMED = "我的工程";
    public static final String FRAGMENT_FLAG_PROJ = "家装分享";
    public static final String FRAGMENT_FLAG_FOREMAN_PROJ = "工程列表";
    public static final String FRAGMENT_FLAG_SETTING = "风采展示";

  
}
