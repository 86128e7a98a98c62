/*
 * List adapter for projects: each row shows the address, a start-to-end date range, the
 * unassigned-task text when there is any, and a state image loaded from the server by Universal
 * Image Loader. Rows are recycled through a ProjectViewHolder kept in the view tag. The image
 * options are rebuilt on each getView call and shared by every row's load.
 */
package com.talvomex.www.hd.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvomex.www.hd.Entity.ProjectsByWorker;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.util.ArrayList;

public class ProjectsAdapter extends BaseAdapter{

    Activity activity;
    LayoutInflater inflater;
    ArrayList<ProjectsByWorker> projects;
    DisplayImageOptions imageOptions;

    public ProjectsAdapter(Activity activity,ArrayList<ProjectsByWorker> projects){
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.projects = projects;
    }


    @Override
    public int getCount() {
        return projects.size();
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
        // The empty photo is shown while loading, for an empty URI and on failure.
        // resetViewBeforeLoading clears a recycled row's old image first. Images are cached in
        // memory and on disk and decoded as RGB_565, which uses two bytes per pixel instead of
        // four.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.empty_photo)
                .showImageForEmptyUri(R.drawable.empty_photo)
                .showImageOnFail(R.drawable.empty_photo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();

        ProjectViewHolder holder;
        if(view == null){
            holder = new ProjectViewHolder(this);
            holder.initialized = false;
            view = inflater.inflate(R.layout.project_list_item,null);
            holder.addressText =(TextView)view.findViewById(R.id.LocationText);
            holder.dateText = (TextView)view.findViewById(R.id.SignInDayDayText);
            holder.taskText = (TextView)view.findViewById(R.id.UnAssignTaskText);
            holder.stateImage = (ImageView)view.findViewById(R.id.StateImage);
            view.setTag(holder);
        }else{
            holder = (ProjectViewHolder)view.getTag();
        }
        Log.i("arrayList.get(position).getAddress()","arrayList.get(position).getAddress()"+projects.get(position).getAddress());
        holder.addressText.setText(projects.get(position).getAddress());
        // The start and end dates are joined by the 至 character, in the form start至end.
        holder.dateText.setText(projects.get(position).getStartDate()+"至"+projects.get(position).getEndDate());
        // The task view is set VISIBLE again here because a recycled row may have been GONE. GONE
        // also frees the row's space when there is no task.
        if(projects.get(position).getNotAssignTask()!=null  && !projects.get(position).getNotAssignTask().equals("")){
            holder.taskText.setText(projects.get(position).getNotAssignTask());
            holder.taskText.setVisibility(View.VISIBLE);
        }else{
            holder.taskText.setVisibility(View.GONE);
        }

        // The image URL is the service URL with the project's state image path appended. Loading
        // is asynchronous, so the row can be returned before the image arrives.
        ImageLoader.getInstance().displayImage(AppUtils.getServiceUrl()+projects.get(position).getStateImg(), holder.stateImage, imageOptions);

        return view;
    }
}
