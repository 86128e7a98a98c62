package com.talvomex.www.hd.View;

import android.os.Handler;

import java.util.TimerTask;

/**
 * 定时向handler发送消息，驱动回滚动画。
 * 
 *
 */
class PickerView$MyTimerTask extends TimerTask {
    /**
     * Fires every 10ms while scheduled and sends one message per tick. The handler does the actual
     * scroll step.
     */
    final PickerView pickerView;
    Handler handler;

    public PickerView$MyTimerTask(PickerView view, Handler handler) {
        super();
        pickerView = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage());
    }
}
