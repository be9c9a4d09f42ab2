/*
 * Hosts the phone-side screen: a theme pager inside a scroll view with a parallax header, plus
 * actions that send the chosen theme to connected watches, share the app, rate it, open social
 * pages and email the developer. onCreate wires the views, listeners, analytics tracker and a
 * Wearable API client; onStart connects that client and onStop disconnects it. Helper classes in
 * the package read and change the package-visible fields. The chosen theme index is stored in
 * default shared preferences under "theme" and restored as the pager's starting page.
 */
package com.obvemex.calculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.uilib.ModernScrollView;
import com.obvemex.uilib.PageIndicatorView;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.Collection;
import java.util.HashSet;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Package-visible so HeaderScrollListener and IndicatorPageListener can move and fade these
     * views.
     */
    Toolbar toolbar;
    ImageView headerImage;
    View shadowImage, toolbarShadow;
    PageIndicatorView pageIndicator;
    private SharedPreferences preferences;
    private ModernScrollView scrollView;
    private ViewPager pager;
    private PagerAdapter pagerAdapter;
    /**
     * Set in onCreate from the application; ApiConnectionFailedListener also sends events through
     * it.
     */
    Tracker tracker;
    private int versionCode;
    private String versionName;
    /**
     * Built in onCreate and connected in onStart; SendMessageTask uses it to find nodes and send
     * messages, so sends need the activity to be started.
     */
    GoogleApiClient apiClient;

    /**
     * Blocks on await until the node list returns, so it must run off the main thread, as it does
     * from SendMessageTask.doInBackground. The HashSet removes duplicate ids, and the result is
     * empty when no watch is connected.
     */
    final Collection<String> getConnectedNodeIds() {
        HashSet<String> results = new HashSet<String>();
        NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(apiClient).await();
        for (Node node : nodes.getNodes()) {
            results.add(node.getId());
        }
        return results;
    }

    /**
     * Builds a custom short toast from toast_layout: a watch icon and success text when true, an
     * error icon and failure text when false. SendMessageTask calls it on the main thread after
     * the send finishes.
     */
    public void showWatchCheckToast(boolean success) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));

        TextView text = (TextView) layout.findViewById(R.id.text);
        ImageView icon = (ImageView) layout.findViewById(R.id.icon);
        if (success) {
            icon.setImageResource(R.drawable.ic_watch_black_36dp);
            text.setText(getString(R.string.check_watch_success));
        } else {
            icon.setImageResource(R.drawable.ic_error_black_36dp);
            text.setText(getString(R.string.check_watch_fail));
        }
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The version name and code are used later in the rate dialog and in the contact email
        // subject; if the package lookup fails they fall back to "unknown" and -1.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pInfo != null) {
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } else {
            versionName = "unknown";
            versionCode = -1;
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar background and shadow start fully transparent; HeaderScrollListener fades
        // them in as the page scrolls.
        toolbar.getBackground().setAlpha(0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        toolbarShadow = findViewById(R.id.shadow_toolbar);
        toolbarShadow.setAlpha(0);
        shadowImage = findViewById(R.id.shadow_image);

        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new ThemePagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setPageTransformer(true, new ThemePageTransformer(this));
        // Restores the index last saved by setTheme, or page 0 on first run.
        pager.setCurrentItem(preferences.getInt("theme", 0));
        pageIndicator = (PageIndicatorView) findViewById(R.id.indicator);
        pager.setOnPageChangeListener(new IndicatorPageListener(this));

        headerImage = (ImageView) findViewById(R.id.header_image);
        scrollView = (ModernScrollView) findViewById(R.id.scroll);
        scrollView.setOnScrollChangedListener(new HeaderScrollListener(this));

        tracker = ((WearculatorApplication) getApplication()).getTracker();
        tracker.enableAdvertisingIdCollection(true);

        // The client is only built here; onStart connects it.
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new ApiConnectionCallbacks(this))
                .addOnConnectionFailedListener(new ApiConnectionFailedListener(this))
                .addApi(Wearable.API).build();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_write) {
            writeToUs();
            return true;
        } else if (id == R.id.action_share) {
            share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The isConnected check avoids disconnecting a client that never connected.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    /**
     * Maps the current page to the theme name sent to the watch: 0 is "coral", 1 is "mint" and any
     * other index is "dark", which follows the page order in ThemePagerAdapter.
     */
    public void setTheme(View view) {
        new SendMessageTask(this).execute(
                pager.getCurrentItem() == 0 ? "coral" :
                        pager.getCurrentItem() == 1 ? "mint" : "dark");
        // The index is saved at once, before the send's result arrives, and is saved whether the
        // send succeeds or not.
        preferences.edit().putInt("theme", pager.getCurrentItem()).apply();
    }

    /**
     * Opens a chooser for a plain-text share whose subject and body come from string resources.
     */
    public void share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.share_description));
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.play_app));
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent,
                getResources().getText(R.string.share)));
    }

    public void share(View view) {
        share();
    }

    /**
     * Passes the version info so the negative path of the dialog can put it in the email subject.
     */
    public void showRateFragment(View view) {
        RateDialogFragment.newInstance(versionCode, versionName).show(getSupportFragmentManager(), "dialog");
    }

    public void startOnWear(View view) {
        // With no argument the task sends the start path with a null payload, and the toast
        // reports whether the last send succeeded.
        new SendMessageTask(this).execute();
    }

    public void startSocial(View view) {
        // The fb and twitter ids choose their own links; any other view falls through to the
        // default branch.
        switch (view.getId()) {
            case R.id.fb:
                SocialLinks.openFacebook(this);
                break;
            case R.id.twitter:
                SocialLinks.openTwitter(this);
                break;
            default:
                SocialLinks.openGooglePlus(this);
                break;
        }
    }

    public void visitPlay(View view) {
        Uri uri = Uri.parse(getString(R.string.play_developer));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);
    }

    public void writeToUs() {
        // email_contact is parsed as a URI and opened with ACTION_VIEW; the subject comes out as,
        // for example, "<subject> ver 1.2 (12)".
        Uri uri = Uri.parse(getString(R.string.email_contact));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.about_write_subject)
                + " ver " + versionName + " (" + versionCode + ")");
        startActivity(i);
    }

    public void writeToUs(View view) {
        writeToUs();
    }
}
