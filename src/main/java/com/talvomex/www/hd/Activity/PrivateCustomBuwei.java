/*
 * Builds the list of rooms for an order, each with a room type and an area, and saves it to the
 * server. onCreate splits the "houseModel" config list into first-level types (4-character codes)
 * and second-level types (7-character codes). The add controls open a two-column popup in which
 * the right column shows the children of the left selection. Each room row gets view ids derived
 * from roomCount, and submit walks those ids to build a RoomInfo string. When SaveOrderRooms.aspx
 * replies with ResultCode "1", the order extras and the set of area tags go on to the material
 * screen.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Entity.HouseType;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.View.PickerViewHouse;
import com.talvomex.www.hd.HttpTask;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class PrivateCustomBuwei extends Activity {
    private SharedPreferences configPrefs;
    private SharedPreferences userPrefs;
    java.util.Set savedItems;//保存选择的房间类型，去重
    /**
     * Indexes listed here are skipped at submit; an empty list means every existing row is sent.
     */
    ArrayList<Integer> selectedIndexes;//保存要删除的房间
    private ArrayList<HouseType> houseModels;//从配置文件取出的房间类型
    private ArrayList<HouseType> roomTypes;//房间（一级菜单）
    private ArrayList<HouseType> subRoomTypes;//房间（二级菜单）
    TextView titleView,subtitleView;
    private JSONObject resultJson;
    Bundle extras;
    ImageButton addButton;//创建房间布局的添加按钮
    LinearLayout container;//每个房间类型最外面的父类LinearLayout
    TextView addLabel;
    /**
     * Only ever grows. The n-th room row uses id n+200 for its type label and n+300 for its area
     * field, and submit scans indexes 0 to roomCount to find them again.
     */
    int roomCount=0;
    
    /**
     * 创建一个房间布局，包括房间类型、平米、删除按钮
     * @param roomType 房间类型的中文描述
     * @param roomCode 房间类型的编号
     * @param area 平米的编号
     * @param tag 房间概况
     * @return 创建好的房间布局
     */
    final View createRoomView(String roomType,String roomCode,String area,String tag){
		// roomCount is raised before the ids are assigned, so the first row gets 201 and 301 and
		// the third gets 203 and 303. The type code is stored as the label's tag and the area code
		// as the field's tag, and submit reads both tags back.
		roomCount++;
		LayoutInflater inflaterDl=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View layout=inflaterDl.inflate(R.layout.room, null);	//layout为自定义的房间布局
		TextView houseModel=(TextView) layout.findViewById(R.id.houseModel);	//房间类型
		EditText houseArea=(EditText) layout.findViewById(R.id.houseArea);	//房间的平米数
		RelativeLayout room=(RelativeLayout) layout.findViewById(R.id.room);	
		houseModel.setTag(roomCode);
		houseArea.setTag(area);
		houseModel.setId(roomCount+200);
		houseArea.setId(roomCount+300);
        // Each area field gets its own watcher instance, built with that field.
        houseArea.addTextChangedListener(new DecimalInputWatcher(this, houseArea));
		ImageButton cancel= (ImageButton) layout.findViewById(R.id.delete);	//自定义房间布局的删除按钮
		// The delete listener receives the type label, the whole row layout and the tag, so it can
		// act on this row alone.
		cancel.setOnClickListener(new DeleteConfirmClickListener(this, houseModel, layout, tag));
		houseModel.setText(roomType);
		return layout;
	}

    /**
     * 点击房间类型弹出的房型联动选择
     * @param anchor 被点击的控件
     * @param roomTypes 一级菜单的房型
     * @param houseModels 二级菜单的房型
     */
	private void showHousePicker(View anchor, ArrayList<HouseType> roomTypes, ArrayList<HouseType> houseModels) {
		LayoutInflater inflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View picker=inflater.inflate(R.layout.house_picker_view, null,false);
    	TextView confirm=(TextView) picker.findViewById(R.id.confirm);
    	TextView cancel=(TextView) picker.findViewById(R.id.cancel);
    	PickerViewHouse leftPicker =(PickerViewHouse) picker.findViewById(R.id.pickerLeft);	//第一级菜单
    	final PickerViewHouse rightPicker=(PickerViewHouse) picker.findViewById(R.id.pickerRight);	//第二级菜单，含三级菜单的内容
    	leftPicker.setData(roomTypes);
		// The right column starts with the second-level types whose first four code characters
		// equal the left column's current code; e.g. left "0102" keeps "0102003" but not
		// "0103001".
		ArrayList<HouseType> data=new ArrayList<HouseType>();
		for(int i=0;i<houseModels.size();i++){
			//取出编号前4位与一级菜单当前选中项相同的房型
			if(houseModels.get(i).getHouseModelCode().substring(0, 4).equals(leftPicker.getCode())){
				data.add(houseModels.get(i));
			}
		}
		rightPicker.setData(data);
		// The listener refills rightPicker when the first-level selection changes. The fill above
		// uses whatever item leftPicker reports when the picker opens.
		leftPicker.setOnSelectListener(new HouseSelectListener(this, data, houseModels, rightPicker));	//设置二级联动
		// The popup setup matches PrivateCustom's picker: focusable, full width, dismissable by
		// outside touch thanks to the background drawable.
		final PopupWindow pw = new PopupWindow(picker, ViewGroup.LayoutParams.MATCH_PARENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pw.update();
        // 设置PopupWindow可触摸
        pw.setTouchable(true);
        pw.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_white));
        pw.setTouchInterceptor(new BuweiTouchDismissListener(this, pw));
        // Confirm is handed both columns and the popup, so the final choice combines the left and
        // right selections.
        confirm.setOnClickListener(new BuweiPickerConfirmListener(this, rightPicker, leftPicker, pw));
        cancel.setOnClickListener(new BuweiPopupDismissListener(this, pw));
        pw.showAtLocation(picker, Gravity.BOTTOM, 0, 0);
    }
    
    /**
     * 创建一个房间类型布局，包括房间概况标题和一个房间布局
     * @param roomTypeDes 房间类型的中文描述
     * @param roomType 房间类型的编号
     * @param tag 保存的编号
     * @param roomAbs 房间概况
     * @return 创建好的房间类型布局
     */
	final View createRoomGroup(String roomTypeDes, String roomType, String tag, String roomAbs) {
	    // The group id is the tag's third and fourth characters followed by "100", read as an int;
	    // e.g. a tag starting "0203" gives "03100", i.e. 3100. The tag needs at least four
	    // characters with digits in those places, or substring or valueOf throws. Two tags that
	    // share those characters give groups the same id.
	    LinearLayout roombase=new LinearLayout(this);//每个roomType的基础布局
		Log.i("code1.substring(2,4)", "code1.substring(2,4)"+tag.substring(2,4));	//取出第2,3位
		roombase.setId(Integer.valueOf(tag.substring(2,4)+"100"));
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//房间概况标题的布局参数
		params2.leftMargin=AppUtils.dipToPx(this,10);
		roombase.setLayoutParams(params);
		roombase.setOrientation(LinearLayout.VERTICAL);
		TextView roomAb=new TextView(this);
		roomAb.setLayoutParams(params2);
		roomAb.setTextSize(18);
		roomAb.getPaint().setFakeBoldText(true);//字体加粗
		roomAb.setText(roomAbs);//房间概况
		roombase.addView(roomAb);
		// The tag is passed on as the row's area code, so it ends up as the first field of that
		// room in RoomInfo.
		final View bedroom=createRoomView(roomTypeDes, roomType, tag, roomAbs);
		roombase.addView(bedroom);
		return roombase;
	}
	
	/**
	 * The "buwei" extra makes PrivateCustom restore its saved labels, and finish() removes this
	 * screen from the back stack.
	 */
	public void go(View view) {
		if (view.getId()==R.id.back) {
			Intent intent=new Intent(this, PrivateCustom.class);intent.putExtra("buwei", "buwei");
			startActivity(intent);
			finish();
		}
	}
	
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.add:	//创建的第一个房间类型布局中的＋
			// The keyboard is closed before the picker opens so it does not cover the bottom
			// popup.
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// The tapped label's window is the screen's, so the keyboard closes whatever has focus.
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			showHousePicker(view, roomTypes, subRoomTypes);
			break;
		case R.id.addRoom://添加按钮，显示出联动选择房型
			showHousePicker(view, roomTypes, subRoomTypes);
			break;
		case R.id.submit:
			// Rooms are joined as areaTag_typeTag_enteredText with "|" between them; e.g. two rows
			// give "a1_t1_15|a2_t2_8.5". An index with no view behind it, such as index 0, yields
			// a null label and is passed over.
			String houseInfo="";//将要发送给接口的字符串
			// The set keeps area tags without duplicates, so two rows with the same tag add only
			// one entry.
			java.util.Set<String> set=new HashSet<String>();//保存房型的tag
			for (int i = 0; i <= roomCount ; i++) {
				if (selectedIndexes.size()==0) {
					TextView houseModel=(TextView) findViewById(i+200);
					EditText houseArea=(EditText) findViewById(i+300);
					if (houseModel!=null) {
						houseInfo=houseInfo.equals("") ? houseArea.getTag()+"_"+houseModel.getTag()+"_"+houseArea.getText() : houseInfo+"|"+houseArea.getTag()+"_"+houseModel.getTag()+"_"+houseArea.getText();
						set.add((String) houseArea.getTag());
					}
				}
				else {
					// 跳过要删除的房间，其余每个房间只添加一次
					if (!selectedIndexes.contains(i)) {
						TextView houseModel=(TextView) findViewById(i+200);
						EditText houseArea=(EditText) findViewById(i+300);
						if (houseModel!=null) {
							houseInfo=houseInfo.equals("") ? houseArea.getTag()+"_"+houseModel.getTag()+"_"+houseArea.getText() : houseInfo+"|"+houseArea.getTag()+"_"+houseModel.getTag()+"_"+houseArea.getText();
							set.add((String) houseArea.getTag());
						}
					}
				}
			}
			String url;
			try {
				// OrderID comes from the launch extras, so this screen must be started with
				// extras; the room string is URL-encoded as UTF-8.
				url = "?OrderID="+extras.getString("OrderID")+"&LoginID="+AppUtils.getSessionId(this)+"&RoomInfo="+URLEncoder.encode(houseInfo, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				url= null;
			}
			HttpTask task = new HttpTask();//单开线程
			task.bind(this, url,"SaveOrderRooms.aspx");
			try {
				String result = task.execute("").get();
				if (result != null) {
					resultJson = new JSONObject(result);
					// Only ResultCode "1" moves on. Any other code, no reply, or any caught exception
					// leaves the user on this screen.
					if (resultJson.getString("ResultCode").equals("1")) {
						//跳转到custommaterial界面
						extras.putSerializable("set", (Serializable) set);
						// The set is added to the same extras, so the next screen receives OrderID
						// and the rest of the incoming extras plus "set".
						AppUtils.startAction(this, "android.talvomex.hd.toprivatecustommaterial", extras);
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// Closing finishes the screen without sending anything.
		case R.id.close:
			finish();
			break;
		default:
			break;
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.private_custom_buwei);
    	AppUtils.initTintManager(this);
        titleView=(TextView) findViewById(R.id.title);
        subtitleView=(TextView) findViewById(R.id.subTitle);
        titleView.setText(R.string.private_custom_sub);
        subtitleView.setText(R.string.buwei);
        addLabel=(TextView) findViewById(R.id.add);addLabel.setText("添加");
        // These extras are kept for the whole lifetime of the screen: submit reads OrderID from
        // them and forwards them.
        extras=getIntent().getExtras();//取出需要传递的参数
        container=(LinearLayout) findViewById(R.id.contentRoom);
        addButton =(ImageButton) findViewById(R.id.addRoom);
        configPrefs=getSharedPreferences("config", MODE_PRIVATE);
        userPrefs=getSharedPreferences("user", MODE_PRIVATE);
        Gson gson=new Gson();
        Type houseTypeType=new BuweiHouseTypeListToken(this).getType();//户型描述类型
        selectedIndexes=new ArrayList<Integer>();
        roomTypes=new ArrayList<HouseType>();
        subRoomTypes=new ArrayList<HouseType>();
        houseModels=gson.fromJson(configPrefs.getString("houseModel", ""), houseTypeType);
        savedItems=new HashSet<String>();
        // Codes of length 4 become left-column entries and codes of length 7 become right-column
        // entries; codes of any other length appear in neither column.
        for (int i = 0; i < houseModels.size(); i++) {
			if (houseModels.get(i).getHouseModelCode().length()==4) {
				roomTypes.add(houseModels.get(i));
			}
			else if (houseModels.get(i).getHouseModelCode().length()==7) {
				subRoomTypes.add(houseModels.get(i));
			}
		}
    }

    /**
     * 拦截系统点击事件，按返回键返回私人定制界面
     * @param keyCode 所按键的键值
     * @param event 按键事件
     * @return true则拦截按键事件，否则正常处理
     */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key mirrors go(): PrivateCustom is started with the "buwei" extra and this
		// screen finishes.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			Intent intent=new Intent(this, PrivateCustom.class);
			intent.putExtra("buwei", "buwei");
			startActivity(intent);
			finish();
		}
    	return false;
    }
}
