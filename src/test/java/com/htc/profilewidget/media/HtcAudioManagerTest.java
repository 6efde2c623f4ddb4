/*
 * Runs HtcAudioManager against the Robolectric AudioManager. It covers the profile read from
 * ringer and volume, what HtcVolumeChangeReceiver records as the last ring volume, and that a bad
 * index changes nothing. max is read once in setUp and the volumes below are set relative to it,
 * so the tests hold for any stream maximum above 2.
 */
package com.htc.profilewidget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HtcAudioManagerTest {
    private Context context;
    private AudioManager audio;
    private HtcAudioManager manager;
    private int max;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        manager = new HtcAudioManager(context);
        max = manager.getRingtoneMaxVolume();
    }

    @Test
    public void ringerModeAndVolumeGiveTheProfile() {
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertEquals(HtcProfileMode.SILENT, manager.getProfileMode());
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertEquals(HtcProfileMode.VIBRATE, manager.getProfileMode());
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        audio.setStreamVolume(AudioManager.STREAM_RING, max, 0);
        assertEquals(HtcProfileMode.OUTDOOR, manager.getProfileMode());
        // Two below the maximum reads as NORMAL; only the exact maximum reads as OUTDOOR.
        audio.setStreamVolume(AudioManager.STREAM_RING, max - 2, 0);
        assertEquals(HtcProfileMode.NORMAL, manager.getProfileMode());
    }

    @Test
    public void bootRecordsAVolumeAtMaximumAsOneLessAndLaterChangesAtMaximumKeepIt() {
        audio.setStreamVolume(AudioManager.STREAM_RING, 2, 0);
        new HtcVolumeChangeReceiver().onReceive(context, new Intent("android.media.VOLUME_CHANGED_ACTION"));
        assertEquals(2, manager.getLastRingtoneVolume());
        // A change to the maximum is not recorded, so NORMAL would still restore 2.
        audio.setStreamVolume(AudioManager.STREAM_RING, max, 0);
        new HtcVolumeChangeReceiver().onReceive(context, new Intent("android.media.VOLUME_CHANGED_ACTION"));
        assertEquals(2, manager.getLastRingtoneVolume());
        // At boot a volume at its maximum is stored as one less, here max - 1.
        new HtcVolumeChangeReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(max - 1, manager.getLastRingtoneVolume());
    }

    @Test
    public void indexOutOfRangeIsRefused() {
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        try {
            manager.setProfileMode(4);
            fail();
        } catch (IllegalArgumentException expected) {
            // The ringer must still be vibrate, since the mode is resolved before anything is set.
            assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        }
    }
}
