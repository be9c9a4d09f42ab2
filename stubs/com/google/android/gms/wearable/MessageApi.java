// Stand-in for Google Play services' MessageApi (see README): a paired watch keeps what it got.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class MessageApi {
    public static class SendMessageResult {
        private final Status status;

        SendMessageResult(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }

    /**
     * Delivers straight into the paired watch's list; the real call returns before sending, and
     * await then blocks until the result arrives.
     */
    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        boolean sent = false;
        if (client.isConnected()) {
            for (Node watch : Wearable.NodeApi.paired(client.getContext())) {
                if (watch.getId().equals(nodeId)) {
                    watch.received.add(new MessageEvent(path, data));
                    sent = true;
                }
            }
        }
        return new PendingResult<SendMessageResult>(new SendMessageResult(new Status(sent)));
    }
}
