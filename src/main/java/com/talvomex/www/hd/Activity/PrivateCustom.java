/*
 * Collects a private customization request: city, region, house type, suitable crowd, decoration
 * type and decoration requirement. onCreate reads the option lists as JSON from the "config"
 * preferences with Gson and turns each into a list of description strings. It then fills the
 * labels either from the "custom" preferences or with defaults. Region and house type are picked
 * in a bottom popup wheel; the other three go through a separate chooser screen started for a
 * result, and come back through onActivityResult. Submit checks the two wheel-picked labels, then
 * runs submitTask on a new thread; back navigation returns to MainActivity.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Entity.BaseData;
import com.talvomex.www.hd.Entity.HouseType;
import com.talvomex.www.hd.Entity.Regions;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.View.PickerView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class PrivateCustom extends Activity {
    JSONObject jsonData;
    Intent launchIntent;
    TextView titleView,subtitleView;
	TextView cityView,regionView;
	TextView houseTypeView;
	TextView suitCrowdView;
	TextView decorationTypeView;
	TextView decorationRequireView;
    private SharedPreferences configPrefs;
    private SharedPreferences userPrefs;
    SharedPreferences.Editor customEditor;
    private SharedPreferences customPrefs;
    private SharedPreferences commonInfoPrefs;
    ArrayList<HouseType> houseTypes;
    ArrayList<Regions> regions;
    ArrayList<BaseData> suitCrowds;
    ArrayList<BaseData> decorationTypes;
    ArrayList<BaseData> decorationRequires;
    private ArrayList<String> houseTypeDescs;//户型描述Models
    private ArrayList<String> regionNames;//区域描述Models
    private ArrayList<String> suitCrowdDescs;//适合人群描述Models
    private ArrayList<String> decorationTypeDescs;//装修类型描述Models
    private ArrayList<String> decorationRequireDescs;//装修要求描述Models
    /**
     * Both objects are constructed with this activity; every accepted submit starts a new Thread
     * around this same Runnable instance.
     */
    Runnable submitTask=new ApplyOrderRunnable(this);
	Handler handler=new PrivateCustomHandler(this);
    /**
     * 创建并显示PickerView，并在点击确定后更改显示控件的内容
     * @param anchor 被点击的控件
     * @param data 要显示的内容的数据源
     * @param target 显示PickerView中当前选中项的控件
     */
    private void showPicker(View anchor, ArrayList<String> data, TextView target) {
		// A fresh picker layout is inflated on every call, so nothing from an earlier popup
		// carries over; data decides the wheel items and target decides which label the choice
		// belongs to.
		LayoutInflater inflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View picker=inflater.inflate(R.layout.picker_view, null,false);
    	TextView confirm=(TextView) picker.findViewById(R.id.confirm);
    	TextView cancel=(TextView) picker.findViewById(R.id.cancel);
    	PickerView pickView=(PickerView) picker.findViewById(R.id.picker);
    	pickView.setData(data);
		// The last argument true makes the popup focusable so it takes touches and key events; it
		// spans the full width and wraps the picker's height.
		final PopupWindow pw = new PopupWindow(picker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pw.update();
        // 设置PopupWindow可触摸
        pw.setTouchable(true);
        pw.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        // Outside-touch dismissal of a PopupWindow depends on a background drawable being set on
        // older Android versions, so this line goes together with setOutsideTouchable.
        pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_white));
        pw.setTouchInterceptor(new PopupTouchDismissListener(this, pw));
        cancel.setOnClickListener(new PopupClickDismissListener(this, pw));
        // The confirm listener is handed the target label, the wheel and the popup; the caller
        // picks the target, e.g. regionView for areaBar and houseTypeView for houseBar.
        confirm.setOnClickListener(new PickerConfirmListener2(this, target,pickView,pw));
        pw.showAtLocation(picker, Gravity.BOTTOM, 0, 0);
    }

	/**
	 * Only the back view acts here. FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity
	 * forward and finishes the activities above it, and the launch carries a "PrivateCustom"
	 * extra.
	 */
	public void go(View view) {
		if (view.getId()==R.id.back) {
            Intent intent=new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("PrivateCustom","PrivateCustom");
			startActivity(intent);
        }
	}
	
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.areaBar:	//选择区域
			showPicker(view,regionNames,regionView);
			break;
		case R.id.houseBar:	//选择户型
			showPicker(view, houseTypeDescs, houseTypeView);
			break;
		// The three list choices open a chooser by implicit action, with the option strings under
		// "list" and a heading under "name". Request codes 3021, 3022 and 3023 tell
		// onActivityResult which label to fill.
		case R.id.suitCrowdBar:	//选择适合人群
        	Bundle bundle1=new Bundle();
        	bundle1.putStringArrayList("list", suitCrowdDescs);
        	bundle1.putString("name", "人群");
        	Intent intent1=new Intent();
        	intent1.setAction("android.talvomex.hd.tochoose");
			intent1.putExtras(bundle1);
			startActivityForResult(intent1, 3021);
			break;
		case R.id.decorationTypeBar:	//选择装修类型
        	Bundle bundle2=new Bundle();
        	bundle2.putStringArrayList("list", decorationTypeDescs);
        	bundle2.putString("name", "装修类型");
        	Intent intent2=new Intent();
        	intent2.setAction("android.talvomex.hd.tochoose");
			intent2.putExtras(bundle2);
			startActivityForResult(intent2, 3022);
			break;
		case R.id.decorationRequireBar:	//选择装修要求
        	Bundle bundle3=new Bundle();
        	bundle3.putStringArrayList("list", decorationRequireDescs);
        	bundle3.putString("name", "装修要求");
        	Intent intent3=new Intent();
        	intent3.setAction("android.talvomex.hd.tochoose");
			intent3.putExtras(bundle3);
			startActivityForResult(intent3, 3023);
			break;
		case R.id.submit:	//提交申请
			// Validation compares against the exact default label text, spaces included. If the
			// layout's default text changes, these literals must change with it, or an unchosen
			// value would pass the check.
			if(regionView.getText().toString().equals("区  域    ")){
				AppUtils.showToast(this, "请选择区域");
			}
			else if(houseTypeView.getText().toString().equals("户  型")){
				AppUtils.showToast(this, "请选择户型");
			}
			else{
			    // Each tap that passes validation starts its own thread, so two quick taps start
			    // two submissions.
			    Thread thread=new Thread(submitTask);
			    thread.start();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * The chooser returns the picked text under "data"; e.g. a reply to 3022 carrying "X" sets
	 * decorationTypeView to "X".
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 3021:
			if (data!=null) {
				suitCrowdView.setText(data.getStringExtra("data"));
				break;
			}
		case 3022:
			if (data!=null) {
				decorationTypeView.setText(data.getStringExtra("data"));
				break;
			}
		case 3023:
			if (data!=null) {
				decorationRequireView.setText(data.getStringExtra("data"));
				break;
			}
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.private_custom);
    	AppUtils.initTintManager(this);
        titleView=(TextView) findViewById(R.id.title);
        subtitleView=(TextView) findViewById(R.id.subTitle);
        titleView.setText(R.string.private_custom);
        subtitleView.setText(R.string.private_custom_sub);
		cityView=(TextView) findViewById(R.id.city);
		regionView=(TextView) findViewById(R.id.area);
		houseTypeView=(TextView) findViewById(R.id.houseType);
		suitCrowdView=(TextView) findViewById(R.id.suitCrowd);
		decorationTypeView=(TextView) findViewById(R.id.decorationType);
		decorationRequireView=(TextView) findViewById(R.id.decorationRequire);
        configPrefs=getSharedPreferences("config", MODE_PRIVATE);
        userPrefs=getSharedPreferences("user", MODE_PRIVATE);
        commonInfoPrefs=getSharedPreferences("CommonInfo", MODE_PRIVATE);
		// The city name and cityId both come from "CommonInfo"; cityId falls back to 0 when it was
		// never stored.
		cityView.setText(commonInfoPrefs.getString("city", ""));//获取当前城市名称
        Gson gson=new Gson();
        // Subclassed tokens give Gson the generic element type of each list, which ArrayList.class
        // alone cannot carry because of type erasure.
        Type houseTypeType=new HouseTypeListToken2(this).getType();//户型描述类型
        Type regionType=new RegionsListToken(this).getType();//区域类型
        Type baseDataType=new BaseDataListToken2(this).getType();//人群、装修类型等类型
        // Each of these keys must hold a JSON array, because the loops below call size() on every
        // result.
        houseTypes=gson.fromJson(configPrefs.getString("houseType", ""), houseTypeType);
        regions=gson.fromJson(configPrefs.getString("regions", ""), regionType);
        suitCrowds=gson.fromJson(configPrefs.getString("suitCrowds", ""), baseDataType);
        decorationTypes=gson.fromJson(configPrefs.getString("decorationTypes", ""), baseDataType);
        decorationRequires=gson.fromJson(configPrefs.getString("decorationRequires", ""), baseDataType);
        houseTypeDescs=new ArrayList<String>();
        regionNames=new ArrayList<String>();
        suitCrowdDescs=new ArrayList<String>();
        decorationTypeDescs=new ArrayList<String>();
        decorationRequireDescs=new ArrayList<String>();
        customPrefs=getSharedPreferences("custom", MODE_PRIVATE);
        customEditor=customPrefs.edit();
        for (int i = 0; i < houseTypes.size(); i++) {
        	houseTypeDescs.add(houseTypes.get(i).getHouseTypeDes());
		}
        for (int i = 0; i < regions.size(); i++) {
        	// Only regions whose parent_id equals the current cityId are offered; e.g. with cityId
        	// 12, a region with parent_id 12 is listed and one with parent_id 13 is not.
        	if(regions.get(i).getParent_id()==commonInfoPrefs.getInt("cityId", 0)){
        		regionNames.add(regions.get(i).getRegion_name());
        	}
		}
        for (int i = 0; i < suitCrowds.size(); i++) {
        	suitCrowdDescs.add(suitCrowds.get(i).getSuitCrowdDes());
		}
        for (int i = 0; i < decorationTypes.size(); i++) {
        	decorationTypeDescs.add(decorationTypes.get(i).getDecorationTypeDes());
		}
        for (int i = 0; i < decorationRequires.size(); i++) {
        	decorationRequireDescs.add(decorationRequires.get(i).getDecorationRequireDes());
		}
        launchIntent=getIntent();
        // PrivateCustomBuwei adds the "buwei" extra when it returns here, so the earlier choices
        // are read back from "custom" under keys "houseTypes", "regionses", "suitCrowds",
        // "decorationTypes" and "decorationRequires".
        if (launchIntent.getStringExtra("buwei")!=null) {
			houseTypeView.setText(customPrefs.getString("houseTypes", ""));
			regionView.setText(customPrefs.getString("regionses", ""));
			suitCrowdView.setText(customPrefs.getString("suitCrowds", ""));
			decorationTypeView.setText(customPrefs.getString("decorationTypes", ""));
			decorationRequireView.setText(customPrefs.getString("decorationRequires", ""));
			customEditor.clear();
		}
        else {
        	// On a normal launch each label shows its heading plus the first two options; e.g.
        	// options A and B give "适合人群:A、B". Each list must therefore hold at least two entries,
        	// or get(1) throws IndexOutOfBoundsException.
        	suitCrowdView.setText("适合人群:"+suitCrowdDescs.get(0)+"、"+suitCrowdDescs.get(1));
       	 	decorationTypeView.setText("装修类型:"+decorationTypeDescs.get(0)+"、"+decorationTypeDescs.get(1));
       	 	decorationRequireView.setText("装修要求:"+decorationRequireDescs.get(0)+"、"+decorationRequireDescs.get(1));
		}
    }

    /**
     * 拦截系统点击事件，按返回键返回主界面
     * @param keyCode 所按键的键值
     * @param event 按键事件
     * @return true则拦截按键事件，否则不拦截
     */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key performs the same navigation as go(): MainActivity is brought forward with
		// CLEAR_TOP and the "PrivateCustom" extra.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			Intent intent=new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("PrivateCustom","PrivateCustom");
			startActivity(intent);
		}
    	return false;
    }
	
}
