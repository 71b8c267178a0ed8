package com.cyleren.mahapurushderbani.model;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.cyleren.mahapurushderbani.R;

/**
 * The menu actions both screens share: share the app, rate it, more apps and feedback.
 */
public class Utils {
    /**
     * The feedback mail is tied to this package only when getPackageInfo finds it.
     */
    private static final String GMAIL = "com.google.android.gm";

    public static void shareEasySpa(Activity activity) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The web link goes on its own line so receivers without the store app still get a page
        // they can open.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + "\n" + storePage(activity));
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    public static void rateUs(Activity activity) {
        // The market: link opens the store app. openStore falls back to the web page.
        openStore(activity, "market://details?id=" + activity.getPackageName(), storePage(activity));
    }

    /**
     * The app's web page in the store.
     */
    private static String storePage(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    public static void moreApp(Activity activity) {
        String publisher = activity.getString(R.string.publisher);
        // The same publisher string serves as the store search term and as the web developer id.
        openStore(activity, "market://search?q=pub:" + publisher,
                "https://play.google.com/store/apps/developer?id=" + publisher);
    }

    /**
     * Opens the store app's link, or the web link where no store app takes it.
     */
    private static void openStore(Activity activity, String marketLink, String webLink) {
        try {
            // startActivity throws ActivityNotFoundException when nothing handles the market:
            // scheme. The web link is started unguarded.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
        }
    }

    public static void shareToGMail(Activity activity) {
        // SENDTO with a mailto: URI limits the chooser to mail apps.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        try {
            // This throws NameNotFoundException when Gmail is absent, so setPackage runs only
            // where Gmail is installed.
            activity.getPackageManager().getPackageInfo(GMAIL, 0);
            emailIntent.setPackage(GMAIL);
        } catch (PackageManager.NameNotFoundException e) {
            // No Gmail here: the chooser offers whatever mail app the system has.
        }
        activity.startActivity(Intent.createChooser(emailIntent, "Send feedback"));
    }
}
