/*
 * Manages the camera behind VideoActivity's preview surface: it opens the camera when the surface
 * is created, configures and starts the preview on each change, and releases it when the surface
 * is destroyed. surfaceChanged stops a running preview, then sets frame rate, size and
 * orientation, attaches a VideoPreviewCallback and restarts the preview. Any exception there shows
 * a toast and releases the camera.
 */
package com.talvomex.www.hd.Activity;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.p2p.core.BaseVideoActivity;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.View.XCamera;

import java.util.List;

/**
 * 视频页面摄像机初始化回调
 */
class CameraSurfaceCallback implements Camera.PictureCallback, SurfaceHolder.Callback {
  final VideoActivity activity;

  CameraSurfaceCallback(VideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPictureTaken(byte[] data, Camera camera) {
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    try {
      // 打开摄像头
      activity.camera = XCamera.openDefaultCamera();
      // 设置用于显示拍照影像的SurfaceHolder对象
      activity.camera.setPreviewDisplay(activity.surfaceHolder);

    } catch (Exception e) {
      // Release only if a camera object is set, for instance when setPreviewDisplay threw after
      // the camera was opened.
      if (null != activity.camera) {
        activity.releaseCamera();
      }

    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    if (activity.isPreviewing) {
      activity.camera.stopPreview();
    }
    try {
      if (null != activity.camera) {
        Camera.Parameters parameters = activity.camera.getParameters();

        //得到所有支持的帧率范围
        List<Integer> frame = parameters.getSupportedPreviewFrameRates();
        // Picks the supported rate closest to 15, starting from 1; ties keep the earlier entry.
        // Example: rates 10, 24, 30 give distances 5, 9, 15, so fps becomes 10; an exact 15 ends
        // the loop early.
        int fps = 1;
        //算法寻找与15最合适的帧率
        for (int i = 0; i < frame.size(); i++) {
          int d = (fps > 15) ? fps - 15 : 15 - fps;
          if (d == 0) break;
          if (frame.get(i) <= 15 && (15 - frame.get(i) < d)) {
            fps = frame.get(i);
          } else if (frame.get(i) > 15 && frame.get(i) - 15 < d) {
            fps = frame.get(i);
          }
        }

        // Rates outside 8 to 21, including 1 when the list is empty, leave the camera's default
        // frame rate and BaseVideoActivity.p untouched.
        if (fps > 7 && fps < 22) {
          BaseVideoActivity.p = fps;
          parameters.setPreviewFrameRate(BaseVideoActivity.p);
        }

        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        boolean offers320x240 = false;
        for (Camera.Size size : sizes) {
          Log.e("debug", size.width + ":" + size.height);
          offers320x240 |= size.width == 320 && size.height == 240;
        }

        // 320x240 where the camera offers it; else the camera keeps its default preview size.
        if (offers320x240) {
          parameters.setPreviewSize(320, 240);
        }
        parameters.set("orientation", "landscape");
        activity.setCameraDispaly(parameters);              // 调整摄像头方向

        activity.camera.setDisplayOrientation(0);

        activity.camera.setParameters(parameters);
        // The size is read back after setParameters, so the callback gets the preview size the
        // camera now reports rather than only the one requested.
        activity.previewCallback = new VideoPreviewCallback(activity, activity.camera.getParameters().getPreviewSize().width,
            activity.camera.getParameters().getPreviewSize().height);

        activity.camera.setPreviewCallback(activity.previewCallback);

        activity.camera.startPreview();
        activity.isPreviewing = true;
      }
    } catch (Exception e) {

      AppUtils.showToast(activity.context, "摄像头异常，开启失败");
      activity.releaseCamera();
    }

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    activity.releaseCamera();
  }
}
