/*
 * Builds the Launcher activity through create, start and resume, then walks the widgets on its one
 * content layout. For each it prints the label text and the name of the resource its icon
 * background was loaded from. It asserts nothing, so it fails only if loading or a lookup throws.
 */
package com.htc.home;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.htc.profilewidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: runs the launcher with the plug-in to resumed and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreen {
    @Test
    public void show() {
        final Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        final ViewGroup screen = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < screen.getChildCount(); i++) {
            final View widget = screen.getChildAt(i);
            final TextView label = (TextView) widget.findViewById(R.id.widget_label);
            final ImageView icon = (ImageView) widget.findViewById(R.id.widget_icon);
            final int iconId = shadowOf(icon.getBackground()).getCreatedFromResId();
            // Numbering from 1 matches the widget ids the Launcher hands out as mWidgets.size() +
            // 1.
            System.out.println("widget " + (i + 1) + ": label \"" + label.getText() + "\", icon "
                    + launcher.getResources().getResourceEntryName(iconId));
        }
    }
}
