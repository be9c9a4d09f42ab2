/*
 * One pager page that shows a theme's name and device image, both read from the arguments set by
 * newInstance so they survive fragment recreation.
 */
package com.obvemex.calculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ThemeFragment extends Fragment {

    /**
     * screen is a drawable resource id for the theme's preview image.
     */
    public static ThemeFragment newInstance(String title, int screen) {
        ThemeFragment fragment = new ThemeFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("screen", screen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments fall back to an empty title and resource id 0.
        View rootView = inflater.inflate(R.layout.fragment_theme, container, false);

        ((TextView) rootView.findViewById(R.id.theme_name)).setText(getArguments().getString("title", ""));
        ((ImageView) rootView.findViewById(R.id.theme_image)).setImageResource(getArguments().getInt("screen", 0));
        return rootView;
    }
}
