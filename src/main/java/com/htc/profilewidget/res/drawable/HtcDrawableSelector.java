/*
 * A StateListDrawable that reports pressed and focused changes to an optional listener before the
 * normal state-based drawable selection runs. Subclasses register their images with addState,
 * using the shared state sets defined here. onStateChange builds a fresh EventParams from the
 * incoming state array and hands it to the listener. StateListDrawable then picks the drawable and
 * returns whether it changed.
 */
package com.htc.profilewidget.res.drawable;

import android.graphics.drawable.StateListDrawable;

public class HtcDrawableSelector extends StateListDrawable {
    protected static final int FOCUSED_STATE = android.R.attr.state_focused;
    protected static final int PRESSED_STATE = android.R.attr.state_pressed;

    /**
     * EMPTY_STATE_SET matches every state, so subclasses add it last as the catch-all.
     */
    protected static final int[] EMPTY_STATE_SET = new int[] {};
    protected static final int[] PRESSED_STATE_SET = new int[] { PRESSED_STATE };
    protected static final int[] FOCUSED_STATE_SET = new int[] { FOCUSED_STATE };

    private OnStateChangedListener mOnStateChangedListener;
    
    public void setOnStateChangedListener(OnStateChangedListener listener) {
    	this.mOnStateChangedListener = listener;
    }
    
    @Override
    protected boolean onStateChange(int[] stateSet) {
    	if (this.mOnStateChangedListener == null) {
    		return super.onStateChange(stateSet);
    	} else {
    		// A new EventParams is made on each change, so a listener that keeps one holds a
    		// snapshot that later changes do not update.
    		EventParams params = new EventParams();
    		params.isPressed = stateSetMatches(stateSet, PRESSED_STATE);
    		params.isFocused = stateSetMatches(stateSet, FOCUSED_STATE);
    		this.mOnStateChangedListener.onStateChanged(params);
    		
    		return super.onStateChange(stateSet);
    	}
    }
    
    /**
     * Return true if the given states array contains the given state.
     * 
     * @param stateSet
     *            Array of view states.
     * @param state
     *            A view state value.
     * @return true if the state array contains the given value
     */
    private boolean stateSetMatches(int[] stateSet, int state) {
    	// Linear scan; an empty state array gives false for both flags.
    	for (int i = 0; i < stateSet.length; i++) {
    		if (stateSet[i] == state) {
				return true;
			}
		}
		return false;
    }

    public interface OnStateChangedListener {
    	public void onStateChanged(EventParams params);
	}
    
    /**
     * A non-static inner class, so each instance is tied to the drawable that created it.
     */
    public class EventParams {
    	public boolean isFocused;
    	public boolean isPressed;
    }
}
