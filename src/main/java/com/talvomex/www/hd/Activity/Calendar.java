/*
 * Shows a swipeable month calendar of sign-in tasks for one person, with one card per month from a
 * start month to an end month, both read from the StartDate extra. onCreate builds the cards and
 * starts one loader thread per month. Each thread calls AppUtils.dayStates for its month, appends
 * the parsed CalendarDay entries to the shared days list, and then signals uiHandler on the main
 * thread. Once uiHandler has counted one signal per month, the pager is set up again and date taps
 * are accepted. A tapped date that matches an entry opens the day chooser with the whole list and
 * that entry's index.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.CalendarDay;
import com.talvomex.www.hd.Entity.Contact;
import com.talvomex.www.hd.Entity.CustomDate;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.Help.CalendarUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.adapter.ViewArrayPagerAdapter;
import com.talvomex.www.hd.View.CalendarCard;
import com.talvomex.www.hd.View.MyWindowManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

// 我的日程
public class Calendar extends Activity implements View.OnClickListener, CalendarCard.OnCellClickListener {
    private ViewPager pager;
    /**
     * Filled from the adapter in refreshCard, which the page listener calls before reading cards,
     * so both use the same array.
     */
    private CalendarCard[] cards;
    private ViewArrayPagerAdapter<CalendarCard> cardAdapter;

    private Timer timer;

    private ImageView prevButton;    //自定义日历的向前向后翻按钮
    private ImageView nextButton;

    private TextView monthTitle;   //自定义按钮标题年份

    /**
     * Index of the page last selected. onCreate sets it to the current month's offset from the
     * start month, and updateSlideDirection compares each new index against it.
     */
    private int currentPage = 0;
    Bundle extras;
    Contact contact;
    JSONObject json;
    String cardMonth;
    // 初始化滑动动画的方向变量
    private SlideDirection slideDirection = SlideDirection.NO_SILDE;
    /**
     * Shared accumulator: every loader thread appends its month's days here, in the order the
     * threads get the lock on loadTask, and onDateClick searches it by date string.
     */
    ArrayList<CalendarDay> days;
    ArrayList<CalendarDay> otherDays;
    TextView titleView;
    TextView headerView;
    Handler handler = new Handler();
    String selectedMonth;
    int selectedMonthNum;
    int selectedDay;
    /**
     * Number of month cards, which is also the number of loader messages uiHandler waits for.
     */
    int monthCount;
    String startDate;
    int initCount = 0;
    // 标记
    int pendingCount = 0;
    /**
     * Counts finished loader threads, whether they succeeded or failed, and is changed only inside
     * uiHandler.
     */
    int loadedCount = 0;

    /**
     * 设置日历Adapter并跳到当前页
     */
    private void initPager() {
        pager.setAdapter(cardAdapter);
        pager.setCurrentItem(currentPage);
        pager.setOnPageChangeListener(new CalendarPageListener());
    }

    /**
     * 判断当前是向前还是向后翻页, 更新翻页状态
     */
    void updateSlideDirection(int currentIndex) {
        // An equal index leaves the direction as it was.
        if (currentIndex > currentPage) {
            slideDirection = SlideDirection.RIGHT;
        } else if (currentIndex < currentPage) {
            slideDirection = SlideDirection.LEFT;
        }
        currentPage = currentIndex;
    }

    /**
     * 刷新Card
     */
    void refreshCard(int currentIndex) {
        cards = cardAdapter.getViews();
        if (slideDirection == SlideDirection.RIGHT) {
            // The index is taken modulo the card count; with 5 cards, index 6 picks card 1.
            cards[currentIndex % cards.length].rightSlide();
        } else if (slideDirection == SlideDirection.LEFT) {
            cards[currentIndex % cards.length].leftSlide();
        }
        // Reset so that a later idle state with no page change does not slide a card again.
        slideDirection = SlideDirection.NO_SILDE;
    }

    final boolean isAppOnTop() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the top task and returns true when its top activity's package name equals
        // this app's name.
        ActivityManager.RunningTaskInfo cinfo = manager.getRunningTasks(1).get(0);
        String name = cinfo.topActivity.getPackageName();
        return name.equals("com.talvomex.www.hd");
    }

    private class CalendarPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Acts only once scrolling settles, so the card slide and title update happen once per
            // page change rather than during the drag.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                refreshCard(pager.getCurrentItem());
                // Reads the selected date only for an index inside the card array.
                if (pager.getCurrentItem() < monthCount) {
                    onMonthChanged(cards[pager.getCurrentItem()].getSeletedDate());
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            updateSlideDirection(arg0);
        }
    }

    /**
     * 日历单元格被点击时回调
     *
     */
    @Override
    public void onDateClick(final CustomDate date) {
        // Until every month's loader has reported, days may be incomplete, so a tap only shows a
        // notice.
        if (loadedCount < monthCount) {
            AppUtils.showToast(Calendar.this,"正在初始化");
        } else {
            // Builds the yyyy-MM key with a zero-padded month: month 3 becomes "-03", while month
            // 11 stays "-11".
            if (date.getMonth() < 10)
                selectedMonth = date.getYear() + "-0" + date.getMonth();
            else selectedMonth = date.getYear() + "-" + date.getMonth();
            String day = "";
            if (date.day < 10)
                day = "0" + date.day;
            else day = "" + date.day;
            selectedMonthNum = date.getMonth();
            selectedDay = date.day;
            int state = 0;
            // Compares the built yyyy-MM-dd string against each entry's date. A match passes the
            // full list and that entry's index so the chooser can open on it.
            for (int i = 0; i < days.size(); i++) {
                String data = selectedMonth + "-" + day;
                if (data.equals(days.get(i).getDate())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CalendarDay", days);
                    bundle.putString("id", extras.getString("id"));
                    bundle.putInt("day", i);
                    AppUtils.startAction(Calendar.this, "android.talvomex.hd.tochoosecalendar", bundle);
                    state = 1000;
                }

            }
            // No entry matched the date, so only a notice is shown.
            if (state != 1000) {
                AppUtils.showToast(Calendar.this,"此日没有任务");
            }
        }
    }

    /**
     * This one Runnable instance is shared by every loader thread, so the stored last date carries
     * over from one month's run to the next.
     */
    Runnable loadTask = new Runnable() {
        // 上一次取到的最后日期
        String stBeforeDate;

        /**
         * 生成本月的签到任务表
         */
        @Override
        public synchronized void run() {

            try {
                // Each thread carries its own month as its name, as cardMonth has moved on by now;
                // the months load one at a time, as they share json, otherDays and days.
                json = AppUtils.dayStates(extras.getString("id"), Thread.currentThread().getName(), stBeforeDate, false);
                Gson gson = new Gson();
                otherDays = gson.fromJson(json.getString("JsonList"), new TypeToken<ArrayList<CalendarDay>>() {
                }.getType());
                for (int i = 0; i < otherDays.size(); i++) {
                    days.add(otherDays.get(i));
                }
                // Remembered for the next month's request. If the list is empty this line throws,
                // the catch logs it, and the previous value stays.
                stBeforeDate = otherDays.get(otherDays.size() - 1).getDate();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                // Sent from finally so uiHandler counts every thread, even one whose request or
                // parsing failed; without it, loadedCount would stay below monthCount.
                Message message = uiHandler.obtainMessage();
                uiHandler.sendMessage(message);
            }
        }
    };
    /**
     * Created as a field while the activity is built on the main thread, so its messages run there
     * and loadedCount changes on that one thread.
     */
    Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
                // 初始化标记增加
            loadedCount++;
                // 所有月份初始化完毕
            if (loadedCount == monthCount) {
                // 初始化日历Adapter
                initPager();
            }
        }
    };
    /**
     * 当月份发生变化时的回调函数, 这里可以定制标题栏
     */
    @Override
    public void onMonthChanged(CustomDate date) {
        monthTitle.setText(date.month + "月  " + date.getYear());
    }

    public void go(View v) {
        finish();
    }


    /**
     * 左右按钮翻页
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendar_left_btn: {
                // ViewPager clamps the new index to its page range, so a press on the first or
                // last card leaves the pager where it is.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
            break;
            case R.id.calendar_right_btn: {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
            break;
        }
    }

    private TimerTask slideTask = new WindowStateTask(this);

    /**
     * 初始化控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);// 去除标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_calendar);
        headerView = (TextView) findViewById(R.id.Title2);
        titleView = (TextView) findViewById(R.id.choose_name_tv);
        headerView.setText(R.string.choosePerson);
        titleView.setText(R.string.goBefore);
        AppUtils.initTintManager(Calendar.this);

        pager = (ViewPager) findViewById(R.id.viewpager);
        prevButton = (ImageView) findViewById(R.id.calendar_left_btn);
        nextButton = (ImageView) findViewById(R.id.calendar_right_btn);
        monthTitle = (TextView) findViewById(R.id.calendar_text);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        extras = getIntent().getExtras();
        contact = (Contact) extras.getSerializable("contact");
        startDate = extras.getString("StartDate");
            // 总共月份数
        monthCount = (Integer.valueOf(startDate.substring(5, 7)) - Integer.valueOf(startDate.substring(0, 2)) + 12) % 12 + 1;
        CalendarCard[] cardViews = new CalendarCard[monthCount];
        cardAdapter = new ViewArrayPagerAdapter<>(cardViews);
        days = new ArrayList<>();
        for (int i = 0; i < monthCount; i++) {
            cardViews[i] = new CalendarCard(this, this);
            cardViews[i].setSh_data(extras.getString("StartDate"));
            // The year part of cardMonth is the current year, the next one past December. The month
            // comes from the start month plus the card index, from 1 again after 12.
            int month = (Integer.valueOf(startDate.substring(0, 2)) + i - 1) % 12 + 1;
            // For start month 11 and index 2, month is (11 + 2 - 1) % 12 + 1 = 1 and the year
            // offset is 12 / 12 = 1.
            int year = CalendarUtils.getCurrentYear() + (Integer.valueOf(startDate.substring(0, 2)) + i - 1) / 12;
            if (month < 10)
                cardMonth = year + "-0" + month;
            else cardMonth = year + "-" + month;
            // The thread name is the yyyy-MM month key that loadTask reads back.
            new Thread(loadTask, cardMonth).start();

        }
        // Offset of today's month from the start month: current month 12 and start month 11 give
        // page 1.
        currentPage = CalendarUtils.getCurrentMonth() - Integer.valueOf(startDate.substring(0, 2));
        // 滚动到当前月份
        initPager();
        // 定时任务
        if (timer == null) {
            timer = new Timer();
            // Runs slideTask at once and then every 500 ms on the timer's own thread, until
            // onDestroy cancels it.
            timer.scheduleAtFixedRate(slideTask, 0, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops slideTask before the windows handled by MyWindowManager are dismissed and hidden.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        MyWindowManager.dismissChooseWindow(getApplicationContext());
        MyWindowManager.hideSmallWindow(getApplicationContext());
    }
}
