/*
 * Animates the theme pages during a swipe: pages within one page-width of the center shrink to no
 * less than 85% and fade to no less than half opacity while shifting toward the center, and pages
 * further out are hidden.
 */
package com.obvemex.calculator;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ThemePageTransformer implements ViewPager.PageTransformer {
    final MainActivity activity;

    public ThemePageTransformer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        float minScale = 0.85f;
        float minAlpha = 0.5f;

        if (position < -1) { // [-Infinity,-1)
            page.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            // For example, position 0.1 gives scale 0.9 and alpha 0.5 + (0.05/0.15)*0.5 ≈ 0.67;
            // from |position| 0.15 onward, the scale stays at 0.85 and the alpha at 0.5.
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
            float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                page.setTranslationX(horizontalMargin - verticalMargin / 2);
            } else {
                page.setTranslationX(-horizontalMargin + verticalMargin / 2);
            }
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setAlpha(minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha));
        } else { // (1,+Infinity]
            page.setAlpha(0);
        }
    }
}
