/*
 * Tests the quote pager end to end. open drives real taps from the home list through a source's
 * quote list to the pager, building each activity from the intent the previous one recorded.
 * visiblePage picks the page on screen by its scroll offset. The tests then check the shown texts,
 * the copy button, the two share actions and the shared store and up actions.
 */
package com.cyleren.mahapurushderbani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuetsListDetailsActivityTest {
    private static final String KALAM = "এ পি জে আব্দুল কালাম ";
    private static final String SECOND_QUOTE = "ব্যর্থতা থেকে শেখো, সেটাই সাফল্যের প্রথম ধাপ।";

    /** Opens the home row at the given index, then taps that source's quote at quote. */
    private QuetsListDetailsActivity open(int row, int quote) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.my_recycler_view);
        // A far row such as 34 has no view holder until it is scrolled into view. Idling the main
        // looper lets that layout pass run before the click.
        home.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewHolderForAdapterPosition(row).itemView.performClick();
        QuetsListActivity list = Robolectric.buildActivity(QuetsListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((RecyclerView) list.findViewById(R.id.my_recycler_view)).findViewHolderForAdapterPosition(quote).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(QuetsListDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(QuetsListDetailsActivity.class, intent).setup().get();
    }

    /** The page the pager shows now. */
    private static View visiblePage(QuetsListDetailsActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children too, in no fixed order. A page at
            // position p sits at left p × width. After setCurrentItem(1), scrollX equals one
            // width, so the child whose left is one width is the page in view.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Reached only while the pager rests between pages or has no child at its scroll offset.
        throw new AssertionError("no page in view");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingAQuoteOpensThePagerOnIt() {
        View page = visiblePage(open(1, 1));
        assertEquals(SECOND_QUOTE, text(page, R.id.txtQuets));
        // For the source's own quotes, the owner line shows the source name inside curly quotes.
        // Row 34's first quote has its own owner, which is shown as plain text.
        assertEquals("\u201c" + KALAM + "\u201d", text(page, R.id.txtOwer));
        assertEquals(KALAM, text(page, R.id.txtKabitaHeader));

        page = visiblePage(open(34, 0));
        assertEquals("রাগের মাথায় কোনো সিদ্ধান্ত নিও না।", text(page, R.id.txtQuets));
        assertEquals("হজরত আলী", text(page, R.id.txtOwer));
    }

    @Test
    public void copyPutsTheVisibleQuoteOnTheClipboard() {
        QuetsListDetailsActivity activity = open(1, 1);
        // Copying sets a clip whose label is the source name and whose text is the quote, and then
        // shows a toast.
        visiblePage(activity).findViewById(R.id.imgViewCopy).performClick();
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals(KALAM, clip.getDescription().getLabel().toString());
        assertEquals(SECOND_QUOTE, clip.getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesFollowThePageInView() {
        QuetsListDetailsActivity activity = open(1, 0);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);

        shadowOf(activity).clickMenuItem(R.id.shareText);
        String text = chosen(activity).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(KALAM) && text.contains(SECOND_QUOTE));

        shadowOf(activity).clickMenuItem(R.id.shareIconWhats);
        Intent whatsapp = chosen(activity);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // This share is pinned to one messaging app's package and carries only the quote followed
        // by a newline.
        assertEquals(SECOND_QUOTE + "\n", whatsapp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuReachesTheSharedStoreActions() {
        QuetsListDetailsActivity activity = open(0, 0);
        shadowOf(activity).clickMenuItem(R.id.rate);
        // The pager's menu also offers rate, which opens the same market link as on the home
        // screen.
        assertEquals(Uri.parse("market://details?id=com.cyleren.mahapurushderbani"),
                shadowOf(activity).getNextStartedActivity().getData());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    private static Intent chosen(QuetsListDetailsActivity activity) {
        // Same unwrapping as on the home screen: it removes one recorded start and returns the
        // intent inside the chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
