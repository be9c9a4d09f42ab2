/*
 * Handles the rate dialog's negative button: it logs a negative rating event with value -1, then
 * closes the dialog and opens the contact address with a prefilled subject and body so the user
 * can send feedback.
 */
package com.obvemex.calculator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class NegativeRateClickListener implements View.OnClickListener {
    final RateDialogFragment dialog;
    final Tracker tracker;

    NegativeRateClickListener(RateDialogFragment dialog, Tracker tracker) {
        this.dialog = dialog;
        this.tracker = tracker;
    }

    @Override
    public void onClick(View v) {
        tracker.send(
                new HitBuilders.EventBuilder()
                        .setCategory(dialog.getString(R.string.category_ui_mobile))
                        .setAction(dialog.getString(R.string.action_rate))
                        .setLabel(dialog.getString(R.string.negative))
                        .setValue(-1L)
                        .build());

        Uri uri = Uri.parse(dialog.getString(R.string.email_contact));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // The version name and code come from the arguments stored by
        // RateDialogFragment.newInstance under "s" and "i"; if a key is missing it falls back to
        // "unknown" or -1, giving for example "ver unknown (-1)".
        i.putExtra(Intent.EXTRA_SUBJECT, dialog.getString(R.string.about_write_subject)
                + " ver " + dialog.getArguments().getString("s", "unknown")
                + " (" + dialog.getArguments().getInt("i", -1) + ")");
        i.putExtra(Intent.EXTRA_TEXT, dialog.getString(R.string.rate_negative_message_body));
        dialog.dismiss();
        dialog.startActivity(i);
    }
}
