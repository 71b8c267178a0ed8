/*
 * Lists quote texts in a RecyclerView and opens QuetsListDetailsActivity at the tapped index.
 * Every row shows the same image, looked up in MainActivity.GreatMenList at the static
 * QuetsListActivity.id. The name given to the constructor is passed on as the detail screen's
 * heading. The detail screen uses the passed position to index QuetsListActivity.QuetsList, so a
 * row opens the right quote only when this adapter shows that same list in the same order.
 */
package com.cyleren.mahapurushderbani.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.mahapurushderbani.MainActivity;
import com.cyleren.mahapurushderbani.QuetsListActivity;
import com.cyleren.mahapurushderbani.QuetsListDetailsActivity;
import com.cyleren.mahapurushderbani.R;
import com.cyleren.mahapurushderbani.model.Quets;

import java.util.ArrayList;
import java.util.List;

public class QuetsListAdapter extends RecyclerView.Adapter<QuetsListAdapter.MyViewHolder> {

    private List<Quets> quetsList;
    /**
     * Set equal to quetsList; this adapter has no filter.
     */
    private ArrayList<Quets> fullList;
    Context context;
    /**
     * This heading is passed unchanged to the detail screen for every row.
     */
    String name;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName,txtId,txtTag;
        ImageView imgView;

        public MyViewHolder(View view) {
            super(view);
            txtName = (TextView) view.findViewById(R.id.txtName);
            imgView = (ImageView) view.findViewById(R.id.imgView);
            txtId = (TextView)view.findViewById(R.id.txtId);
        }
    }


    public QuetsListAdapter(ArrayList<Quets> quetsList, Context context, String name) {
        this.quetsList = quetsList;
        this.context = context;
        this.fullList = quetsList;
        this.name = name;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quets, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Quets quets = quetsList.get(position);
        holder.txtName.setText(quets.getName());

        // The font is loaded from assets again on every bind.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "test.ttf");
        holder.txtName.setTypeface(tf);

        holder.imgView.setBackground(context.getResources().getDrawable(MainActivity.GreatMenList.get(QuetsListActivity.id).getImgDrawable()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuetsListDetailsActivity.class);
                // The position is sent as a string because the detail screen reads it with
                // getStringExtra and parses it; row 0 sends "0".
                intent.putExtra("pos", position + "");
                intent.putExtra("name", name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return quetsList.size();

    }


}
