/*
 * A popup of share buttons. onClick maps each button id to a SHARE_MEDIA value and passes it to
 * share, and the cancel button only dismisses. The listener's three-argument callback shows a
 * success or failure toast and dismisses the popup in both cases. On status 200 it also builds a
 * JSON record from the "shared" preferences and waits on an HttpTask for a reply.
 */
package com.talvomex.www.hd.View;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.h;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomShareBoard extends PopupWindow implements View.OnClickListener {
	private UMSocialService shareService;
	Activity activity;
	
	private void share(final SHARE_MEDIA media) {
		shareService.a(activity, media, new SnsPostListener() {
			@Override
			public void a() {
			}
			@Override
			public void a(SHARE_MEDIA platform, int status, h entity) {
				// status equal to 200 counts as success. Any other value is reported as a failed
				// share on that platform.
				String showmsg = "";
				String platForm = platform.toString();
				Log.i("eCode", "eCode"+status);
				if (status == 200) {
					HttpTask httpTask= new HttpTask();
					JSONObject jsonObject=new JSONObject();
					JSONObject jsonResult;
					SharedPreferences sharedPreferences=activity.getSharedPreferences("shared", Activity.MODE_PRIVATE);
					try {
						// Each of the three handled platforms gets its own scene code, and any
						// other platform leaves scence_type unset.
						if(platform == SHARE_MEDIA.WEIXIN){
							jsonObject.put("scence_type", "A");
						}else	if(platform == SHARE_MEDIA.WEIXIN_CIRCLE){
								jsonObject.put("scence_type", "B");
							}else	if(platform == SHARE_MEDIA.SINA){
									jsonObject.put("scence_type", "C");
								}
						jsonObject.put("msg_type", sharedPreferences.getString("type", ""));
						// Missing preference values fall back to an empty type and an id of 0.
						jsonObject.put("msg_id", sharedPreferences.getInt("id", 0));
						
						// get() waits here for the task's result, and an interrupt or task failure
						// is only logged.
						String result=httpTask.execute("").get();
						if(result!=null){
							jsonResult=new JSONObject(result);
							String judge=jsonResult.getString("errcode");
							if(judge.equals("AAAAAAA")){
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (InterruptedException e) {
						e.printStackTrace();
					} catch (ExecutionException e) {
						e.printStackTrace();
					}
					
					// Parse and task errors are caught above, so the success toast still appears
					// whenever status was 200.
					showmsg = platForm + "平台分享成功";
					
				} else {
					showmsg = platForm + "平台分享失败";
					
				}
				Toast.makeText(activity, showmsg, Toast.LENGTH_SHORT).show();
				CustomShareBoard.this.dismiss();
			}
        });
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.friend:
			share(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.weixin:
			share(SHARE_MEDIA.WEIXIN);
			
			break;
		case R.id.sina:
			share(SHARE_MEDIA.SINA);
			break;
		case R.id.button_quxiao:
			CustomShareBoard.this.dismiss();
			break;
		default:
			break;
		}
	}
}
