// Stand-in for Google Play services' Node (see README).
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.List;

public class Node {
    private final String id;
    /** The messages that this watch got; the stand-in's own, for tests. */
    public final List<MessageEvent> received = new ArrayList<MessageEvent>();

    Node(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
