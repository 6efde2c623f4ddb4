/*
 * Checks the profile widget end to end. Each test builds the Launcher activity, which reads the
 * group item class from the manifest meta-data, inflates every item's layout and sends resume and
 * pause messages. The tests then drive the widget through its views, its dialog and system
 * broadcasts. setUp fixes the ringer and ring volume before the launcher is built, so every test
 * starts on NORMAL. Broadcasts and dialog picks post work to the main looper, so the helpers idle
 * it before anything is asserted.
 */
package com.htc.profilewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.htc.home.Launcher;
import com.htc.home.WidgetItemInterface;
import com.htc.profilewidget.res.drawable.HtcWidgetButtonDrawable;
import com.htc.profilewidget.res.drawable.HtcWidgetLabelDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the widget does, run through the stand-in launcher as it loads the plug-in. */
@RunWith(RobolectricTestRunner.class)
public class HtcProfileWidgetTest {
    private Context context;
    private Resources res;
    private AudioManager audio;
    private ActivityController<Launcher> controller;
    private View button;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        res = context.getResources();
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A ring volume of 3 is below the maximum, which is why the widget starts on NORMAL rather
        // than OUTDOOR; the first icon assertion relies on it.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        audio.setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        controller = Robolectric.buildActivity(Launcher.class).setup();
        button = find(R.id.widget_button);
    }

    private <T extends View> T find(int id) {
        return (T) controller.get().findViewById(id);
    }

    /**
     * Gives the drawable resource id the icon's background was created from, so the profile shown
     * can be compared with R.drawable constants.
     */
    private int iconId() {
        return shadowOf(((ImageView) find(R.id.widget_icon)).getBackground()).getCreatedFromResId();
    }

    /**
     * Returns whatever dialog was shown last, which is the one this click opened as long as the
     * click shows one.
     */
    private AlertDialog tap() {
        button.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the dialog and clicks a row. Rows follow the order Normal, Silent, Vibrate, Outdoor,
     * so 0 is NORMAL and 3 is OUTDOOR.
     */
    private void pick(int row) {
        shadowOf(tap()).clickOnItem(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherLoadsTheGroupItemAndItsWidget() {
        final HtcProfileWidgetGroupItem group = new HtcProfileWidgetGroupItem();
        assertEquals(HtcProfileWidgetGroupItem.class.getName(), group.getName());
        assertEquals(R.drawable.application_icon, group.getIconResource());
        assertEquals(R.string.add_to_home_label, group.getTextResource());
        // Group and item must report the same category, 200.
        assertEquals(200, group.getExtraProperties().getCategoryId());
        final WidgetItemInterface item = group.listSubItems()[0];
        assertEquals(HtcProfileWidgetItem.class.getName(), item.getName());
        assertEquals(R.drawable.application_icon, item.getIconResource());
        assertEquals(R.string.add_to_home_label, item.getTextResource());
        // The description must come from the item's own properties, since the base
        // WidgetItemProperties gives null.
        assertEquals("Shows the sound profile and switches it", item.getExtraProperties().getDescription(0, res));
        assertEquals(200, item.getExtraProperties().getCategoryId());
        assertTrue(item.createWidgetView() instanceof HtcProfileWidgetView);
        assertNotNull(button);
    }

    @Test
    public void widgetShowsProfileAndLabelAndTakesTouchesInItsCell() {
        final TextView label = find(R.id.widget_label);
        assertEquals("Profile", label.getText().toString());
        assertTrue(label.getBackground() instanceof HtcWidgetLabelDrawable);
        assertTrue(button.getBackground() instanceof HtcWidgetButtonDrawable);
        assertEquals(R.drawable.profile_normal, iconId());

        // The touch point is the cell's last pixel in each direction, relative to the button's
        // parent, so the press must reach the button from anywhere in the cell.
        final float x = res.getDimensionPixelSize(R.dimen.grid_width) - 1;
        final float y = res.getDimensionPixelSize(R.dimen.grid_height) - 1;
        final long now = SystemClock.uptimeMillis();
        ((View) button.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        assertTrue(button.isPressed());
    }

    @Test
    public void pressedOrFocusedButtonShowsItsLabelPressed() {
        final TextView label = find(R.id.widget_label);
        // The button starts focused. The label shows pressed while the button is focused as well
        // as while it is pressed.
        assertTrue(button.isFocused());
        assertTrue(label.isPressed());
        // With focus gone, only the button's pressed state drives the label.
        button.setFocusable(false);
        assertFalse(label.isPressed());
        button.setPressed(true);
        assertTrue(label.isPressed());
        button.setPressed(false);
        assertFalse(label.isPressed());
    }

    @Test
    public void tapOpensTheProfileDialogAndPickingSetsTheRinger() {
        final AlertDialog dialog = tap();
        assertEquals("Select profile", shadowOf(dialog).getTitle());
        final ListAdapter adapter = dialog.getListView().getAdapter();
        assertEquals(4, adapter.getCount());
        final String[] titles = { "Normal", "Silent", "Vibrate", "Outdoor" };
        for (int i = 0; i < titles.length; i++) {
            final CheckedTextView title = (CheckedTextView) adapter.getView(i, null, dialog.getListView())
                    .findViewById(R.id.profile_mode_title);
            assertEquals(titles[i], title.getText().toString());
            // Only the current profile, NORMAL from setUp, is checked.
            assertEquals(i == 0, title.isChecked());
        }
        // Row 1 is Silent. Idling runs the work the click posted before the ringer is read.
        shadowOf(dialog).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(R.drawable.profile_silent, iconId());
    }

    @Test
    public void outdoorRaisesTheRingtoneAndNormalRestoresTheRecordedVolume() {
        // Volume 4 is below the maximum, so the broadcast stores it as the volume NORMAL restores.
        audio.setStreamVolume(AudioManager.STREAM_RING, 4, 0);
        broadcast("android.media.VOLUME_CHANGED_ACTION");
        pick(3);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING), audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(R.drawable.profile_outdoor, iconId());
        // Going back to NORMAL restores 4, not the maximum the OUTDOOR pick left.
        pick(0);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(R.drawable.profile_normal, iconId());
    }

    @Test
    public void widgetFollowsTheRingerOnlyWhileResumed() {
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        broadcast(AudioManager.RINGER_MODE_CHANGED_ACTION);
        assertEquals(R.drawable.profile_vibrate, iconId());

        final AlertDialog dialog = tap();
        // Pausing makes the launcher send its pause message, which must close the open dialog and
        // stop the widget following ringer broadcasts. The icon therefore stays on vibrate after
        // the silent broadcast.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        broadcast(AudioManager.RINGER_MODE_CHANGED_ACTION);
        assertEquals(R.drawable.profile_vibrate, iconId());
    }

    @Test
    public void orientationChangeRedoesButtonAndMargins() {
        final View icon = find(R.id.widget_icon);
        final View label = find(R.id.widget_label);
        // Focus is dropped so the label's pressed state can come only from the button's, which
        // checks that the pressed link survives the rebuild.
        button.setFocusable(false);
        // Margins are zeroed first so the assertions below can pass only if onLandscape sets them
        // again from the dimensions.
        for (View view : new View[] { button, icon, label }) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = 0;
        }
        final Configuration config = new Configuration(res.getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.get().onConfigurationChanged(config);

        button.setPressed(true);
        assertTrue(label.isPressed());
        assertEquals(res.getDimensionPixelSize(R.dimen.widget_button_layout_width), button.getLayoutParams().width);
        assertEquals(res.getDimensionPixelSize(R.dimen.widget_button_layout_marginTop),
                ((ViewGroup.MarginLayoutParams) button.getLayoutParams()).topMargin);
        assertEquals(res.getDimensionPixelSize(R.dimen.widget_icon_layout_marginTop),
                ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).topMargin);
        assertEquals(res.getDimensionPixelSize(R.dimen.widget_label_layout_marginTop),
                ((ViewGroup.MarginLayoutParams) label.getLayoutParams()).topMargin);
    }

    @Test
    public void longPressReachesTheRootView() {
        final boolean[] longPressed = { false };
        ((View) button.getParent()).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longPressed[0] = true;
                return true;
            }
        });
        // The button's long press must reach the listener on its parent. The flag array lets the
        // anonymous listener record it.
        button.performLongClick();
        assertTrue(longPressed[0]);
    }
}
