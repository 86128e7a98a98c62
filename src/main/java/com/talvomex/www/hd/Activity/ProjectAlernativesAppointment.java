/*
 * Shows one offer's details and lets the user book it. onCreate fills the name and price from the
 * intent extras, shows a progress dialog and starts detailTask on a new thread. createInfoRow
 * builds one row with category, brand, model and color, bolding the category when its flag is "1".
 * The appointment button opens a confirmation dialog whose two buttons get
 * ConfirmOfferClickListener and CancelDialogClickListener.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.ProgressDialog;

import org.json.JSONObject;

public class ProjectAlernativesAppointment extends Activity{
    TextView headerView;
    TextView nameView;
    TextView priceView;
    TextView titleView;
    JSONObject jsonData;
    Bundle extras;
    LinearLayout contentContainer;
    ProgressDialog progressDialog;
    Runnable appointTask = new ChooseOfferTask(this);
    Runnable detailTask = new QueryOfferDetailTask(this);
    Handler handler = new OfferDetailHandler(this);


    public View createInfoRow(String category,String brand,String model,String color,String flag){
        View row = LayoutInflater.from(this).inflate(R.layout.alternatives_project_item,null);
        TextView categoryView = (TextView)row.findViewById(2131230858);
        TextView brandView = (TextView)row.findViewById(R.id.refit_brand);
        TextView modelView = (TextView)row.findViewById(R.id.refit_model);
        TextView colorView = (TextView)row.findViewById(R.id.refit_color);
        categoryView.setText(category);
        TextPaint textPaint = categoryView.getPaint();
        // Any flag other than "1" turns fake bold off explicitly.
        if(flag.equals("1")){
            textPaint.setFakeBoldText(true);
        }else{
            textPaint.setFakeBoldText(false);
        }
        brandView.setText(brand);
        modelView.setText(model);
        colorView.setText(color);
        return row;
    }
    public void go(View v){
        if (v.getId() == R.id.leftImage){
            finish();
        }else if (v.getId() == R.id.appointment){
            View dialogView = LayoutInflater.from(this).inflate(R.layout.order_room_dialog,null);
            TextView noticeText = (TextView)dialogView.findViewById(R.id.notice_text);
            Button positiveButton = (Button)dialogView.findViewById(R.id.positive_button);
            Button negativeButton = (Button)dialogView.findViewById(R.id.negative_button);
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            // The custom view is set on the window after show(), so it replaces the content
            // AlertDialog installs when it is first shown.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(dialogView);
            // Touches outside the dialog do not dismiss it.
            alertDialog.setCanceledOnTouchOutside(false);
            noticeText.setText("您确定要预约？");
            positiveButton.setOnClickListener(new ConfirmOfferClickListener(this,alertDialog));
            negativeButton.setOnClickListener(new CancelDialogClickListener(this,alertDialog));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initTintManager(this);
        this.setContentView(R.layout.project_alternatives_appointment);
        extras = getIntent().getExtras();
        contentContainer = (LinearLayout)findViewById(R.id.item_container);

        progressDialog = ProgressDialog.showDialogWithMessage(this, "");
        progressDialog.show();
        headerView = (TextView)findViewById(R.id.tv_edit);
        titleView = (TextView)findViewById(R.id.title);
        headerView.setText(R.string.project_alternative_title);
        titleView.setText("预约");
        priceView = (TextView)findViewById(R.id.room_order_top);
        nameView = (TextView)findViewById(R.id.orderTime);
        nameView.setText(extras.getString("CName"));
        // A unit suffix is appended to the price extra; if the extra is missing, string
        // concatenation shows "null" followed by the suffix.
        priceView.setText(extras.getString("Price")+"万");

        // handler is created with this activity when the object is built, before onCreate runs, so
        // it exists before detailTask starts.
        new Thread(detailTask).start();
    }
}
