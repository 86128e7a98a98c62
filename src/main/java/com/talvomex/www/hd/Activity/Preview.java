/*
 * Builds a read-only preview screen from a JSON list of PreviewConfig records passed in the
 * launching intent. The records are grouped on two levels: first by getHouseModelName_1 into
 * sections, then by getHouseModelName_2 into collapsible headers. Each header lists category and
 * brand rows. onCreate parses the list and groups it, then hands each group to createModelSection,
 * which uses createExpandableRow for headers and createBrandRow for items. onClick handles the
 * publish action with a two-button confirmation dialog whose listeners get this activity and the
 * dialog.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Entity.PreviewConfig;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.View.ProgressDialog;
import com.talvomex.www.hd.View.ZooScrollView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class Preview extends Activity {
	TextView headerView, titleView;
	LinearLayout listContainer;
	ArrayList<PreviewConfig> previewConfigs;
	Gson gson;
	Bundle extras;
	SharedPreferences userPrefs;
	JSONObject jsonData;
	ProgressDialog progressDialog;
	/**
	 * Each task and the handler is built once per activity instance and given a reference to this
	 * activity.
	 */
	Runnable previewTask = new PreviewOrderRunnable(this),
			publishTask = new PublishOrderRunnable(this),
			cancelTask = new CancelOrderRunnable(this);
	Handler uiHandler = new PreviewHandler(this);

	/**
	 * Inflates one group header whose title is the inner model name. It hides subContainer and
	 * attaches a listener that gets the arrow indicator and subContainer, so the items stay hidden
	 * until the header is tapped.
	 */
	private View createExpandableRow(String text,
			final LinearLayout subContainer, ArrayList<PreviewConfig> configs) {
		LayoutInflater layout = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layoutView = layout.inflate(R.layout.view_header_with_arrow_line, null);
		final ImageView indicator = (ImageView) layoutView.findViewById(R.id.uparrow_right);
		final TextView rrow = (TextView) layoutView.findViewById(2131231006);
		ImageButton headerButton = (ImageButton) layoutView.findViewById(2131231007);
		rrow.setVisibility(View.GONE);
		
		// The arrow indicator starts with an integer tag of 1, set before the toggle listener is
		// created with it.
		indicator.setTag(1);
		
		TextView viewTitle = (TextView) layoutView.findViewById(2131231004);
		viewTitle.setText(text);
		
		// sub items start collapsed; the listener toggles them
		subContainer.setVisibility(View.GONE);
		layoutView.setClickable(true);
		layoutView.setOnClickListener(new ToggleVisibilityListener(this, indicator, subContainer));
		
		return layoutView;
	}
	
	/**
	 * Inflates one item row showing productTitle as its title and brandName in a second text view.
	 * The row has a fixed background and a hidden finish button.
	 */
	private View createBrandRow(String productTitle, String brandName){
		LayoutInflater layout = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layoutView = layout.inflate(R.layout.view_sub_item_with_arrow, null);
		TextView viewTitle = (TextView) layoutView.findViewById(2131231008);
		TextView lRow = (TextView) layoutView.findViewById(2131231011);
		TextView rRow = (TextView) layoutView.findViewById(R.id.tip);
		// These params pin the brand text to the parent's right edge, centred vertically, with a
		// 10dp right margin. They replace whatever placement the inflated layout gave it.
		RelativeLayout.LayoutParams rlTipParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlTipParams.setMargins(0, 0, AppUtils.dipToPx(this, 10.0F), 0);
		rlTipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rlTipParams.addRule(RelativeLayout.CENTER_VERTICAL);
		RelativeLayout rlMain = (RelativeLayout) layoutView.findViewById(R.id.bottom);
		rlMain.setBackgroundResource(R.drawable.two_row_item_selector_demo);
		ImageButton ibFinish = (ImageButton) layoutView.findViewById(2131231009);
		ibFinish.setVisibility(View.GONE);
		
		lRow.setText(brandName);
		lRow.setLayoutParams(rlTipParams);
		
		viewTitle.setText(productTitle);
		return layoutView;
	}
	
	/**
	 * Builds one section: a 17sp title with 10dp margins, a 1dp full-width light blue separator,
	 * then one header plus its scroll-wrapped items for each name in models. configs must already
	 * be limited to this section, because items are matched only on getHouseModelName_2.
	 */
	View createModelSection(String houseModelName,
			ArrayList<PreviewConfig> configs, Set<String> models){
		
		LinearLayout.LayoutParams llMainParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);					
		LinearLayout containerLayout = new LinearLayout(this);
		containerLayout.setLayoutParams(llMainParams);
		containerLayout.setOrientation(LinearLayout.VERTICAL);

		TextView houseModule = new TextView(this);
		LinearLayout.LayoutParams llInnerParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		llInnerParams.setMargins(AppUtils.dipToPx(this, 10.0F), AppUtils.dipToPx(this, 10.0F), AppUtils.dipToPx(this, 10.0F), AppUtils.dipToPx(this, 10.0F));
		houseModule.setLayoutParams(llInnerParams);
		houseModule.setTextSize(17.0F);
		
		TextView houseModuleSeparator = new TextView(this);
		llInnerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dipToPx(this, 1.0F));
		houseModuleSeparator.setBackgroundResource(R.color.lightBlue);
		houseModuleSeparator.setLayoutParams(llInnerParams);
		
		containerLayout.addView(houseModule);
		containerLayout.addView(houseModuleSeparator);
		houseModule.setText(houseModelName);
		
		LinearLayout moduleContainer = new LinearLayout(this);
		
		moduleContainer.setLayoutParams(llMainParams);
		moduleContainer.setOrientation(LinearLayout.VERTICAL);
		
		containerLayout.addView(moduleContainer);
		Iterator<String> modelIterator = models.iterator(); 
		while(modelIterator.hasNext()){
			LinearLayout itemContainer = new LinearLayout(this);
			itemContainer.setLayoutParams(llMainParams);
			itemContainer.setOrientation(LinearLayout.VERTICAL);
			
			ZooScrollView mScroll = new ZooScrollView(this);
			mScroll.setLayoutParams(llMainParams);

			String title = modelIterator.next();
			// The header is added before the scroll view holding its items, so each header sits
			// directly above the rows it toggles.
			View headerView = createExpandableRow(title, itemContainer, configs);
			moduleContainer.addView(headerView);
			mScroll.addView(itemContainer);
			moduleContainer.addView(mScroll);

			// Each name rescans the whole section list, so items keep their list order. Example:
			// configs with inner names x, y, x give header x two rows (first and third record) and
			// header y one row.
			for(int i = 0; i < configs.size(); i++){
				if(configs.get(i).getHouseModelName_2().equals(title)){
					View bView = createBrandRow(configs.get(i).getCategoryName(), configs.get(i).getBrandName());
					itemContainer.addView(bView);
				}
			}

		}
		return containerLayout;
	}
	
	/**
	 * Ends the activity when the tapped view is the back control; other ids are ignored.
	 */
	public void go(View v){
		switch(v.getId()){
		case R.id.ivBack:
			finish();
			break;
		}
	}
	
	/**
	 * Ends the activity for the finish button. For the publish button it shows a centred
	 * confirmation dialog built from a custom two-button layout.
	 */
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ibFinish:
			finish();
			break;
		case R.id.publish:
			LayoutInflater inflater = LayoutInflater.from(this);
			View content = inflater.inflate(R.layout.dialog_with_two_buttons, null);
			TextView header = (TextView) content.findViewById(2131230761),
					dContent = (TextView) content.findViewById(R.id.content);
			Button confirm = (Button) content.findViewById(R.id.confirm),
					cancel  = (Button) content.findViewById(R.id.cancel);
			
			AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
			// The dialog is shown before its window content is replaced, so the custom layout is
			// installed after AlertDialog sets up its own view.
			AlertDialog mDialog = mBuilder.create();
			mDialog.show();
			Window mWindow = mDialog.getWindow();
			
			header.setVisibility(View.VISIBLE);
			header.setText("发布确认内容：");
			mWindow.setGravity(Gravity.CENTER);
			mWindow.setContentView(content);
			// Touching outside does not dismiss the dialog, so it closes through the buttons or
			// the back key.
			mDialog.setCanceledOnTouchOutside(false);
			dContent.setText("您确定发布私人订制嘛");
			confirm.setText("确定发布!");
			cancel.setText("取消发布");
			
			confirm.setOnClickListener(new DismissAndStartListener(this, mDialog));
			
			cancel.setOnClickListener(new DismissAndRunListener(this, mDialog));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customized_preview);
		
		headerView = (TextView) findViewById(2131231185);
		listContainer = (LinearLayout) findViewById(R.id.listview);
		titleView = (TextView) findViewById(2131230761);
		headerView.setText(R.string.preview);
		titleView.setText(R.string.publish);

		AppUtils.initTintManager(this);
		// The records arrive as a JSON string under the "Content" extra and are parsed with a type
		// token for a list of PreviewConfig.
		extras = getIntent().getExtras();
		userPrefs = this.getSharedPreferences("user", MODE_PRIVATE);
		
		gson = new Gson();
		Type previewToken = new PreviewConfigListToken(this).getType();
		previewConfigs = gson.fromJson(extras.getString("Content"), previewToken);
		
		// The two sets drop duplicate names. Because they are HashSets, sections and headers
		// appear in hash order, not in the order the records were given.
		Set<String> hModels = new HashSet<String>();
		Set<String> houseModelNames = new HashSet<String>();
		ArrayList<PreviewConfig> targets = new ArrayList<PreviewConfig>();
		
		for(int i = 0; i < previewConfigs.size(); i++){
			houseModelNames.add(previewConfigs.get(i).getHouseModelName_1());
		}
		
		// Example: outer names A, A, B with inner names x, y, x produce section A with headers x
		// and y, and section B with header x.
		Iterator<String> houseModelIterator = houseModelNames.iterator();
		while(houseModelIterator.hasNext()){
			// targets and hModels are reused for every section. This works only because
			// createModelSection reads them in full while building its views, before the next
			// iteration clears them.
			targets.clear();
			hModels.clear();
			String hName = houseModelIterator.next();
			//查找含有相同model的配置信息
			for( int i =0; i < previewConfigs.size(); i++){
				if( previewConfigs.get(i).getHouseModelName_1().equals(hName)){
					hModels.add(previewConfigs.get(i).getHouseModelName_2());
					targets.add(previewConfigs.get(i));
				}
			}
			View mContainer = createModelSection(hName, targets, hModels);
			listContainer.addView(mContainer);
		}
	}
}
