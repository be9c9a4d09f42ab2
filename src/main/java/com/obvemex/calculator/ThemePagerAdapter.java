/*
 * Supplies the three theme pages to the pager, each a ThemeFragment with a title and a preview
 * drawable; the order (0 coral, 1 mint, 2 dark) must match the names MainActivity.setTheme sends.
 */
package com.obvemex.calculator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ThemePagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;

    public ThemePagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return ThemeFragment.newInstance("Grey mint", R.drawable.device_2);
            case 2:
                return ThemeFragment.newInstance("Dark", R.drawable.device_3);
            // Any index other than 1 or 2, including 0, returns the first theme.
            default:
                return ThemeFragment.newInstance("Coral splash", R.drawable.device);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
