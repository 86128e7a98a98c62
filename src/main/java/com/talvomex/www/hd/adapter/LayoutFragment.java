/*
 * Fragment that only inflates the layout fragment resource. It passes attachToRoot false because
 * the fragment manager adds the returned view to the container itself.
 */
package com.talvomex.www.hd.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvomex.www.hd.R;

public class LayoutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_layout, container, false);
    }
}
