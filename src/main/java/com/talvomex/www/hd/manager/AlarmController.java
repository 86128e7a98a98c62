/*
 * Singleton that plays the chosen alarm bell in a loop and starts or stops vibration. The static
 * player doubles as the ringing flag. isVibrating is shared with VibrateThread, which keeps
 * looping while the flag stays true.
 */
package com.talvomex.www.hd.manager;

import android.media.MediaPlayer;
import android.os.Vibrator;

import com.talvomex.www.hd.Help.MediaBellLookup;
import com.talvomex.www.hd.Help.NotifySettings;
import com.talvomex.www.hd.MyApp;

import java.util.HashMap;

public class AlarmController{


	private AlarmController(){}
	private static AlarmController instance = null;
	public static synchronized AlarmController getInstance(){
		if(instance == null){  
            synchronized (AlarmController.class) {  
                if (instance == null) {  
                	instance = new AlarmController();  
                }  
            }  
        }  
		return instance;
	}
	Vibrator vibrator;
	boolean isVibrating = false;
	/**
	 * Non-null from the start of startRingtone until stopRingtone or a failure. While it is set,
	 * startRingtone returns at once, even if no path was found and nothing is playing.
	 */
	private static MediaPlayer player = null;

	public void startRingtone()
	{
		if(player != null){
			return;
		}
		try {
			
			player = new MediaPlayer();
			
			HashMap<String, String> item = null;
			// Bell type 0 selects the internal bell list and any other value the external list,
			// each indexed by its stored bell id.
			if(NotifySettings.getInstance().getBellType(MyApp.instance) == 0){
				int position = NotifySettings.getInstance().getInternalBellId(MyApp.instance);
				item = MediaBellLookup.getInstance().queryInternalBell(MyApp.instance, position);
			}else{
				int position = NotifySettings.getInstance().getExternalBellId(MyApp.instance);
				item = MediaBellLookup.getInstance().queryExternalBell(MyApp.instance, position);
			}
			String path = item.get("path");
			if(path != null && !"".equals(path)){
				player.reset();
				player.setDataSource(path);
				player.setLooping(true);
				player.prepare();
				player.start();
			}
		} catch (Exception e) {
			// On any failure the player is reset (valid in any state, idle and error included),
			// released and nulled, so a later call can try again.
			if(player != null){
				player.reset();
				player.release();
				player = null;
			}
		}
	}
	
	public void stopRingtone()
	{
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}


	public void startVibrate()
	{
		if(!isVibrating){
			new VibrateThread(this).start();
		}
	}
	public void stopVibrate(){
		// Only clears the flag. VibrateThread's loop ends at its next check, up to about one
		// second later.
		isVibrating = false;
	}
}
