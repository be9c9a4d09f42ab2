/*
 * Background service that opens MainActivity when a wearable message arrives on the path
 * "/start/MainActivity"; messages on any other path are ignored.
 */
package com.obvemex.calculator;

import android.content.Intent;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

public class DataLayerListenerService extends WearableListenerService {
    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        if (messageEvent.getPath().equals("/start/MainActivity")) {
            Intent startIntent = new Intent(this, MainActivity.class);
            // NEW_TASK is required because a Service, not an Activity, is starting the activity.
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startIntent);
        }
    }
}
