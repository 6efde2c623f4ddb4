/*
 * Checks the app-side HtcSkinUtil, which reaches the skin library by reflection. A name the skin
 * has resolves to its id, an unknown name gives the caller's default, and allowSkinChange reads a
 * flag from an ApplicationInfo.
 */
package com.htc.profilewidget.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HtcSkinUtilTest {

    @Test
    public void skinResourceByNameElseTheBundledId() {
        final Context context = RuntimeEnvironment.getApplication();
        final int skinLabel = context.getResources().getIdentifier("common_label", "drawable", context.getPackageName());
        assertEquals(skinLabel, HtcSkinUtil.getDrawableResIdentifier(context, "common_label", 7));
        // The skin has no drawable by this name, so the caller's default, 7, comes back.
        assertEquals(7, HtcSkinUtil.getDrawableResIdentifier(context, "common_app_settings_btn", 7));
        assertEquals(0, HtcSkinUtil.getIntegerResIdentifier(context, "rosie_bubbletextview_shadowRadius", 0));
    }

    /** An application info whose framework carries the flag. */
    public static class SkinnedApplicationInfo extends ApplicationInfo {
        public boolean allowSkinChange = true;
    }

    @Test
    public void allowSkinChangeReadsTheFlagOnceANonNullInfoComes() {
        // Null gives false. Once the skinned info has given true, a plain info gives true too, so
        // the order of these calls matters.
        assertFalse(HtcSkinUtil.allowSkinChange(null));
        assertTrue(HtcSkinUtil.allowSkinChange(new SkinnedApplicationInfo()));
        assertTrue(HtcSkinUtil.allowSkinChange(new ApplicationInfo()));
    }
}
