/*
 * Lists the four profile modes the widget offers. Each mode is paired with a numeric index, a
 * label string resource, an icon drawable resource and the AudioManager ringer mode it applies.
 * getValue turns a stored index back into a mode.
 */
package com.htc.profilewidget.media;

import android.media.AudioManager;

import com.htc.profilewidget.R;

public enum HtcProfileMode{
	NORMAL(0, R.string.profile_normal, R.drawable.profile_normal, AudioManager.RINGER_MODE_NORMAL),
	SILENT(1, R.string.profile_silent, R.drawable.profile_silent, AudioManager.RINGER_MODE_SILENT),
	VIBRATE(2, R.string.profile_vibrate, R.drawable.profile_vibrate, AudioManager.RINGER_MODE_VIBRATE),
	/**
	 * OUTDOOR shares RINGER_MODE_NORMAL with NORMAL, so the ringer mode alone cannot tell these
	 * two apart.
	 */
	OUTDOOR(3, R.string.profile_outdoor, R.drawable.profile_outdoor, AudioManager.RINGER_MODE_NORMAL);
	
	private int mIndex;
	private int mStringResource;
	private int mDrawableResource;
	private int mRingerMode;
	
	HtcProfileMode(int index, int stringResource, int drawableResource, int ringerMode) {
		this.mIndex = index;
		this.mStringResource = stringResource;
		this.mDrawableResource = drawableResource;
		this.mRingerMode = ringerMode;
	}
	
	public int getIndex() {
		return mIndex;
	}
	
	public int getStringResource() {
		return mStringResource;
	}
	
	public int getDrawableResource() {
		return mDrawableResource;
	}
	
	public int getRingerMode() {
		return mRingerMode;
	}
	
	/**
	 * Matches against each constant's mIndex field rather than its ordinal. Any value other than 0
	 * to 3 throws IllegalArgumentException.
	 */
	public static HtcProfileMode getValue(int index) {
		HtcProfileMode profileMode;
		
		if (index == OUTDOOR.mIndex)
			profileMode = OUTDOOR;
		else if (index == NORMAL.mIndex)
			profileMode = NORMAL;
		else if (index == SILENT.mIndex)
			profileMode = SILENT;
		else if (index == VIBRATE.mIndex)
			profileMode = VIBRATE;
		else
			throw new IllegalArgumentException("THe index " + index + " is out of bounds.");
		
		return profileMode;
	}

}
