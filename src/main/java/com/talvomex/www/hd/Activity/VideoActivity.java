/*
 * Runs a two-way video session with a camera. onCreate wires the local camera surface through
 * CameraSurfaceCallback and gives one VideoDragTouchListener to both surfaces. It also registers a
 * VideoP2PReceiver for reject, image-transfer-change and screen-off broadcasts and starts a
 * PhoneCallMonitor. The Camera handle and isPreviewing are shared with releaseCamera, which
 * onDestroy calls first.
 */
package com.talvomex.www.hd.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.p2p.core.BaseVideoActivity;
import com.p2p.core.s;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.manager.PhoneCallMonitor;

/**
 * 与摄像头的双向视频：手机摄像头的预览发给对方，可拖动小窗并在本地预览与对方画面间切换。
 */
public class VideoActivity extends BaseVideoActivity {
	Context context;
	SurfaceView surfaceView;
	View glSurfaceView;
	View networkTipView;
	SurfaceHolder surfaceHolder;
	Camera camera;
	VideoPreviewCallback previewCallback;
	/**
	 * True only while the preview runs; releaseCamera reads it to decide whether stopPreview is
	 * needed.
	 */
	boolean isPreviewing;
	boolean surfaceViewShown = true;
	boolean frontCamera = true;
	int screenWidth;
	int screenHeight;
	VideoP2PReceiver receiver;
	PhoneCallMonitor phoneCallMonitor;

	public void go(View view) {
		hangUp();
	}

	/**
	 * Calls s.a().d() before finish; go routes the button here.
	 */
	void hangUp() {
		s.a().d();
		finish();
	}

	void releaseCamera() {
		if (camera != null) {
			// The preview callback is cleared first so no frame reaches previewCallback while the
			// camera is being stopped and released.
			camera.setPreviewCallback(null);
			if (isPreviewing) {
				camera.stopPreview();
			}
			camera.release();
			// Nulling the field makes later calls no-ops, so onDestroy can call this even after
			// the camera has already been released.
			camera = null;
		}
		isPreviewing = false;
	}

	/**
	 * 竖屏时预览旋转 90 度，横屏时不转。
	 */
	void setCameraDispaly(Camera.Parameters parameters) {
		if (getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
			parameters.setRotation(90);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p2p_video);
		context = this;
		// The screen size in pixels is read once, here in onCreate.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		surfaceView = (SurfaceView) findViewById(R.id.local_surface);
		glSurfaceView = findViewById(R.id.remote_surface);
		networkTipView = findViewById(R.id.network_tip);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(new CameraSurfaceCallback(this));
		// One listener instance handles touches on both the local and the remote view.
		VideoDragTouchListener drag = new VideoDragTouchListener(this);
		surfaceView.setOnTouchListener(drag);
		glSurfaceView.setOnTouchListener(drag);
		receiver = new VideoP2PReceiver(this);
		IntentFilter filter = new IntentFilter("com.yoosee.P2P_REJECT");
		filter.addAction("com.yoosee.P2P_CHANGE_IMAGE_TRANSFER");
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(receiver, filter);
		phoneCallMonitor = new PhoneCallMonitor(this);
		phoneCallMonitor.setCallback(new VideoActivityListener(this));
		phoneCallMonitor.listen();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The camera is released before the rest of the teardown.
		releaseCamera();
		phoneCallMonitor.clearCallback();
		unregisterReceiver(receiver);
	}
}
