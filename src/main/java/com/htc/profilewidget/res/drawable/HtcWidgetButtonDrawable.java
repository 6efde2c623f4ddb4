/*
 * Builds the widget button background from skin drawables for the pressed, focused and default
 * states. Each HtcSkinUtil lookup gets a bundled widget_button resource as its third argument.
 */
package com.htc.profilewidget.res.drawable;

import android.content.Context;

import com.htc.profilewidget.R;
import com.htc.profilewidget.util.HtcSkinUtil;

public class HtcWidgetButtonDrawable extends HtcDrawableSelector {

    public HtcWidgetButtonDrawable(Context context) {
    	super();
    	
        int pressedId = HtcSkinUtil.getDrawableResIdentifier(context, "common_app_settings_btn_press", R.drawable.widget_button_press);
        int focusedId = HtcSkinUtil.getDrawableResIdentifier(context, "common_app_settings_btn_focus", R.drawable.widget_button_focus);
        int defaultId = HtcSkinUtil.getDrawableResIdentifier(context, "common_app_settings_btn", R.drawable.widget_button_default);

        // StateListDrawable uses the first entry whose set matches, so pressed wins when the
        // button is both pressed and focused. The empty default set must come last or it would
        // hide the others.
        addState(PRESSED_STATE_SET, context.getResources().getDrawable(pressedId));
        addState(FOCUSED_STATE_SET, context.getResources().getDrawable(focusedId));
        addState(EMPTY_STATE_SET, context.getResources().getDrawable(defaultId));
    }
}
