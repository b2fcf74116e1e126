/*
 * Binds ImageItem entries to inflated card rows. Each bind sets the row background from the static
 * AppConfig.cardBackgrounds list by position, the name text, a Glide-loaded icon and a click
 * listener carrying the item's link. The items list is kept by reference, so the caller's list is
 * the data source.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivel.documentscanner.R;

import config.AppConfig;

import listeners.CardClickListener;

import models.ImageItem;

import java.util.ArrayList;

/**
 * Shows the app cards: name and icon on the background picked for the position in
 * AppConfig.cardBackgrounds. A click opens the card's link.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<ImageItem> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.card_icon);
            name = view.findViewById(R.id.card_name);
        }
    }

    public ImageAdapter(Context context, ArrayList<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem item = items.get(position);
        // cardBackgrounds must hold at least as many entries as items; a shorter list makes get
        // throw IndexOutOfBoundsException for the later positions.
        holder.itemView.setBackgroundResource(AppConfig.cardBackgrounds.get(position));
        holder.name.setText(item.name);
        Glide.with(context).load(item.icon).into(holder.icon);
        // A fresh listener on each bind replaces the one left from the row's previous item, so a
        // recycled row opens its current link.
        holder.itemView.setOnClickListener(new CardClickListener(context, item.link));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
