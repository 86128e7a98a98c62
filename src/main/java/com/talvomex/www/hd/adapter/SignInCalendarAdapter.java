/*
 * Adapter for a Gallery of calendar-day pages. Each page shows a date split into year, month and
 * day, plus today's, finished and tomorrow's task text, inside a wrapper sized to a share of the
 * screen. A page's close button finishes the activity. Tapping its body runs
 * SignInDayClickListener, which fetches the project's sign-ins and calls showDaySignIns to list
 * that day's entries in a popup below the tapped view. calendarDays, activity and projectId are
 * read by those listeners as well as by this class.
 */
package com.talvomex.www.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvomex.www.hd.Entity.CalendarDay;
import com.talvomex.www.hd.Entity.SignIn;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SignInCalendarAdapter extends BaseAdapter{
    ArrayList<CalendarDay> calendarDays;
    Activity activity;
    LayoutInflater inflater;
    /**
     * Sent with the sign-in request by SignInDayClickListener.
     */
    String projectId;

    public SignInCalendarAdapter(Activity activity,ArrayList<CalendarDay> calendarDays,String projectId){
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.calendarDays = calendarDays;
        this.projectId = projectId;
    }


    /**
     * Builds a popup listing each sign-in whose time falls on the given day and month (month is 1
     * to 12). It shows the name, HH:mm time and GPS location of each, or a no-sign-in message when
     * none match. The popup is 70% of the screen wide and 250dp tall and is shown 10dp left of the
     * anchor's bottom-left corner.
     */
    final void showDaySignIns(View anchorView,ArrayList<SignIn> signIns,int day,int month){

        // Must match the format of getSignInTime, since that string is both parsed here and cut by
        // position below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.signin_day_popup,null,false);
        TextView textView = (TextView)popupView.findViewById(R.id.SignInDayWeekDayText) ;
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.gravity = Gravity.CENTER;
        LinearLayout container = (LinearLayout)popupView.findViewById(R.id.SignInDayContainer);
        boolean existed = false;
        for(int i = 0;i<signIns.size();i++){
            // A time that fails to parse leaves this as the current moment, so that sign-in is
            // listed only if today has the chosen day and month.
            Date date = new Date();
            try {
                date = sdf.parse(signIns.get(i).getSignInTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // getMonth counts from 0, hence the +1. The year is not compared, so a sign-in from
            // the same day and month of another year also matches.
            if(date.getMonth()+1 == month && date.getDate()==day){
                View view = inflater.inflate(R.layout.signin_day_list_item,null,false);

                TextView nameText = (TextView)view.findViewById(R.id.PersonNameText);
                TextView timeText = (TextView)view.findViewById(R.id.TimeText);
                TextView addressText = (TextView)view.findViewById(R.id.LocationText);
                nameText.setText(signIns.get(i).getCName());
                nameText.setTextColor(activity.getResources().getColor(R.color.dark));
                // Characters 11 to 16 of "yyyy/MM/dd HH:mm:ss" are HH:mm, so "yyyy/MM/dd 08:30:15"
                // shows " 08:30".
                timeText.setText(" "+signIns.get(i).getSignInTime().substring(11,16));
                addressText.setText(signIns.get(i).getGPSLoc());
                container.addView(view);
                existed = true;
            }
        }
        // The label is hidden when at least one row was added and shows the no-sign-in text
        // otherwise.
        if(!existed){
            textView.setVisibility(View.VISIBLE);
            textView.setText("此日没有签到");
        }else{
            textView.setVisibility(View.GONE);
        }

        WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);

        // 70% of the display width, so a 1080-pixel-wide screen gives 756.
        int width = (int)(wm.getDefaultDisplay().getWidth()*0.7);
        // The last argument makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(popupView,width, AppUtils.dipToPx(activity, 250), true);
        popupWindow.update();
        popupWindow.setTouchable(true);
        // Outside touches must reach the popup so PopupDismissTouchListener can see ACTION_OUTSIDE
        // and dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.popup_bg));
        popupWindow.setTouchInterceptor(new PopupDismissTouchListener(this,popupWindow));

        popupWindow.showAsDropDown(anchorView,- AppUtils.dipToPx(activity, 10),0);
    }


    @Override
    public int getCount() {
        return calendarDays.size();
    }

    @Override
    public Object getItem(int i) {
        // The position itself is the item; SignInDayClickListener reads the day from calendarDays
        // by position instead.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Fills a page from calendarDays and returns it inside a fresh LinearLayout. That wrapper has
     * Gallery layout params of 70% of the screen width and 80% of its height, so each page takes a
     * fixed share of the screen.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        CalendarViewHolder holder;
        if(view == null){
            holder = new CalendarViewHolder(this);
            holder.loaded = false;
            view = inflater.inflate(R.layout.calendar_day,null);
            holder.monthText = (TextView)view.findViewById(R.id.SignInDayMonthText);
            holder.dayText = (TextView)view.findViewById(R.id.SignInDayDayText);
            holder.yearText = (TextView)view.findViewById(R.id.SignInDayYearText);
            holder.todayTaskText = (TextView)view.findViewById(R.id.TodayTaskText);
            holder.finishedTaskText = (TextView)view.findViewById(R.id.FinishedTaskText);
            holder.tomorrowTaskText = (TextView)view.findViewById(R.id.TomorrowTaskText);
            holder.scrollView = (ScrollView)view.findViewById(R.id.SignInDayScrollView);
            holder.container = (RelativeLayout)view.findViewById(R.id.SignInDayLayout);
            holder.closeButton = (ImageButton)view.findViewById(R.id.SignInDayClose);
            view.setTag(holder);
        }else{
            holder =(CalendarViewHolder)view.getTag();
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);
        // The date string is read by position as yyyy/MM/dd: characters 0-4 are the year, 5-7 the
        // month and 8-10 the day.
        holder.yearText.setText(calendarDays.get(position).getDate().substring(0,4));
        holder.monthText.setText(calendarDays.get(position).getDate().substring(5, 7));
        holder.dayText.setText(calendarDays.get(position).getDate().substring(8, 10));

        // Commas in today's task list become line breaks, so "a,b" shows on two lines.
        String s = calendarDays.get(position).getTodayTask().replace(",","\n");
        holder.todayTaskText.setText(s);
        holder.finishedTaskText.setText(calendarDays.get(position).getFinishedTask());

        holder.tomorrowTaskText.setText(calendarDays.get(position).getTomorrowTask());

        holder.closeButton.setOnClickListener(new FinishOnClickListener(this));
        // Each bind sets new listeners, so the click listener always carries this page's current
        // position.
        holder.container.setOnClickListener(new SignInDayClickListener(this,position));
        LinearLayout linearLayout = new LinearLayout(activity);
        WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
        int width = (int)(wm.getDefaultDisplay().getWidth()*0.7);
        int height = (int)(wm.getDefaultDisplay().getHeight()*0.8);
        linearLayout.setLayoutParams(new Gallery.LayoutParams(width,height));
        linearLayout.addView(view);
        return linearLayout;
    }


}
