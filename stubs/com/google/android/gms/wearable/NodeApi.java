// Stand-in for Google Play services' NodeApi (see README): no watch is paired unless a test pairs one.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class NodeApi {
    public static class GetConnectedNodesResult {
        private final List<Node> nodes;

        GetConnectedNodesResult(List<Node> nodes) {
            this.nodes = nodes;
        }

        public List<Node> getNodes() {
            return nodes;
        }
    }

    private final Map<Context, List<Node>> pairedByPhone = new WeakHashMap<Context, List<Node>>();

    /** Pairs a watch with the phone that the context runs on; the stand-in's own, for tests. */
    public synchronized Node pairWatch(Context context, String id) {
        Node watch = new Node(id);
        paired(context).add(watch);
        return watch;
    }

    synchronized List<Node> paired(Context context) {
        Context phone = context.getApplicationContext();
        if (!pairedByPhone.containsKey(phone)) {
            pairedByPhone.put(phone, new ArrayList<Node>());
        }
        return pairedByPhone.get(phone);
    }

    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        List<Node> nodes = new ArrayList<Node>();
        if (client.isConnected()) {
            nodes.addAll(paired(client.getContext()));
        }
        return new PendingResult<GetConnectedNodesResult>(new GetConnectedNodesResult(nodes));
    }
}
