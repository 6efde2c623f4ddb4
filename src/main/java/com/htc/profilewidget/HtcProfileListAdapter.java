/*
 * Supplies the rows of the profile-choice dialog. Each position maps through
 * HtcProfileMode.getValue to a mode, and that mode's icon and title fill a recycled row. The row
 * at the index given to the constructor is shown checked. The row count depends on whether
 * HtcAudioManager reports outdoor mode support.
 */
package com.htc.profilewidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.htc.profilewidget.media.HtcAudioManager;
import com.htc.profilewidget.media.HtcProfileMode;

/**
 * Adapter that lists the available profile modes, each with its icon and title,
 * and checks the entry at the current profile index.
 */
public class HtcProfileListAdapter extends BaseAdapter
{
    private LayoutInflater mInflater;
    
    /**
     * Position of the row to mark as checked. It is fixed for this adapter's lifetime, so showing
     * a different current mode needs a new adapter.
     */
    private int mEntryIndex;

    public HtcProfileListAdapter(Context context, int entryIndex) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mEntryIndex = entryIndex;
    }

    @Override
    public int getCount() {
        // With outdoor support every HtcProfileMode value gets a row; without it the count drops
        // by one, so positions stop one short of the last value.
        return HtcAudioManager.supportOutdoorMode() ? HtcProfileMode.values().length :
            HtcProfileMode.values().length - 1;
    }

    @Override
    public Object getItem(int position) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.profile_list_item, null);
        }
            
        final HtcProfileMode profileMode = HtcProfileMode.getValue(position);
        
        final ImageView icon = (ImageView) convertView.findViewById(R.id.profile_mode_icon);
        icon.setBackgroundResource(profileMode.getDrawableResource());
        
        final CheckedTextView title = (CheckedTextView) convertView.findViewById(R.id.profile_mode_title);
        title.setText(profileMode.getStringResource());
        
        // Both branches are needed because a recycled row may still carry the check mark from an
        // earlier position.
        if(mEntryIndex == position) {
            title.setChecked(true);
        } else {
            title.setChecked(false);
        }
        
        return convertView;
    }

}
