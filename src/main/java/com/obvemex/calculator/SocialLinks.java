/*
 * Static helpers that open social pages with ACTION_VIEW intents built from string resources;
 * openGooglePlus and openTwitter first check whether the matching app package is installed and, if
 * it is, route the link to that app.
 */
package com.obvemex.calculator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class SocialLinks {

    public static void openFacebook(Activity activity) {
        String FACEBOOK_URL = activity.getResources().getString(R.string.fb_link);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL));
        activity.startActivity(i);
    }

    /**
     * getPackageInfo throws when the package is absent; any exception counts as not installed.
     */
    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void openGooglePlus(Activity activity) {
        String GPLUS_POSTS_URL = activity.getResources().getString(R.string.gplus_posts_link);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(GPLUS_POSTS_URL));
        // Pinning the intent to the installed app opens the posts there; otherwise the system
        // picks a handler, such as a browser.
        if (isPackageInstalled(activity.getPackageManager(), "com.google.android.apps.plus")) {
            i.setPackage("com.google.android.apps.plus");
        }
        activity.startActivity(i);
    }

    public static void openTwitter(Activity activity) {
        boolean twitterInstalled = isPackageInstalled(activity.getPackageManager(), "com.twitter.android");
        // If the app is installed it gets its own link form (twitter_app_link); otherwise the web
        // link is used.
        String TWITTER_URL = twitterInstalled ? activity.getResources().getString(R.string.twitter_app_link) :
                activity.getResources().getString(R.string.twitter_link);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(TWITTER_URL));
        activity.startActivity(i);
    }
}
