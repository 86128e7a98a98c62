/*
 * Collects the details of a design request (city, region, house type, area, budget, target crowd,
 * decoration type and requirement) and starts a background task once they are filled in. onCreate
 * parses the option lists stored as JSON in the "config" preferences with Gson and turns them into
 * display strings. When the launch intent carries a "bj" order JSON, onCreate also prefills the
 * fields by matching the order's codes against those lists. Region, house type and area are picked
 * in a bottom popup wheel. Crowd, decoration type and requirement are picked in a chooser activity
 * reached by an implicit action, and its result comes back through onActivityResult by request
 * code. Both submit buttons run the same checks and then start confirmTask or saveTask on a new
 * thread behind a progress dialog.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.BaseData;
import com.talvomex.www.hd.Entity.HouseType;
import com.talvomex.www.hd.Entity.Regions;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.PickerView;
import com.talvomex.www.hd.View.ProgressDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数查设计师
 */
public class Parity extends Activity {

	/**
	 * Stays empty unless the launch intent carries a "bj" order JSON whose OrderID onCreate reads.
	 */
	String orderId = "";
	ProgressDialog progressDialog;
	SharedPreferences configPrefs, userPrefs, commonInfoPrefs;

	/**
	 * Display strings built in onCreate from the parsed option lists; the wheel and the chooser
	 * show these. regionNames holds only the regions belonging to the saved city.
	 */
	private ArrayList<String> houseAreaDescs, houseTypeDescs, regionNames,
			suitCrowdDescs, decorationTypeDescs, decorationRequireDescs;

	TextView headerView, titleView;
	ArrayList<BaseData> suitCrowds;
	ArrayList<BaseData> decorationTypes;
	ArrayList<BaseData> decorationRequires;
	ArrayList<Regions> regions;
	ArrayList<HouseType> houseAreas, houseTypes;
	TextView publishButtonView, cityView, regionView, houseTypeView,
			houseAreaView, suitCrowdView, decorationTypeView,
			decorationRequireView;
	EditText budgetInput;

	/**
	 * Built in field initializers, so each task already holds this activity before onCreate runs;
	 * onClick starts confirmTask or saveTask on a new thread each time.
	 */
	Runnable confirmTask = new ApplyBidWithCountTask(this);
	Runnable saveTask = new ApplyBidTask(this);
	Runnable publishTask = new PublishBidTask(this);
	Runnable cancelTask = new CancelBidTask(this);

	Handler uiHandler = new BidResultHandler(this);

	JSONObject orderJson;

	/**
	 * Shows a bottom popup wheel filled with items. Confirm copies the wheel's current text into
	 * textView, so the chosen label becomes the field's value, and onClick later compares that
	 * value with the placeholder.
	 */
	private void showPicker(View view, ArrayList<String> items, TextView textView) {
		LayoutInflater layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View popupView = layoutInflater.inflate(R.layout.popup_window, null,
				false);

		TextView confirm = (TextView) popupView
				.findViewById(R.id.confirm_button);
		TextView cancel = (TextView) popupView.findViewById(R.id.cancal_button);
		PickerView pickerView = (PickerView) popupView
				.findViewById(R.id.picker_view);
		pickerView.setData(items);

		// Full width and content height; the final true makes the popup focusable so it takes
		// touches and keys while shown.
		PopupWindow popupWindow = new PopupWindow(popupView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

		popupWindow.update();
		popupWindow.setTouchable(true);
		// Outside touches are allowed, and the background drawable is set with them so a touch
		// outside the popup can close it.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.pop_bg));

		popupWindow.setTouchInterceptor(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Keeps ancestors of the touched view from taking over the gesture so wheel drags
				// reach the picker; returning false lets the touch continue to normal handling.
				v.getParent().requestDisallowInterceptTouchEvent(true);

				return false;
			}
		});

		confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The wheel's current text is copied as it is, so what is stored is the
				// description string, not a code.
				textView.setText(pickerView.getText());

