/*
 * The header for the pull-to-refresh list: a bottom-aligned container whose inner content view
 * starts at zero height and grows as the user pulls. setState switches between the arrow with a
 * hint and the progress bar, rotating the arrow as the list reports the pull crossing its
 * threshold. The list sets and reads the content height through setVisiableHeight and
 * getVisiableHeight.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvomex.www.hd.R;

public class XListViewHeader extends LinearLayout{

    private LinearLayout contentView;  
    private ProgressBar progressBar;  
    private ImageView arrowView;  
    private TextView hintText;  
    private int state = 0; 
    
    private Animation rotateUp;  
    private Animation rotateDown;  
    private final int rotateDuration = 180;    
    
    public XListViewHeader(Context context){
    	super(context);
    	init(context);
    }
    
	private void init(Context context){
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);  
        contentView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);  
        addView(contentView,lp);
        // Bottom gravity keeps the arrow and hint at the lower edge, next to the list rows, while
        // the height grows.
        setGravity(Gravity.BOTTOM);
        
        arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
        hintText = (TextView)findViewById(R.id.xlistview_header_hint_textview);
        progressBar= (ProgressBar)findViewById(R.id.xlistview_header_progressbar);
        
        // fillAfter keeps the arrow at its final angle after each 180 ms turn, which is why
        // rotateDown starts from -180.
        rotateUp = new RotateAnimation(0, -180, 
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,   
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);  
	   	rotateUp.setDuration(rotateDuration);  
	   	rotateUp.setFillAfter(true);  
	   	rotateDown = new RotateAnimation(-180, 0,   
	            RotateAnimation.RELATIVE_TO_SELF, 0.5f,   
	            RotateAnimation.RELATIVE_TO_SELF, 0.5f);  
	   	rotateDown.setDuration(rotateDuration);  
	   	rotateDown.setFillAfter(true);
	}

	// newState: 0 普通, 1 松开刷新, 2 刷新中
	public void setState(int newState) {  
        // Repeating the current state returns early, so a steady pull does not restart the arrow
        // animation.
        if (newState == state)   return;  
                    
        if (newState == 2) {  // 刷新中：隐藏箭头，显示进度条          
        	arrowView.clearAnimation();  
        	arrowView.setVisibility(View.INVISIBLE);    
            progressBar.setVisibility(View.VISIBLE);  
        } else { 
        	arrowView.setVisibility(View.VISIBLE);  
        	progressBar.setVisibility(View.INVISIBLE);  
        }  
                
        switch(newState) { 
        	case 0: 
	            // Going back from ready plays the rotation in reverse. Going back from refreshing
	            // only clears it, since the arrow was hidden then.
	            if (state == 1) {  
	        		arrowView.startAnimation(rotateDown);  
	        	}  
	            if (state == 2)   
	                arrowView.clearAnimation();                  
	            hintText.setText(R.string.xlistview_header_hint_normal);  
	        break;  
	        case 1:  
	            if (state != 1) {  
	                arrowView.clearAnimation();  
	                arrowView.startAnimation(rotateUp);  
	                hintText.setText(R.string.xlistview_header_hint_ready);  
	            }  
	        break;  
	        case 2:  
	            hintText.setText(R.string.xlistview_header_hint_loading);  
	        break;
	        default:
        }
          
        state = newState;  
    } 
	
	public void setVisiableHeight(int height) {  
		// Negative heights clamp to 0.
		height = height<0? 0:height;
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();  
        lp.height = height;  
        contentView.setLayoutParams(lp);  
    }  
    
    /**
     * Returns the height from the last layout pass, so right after setVisiableHeight it can still
     * report the old value.
     */
    public int getVisiableHeight() {  
        return contentView.getHeight();  
    } 
}
