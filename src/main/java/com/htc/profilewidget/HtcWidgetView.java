/*
 * Base widget view for the home screen. Once the host inflates the layout, it wires up a button,
 * an icon and a label, widens the button's touch area to the whole grid cell, and applies an
 * optional skin shadow to the label. Subclasses supply the icon, the label text, and the onResume,
 * onPause and onClick behaviour. handleMessage turns host messages into resume and pause calls.
 * Orientation changes rebuild the touch area, button background and margins from the current
 * resources, and the button drawable reports press and focus so the label can mirror them.
 */
package com.htc.profilewidget;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.htc.home.AbstractWidgetView;
import com.htc.profilewidget.content.HtcWidgetInfo;
import com.htc.profilewidget.res.drawable.HtcDrawableSelector;
import com.htc.profilewidget.res.drawable.HtcWidgetButtonDrawable;
import com.htc.profilewidget.res.drawable.HtcWidgetLabelDrawable;
import com.htc.profilewidget.util.HtcSkinUtil;

public class HtcWidgetView extends AbstractWidgetView
    implements View.OnClickListener, View.OnLongClickListener, HtcDrawableSelector.OnStateChangedListener {

    /**
     * Root of the inflated layout, kept so orientation changes can rebuild the touch delegate and
     * long clicks can be forwarded to it.
     */
    private View mWidgetViewRoot;
    private View mWidgetButton;
    private ImageView mWidgetIcon;
    private TextView mWidgetLabel;
    
    @Override
    public final int getLayoutResource() {
        return R.layout.widget;
    }

    @Override
    public final int getSpanX() {
        return HtcWidgetInfo.SPAN_X;
    }

    @Override
    public final int getSpanY() {
        return HtcWidgetInfo.SPAN_Y;
    }

    @Override
    public final int getGridWidth() {
        return mResContext.getResources().getDimensionPixelSize(R.dimen.grid_width);
    }

    @Override
    public final int getGridHeight() {
        return mResContext.getResources().getDimensionPixelSize(R.dimen.grid_height);
    }

    /**
     * Default hook that returns no icon; subclasses override it to supply the drawable set on the
     * icon view.
     */
    public Drawable getWidgetIcon() {
        return null;
    }

    public final ImageView getWidgetIconView() {
        return mWidgetIcon;
    }

    public String getWidgetLabel() {
        return mResContext.getResources().getString(R.string.widget_label);
    }

    public final TextView getWidgetLabelView() {
        return mWidgetLabel;
    }

    @Override
    public int getNotifyType() {
        return 20;
    }

    @Override
    public void onLayoutInflated(View view, int appWidgetId, Intent restoreIntent) {
        super.onLayoutInflated(view, appWidgetId, restoreIntent);
        mHostView.setDrawingCacheEnabled(true);
        // Order matters: views must be found before the touch delegate targets mWidgetButton and
        // before applyStyles sets the shadow on mWidgetLabel, or both would use null fields.
        findViewsAndSetup(view);
        expandTouchableArea(view);
        applyStyles();
    }

    private void findViewsAndSetup(View view) {
        mWidgetViewRoot = view;
        
        mWidgetButton = view.findViewById(R.id.widget_button);
        final HtcDrawableSelector drawableSelector = new HtcWidgetButtonDrawable(mResContext);
        // The listener is attached before mWidgetLabel is assigned below; onStateChanged's null
        // check covers any call made in between.
        drawableSelector.setOnStateChangedListener(this);
        mWidgetButton.setBackgroundDrawable(drawableSelector);
        mWidgetButton.setOnClickListener(this);
        mWidgetButton.setOnLongClickListener(this);

        mWidgetIcon = (ImageView) view.findViewById(R.id.widget_icon);
        mWidgetIcon.setBackgroundDrawable(getWidgetIcon());

        mWidgetLabel = (TextView) view.findViewById(R.id.widget_label);
        mWidgetLabel.setBackgroundDrawable(new HtcWidgetLabelDrawable(mResContext));
        mWidgetLabel.setText(getWidgetLabel());
    }

    private void expandTouchableArea(View view) {
        // The rectangle spans one grid cell from the root's top-left corner; for example, a 100 by
        // 120 pixel cell sends any touch inside 0..100 by 0..120 to the button.
        final Rect bounds = new Rect(0, 0, getGridWidth(), getGridHeight());
        final TouchDelegate delegate = new TouchDelegate(bounds, mWidgetButton);
        view.setTouchDelegate(delegate);
    }

    private void applyStyles() {
        final Resources res = mResContext.getResources();

        // When the radius identifier lookup returns 0, the whole block is skipped and the label
        // keeps the text styling from its layout.
        if (0 != HtcSkinUtil.getIntegerResIdentifier(mResContext, "rosie_bubbletextview_shadowRadius", 0)) {
            final int shadowRadiusId = HtcSkinUtil.getIntegerResIdentifier(mResContext, "rosie_bubbletextview_shadowRadius", 0);
            final int shadowRadius = res.getInteger(shadowRadiusId);
            final int shadowDxId = HtcSkinUtil.getIntegerResIdentifier(mResContext, "rosie_bubbletextview_shadowDx", 0);
            final int shadowDx = res.getInteger(shadowDxId);
            final int shadowDyId = HtcSkinUtil.getIntegerResIdentifier(mResContext, "rosie_bubbletextview_shadowDy", 0);
            final int shadowDy = res.getInteger(shadowDyId);
            // Framework color resource used for the label shadow
            final int shadowColorId = 34209793;
            final int shadowColor = res.getColor(shadowColorId);
            mWidgetLabel.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    @Override
    public void onStateChanged(HtcDrawableSelector.EventParams eventParams) {
        if (mWidgetLabel != null) {
            // If the button is pressed or focused, the label is set pressed too, so its background
            // follows the button; when both flags are false, the pressed state is cleared.
            final boolean shouldPerformBubblePressed = (eventParams.isPressed || eventParams.isFocused);
            if (shouldPerformBubblePressed) {
                mWidgetLabel.setPressed(true);
            } else {
                mWidgetLabel.setPressed(false);
            }
        }
    }
    
    @Override
    protected void onPortrait() {
        super.onPortrait();
        reloadLayoutProperties();
    }

    @Override
    protected void onLandscape() {
        super.onLandscape();
        reloadLayoutProperties();
    }

    private void reloadLayoutProperties() {
        final Resources res = mResContext.getResources();

        // Rebuilt because the grid width and height are read from resources again and may differ
        // after rotation.
        expandTouchableArea(mWidgetViewRoot);

        // A new button drawable is created instead of reusing the old one, and it gets the same
        // state listener so the label keeps mirroring the button.
        HtcDrawableSelector drawableSelector = new HtcWidgetButtonDrawable(mResContext);
        drawableSelector.setOnStateChangedListener(this);
        mWidgetButton.setBackgroundDrawable(drawableSelector);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mWidgetButton.getLayoutParams();
        // getDimension returns a float that the cast truncates; for example, 47.6 becomes 47.
        params.width = (int) res.getDimension(R.dimen.widget_button_layout_width);
        params.height = (int) res.getDimension(R.dimen.widget_button_layout_height);
        params.topMargin = (int) res.getDimension(R.dimen.widget_button_layout_marginTop);

        params = (ViewGroup.MarginLayoutParams) mWidgetIcon.getLayoutParams();
        params.topMargin = (int) res.getDimension(R.dimen.widget_icon_layout_marginTop);

        params = (ViewGroup.MarginLayoutParams) mWidgetLabel.getLayoutParams();
        params.topMargin = (int) res.getDimension(R.dimen.widget_label_layout_marginTop);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Message what 1 maps to onResume and 2 to onPause; any other value is ignored.
            case 1:
                onResume();
                break;
            case 2:
                onPause();
                break;
            default:
                break;
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        // The long click is passed on so long-click handling attached to the root view runs;
        // returning false reports it as not consumed here.
        mWidgetViewRoot.performLongClick();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
    }

}
