/*
 * Static helpers that open a camera through the legacy Camera API. The opened index is remembered
 * in cameraId, so a later call can switch to a different camera. Open failures are swallowed and
 * come back as null.
 */
package com.talvomex.www.hd.View;

import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

public class XCamera {
	public static int  cameraId;
	
	/**
	 * Scans every camera and keeps the last front-facing index. Returns 0 if none faces front or
	 * the SDK is below 9.
	 */
	public static int findFrontCameraId() {
        int cameraCount = 0;
        int cameraId = 0;
        if(android.os.Build.VERSION.SDK_INT >= 9){//9小版本以上
        	Log.e("2cu","The current system version2: "+android.os.Build.VERSION.SDK_INT);
        	Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        	cameraCount = Camera.getNumberOfCameras();
        	for (int i = 0; i < cameraCount; i++) {
        		Camera.getCameraInfo(i, cameraInfo);
        		if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        			cameraId = i;
        		}
        	}
        
        }

        return cameraId;
    }
	
	public static Camera openDefaultCamera() {
		
		Camera mCamera = null;
		
		if(android.os.Build.VERSION.SDK_INT <=9){//9及以下版本
			try {
				mCamera = Camera.open();
			} catch (Exception e) {
				
			}
		}else{
			try {
				cameraId = findFrontCameraId();
				mCamera = Camera.open(cameraId);
			} catch (Exception e) {
				
			}
		}
		
		return mCamera;
	}
	
	/**
	 * Opens the lowest index that differs from cameraId and records it even if opening fails. With
	 * a single camera nothing is opened and null is returned.
	 */
	public static Camera openOtherCamera(){
		Camera mCamera = null;
		
		if(android.os.Build.VERSION.SDK_INT >=9){//9版本以上
			int cameraCount = Camera.getNumberOfCameras();
			for (int i = 0; i < cameraCount; i++) {
				if(cameraId != i){//获取非此摄像头的ID
					cameraId = i;
					try {
						mCamera =Camera.open(cameraId);
					} catch (Exception e) {
						
					}
					break;
				}
			}
			
		}
		
		return mCamera;
	}
}
