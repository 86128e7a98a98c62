/*
 * Shows three value-added service switches whose on/off state lives only in each row's view tag.
 * onCreate marks all three as "1". Each tap in go flips that tag between "1" and "0" and swaps the
 * background between the open and closed icons. Nothing is saved, so the state resets every time
 * the screen is created, and the back, about-us and invite rows simply close the screen.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

public class ValueAddedService extends Activity {
	   LinearLayout serviceOneToggle;
	   LinearLayout serviceTwoToggle;
	   LinearLayout serviceThreeToggle;
	   public void go(View v){
   		if(v.getId()==R.id.header_left){
    			this.finish();
    	 }else if(v.getId()==R.id.about_us){
    			this.finish();
    		}else if(v.getId()==R.id.invite_person){
    			
    			this.finish();
    		}else if(v.getId()==R.id.v_a_one_toggle){
    			// Tag "1" means on: a tap shows the closed icon and stores "0", while any other
    			// tag shows the open icon and stores "1".
    			if(serviceOneToggle.getTag().equals("1")){
    				serviceOneToggle.setBackgroundResource(R.drawable.icon_close);
    			   serviceOneToggle.setTag("0");
    			}else{
    				serviceOneToggle.setBackgroundResource(R.drawable.icon_open);
    			   serviceOneToggle.setTag("1");
    			}
    			
    		}else if(v.getId()==R.id.v_a_two_toggle){
    			if(serviceTwoToggle.getTag().equals("1")){
    				
    				serviceTwoToggle.setTag("0");
    				serviceTwoToggle.setBackgroundResource(R.drawable.icon_close);
    			}else{
    				
    				serviceTwoToggle.setBackgroundResource(R.drawable.icon_open);
    				serviceTwoToggle.setTag("1");
    			}
    			
    		}else if(v.getId()==R.id.v_a_three_toggle){
    			if(serviceThreeToggle.getTag().equals("1")){
    				
    				serviceThreeToggle.setTag("0");
    				serviceThreeToggle.setBackgroundResource(R.drawable.icon_close);
    			}else{
    				
    				serviceThreeToggle.setTag("1");
    				serviceThreeToggle.setBackgroundResource(R.drawable.icon_open);
    			}
    			
    		}
   		
	   }
		
		
		
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        AppUtils.initTintManager(this);
	        setContentView(R.layout.value_added_service);
	        serviceOneToggle=(LinearLayout) this.findViewById(R.id.v_a_one_toggle);
	        serviceTwoToggle=(LinearLayout) this.findViewById(R.id.v_a_two_toggle);
	        serviceThreeToggle=(LinearLayout) this.findViewById(R.id.v_a_three_toggle);
	        
	        // The tags are set here, before any tap, because go compares getTag() with "1" by
	        // calling equals on it.
	        serviceOneToggle.setTag("1");
	        serviceTwoToggle.setTag("1");
	        serviceThreeToggle.setTag("1");
	    }
		
}
