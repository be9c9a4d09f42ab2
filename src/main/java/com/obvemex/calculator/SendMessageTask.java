/*
 * On a background thread, sends a message on the "/start/MainActivity" path to each connected
 * wearable node, then shows a success or failure toast on the main thread. The optional first
 * string becomes the payload bytes; with no string the payload is null.
 */
package com.obvemex.calculator;

import android.os.AsyncTask;

import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;

class SendMessageTask extends AsyncTask<String, Void, Boolean> {
    final MainActivity activity;

    SendMessageTask(MainActivity activity) {
        this.activity = activity;
    }

    protected Boolean sendMessage(String... params) {
        boolean result = false;
        for (String node : activity.getConnectedNodeIds()) {
            MessageApi.SendMessageResult messageResult = Wearable.MessageApi.sendMessage(
                    activity.apiClient,
                    node,
                    "/start/MainActivity",
                    params.length > 0 ? params[0].getBytes() : null
            ).await();
            // Each pass overwrites result, so the outcome reflects only the last node; with no
            // connected nodes it stays false and the failure toast appears.
            result = messageResult.getStatus().isSuccess();
        }
        return result;
    }

    protected void showResult(Boolean result) {
        activity.showWatchCheckToast(result);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return sendMessage(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showResult(result);
    }
}
