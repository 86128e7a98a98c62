/*
 * The footer for the load-more list: an inflated layout whose inner content view carries the pull
 * distance as its bottom margin and shows a hint or a progress bar according to state. The list
 * writes that margin while the user pulls up and animates it back to 0. It collapses the content
 * to zero height when load-more is off or a refresh is running.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvomex.www.hd.R;

public class XListViewFooter extends LinearLayout{
	
	private Context context;
	private View contentView;
	private View progressView;
	private TextView hintText;
	
	public XListViewFooter(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context) {
		this.context = context;
		// Inflated without a parent and then added, so its layout params are set explicitly to
		// fill the width.
		LinearLayout footerView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
		addView(footerView);
		footerView.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));  
		contentView = footerView.findViewById(R.id.xlistview_footer_content);  
        progressView = footerView.findViewById(R.id.xlistview_footer_progressbar);  
        hintText = (TextView)footerView.findViewById(R.id.xlistview_footer_hint_textview); 
	}
	
	/** 
     * hide footer content 
     */  
    public void hideContent() {  
        // Only the height changes and the bottom margin is kept, so showContent restores the same
        // spacing.
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();  
        lp.height = 0;  
        contentView.setLayoutParams(lp);  
    }  
      
    /** 
     * show footer 
     */  
    public void showContent() {  
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();  
        lp.height = LayoutParams.WRAP_CONTENT;  
        contentView.setLayoutParams(lp);  
    }  
	
    public int getBottomMargin() {  
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();  
        return lp.bottomMargin;  
    }  
    
    public void setBottomMargin(int height) {  
        // A negative height is ignored and the previous margin stays, so this method never sets
        // the margin below 0.
        if (height < 0) return ;  
        LayoutParams lp = (LayoutParams)contentView.getLayoutParams();  
        lp.bottomMargin = height;  
        contentView.setLayoutParams(lp);  
    } 
    
    // state: 0 普通, 1 松开加载, 2 加载中
    public void setState(int state) {  
        // Everything is hidden first so only the view for the new state shows. Any state other
        // than 1 or 2 is handled as 0, which shows the normal hint and takes the progress away.
        hintText.setVisibility(View.INVISIBLE);  
        progressView.setVisibility(View.INVISIBLE);  

        if (state == 1) {  
            hintText.setVisibility(View.VISIBLE);  
            hintText.setText(R.string.xlistview_footer_hint_ready);  
        } else if (state == 2) {  
            progressView.setVisibility(View.VISIBLE);  
        } else {  
            // State 0 uses GONE, so the progress bar gives up its space. States 1 and 2 leave
            // hidden views INVISIBLE, which keep their space.
            progressView.setVisibility(View.GONE);  
            hintText.setVisibility(View.VISIBLE);  
            hintText.setText(R.string.xlistview_footer_hint_normal);  
        }  
    } 
}
