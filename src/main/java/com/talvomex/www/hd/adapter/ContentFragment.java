/*
 * Fragment that inflates the main fragment layout, shows its content string in the title view and
 * can also show the extra text view. Call setContent and set showExtra before the view is created,
 * because initViews reads both only once, in onCreateView.
 */
package com.talvomex.www.hd.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvomex.www.hd.R;

public class ContentFragment extends Fragment {
    String content = "";
    TextView titleText;
    TextView extraText;
    boolean showExtra = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_main, container, false);
        view.setOnClickListener(new ContentClickListener(this));
        initViews(view);
        return view;
    }

    public void initViews(View view){
        titleText = (TextView)view.findViewById(R.id.TitleText);
        extraText = (TextView)view.findViewById(R.id.ExtraText);
        // Visibility is only ever switched on here, so when showExtra is false the extra view
        // keeps whatever visibility the layout gives it.
        if(showExtra){
            extraText.setVisibility(View.VISIBLE);
        }

        titleText.setText(content);
    }

    /**
     * Only stores the text; a view that already exists is not updated.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
