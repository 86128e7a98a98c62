/*
 * Shows the day entries passed from the calendar as a cover flow, one card per CalendarDay, built
 * by SignInCalendarAdapter with the person id. The flow opens on the entry index given under
 * "day". The cover flow is created in code and becomes the whole content view, and item taps go to
 * CalendarItemClickListener.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.talvomex.www.hd.Entity.CalendarDay;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.CoverFlow;
import com.talvomex.www.hd.adapter.SignInCalendarAdapter;

import java.util.ArrayList;

public class ChooseCalendar extends Activity {
  Bundle extras;
  ArrayList<CalendarDay> days;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    extras = getIntent().getExtras();
    days = (ArrayList<CalendarDay>) extras.getSerializable("CalendarDay");
    SignInCalendarAdapter mCardFlowAdapter = new SignInCalendarAdapter(this, days, extras.getString("id"));
    CoverFlow mCoverFlow = new CoverFlow(this);
    mCoverFlow.setFadingEdgeLength(0);
    mCoverFlow.setSpacing(0);
    mCoverFlow.setAdapter(mCardFlowAdapter);
    mCoverFlow.setBackgroundResource(R.color.coverflow);
    mCoverFlow.setOnItemClickListener(new CalendarItemClickListener(this));
    mCoverFlow.setSelection(extras.getInt("day"));
    setContentView(mCoverFlow);
  }
  
}
