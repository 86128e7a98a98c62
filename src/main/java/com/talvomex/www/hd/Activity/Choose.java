/*
 * Lists names for the user to pick from: category names from a ModulesInRoom list in the extras
 * when one is present, otherwise the plain string list under "list". Item taps go to
 * ChooseItemClickListener. A result for request code 3021 that carries data is passed straight
 * back to this screen's caller, and then this screen closes.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvomex.www.hd.Entity.ModulesInRoom;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.util.ArrayList;

public class Choose extends Activity {
    TextView confirmView;
    TextView titleView;
    Intent intent;
    Bundle extras;
    ListView listView;
    ArrayList<String> categoryNames;
    ArrayList<ModulesInRoom> modules;

    public void go(View view) {

        switch (view.getId()) {
            case R.id.btn_go_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 3021 with non-null data is forwarded; a result without data leaves this
        // list open.
        if (requestCode == 3021) {
            if (data != null) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        titleView = (TextView) findViewById(R.id.choose_name_tv);
        AppUtils.initTintManager(Choose.this);
        confirmView = (TextView) findViewById(R.id.btn_confirm);
        confirmView.setText("确定");
        intent = getIntent();
        extras = intent.getExtras();

        listView = (ListView) findViewById(R.id.listView);
        categoryNames = new ArrayList<>();
        // The module list takes priority; the else branch replaces categoryNames with the string
        // list from the extras, which is null if that key is also missing.
        if (extras.getSerializable("modulesInRoom") != null) {
            modules = (ArrayList<ModulesInRoom>) extras.getSerializable("modulesInRoom");
            for (int i = 0; i < modules.size(); i++) {
                categoryNames.add(modules.get(i).getCategoryName());
            }
        } else {
            categoryNames = extras.getStringArrayList("list");
        }
        titleView.setText(extras.getString("name"));
        ChooseAdapter chooseAdapter = new ChooseAdapter(this, Choose.this, categoryNames);
        listView.setAdapter(chooseAdapter);
        listView.setOnItemClickListener(new ChooseItemClickListener(this));
    }

}
