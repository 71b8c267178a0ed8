/*
 * Shows quotes in a swipeable pager that reads the shared static QuetsListActivity.QuetsList. The
 * pager opens at the index passed in the "pos" extra, and the "name" extra is used as the heading.
 * A page-change listener keeps position in step with the visible page, and both share actions read
 * the quote at that position, so what is shared is the quote on screen. The options menu sends
 * each item to a Utils helper or to one of the two share methods, and both up-navigation and back
 * only finish the activity.
 */
package com.cyleren.mahapurushderbani;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyleren.mahapurushderbani.adapter.QuetsDetailsAdapter;
import com.cyleren.mahapurushderbani.model.Utils;

public class QuetsListDetailsActivity extends AppCompatActivity {

    public ViewPager viewPager;
    private int position = 0;
    String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quets_list_details);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The "pos" extra arrives as a string, so a missing or non-numeric value makes parseInt
        // throw here, before the pager is set up.
        position = Integer.parseInt(getIntent().getStringExtra("pos"));
        name = getIntent().getStringExtra("name");
        getSupportActionBar().setTitle("Quotes");

        // The adapter gets the same static list object that the share methods index by position,
        // so pages and shared text match only while that list is not replaced.
        QuetsDetailsAdapter quetsDetailsAdapter = new QuetsDetailsAdapter(this, QuetsListActivity.QuetsList, name);


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(quetsDetailsAdapter);
        // This is set after the adapter so the index is checked against the page count; for "pos"
        // = "3" the pager opens on the fourth quote.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Without this update, sharing would send the quote that was first opened, not the
                // one the user swiped to.
                position = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void shareContent() {

        // The body has a header line, the heading taken from name, the current quote text and a
        // store link built from getPackageName(), each on its own line.
        String shareBody =  "Share from  \u099c\u09c0\u09ac\u09a8 \u09ac\u09a6\u09b2\u09c7 \u09a6\u09c7\u0993\u09df\u09be\u09b0 \u0989\u0995\u09cd\u09a4\u09bf apps-\n\n" +
                " \u09b6\u09bf\u09b0\u09cb\u09a8\u09be\u09ae: " + name+ "\n" +
                " \u0989\u0995\u09cd\u09a4\u09bf: \n" + QuetsListActivity.QuetsList.get(position).getName()+"\n" +
                " More Details..\n"+
                "https://play.google.com/store/apps/details?id="+getPackageName()+"\n";

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, " \u099c\u09c0\u09ac\u09a8 \u09ac\u09a6\u09b2\u09c7 \u09a6\u09c7\u0993\u09df\u09be\u09b0 \u0989\u0995\u09cd\u09a4\u09bf ");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser makes the user pick the receiving app each time instead of using a saved
        // default.
        startActivity(Intent.createChooser(sharingIntent, "Share via \u099c\u09c0\u09ac\u09a8 \u09ac\u09a6\u09b2\u09c7 \u09a6\u09c7\u0993\u09df\u09be\u09b0 \u0989\u0995\u09cd\u09a4\u09bf"));


    }

    public void shareContentWhatsapp(){

        // Only the quote text is sent here, without the header, heading or link that shareContent
        // adds.
        String shareBody = QuetsListActivity.QuetsList.get(position).getName()+"\n";
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, " \u099c\u09c0\u09ac\u09a8 \u09ac\u09a6\u09b2\u09c7 \u09a6\u09c7\u0993\u09df\u09be\u09b0 \u0989\u0995\u09cd\u09a4\u09bf ");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // setPackage limits the possible receivers to that single package.
        sendIntent.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(sendIntent, "Share via \u099c\u09c0\u09ac\u09a8 \u09ac\u09a6\u09b2\u09c7 \u09a6\u09c7\u0993\u09df\u09be\u09b0 \u0989\u0995\u09cd\u09a4\u09bf"));
    }

    /**
     * Up is treated the same as back, and onBackPressed here only finishes the activity.
     */
    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched id returns true to mark the item as handled, and any other id falls through
        // to the superclass.
        int id = item.getItemId();

        if (id == R.id.share) {
            Utils.shareEasySpa(this);
            return true;
        }

        if (id == R.id.rate) {
            Utils.rateUs(this);
            return true;
        }

        if (id == R.id.more) {
            Utils.moreApp(this);
            return true;
        }

        if (id == R.id.feedBack) {
            Utils.shareToGMail(this);
            return true;
        }

        if (id == R.id.shareText) {
            shareContent();
            return true;
        }
        if (id == R.id.shareIconWhats) {
            shareContentWhatsapp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // This calls finish directly instead of the default back handling.
        finish();
    }
}
