/*
 * Builds the home screen. It sizes the slideshow banner to half the screen width, leaves placing
 * the centre image to BannerLayoutListener, and sends taps on four tiles to screens opened through
 * AppUtils.startAction. The comparison and customisation tiles need a saved phone number in the
 * "user" preferences. Without one, they open phone registration and pass the intended action under
 * the key "three". onAttach stores the activity that onCreateView and onClick use, so it has to
 * run before them. onDestroy stops the slideshow.
 */
package com.talvomex.www.hd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;
import com.talvomex.www.hd.View.SlideShowView;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    SlideShowView bannerView;
    private LinearLayout parityLayout, customLayout,videoLayout, applyLayout;
    /**
     * Package-private so BannerLayoutListener can read its width and set its layout params.
     */
    ImageView centerImage;
    SharedPreferences userPrefs;
    /**
     * Created once in onCreateView and shared by both login-gated branches. Each write to "three"
     * overwrites the previous target, so only the latest tap's action is carried.
     */
    Bundle extras;
    /**
     * Set in onAttach. BannerLayoutListener also uses it to convert dp to px.
     */
    Activity activity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 视频
            case R.id.video_layout:
                AppUtils.startAction(activity, "android.talvomex.hd.toVideoIntroduction", new Bundle());
                break;
            // 找对比
            case R.id.parity_layout:
                // getString falls back to "" when the key is absent, so an empty value means no
                // phone number has been saved.
                if (userPrefs.getString("user_phone","") != null && !userPrefs.getString("user_phone","").equals("")) {
                    AppUtils.startAction(activity, "android.talvomex.hd.toparity", new Bundle());
                } else {
                    // The registration screen gets the action it should continue to, stored under
                    // "three".
                    extras.putString("three","android.talvomex.hd.toparity");
                    AppUtils.startAction(activity, "android.talvomex.hd.toregisterphone", extras);
                }
                break;
            // 定制我的家
            case R.id.custom_layout:
                if (userPrefs.getString("user_phone","") != null && !userPrefs.getString("user_phone","").equals("")) {
                    AppUtils.startAction(activity, "android.talvomex.hd.toprivatecustom", new Bundle());
                } else {
                    extras.putString("three","android.talvomex.hd.toprivatecustom");
                    AppUtils.startAction(activity, "android.talvomex.hd.toregisterphone", extras);
                }
                break;
            case R.id.apply_layout:
                AppUtils.startAction(activity, "android.talvomex.hd.toApplyProject", new Bundle());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        videoLayout = (LinearLayout) view.findViewById(R.id.video_layout);
        centerImage = (ImageView) view.findViewById(R.id.center_image);
        customLayout = (LinearLayout) view.findViewById(R.id.custom_layout);
        parityLayout = (LinearLayout) view.findViewById(R.id.parity_layout);
        applyLayout = (LinearLayout) view.findViewById(R.id.apply_layout);

        // Needs activity, so this depends on onAttach having run first.
        userPrefs = activity.getSharedPreferences("user",Context.MODE_PRIVATE);
        extras = new Bundle();

        parityLayout.setOnClickListener(this);
        customLayout.setOnClickListener(this);
        applyLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);

        bannerView = (SlideShowView) view.findViewById(R.id.layout_slideshowview);


        WindowManager wm = activity.getWindowManager();

        int width = wm.getDefaultDisplay().getWidth();
        // The banner is half the display width, for example 1080 px wide gives 540 px. The same
        // value goes to BannerLayoutListener so the image is placed against the banner's bottom.
        int realHeight = (int) (width * 0.5);

        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = realHeight;
        bannerView.setLayoutParams(params);
        // Registered on the image itself so the listener fires after the image has been measured.
        centerImage.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, realHeight));
        return view;
    }

    public void onDestroy() {
        super.onDestroy();
        // Called on the SlideShowView class, not on the bannerView instance.
        SlideShowView.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
