// Stand-in for Google Analytics' Logger (see README): the stand-in logs nothing of its own.
package com.google.android.gms.analytics;

public class Logger {
    public static class LogLevel {
        public static final int WARNING = 2;
    }

    /**
     * This does nothing in this stub; the real Logger sets its verbosity.
     */
    public void setLogLevel(int level) {
    }
}
