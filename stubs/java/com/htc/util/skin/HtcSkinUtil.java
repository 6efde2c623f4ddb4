// Stand-in for the device's skin library, which com.htc.profilewidget.util.HtcSkinUtil reaches by reflection:
// the skin's resources are those of the given context's package (stubs/res overlays them).
package com.htc.util.skin;

import android.content.Context;

public class HtcSkinUtil {
    public static int getDrawableResIdentifier(Context context, String name, int defaultResId) {
        return getResIdentifier(context, name, "drawable", defaultResId);
    }

    public static int getIntegerResIdentifier(Context context, String name, int defaultResId) {
        return getResIdentifier(context, name, "integer", defaultResId);
    }

    private static int getResIdentifier(Context context, String name, String type, int defaultResId) {
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        return id != 0 ? id : defaultResId;
    }
}
