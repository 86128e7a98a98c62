/*
 * Starts playback of a recorded file when a row in the fragment's playback list is tapped. It
 * shows a loading dialog with a waiting animation and marks the fragment as loading. It then
 * records the call state and contact id in P2PConnect and passes the request to the P2P core.
 * PlaybackKeyListener reads the isLoading flag and loading dialog set here so the Back key can
 * stop the load.
 */
package com.talvomex.www.hd.adapter;

import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.talvomex.www.hd.Entity.P2PConnect;
import com.talvomex.www.hd.R;

class PlaybackItemClickListener
    implements AdapterView.OnItemClickListener
{
    final PlaybackListFragment owner;
    PlaybackItemClickListener(PlaybackListFragment fragment) {
        owner = fragment;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The tapped row's index picks the file name from the adapter's name list.
        String s = (String)owner.adapter.getFileNames().get(i);
        owner.loadingView = owner.inflater.inflate(2130903080, null);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(owner.b());
        owner.loadingDialog = builder1.create();
        owner.loadingDialog.show();
        owner.isLoading = true;
        // The content view is set after show(), so the dialog's own layout set up during show does
        // not replace it.
        owner.loadingDialog.setContentView(owner.loadingView);
        owner.loadingDialog.setOnKeyListener(new PlaybackKeyListener(this));

        ImageView waitImage = (ImageView)owner.loadingView.findViewById(R.id.tv_call_waite);
        // The image in the loading layout must hold an AnimationDrawable, or this cast throws.
        AnimationDrawable drawable = (AnimationDrawable)waitImage.getDrawable();
        AnimationStartListener startListener = new AnimationStartListener(this, drawable);
        waitImage.getViewTreeObserver().addOnPreDrawListener(startListener);
        P2PConnect.setCurrent_state(1);
        P2PConnect.setCurrent_call_id(owner.contact.contactId);
        // The chosen file name and its list index go with the contact's id and password.
        com.p2p.core.s.a().a(owner.contact.contactId, owner.contact.contactPassword, s, i);
        Log.e("playback", s);
    }

}
