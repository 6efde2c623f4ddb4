/*
 * Describes the single profile widget offered to the home screen. It picks its preview icon by
 * Sense version, names itself by its runtime class, and builds a new HtcProfileWidgetView each
 * time a view is requested. Its extra properties report a fixed description and category.
 */
package com.htc.profilewidget;

import android.content.res.Resources;

import com.htc.home.WidgetItemInterface;
import com.htc.home.WidgetItemProperties;
import com.htc.home.WidgetViewInterface;
import com.htc.profilewidget.build.HtcSenseFlags;
import com.htc.profilewidget.build.HtcSenseVersion;

/**
 * The core item for the profile widget; it uses the interfaces defined in
 * WidgetItemInterface for creating the view on home screen.
 */
public class HtcProfileWidgetItem implements WidgetItemInterface {
    
    public HtcProfileWidgetItem() {

    }

    /** {@inheritDoc} */
    @Override
    public int getIconResource() {
        HtcSenseVersion senseVersion = HtcSenseFlags.getSenseVersion();
        // Versions below Sense 2.0 get the application icon; 2.0 and later get the widget preview
        // image.
        return senseVersion.isLessThan(HtcSenseFlags.SENSE_2_0) ?
            R.drawable.application_icon : R.drawable.preview_widget;
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return getClass().getName();
    }

    /** {@inheritDoc} */
    @Override
    public int getTextResource() {
        return R.string.add_to_home_label;
    }

    /** {@inheritDoc} */
    @Override
    public WidgetViewInterface createWidgetView() {
        return new HtcProfileWidgetView();
    }

    /** {@inheritDoc} */
    @Override
    public WidgetItemProperties getExtraProperties() {
        // The anonymous subclass overrides the getters instead of setting values, so the
        // description is read from resources at call time and is the same for every index.
        WidgetItemProperties prop = new WidgetItemProperties() {
            @Override
            public String getDescription(int index, Resources res) {
                return res.getString(R.string.rosie_widget_description);
            }

            @Override
            public int getCategoryId() {
                return 200;
            }
        };
        return prop;
    }
}
