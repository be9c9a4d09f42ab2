/*
 * Handles the rate dialog's positive button: it records a positive rating event, then closes the
 * dialog and opens the app's store link from play_app.
 */
package com.obvemex.calculator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class PositiveRateClickListener implements View.OnClickListener {
    final RateDialogFragment dialog;
    final Tracker tracker;

    PositiveRateClickListener(RateDialogFragment dialog, Tracker tracker) {
        this.dialog = dialog;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View v) {
        // Uses the same category and action as the negative listener; only the label and the value
        // (1 here, -1 there) differ, so the two outcomes can be compared.
        tracker.send(
                new HitBuilders.EventBuilder()
                        .setCategory(dialog.getString(R.string.category_ui_mobile))
                        .setAction(dialog.getString(R.string.action_rate))
                        .setLabel(dialog.getString(R.string.positive))
                        .setValue(1L)
                        .build());
        Uri uri = Uri.parse(dialog.getString(R.string.play_app));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        dialog.dismiss();
        dialog.startActivity(i);
    }
}
