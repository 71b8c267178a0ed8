/*
 * Lists entries in a RecyclerView with a text filter and opens QuetsListActivity for the tapped
 * row. The constructor points both quetsList and fullList at the caller's list. The filter builds
 * its result from fullList, and publishResults swaps that result into quetsList, which binding and
 * getItemCount read. A click copies the row's id, name and tag from its bound TextViews into
 * intent extras, so the next screen receives them as strings.
 */
package com.cyleren.mahapurushderbani.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.mahapurushderbani.QuetsListActivity;
import com.cyleren.mahapurushderbani.R;
import com.cyleren.mahapurushderbani.model.Quets;

import java.util.ArrayList;
import java.util.List;

public class GreatMenAdapter extends RecyclerView.Adapter<GreatMenAdapter.MyViewHolder> implements Filterable {
    String from;
    /**
     * The rows shown now; the filter swaps this reference while fullList stays the full list.
     */
    private List<Quets> quetsList;
    /**
     * This always holds the list given to the constructor; filtering reads it but no shown code
     * changes it.
     */
    private ArrayList<Quets> fullList;
    Context context;

    /**
     * Holds the four text views and the image of one row, so binding does not repeat the view
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName,txtBirth,txtId,txtTag;
        ImageView imgView;

        public MyViewHolder(View view) {
            super(view);
            txtName = (TextView) view.findViewById(R.id.txtName);
            imgView = (ImageView) view.findViewById(R.id.imgView);
            txtId = (TextView)view.findViewById(R.id.txtId);
            txtTag = (TextView)view.findViewById(R.id.txtTag);
            txtBirth = (TextView)view.findViewById(R.id.txtBirth);
        }
    }


    public GreatMenAdapter(ArrayList<Quets> quetsList, Context context) {
        this.quetsList = quetsList;
        this.context = context;
        this.fullList = quetsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_great_men, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Quets quets = quetsList.get(position);
        // Adding the empty string turns the id into text, and the click handler later reads that
        // text back.
        holder.txtId.setText(""+quets.getId());
        holder.txtName.setText(quets.getName());
        holder.txtTag.setText(quets.getTagName());
        holder.txtBirth.setText(quets.getBirth());

        // The font is loaded from assets again on every bind.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "test.ttf");
        holder.txtName.setTypeface(tf);
        holder.txtBirth.setTypeface(tf);

        // getImgDrawable must return a valid drawable resource id, or getDrawable throws.
        holder.imgView.setBackground(context.getResources().getDrawable(quets.getImgDrawable()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuetsListActivity.class);
                // The extras are read from the holder's views, not from quets, so they match
                // whatever the holder shows when it is tapped.
                intent.putExtra("id", holder.txtId.getText().toString());
                intent.putExtra("name", holder.txtName.getText().toString());
                intent.putExtra("tag", holder.txtTag.getText().toString());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return quetsList.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint throws here, and lowercasing both sides below makes the match
                // case-insensitive.
                String charString = constraint.toString().toLowerCase();
                // Runs off the main thread, so the result stays local until publishResults.
                List<Quets> filtered;
                if (charString.isEmpty()) {
                    // An empty query restores the full list by reference, not as a copy.
                    filtered = fullList;
                } else {
                    ArrayList<Quets> filteredList = new ArrayList<>();
                    for (Quets data : fullList) {

                        // This is a substring match on either field: the query "ra" keeps an entry
                        // whose name contains "Ra" even if its searchTxt does not.
                        if (data.getSearchTxt().toLowerCase().contains(charString) || data.getName().toLowerCase().contains(charString)
                                ) {
                            filteredList.add(data);
                        }
                    }
                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The visible list is replaced in full and every row is redrawn.
                quetsList = (ArrayList<Quets>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
