// Stand-in for Google Analytics' Tracker (see README): each hit goes to android.util.Log, none in a dry run.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;

    Tracker(GoogleAnalytics analytics) {
        this.analytics = analytics;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void send(Map<String, String> hit) {
        if (!analytics.dryRun) {
            // Hits are logged locally here, not sent to Analytics.
            Log.i("Tracker", hit.toString());
        }
    }
}
