/*
 * Derives the sound profile from the AudioManager ringer mode and ring-stream volume on every
 * call, so changes made elsewhere show at once, and sets it back the same way. setProfileMode sets
 * the ringer first, then the volume for OUTDOOR and NORMAL. NORMAL plays back the volume kept in a
 * private preference file, so a stored maximum would read back as OUTDOOR.
 */
package com.htc.profilewidget.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

/**
 * Maps the ringer mode and the ringtone volume to a profile and back, and keeps the last
 * ringtone volume below the maximum, which NORMAL restores after OUTDOOR.
 */
public class HtcAudioManager {

    private static final String PREFERENCES_NAME = "profile_widget";
    private static final String KEY_LAST_RINGTONE_VOLUME = "last_ringtone_volume";

    private AudioManager mAudioManager;
    private SharedPreferences mPreferences;

    public HtcAudioManager(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Outdoor mode only raises the ringtone to its maximum, which every device can.
     */
    public static boolean supportOutdoorMode() {
        return true;
    }

    public HtcProfileMode getProfileMode() {
        // Ringer values other than silent and vibrate fall to default. With a maximum of 7, volume
        // 7 gives OUTDOOR and 5 gives NORMAL.
        switch (mAudioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                return HtcProfileMode.SILENT;
            case AudioManager.RINGER_MODE_VIBRATE:
                return HtcProfileMode.VIBRATE;
            default:
                // OUTDOOR and NORMAL share RINGER_MODE_NORMAL; the volume tells them apart.
                return supportOutdoorMode() && getRingtoneVolume() == getRingtoneMaxVolume() ?
                    HtcProfileMode.OUTDOOR : HtcProfileMode.NORMAL;
        }
    }

    /**
     * getValue runs before the ringer is touched, so a refused index leaves the device as it was.
     * In the tests, index 4 throws IllegalArgumentException.
     */
    public HtcProfileMode setProfileMode(int index) {
        final HtcProfileMode profileMode = HtcProfileMode.getValue(index);
        mAudioManager.setRingerMode(profileMode.getRingerMode());
        // SILENT and VIBRATE leave the ring volume alone.
        if (profileMode == HtcProfileMode.OUTDOOR) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_RING, getRingtoneMaxVolume(), 0);
        } else if (profileMode == HtcProfileMode.NORMAL) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_RING, getLastRingtoneVolume(), 0);
        }
        return profileMode;
    }

    public int getRingtoneVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
    }

    public int getRingtoneMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
    }

    /**
     * With none stored yet, the maximum minus one, as HtcVolumeChangeReceiver stores at boot for
     * a volume at its maximum.
     */
    public int getLastRingtoneVolume() {
        // With a maximum of 7 and nothing stored, NORMAL restores 6.
        return mPreferences.getInt(KEY_LAST_RINGTONE_VOLUME, getRingtoneMaxVolume() - 1);
    }

    public void setLastRingtoneVolume(int volume) {
        mPreferences.edit().putInt(KEY_LAST_RINGTONE_VOLUME, volume).commit();
    }
}
