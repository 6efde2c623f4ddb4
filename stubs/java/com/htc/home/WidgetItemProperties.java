// Stand-in for the launcher's plug-in API (com.htc.home): the extra properties of a widget item.
package com.htc.home;

import android.content.res.Resources;

public class WidgetItemProperties {
    private int mCategoryId;

    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    /** No description unless a subclass gives one. */
    public String getDescription(int index, Resources res) {
        return null;
    }
}
