/*
 * Receives connection events for the activity's Play services client; both callbacks are empty, so
 * connecting or suspending starts no action here.
 */
package com.obvemex.calculator;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

class ApiConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    final MainActivity activity;

    ApiConnectionCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }
}
