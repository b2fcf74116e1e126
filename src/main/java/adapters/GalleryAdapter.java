/*
 * Feeds a list of image file paths to a RecyclerView and turns taps on each row into
 * position-based calls on the host's Listener. onCreateViewHolder inflates item_gallery for each
 * new row, onBindViewHolder only swaps the image Glide loads from the path, and each ViewHolder
 * routes clicks by view id. The path list is the caller's own object, so the host does the
 * sharing, wallpaper and deletion by indexing into that same list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivel.documentscanner.R;

import java.util.ArrayList;

/**
 * List of saved image paths. Each item shows its image with share, wallpaper and delete buttons;
 * a tap on the image asks for a preview. The listener gets the item's position.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and as the scope Glide ties each image load to.
     */
    public Context context;
    public Listener listener;
    /**
     * Held by reference, not copied: after the host removes or adds a path it needs to notify this
     * adapter, or getItemCount and the shown rows fall out of step.
     */
    public ArrayList<String> imagePaths;

    public interface Listener {
        void onShare(int position);

        void onSetWallpaper(int position);

        void onDelete(int position);

        void onPreview(int position);
    }

    public GalleryAdapter(Context context, Listener listener, ArrayList<String> imagePaths) {
        this.context = context;
        this.listener = listener;
        this.imagePaths = imagePaths;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(imagePaths.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /**
     * One click handler for the four views; the position is read at click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gallery_image);
            image.setOnClickListener(this);
            itemView.findViewById(R.id.gallery_share).setOnClickListener(this);
            itemView.findViewById(R.id.gallery_wallpaper).setOnClickListener(this);
            itemView.findViewById(R.id.gallery_delete).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read at click time rather than stored at bind time, so moves and removals are
            // followed; while a row is being removed it can be RecyclerView.NO_POSITION (-1).
            int position = getAdapterPosition();
            if (view.getId() == R.id.gallery_share) {
                listener.onShare(position);
            } else if (view.getId() == R.id.gallery_wallpaper) {
                listener.onSetWallpaper(position);
            } else if (view.getId() == R.id.gallery_delete) {
                listener.onDelete(position);
            } else {
                listener.onPreview(position);
            }
        }
    }
}
