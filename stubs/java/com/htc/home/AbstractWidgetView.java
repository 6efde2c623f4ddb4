// Stand-in for the launcher's plug-in API (com.htc.home): the base of a plug-in's widget view; the launcher sets its fields.
package com.htc.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public abstract class AbstractWidgetView implements WidgetViewInterface {
    /** The plug-in's context, with its resources. */
    protected Context mResContext;
    /** The inflated widget layout on the home screen. */
    protected View mHostView;
    protected Launcher mHostActivity;

    @Override
    public void onLayoutInflated(View view, int appWidgetId, Intent restoreIntent) {
        mHostView = view;
    }

    protected void onPortrait() {
    }

    protected void onLandscape() {
    }
}
