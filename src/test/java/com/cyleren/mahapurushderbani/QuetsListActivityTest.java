/*
 * Tests the quote list screen in two ways: from a real tap on a home row, and from hand-built
 * intents with the same three string extras. A tap only records the intent, so the test builds the
 * list activity from it. Checks read the static QuetsList, which each onCreate replaces with a new
 * list.
 */
package com.cyleren.mahapurushderbani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.mahapurushderbani.model.Quets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuetsListActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tappingAHomeRowListsThatSourcesQuotes() {
        RecyclerView home = main.findViewById(R.id.my_recycler_view);
        // The click starts nothing in Robolectric. The intent is only recorded, and the next line
        // collects it.
        home.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QuetsListActivity.class.getName(), intent.getComponent().getClassName());
        // The id travels as a string, because onCreate reads it with getStringExtra and
        // Integer.parseInt.
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals("এ পি জে আব্দুল কালাম ", intent.getStringExtra("name"));
        assertEquals("kalam", intent.getStringExtra("tag"));

        QuetsListActivity activity = Robolectric.buildActivity(QuetsListActivity.class, intent).setup().get();
        assertEquals("এ পি জে আব্দুল কালাম ", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // The kalam tag holds two quotes in quotes.json.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("বড় স্বপ্ন দেখো, স্বপ্নই কাজের পথ দেখায়।",
                ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        // getCreatedFromResId shows which drawable resource the row's image background was
        // inflated from.
        assertEquals(R.drawable.apj_bikhata,
                shadowOf(row.findViewById(R.id.imgView).getBackground()).getCreatedFromResId());
    }

    @Test
    public void everyHomeSourceHasQuotes() {
        for (Quets source : MainActivity.GreatMenList) {
            // "" + getId turns the int into the string form that onCreate parses.
            Intent intent = new Intent(main, QuetsListActivity.class)
                    .putExtra("id", "" + source.getId())
                    .putExtra("name", source.getName())
                    .putExtra("tag", source.getTagName());
            // create() is enough, since loaddata runs in onCreate. A fresh list each time keeps
            // one source's quotes from counting for the next.
            Robolectric.buildActivity(QuetsListActivity.class, intent).create();
            // A tag missing from quotes.json leaves the list empty, and the failure message names
            // that tag.
            assertFalse(source.getTagName(), QuetsListActivity.QuetsList.isEmpty());
        }
    }

    @Test
    public void upArrowClosesTheScreen() {
        Intent intent = new Intent(main, QuetsListActivity.class)
                .putExtra("id", "0").putExtra("name", "স্বামী বিবেকানন্দ ").putExtra("tag", "swami");
        QuetsListActivity activity = Robolectric.buildActivity(QuetsListActivity.class, intent).setup().get();
        // android.R.id.home reaches onSupportNavigateUp, which goes through onBackPressed to
        // finish().
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
