package com.cyleren.mahapurushderbani;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.mahapurushderbani.adapter.QuetsListAdapter;
import com.cyleren.mahapurushderbani.model.Quets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * One source's quotes, read from assets/quotes.json by the tapped row's tag; a tap opens the pager.
 */
public class QuetsListActivity extends AppCompatActivity {
    /**
     * The tapped source's index in MainActivity.GreatMenList, and its quotes; static, so the
     * adapters and the pager read them.
     */
    public static int id;
    public static ArrayList<Quets> QuetsList;

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quets_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The id extra arrives as a string. A missing or non-numeric value makes parseInt throw
        // NumberFormatException, so the screen does not open.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
        String name = getIntent().getStringExtra("name");
        getSupportActionBar().setTitle(name);
        // The list is replaced on every create, before loaddata adds to it, so one source's quotes
        // never carry over into the next source's list.
        QuetsList = new ArrayList<>();
        loaddata(getIntent().getStringExtra("tag"));

        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(new QuetsListAdapter(QuetsList, this, name));
    }

    /**
     * Fills QuetsList with the tag's quotes, each a [text, owner] pair; an unknown tag leaves it
     * empty.
     */
    private void loaddata(String tag) {
        try (InputStream in = getAssets().open("quotes.json")) {
            // "\\A" matches only at the start of input, so next() returns the whole file as one
            // string.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // optJSONArray gives null for a missing tag, and the loop's null check then adds
            // nothing.
            JSONArray quotes = new JSONObject(json).optJSONArray(tag);
            for (int i = 0; quotes != null && i < quotes.length(); i++) {
                // Each entry needs at least two items. Fewer makes the get calls throw
                // JSONException.
                JSONArray quote = quotes.getJSONArray(i);
                QuetsList.add(new Quets(quote.getString(0), quote.getString(1)));
            }
        } catch (IOException | JSONException e) {
            // The error is rethrown unchecked so a bad asset stops onCreate instead of showing a
            // partial list.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Going up only finishes this screen, returning to whatever started it.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
