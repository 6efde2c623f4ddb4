/*
 * A broadcast receiver bound to one Context that relays ringer-mode changes to a single listener,
 * and also volume changes when outdoor mode is supported. Callers set the listener, call
 * registerReceiver, and later call unregisterReceiver on the same instance. The mRegistered flag
 * turns repeated calls to either method into no-ops.
 */
package com.htc.profilewidget.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class HtcProfileModeReceiver extends BroadcastReceiver {

	private boolean mRegistered = false;
    private Context mContext;
    private IntentFilter mIntentFilter;
    private OnRingerModeChangedListener mListener;
    
    public HtcProfileModeReceiver(Context context) {
    	this.mContext = context;
        this.mIntentFilter = new IntentFilter();
        this.mIntentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);

        // The volume action is added only if supportOutdoorMode() returns true when the receiver
        // is constructed.
        if(HtcAudioManager.supportOutdoorMode()){
            this.mIntentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        }
    }
    
    public void registerReceiver() {
        if (!mRegistered) {
        	this.mContext.registerReceiver(this, mIntentFilter);
            mRegistered = true;
    	}
    }
    
    public void unregisterReceiver() {
    	if (mRegistered) {
            mRegistered = false;
            this.mContext.unregisterReceiver(this);
    	}
    }

	@Override
	public void onReceive(Context context, Intent intent) {
        // The intent is not inspected, so every matching broadcast becomes the same callback; with
        // no listener set it is dropped.
        if (this.mListener != null) {
        	this.mListener.onRingerModeChanged();
        }
	}
	
	public void setOnRingerModeChangedListener(OnRingerModeChangedListener listener) {
		this.mListener = listener;
	}
	
	public interface OnRingerModeChangedListener {
		public void onRingerModeChanged();
	}

}
