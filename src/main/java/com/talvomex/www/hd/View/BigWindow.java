/*
 * Shows an activity that lists one contact's recorded files and opens the chosen one for playback.
 * On create it reads the serialized contact, builds the views and date wheels, registers
 * playbackReceiver and asks for files from a computed start time up to now. The search button
 * instead asks for 08:00 to 17:00 of the day picked on the year, month and day wheels. Both
 * requests raise pendingLoads and show progressDialog; the broadcast carrying recordList dismisses
 * it, filters the records into fileList and refreshes the list. Tapping a row stores selectedFile,
 * shows a waiting dialog and calls s.a().a, and a later ready broadcast starts PlayBackActivity
 * with that name.
 */
package com.talvomex.www.hd.View;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.p2p.core.s;
import com.talvomex.www.hd.Activity.PlayBackActivity;
import com.talvomex.www.hd.Entity.Contact;
import com.talvomex.www.hd.Entity.P2PConnect;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.adapter.NumberRangeWheelAdapter;
import com.talvomex.www.hd.adapter.PlaybackAdapter;
import com.talvomex.www.hd.wheel.widget.OnWheelScrollListener;
import com.talvomex.www.hd.wheel.widget.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BigWindow extends Activity implements View.OnClickListener{
    /**
     * Set to this activity in onCreate before any view setup. It is static, so anything reading
     * BigWindow.appContext shares it, and the receiver is registered and unregistered on it.
     */
    public static Context appContext;
    ImageView backButton;
    Contact contact;
    ListView listView;
    LinearLayout controlLayout;
    ProgressDialog progressDialog;
    PlaybackAdapter playbackAdapter;

    View dialogView;
    /**
     * Written only by buildDateString as year-MM-dd plus a trailing space. It stays null until a
     * wheel has been scrolled, and the search click appends a time straight after it.
     */
    String dateString;

    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;

    Button searchButton;
    Button hideButton;
    TextView menuText;
    boolean panelShown = false;
    boolean loading = false;
    boolean receiverRegistered;
    /**
     * Counts outstanding file requests. queryPlayback and the search click raise it, each
     * file-list reply lowers it by one while it is above zero, and result 9998 resets it to zero.
     */
    int pendingLoads = 0;
    public boolean scrolling = false;
    /**
     * This boxed Boolean stays null until a row is tapped, and the back-key handler only reads it
     * after that tap has set it true.
     */
    Boolean dialogShowing;

    List<String> fileList;
    /**
     * Written on a row tap and read when the ready broadcast builds the PlayBackActivity intent,
     * so it holds the last tapped row.
     */
    String selectedFile;
    AlertDialog playbackDialog;

    /**
     * Must run after setContentView and after appContext is set, because initWheels builds its
     * adapters with appContext.
     */
    public void initViews(){
        searchButton = (Button) findViewById(R.id.ask_play_back);
        listView = (ListView)findViewById(R.id.big_window_list);
        hideButton = (Button) findViewById(R.id.hide_button);
        controlLayout = (LinearLayout) findViewById(R.id.button_menu_layout);
        menuText = (TextView) findViewById(R.id.menu_text);

        // An alpha of 230 out of 255 leaves the menu background about 90 percent opaque; the
        // layout must give it a background.
        controlLayout.getBackground().setAlpha(230);
        backButton = (ImageView) findViewById(R.id.big_back);

        backButton.setOnClickListener(this);
        hideButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        menuText.setOnClickListener(this);
        initWheels();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The row position indexes the adapter's own file list, and the same position is
                // passed on to s.a().a below.
                selectedFile = playbackAdapter.getFileList().get(position);
                dialogView = LayoutInflater.from(BigWindow.this).inflate(R.layout.dialog_wait_play_record_remote, null);
                AlertDialog.Builder playbackBuilder = new AlertDialog.Builder(BigWindow.this);
                playbackDialog = playbackBuilder.setView(dialogView).create();
                playbackDialog.show();
                playbackDialog.getWindow().setGravity(Gravity.CENTER);
                // Sets the dialog to 220 by 130 dip, converted to pixels, after show has created
                // its window.
                playbackDialog.getWindow().setLayout(AppUtils.dipToPx(appContext,220),
                        AppUtils.dipToPx(appContext,130));
                dialogShowing = true;
                playbackDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consumes the back key's down event whether or not the dialog is still
                        // marked showing. Only the first press cancels it, clears dialogShowing
                        // and calls s.a().d(); every other key falls through.
                        if(event.getAction() == KeyEvent.ACTION_DOWN&&event.getKeyCode() == KeyEvent.KEYCODE_BACK){
                            if(dialogShowing){
                                playbackDialog.cancel();
                                dialogShowing = false;
                                s.a().d();
                            }
                            return true;
                        }else
                            return false;
                    }
                });

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                dialogView.setLayoutParams(params);
                final ImageView loadingImg = (ImageView) dialogView.findViewById(R.id.loading_img_remote_dialog);
                final AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getDrawable();
                // Starts the frame animation from a pre-draw listener, so it begins when the image
                // is about to be drawn. Returning true lets that draw go ahead, and the listener
                // stays registered.
                loadingImg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        animationDrawable.start();
                        return true;
                    }
                });
                // Records call state 1 and the contact id in P2PConnect, then calls s.a().a with
                // the id, password, file name and row position.
                P2PConnect.setCurrent_state(1);
                P2PConnect.setCurrent_call_id(contact.contactId);
                s.a().a(contact.contactId, contact.contactPassword, selectedFile, position);
                Log.e("playback", selectedFile);
            }
        });
    }


    /**
     * Raises pendingLoads even when the password check fails and the activity finishes. The start
     * time reuses the current year, hour and minute; only the month and day come from the branch
     * below.
     */
    public void queryPlayback(int selectedDay){
        pendingLoads++;
        if(contact.contactPassword != null&&!contact.contactPassword.equals("")) {
            Log.e("currenttime",  String.valueOf(System.currentTimeMillis()));
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String starttime = null;
            String endTime = null;
            Date curr = new Date(System.currentTimeMillis());
            endTime = formatter.format(curr);
            Log.e("currenttime", endTime);
            String year = endTime.substring(0, 4);
            int day = curr.getDate();
            int month = curr.getMonth();
            int hour = curr.getHours();
            int min = curr.getMinutes();
            int correctDay;
            // Example: on the 15th with selectedDay 1, day is not below 1, so month goes from
            // getMonth's zero-based value to one-based and correctDay becomes 14. That gives a
            // start on the 14th of this month at the current time. When day is below selectedDay,
            // month keeps the zero-based value and correctDay is selectedDay minus day.
            if (day < selectedDay) {
                correctDay = selectedDay - day;
            } else {
                month++;
                correctDay = day - selectedDay;
            }
            // Pads minutes below 10 with a zero. Month, day and hour stay unpadded, which the
            // lenient SimpleDateFormat parse accepts, so 9:05 parses as 09:05.
            if (min <= 9)
                starttime = year + "-" + month + "-" + correctDay + " " + hour + ":" + "0" + min;
            else
                starttime = year + "-" + month + "-" + correctDay + " " + hour + ":" + min;
            Log.i("starttime", "starttime" + starttime + "----" + endTime);
            // The parsed start is stored on PlaybackAdapter and passed with curr as the end to
            // s.a().a. A parse failure is only printed, so no request is made and pendingLoads
            // stays raised.
            try {
                Date date = formatter.parse(starttime);
                PlaybackAdapter.setStartDate(date);
                s.a().a(contact.contactId, contact.contactPassword, date, curr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.e("currenttime", year + "-" + month + "-" + correctDay + " " + hour + ":" + min);
        }
        else {
            finish();
            AppUtils.showToast(appContext,R.string.password_error);
        }
    }


    /**
     * Each wheel's item index is its value minus the range start: year minus 2010, month minus 1,
     * day minus 1, so a current year of 2012 selects item 2. All three wheels share wheelListener,
     * which field initialization sets before onCreate calls this method.
     */
    public void initWheels(){
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        yearWheel = (WheelView) findViewById(R.id.search_year);
        yearWheel.setViewAdapter(new NumberRangeWheelAdapter(appContext,2010,2036));
        yearWheel.setCurrentItem(curYear-2010);
        yearWheel.addScrollingListener(wheelListener);
        yearWheel.setCyclic(true);

        int curMonth = calendar.get(Calendar.MONTH)+1;
        monthWheel = (WheelView) findViewById(R.id.search_month);
        monthWheel.setViewAdapter(new NumberRangeWheelAdapter(appContext,1,12));
        monthWheel.setCurrentItem(curMonth - 1);
        monthWheel.addScrollingListener(wheelListener);
        monthWheel.setCyclic(true);

        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        dayWheel = (WheelView) findViewById(R.id.search_day);
        dayWheel.setViewAdapter(new NumberRangeWheelAdapter(appContext,1,31));
        dayWheel.setCurrentItem(curDay-1);
        dayWheel.addScrollingListener(wheelListener);
        dayWheel.setCyclic(true);

    }

    /**
     * Both the start and the end of a scroll fit the day range to the chosen month and rebuild
     * dateString, so dateString matches the wheels once scrolling stops.
     */
    OnWheelScrollListener wheelListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            scrolling = true;
            updateDayRange();
            buildDateString();
        }
        @Override
        public void onScrollingFinished(WheelView wheel) {
            scrolling = false;
            updateDayRange();
            buildDateString();
        }
    };

    /**
     * Reads the year and month back from item indices with the same offsets as initWheels. Each
     * branch replaces the day adapter with a range ending at 31, 29, 28 or 30. The day wheel's
     * index is only adjusted, by the scroll call, when it lies past the new last day.
     */
    public void updateDayRange(){
        int curYear = yearWheel.getCurrentItem()+2010;
        int curMonth = monthWheel.getCurrentItem()+1;
        boolean isLeapYear = false;
        if(curMonth == 1||curMonth==3||curMonth==5||curMonth==7||curMonth==8||curMonth==10||curMonth==12){
            dayWheel.setViewAdapter(new NumberRangeWheelAdapter(appContext,1,31));
        }else if(curMonth ==2){

            // Leap rule: a century year is a leap year only if it divides by 400, and any other
            // year if it divides by 4. For example, item 2 gives 2012, a leap year, so February
            // gets 29 days.
            if(curYear%100==0){
                if(curYear%400==0)
                    isLeapYear = true;
            }else{
                if(curYear%4==0)
                    isLeapYear = true;
            }
            if(isLeapYear) {
                    // Index 28 is day 29, so an index above 28 is past February's last day here.
                    // The wheel is scrolled before the shorter range is set.
                    if(dayWheel.getCurrentItem()>28){
                        dayWheel.scroll(30, 2000);
                    }
                    dayWheel.setViewAdapter(new NumberRangeWheelAdapter(appContext, 1, 29));
                }else {
                    if(dayWheel.getCurrentItem()>27){
                        dayWheel.scroll(30, 2000);
                    }
                    dayWheel.setViewAdapter(new NumberRangeWheelAdapter(appContext, 1, 28));
                }

        }else{
                // An index above 29 means day 31, which does not exist in a 30-day month.
                if(dayWheel.getCurrentItem()>29){
                    dayWheel.scroll(30, 2000);
                }
                dayWheel.setViewAdapter(new NumberRangeWheelAdapter(appContext, 1, 30));
        }
    }

    /**
     * Pads month and day to two digits and ends with a space, so appending HH:mm gives text in
     * yyyy-MM-dd HH:mm form. Month 3 becomes 03, and day 12 stays 12.
     */
    public void buildDateString(){
        int curYear = yearWheel.getCurrentItem()+2010;
        int curMonth = monthWheel.getCurrentItem()+1;
        int curDay = dayWheel.getCurrentItem()+1;
        StringBuilder builder = new StringBuilder();
        builder.append(curYear + "-");
        if(curMonth<10)
            builder.append("0"+curMonth+"-");
        else
            builder.append(curMonth + "-");
        if(curDay<10)
            builder.append("0" + curDay+" ");
        else
            builder.append(curDay + " ");
        dateString  = builder.toString();
    }


    /**
     * Listens for the file-list reply, its acknowledgement, the three connection broadcasts and
     * screen-off; onReceive has no branch for screen-off. Because receiverRegistered is set here,
     * onStart skips a second registration right after onCreate.
     */
    public void registerPlaybackReceiver(){

    IntentFilter playbackFilter = new IntentFilter();
    playbackFilter.addAction("com.yoosee.ACK_RET_GET_PLAYBACK_FILES");
    playbackFilter.addAction("com.yoosee.RET_GET_PLAYBACK_FILES");
    playbackFilter.addAction("com.yoosee.P2P_ACCEPT");
    playbackFilter.addAction("com.yoosee.P2P_READY");
    playbackFilter.addAction("com.yoosee.P2P_REJECT");
    playbackFilter.addAction(Intent.ACTION_SCREEN_OFF);
    appContext.registerReceiver(playbackReceiver, playbackFilter);
    receiverRegistered = true;
    }

    BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects progressDialog to exist already, created by onCreate or by the search click.
            if(intent.getAction().equals("com.yoosee.RET_GET_PLAYBACK_FILES")){
                Log.e("waitload", "waitload=" + pendingLoads);
                progressDialog.dismiss();
                String[] records = (String[]) intent.getCharSequenceArrayExtra("recordList");
                if(fileList==null)
                    fileList = new ArrayList<>();
                else
                    fileList.clear();
                ArrayList<String> allFiles = new ArrayList<>();
                // The recordList extra must be present; the loop cannot run over a missing array.
                for(String record:records){
                    allFiles.add(record);
                }
                for(String file:allFiles){
                    Log.e("list_add", file);
                }// 返回的字符串数组
                // Keeps a record unless its text from index 32 up to, but not including, the last
                // character equals 0S. Each record must be at least 33 characters long, or
                // substring throws.
                for(int i = 0;i<allFiles.size();i++){
                    if (!allFiles.get(i).substring(32,allFiles.get(i).length() - 1).equals("0S")) {
                       fileList.add(allFiles.get(i));
                    }
                }
                Log.e("list_add", "size" + fileList.size());
                // The adapter is built once with fileList. Later replies clear and refill that
                // same list and call notifyDataSetChanged, so fileList must not be replaced with a
                // new instance.
                if(playbackAdapter==null) {
                    playbackAdapter = new PlaybackAdapter(appContext, fileList);
                    listView.setAdapter(playbackAdapter);
                }else{
                    playbackAdapter.notifyDataSetChanged();
                }
                // Lowered only while positive, so extra replies cannot push the count below zero.
                if(pendingLoads>0) {
                    pendingLoads--;
                    Log.e("waitload", "loaded"+pendingLoads);
                }
            }
            else if(intent.getAction().equals("com.yoosee.ACK_RET_GET_PLAYBACK_FILES")){
                Log.i("ACK_RET_GET_PLAYBACK_FILES", "ACK_RET_GET_PLAYBACK_FILES");
                // The result defaults to -1 when absent and then matches no branch. 9999 only
                // shows the password toast; 9998 dismisses the progress dialog, shows a toast and
                // clears pendingLoads; 9996 finishes the activity with the check-password toast.
                int result = intent.getIntExtra("result", -1);
                if(result==9999){
                    AppUtils.showToast(appContext, R.string.password_error);
                }
                else if(result==9998){
                    Log.e("my", "net error resend:set npc time");
                    progressDialog.dismiss();
                    AppUtils.showToast(BigWindow.this, "无法连接,请稍后再试");
                    pendingLoads = 0;
                }
                else if(result==9996){
                    finish();
                    AppUtils.showToast(appContext, R.string.check_password);
                }
            }
            else if(intent.getAction().equals("com.yoosee.P2P_ACCEPT")){
                Log.i("P2P_ACCEPT", "P2P_ACCEPT");
                s.a().c();
            }
            else if(intent.getAction().equals("com.yoosee.P2P_READY")){
                Log.i("P2P_READY","P2P_READY");
                // Opens PlayBackActivity with type 2 and the last tapped selectedFile, started
                // from appContext as a new task.
                Intent i = new Intent();
                i.setClass(appContext,PlayBackActivity.class);
                i.putExtra("type", 2);
                i.putExtra("fileName",selectedFile);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(i);
            }
            else if(intent.getAction().equals("com.yoosee.P2P_REJECT")){
                // A reject cancels the waiting dialog from the row tap and calls s.a().d(), the
                // same pair of steps the back key uses.
                playbackDialog.cancel();
                s.a().d();
            }
        }
    };

    public void showControlPanel(){
        panelShown = true;
        controlLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.control_drop_in);
        controlLayout.startAnimation(animation);
    }

    /**
     * Starts the drop-out animation and sets the layout to GONE in the same step.
     */
    public void hideControlPanel(){
        panelShown = false;
        Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.control_drop_out);
        controlLayout.startAnimation(animation);
        controlLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.big_back:
                finish();
                break;

            case R.id.ask_play_back:
                // Raises pendingLoads and shows progressDialog before the request. When no wheel
                // has been scrolled, dateString is null and queryPlayback(1) runs, which raises
                // pendingLoads a second time.
                loading = true;
                pendingLoads++;
                progressDialog = ProgressDialog.showDialogWithMessage(appContext,"");
                progressDialog.show();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    if(dateString!=null) {
                        // Searches 08:00 to 17:00 on the picked day. If the start comes after the
                        // end, a toast is shown and the break skips hiding the panel.
                        Date time1 = formatter.parse(dateString + "08:00");
                        Date time2 = formatter.parse(dateString + "17:00");
                        Log.e("time1", "search1" + time1.toString());
                        Log.e("time2", "search2" + time2.toString());
                        if (time1.after(time2)) {
                            AppUtils.showToast(appContext, R.string.time_start_after_finished);
                            break;
                        } else
                            s.a().a(contact.contactId, contact.contactPassword, time1, time2);
                    }
                    else
                        queryPlayback(1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                hideControlPanel();
                break;

            case R.id.hide_button:
                hideControlPanel();
                break;

            case R.id.menu_text:
                // Visibility is set before the panelShown check, so the panel shows even when the
                // drop-in animation is skipped.
                controlLayout.setVisibility(View.VISIBLE);
                if(!panelShown)
                showControlPanel();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_window);
        AppUtils.initTintManager(this);
        Bundle bundle = getIntent().getExtras();
        appContext = this;
        contact = (Contact) bundle.getSerializable("contact");
        initViews();
        registerPlaybackReceiver();
        loading = true;
        // Without a contact id no request is made and only a toast appears; the activity stays
        // open.
        if(contact!=null&&contact.contactId!=null) {
            queryPlayback(1);
            progressDialog = ProgressDialog.showDialogWithMessage(appContext, "");
            progressDialog.show();
        }
        else {
            AppUtils.showToast(this,"无法连接");
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // onStart sets the playback flag on P2PConnect and this clears it, so the flag stays true
        // across stops until the activity is destroyed.
        P2PConnect.setPlayBack(false);
    }

    @Override
    protected void onStart(){
        super.onStart();
        P2PConnect.setPlayBack(true);
        if(!receiverRegistered)
            registerPlaybackReceiver();
    }

    @Override
    public void onStop(){
        super.onStop();
        // Unregisters and clears the flag so the next onStart registers again; the flag also stops
        // a second unregister.
        if(receiverRegistered) {
            receiverRegistered = false;
            appContext.unregisterReceiver(playbackReceiver);
        }
    }
}
