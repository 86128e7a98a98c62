/*
 * Lets the user enter a special-needs note and returns it to the calling screen. onCreate
 * pre-fills the text from the incoming "edit" extra. onClick rejects empty input with a toast;
 * otherwise it sends the text back under "edit", together with the unchanged "OrderRoomNo" extra,
 * as a RESULT_OK result and closes the screen.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

public class SpecialNeeds extends Activity {
	private EditText specialRequestInput;
	Intent intent;
	TextView titleText;
	TextView headerTitle;
	TextView confirmButton;
	
	  public void go(View v){
	  		int id = v.getId();
	  		if(id==R.id.header_left){
	  			this.finish();
	  		}
	  }
		
	   public void onClick(View v){
		   // Only a zero-length string is refused, so input made only of spaces passes.
		   if(specialRequestInput.getText().toString().length()==0){
			   AppUtils.showToast(this, "请输入特殊需求");
			   
		   }else{
			   // Both branches build the same result, so the presence of an incoming "edit" extra
			   // doesn't change what the caller receives.
			   if(intent.getStringExtra("edit")!=null){
				   // The launching intent itself is reused as the result, so any other extras it
				   // carried travel back to the caller as well.
				   Intent intent2 = getIntent();
				   intent2.putExtra("edit", specialRequestInput.getText().toString());
					intent2.putExtra("OrderRoomNo", intent.getStringExtra("OrderRoomNo"));

					setResult(RESULT_OK, intent2);

				   finish();
			   }else{
				   Intent intent2 = getIntent();
					intent2.putExtra("edit", specialRequestInput.getText().toString());
					intent2.putExtra("OrderRoomNo", intent.getStringExtra("OrderRoomNo"));
					setResult(RESULT_OK, intent2);
					finish();
				}
		}
	 
		
   }
	  
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.specialneeds);
	        AppUtils.initTintManager(this);
	    	specialRequestInput=(EditText) this.findViewById(R.id.free_edit);
	     intent = getIntent();
	       // With no "edit" extra the field starts empty.
	       if( intent.getStringExtra("edit")!=null){
	    	   specialRequestInput.setText( intent.getStringExtra("edit"));
	       }
	        /*  初始化布局元素  */
	        headerTitle = (TextView) this.findViewById(R.id.header_title);
	        titleText=(TextView) this.findViewById(R.id.title);
	        headerTitle.setText(R.string.special_needs);
	        titleText.setText("特殊需求");
	    
	        confirmButton = (TextView) this.findViewById(R.id.header_right);
	        confirmButton.setText("确定");
	        confirmButton.setVisibility(View.VISIBLE);
	    }
		

}
