// Stands in for Play Services vision's Detector: takes frames, finds items and hands them to its result handler.
package detection;

import android.util.SparseArray;

public abstract class ScanDetector<T> {
    private ResultHandler<T> handler;

    /** Receives the items found in each frame. */
    public interface ResultHandler<T> {
        void onResults(Results<T> results);

        void onRelease();
    }

    /** Items found in one frame, keyed by index. */
    public static class Results<T> {
        public final SparseArray<T> items;

        public Results(SparseArray<T> items) {
            this.items = items;
        }
    }

    /** Finds the items in an NV21 frame. */
    public abstract SparseArray<T> detect(byte[] nv21, int width, int height);

    public void setProcessor(ResultHandler<T> handler) {
        this.handler = handler;
    }

    /** Runs detection on a frame and reports every result, empty ones included, to the handler. */
    public void receiveFrame(byte[] nv21, int width, int height) {
        SparseArray<T> items = detect(nv21, width, height);
        if (handler != null) {
            handler.onResults(new Results<>(items));
        }
    }

    public void release() {
        if (handler != null) {
            handler.onRelease();
            handler = null;
        }
    }
}
