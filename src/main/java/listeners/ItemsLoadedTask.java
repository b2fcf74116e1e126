package listeners;

import java.util.ArrayList;

import loaders.ContentLoader;

import models.ImageItem;

/**
 * Posted to the main thread once a fetch ends: hands the cards, or null, to the listener.
 */
public class ItemsLoadedTask implements Runnable {
    public final ContentLoader.Listener listener;
    public final ArrayList<ImageItem> items;
    public final boolean isExtra;

    public ItemsLoadedTask(ContentLoader.Listener listener, ArrayList<ImageItem> items, boolean isExtra) {
        this.listener = listener;
        this.items = items;
        this.isExtra = isExtra;
    }

    @Override
    public void run() {
        listener.onItemsLoaded(items, isExtra);
    }
}
