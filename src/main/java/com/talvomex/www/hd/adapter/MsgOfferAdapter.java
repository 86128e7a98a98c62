/*
 * List adapter that shows either messages or offers in the same row layout (title, MM/dd date,
 * content). The constructor decides the mode: one sets only msgs and the other sets only offers,
 * and getCount and getView then treat a null msgs as offer mode. Rows are recycled through a
 * MsgOfferViewHolder kept in the view tag.
 */
package com.talvomex.www.hd.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvomex.www.hd.Entity.Msgs;
import com.talvomex.www.hd.Entity.Offers;
import com.talvomex.www.hd.R;

import java.util.ArrayList;

public class MsgOfferAdapter extends BaseAdapter {

    Activity activity;
    LayoutInflater inflater;
    ArrayList<Msgs> msgs;
    ArrayList<Offers> offers;


    /**
     * Message mode: offers stays null.
     */
    public MsgOfferAdapter(Activity activity, ArrayList<Msgs> msgs){
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.msgs = msgs;
    }

    /**
     * Offer mode: msgs stays null. The String argument is never read. It exists because both lists
     * erase to ArrayList, so without it the two constructors would have the same signature and
     * would not compile.
     */
    public MsgOfferAdapter(Activity activity, ArrayList<Offers> offers,String s){
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.offers = offers;
    }


    @Override
    public int getCount() {
        // Whichever list the constructor set gives the count. For example, built with three
        // offers, msgs is null and the count is 3.
        return msgs == null ?offers.size():msgs.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MsgOfferViewHolder holder;
        if(view == null){
            holder = new MsgOfferViewHolder(this);
            holder.initialized = false;
            view = inflater.inflate(R.layout.msg_list_item,null);
            holder.titleText = (TextView)view.findViewById(R.id.MsgTitle);
            holder.dateText = (TextView)view.findViewById(R.id.MsgDate);
            holder.contentText = (TextView)view.findViewById(R.id.MsgContent);
            view.setTag(holder);
        }else{
            holder = (MsgOfferViewHolder)view.getTag();
        }

        // Offer rows show the company name as the title and the price behind a budget label.
        // Message rows show the message's own title and content.
        if(msgs == null){
            holder.titleText.setText(offers.get(position).getCName());
            // The back end sends yyyy/MM/dd HH:mm:ss, so chars 5-10 are MM/dd, e.g. "2015/03/07"
            // gives "03/07".
            holder.dateText.setText(offers.get(position).getOfferTime().substring(5, 10));

            holder.contentText.setText("预算："+offers.get(position).getPrice());
        }else{
            holder.titleText.setText(msgs.get(position).getMsgTitle());
            // Same MM/dd as for offer times.
            holder.dateText.setText(msgs.get(position).getMsgTime().substring(5, 10));

            holder.contentText.setText(msgs.get(position).getMsgContent());
        }

        return view;
    }
}
