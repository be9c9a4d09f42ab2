/*
 * When the Play services client cannot connect, this shows the activity's api_text notice and
 * sends an analytics event describing the failure through the activity's shared tracker.
 */
package com.obvemex.calculator;

import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

class ApiConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    final MainActivity activity;

    ApiConnectionFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        activity.findViewById(R.id.api_text).setVisibility(View.VISIBLE);
        // The event label holds the full ConnectionResult text and the value holds its numeric
        // error code, so failures can be told apart by code.
        activity.tracker.send(new HitBuilders.EventBuilder()
                .setCategory(activity.getString(R.string.category_api))
                .setAction(activity.getString(R.string.api_wear))
                .setLabel(result.toString())
                .setValue(result.getErrorCode()).build());
    }
}
