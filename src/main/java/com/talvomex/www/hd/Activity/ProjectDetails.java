/*
 * Shows one project's details in a two-page ViewPager. Page 0 holds the info view with a round
 * stage progress bar, the remaining-days text and the video, calendar and message buttons. Page 1
 * is the daily-progress page. onCreate reads all project values from the launching Intent's
 * extras, builds both pages and starts initRunnable on a background thread behind a progress
 * dialog. onClick and buildDayView depend on schedules, tasks, currentIndex and stageLabel being
 * filled before they run, because onCreate only creates schedules, and creates it empty.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Entity.Contact;
import com.talvomex.www.hd.Entity.Foremans;
import com.talvomex.www.hd.Entity.LoadProject;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.View.ProgressDialog;
import com.talvomex.www.hd.View.RoundProgressBar;
import com.talvomex.www.hd.adapter.ViewListPagerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * 项目详情
 */
public class ProjectDetails extends Activity {
	/**
	 * onDestroy unregisters updateReceiver only when this is true, so whatever registers the
	 * receiver must also set it; unregistering a receiver that was never registered throws
	 * IllegalArgumentException.
	 */
	boolean receiverRegistered = false;
	/**
	 * Stays 0 until the schedule tab is pressed once. onClick then starts loadRunnable and sets it
	 * to 1, so later presses only switch pages.
	 */
	int loadState = 0;
	TextView titleLabel, titleText, messageLink, addressText,
			leaveDaysText;
	Contact contactDetail, contact;
	ImageButton videoButton, calendarButton;
	JSONObject jsonData;
	RoundProgressBar progressBar;
	ViewPager pager;
	ArrayList<View> pageViews, dayViews;
	android.view.View secondPage;
	ArrayList<LoadProject> schedules;
	Button infoTabButton, scheduleTabButton;
	Bundle extras;
	ArrayList<Foremans> foremans;
	ArrayList<Foremans> tasks;
	java.util.Set dateSet;
	ProgressDialog progressDialog = null;
	/**
	 * selectedIndex is the stage shown in progressBar. The up and down buttons keep it within
	 * 0..schedules.size()-1 and choose the label colour by comparing it with currentIndex.
	 */
	int currentIndex, selectedIndex;
	int pendingCount;
	String stageLabel;
	Runnable loadRunnable = new GetAffairsTask(this);
	Runnable initRunnable = new LoadProjectTask(this);
	Handler handler = new ProjectDetailsHandler(this);
	BroadcastReceiver updateReceiver = new ProjectBroadcastReceiver(
			this);
	Runnable videoEqRunnable = new VideoEqLoader(this);

