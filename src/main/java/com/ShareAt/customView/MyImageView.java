/*
 * ImageView subclass that adds no behaviour; its two constructors let it be built in code or
 * inflated from layout XML.
 */
package com.ShareAt.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The thumbnail view of a media grid cell.
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
