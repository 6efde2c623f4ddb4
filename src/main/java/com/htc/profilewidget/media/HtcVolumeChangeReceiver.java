/*
 * When outdoor mode is supported, stores the current ringtone volume as the last volume through
 * HtcAudioManager.
 */
package com.htc.profilewidget.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HtcVolumeChangeReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        if (HtcAudioManager.supportOutdoorMode()) {
            HtcAudioManager htcAudioManager = new HtcAudioManager(context);
            int currentVolume = htcAudioManager.getRingtoneVolume();
            int maxVolume = htcAudioManager.getRingtoneMaxVolume();
            // At boot a maximum volume is stored one step lower (max 7 stores 6). On other
            // broadcasts a maximum volume is not stored, so the previous value stays.
            if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
                if (currentVolume == maxVolume) {
                    htcAudioManager.setLastRingtoneVolume(--maxVolume);
                }else{
                    htcAudioManager.setLastRingtoneVolume(currentVolume);
                }
            }else{
                if (currentVolume != maxVolume) {
                    htcAudioManager.setLastRingtoneVolume(currentVolume);
                }
            }
        }
    }
}
