package com.scanlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.norralix.PointYComparator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The frame over the picture: four draggable corner handles and the lines between them. Points are
 * in picture coordinates, keyed 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right; the view
 * is larger than the picture by the scan padding on each side, which holds the handles.
 */
public class PolygonView extends FrameLayout {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int padding;
    public Map<Integer, PointF> points = new HashMap<>();
    /**
     * Key of the corner being dragged, or -1.
     */
    public int dragged = -1;

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = (int) getResources().getDimension(R.dimen.scanPadding);
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(3);
        setWillNotDraw(false);
    }

    /**
     * Orders four points: the two upper ones become top-left and top-right by x, the two lower
     * ones bottom-left and bottom-right.
     */
    public Map<Integer, PointF> getOrderedPoints(List<PointF> list) {
        PointF[] p = list.toArray(new PointF[0]);
        Arrays.sort(p, new PointYComparator());
        Map<Integer, PointF> map = new HashMap<>();
        boolean topSwap = p[0].x > p[1].x;
        boolean bottomSwap = p[2].x > p[3].x;
        map.put(0, topSwap ? p[1] : p[0]);
        map.put(1, topSwap ? p[0] : p[1]);
        map.put(2, bottomSwap ? p[3] : p[2]);
        map.put(3, bottomSwap ? p[2] : p[3]);
        return map;
    }

    /**
     * True for four points that, taken top-left, top-right, bottom-right, bottom-left, turn the
     * same way at every corner: a convex quadrilateral.
     */
    public boolean isValidShape(Map<Integer, PointF> map) {
        if (map.size() != 4) {
            return false;
        }
        PointF[] q = {map.get(0), map.get(1), map.get(3), map.get(2)};
        for (int i = 0; i < 4; i++) {
            PointF o = q[i], b = q[(i + 1) % 4], c = q[(i + 2) % 4];
            if ((b.x - o.x) * (c.y - b.y) - (b.y - o.y) * (c.x - b.x) <= 0) {
                return false;
            }
        }
        return true;
    }

    public void setPoints(Map<Integer, PointF> map) {
        points = map;
        invalidate();
    }

    public Map<Integer, PointF> getPoints() {
        return points;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.size() != 4) {
            return;
        }
        int[] ring = {0, 1, 3, 2};
        for (int i = 0; i < 4; i++) {
            PointF a = points.get(ring[i]), b = points.get(ring[(i + 1) % 4]);
            canvas.drawLine(a.x + padding, a.y + padding, b.x + padding, b.y + padding, paint);
        }
        for (PointF p : points.values()) {
            canvas.drawCircle(p.x + padding, p.y + padding, padding, paint);
        }
    }

    /**
     * A touch near a corner picks it up; moving drags it, kept within the picture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(event.getX() - padding, getWidth() - 2 * padding));
        float y = Math.max(0, Math.min(event.getY() - padding, getHeight() - 2 * padding));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = -1;
                for (Map.Entry<Integer, PointF> e : points.entrySet()) {
                    if (Math.hypot(e.getValue().x - x, e.getValue().y - y) <= 2 * padding) {
                        dragged = e.getKey();
                    }
                }
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged >= 0) {
                    points.get(dragged).set(x, y);
                    invalidate();
                }
                return true;
            default:
                dragged = -1;
                return true;
        }
    }
}
