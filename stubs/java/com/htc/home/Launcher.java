// Stand-in for the home-screen launcher that loads this plug-in: it finds the group item through the manifest,
// puts each item's widget view on its screen and drives it, as the device's launcher does, and no more.
package com.htc.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Launcher extends Activity {
    private final List<AbstractWidgetView> mWidgets = new ArrayList<AbstractWidgetView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout screen = new LinearLayout(this);
        setContentView(screen);
        // The plug-in shares this package here, so its context is the application's.
        final Context plugin = getApplicationContext();
        try {
            final Bundle metaData = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            final WidgetGroupItemInterface group = (WidgetGroupItemInterface) Class
                    .forName(metaData.getString("home_widget_plugins")).getDeclaredConstructor().newInstance();
            for (WidgetItemInterface item : group.listSubItems()) {
                final AbstractWidgetView widget = (AbstractWidgetView) item.createWidgetView();
                widget.mHostActivity = this;
                widget.mResContext = plugin;
                final View view = LayoutInflater.from(plugin).inflate(widget.getLayoutResource(), screen, false);
                screen.addView(view);
                widget.onLayoutInflated(view, mWidgets.size() + 1, null);
                mWidgets.add(widget);
            }
        } catch (Exception e) {
            throw new IllegalStateException("The widget plug-in could not be loaded", e);
        }
    }

    public AlertDialog.Builder newHtcAlertDialogBuilder() {
        return new AlertDialog.Builder(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendToWidgets(1);
    }

    @Override
    protected void onPause() {
        sendToWidgets(2);
        super.onPause();
    }

    private void sendToWidgets(int what) {
        for (AbstractWidgetView widget : mWidgets) {
            widget.handleMessage(Message.obtain(null, what));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (AbstractWidgetView widget : mWidgets) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                widget.onLandscape();
            } else {
                widget.onPortrait();
            }
        }
    }
}
