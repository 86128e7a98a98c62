/*
 * List adapter for a list of Foremans: each row shows the task name, the company name and an image
 * that depends on whether a company name is present. Rows are recycled through a ForemanViewHolder
 * kept in the view's tag, so a view is inflated and searched only when the list passes in none.
 * Every call rewrites each of the row's fields, so nothing from an earlier row stays on a recycled
 * row.
 */
package com.talvomex.www.hd.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvomex.www.hd.Entity.Foremans;
import com.talvomex.www.hd.R;

import java.util.ArrayList;

public class ForemanAdapter extends BaseAdapter{

    Activity activity;
    LayoutInflater inflater;
    ArrayList<Foremans> foremans;


    public ForemanAdapter(Activity activity,ArrayList<Foremans> foremans){
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.foremans = foremans;
    }

    @Override
    public int getCount() {
        return foremans.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object is given back; rows read their data from the list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ForemanViewHolder holder;
        if(view == null){
            holder = new ForemanViewHolder(this);
            holder.initialized = false;
            // Inflated with no parent, so the list sizes the row itself.
            view = inflater.inflate(R.layout.foreman_list_item,null);
            holder.nameText = (TextView)view.findViewById(R.id.PersonNameText);
            holder.companyText = (TextView)view.findViewById(R.id.CompanyNameText);
            holder.stateImage = (ImageView)view.findViewById(R.id.StateImg);
            view.setTag(holder);
        }else{
            holder = (ForemanViewHolder)view.getTag();
        }

        holder.nameText.setText(foremans.get(position).getTaskName());

        // A non-null, non-empty CName shows that name and the paied drawable. Otherwise the text
        // is cleared and the unpaid drawable is set, so a recycled row never keeps the company of
        // the row it showed before.
        if(foremans.get(position).getCName() != null && !foremans.get(position).getCName().equals("")){
            holder.companyText.setText(foremans.get(position).getCName());
            holder.stateImage.setImageResource(R.drawable.paied);
        }else{
            holder.companyText.setText("");
            holder.stateImage.setImageResource(R.drawable.unpaid);
        }
        return view;
    }
}