	/**
	 * 中文星期
	 */
	private String weekDayText(String date_str) {
		// Returns the one Chinese weekday character for a yyyy-MM-dd string, for example 天 for a
		// Sunday; the caller adds the 星期 prefix. If parsing fails, the trace is printed and cal
		// keeps the current time, so today's weekday is returned. Exactly one check matches, so
		// the result is never empty.
		String weekday_str = "";
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(formatter.parse(date_str));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
			weekday_str = weekday_str + "天";
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
			weekday_str = weekday_str + "一";
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
			weekday_str = weekday_str + "二";
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
			weekday_str = weekday_str + "三";
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
			weekday_str = weekday_str + "四";
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
			weekday_str = weekday_str + "五";
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
			weekday_str = weekday_str + "六";
		}
		return weekday_str;
	}

	/**
	 * build每日进度
	 */
	public android.view.View buildDayView(String date_string) {
		// Builds a vertical layout with three parts: a title with the date and weekday, a white
		// 1dp divider, then one row for each entry in tasks whose start date equals date_string.
		// Each row shows the task name and its own divider. When getFinished() is "2", it also
		// shows a 25dp icon held 10dp from the right. If no task matches, only the title and
		// divider remain.
		LinearLayout linearOut;
		LinearLayout linearBottom;
		LayoutParams linearOutParams;
		LayoutParams linearContentParams;
		RelativeLayout.LayoutParams relativeDayViewParams;
		RelativeLayout.LayoutParams relativeDiskViewParams;
		RelativeLayout.LayoutParams relativeTitleViewParams;
		LayoutParams lineViewParams;
		TextView tvTitle;

		linearContentParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		linearOutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		relativeDiskViewParams = new RelativeLayout.LayoutParams(
				AppUtils.dipToPx(this, 25.0F), AppUtils.dipToPx(this, 25.0F));

		relativeTitleViewParams = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				AppUtils.dipToPx(this, 25.0F));

		// All dividers share this one params object. All task-name texts likewise share
		// relativeDayViewParams, so changing one of them changes every row.
		lineViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				AppUtils.dipToPx(this, 1.0F));

		relativeDiskViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeDiskViewParams.setMargins(0, 0, AppUtils.dipToPx(this, 10.0F), 0);

		relativeDayViewParams = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		relativeDayViewParams.addRule(RelativeLayout.CENTER_VERTICAL);

		linearOutParams.gravity = Gravity.CENTER;
		linearOut = new LinearLayout(this);
		linearOut.setOrientation(LinearLayout.VERTICAL);
		linearOut.setLayoutParams(linearOutParams);

		linearBottom = new LinearLayout(this);
		linearBottom.setOrientation(LinearLayout.VERTICAL);
		linearBottom.setLayoutParams(linearOutParams);

		TextView tvLine = new TextView(this);
		tvTitle = new TextView(this);
		tvLine.setLayoutParams(lineViewParams);
		tvLine.setBackgroundColor(getResources().getColor(R.color.white));
		tvTitle.setLayoutParams(linearContentParams);
		// The margins still reach tvTitle although they are set after setLayoutParams, because the
		// view keeps a reference to this same object.
		linearContentParams.setMargins(0, AppUtils.dipToPx(this, 10.0F),
				AppUtils.dipToPx(this, 10.0F), AppUtils.dipToPx(this, 10.0F));
		tvTitle.setTextColor(getResources().getColor(R.color.text));

		for (int i = 0; i < this.tasks.size(); i++) {
			if (date_string.equals(this.tasks.get(i).getStartDate())) {
				RelativeLayout daylyRelative = new RelativeLayout(this);
				daylyRelative.setLayoutParams(relativeTitleViewParams);
				TextView tvLineEach = new TextView(this);
				tvLineEach.setLayoutParams(lineViewParams);
				tvLineEach.setBackgroundColor(getResources().getColor(
						R.color.white));

				TextView tvTitleEach = new TextView(this);
				tvTitleEach.setLayoutParams(relativeDayViewParams);
				tvTitleEach.setText(this.tasks.get(i).getTaskName());
				tvTitleEach.setTextColor(getResources().getColor(R.color.gray1));
				daylyRelative.addView(tvTitleEach);

				if (this.tasks.get(i).getFinished().equals("2")) {
					ImageView ivDisk = new ImageView(this);
					ivDisk.setLayoutParams(relativeDiskViewParams);
					ivDisk.setBackgroundResource(R.drawable.image_people);
					daylyRelative.addView(ivDisk);
				}
				linearBottom.addView(daylyRelative);
				linearBottom.addView(tvLineEach);
			}
		}

		tvTitle.setText(date_string + " 星期"
				+ this.weekDayText(date_string));
		linearOut.addView(tvTitle);
		linearOut.addView(tvLine);
		linearOut.addView(linearBottom);
		return linearOut;
	}

	// to send broadcast of created contact
	public void broadcastContactAdded() {
		// Sends four broadcasts in turn: the contact for a list refresh, its contactId under
		// threeNum, the contact again as an add-success notice, and a bare refresh action. It then
		// shows a toast. contact must be non-null because contactId is read from it.
		Intent intent = new Intent();
		// send broadcast to refresh contact list
		intent.setAction("com.yoosee.refresh.contants");
		intent.putExtra("contact", contact);
		this.sendBroadcast(intent);

		Intent intentDevice = new Intent();
		intentDevice.setAction("com.yoosee.UPDATE_DEVICE_FALG");
		intentDevice.putExtra("threeNum", this.contact.contactId);
		this.sendBroadcast(intentDevice);

		Intent intentPush = new Intent();
		intentPush.setAction("com.yoosee.ADD_CONTACT_SUCCESS");
		intentPush.putExtra("contact", contact);
		this.sendBroadcast(intentPush);

		intent = new Intent();
		intent.setAction("com.yoosee.ACTION_REFRESH_NEARLY_TELL");
		this.sendBroadcast(intent);
		AppUtils.showToast(this, "添加成功");

	}

	public void go(android.view.View v) {
		finish();
	}

	public void onClick(android.view.View view) {
		switch (view.getId()) {
		case R.id.project_details_third_video:
			// Every schedule whose state is "1" gives an outcome. If its name is the 施工阶段 stage,
			// the camera chooser opens with extras. Otherwise a toast says video needs that stage.
			// If no schedule has state "1", nothing happens.
			for (int i = 0; i < schedules.size(); i++) {
				if (schedules.get(i).getState().equals("1")) {

					if (schedules.get(i).getScheduleName().equals("施工阶段")) {
						AppUtils.startAction(this,
								"android.talvomex.hd.toChooseCam", extras);
					} else {
						AppUtils.showToast(this, "项目进度达施工阶段时才能看视频");
					}
				}
			}

			break;
		case R.id.project_details_fifth_calender:
			// Opens the calendar only when the StartDate extra exists. contactDetail is first put
			// into extras, so the shared bundle carries it from then on.
			if (extras.getString("StartDate") != null) {
				extras.putSerializable("contact", contactDetail);
				AppUtils.startAction(this, "android.talvomex.hd.tocalendar",
						extras);
			} else {
				AppUtils.showToast(this, "无每日进程");
			}

			break;
		case R.id.project_details_third_schedule:
			// Both the label now shown on progressBar and stageLabel must equal 询价. Browsing to
			// that stage with up/down is not enough unless stageLabel holds it too.
			if (progressBar.getContent().equals("询价")
					&& stageLabel.equals("询价")) {
				AppUtils.startAction(this, "android.talvomex.hd.toprojectalernatives", extras);
			} else {
				AppUtils.showToast(this, "此阶段无详细内容");
			}

			break;
		case R.id.project_details_bottom_info:
			pager.setCurrentItem(0);
			break;
		case R.id.project_details_bottom_schedule:
			if (loadState == 0) {
				progressDialog = ProgressDialog.showDialogWithMessage(this, "");
				progressDialog.show();
				new Thread(loadRunnable).start();
				loadState = 1;
			}
			pager.setCurrentItem(1);
			break;
		case R.id.up:
			// Example with 5 stages and currentIndex 2. From selectedIndex 3, up gives 2 and the
			// label takes the text colour. From 0, it gives -1, which is reset to 0 with a
			// first-item toast. The ring's progress is always the Process extra; only the label
			// and colour change.
			selectedIndex--;
			if (selectedIndex >= 0) {
				progressBar.setProgress(extras.getInt("Process"));
				progressBar.setContent(schedules.get(selectedIndex)
						.getScheduleName());
				if (selectedIndex == currentIndex) {
					progressBar.setTextColor(getResources().getColor(
							R.color.text));
				} else if (selectedIndex > currentIndex) {
					progressBar.setTextColor(getResources().getColor(
							R.color.icon));
				} else {
					progressBar.setTextColor(getResources().getColor(
							R.color.green));
				}
			} else {
				selectedIndex = 0;
				AppUtils.showToast(this, "已是第一条");
			}

			break;
		case R.id.down:
			selectedIndex++;
			// Mirrors up. With 5 stages, down from 4 gives 5, which fails the bound and is clamped
			// back to 4. Earlier stages are green, the current one uses the text colour, and later
			// ones the icon colour.
			if (selectedIndex <= schedules.size() - 1) {
				if (selectedIndex == currentIndex) {
					progressBar.setProgress(extras.getInt("Process"));
					progressBar.setTextColor(getResources().getColor(
							R.color.text));
					progressBar.setContent(schedules.get(selectedIndex)
							.getScheduleName());
				} else if (selectedIndex < currentIndex) {
					progressBar.setProgress(extras.getInt("Process"));
					progressBar.setTextColor(getResources().getColor(
							R.color.green));
					progressBar.setContent(schedules.get(selectedIndex)
							.getScheduleName());
				} else {
					progressBar.setProgress(extras.getInt("Process"));
					progressBar.setTextColor(getResources().getColor(
							R.color.icon));
					progressBar.setContent(schedules.get(selectedIndex)
							.getScheduleName());
				}
			} else {
				selectedIndex = schedules.size() - 1;
				AppUtils.showToast(this, "已是最后一条");
			}

			break;
		case R.id.project_details_fifth_message:
			Intent intent = new Intent();// 创建Intent对象
			intent.setAction("android.talvomex.hd.tomessagelist");
			// The message list receives the project's id extra under pro_id.
			intent.putExtra("pro_id", extras.getString("id"));
			startActivity(intent);// 调用Intent
			break;
		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come first so that the activity's findViewById calls succeed.
		// progressBar, calendarButton and leaveDaysText are looked up in mainview instead, because
		// that page is inflated separately.
		setContentView(R.layout.activity_project_details);
		AppUtils.initTintManager(this);
		titleLabel = ((TextView) this.findViewById(R.id.projectName));
		titleText = ((TextView) this.findViewById(R.id.title));
		addressText = (TextView) this.findViewById(R.id.project_details_home);
		titleLabel.setText(R.string.title_projects);
		titleText.setText(R.string.details);
		messageLink = ((TextView) this.findViewById(R.id.project_details_fifth_message));
		messageLink.setText(R.string.message_link);
		messageLink.setVisibility(android.view.View.VISIBLE);

		Intent intent = getIntent();
		// extras must be non-null. address and LeaveDays are read here, and Process, StartDate and
		// id are read later in onClick.
		extras = intent.getExtras();
		addressText.setText(extras.getString("address"));

		pager = (ViewPager) this.findViewById(R.id.project_details_full_container);
		pageViews = new ArrayList<android.view.View>();
		dayViews = new ArrayList<android.view.View>();

		LayoutInflater inflater = LayoutInflater.from(this);
		secondPage = inflater.inflate(R.layout.activity_dayly_content, null);
		android.view.View mainview = inflater.inflate(
				R.layout.activity_project_details_info, null);

		schedules = new ArrayList<LoadProject>();

		progressBar = (RoundProgressBar) mainview
				.findViewById(R.id.project_details_third_schedule);

		calendarButton = (ImageButton) mainview
				.findViewById(R.id.project_details_fifth_calender);

		leaveDaysText = (TextView) mainview
				.findViewById(R.id.project_details_fifth_leave_days);
		// LeaveDays must be numeric text. A negative value shows the completed label, otherwise
		// "12" shows 12天. A missing or non-numeric value makes Integer.valueOf throw.
		if (Integer.valueOf(extras.getString("LeaveDays")) < 0) {
			leaveDaysText.setText("已竣工");
		} else {
			leaveDaysText.setText(extras.getString("LeaveDays") + "天");
		}

		infoTabButton = (Button) this
				.findViewById(R.id.project_details_bottom_info);
		scheduleTabButton = (Button) this
				.findViewById(R.id.project_details_bottom_schedule);
		videoButton = (ImageButton) this
				.findViewById(R.id.project_details_third_video);

		pageViews.add(mainview);
		pageViews.add(secondPage);

		// mainview is at index 0 and secondPage at 1, which matches setCurrentItem(0) and
		// setCurrentItem(1) in onClick. dayViews starts empty.
		ViewListPagerAdapter mainAdapter = new ViewListPagerAdapter(pageViews,
				dayViews);

		pager.setAdapter(mainAdapter);
		pager.setOnPageChangeListener(new ProjectTabPageChangeListener(this));
		progressDialog = ProgressDialog.showDialogWithMessage(this, "");
		progressDialog.show();
		// initRunnable runs off the UI thread while the dialog is showing.
		new Thread(initRunnable).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (receiverRegistered) {
			unregisterReceiver(updateReceiver);
		}

	}

}
