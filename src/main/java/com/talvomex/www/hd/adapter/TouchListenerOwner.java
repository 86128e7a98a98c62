package com.talvomex.www.hd.adapter;

/**
 * 使用 ConsumeTouchListener / NoConsumeTouchListener 的界面。
 */
public interface TouchListenerOwner {
}
