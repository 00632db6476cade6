/*
 * Passes the span count, orientation and reverse flag unchanged to GridLayoutManager and adds no
 * behavior of its own.
 */
package com.ShareAt.utility;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid of the media and history lists.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
