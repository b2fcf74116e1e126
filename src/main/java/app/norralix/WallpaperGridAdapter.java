/*
 * Fills a grid with images from a list of path strings, loading each with Glide and wiring
 * per-position share, wallpaper and delete listeners to its buttons. Cells are recycled, and a
 * ViewHolder is kept in each view's tag. setWallpaper is a static helper that decodes an image
 * file and applies it as the device wallpaper. getActivity exposes the adapter's activity to code
 * given only the adapter.
 */
package app.norralix;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;

public class WallpaperGridAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * The initial empty list is replaced by the constructor argument, which is kept by reference,
     * so outside changes to it show after notifyDataSetChanged.
     */
    public ArrayList<String> items = new ArrayList();

    /**
     * Caches the four child views of one grid cell so a recycled cell skips findViewById.
     */
    static class ViewHolder {
        public ImageView deleteButton;
        public ImageView image;
        public ImageView shareButton;
        public ImageView wallpaperButton;

        public ViewHolder() {
        }
    }

    public WallpaperGridAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
    }

    public static void setWallpaper(WallpaperGridAdapter adapter, String imageName, String imagePath) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(adapter.activity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        adapter.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The suggested wallpaper size is half the screen's pixel size; for example, a 1080x2340
        // screen gives 540x1170.
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // ARGB_8888 uses 4 bytes per pixel, so decoding a 3000x4000 photo needs about 48 MB.
            wallpaperManager.setBitmap(BitmapFactory.decodeFile(imagePath, options));
            wallpaperManager.suggestDesiredDimensions(width / 2, height / 2);
            Toast.makeText(adapter.activity, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the position itself, not the path; callers that need the path must read items.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.grid_item, viewGroup, false);
            holder = new ViewHolder();
            holder.image = view.findViewById(R.id.grid_image);
            holder.deleteButton = view.findViewById(R.id.delete);
            holder.shareButton = view.findViewById(R.id.set_share);
            holder.wallpaperButton = view.findViewById(R.id.set_wallpaper);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Listeners are rebuilt on every bind so a recycled cell's buttons act on its new
        // position, not the one it first showed.
        holder.shareButton.setOnClickListener(new ShareOptionListener(this, position));
        holder.wallpaperButton.setOnClickListener(new WallpaperOptionListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteOptionListener(this, position));
        String path = items.get(position);
        // Glide loads the path asynchronously and binds the result to the ImageView, cancelling
        // any earlier load into the same recycled view.
        Glide.with(this.activity).load(path).into(holder.image);
        System.gc();
        return view;
    }

    /**
     * Static accessor for the adapter's activity field, taking the adapter as an explicit
     * argument.
     */
    public static Activity getActivity(WallpaperGridAdapter adapter) {
        return adapter.activity;
    }
}
