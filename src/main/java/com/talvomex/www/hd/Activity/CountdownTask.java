/*
 * Timer tick that sends the current secondsLeft to the project's handler and then decrements it:
 * 60 is sent and 59 remains.
 */
package com.talvomex.www.hd.Activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final ApplyProject project;

    CountdownTask(ApplyProject project) {
        this.project = project;
    }

    @Override
    public void run() {
        project.handler.sendEmptyMessage(project.secondsLeft--);
    }
}