				popupWindow.dismiss();
			}
		});

		// The cancel button gets a listener that is handed the popup.
		cancel.setOnClickListener(new PopupDismissListener(this, popupWindow));

		popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

	}

	/**
	 * Builds a custom confirmation dialog that a touch outside cannot close; each button's
	 * listener is handed the dialog.
	 */
	public void showPublishConfirm() {
		View view = LayoutInflater.from(this).inflate(R.layout.avdialog, null);

		TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
		TextView messageText=(TextView) view.findViewById(R.id.loharging_message);//显示内容
		Button quitButton = (Button) view.findViewById(R.id.cancal_button);
		Button confirmButton = (Button) view.findViewById(R.id.confirm_button);
		final AlertDialog dialog = new AlertDialog.Builder(this).create();// 创建对话框

		// show() runs before setContentView on the window so the custom layout replaces the
		// content the dialog installs when it is shown.
		dialog.show();// 显示对话框
		Window window = dialog.getWindow();

		dialogTitle.setVisibility(View.VISIBLE);
		dialogTitle.setText("发布确认内容：");
		window.setGravity(Gravity.CENTER);// 居中显示
		window.setContentView(view);// 设置布局
		dialog.setCanceledOnTouchOutside(false);//设置点击外部不能关闭

		messageText.setText("您确定发布在线竞标嘛");

		confirmButton.setText("确定发布!");
		quitButton.setText("取消发布");

		confirmButton.setOnClickListener(new PublishBidClickListener(this,dialog));
		quitButton.setOnClickListener(new CancelBidClickListener(this,dialog));

	}

	/**
	 * Click handler that finishes the activity only for the back view; any other view does
	 * nothing.
	 */
	public void go(View view) {
		if (view.getId() == R.id.backMainActView) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// These request codes match the three chooser launches in onClick. Null data, as when the
		// chooser closes without a result, leaves the label unchanged.
		if (requestCode == 3021) {
			if (data != null) {
				suitCrowdView.setText(data.getStringExtra("data"));
			}
		} else if (requestCode == 3022) {
			if (data != null) {
				decorationTypeView.setText(data.getStringExtra("data"));
			}
		} else if (requestCode == 3023) {
			if (data != null) {
				decorationRequireView.setText(data.getStringExtra("data"));
			}
		}
	}

	public void onClick(View view) {
		switch (view.getId()) {
		// Each numeric case is compared with the clicked view's id. This one opens the region
		// wheel, and an empty list means the config prefs held none, so a toast is shown instead
		// of an empty wheel.
		case 2131231021:
			if (regionNames != null && regionNames.size() > 0) {
				showPicker(view, regionNames, regionView);
			} else {
				AppUtils.showToast(this, "正在初始化");
			}
			break;
		case 2131231103:
			if (houseTypeDescs != null && houseTypeDescs.size() > 0) {
				showPicker(view, houseTypeDescs, houseTypeView);
			} else {
				AppUtils.showToast(this, "正在初始化");
			}
			break;
		case 2131231105:
			if (houseAreaDescs != null && houseAreaDescs.size() > 0) {
				showPicker(view, houseAreaDescs, houseAreaView);
			} else {
				AppUtils.showToast(this, "正在初始化");
			}

			break;
		case 2131231109:
			// Opens the chooser through an implicit action, passing the options under "list" and a
			// title under "name"; the pick returns with request code 3021.
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("list", suitCrowdDescs);
			bundle.putString("name", "人群");

			Intent intent = new Intent();
			/* 指定intent的action */
			intent.setAction("android.talvomex.hd.tochoose");

			intent.putExtras(bundle);
			/* 启动一个新的Activity */
			startActivityForResult(intent, 3021);
			break;

		case 2131231111:
			Bundle bundle2 = new Bundle();
			bundle2.putStringArrayList("list", decorationTypeDescs);
			bundle2.putString("name", "装修类型");

			Intent intent2 = new Intent();
			/* 指定intent的action */
			intent2.setAction("android.talvomex.hd.tochoose");

			intent2.putExtras(bundle2);
			/* 启动一个新的Activity */
			startActivityForResult(intent2, 3022);

			break;

		case 2131231113:

			Bundle bundle3 = new Bundle();
			bundle3.putStringArrayList("list", decorationRequireDescs);
			bundle3.putString("name", "装修要求");

			Intent intent3 = new Intent();
			/* 指定intent的action */
			intent3.setAction("android.talvomex.hd.tochoose");

			intent3.putExtras(bundle3);
			/* 启动一个新的Activity */
			startActivityForResult(intent3, 3023);
			break;

		case R.id.idConfirmButton: {
			// A label still shows its placeholder unless a wheel or the prefill changed it, so a
			// match means nothing was chosen. Checks run in order and report only the first
			// missing field; an empty budget is the last one checked.
			if (regionView.getText().toString().equals("    区  域    ")) {
				AppUtils.showToast(this, "请选择区域");
			} else if (houseTypeView.getText().toString()
					.equals("    户  型    ")) {
				AppUtils.showToast(this, "请选择户型");
			} else if (houseAreaView.getText().toString()
					.equals("    面  积    ")) {
				AppUtils.showToast(this, "请选择面积");
			} else if (budgetInput.getText().toString().equals("")) {
				AppUtils.showToast(this, "请输入预算");
			} else {
				// The dialog is kept in the field, replacing any earlier one, before the task
				// starts off the UI thread.
				progressDialog = ProgressDialog.showDialogWithMessage(
						this, "");
				progressDialog.show();
				new Thread(confirmTask).start();
			}

			break;
		}

		// Runs the same checks as the confirm button but starts saveTask instead of confirmTask.
		case R.id.idPublishButton: {

			if (regionView.getText().toString().equals("    区  域    ")) {
				AppUtils.showToast(this, "请选择区域");
			} else if (houseTypeView.getText().toString()
					.equals("    户  型    ")) {
				AppUtils.showToast(this, "请选择户型");
			} else if (houseAreaView.getText().toString()
					.equals("    面  积    ")) {
				AppUtils.showToast(this, "请选择面积");
			} else if (budgetInput.getText().toString().equals("")) {
				AppUtils.showToast(this, "请输入预算");
			} else {
				progressDialog = ProgressDialog.showDialogWithMessage(
						this, "");
				progressDialog.show();
				new Thread(saveTask).start();
			}

			break;
		}

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_parity);



		AppUtils.initTintManager(this);


		headerView = (TextView) findViewById(R.id.headerTextMainActView);
		titleView = (TextView) findViewById(R.id.dialog_title);
		headerView.setText(R.string.findDesignerHeaderText);
		titleView.setText(R.string.backMainActViewText);

		publishButtonView = (TextView) findViewById(R.id.idPublishButton);
		publishButtonView.setText(R.string.designerDemandPublishButtonText);
		publishButtonView.setVisibility(View.VISIBLE);

		cityView = (TextView) findViewById(R.id.idCity);
		budgetInput = (EditText) findViewById(R.id.idBudgetInput);
		regionView = (TextView) findViewById(R.id.idRegion);
		houseTypeView = (TextView) findViewById(R.id.idHouseType);
		houseAreaView = (TextView) findViewById(R.id.idHouseArea);
		suitCrowdView = (TextView) findViewById(R.id.idSuitCrowdButton);
		decorationTypeView = (TextView) findViewById(R.id.idDecorationTypeButton);
		decorationRequireView = (TextView) findViewById(R.id.idDecorationRequireButton);

		// 读
		configPrefs = getSharedPreferences("config", MODE_PRIVATE);
		commonInfoPrefs = getSharedPreferences("CommonInfo", MODE_PRIVATE);
		userPrefs = getSharedPreferences("user", MODE_PRIVATE);

		// City name comes from the CommonInfo prefs, or stays blank if absent.
		cityView.setText(commonInfoPrefs.getString("city", ""));

		// 初始化

		Gson gson = new Gson();

		// Gson needs these tokens to build typed lists. houseAreas reuses the house type token, so
		// both lists hold HouseType entries that are read through different getters.
		Type houseTypeType = new HouseTypeListToken(this).getType();
		Type regionType = new RegionListToken(this).getType();
		Type baseDataType = new BaseDataListToken(this).getType();

		// A missing key defaults to "[]", which gives an empty list. The loops below then add
		// nothing, and the wheel cases show the initialising toast.
		houseTypes = gson.fromJson(configPrefs.getString("houseType", "[]"),
				houseTypeType);

		houseAreas = gson.fromJson(configPrefs.getString("houseArea", "[]"),
				houseTypeType);

		suitCrowds = gson.fromJson(configPrefs.getString("suitCrowds", "[]"),
				baseDataType);

		decorationTypes = gson.fromJson(
				configPrefs.getString("decorationTypes", "[]"), baseDataType);

		decorationRequires = gson.fromJson(
				configPrefs.getString("decorationRequires", "[]"), baseDataType);

		regions = gson.fromJson(configPrefs.getString("regions", "[]"),
				regionType);

		houseTypeDescs = new ArrayList<String>();
		regionNames = new ArrayList<String>();
		suitCrowdDescs = new ArrayList<String>();
		decorationTypeDescs = new ArrayList<String>();
		decorationRequireDescs = new ArrayList<String>();

		for (int i = 0; i < houseTypes.size(); i++) {
			houseTypeDescs.add(houseTypes.get(i).getHouseTypeDes());
		}
		houseAreaDescs = new ArrayList<String>();
		for (int i = 0; i < houseAreas.size(); i++) {
			houseAreaDescs.add(houseAreas.get(i).getHouseAreaDes());
		}
		// Keeps only the regions whose parent id equals the saved cityId, with 0 used when none is
		// saved. For example, cityId 5 keeps the regions whose parent is 5.
		for (int i = 0; i < regions.size(); i++) {
			if (regions.get(i).getParent_id() == commonInfoPrefs.getInt(
					"cityId", 0)) {
				regionNames.add(regions.get(i).getRegion_name());
			}

		}
		for (int i = 0; i < suitCrowds.size(); i++) {
			suitCrowdDescs.add(suitCrowds.get(i).getSuitCrowdDes());
		}
		for (int i = 0; i < decorationTypes.size(); i++) {
			decorationTypeDescs.add(decorationTypes.get(i)
					.getDecorationTypeDes());
		}
		for (int i = 0; i < decorationRequires.size(); i++) {
			decorationRequireDescs.add(decorationRequires.get(i)
					.getDecorationRequireDes());
		}

		budgetInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int start,
					int before, int count) {

				// Accepts only all digits or empty. On a failed match the last character is cut,
				// so "12a" becomes "12". That setText fires this watcher again, the text now
				// matches, and it stops. The cursor is then moved to the end.
				Pattern p = Pattern.compile("^\\d+$|^$");
				Matcher m = p.matcher(budgetInput.getText().toString());

				if (!m.matches()) {
					budgetInput.setText(budgetInput.getText().toString()
							.substring(0, budgetInput.length() - 1));
					budgetInput
							.setSelection(budgetInput.getText().toString()
									.trim().length());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int start,
					int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		// Default labels show the first two entries of each list, once the lists are saved.
		if (suitCrowdDescs.size() > 1 && decorationTypeDescs.size() > 1 && decorationRequireDescs.size() > 1) {
			// Runs only when each of the three lists has at least two entries, so get(1) cannot go
			// out of range.
			suitCrowdView.setText("适合人群:" + suitCrowdDescs.get(0) + "、"
					+ suitCrowdDescs.get(1));
			decorationTypeView.setText("装修类型:" + decorationTypeDescs.get(0) + "、"
					+ decorationTypeDescs.get(1));
			decorationRequireView.setText("装修要求:" + decorationRequireDescs.get(0)
					+ "、" + decorationRequireDescs.get(1));
		}

		// 获取订单信息
		if (getIntent().getExtras().getString("bj") != null) {

			Bundle bundle = getIntent().getExtras();
			try {
				JSONObject orderJson = new JSONObject(bundle.getString("bj"));
				// getString throws JSONException when OrderID is missing; the catch then skips
				// every prefill step below.
				orderId = orderJson.getString("OrderID");

				if (orderJson.has("Region_ID")) {
					for (int i = 0; i < regions.size(); i++) {
						// Matches by numeric id. The loop does not stop at a match, so with
						// duplicate ids the last one wins.
						if (regions.get(i).getRegion_id() == orderJson
								.getInt("Region_ID")) {
							regionView.setText(regions.get(i).getRegion_name());
						}
					}
				}

				if (orderJson.has("HouseTypeCode")) {
					for (int i = 0; i < houseTypes.size(); i++) {
						// The order's integer code becomes a string to compare with the entity's
						// string code, so 3 becomes "3".
						if (houseTypes.get(i).getHouseTypeCode()
								.equals(orderJson.getInt("HouseTypeCode") + "")) {
							houseTypeView
									.setText(houseTypes.get(i).getHouseTypeDes());
						}
					}
				}
				if (orderJson.has("HouseAreaCode")) {
					for (int i = 0; i < houseAreas.size(); i++) {
						if (houseAreas.get(i).getHouseAreaCode()
								.equals(orderJson.getInt("HouseAreaCode") + "")) {
							houseAreaView
									.setText(houseAreas.get(i).getHouseAreaDes());
						}
					}
				}
				if (orderJson.has("Budget")) {
					budgetInput.setText(orderJson.getString("Budget"));
				}

				// An empty code is skipped, which keeps the two-entry default label set above.
				if (orderJson.has("SuitCrowdCode")
						&& !(orderJson.getString("SuitCrowdCode").equals(""))) {

					for (int i = 0; i < suitCrowds.size(); i++) {
						if (suitCrowds.get(i).getSuitCrowdCode()
								.equals(orderJson.getString("SuitCrowdCode"))) {
							suitCrowdView.setText(suitCrowds.get(i)
									.getSuitCrowdDes());
						}
					}
				}
				if (orderJson.has("DecorationTypeCode")
						&& !(orderJson.getString("DecorationTypeCode")
								.equals(""))) {

					for (int i = 0; i < decorationTypes.size(); i++) {
						if (decorationTypes
								.get(i)
								.getDecorationTypeCode()
								.equals(orderJson
										.getString("DecorationTypeCode"))) {
							decorationTypeView.setText(decorationTypes.get(i)
									.getDecorationTypeDes());
						}
					}
				}
				if (orderJson.has("DecorationRequireCode")
						&& !(orderJson.getString("DecorationRequireCode")
								.equals(""))) {

					for (int i = 0; i < decorationRequires.size(); i++) {
						if (decorationRequires
								.get(i)
								.getDecorationRequireCode()
								.equals(orderJson
										.getString("DecorationRequireCode"))) {
							decorationRequireView.setText(decorationRequires
									.get(i).getDecorationRequireDes());
						}
					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
