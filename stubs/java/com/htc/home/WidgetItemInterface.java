// Stand-in for the launcher's plug-in API (com.htc.home): an item that the launcher lists and adds to the home screen.
package com.htc.home;

public interface WidgetItemInterface {
    String getName();

    int getIconResource();

    int getTextResource();

    WidgetViewInterface createWidgetView();

    WidgetItemProperties getExtraProperties();
}
