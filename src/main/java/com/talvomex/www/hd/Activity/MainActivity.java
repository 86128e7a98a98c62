/*
 * Hosts the main screen: a bottom tab panel, a header panel and a sliding side menu, with the
 * content area filled by tagged fragments that are hidden and shown rather than replaced. Tab
 * selections, the launch intent and later intents all go through switchTo. switchTo opens a fresh
 * transaction, hides the fragment under currentTag, adds or shows the target, and commits. The
 * stored Role in the "user" preferences picks both the tab set and the start page. The first
 * onStart launches loaders and server registration as Runnables on new threads, and every start
 * reloads the unread count.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Entity.LoginResult;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.View.BottomControlPanel;
import com.talvomex.www.hd.View.BottomControlPanel.BottomPanelCallback;
import com.talvomex.www.hd.View.CircularImage;
import com.talvomex.www.hd.View.HeadControlPanel;
import com.talvomex.www.hd.View.SlidingMenu;
import com.talvomex.www.hd.fragment.BaseFragment;

import java.io.File;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements
		BottomPanelCallback {
	BottomControlPanel bottomPanel = null;
	HeadControlPanel headPanel = null;
	/**
	 * Created anew by each showRegionPopup call, so the field always holds the most recent popup.
	 */
	PopupWindow regionPopup;

	private FragmentManager fragmentManager = null;

	/**
	 * Pending transaction shared by ensureTransaction, commitTransaction and switchTo; null means
	 * none is open. commitTransaction clears it only after committing something, so an empty
	 * transaction stays here for reuse.
	 */
	private FragmentTransaction transaction = null;

	/**
	 * 当前显示的页面的标签
	 */
	public static String currentTag = "";

	private static String[] titles = new String[4];

	private static int count = 0;
	boolean flag = false;
	/**
	 * Guards onStart so the one-time startup work runs only on the first start of this instance;
	 * it is set to 1 right after.
	 */
	int startCount = 0;
	int tabIndex;
	ImageButton leftButton,rightButton;
	TextView phoneView,nickNameView,userSignView;
	CircularImage headImage;
	LinearLayout editProfileLayout;
	SlidingMenu slidingMenu;
	TextView  messagesView, settingsView, aboutView; 
	Intent launchIntent;
	JSONObject workerFunctions,versionInfo,unreadInfo;
	SharedPreferences userPrefs;
	SharedPreferences configPrefs;
	SharedPreferences.Editor configEditor;
	
	ProgressDialog loadingDialog;
	String clientId;
	SharedPreferences commonPrefs;
	/**
	 * Each Runnable is built with this activity as its argument and is started on its own new
	 * Thread wherever it is needed, never run directly on the UI thread.
	 */
	Runnable commonInfoTask = new CommonInfoLoader(this), 
			versionTask = new VersionChecker(this);
	/**
	 * Created in onCreate on the UI thread, so anything posted to it runs there; refreshUi depends
	 * on this.
	 */
	private Handler mainHandler;
	Handler messageHandler = new MainMessageHandler(this);
	Runnable workerFunctionsTask = new WorkerFunctionsLoader(this), 
			unreadCountTask = new UnreadCountLoader(this),
			cityTask = new LoadCityTask(this),
			decorationRequiresTask = new DecorationRequiresLoader(this),
			decorationTypesTask = new DecorationTypesLoader(this),
			suitCrowdsTask = new SuitCrowdsLoader(this);
	String versionName;

	/**
	 * Queues a show when the fragment is hidden, an add into layout under tag when it is not
	 * attached yet, and nothing when it is already visible; a null fragment is ignored. It only
	 * queues work, so commitTransaction must follow.
	 */
	private void showOrAddFragment(int layout, Fragment fragment, String tag) {
		if (fragment == null) {
			return;
		}
		if (fragment.isHidden()) {
			ensureTransaction().show(fragment);
		} else if (!fragment.isAdded()) {
			ensureTransaction().add(layout, fragment, tag);
		}
	}

	/**
	 * Queues a hide only for a visible fragment, so a null or already hidden fragment adds nothing
	 * to the transaction.
	 */
	private void hideFragment(Fragment fragment) {
		if (fragment == null) {
			return;
		}
		if (!fragment.isHidden()) {
			ensureTransaction().hide(fragment);
		}
	}

	/**
	 * loadingDialog must already be assigned before this runs; the dialog is shown first and the
	 * download thread then works with the given string.
	 */
	final void startLoading(String s) {
		loadingDialog.show();
		new ApkDownloadThread(this, s).start();
	}

	/**
	 * Used for the preview intent: after the switch it marks the second bottom item as selected,
	 * which matches the 我的工程 page for role U.
	 */
	private void showPageWithPanel(String tag) {
		this.switchTo(tag);
		this.bottomPanel.selectSecond();
	}

	/**
	 * Lazily opens one transaction with a fade transition and returns the same one until
	 * commitTransaction clears it, so several hide, show and add calls batch into a single commit.
	 */
	private FragmentTransaction ensureTransaction() {
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		}
		return transaction;
	}

	/**
	 * Commits only a non-empty transaction, and currentTag changes to tag only then; a switch that
	 * queued nothing leaves both currentTag and the pending transaction as they were.
	 */
	private void commitTransaction(String tag) {
		if (transaction != null && !transaction.isEmpty()) {
			transaction.commit();
			currentTag = tag;
			transaction = null;
		}
	}

	/**
	 * Returns the fragment already registered under tag or, failing that, a new one from
	 * BaseFragment.createFragment; a new fragment stays unattached until showOrAddFragment adds
	 * it.
	 */
	private Fragment findOrCreateFragment(String tag) {
		Fragment fragment = fragmentManager.findFragmentByTag(tag);

		if (fragment == null) {
			fragment = BaseFragment.createFragment(getApplicationContext(),tag);
		}
		return fragment;
	}

	 /**
	  * Set by the first back press and read by the second; being static, its value is shared by
	  * every instance of this activity.
	  */
	 static Boolean exitPressed = false;
 
	/**
	 * Two-press exit. The first press sets exitPressed, shows a toast and schedules ResetFlagTask
	 * on a Timer for 2000 ms later. A press while exitPressed is still true finishes the activity.
	 */
	private void handleBackPress() {
		if (!exitPressed) {
			exitPressed = true;
			Toast toast = Toast.makeText(this, "再按一次退出程序",
					Toast.LENGTH_SHORT);
			toast.show();
			new Timer().schedule(new ResetFlagTask(this), 2000);
		} else {
			finish();
		}
	}

	/**
	 * Binds views and listeners and picks the start page from the stored Role. Any role other than
	 * "U", including none, gets the 工程分配 page, no call button and a touch listener on the sliding
	 * menu. Role "U" gets 首页, unless launched with type=preview, where only the title is set and
	 * no fragment is switched in yet.
	 */
	private void initViews() {
		launchIntent = getIntent();
		configPrefs = getSharedPreferences("config", Activity.MODE_PRIVATE);
		configEditor = configPrefs.edit();
	
		bottomPanel = (BottomControlPanel) findViewById(R.id.controlpanel_bottom);
		if (bottomPanel != null) {
			bottomPanel.updateItems();
			bottomPanel.setBottomCallback(this);
		}
	
		phoneView = (TextView)findViewById(R.id.tv_city);
		headPanel = (HeadControlPanel) findViewById(R.id.controlpanel_headpanel);
		rightButton = (ImageButton)headPanel.findViewById(R.id.headpanel_call);
		leftButton = (ImageButton)headPanel.findViewById(R.id.headpanel_drawer);
		leftButton.setOnClickListener(new RoleClickListener(this));
		if(headPanel!=null){
			headPanel.updateCityTitle();
		}
		rightButton.setOnClickListener(new CallClickListener(this));
		userPrefs = getSharedPreferences("user", Activity.MODE_PRIVATE);
		slidingMenu = (SlidingMenu)findViewById(R.id.menu_scroll_layout);
		if (!userPrefs.getString("Role", "").equals("U")) {
			rightButton.setVisibility(View.GONE);
			slidingMenu.setOnTouchListener(new TouchBlockListener(this));
			headPanel.setMiddleTitle("工程分配");
			showPage("工程分配");
		} else {
			if(launchIntent.getStringExtra("type")!=null&&launchIntent.getStringExtra("type").equals("preview")){
			headPanel.setMiddleTitle("我的工程");
			}else{
			showPage("首页");
			}
			
		}
		nickNameView = (TextView)findViewById(R.id.tv_nameee);
		userSignView = (TextView)findViewById(R.id.tv_user_sign);
		headImage = (CircularImage)findViewById(R.id.iv_headimage);
		nickNameView.setText(userPrefs.getString("nick_name", "未取名"));
		// A stored user_sign wins. Otherwise a role U user with a phone sees it masked: characters
		// 0–2, four stars, then characters 7–10, so 12345678901 becomes 123****8901.
		if (!userPrefs.getString("user_sign", "").equals("")) {
			userSignView.setText(userPrefs.getString("user_sign", ""));
		} else if (userPrefs.getString("Role", "").equals("U") && !userPrefs.getString("user_phone", "").equals("")) {
				userSignView.setText(userPrefs.getString("user_phone", "").substring(0, 3) +
						"****" + userPrefs.getString("user_phone","").substring(7, 11));
		}
		
		// ImageLoader fills headImage asynchronously, and only when a head image URL is stored.
		if (!userPrefs.getString("HeadImg", "").equals("")){
			ImageLoader.getInstance().displayImage(userPrefs.getString("HeadImg", ""),headImage);
		}
		
		messagesView = (TextView)findViewById(R.id.tv_Messages);
		editProfileLayout = (LinearLayout)findViewById(R.id.ll_profile);
		aboutView = (TextView)findViewById(R.id.tv_aboutus);
		settingsView = (TextView)findViewById(R.id.tv_settings);
	}

	
	/**
	 * Clearing currentTag first means switchPage neither stops early on an equal tag nor hides the
	 * previously current fragment. The first bottom item is then marked selected.
	 */
	private void showPage(String tag) {
		currentTag = "";
		this.switchTo(tag);
		this.bottomPanel.selectFirst();
	}

	/**
	 * Posts ProgressCancelTask to mainHandler so it runs on the UI thread even when called from a
	 * worker thread.
	 */
	final void refreshUi() {
		mainHandler.post(new ProgressCancelTask(this));
	}

	/**
	 * Does nothing when tag already equals currentTag. Otherwise it hides the current fragment if
	 * a tag is set, then shows or adds the target into R.id.content and commits. Example: going
	 * from 首页 to 我的工程 hides 首页, adds 我的工程 on the first visit or shows it later, and currentTag
	 * becomes 我的工程.
	 */
	private void switchPage(String tag) {
		// TextUtils.equals treats two nulls as equal and a null and a non-null as unequal, so the
		// comparison itself does not throw.
		if (TextUtils.equals(tag, currentTag)) {
			return;
		}

		if (currentTag != null && !currentTag.equals("")) {
			hideFragment(findOrCreateFragment(currentTag));
		}

		Fragment fragment = findOrCreateFragment(tag);
		showOrAddFragment(R.id.content, fragment, tag);
		commitTransaction(tag);
	}


	/**
	 * The AlertDialog is shown first, and its window content is then replaced by the inflated
	 * layout_dialog view, so title, message and buttons all come from v. The text depends on
	 * whether ServerPhone is stored. The positive button gets CallServerListener and the negative
	 * DismissListener, both given this dialog.
	 */
	public void showCallDialog(View view){
		LayoutInflater li = LayoutInflater.from(this);
		View v = li.inflate(R.layout.layout_dialog, null);
		TextView title,message;
		title = (TextView)v.findViewById(R.id.tv_dialog_title);
		message = (TextView)v.findViewById(R.id.tv_dialog_message);
		Button pos,neg;
		pos = (Button)v.findViewById(R.id.btn_media_count_reset);
		neg = (Button)v.findViewById(R.id.btn_media_count);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		Window window = dialog.getWindow();
		title.setVisibility(View.VISIBLE);
		if (userPrefs.getString("ServerPhone", "").equals("")) {
			title.setText("联系示例客服");
			message.setText("是否拨打[400-0000000]？");
		} else {
			title.setText("您的专属客服" + userPrefs.getString("ServerName", ""));
			message.setText("您是否要拨打" + userPrefs.getString("ServerPhone", ""));
		}			
		window.setGravity(Gravity.CENTER);
		// 在构建AlertDialog后再进行设置
		window.setContentView(v);
		// 点击对话框外部不会让对话框消失
		dialog.setCanceledOnTouchOutside(false);
		pos.setText("立即拨打!");
		neg.setText("稍后再说");
		pos.setOnClickListener(new CallServerListener(this,dialog));
		neg.setOnClickListener(new DismissListener(this,dialog));
	}
	


	/**
	 * Only wraps json in a new LoginResult; any reading of fields happens in that constructor.
	 */
	public LoginResult parseLoginResult(JSONObject json){
		return new LoginResult(json);
	}
	

	
	/**
	 * Fires ACTION_VIEW for the file named 视装 at the external storage root with the APK MIME type,
	 * which hands it to the package installer. It does not check that the file exists.
	 */
	void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// 执行动作
		intent.setDataAndType(
				Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"视装")),
				"application/vnd.android.package-archive");
		startActivity(intent);
		
	}
	
	/**
	 * Changes the opacity of the whole activity window, from 1 (opaque) to 0 (invisible);
	 * showRegionPopup dims it to 0.5.
	 */
	public void setWindowAlpha(float alpha){
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}
	
	@SuppressWarnings("deprecation")
	
	public void showRegionPopup(JSONArray regions){
		this.setWindowAlpha(0.5f);
		View popupView = getLayoutInflater().inflate(R.layout.layout_popup_list,null,false);
		LinearLayout mainLayout = (LinearLayout)popupView.findViewById(R.id.ll_popup_main);
		TextView city;
		CityPickListener listener;
		LinearLayout.LayoutParams params,dividerParams;
		TextView tv ;
		TextView divider;
		tv = new TextView(this);
		params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// One 1dp-tall, full-width params object with 10dp side margins is shared by every divider
		// row.
		dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dipToPx(this, 1));
		params.gravity = Gravity.CENTER;
		dividerParams.setMargins(AppUtils.dipToPx(this, 10), 0, AppUtils.dipToPx(this, 10), 0);
		int margin = AppUtils.dipToPx(this, 10);
		params.setMargins(margin,margin, margin, margin);
		tv.setLayoutParams(params);
		tv.setTextColor(getResources().getColor(R.color.text_red));
		tv.setTextSize(17);
		tv.setText("您当前所在地区");
		tv.setGravity(Gravity.CENTER);
		mainLayout.addView(tv);
		
		for (int i = 0; i < regions.length(); i++) {
			divider = new TextView(this);
			divider.setBackgroundResource(R.color.diverider);
			divider.setLayoutParams(dividerParams);
			
			city = new TextView(this);
			city.setTextColor(getResources().getColor(R.color.black_99));
			city.setLayoutParams(params);
			city.setGravity(Gravity.CENTER);
			city.setTextSize(15);
			// If a key is missing, the JSONException is only printed and the row is still added;
			// with no region_name the row has neither text nor tag.
			try {
				city.setText(regions.getJSONObject(i).getString("region_name"));
				city.setTag(regions.getJSONObject(i).getString("region_id"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			mainLayout.addView(city);
			mainLayout.addView(divider);
			listener = new CityPickListener(this, city);
			city.setOnClickListener(listener);
		}
		// The final true makes the popup focusable, so it takes key and touch input while open.
		regionPopup = new PopupWindow(
				popupView,AppUtils.dipToPx(this, 250),
				LinearLayout.LayoutParams.WRAP_CONTENT,true);
		regionPopup.setOutsideTouchable(false);
		regionPopup.showAtLocation(popupView,Gravity.CENTER, 0, 0);
	}
	
	@SuppressWarnings("deprecation")
	
	public void showLogoutDialog(){
		LayoutInflater li = LayoutInflater.from(this);
		View v = li.inflate(R.layout.layout_dialog, null);
		TextView title,message;
		title = (TextView)v.findViewById(R.id.tv_dialog_title);
		message = (TextView)v.findViewById(R.id.tv_dialog_message);
		Button pos,neg;
		pos = (Button)v.findViewById(R.id.btn_media_count_reset);
		neg = (Button)v.findViewById(R.id.btn_media_count);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		// 在构建AlertDialog后再进行设置
		window.setContentView(v);
		// 点击对话框外部不会让对话框消失
		dialog.setCanceledOnTouchOutside(false);
		message.setText("你确定要退出登录？");
		pos.setText("是的,别拦我!");
		neg.setText("不,手滑而已");
		pos.setOnClickListener(new LogoutListener(this,dialog));
		neg.setOnClickListener(new DialogDismissListener(this,dialog));
	}
	

	/**
	 * Shows an update prompt that ignores outside touches and cannot be cancelled with back. The
	 * negative button is hidden, so the only action is the positive button, whose
	 * DownloadConfirmListener receives the dialog and url.
	 */
	public void showUpdateDialog(Activity activity,String version,
			String url,String text) {
		LayoutInflater li = LayoutInflater.from(this);
		View v = li.inflate(R.layout.layout_dialog, null);
		TextView title, message;
		title = (TextView) v.findViewById(R.id.tv_dialog_title);
		message = (TextView) v.findViewById(R.id.tv_dialog_message);
		Button pos, neg;
		pos = (Button) v.findViewById(R.id.btn_media_count_reset);
		neg = (Button) v.findViewById(R.id.btn_media_count);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		Window window = dialog.getWindow();
		title.setText("版本更新");
		title.setVisibility(View.VISIBLE);
		window.setGravity(Gravity.CENTER);
		// 在构建AlertDialog后再进行设置
		window.setContentView(v);
		// 点击对话框外部不会让对话框消失
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setOnKeyListener(new MenuKeyListener(this));
		message.setText(text);
		pos.setText("马上体验新版本");
		neg.setText("   暂不更新   ");
		neg.setVisibility(View.GONE);
		pos.setOnClickListener(new DownloadConfirmListener(this, dialog, url));
	}
		
	/**
	 * Begins a new transaction on every call, replacing any pending one, so each switch starts
	 * from an empty transaction before switchPage fills and commits it.
	 */
	public void switchTo(String tag) {
		transaction = fragmentManager.beginTransaction();
		switchPage(tag);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(intent.getStringExtra("tuichu")!=null){
			startActivity(new Intent(this, Login.class));
			this.finish();
			return;
		}
		if(intent.getStringExtra("type")!=null&&intent.getStringExtra("type").equals("preview")){
			this.showPageWithPanel("我的工程");
			leftButton.setVisibility(View.GONE);
			headPanel.setMiddleTitle("我的工程");
			return;
		}
		if(intent.getStringExtra("PrivateCustom")!=null&&
				intent.getStringExtra("PrivateCustom").equals("PrivateCustom")){
			return;
		}else{
		this.showPage("首页");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main_udpated);
		AppUtils.initTintManager(this);
		mainHandler = new Handler();
		fragmentManager = getFragmentManager();
		initViews();
		commonPrefs = getSharedPreferences("CommonInfo", Activity.MODE_PRIVATE);
		PushManager.getInstance().initialize(this.getApplicationContext());
		clientId = PushManager.getInstance().getClientid(this);
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Instance state is deliberately not saved.
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			nickNameView.setText(userPrefs.getString("nick_name", "未取名"));
			if (!userPrefs.getString("user_sign", "").equals("")) {
				userSignView.setText(userPrefs.getString("user_sign", ""));
			} else if (userPrefs.getString("Role", "").equals("U") && userPrefs.getString("three", "") == null) {
				userSignView.setText(userPrefs.getString("user_phone", "").substring(0, 3) +
						"****" + userPrefs.getString("user_phone", "").substring(7, 11));
			}
			if (!userPrefs.getString("HeadImg", "").equals("")){
				ImageLoader.getInstance().displayImage(userPrefs.getString("HeadImg", ""),headImage);
			}		
		}
	}
		
	/**
	 * Shared click handler for the side-menu views, dispatching on view id. Most entries start an
	 * activity by action string through AppUtils.startAction with an empty Bundle. The profile
	 * entry uses startActivityForResult with code 1 so onActivityResult can refresh the header.
	 */
	public void onClick(View v) {
    	Intent intent,mIntent;
		switch(v.getId()){
    	case R.id.tv_aboutus:
    		AppUtils.startAction(this, "android.talvomex.hd.toaboutus", new Bundle());
    		break;
    	case R.id.tv_ServerPhone:
    		showCallDialog(v);
    		break;
    	case R.id.tv_settings:
    		AppUtils.startAction(this, "android.talvomex.hd.toset", new Bundle());
    		break;
    	case R.id.tv_HelpGuide:
    		AppUtils.startAction(this, "android.talvomex.hd.toHelpUser", new Bundle());
    		break;
    	case R.id.tv_authority:
    		AppUtils.startAction(this, "android.talvomex.hd.toauthority",new Bundle());
    		break;
    	case R.id.tv_Messages:
    		mIntent = new Intent(this,MessageList.class);
    		mIntent.putExtra("zong", "zong");
    		startActivity(mIntent);
    		break;
    	case R.id.ll_profile:
    		intent = new Intent();
			intent.setAction("android.talvomex.hd.toeditProfile");
			startActivityForResult(intent, 1);
			break;
    	case R.id.tv_city:
    		// The city lookup starts only while the city text is shorter than 4 characters.
    		if (phoneView.getText().toString().length()<4){
    			new Thread(cityTask).start();
    		}
    		break;
    	case R.id.tv_main_back:
    		slidingMenu.toggleMenu();
    		break;
    	default:
    		break;
    	}
    	
    }
	
	@Override
	protected void onStart() {

		super.onStart();
		if(startCount ==0){
			startCount=1;
			new CameraCloudLoginTask(this, System.getProperty("hd.cameraAccount", "+86-13000000000"), System.getProperty("hd.cameraPassword", "PASSWORD_PLACEHOLDER")).execute("");
			new Thread(versionTask).start();
			if(launchIntent.getStringExtra("login")!=null&&launchIntent.getStringExtra("login").equals("login")){
				if(userPrefs.getString("Role", "").equals("U")){
					new Thread(suitCrowdsTask).start();
					new Thread(decorationTypesTask).start();
					new Thread(decorationRequiresTask).start();
				}
				new Thread(commonInfoTask).start();
			}
			if (userPrefs.getString("Role", "").equals("U") && !userPrefs.getString("user_phone", "").equals("")) {
				// Sends ?SessionID=<session id>&ClientID=<push client id> to BindAlias.aspx.
				HttpTask hpt = new HttpTask();
				hpt.bind(this,  "?SessionID=" +
					AppUtils.getSessionId(this)
							+ "&ClientID=" + clientId, "BindAlias.aspx");
				hpt.execute("");
				if (commonPrefs.getString("city", "").equals("")) {
					new Thread(cityTask).start();
				}
			}
		}
		// Outside the one-time guard, so the unread count is reloaded each time the activity
		// becomes visible.
		new Thread(unreadCountTask).start();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	

	
	@Override
	public void onTabSelected(int tabIndex) {
		String tabText = "";
		if (userPrefs.getString("Role", "").equals("U")) {
			if ((tabIndex & 1) != 0) {
				tabText = "首页";
			} else if ((tabIndex & 2) != 0) {
				tabText = "我的工程";
			} else if ((tabIndex & 4) != 0) {
				tabText = "家装分享";
			} else if((tabIndex & 8) !=0){
				tabText = "风采展示";
			}
		} else {
			if ((tabIndex & 1) != 0) {
				tabText = "工程分配";
			} else if ((tabIndex & 2) != 0) {
				tabText = "待办列表";
			} else if ((tabIndex & 4) != 0) {
				tabText = "工程列表";
			}
		}
		switchTo(tabText);
		// The drawer and call buttons show only on each role's first page and are hidden on all
		// others.
		if(tabText.equals("首页")||tabText.equals("工程分配")){
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.VISIBLE);
		}else{
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
		}
		headPanel.setMiddleTitle(tabText);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
		}
		return false;
	}
	
}
