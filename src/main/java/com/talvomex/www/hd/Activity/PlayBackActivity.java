/*
 * Plays a recorded file, named by the "fileName" intent extra, on a P2PView through
 * BasePlayBackActivity, with a control bar holding mute, play, rewind, forward and a seek bar.
 * onCreate binds the views, registers a broadcast receiver and a phone call monitor, and reads the
 * music stream volume; onDestroy undoes the receiver and monitor and writes the tracked volume
 * back. The volume keys and the mute button keep currentVolume and muted in step. The exit paths
 * here go through exitPlayback, which finishes the activity once.
 */
package com.talvomex.www.hd.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.media.AudioManager;
import android.net.TrafficStats;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.p2p.core.BasePlayBackActivity;
import com.p2p.core.P2PView;
import com.talvomex.www.hd.Entity.P2PConnect;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.MyApp;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.manager.PhoneCallMonitor;

public class PlayBackActivity extends BasePlayBackActivity implements
		OnClickListener, OnTouchListener, OnSeekBarChangeListener {

	// 菜单栏
	RelativeLayout controlBar;

	// 静音
	ImageView muteButton;

	// 播放
	ImageView playButton;

	// 快退
	ImageView backButton;

	// 快进
	ImageView forwardButton;

	// 进度条
	SeekBar seekBar;

	// 时间轴
	TextView timeText, totalTimeText;

	/**
	 * currentVolume tracks the music stream level and stays within 0 to maxVolume under the volume
	 * keys; onDestroy writes it back to the stream.
	 */
	private int currentVolume, maxVolume;
	private AudioManager audioManager = null;
	PhoneCallMonitor phoneCallMonitor;
	/**
	 * controlsVisible drives toggleControls; muted picks what the mute button does next and which
	 * icon it shows.
	 */
	private boolean controlsVisible = true, muted = false;
	/**
	 * finishing guards exitPlayback, receiverRegistered tells onDestroy whether to unregister, and
	 * seeking is true while the seek bar is being dragged.
	 */
	boolean paused = false, receiverRegistered = false, seeking = false,
			finishing = false, playbackStopped = false;

	String fileName;

	Runnable hideControlsTask = new TrafficUploadTask(this);

	// 广播接收对象
	private BroadcastReceiver playbackReceiver = new PlayBackReceiver(this);

	SharedPreferences camPrefs;

	/**
	 * Time of the last back press that showed the exit hint, used for the two-second double-press
	 * check.
	 */
	private long lastBackPressTime = 0L;

	/**
	 * Bytes received plus bytes sent for this app's uid when onCreate ran; it stays 0 if the
	 * package lookup fails.
	 */
	long trafficBytes;

	Context context;

	/**
	 * Needs context already set, which onCreate does before calling it; onDestroy clears the
	 * callback.
	 */
	private void initPlayer() {
		phoneCallMonitor = new PhoneCallMonitor(context);
		phoneCallMonitor.setCallback(new PlayBackEndCallback(this));
		phoneCallMonitor.listen();
	}

	private void bindViews() {
		p = (P2PView) findViewById(R.id.camera_surface);
		a(P2PConnect.getCurrentDeviceType());

		// 控制栏
		controlBar = (RelativeLayout) findViewById(R.id.control_bar);
		muteButton = (ImageView) findViewById(R.id.show_mute);
		playButton = (ImageView) findViewById(R.id.ImageButton_Play);
		backButton = (ImageView) findViewById(R.id.rewind_image_view);
		forwardButton = (ImageView) findViewById(R.id.forward_image_view);
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		timeText = (TextView) findViewById(R.id.seek_bar_time_text);
		totalTimeText = (TextView) findViewById(R.id.seek_bar_total_time_text);

		muteButton.setOnClickListener(this);
		controlBar.setOnTouchListener(this);
		playButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		forwardButton.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);
	}

	/** 注册广播 */
	private void registerReceivers() {
		// Listens for three P2P playback actions and for screen-off; setting the flag lets
		// onDestroy unregister only after this has run.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.yoosee.P2P_REJECT");
		filter.addAction("com.yoosee.PLAYBACK_CHANGE_SEEK");
		filter.addAction("com.yoosee.PLAYBACK_CHANGE_STATE");
		filter.addAction(Intent.ACTION_SCREEN_OFF);

		registerReceiver(playbackReceiver, filter);
		receiverRegistered = true;
	}

	/**
	 * 
	 * //时间栏显示
	 * @Title: formatTime
	 * @param @param i
	 * @param @return
	 * @return String
	 */
	public String formatTime(int i) {
		// Splits seconds into H:MM:SS. For 3725: hours 1, minutes 62-60=2, seconds
		// 3725-3600-120=5, giving "1:02:05". Hours are not padded.
		int hours = i / 3600;
		int minutes = i / 60 - hours * 60;
		int seconds = i - hours * 60 * 60 - minutes * 60;
		String h = "" + hours;
		String m = "" + minutes;
		String s = "" + seconds;
		return h + ":" + ((minutes < 10) ? ("0" + m) : m) + ":"
				+ ((seconds < 10) ? ("0" + s) : s);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Mirrors the volume keys into currentVolume. At maxVolume 15, pressing up stays at 15; at
		// 1, pressing down gives 0 and sets muted.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
			currentVolume++;
			if (currentVolume > maxVolume)
				currentVolume = maxVolume;
			if (currentVolume != 0) {
				muted = false;
				muteButton.setImageResource(R.drawable.volume_off);
			}
			return false;
		} else if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
			currentVolume--;
			if (currentVolume < 0)
				currentVolume = 0;
			if (currentVolume == 0) {
				muted = true;
				muteButton.setImageResource(R.drawable.volume_on);
			}
			return false;
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public int g() {
		return 33;
	}

	@Override
	public void h() {
		// Runs the base handling first, then closes the screen through exitPlayback.
		super.h();
		exitPlayback();
	}

	@Override
	protected void j() {
		MyApp.instance.showUpdateNotification();

	}

	@Override
	protected void k() {
		MyApp.instance.cancelNotification();

	}

	@Override
	protected void o() {
		toggleControls();
	}

	@Override
	public void onBackPressed() {
		exitPlayback();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_mute:
			// Unmuting restores currentVolume, raised to 1 if it is 0 so sound can be heard.
			// Muting sets the stream to 0 but keeps currentVolume, which onDestroy writes back.
			if (muted) {
				muted = false;
				muteButton.setImageResource(R.drawable.volume_off);
				if (currentVolume == 0)
					currentVolume = 1;
				if (audioManager != null) {
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
							currentVolume, 0);
				}
			} else {
				muted = true;
				muteButton.setImageResource(R.drawable.volume_on);
				if (audioManager != null) {
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
							0);
				}
			}
			break;

		case R.id.ImageButton_Play:
			if (!c(fileName)) {
				AppUtils.showToast(context, R.string.stream_break_then_replay);
			}
			break;

		case R.id.rewind_image_view:
			if (paused) {
				n();
			} else {
				m();
			}
			break;

		case R.id.forward_image_view:
			if (!b(fileName)) {
				AppUtils.showToast(context, 2131362103);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with setPlaying(false) in onDestroy.
		P2PConnect.setPlaying(true);

		Window w = getWindow();
		// Keeps the screen on and lets playback show over the lock screen.
		w.addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		w.addFlags(LayoutParams.FLAG_TURN_SCREEN_ON);
		w.addFlags(LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		w.addFlags(LayoutParams.FLAG_DISMISS_KEYGUARD);

		setContentView(R.layout.playback_layout);

		fileName = getIntent().getStringExtra("fileName");
		Log.i("fileName", "fileName" + fileName);
		// context has to be set before initPlayer, which passes it to PhoneCallMonitor.
		context = this;
		// 绑定视图
		bindViews();
		// 分别注册广播
		registerReceivers();
		initPlayer();
		// 为声音做准备
		if (audioManager == null) {
			audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		}
		// 获取本地音量值
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// 获取最大音量值
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// 获取设备信息
		camPrefs = getSharedPreferences("cam", MODE_PRIVATE);
		// 流量统计
		try {
			// Looks up this package's uid to take a baseline of its rx and tx byte counts.
			ApplicationInfo localApplicationInfo = getPackageManager()
					.getApplicationInfo("com.talvomex.www.hd", PackageManager.GET_ACTIVITIES);
			long rxBytes = TrafficStats.getUidRxBytes(localApplicationInfo.uid);
			long txBytes = TrafficStats.getUidTxBytes(localApplicationInfo.uid);
			trafficBytes = rxBytes + txBytes;

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		Log.e("myyy", "onDestroy");
		// Writes the tracked level back, which also undoes a mute done through the mute button.
		if (audioManager != null) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					currentVolume, 0);
		}
		if (receiverRegistered) {
			context.unregisterReceiver(playbackReceiver);
			receiverRegistered = false;
		}

		if (phoneCallMonitor != null) {
			phoneCallMonitor.clearCallback();
		}
		P2PConnect.setPlaying(false);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				// The first press shows a hint and records the time. A second press within 2000 ms
				// exits, so a press at t+1500 exits and one at t+2500 shows the hint again.
				if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
					AppUtils.showToast(context, R.string.exitHint);
					lastBackPressTime = System.currentTimeMillis();
				} else {
					exitPlayback();
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 进度条控制
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		Log.e("playback", "onProgressChanged progress:" + progress + " fromUser:" + fromUser);
		// Progress is read as seconds, so 90 shows "0:01:30".
		timeText.setText(formatTime(progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		seeking = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Only the position where a drag ends is passed on, not each change during it.
		b(seekBar.getProgress());
		seeking = false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.control_bar:
			// Consuming touches on the bar keeps them from reaching the views behind it.
			return true;
		}
		return false;
	}

	/**
	 * 退出播放
	 * 
	 * @Title: exitPlayback
	 * @param
	 * @return void
	 */
	public void exitPlayback() {
		// The flag makes repeated calls, from back keys or h(), call finish() only once.
		if (!finishing) {
			finishing = true;
			finish();
		}
	}

	// Change the visibility of the video controls
	public void toggleControls() {
		// if the controls are visible then hide them
		if (controlsVisible) {
			controlsVisible = false;
			Animation animFadeout = AnimationUtils.loadAnimation(this,
					R.anim.control_bar_hide_animation);
			// Fixed at 300 ms whatever the animation resource sets.
			animFadeout.setDuration(300);
			controlBar.startAnimation(animFadeout);
			controlBar.setVisibility(View.GONE);

		}// otherwise show them again
		else {
			controlsVisible = true;
			// Made visible before the fade-in starts so the animation can be drawn.
			controlBar.setVisibility(View.VISIBLE);
			Animation animFadein = AnimationUtils.loadAnimation(this,
					R.anim.control_bar_show_animation);
			animFadein.setDuration(300);
			controlBar.startAnimation(animFadein);
		}

	}

}
