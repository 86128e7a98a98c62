/*
 * Shows a floating list of camera areas for one project and opens the call screen for the camera
 * the user taps. If ContactManager already holds contacts for the project id in args, the list is
 * built from their areas at once. Otherwise a worker thread fetches the project's cameras over
 * HTTP and posts to the handler, which lists them and starts receivers, callbacks and the main
 * service. When the local device search ends, the receiver turns unmatched cameras into contacts,
 * rebuilds the list in contact order and sets loadState to 1, and only then do taps on that list
 * open calls. State such as response, cams, areas and selectedContact is shared between these
 * paths, and appContext is static, so each new instance overwrites it.
 */
package com.talvomex.www.hd.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.p2p.core.s;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Activity.CallActivity;
import com.talvomex.www.hd.Entity.Cam;
import com.talvomex.www.hd.Entity.Contact;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.Help.ConnectionCallback;
import com.talvomex.www.hd.Help.MiscUtils;
import com.talvomex.www.hd.Help.NpcCommon;
import com.talvomex.www.hd.Help.StatusCallback;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.manager.ContactManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseWindow extends LinearLayout {
	/**
	 * Static and shared by every instance; the handler, receiver and runnable all use this
	 * context, so the most recently built window's context is the one in use.
	 */
	public static Context appContext;
	AreaAdapter adapter;
	/**
	 * 记录所有好友窗口的宽度
	 */
	public static int windowWidth;

	/**
	 * 记录所有好友窗口的高度
	 */
	public static int windowHeight;

	ListView listView;
	Bundle args;

	/**
	 * Written by the loader thread before it signals the handler, which then reads it; it holds
	 * the parsed reply of the camera request.
	 */
	JSONObject response;

	/**
	 * Row labels for the list, one per row; the constructor fills it from contact areas and the
	 * handler from camera memos.
	 */
	ArrayList<String> areas;
	ArrayList<Cam> cams;

	Contact selectedContact = null;
	Contact newContact;

	boolean receiverRegistered = false;
	/**
	 * 0 until the device-search-end broadcast has matched cameras to contacts and at least one
	 * contact exists, then 1; the click listener set by the handler refuses taps while it is 0.
	 */
	int loadState = 0;

	// 得到哪个区域
	Handler handler = new Handler() {

		// Runs on the looper of the thread that created this view, so the list can be changed here
		// after the worker thread's request finishes.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Gson gson = new Gson();
			Type type = new TypeToken<ArrayList<Cam>>() {
			}.getType();
			cams = new ArrayList<Cam>();

			try {
				cams = gson.fromJson(response.getString("Content"), type);
				// An empty camera list leaves the list blank and registers no receivers, so
				// loading never finishes in that case.
				if (cams.size() > 0) {
					areas = new ArrayList<String>();
					for (int i = 0; i < cams.size(); i++) {

						areas.add(cams.get(i).getMemo());
					}
					adapter = new AreaAdapter(appContext, areas);
					listView.setAdapter(adapter);

					// A ContactManager is built for the project id before any getInstance() call
					// below.
					new ContactManager(args.getString("id"));

					// Receivers go in before the state request and P2P connection so that the
					// replies those start, above all the device-search-end broadcast that sets
					// loadState, are not missed.
					registerReceivers();

					s.a().a(appContext, new ConnectionCallback(),
							new StatusCallback());

					ContactManager.getInstance().requestContactStates();
					ContactManager.getInstance().connectP2P();
					// 初始化服务
					startMainService();

					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// Each row is a camera; its contact is the one with the camera's id.
							selectedContact = ContactManager.getInstance()
									.getContactById(cams.get(position).getEQID());
							// Until loadState is 1 the row may not yet have a matching contact, so
							// the tap only shows a wait message.
							if (loadState == 1) {
								s.a().a(selectedContact.contactId,
										selectedContact.contactPassword);
								int type = selectedContact.contactType;
								// Types 2, 5 and 7 open the call screen with name, password and
								// contact type and a type extra of 1; type 3 passes only the id
								// with a type extra of 0; any other type opens nothing, but the
								// window is still detached below.
								switch (type) {
								case 2:
								case 5:
								case 7:

									Intent callintent = new Intent();
									callintent.setClass(appContext,
											CallActivity.class);
									callintent.putExtra("callId",
											selectedContact.contactId);
									callintent.putExtra("contactName",
											selectedContact.contactName);
									callintent.putExtra("password",
											selectedContact.contactPassword);
									callintent.putExtra("isOutCall", true);
									callintent.putExtra("type", 1);
									// Needed because appContext need not be an Activity, and
									// starting an activity from a non-Activity context requires a
									// new task.
									callintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									callintent.putExtra("contactType",
											selectedContact.contactType);
									appContext.startActivity(callintent);
									break;
								case 3:
									Intent intent = new Intent();
									intent.setClass(appContext,
											CallActivity.class);
									intent.putExtra("callId",
											selectedContact.contactId);
									intent.putExtra("isOutCall", true);
									intent.putExtra("type", 0);
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									appContext.startActivity(intent);
									break;
								default:
									break;
								}
								MyWindowManager.detachChooseWindow(appContext);
							} else {
								AppUtils.showToast(appContext, "正在初始化请稍候");
							}

						}
					});
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 监听设备、联系人和网络状态的广播
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Actions whose branch below is empty are registered but have no effect here.
			if (intent.getAction().equals("com.yoosee.refresh.contants")) {
				// 刷新好友列表
				ContactManager.getInstance().getLocalDevices();
			} else if (intent.getAction().equals(
					"com.yoosee.GET_FRIENDS_STATE")) {
			} else if (intent.getAction().equals("com.yoosee.P2P_REJECT")) {
				// 被拒绝
				Log.i("P2P_REJECT123", "P2P_REJECT");
				// A rejected P2P connection sets the window manager's state to 0.
				MyWindowManager.setWindowState(0);
			}

			else if (intent.getAction().equals(
					"com.yoosee.LOCAL_DEVICE_SEARCH_END")) {
				ContactManager.getInstance().getLocalDevices();

				// matchedIndex holds the camera index once a contact with the same EQID is found. 20
				// means no match, and it is reset after each match so the next camera starts
				// unmatched.
				new ContactManager(args.getString("id"));
				// cams stays null when the constructor found existing contacts, so then only the
				// first-contact selection below runs.
				if (cams != null) {
					Log.i("camscams123", "camscams");
					int matchedIndex = 20;
					// Example: cameras with EQIDs A and B, contacts holding only A. For i=0 a
					// contact matches, matchedIndex becomes 0 and is reset. For i=1 nothing
					// matches, matchedIndex stays 20, which is not 1, so a contact for B is added.
					for (int i = 0; i < cams.size(); i++) {
						for (int j = 0; j < ContactManager.getInstance()
								.getContactCount(); j++) {
							if (cams.get(i).getEQID()
									.equals(ContactManager.getInstance()
											.getContact(j).contactId)) {
								matchedIndex = i;
							}
						}

						if (matchedIndex == i) {
							matchedIndex = 20;
						} else {
							// Each new contact gets type 2, so a tap takes the full call branch;
							// it is named from its id, carries a fixed default password, is tagged
							// with the project id and takes its area from the camera memo.
							newContact = new Contact();
							newContact.contactId = cams.get(i).getEQID();
							newContact.contactType = 2;
							newContact.messageCount = 0;
							newContact.activeUser = NpcCommon.connectionInfo;
							newContact.contactName = "Cam"+ newContact.contactId;
							newContact.contactPassword = "123";
							newContact.tag = args.getString("id");
							newContact.area = cams.get(i).getMemo();
							ContactManager.getInstance().addContact(newContact);
							ContactManager.getInstance()
									.removeKnownDevices();
							// The broadcasts sent here include the refresh and add-success
							// actions, which this same receiver handles by reloading local
							// devices.
							notifyContactAdded();
						}
					}
					if (ContactManager.getInstance().getContactCount() > 0) {
						selectedContact = ContactManager.getInstance()
								.getContact(0);
						// The rows are rebuilt in contact order, adding a camera's memo for each
						// contact whose id equals that camera's EQID; contacts that match no
						// camera add no row.
						areas.clear();
						for (int i = 0; i < ContactManager.getInstance()
								.getContactCount(); i++) {
							Contact contact = ContactManager.getInstance().getContact(i);
							for (int j = 0; j < cams.size(); j++) {
								if (cams.get(j).getEQID()
										.equals(contact.contactId)) {
									areas.add(cams.get(j).getMemo());

								}
							}
						}
						loadState = 1;
						// Redraws the list after the rebuild, now that taps are allowed.
						adapter.notifyDataSetChanged();

					}
				}
				// The record-type and plan-time replies below act on selectedContact, so it
				// defaults to the first contact whenever one exists.
				if (ContactManager.getInstance().getContactCount() > 0) {
					selectedContact = ContactManager.getInstance().getContact(0);
				}
			} else if (intent.getAction().equals(
					ConnectivityManager.CONNECTIVITY_ACTION)) {
				// 如果网络状态改变，Toast提示用户，究竟是什么网络
				ConnectivityManager connectivityManager = (ConnectivityManager) appContext
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connectivityManager
						.getActiveNetworkInfo();
				// getActiveNetworkInfo returns null when no network is active.
				if (networkInfo != null) {
					if (networkInfo.isConnected()) {
					} else {
						Toast.makeText(context, "2131362091 " + networkInfo.getTypeName(),
								Toast.LENGTH_SHORT);
					}

				} else {
					Toast.makeText(context, 2131362091, Toast.LENGTH_SHORT);
				}
			} else if (intent.getAction().equals(
					"com.yoosee.ACK_RET_CHECK_PASSWORD")) {
			} else if (intent.getAction().equals(
					"com.yoosee.RET_SET_RECORD_TYPE")) {
				// A missing result extra reads as -1 and, like any non-zero value, shows
				// send_error.
				int result = intent.getIntExtra("result", -1);
				if (result == 0) {
					s.a().a(selectedContact.contactId,
							selectedContact.contactPassword);
				} else {
					AppUtils.showToast(appContext, R.string.send_error);
				}
			} else if (intent.getAction().equals(
					"com.yoosee.RET_GET_RECORD_TYPE")) {
				int type = intent.getIntExtra("type", -1);
				// Any type other than 2, including -1 when the extra is missing, makes the
				// selected contact's id and password be sent again with 2.
				if (type != 2) {
					s.a().a(selectedContact.contactId,
							selectedContact.contactPassword, 2);
				}
			} else if (intent.getAction().equals(
					"com.yoosee.RET_GET_RECORD_PLAN_TIME")) {
				// When the reported plan is not exactly 08:00-18:00 after trimming, a time built
				// from 8:00 to 18:00 is sent for the selected contact.
				if (!intent.getStringExtra("time").trim()
						.equals("08:00-18:00")) {
					String time = MiscUtils.formatDateTime(8, 0, 18, 0);
					s.a().a(selectedContact.contactId,
							selectedContact.contactPassword, time);
				}
			} else if (intent.getAction().equals(
					"com.yoosee.RET_GET_REMOTE_DEFENCE")) {
				int state = intent.getIntExtra("state", -1);
				String callId = intent.getStringExtra("contactId");
				Contact contact = ContactManager.getInstance()
						.getContactById(callId);
				// State 4 shows a network-error toast, but only for a contact whose defence state
				// the user asked for.
				if (state == 4) {
					if (contact != null && contact.isClickGetDefenceState) {
						AppUtils.showToast(appContext, "网络异常");
					}
				} else if (state == 3) {
					if (contact != null && contact.isClickGetDefenceState) {
					}
				}
				// The click flag is cleared after any reply so later replies for that contact show
				// nothing.
				if (contact != null && contact.isClickGetDefenceState) {
					ContactManager.getInstance().setClickGetDefenceState(
							callId, false);
				}
			} else if (intent.getAction().equals(
					"com.yoosee.SETTING_WIFI_SUCCESS")) {
				// After Wi-Fi setup the contact states are requested and P2P connected again, as
				// in the handler's start-up.
				ContactManager instance = ContactManager.getInstance();
				instance.requestContactStates();
				instance.connectP2P();
			} else if (intent.getAction().equals("com.yoosee.DIAPPEAR_ADD")) {
			} else if (intent.getAction().equals("com.yoosee.ADD_CONTACT_SUCCESS")) {
				ContactManager.getInstance().getLocalDevices();
			} else if (intent.getAction()
					.equals("com.yoosee.DELETE_DEVICE_ALL")) {
			}
		}
	};

	/**
	 * 构造方法中加载布局，并进行初始化，所有好友的窗口属性在这里定制。
	 * 
	 * @param context
	 */
	public ChooseWindow(Context context, Bundle args) {
		super(context);
		// The layout is inflated with this view as its parent, so findViewById below searches it.
		LayoutInflater.from(context).inflate(R.layout.listview, this);
		final View view = findViewById(R.id.liner);
		listView = (ListView) view.findViewById(R.id.listview);
		appContext = context;
		this.args = args;

		new ContactManager(args.getString("id"));

		final View panel = view.findViewById(R.id.backgroundidalertcallpressbefore);
		// Raw screen coordinates are checked against the panel's on-screen rectangle; a touch
		// outside it dismisses the window. Returning false leaves the event to the list.
		view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int x = (int) event.getRawX();
				int y = (int) event.getRawY();
				Rect panelArea = new Rect();
				panel.getGlobalVisibleRect(panelArea);
				if (!panelArea.contains(x, y)) {
					MyWindowManager.dismissChooseWindow(appContext);
				}
				return false;
			}

		});
		// These are layout-param values, which can be the negative MATCH_PARENT or WRAP_CONTENT
		// constants rather than pixel sizes.
		windowWidth = view.getLayoutParams().width;
		windowHeight = view.getLayoutParams().height;
		Log.i("FListFList", "FListFList"
				+ ContactManager.getInstance().getContactCount());

		// Rows are built in contact order, so a row's position is also its contact index; after
		// the loop selectedContact is the last contact.
		if (ContactManager.getInstance().getContactCount() > 0) {
			areas = new ArrayList<String>();
			for (int i = 0; i < ContactManager.getInstance().getContactCount(); i++) {
				selectedContact = ContactManager.getInstance().getContact(i);
				areas.add(selectedContact.area);
			}

			adapter = new AreaAdapter(context, areas);
			listView.setAdapter(adapter);
			registerReceivers();

			s.a().a(appContext, new ConnectionCallback(),
					new StatusCallback());

			// 初始化服务
			startMainService();
			// Unlike the handler's listener, this one does not check loadState, since its contacts
			// already exist.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					selectedContact = ContactManager.getInstance().getContact(
							position);
					s.a().a(selectedContact.contactId,
							selectedContact.contactPassword);
					int type = selectedContact.contactType;
					switch (type) {
					case 2:
					case 5:
					case 7:

						Intent callintent = new Intent();
						callintent.setClass(appContext, CallActivity.class);
						callintent.putExtra("callId", selectedContact.contactId);
						callintent.putExtra("contactName",
								selectedContact.contactName);
						callintent.putExtra("password",
								selectedContact.contactPassword);
						callintent.putExtra("isOutCall", true);
						callintent.putExtra("type", 1);
						callintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						callintent.putExtra("contactType",
								selectedContact.contactType);
						appContext.startActivity(callintent);
						break;
					case 3:
						Intent intent = new Intent();
						intent.setClass(appContext, CallActivity.class);
						intent.putExtra("callId", selectedContact.contactId);
						intent.putExtra("isOutCall", true);
						intent.putExtra("type", 0);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						appContext.startActivity(intent);
						break;

					default:
						break;

					}
					MyWindowManager.detachChooseWindow(appContext);
				}
			});
		} else {
			// With no contacts the cameras must be fetched; the request waits for its result, so
			// it runs off the UI thread.
			new Thread(loadRunnable).start();
		}

	}

	final Runnable loadRunnable = new Runnable() {

		@Override
		public void run() {
			HttpTask task = new HttpTask();
			// The query carries the stored session id and the project id from args.
			String params = "?SessionID=" + AppUtils.getSessionId(appContext)
					+ "&ProjectID=" + args.getString("id");
			task.bind(appContext, params, "GetVideoEQ.aspx");
			String result;
			try {
				result = task.execute("").get();
				if (result != null) {
					response = new JSONObject(result);
					String code = response.getString("ResultCode");
					// Only ResultCode "1" reaches the handler; any other code, a null result or an
					// exception leaves the list empty with no message to the user.
					if (code.equals("1")) {
						handler.sendEmptyMessage(1);

					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	};

	final void startMainService() {
		Intent serviceIntent = new Intent("com.yoosee.service.MAINSERVICE");
		// Setting the package makes the service intent explicit, which Android requires for
		// startService from API 21.
		serviceIntent.setPackage(appContext.getPackageName());
		appContext.startService(serviceIntent); // 根据intent启动一个Service
	}

	public void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.yoosee.P2P_REJECT");// 被拒绝
		filter.addAction("com.yoosee.refresh.contants");
		filter.addAction("com.yoosee.GET_FRIENDS_STATE");
		filter.addAction("com.yoosee.LOCAL_DEVICE_SEARCH_END");
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);// 网络状态改变
		filter.addAction("com.yoosee.ACK_RET_CHECK_PASSWORD");// 确认了密码
		filter.addAction("com.yoosee.RET_GET_REMOTE_DEFENCE");
		filter.addAction("com.yoosee.SETTING_WIFI_SUCCESS");
		filter.addAction("com.yoosee.DIAPPEAR_ADD");
		filter.addAction("com.yoosee.RET_GET_RECORD_TYPE");
		filter.addAction("com.yoosee.RET_SET_RECORD_TYPE");
		filter.addAction("com.yoosee.ADD_CONTACT_SUCCESS");
		filter.addAction("com.yoosee.DELETE_DEVICE_ALL");
		filter.addAction("com.yoosee.RET_GET_RECORD_PLAN_TIME");
		// RECEIVER_NOT_EXPORTED exists from API 33; with it, other apps cannot send these actions
		// to the receiver.
		if (Build.VERSION.SDK_INT >= 33) {
			appContext.registerReceiver(receiver, filter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			appContext.registerReceiver(receiver, filter);
		}
		receiverRegistered = true;
	}

	/**
	 * Uses newContact, so it must run only after newContact has been filled in; it sends four
	 * broadcasts for it and then shows a success toast.
	 */
	public void notifyContactAdded() {
		Intent intent = new Intent();
		intent.setAction("com.yoosee.refresh.contants");
		intent.putExtra("contact", newContact);
		appContext.sendBroadcast(intent);

		Intent flagIntent = new Intent();
		flagIntent.setAction("com.yoosee.UPDATE_DEVICE_FALG");
		flagIntent.putExtra("threeNum", newContact.contactId);
		appContext.sendBroadcast(flagIntent);

		Intent addedIntent = new Intent();
		addedIntent.setAction("com.yoosee.ADD_CONTACT_SUCCESS");
		addedIntent.putExtra("contact", newContact);
		appContext.sendBroadcast(addedIntent);

		Intent nearlyTellIntent = new Intent();
		nearlyTellIntent.setAction("com.yoosee.ACTION_REFRESH_NEARLY_TELL");
		appContext.sendBroadcast(nearlyTellIntent);
		AppUtils.showToast(appContext, "添加成功");
	}

}
