package com.huyanh.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the base library's TextView, which is not served: a plain TextView.
 */
public class TextViewExt extends TextView {

    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
