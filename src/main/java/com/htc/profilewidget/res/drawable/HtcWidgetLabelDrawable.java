/*
 * Builds a label background with a pressed image and a default image, both looked up through
 * HtcSkinUtil with the same numeric resource as the third argument.
 */
package com.htc.profilewidget.res.drawable;

import android.content.Context;

import com.htc.profilewidget.util.HtcSkinUtil;

public class HtcWidgetLabelDrawable extends HtcDrawableSelector {

    public HtcWidgetLabelDrawable(Context context) {
    	super();
    	
        int pressedId = HtcSkinUtil.getDrawableResIdentifier(context, "common_label_press", 33686231);
        int defaultId = HtcSkinUtil.getDrawableResIdentifier(context, "common_label", 33686231);

        // Pressed is added before the empty set, which matches any state and so serves as the
        // default.
        addState(PRESSED_STATE_SET, context.getResources().getDrawable(pressedId));
        addState(EMPTY_STATE_SET, context.getResources().getDrawable(defaultId));
    }
}
