/*
 * A ScrollView that passes each scroll-position change on to one optional listener, after the base
 * class has handled it. Setting a listener replaces the previous one, and null stops the calls.
 */
package com.obvemex.uilib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ModernScrollView extends ScrollView {
    private OnScrollChangedListener onScrollChangedListener;

    public ModernScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
