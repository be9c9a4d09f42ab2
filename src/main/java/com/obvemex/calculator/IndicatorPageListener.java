/*
 * Keeps the page indicator in step with the theme pager by passing it a fractional position while
 * the user swipes; the other two callbacks do nothing.
 */
package com.obvemex.calculator;

import android.support.v4.view.ViewPager;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    IndicatorPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // For example, halfway from page 0 to page 1 passes 0.5.
        activity.pageIndicator.setPosition(position + positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
    }
}
