package app.norralix;

import android.graphics.PointF;

import java.util.Comparator;

/**
 * Orders corner points from top to bottom, for PolygonView's corner sort.
 */
public class PointYComparator implements Comparator<PointF> {
    @Override
    public int compare(PointF l, PointF r) {
        return Float.compare(l.y, r.y);
    }
}
