/*
 * Shows one message received as a serialized Msgs in the "msgs" extra: its send time, title and
 * content. If the message is not read yet, it reports it to UpdateMsg.aspx with the session id and
 * message id. go closes the screen when the header's left view is clicked.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvomex.www.hd.R;
import com.talvomex.www.hd.Entity.Msgs;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;

public class Message extends Activity{
    
	TextView timeView, contentView, titleView,headerTitle;
	Msgs message;
	Bundle extras;
    
    public void go(View view){
    	switch(view.getId()){
        case R.id.headpanel_left:
        	this.finish();
            break;
    	}
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_message_info);
        timeView = (TextView)findViewById(R.id.tv_info_send_time);
        contentView = (TextView)findViewById(R.id.tv_dialog_message);
        titleView = (TextView)findViewById(R.id.tv_dialog_title);
        AppUtils.initTintManager(this);
        headerTitle = (TextView)findViewById(R.id.headpanel_title);
        headerTitle.setText(R.string.message_detail);
        extras = getIntent().getExtras();
        message = (Msgs)extras.getSerializable("msgs");
        // Shows characters 5–9 of the time string, so 2020-03-15 10:00 displays as 03-15; the
        // string must have at least 10 characters.
        timeView.setText(message.getMsgTime().substring(5,10));
        contentView.setText(message.getMsgContent());
        titleView.setText(message.getMsgTitle());
        if (!message.isRead()){
        	HttpTask hpt = new HttpTask();
        	hpt.bind(this,  "?LoginID=" + AppUtils.getSessionId(this) +"&MsgID="+
        			message.getMsgID(), "UpdateMsg.aspx");
        	hpt.execute("");
        }
    }
}
