/*
 * Builds one pager page per quote, with the quote text, an owner line, a heading, an image, an ad
 * and a copy button. Quotes come from the list given to the constructor. The image comes from
 * MainActivity.GreatMenList at the index held in the static QuetsListActivity.id, so every page
 * shows the same image. instantiateItem adds each page view to the container and destroyItem
 * removes it, and the view itself serves as the page key.
 */
package com.cyleren.mahapurushderbani.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyleren.mahapurushderbani.MainActivity;
import com.cyleren.mahapurushderbani.QuetsListActivity;
import com.cyleren.mahapurushderbani.R;
import com.cyleren.mahapurushderbani.model.Quets;

import java.util.ArrayList;

public class QuetsDetailsAdapter extends PagerAdapter {


    private LayoutInflater inflater;
    private Activity activity;
    private ArrayList<Quets> quetsList;
    String name;

    public QuetsDetailsAdapter(Activity activity, ArrayList<Quets> quetsList, String name) {
        this.activity = activity;
        this.quetsList = quetsList;
        this.name = name;
    }

    @Override
    public int getCount() {
        return quetsList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated root view, so this cast needs item_quets_details to have a
        // RelativeLayout root; destroyItem relies on the same cast.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.item_quets_details, container, false);

        ImageView imgView = (ImageView) viewLayout.findViewById(R.id.imgView);
        ImageView imgViewCopy = (ImageView) viewLayout.findViewById(R.id.imgViewCopy);
        TextView txtQuets = (TextView) viewLayout.findViewById(R.id.txtQuets);
        TextView txtOwer = (TextView) viewLayout.findViewById(R.id.txtOwer);
        TextView txtKabitaHeader = (TextView) viewLayout.findViewById(R.id.txtKabitaHeader);

        txtQuets.setText(quetsList.get(position).getName());
        try {
            // An empty owner falls back to the heading wrapped in curly quotes, so owner "" with
            // name "X" shows “X”; a null owner throws, and the catch leaves the text unset.
            txtOwer.setText(quetsList.get(position).getQuotesOwner().equals("") ? "\u201c" + name + "\u201d"
                    : quetsList.get(position).getQuotesOwner());
        }catch (Exception e){

        }

        // Any failure in this block, such as a bad index into GreatMenList, skips the steps after
        // it, including the ad load.
        try {
            txtKabitaHeader.setText(name);
            Typeface tf = Typeface.createFromAsset(activity.getAssets(), "test.ttf");
            txtQuets.setTypeface(tf);
            txtKabitaHeader.setTypeface(tf);

            imgView.setBackground(activity.getResources().getDrawable(MainActivity.GreatMenList.get(QuetsListActivity.id).getImgDrawable()));


            AdView mAdView = (AdView) viewLayout.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }catch (Exception e){}


        imgViewCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label is the heading name and the clip text is this page's quote,
                    // found through the final position captured here.
                    ClipData clip = ClipData.newPlainText(name, quetsList.get(position).getName());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_LONG).show();
                }catch (Exception e){

                }
            }
        });

        // The pager expects instantiateItem to add its own view to the container before returning
        // it.
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);

    }
}
