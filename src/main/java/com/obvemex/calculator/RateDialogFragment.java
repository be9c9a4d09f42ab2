/*
 * Dialog that asks the user to rate the app. newInstance stores the version code and name in the
 * arguments, and onCreateDialog removes the title bar. onCreateView inflates fragment_rate and
 * gives each button a click listener, both sharing one analytics tracker. The listeners read the
 * version back from the arguments and dismiss this dialog.
 */
package com.obvemex.calculator;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.gms.analytics.Tracker;

public class RateDialogFragment extends DialogFragment {
    public static RateDialogFragment newInstance(int versionCode, String versionName) {
        RateDialogFragment fragment = new RateDialogFragment();
        Bundle args = new Bundle();
        // The short keys "i" and "s" must match the keys NegativeRateClickListener reads.
        args.putInt("i", versionCode);
        args.putString("s", versionName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Tracker tracker = ((WearculatorApplication) getActivity().getApplication()).getTracker();
        tracker.enableAdvertisingIdCollection(true);
        View rootView = inflater.inflate(R.layout.fragment_rate, container, false);

        rootView.findViewById(R.id.positive_button).setOnClickListener(new PositiveRateClickListener(this, tracker));
        rootView.findViewById(R.id.negative_button).setOnClickListener(new NegativeRateClickListener(this, tracker));
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before any content is added to the window, so it is done
        // here on the newly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
