/* Stand-in for the Umeng social SDK's platforms. */
package com.umeng.socialize.bean;

/**
 * This stub has only WEIXIN; Umeng's enum lists many more platforms.
 */
public enum SHARE_MEDIA { WEIXIN }
