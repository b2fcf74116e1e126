package com.scanlibrary;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import app.norralix.PdfCreationFragment;
import app.norralix.ScanFragment;
import app.norralix.ScannerCallback;
import app.norralix.ShowResultRunnable;
import imaging.BitmapUtils;

/**
 * Takes a picture from the camera ("selectContent" 4) or the gallery (5), lets ScanFragment crop
 * the page, then hands the page to PdfCreationFragment. Also does the page detection, cropping
 * and filters those fragments ask for.
 */
public class ScanActivity extends Activity implements ScannerCallback {
    /**
     * The cache file the camera writes its picture to; ScanFragment deletes it once loaded.
     */
    public Uri cameraUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        int selectContent = getIntent().getIntExtra("selectContent", 0);
        Intent intent;
        if (selectContent == 4) {
            File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            cameraUri = FileProvider.getUriForFile(this, "com.scanlibrary.provider", file);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        startActivityForResult(intent, selectContent);
    }

    /**
     * A gallery picture is copied into the cache first, since ScanFragment deletes the uri it is
     * given.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        Uri uri = cameraUri;
        if (requestCode != 4) {
            try {
                uri = BitmapUtils.saveToCache(this, BitmapUtils.loadBitmap(this, data.getData()));
            } catch (IOException e) {
                e.printStackTrace();
                finish();
                return;
            }
        }
        show(new ScanFragment(), "selectedBitmap", uri);
    }

    /**
     * ScanFragment calls this on its background thread, so the switch is posted to the UI thread.
     */
    @Override
    public void onScanned(Uri uri) {
        runOnUiThread(new ShowResultRunnable(this, uri));
    }

    public void show(Fragment fragment, String key, Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, uri);
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }

    /**
     * The page's corners as four x then four y values (top-left, top-right, bottom-left,
     * bottom-right). The page is the side of the Otsu luminance threshold the border is not on; its
     * corners are its extreme pixels along x+y and x-y. Without such pixels, the picture's corners.
     */
    public float[] getPoints(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] hist = new int[256];
        long sum = 0, border = 0;
        for (int i = 0; i < px.length; i++) {
            int l = luminance(px[i]);
            px[i] = l;
            hist[l]++;
            sum += l;
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                border += l;
            }
        }
        int threshold = 0, below = 0;
        long sumBelow = 0;
        double best = 0;
        for (int t = 0; t < 255; t++) {
            below += hist[t];
            sumBelow += (long) t * hist[t];
            if (below == 0 || below == px.length) {
                continue;
            }
            double diff = (double) sumBelow / below - (double) (sum - sumBelow) / (px.length - below);
            double between = (double) below * (px.length - below) * diff * diff;
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        boolean brightPage = border / (2 * (w + h) - 4) <= threshold;
        int tl = -1, tr = -1, bl = -1, br = -1;
        for (int i = 0; i < px.length; i++) {
            if ((px[i] > threshold) != brightPage) {
                continue;
            }
            int x = i % w, y = i / w;
            if (tl < 0) {
                tl = tr = bl = br = i;
            }
            if (x + y < tl % w + tl / w) tl = i;
            if (x + y > br % w + br / w) br = i;
            if (x - y > tr % w - tr / w) tr = i;
            if (x - y < bl % w - bl / w) bl = i;
        }
        if (tl < 0) {
            return new float[]{0, w, 0, w, 0, 0, h, h};
        }
        return new float[]{tl % w, tr % w, bl % w, br % w, tl / w, tr / w, bl / w, br / w};
    }

    /**
     * Straightens the quadrilateral (top-left, top-right, bottom-left, bottom-right) to a
     * rectangle as wide and high as its longer opposite sides.
     */
    public Bitmap getScannedBitmap(Bitmap bitmap, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        int w = (int) Math.max(Math.hypot(x2 - x1, y2 - y1), Math.hypot(x4 - x3, y4 - y3));
        int h = (int) Math.max(Math.hypot(x3 - x1, y3 - y1), Math.hypot(x4 - x2, y4 - y2));
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(new float[]{x1, y1, x2, y2, x4, y4, x3, y3}, 0, new float[]{0, 0, w, 0, w, h, 0, h}, 0, 4);
        Bitmap result = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    public Bitmap getGrayBitmap(Bitmap bitmap) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return filter(bitmap, matrix, false);
    }

    /**
     * Contrast 1.5 around mid-gray and 30 brighter: paper turns white, ink darker, colours stay.
     */
    public Bitmap getMagicColorBitmap(Bitmap bitmap) {
        float offset = 128 * (1 - 1.5f) + 30;
        return filter(bitmap, new ColorMatrix(new float[]{
                1.5f, 0, 0, 0, offset,
                0, 1.5f, 0, 0, offset,
                0, 0, 1.5f, 0, offset,
                0, 0, 0, 1, 0}), false);
    }

    /**
     * Gray first, then each pixel white from 128 up, black below.
     */
    public Bitmap getBWBitmap(Bitmap bitmap) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return filter(bitmap, matrix, true);
    }

    /**
     * Applies the colour matrix to every pixel, keeping alpha; with threshold, each channel
     * becomes 0 or 255.
     */
    public static Bitmap filter(Bitmap bitmap, ColorMatrix colorMatrix, boolean threshold) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float[] m = colorMatrix.getArray();
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int out = c & 0xff000000;
            for (int row = 0; row < 3; row++) {
                float v = m[row * 5] * ((c >> 16) & 255) + m[row * 5 + 1] * ((c >> 8) & 255) + m[row * 5 + 2] * (c & 255) + m[row * 5 + 4];
                int channel = threshold ? (v >= 128 ? 255 : 0) : Math.max(0, Math.min(255, Math.round(v)));
                out |= channel << (16 - 8 * row);
            }
            px[i] = out;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(px, 0, w, 0, 0, w, h);
        return result;
    }

    public static int luminance(int color) {
        return (((color >> 16) & 255) * 299 + ((color >> 8) & 255) * 587 + (color & 255) * 114) / 1000;
    }
}
