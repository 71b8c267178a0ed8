/*
 * Robolectric tests of the home screen: its title, the 41 source rows, the search filter and the
 * menu actions. setUp builds a fresh activity before each test. The tests check the intents the
 * shadow activity records instead of starting other apps. The chosen helper unwraps a chooser
 * intent, awaitRows waits for the filter's asynchronous result, and find locates the SearchView in
 * the window.
 */
package com.cyleren.mahapurushderbani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.cyleren.mahapurushderbani.model.Quets;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store web link for this package name, which the share text and the rate fallback are
     * both expected to contain.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.cyleren.mahapurushderbani";

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // setup() brings the activity to resumed and visible, so the rows on screen have bound
        // view holders.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.my_recycler_view);
    }

    @Test
    public void homeListsTheFortyOneSources() {
        assertEquals("মহাপুরুষদের অমূল্য বাণী", activity.getSupportActionBar().getTitle());
        assertEquals(41, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. Row 1 is
        // on screen right after setup.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("এ পি জে আব্দুল কালাম ", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals("(জন্ম-১৯৩১, ১৫ অক্টোবর / মৃত্যু-২৭ জুলাই ২০১৫)",
                ((TextView) row.findViewById(R.id.txtBirth)).getText().toString());
    }

    @Test
    public void eachSourceShowsItsOwnYears() {
        Set<String> years = new HashSet<>();
        for (Quets source : MainActivity.GreatMenList) {
            // HashSet.add returns false for a value already present, so a repeated birth text
            // fails the test. The failure message is that text.
            assertTrue(source.getBirth(), years.add(source.getBirth()));
        }
    }

    @Test
    public void filteringOffTheMainThreadKeepsTheShownRowsUntilPublished() throws Exception {
        Filter filter = ((Filterable) list.getAdapter()).getFilter();
        // performFiltering is protected, so it is reached by reflection and runs directly on the
        // test thread. Only publishResults may change the adapter, so the count must stay 41 after
        // this call.
        Method perform = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        perform.setAccessible(true);
        perform.invoke(filter, "kalam");
        assertEquals(41, list.getAdapter().getItemCount());
    }

    @Test
    public void searchNarrowsRowsByTextOrNameIgnoringCase() throws InterruptedException {
        SearchView search = find(activity.getWindow().getDecorView());
        // Worked cases: "KALAM" in upper case leaves 1 row, the Bengali name leaves 2, "zzz"
        // leaves 0, and an empty query brings back all 41. The false argument changes the query
        // without submitting it.
        search.setQuery("KALAM", false);
        awaitRows(1);
        search.setQuery("হুমায়ূন", false);
        awaitRows(2);
        search.setQuery("zzz", false);
        awaitRows(0);
        search.setQuery("", false);
        awaitRows(41);
    }

    @Test
    public void shareAppSendsItsStoreLink() {
        // clickMenuItem sends the item through the activity's options-menu handling.
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("মহাপুরুষদের অমূল্য বাণী") && text.contains(STORE));
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        shadowOf(activity).clickMenuItem(R.id.rate);
        // The first click succeeds because activity checks are off, so the market link is recorded
        // as started.
        assertEquals(Uri.parse("market://details?id=com.cyleren.mahapurushderbani"),
                shadowOf(activity).getNextStartedActivity().getData());

        // With checks on, startActivity throws ActivityNotFoundException for an intent that
        // nothing resolves. The market link therefore fails, and the web link is resolved only
        // because the browser entry is registered.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals(Uri.parse(STORE), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void moreAppsOpensThePublisherListing() {
        shadowOf(activity).clickMenuItem(R.id.more);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The part after pub: comes from the publisher string resource.
        assertEquals(Uri.parse("market://search?q=pub:Cyleren"), view.getData());
    }

    @Test
    public void feedbackMailsTheAppAddressThroughGmailOnlyWhenInstalled() {
        shadowOf(activity).clickMenuItem(R.id.feedBack);
        Intent mail = chosen();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:feedback@example.com"), mail.getData());
        assertEquals("মহাপুরুষদের অমূল্য বাণী", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // No mail app package is installed yet, so the package lookup fails and the intent is left
        // unpinned.
        assertNull(mail.getPackage());

        PackageInfo gmail = new PackageInfo();
        gmail.packageName = "com.google.android.gm";
        // Once the package is installed, the lookup succeeds and the next feedback intent is
        // pinned to it.
        shadowOf(activity.getPackageManager()).installPackage(gmail);
        shadowOf(activity).clickMenuItem(R.id.feedBack);
        assertEquals("com.google.android.gm", chosen().getPackage());
    }

    /**
     * Each getNextStartedActivity call removes one recorded start. createChooser places the real
     * intent in EXTRA_INTENT, and this returns that intent.
     */
    private Intent chosen() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The filter runs on a background thread and publishes on the main looper. */
    private void awaitRows(int expected) throws InterruptedException {
        // Waits at most 200 rounds of 10 ms, about 2 s. Each round idles the main looper so the
        // posted publishResults can run. The loop stops as soon as the count matches.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != expected; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop, so a timeout fails with the expected and actual counts.
        assertEquals(expected, list.getAdapter().getItemCount());
    }

    /**
     * Depth first; returns the first SearchView found, or null when the tree holds none.
     */
    private static SearchView find(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
