/*
 * Loads a brand list in the background and shows it sorted by the pinyin first letter of each
 * name, with a side letter bar for jumping. onCreate shows a loading dialog and posts delayTask
 * after 500 ms, which starts a thread that runs BrandQueryTask. Results arrive at reloadHandler.
 * Message 0 makes it parse the Content field of json into brands and show them. Any other message
 * dismisses the dialog and shows a network error notice.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvomex.www.hd.Entity.Brands;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.ProgressDialog;
import com.talvomex.www.hd.View.sortlistview.CharacterParser;
import com.talvomex.www.hd.View.sortlistview.PinyinComparator;
import com.talvomex.www.hd.View.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 品牌选择
 */
public class ChooseBrand extends Activity {

    TextView titleView;
    TextView confirmView;

    JSONObject json;
    Handler handler;


    private CharacterParser characterParser;
    List<Brands> brands;
    Gson gson;
    BrandAdapter adapter;

    PinyinComparator pinyinComparator;

    SideBar sideBar;

    TextView hintView;
    ProgressDialog loadingDialog;
    TextView letterOverlay;
    Bundle extras;
    ListView listView;

    Handler reloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        gson = new Gson();
                        // Any parse failure is caught below and only closes the dialog, so no list
                        // is shown.
                        brands = gson.fromJson(json.getString("Content"), new TypeToken<List<Brands>>() {
                        }.getType());
                        // The index letters are built first, then the list is sorted. The adapter
                        // gets the sorted list, and each row's click listener its position in it.
                        List<Brands> letterBrands = buildLetterList(brands);
                        Collections.sort(letterBrands, pinyinComparator);
                        adapter = new BrandAdapter(ChooseBrand.this, ChooseBrand.this, letterBrands);
                        listView = (ListView) findViewById(R.id.contact_ListView01);

                        listView.setAdapter(adapter);
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();

                        loadingDialog.dismiss();
                    }

                    break;
                default:
                    loadingDialog.dismiss();
                    AppUtils.showToast(ChooseBrand.this, "网络异常");
                    break;
            }
        }

    };

    /**
     * Runs on the main thread after the delay, so it hands the query to a new thread to keep the
     * network work off the main thread.
     */
    Runnable delayTask = new Runnable() {

        @Override
        public void run() {

            new Thread(new Runnable() {
                public void run() {
                    try {

                        new BrandQueryTask(ChooseBrand.this).run();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // -2 falls into the default branch, so a thrown query ends with the error
                        // notice.
                        reloadHandler.sendEmptyMessage(-2);
                    }

                }
            }).start();
        }
    };

    /**
     * Copies the code and name into new Brands objects and sets each one's index letter, leaving
     * the input list unchanged. A pinyin string starting with b gives "B", while a first character
     * outside A-Z gives "#".
     */
    final List<Brands> buildLetterList(List<Brands> tmpList) {
        List<Brands> categoryList = new ArrayList<>();
        for (int i = 0; i < tmpList.size(); i++) {
            Brands brand = new Brands();
            brand.setBrandCode(tmpList.get(i).getBrandCode());
            brand.setBrandName(tmpList.get(i).getBrandName());
            String pinyin = characterParser.toPinyin(tmpList.get(i).getBrandName());
            String firstLetter = pinyin.substring(0, 1).toUpperCase();
            if (firstLetter.matches("[A-Z]")) {
                brand.setBrend_name_letter(firstLetter.toUpperCase());
            } else {
                brand.setBrend_name_letter("#");
            }
            categoryList.add(brand);
        }
        return categoryList;
    }

    public void go(View view) {
        switch (view.getId()) {
            case R.id.btn_go_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_brand);
        AppUtils.initTintManager(ChooseBrand.this);
        confirmView = (TextView) findViewById(R.id.Title2);
        titleView = (TextView) findViewById(R.id.choose_name_tv);
        confirmView.setText(R.string.confirm);
        titleView.setText("请选择");
        pinyinComparator = new PinyinComparator();
        letterOverlay = (TextView) findViewById(R.id.dialog);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        sideBar.setTextView(letterOverlay);
        sideBar.setOnTouchingLetterChangedListener(new LetterChangeListener(this));
        characterParser = CharacterParser.getInstance();
        extras = getIntent().getExtras();
        handler = new Handler();
        loadingDialog = ProgressDialog.showDialog(this);
        loadingDialog.show();
        handler.postDelayed(delayTask, 500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
