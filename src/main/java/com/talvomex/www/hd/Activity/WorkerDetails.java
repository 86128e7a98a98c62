/*
 * Project detail screen that shows one tab and one page for each function of the project. It lets
 * the user sign in to the project with the device's last known address, and it opens a nearby
 * search in the Baidu map app. onCreate fills the header from the launch extras, shows a loading
 * dialog, starts loadTask on a new thread and starts the Baidu location client, which onDestroy
 * stops. buildPages expects foremanItems to be filled first. The user's role, read from the "user"
 * preferences, turns the sign-in area into a video label.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.utils.poi.BaiduMapPoiSearch;
import com.baidu.mapapi.utils.poi.PoiParaOption;
import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.Foremans;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.ProgressDialog;
import com.talvomex.www.hd.adapter.ViewListPagerAdapter;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkerDetails extends Activity {
    TextView titleView;
    TextView headerView;
    TextView areaView;
    TextView videoLabel;
    LinearLayout functionContainer;
    LinearLayout signInButton;
    ViewPager viewPager;
    /**
     * Pages handed to ViewListPagerAdapter together with pageItems; buildPages recreates both
     * lists each time it runs.
     */
    ArrayList<View> pageViews;
    ArrayList<View> pageItems;
    Bundle extras;
    Gson gson;
    /**
     * One entry per project function; buildPages makes a tab and a page for each entry.
     */
    ArrayList<Foremans> foremanItems;
    ArrayList<Foremans> pendingItems;
    ArrayList<Foremans> completedItems;
    ProgressDialog loadingDialog;
    JSONObject resultJson;
    Set selections;
    SharedPreferences prefs;
    ImageView  statusIcon;
    /**
     * 定位监听函数
     */
    public BDLocationListener locationListener = new LocationLogger();
    /**
     * 定位sdk核心类
     */
    public LocationClient locationClient = null;
    /**
     * Fixed coordinates; naviLat and naviLng form the centre of the nearby search in startNavi.
     */
    double naviLat = 39.915291;
    double naviLng = 116.403857;
    double otherLat = 40.056858;
    double otherLng = 116.308194;


    /**
     * Applies the options to locationClient, so it must run after the client is created and before
     * start(), as onCreate does.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span = 1000;
        option.setScanSpan(span);//设置发起定位请求的间隔（毫秒）
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//当gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);//stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//收集CRASH信息
        option.setEnableSimulateGps(false);//过滤GPS仿真结果
        locationClient.setLocOption(option);
    }

    /**
     * Inflates one task row and wires its checkbox, finish button and fold button; all three
     * listeners share this row's detail region, and the finish and fold listeners also get its
     * checkbox.
     */
    public View createForemanView(Foremans item) {
        View foremanView = LayoutInflater.from(this).inflate(R.layout.pricing_more_detail, null);
        TextView taskName = (TextView) foremanView.findViewById(R.id.taskname);
        TextView finished = (TextView) foremanView.findViewById(R.id.finished);
        TextView foldButton = (TextView) foremanView.findViewById(R.id.confirm_cancel);
        CheckBox ok = (CheckBox) foremanView.findViewById(R.id.ok);
        LinearLayout detailRegion = (LinearLayout) foremanView.findViewById(R.id.details);
        TextView startDate = (TextView) foremanView.findViewById(R.id.startdate);
        taskName.setText(item.getTaskName());
        startDate.setText(item.getStartDate());
        ok.setOnClickListener(new ForemanToggleListener(this, ok, detailRegion));
        // Finished codes "1" and "2" both mark the task as done: the box is ticked and locked, and
        // the texts take the finished colour; any other code leaves the box interactive.
        if (item.getFinished().equals("2") || item.getFinished().equals("1")) {
            ok.setChecked(true);
            ok.setClickable(false);
            taskName.setTextColor(getResources().getColor(R.color.task_finished));
            startDate.setTextColor(getResources().getColor(R.color.task_finished));
        }
        finished.setOnClickListener(new FinishTaskListener(this, item, detailRegion, ok));
        foldButton.setOnClickListener(new ForemanCollapseListener(this, detailRegion, ok));
        return foremanView;
    }

    /**
     * Builds one tab: a label over a triangle icon in a vertical wrapper, whose zero width and
     * weight of 1 make all tabs share the container width equally.
     */
    public View createFunctionView(final String functionNo, String functionName) {
        LinearLayout functionWrapLayout = new LinearLayout(this);
        LinearLayout.LayoutParams fwLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fwLayoutParams.gravity = Gravity.CENTER;
        viewLayoutParams.gravity = Gravity.CENTER;
        functionWrapLayout.setOrientation(LinearLayout.VERTICAL);
        functionWrapLayout.setLayoutParams(fwLayoutParams);
        final TextView label = new TextView(this);
        ImageView triangle = new ImageView(this);
        triangle.setLayoutParams(viewLayoutParams);
        triangle.setImageResource(R.drawable.triangle);
        // The view ids come from the number: functionNo "3" gives triangle id 8 and label id 23; a
        // non-numeric functionNo makes Integer.valueOf throw NumberFormatException.
        triangle.setId(5 + Integer.valueOf(functionNo));
        label.setLayoutParams(viewLayoutParams);
        label.setText(functionName);
        label.setTextColor(Color.BLACK);
        label.setId(20 + Integer.valueOf(functionNo));
        // Taps anywhere on the wrapper are handled, with the label passed along to the listener.
        functionWrapLayout.setOnClickListener(new FunctionTabClickListener(this, label));
        functionWrapLayout.addView(label);
        functionWrapLayout.addView(triangle);
        return functionWrapLayout;
    }

    public void buildPages() {
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        pageViews = new ArrayList<View>();
        pageItems = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(this);
        // 每个功能一页，并添加对应的功能标签
        for (int i = 0; i < foremanItems.size(); i++) {
            // Every page uses the same worker_progress layout; only the tab label and the ids
            // differ.
            View pageView = inflater.inflate(R.layout.worker_progress, null);
            pageViews.add(pageView);
            functionContainer.addView(createFunctionView(foremanItems.get(i).getFunctionNo(), foremanItems.get(i).getFunctionName()));
        }
        // pageItems is passed as created here, with nothing added to it in this method.
        ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(pageViews, pageItems);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new FunctionPageChangeListener(this));
    }

    /**
     * Handles clicks routed from the layout: back closes the screen, and the sign-in area either
     * shows a toast or signs in.
     */
    public void go(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.signinlayout:
                Log.i("user", "user" + this.prefs.getString("Role", ""));
                // Role "M" gets only a toast; onCreate shows the video icon and label for the same
                // role.
                if (this.prefs.getString("Role", "").equals("M")) {
                    AppUtils.showToast(this, "工头暂无视频可看");
                } else {
                    String lng = "";
                    String lat = "";
                    String address = "";
                    // Double.MIN_VALUE is treated as no reading, and in that case the coordinate
                    // string stays empty.
                    if (locationClient.getLastKnownLocation() != null && locationClient.getLastKnownLocation().getLongitude() != Double.MIN_VALUE) {
                        lng = locationClient.getLastKnownLocation().getLongitude() + "";
                    }
                    if (locationClient.getLastKnownLocation() != null && locationClient.getLastKnownLocation().getLatitude() != Double.MIN_VALUE) {
                        lat = locationClient.getLastKnownLocation().getLatitude() + "";
                    }
                    // With no last known location, the address stays empty and is sent as an empty
                    // GPSLoc value.
                    address = locationClient.getLastKnownLocation() != null ? locationClient.getLastKnownLocation().getAddrStr() : address;
                    // The request carries the session id, the project id from the launch extras
                    // and the address text.
                    String params = "SessionID=" + AppUtils.getSessionId(WorkerDetails.this) + "&ProjectID=" + extras.getString("id") + "&GPSLoc=" + address;

                    HttpTask httpTask = new HttpTask();
                    httpTask.bind(WorkerDetails.this, params, "SignInProject.aspx");
                    try {
                        // get() yields the response text; null means there was no response, and
                        // the screen is left as it was.
                        String jsonText = httpTask.execute("").get();
                        if (jsonText != null) {
                            this.resultJson = new JSONObject(jsonText);
                            // On ResultCode "1" the icon changes to signed-in, the server's Msg is
                            // shown and the sign-in area stops taking clicks.
                            if (this.resultJson.getString("ResultCode").equals("1")) {
                                statusIcon.setImageResource(R.drawable.signined);
                                AppUtils.showToast(this, this.resultJson.getString("Msg"));
                                signInButton.setClickable(false);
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
                break;
        }
    }

    /**
     * Built when the activity is constructed, so these objects exist before onCreate starts
     * loadTask.
     */
    Handler uiHandler = new WorkerDetailsHandler(this);

    Runnable loadTask = new ProjectFunctionsLoader(this);
    Runnable refreshTask = new FunctionTasksLoader(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worker_statistic);
        AppUtils.initTintManager(this);
        this.functionContainer = (LinearLayout) findViewById(R.id.functions);
        this.signInButton = (LinearLayout) findViewById(R.id.signinlayout);
        this.headerView = (TextView) findViewById(R.id.header);
        this.areaView = (TextView) findViewById(R.id.area);
        this.titleView = (TextView) findViewById(R.id.title);
        this.headerView.setText(R.string.person_text);
        this.prefs = getSharedPreferences("user", MODE_PRIVATE);
        this.videoLabel = (TextView) findViewById(R.id.vedioInfo);
        this.statusIcon = (ImageView) findViewById(R.id.statusIcon);
        // Role "M" swaps the sign-in icon and label for a video icon and label.
        if (this.prefs.getString("Role", "").equals("M")) {
            this.statusIcon.setImageResource(R.drawable.play_icon);
            this.videoLabel.setText("视频");
        }
        this.titleView.setText(R.string.project_details_text);
        // The launch intent must carry extras: area is read here, and id is read later by the
        // sign-in request.
        this.extras = this.getIntent().getExtras();
        this.areaView.setText(this.extras.getString("area"));
        this.gson = new Gson();
        this.foremanItems = new ArrayList<>();
        this.loadingDialog = ProgressDialog.showDialogWithMessage(WorkerDetails.this, "");
        this.loadingDialog.show();
        // loadTask runs on a new thread while the loading dialog is showing.
        new Thread(loadTask).start();
        /* 初始化定位 */
        locationClient = new LocationClient(getApplicationContext());
        // The calls run in the order register, configure, start: initLocation needs the client to
        // exist, and start() begins requests at the one-second span set there.
        locationClient.registerLocationListener(locationListener);
        initLocation();
        locationClient.start();
    }

    /**
     * Opens the Baidu map app's nearby search for the area text, within radius 10 of the fixed
     * naviLat/naviLng point.
     */
    public void startNavi(View view) {
        LatLng pt1 = new LatLng(this.naviLat, this.naviLng);
        LatLng pt2 = new LatLng(this.otherLat, this.otherLng);

        PoiParaOption para = new PoiParaOption();
        para.key(areaView.getText().toString());
        para.center(pt1);
        para.radius(10);
        try {
            BaiduMapPoiSearch.openBaiduMapPoiNearbySearch(para,WorkerDetails.this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new ConfirmDialogListener(this));

            builder.setNegativeButton("取消", new AlertDialogListener(this));

            builder.create().show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location client started in onCreate, so that requests do not continue after
        // the screen is gone.
        locationClient.stop();
    }
}
