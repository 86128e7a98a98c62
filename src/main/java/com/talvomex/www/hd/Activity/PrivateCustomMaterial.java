/*
 * Shows the modules of an order grouped by house model and category, and lets the user change them
 * through other screens that report back by request code. onCreate reads the "set" extra and the
 * house-model list stored as JSON under "houseModel" in the "config" preferences. It then shows a
 * progress dialog and runs loadTask on a new thread. buildModelSection turns one model code, its
 * modules and a set of category codes into nested views, using createModuleItemView for each
 * collapsible header and createRowView for each module row. onActivityResult copies the returned
 * room number, category code and brand code into shared fields and then starts reloadTask, and the
 * confirm button starts submitTask the same way.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvomex.www.hd.Entity.HouseType;
import com.talvomex.www.hd.Entity.ModulesInRoom;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.ProgressDialog;
import com.talvomex.www.hd.View.ZooScrollView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class PrivateCustomMaterial extends Activity {
    JSONObject jsonData;
    java.util.Set selectedItems;
    ArrayList<ModulesInRoom> roomModules;
    ArrayList<ModulesInRoom> filteredModules;
    Gson gson;
    Bundle extras;
    LinearLayout orderContainer;
    LinearLayout specialContainer;
    ProgressDialog progressDialog;
    private SharedPreferences configPrefs;
    SharedPreferences userPrefs;
    /**
     * Parsed from preferences in onCreate; buildModelSection matches codes against it both for the
     * section title and for each category header.
     */
    private ArrayList<HouseType> houseModelList;
    TextView headerView;
    TextView titleView;
    TextView brandView;
    /**
     * roomNo, categoryCode and brandCode are written on the main thread in onActivityResult just
     * before reloadTask is started, so they hold the values of the latest result.
     */
    String roomNo;
    String categoryCode;
    String brandCode;
    /**
     * Each task is one Runnable object bound to this activity and started on a fresh Thread each
     * time it is needed, so the same object may run more than once.
     */
    Runnable submitTask = new PreviewOrderTask(this);
    Runnable extraTask = new PublishOrderTask(this);
    Runnable loadTask = new LoadModulesTask(this);
    Runnable reloadTask = new SaveRequirementTask(this);
    Handler uiHandler = new MaterialMessageHandler(this);
    /**
     * Inflates one collapsible header for a model code; its content container is handed to the
     * special-needs, choose-modules and toggle listeners, so all three act on the same block of
     * rows.
     */
    private View createModuleItemView(String modelName,LinearLayout contentContainer,ArrayList<ModulesInRoom> modules,String modelCode){
        View moduleItemView = ((LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE)).inflate(R.layout.project_order_list_item, null);
        ImageView editStatusView = (ImageView)moduleItemView.findViewById(R.id.edit_status);
        TextView specialNeedsView = (TextView)moduleItemView.findViewById(R.id.special_need);
        ImageButton expandSectionView = (ImageButton)moduleItemView.findViewById(R.id.project_room_top);
        // Tags the special-needs view with the order room number of the first module whose second
        // model code matches; if no module matches, the tag stays unset.
        for (int i=0;i<modules.size();i++){
            if (modelCode.equals(modules.get(i).getHouseModelCode_2())){
                Log.i("codecode", "code"+modelCode+" "+i + modules.get(i).getHouseModelCode_2());
                specialNeedsView.setTag(modules.get(i).getOrderRoomNo());
                break;
            }
        }
        specialNeedsView.setOnClickListener(new SpecialNeedsClickListener(this,specialNeedsView,contentContainer));
        expandSectionView.setOnClickListener(new ChooseModulesClickListener(this,modules,modelName,contentContainer));
        // The edit-status icon starts with tag 1, and the same icon is passed to the header's
        // toggle listener.
        editStatusView.setTag(1);
        TextView modelNameView = (TextView)moduleItemView.findViewById(R.id.module_name);
        modelNameView.setText(modelName);
        // Rows stay hidden until the header is tapped.
        contentContainer.setVisibility(View.GONE);
        moduleItemView.setClickable(true);
        moduleItemView.setOnClickListener(new ToggleVisibilityListener2(this,editStatusView,contentContainer));
        return moduleItemView;
    }

    /**
     * Builds a row for a module that has no brand yet: tapping the second text opens
     * ChooseBrandClickListener with this module code and room number, and the edit button and
     * details text both act on the row's content panel.
     */
    private View createRowView(String moduleName,String moduleCode,String roomNo){
        View moduleView = ((LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE)).inflate(R.layout.project_order_item, null);
        TextView moduleNameView = (TextView)moduleView.findViewById(2131231008);
        TextView textOffer = (TextView)moduleView.findViewById(2131231011);
        TextView viewDetails = (TextView)moduleView.findViewById(R.id.view_details);
        RelativeLayout contentContainer = (RelativeLayout)moduleView.findViewById(R.id.content_container);
        ImageButton editButton = (ImageButton)moduleView.findViewById(R.id.bt_edit_show);
        textOffer.setOnClickListener(new ChooseBrandClickListener(this,moduleCode,textOffer,roomNo));
        editButton.setOnClickListener(new ExpandPanelListener(this,contentContainer,viewDetails,editButton));
        viewDetails.setOnClickListener(new CollapsePanelListener(this,contentContainer,viewDetails,editButton));
        moduleNameView.setText(moduleName);
        return moduleView;
    }

    /**
     * Uses the same layout as createRowView but for a module that already has a brand: the brand
     * name fills the second text view, and the listeners are the room variants that take the same
     * arguments.
     */
    private View createOrderRowView(String moduleName,String moduleCode,String brandName,String roomNo){
        View moduleView = ((LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE)).inflate(R.layout.project_order_item, null);
        TextView moduleNameView = (TextView)moduleView.findViewById(2131231008);
        TextView brandView = (TextView)moduleView.findViewById(2131231011);
        TextView viewDetails = (TextView)moduleView.findViewById(R.id.view_details);
        RelativeLayout contentContainer = (RelativeLayout)moduleView.findViewById(R.id.content_container);
        ImageButton editButton = (ImageButton)moduleView.findViewById(R.id.bt_edit_show);
        brandView.setText(brandName);
        brandView.setOnClickListener(new RoomRequirementClickListener(this,moduleCode,brandView,roomNo));
        editButton.setOnClickListener(new ExpandRoomListener(this,contentContainer,viewDetails,editButton));
        viewDetails.setOnClickListener(new CollapseRoomListener(this,contentContainer,viewDetails,editButton));
        moduleNameView.setText(moduleName);
        return moduleView;
    }

    /**
     * Builds one model's section: a title with 10 dp margins, a 1 dp divider, then for each
     * category code a header followed by a scroll view holding that category's module rows.
     * Example: codes {A, B} with modules whose second model codes are A, A and B give header A
     * with two rows and header B with one.
     */
    View buildModelSection(String houseModelCode,ArrayList<ModulesInRoom> modules,java.util.Set categories){
        // One params object is shared by every full-width container in the section.
        LinearLayout.LayoutParams layoutParamsFillParent = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout modelSection = new LinearLayout(this);
        modelSection.setLayoutParams(layoutParamsFillParent);
        modelSection.setOrientation(LinearLayout.VERTICAL);
        TextView modelTitleSection = new TextView(this);
        LinearLayout.LayoutParams layoutParamsSeparator = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsSeparator.setMargins(AppUtils.dipToPx(this,10),AppUtils.dipToPx(this,10),AppUtils.dipToPx(this,10),AppUtils.dipToPx(this,10));
        modelTitleSection.setLayoutParams(layoutParamsSeparator);
        modelTitleSection.setTextSize(17);
        TextView baseline = new TextView(this);
        LinearLayout.LayoutParams layoutParamsBaseline = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtils.dipToPx(this,1));
        baseline.setBackgroundResource(R.color.alpha_dark_color);
        baseline.setLayoutParams(layoutParamsBaseline);
        modelSection.addView(modelTitleSection);
        modelSection.addView(baseline);
        // The loop does not stop at a match, so the last model with this code names the section;
        // with no match the title stays empty.
        for (int i=0;i<houseModelList.size();i++){
            if (houseModelList.get(i).getHouseModelCode().equals(houseModelCode)){
                modelTitleSection.setText(houseModelList.get(i).getHouseModelName());
            }
        }
        LinearLayout categoryContainer = new LinearLayout(this);
        categoryContainer.setLayoutParams(layoutParamsFillParent);
        categoryContainer.setOrientation(LinearLayout.VERTICAL);
        modelSection.addView(categoryContainer);
        // Headers appear in the iteration order of the given set.
        Iterator iterator = categories.iterator();
        View moduleItemView;
        View separator;
        while (iterator.hasNext()){
            LinearLayout contentContainer = new LinearLayout(this);
            contentContainer.setLayoutParams(layoutParamsFillParent);
            contentContainer.setOrientation(LinearLayout.VERTICAL);
            ZooScrollView scrollView = new ZooScrollView(this);
            scrollView.setLayoutParams(layoutParamsFillParent);
            String categoryCode = (String)iterator.next();
            // Stays null when no house model matches the category code; the equals check below is
            // then false for every module, so no rows are built for it.
            String currentCategoryCode = null;
            for (int i=0;i<houseModelList.size();i++){
                if (categoryCode.equals(houseModelList.get(i).getHouseModelCode())){
                    moduleItemView = createModuleItemView(houseModelList.get(i).getHouseModelName(), contentContainer, modules, houseModelList.get(i).getHouseModelCode());
                    scrollView.addView(contentContainer);
                    categoryContainer.addView(moduleItemView);
                    categoryContainer.addView(scrollView);
                    currentCategoryCode = houseModelList.get(i).getHouseModelCode();
                }
            }
            for (int i=0;i<modules.size();i++){
                if (modules.get(i).getHouseModelCode_2().equals(currentCategoryCode)){
                    separator = createRowView(modules.get(i).getCategoryName(),modules.get(i).getCategory(),modules.get(i).getOrderRoomNo());
                    contentContainer.addView(separator);
                }
            }
        }
        return modelSection;
    }


    public void go(View v){
        if (v.getId() == R.id.leftImage){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 3021 updates the text in brandView in place instead of adding a row.
        if (requestCode==3021 && data!=null){
            brandView.setText(data.getStringExtra("pinpai_name"));
            brandCode = data.getStringExtra("pinpai_code");
            categoryCode = data.getStringExtra("Category");
            roomNo = data.getStringExtra("orderRoomNo");
            new Thread(reloadTask).start();
        } else if (requestCode==3022 && data!=null){
            // A module picked through Choose joins the tapped block with its brand.
            specialContainer.addView(createOrderRowView(data.getStringExtra("bujian"),data.getStringExtra("Category"),data.getStringExtra("pinpai_name"),data.getStringExtra("orderRoomNo")));
            roomNo = data.getStringExtra("orderRoomNo");
            categoryCode = data.getStringExtra("Category");
            brandCode = data.getStringExtra("pinpai_code");
            new Thread(reloadTask).start();
        } else if (requestCode==3023 && data!=null){
            // Special needs use the fixed category "0000", and the typed text is shown as the
            // brand and also stored as brandCode. The room number here comes from the capitalised
            // "OrderRoomNo" key, unlike the 3021 and 3022 results.
            specialContainer.addView(createOrderRowView("特殊需求","0000",data.getStringExtra("edit"),data.getStringExtra("OrderRoomNo")));
            roomNo = data.getStringExtra("OrderRoomNo");
            categoryCode = "0000";
            brandCode = data.getStringExtra("edit");
            new Thread(reloadTask).start();
        } else if (requestCode == 3024 && data != null){
            // Works like 3023, but edits the text in brandView rather than adding a row.
            brandView.setText(data.getStringExtra("edit"));
            roomNo = data.getStringExtra("OrderRoomNo");
            categoryCode = "0000";
            brandCode = data.getStringExtra("edit");
            new Thread(reloadTask).start();
        }
    }

    /**
     * The confirm button shows a progress dialog first, then runs submitTask off the main thread.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.bt_confirm:
                progressDialog = ProgressDialog.showDialogWithMessage(this,"");
                progressDialog.show();
                new Thread(submitTask).start();
                break;
            case 2131231198:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initTintManager(this);
        this.setContentView(R.layout.private_custom_material);
        headerView = (TextView)this.findViewById(R.id.tv_edit);
        titleView = (TextView)this.findViewById(R.id.title);
        headerView.setText(R.string.project_order_title);
        titleView.setText(R.string.content_modification);
        Intent intent = getIntent();
        orderContainer=(LinearLayout)findViewById(R.id.ll_text_content);

        extras = intent.getExtras();
        roomModules = new ArrayList<ModulesInRoom>();
        filteredModules = new ArrayList<ModulesInRoom>();
        // It is null if "set" is absent.
        selectedItems = (java.util.Set) extras.getSerializable("set");
        configPrefs = getSharedPreferences("config", Activity.MODE_PRIVATE);
        userPrefs = getSharedPreferences("user",Activity.MODE_PRIVATE);
        gson = new Gson();
        Type type = new HouseTypeListToken3(this).getType();
        // With the default empty string Gson returns null, so houseModelList is null when nothing
        // was stored under "houseModel".
        houseModelList = gson.fromJson(configPrefs.getString("houseModel",""),type);
        progressDialog = ProgressDialog.showDialogWithMessage(this, "");
        progressDialog.show();
        // Started last, once the lists, preferences and parsed models are in place.
        new Thread(loadTask).start();
    }
}
