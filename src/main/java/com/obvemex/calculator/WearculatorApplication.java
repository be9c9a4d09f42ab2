/*
 * Builds the analytics tracker used by the activity and the rate dialog from the app_tracker
 * configuration, with dry run turned off so hits are sent and logging limited to warnings.
 */
package com.obvemex.calculator;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

public class WearculatorApplication extends Application {
    synchronized Tracker getTracker() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        analytics.setDryRun(false);
        analytics.getLogger().setLogLevel(Logger.LogLevel.WARNING);
        return analytics.newTracker(R.xml.app_tracker);
    }
}
