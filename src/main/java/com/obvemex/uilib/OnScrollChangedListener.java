/*
 * Receives the scrolling view with its new and previous scroll offsets.
 */
package com.obvemex.uilib;

import android.widget.ScrollView;

public interface OnScrollChangedListener {
    void onScrollChanged(ScrollView v, int l, int t, int oldl, int oldt);
}
