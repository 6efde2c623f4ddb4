/*
 * Profile-switching widget view whose icon shows the current profile mode from HtcAudioManager. A
 * tap either opens a list dialog of modes (Sense below 2.0) or steps to the next mode and shows a
 * toast. A HtcProfileModeReceiver is registered in onResume and unregistered in onPause; while
 * registered, it refreshes the icon when the ringer mode changes elsewhere. onPause also dismisses
 * any open dialog. Picking a dialog row sets that mode, and dismissing the dialog redraws the
 * icon.
 */
package com.htc.profilewidget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.htc.profilewidget.build.HtcSenseFlags;
import com.htc.profilewidget.build.HtcSenseVersion;
import com.htc.profilewidget.media.HtcAudioManager;
import com.htc.profilewidget.media.HtcProfileMode;
import com.htc.profilewidget.media.HtcProfileModeReceiver;

public class HtcProfileWidgetView extends HtcWidgetView implements HtcProfileModeReceiver.OnRingerModeChangedListener,
    DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    
    private HtcAudioManager mAudioManager;
    private HtcProfileModeReceiver mRingerModeReceiver;
    private Dialog mDialog;

    /**
     * Built on first use and reused afterwards; every mode read or write in this class goes
     * through this one instance.
     */
    private HtcAudioManager getAudioManager() {
        if(mAudioManager == null) {
            mAudioManager = new HtcAudioManager(mResContext);
        }
        return mAudioManager;
    }

    @Override
    public Drawable getWidgetIcon() {
        final int iconId = getAudioManager().getProfileMode().getDrawableResource();
        return mResContext.getResources().getDrawable(iconId);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Register OnRingerModeChangedListener
        if (mRingerModeReceiver == null) {
            // The receiver and its listener are created only once; later resumes just register the
            // same receiver again.
            mRingerModeReceiver = new HtcProfileModeReceiver(mResContext);
            mRingerModeReceiver.setOnRingerModeChangedListener(this);
        }
        mRingerModeReceiver.registerReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismissing here keeps a dialog from staying open while the widget is paused; clearing
        // the field lets the next click build a fresh dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        
        if (mRingerModeReceiver != null) {
            mRingerModeReceiver.unregisterReceiver();
        }
    }

    @Override
    public void onRingerModeChanged() {
        getWidgetIconView().setBackgroundDrawable(getWidgetIcon());
    }

    @Override
    public void onClick(View v) {
        final HtcSenseVersion senseVersion = HtcSenseFlags.getSenseVersion();
        if(senseVersion.isLessThan(HtcSenseFlags.SENSE_2_0)) {
            showDialog();
        } else {
            nextProfileMode();
        }
    }

    private void nextProfileMode() {
        HtcProfileMode profileMode = getAudioManager().getProfileMode();
        int index = profileMode.getIndex();
        
        if(HtcAudioManager.supportOutdoorMode()) {
            // Steps through mode indexes in a cycle. With outdoor support, index 3 wraps to 0 via
            // (3 + 1) % 4; without it, index 2 wraps to 0 via (2 + 1) % 3.
            index = (index + 1) % 4;
        } else {
            index = (index + 1) % 3;
        }
        
        profileMode = getAudioManager().setProfileMode(index);
        // The toast names the mode that setProfileMode returned for the new index.
        Toast.makeText(mResContext, profileMode.getStringResource(), Toast.LENGTH_SHORT).show();
    }

    private void showDialog() {
        final Resources res = mResContext.getResources();
        final int entryIndex = getAudioManager().getProfileMode().getIndex();
        final HtcProfileListAdapter adapter = new HtcProfileListAdapter(mResContext, entryIndex);

        mDialog = mHostActivity.newHtcAlertDialogBuilder()
                .setTitle(res.getString(R.string.profile_dialog_title))
                .setAdapter(adapter, this)
                .create();
        mDialog.setOnDismissListener(this);
        mDialog.show();
    }

    /** {@inheritDoc} */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row position; it matches a mode index because the adapter builds
        // each row from HtcProfileMode.getValue(position).
        getAudioManager().setProfileMode(which);
    }

    /** {@inheritDoc} */
    @Override
    public void onDismiss(DialogInterface dialog) {
        getWidgetIconView().setBackgroundDrawable(getWidgetIcon());
    }

}
