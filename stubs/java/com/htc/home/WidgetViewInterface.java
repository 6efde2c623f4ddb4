// Stand-in for the launcher's plug-in API (com.htc.home): the widget view that the launcher inflates and drives.
package com.htc.home;

import android.content.Intent;
import android.os.Message;
import android.view.View;

public interface WidgetViewInterface {
    int getLayoutResource();

    int getSpanX();

    int getSpanY();

    int getGridWidth();

    int getGridHeight();

    int getNotifyType();

    void onLayoutInflated(View view, int appWidgetId, Intent restoreIntent);

    void handleMessage(Message msg);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
