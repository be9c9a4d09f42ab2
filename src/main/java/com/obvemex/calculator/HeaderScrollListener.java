/*
 * Gives the header a parallax effect on scroll: the header image and its shadow move by a quarter
 * of the scaled scroll, and the toolbar background and shadow fade in.
 */
package com.obvemex.calculator;

import android.widget.ScrollView;

import com.obvemex.uilib.OnScrollChangedListener;

class HeaderScrollListener implements OnScrollChangedListener {
    final MainActivity activity;

    HeaderScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(ScrollView v, int l, int t, int oldl, int oldt) {
        // diff is the scroll offset as a fraction of how far the header reaches below the toolbar;
        // for example, header 400, toolbar 100 and t=150 give 0.5, so the header shifts 400*0.5/4
        // = 50px.
        float diff = (float) t / (activity.headerImage.getHeight() - activity.toolbar.getHeight());
        activity.headerImage.setTranslationY(activity.headerImage.getHeight() * diff / 4);
        activity.shadowImage.setTranslationY(activity.headerImage.getTranslationY());
        // Clamped to [0,1] so the alpha stays valid; at t=300 in that example the toolbar becomes
        // fully opaque (255).
        float alpha = Math.max(0, Math.min(diff, 1));
        activity.toolbar.getBackground().setAlpha((int) (255 * alpha));
        activity.toolbarShadow.setAlpha(alpha);
    }
}
