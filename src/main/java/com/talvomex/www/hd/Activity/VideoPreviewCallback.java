/*
 * Forwards each camera preview frame to the activity, but only while surfaceViewShown is true.
 * Each frame goes with the preview size and a camera flag of 1 for the front camera and 0 for the
 * back. The processing flag skips a frame that arrives while an earlier one is still being sent.
 * Null frames are ignored.
 */
package com.talvomex.www.hd.Activity;

import android.hardware.Camera;
import android.util.Log;

class VideoPreviewCallback implements Camera.PreviewCallback {

	final VideoActivity activity;
	private boolean processing;

	public VideoPreviewCallback(VideoActivity activity, int width, int height) {
		this.activity = activity;
		processing = false;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (data != null){
			if (!processing){
				processing = true;
				// The preview size is read from the camera's parameters on every frame.
				Camera.Parameters parameters = camera.getParameters();
				Log.e("debug",parameters.getPreviewSize().width + ":::::"+parameters.getPreviewSize().height);
				if (activity.surfaceViewShown) {
					if (activity.frontCamera) {
						activity.sendPreviewFrame(data, data.length, parameters.getPreviewSize().width,parameters.getPreviewSize().height, 1);
					} else {
						activity.sendPreviewFrame(data, data.length, parameters.getPreviewSize().width,parameters.getPreviewSize().height, 0);
					}
				}
				// Reset after the send so that the next frame is handled.
				processing = false;
			}
		}
	}
}
