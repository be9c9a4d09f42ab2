/*
 * Robolectric tests of MainActivity running against the stubbed Play services. Each test builds
 * the activity, acts on its views, menu items or public methods, and then checks started intents,
 * toasts, saved preferences, Tracker log lines and messages received by the watch. Play services
 * count as present only after install registers com.google.android.gms, and a watch exists only
 * once pairWatch is called, so tests set both up before start.
 */
package com.obvemex.calculator;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The application that every helper reads preferences, packages and the queue of started
     * intents from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInline() {
        // Runs AsyncTask work on the calling thread, so anything the activity hands to AsyncTask
        // has finished before the test continues.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Registers a package with the shadow package manager. The GoogleApiClient stub connects only
     * when com.google.android.gms is registered.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Pops the next started intent, so each call returns a different one. It returns null when
     * none is queued.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Runs pending main-looper work, such as showing toasts and committing fragment transactions.
     */
    private void idle() {
        shadowOf(app.getMainLooper()).idle();
    }

    private void assertOpened(int link) {
        assertEquals(app.getString(link), started().getDataString());
    }

    /**
     * Idles first, because the toast is shown on the looper. It then reads the text view with id
     * text from the toast's custom view.
     */
    private String toastText() {
        idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /**
     * Returns the latest Tracker log line, which the Tracker stub writes as the hit map's text,
     * for example ending value=1}. It fails with an index error if nothing was logged.
     */
    private String lastHit() {
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
        return hits.get(hits.size() - 1).msg;
    }

    /**
     * Finds a pager page by the tag FragmentPagerAdapter assigns, android:switcher:<pager
     * id>:<position>. It works only for pages the pager has already created.
     */
    private View page(MainActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    @Test
    public void opensAtSavedThemeAndConnectsWhileStarted() {
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        install("com.google.android.gms");
        // Theme 2 is saved before the activity is built, so the activity must open on the third
        // page.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("theme", 2).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        // At the top of the scroll, the toolbar has no title and a fully transparent background.
        assertEquals("", activity.toolbar.getTitle().toString());
        assertEquals(0, activity.toolbar.getBackground().getAlpha());
        // api_text stays hidden because the client stub connected once the Play services package
        // was installed.
        assertEquals(View.GONE, activity.findViewById(R.id.api_text).getVisibility());
        assertTrue(activity.apiClient.isConnected());
        controller.stop();
        assertFalse(activity.apiClient.isConnected());
    }

    @Test
    public void pagerShowsThemesFadesSidePagesAndMovesIndicator() {
        MainActivity activity = start();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        String[] names = {"Coral splash", "Grey mint", "Dark"};
        for (int i = 0; i < 3; i++) {
            // Jumps to the page without animation, then idles so the fragment for page i exists
            // and the page transformer has run.
            pager.setCurrentItem(i, false);
            idle();
            assertEquals(names[i], ((TextView) page(activity, i).findViewById(R.id.theme_name)).getText().toString());
            assertEquals(1f, page(activity, i).getAlpha(), 0.001f);
        }
        // After the loop, page 2 is current, so page 1 sits one page to the left: it is faded to
        // half and scaled to 0.85.
        assertEquals(0.5f, page(activity, 1).getAlpha(), 0.001f);
        assertEquals(0.85f, page(activity, 1).getScaleY(), 0.001f);
        View farPage = new View(app);
        // A page one and a half pages from the centre must be fully transparent.
        new ThemePageTransformer(activity).transformPage(farPage, -1.5f);
        assertEquals(0f, farPage.getAlpha(), 0f);

        View indicator = activity.findViewById(R.id.indicator);
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        // Repeats PageIndicatorView's layout: with three pages, dot i is centred at left +
        // cell*(i+0.5). So left + cell/2 is the first dot, still light grey, and left + 5*cell/2
        // is the third dot, dark grey because the position is 2.
        int cell = indicator.getHeight(), left = (indicator.getWidth() - 3 * cell) / 2;
        assertEquals(Color.LTGRAY, bitmap.getPixel(left + cell / 2, cell / 2));
        assertEquals(Color.DKGRAY, bitmap.getPixel(left + 5 * cell / 2, cell / 2));
    }

    @Test
    public void setThemeSendsThePageToTheWatchAndSavesIt() {
        install("com.google.android.gms");
        Node watch = Wearable.NodeApi.pairWatch(app, "watch");
        MainActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        activity.setTheme((View) null);

        assertEquals(app.getString(R.string.check_watch_success), toastText());
        // The Node stub keeps every message delivered to it, so the path and payload can be read
        // back.
        assertEquals("/start/MainActivity", watch.received.get(0).getPath());
        assertEquals("mint", new String(watch.received.get(0).getData()));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("theme", 0));
    }

    @Test
    public void startOnWearSendsNoPayloadAndFailsWithoutWatch() {
        install("com.google.android.gms");
        MainActivity activity = start();
        // No watch is paired yet, so the message reaches nobody and the failure toast appears.
        activity.startOnWear(null);
        assertEquals(app.getString(R.string.check_watch_fail), toastText());

        Node watch = Wearable.NodeApi.pairWatch(app, "watch");
        activity.startOnWear(null);
        assertEquals(app.getString(R.string.check_watch_success), toastText());
        assertEquals("/start/MainActivity", watch.received.get(0).getPath());
        // Unlike setTheme, startOnWear sends the start path with no payload.
        assertNull(watch.received.get(0).getData());
    }

    @Test
    public void scrollingMovesTheHeaderAndFadesInTheToolbar() {
        MainActivity activity = start();
        // Scrolls halfway through the header height minus the toolbar height. The checks below
        // expect the toolbar to be about half faded in at that point.
        activity.findViewById(R.id.scroll).scrollTo(0, (activity.headerImage.getHeight() - activity.toolbar.getHeight()) / 2);

        // The header must have moved by about an eighth of its height, with one pixel allowed for
        // rounding, and the shadow image must move exactly with it.
        assertEquals(activity.headerImage.getHeight() / 8f, activity.headerImage.getTranslationY(), 1f);
        assertEquals(activity.headerImage.getTranslationY(), activity.shadowImage.getTranslationY(), 0f);
        // 127 is half of the full alpha of 255, with 2 allowed either way.
        assertEquals(127, activity.toolbar.getBackground().getAlpha(), 2);
        assertEquals(0.5f, activity.toolbarShadow.getAlpha(), 0.02f);
    }

    @Test
    public void shareMenuOpensChooser() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = started();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);

        assertEquals(app.getString(R.string.share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(app.getString(R.string.share_description), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.play_app), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void writeMenuMailsWithTheVersion() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_write);
        Intent mail = started();

        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals(app.getString(R.string.email_contact), mail.getDataString());
        // The subject ends with the test build's version name and code, here 1.0 and 1.
        assertEquals(app.getString(R.string.about_write_subject) + " ver 1.0 (1)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Opens the rate dialog, idles so the fragment transaction commits, and looks the dialog up by
     * its tag dialog.
     */
    private DialogFragment showRateDialog(MainActivity activity) {
        activity.showRateFragment(null);
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void ratePositiveOpensPlayPage() {
        MainActivity activity = start();
        DialogFragment dialog = showRateDialog(activity);
        assertTrue(dialog.getDialog().getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        dialog.getView().findViewById(R.id.positive_button).performClick();
        idle();

        // The positive choice is tracked with value 1.
        assertTrue(lastHit().contains("value=1"));
        assertOpened(R.string.play_app);
        // Clicking either button must dismiss the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void rateNegativeMailsWithTheVersion() {
        MainActivity activity = start();
        showRateDialog(activity).getView().findViewById(R.id.negative_button).performClick();
        idle();

        // The negative choice is tracked with value -1; the value=1 check in the positive test
        // does not match this text.
        assertTrue(lastHit().contains("value=-1"));
        Intent mail = started();
        assertEquals(app.getString(R.string.email_contact), mail.getDataString());
        assertEquals(app.getString(R.string.about_write_subject) + " ver 1.0 (1)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.rate_negative_message_body), mail.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void socialButtonsOpenTheirPagesInTheirAppsWhenInstalled() {
        MainActivity activity = start();
        // Before any social app is installed, each button opens its web link, and the gplus intent
        // names no package.
        activity.findViewById(R.id.fb).performClick();
        assertOpened(R.string.fb_link);
        activity.findViewById(R.id.twitter).performClick();
        assertOpened(R.string.twitter_link);
        activity.findViewById(R.id.gplus).performClick();
        Intent gplus = started();
        assertEquals(app.getString(R.string.gplus_posts_link), gplus.getDataString());
        assertNull(gplus.getPackage());

        // Once these packages are installed, the twitter button switches to its app link and the
        // gplus intent is pinned to that app's package.
        install("com.twitter.android");
        install("com.google.android.apps.plus");
        activity.findViewById(R.id.twitter).performClick();
        assertOpened(R.string.twitter_app_link);
        activity.findViewById(R.id.gplus).performClick();
        assertEquals("com.google.android.apps.plus", started().getPackage());
    }

    @Test
    public void visitPlayOpensDeveloperPage() {
        start().visitPlay(null);
        assertOpened(R.string.play_developer);
    }

    @Test
    public void withoutPlayServicesShowsApiTextAndLogsTheError() {
        // No Play services package is installed in this test, so the client stub fails with
        // SERVICE_MISSING.
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.api_text).getVisibility());
        // The failure is both shown through api_text and logged as a tracker hit whose text holds
        // SERVICE_MISSING and value=1.
        assertTrue(lastHit().contains("SERVICE_MISSING"));
        assertTrue(lastHit().contains("value=1"));
    }
}
