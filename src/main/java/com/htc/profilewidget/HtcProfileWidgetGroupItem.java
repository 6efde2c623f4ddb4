/*
 * Registers the profile widget with the home screen as a group holding one item,
 * HtcProfileWidgetItem; the group itself creates no view and takes no action when selected.
 */
package com.htc.profilewidget;

import android.app.Activity;

import com.htc.home.WidgetGroupItemInterface;
import com.htc.home.WidgetItemInterface;
import com.htc.home.WidgetItemProperties;
import com.htc.home.WidgetViewInterface;

public class HtcProfileWidgetGroupItem implements WidgetGroupItemInterface
{    
    /** {@inheritDoc} */
    @Override
    public String getName()
    {
        return getClass().getName();
    }

    /** {@inheritDoc} */
    @Override
    public WidgetItemInterface[] listSubItems()
    {
        // A fresh item is built on each call, so callers never share an instance.
        return new WidgetItemInterface[] {
            new HtcProfileWidgetItem()
        };
    }

    /** {@inheritDoc} */
    @Override
    public int getIconResource()
    {
        return R.drawable.application_icon;
    }

    /** {@inheritDoc} */
    @Override
    public int getTextResource()
    {
        return R.string.add_to_home_label;
    }

    /** {@inheritDoc} */
    @Override
    public boolean onSelectedAt(int index, Activity activity)
    {
        // Returns false for every index and does nothing with the activity.
        return false;
    }
    
    /** {@inheritDoc} */
    @Override
    public WidgetViewInterface createWidgetView() {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public WidgetItemProperties getExtraProperties() {
        WidgetItemProperties prop = new WidgetItemProperties();
        // Uses the same category id that HtcProfileWidgetItem reports, so the group and its item
        // give the same category.
        prop.setCategoryId(200);
        return prop;
    }


}
