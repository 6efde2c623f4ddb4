// Stand-in for the launcher's plug-in API (com.htc.home): the group item that the launcher loads from a plug-in's manifest.
package com.htc.home;

import android.app.Activity;

public interface WidgetGroupItemInterface extends WidgetItemInterface {
    WidgetItemInterface[] listSubItems();

    boolean onSelectedAt(int index, Activity activity);
}
