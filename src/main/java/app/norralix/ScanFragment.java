/*
 * Shows a picked image scaled into its frame with an adjustable four-corner outline, and crops the
 * image to that outline when the scan button is pressed. A native ad meanwhile loads into its own
 * container. onCreateView wires the views, starts the ad request and posts ApplyScanTask, which
 * loads the image from the arguments and places the outline through showScannedBitmap. The button
 * checks for four points and runs CropTask, which crops originalBitmap in the background and hands
 * the cached result's uri to the activity through scannerListener. The activity must implement
 * ScannerCallback and be a ScanActivity, which detects corners and crops.
 */
package app.norralix;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.scanlibrary.PolygonView;
import com.scanlibrary.ScanActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import imaging.BitmapUtils;

import adloader.AdListenerAdapter;
import adloader.AdLoaderService;
import adloader.AdSettings;
import adloader.AdsProvider;
import adloader.NativeAdData;
import adloader.NativeAdLoadedListenerAdapter;
import adloader.NativeAdOptionsAdapter;
import adloader.NativeImage;
import ads.AdLoader;
import ads.AdRequest;
import ads.VideoController;
import ads.VideoOptions;
import nativeads.NativeAdOptions;
import nativeads.UnifiedNativeAd;
import util.AdsUtils;

public class ScanFragment extends Fragment {

    public View rootView;

    /**
     * Outline laid over the image; its points are in the coordinates of the scaled bitmap shown in
     * imageView.
     */
    public PolygonView polygonView;
    public FrameLayout imageContainer;
    public ImageView imageView;
    /**
     * Full-size image as loaded by ApplyScanTask; CropTask crops this one, not the scaled copy on
     * screen.
     */
    public Bitmap originalBitmap;
    public Button cropButton;
    /**
     * Set by showProgressDialog before each crop and dismissed by CropTask when it ends.
     */
    public ProgressDialogFragment progressDialog;
    /**
     * The attached activity, set in onAttach; it receives the uri of each cropped image.
     */
    public ScannerCallback scannerListener;

    public ScanFragment() {
    }

    /**
     * Must run after layout, since it reads the container's size to scale the bitmap and then
     * sizes the outline to the scaled result.
     */
    public static void showScannedBitmap(ScanFragment fragment, Bitmap bitmap) {
        int width = fragment.imageContainer.getWidth();
        int height = fragment.imageContainer.getHeight();

        Matrix transformMatrix = new Matrix();

        RectF source = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF target = new RectF(0, 0, width, height);
        // CENTER keeps the aspect ratio, e.g. a 2000x1000 bitmap in a 1000x1000 container scales
        // by 0.5 to 1000x500, centered.
        transformMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);


        Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transformMatrix, true);
        fragment.imageView.setImageBitmap(transformed);

        // Read back from the view so that corner detection and the outline use the scaled bitmap
        // actually displayed.
        Bitmap shownBitmap = ((BitmapDrawable) fragment.imageView.getDrawable()).getBitmap();

        PolygonView polygonView = fragment.polygonView;

        // The detected corners come as four x values followed by four y values
        float[] corners = ((ScanActivity) fragment.getActivity()).getPoints(shownBitmap);
        float point0x = corners[0];
        float point1x = corners[1];
        float point2x = corners[2];
        float point3x = corners[3];
        float point0y = corners[4];
        float point1y = corners[5];
        float point2y = corners[6];
        float point3y = corners[7];
        ArrayList<PointF> points = new ArrayList<>();

        PointF point0 = new PointF(point0x, point0y);
        points.add(point0);
        PointF point1 = new PointF(point1x, point1y);
        points.add(point1);
        PointF point2 = new PointF(point2x, point2y);
        points.add(point2);
        PointF point3 = new PointF(point3x, point3y);
        points.add(point3);

        Map<Integer, PointF> orderedPoints = polygonView.getOrderedPoints(points);

        // Fall back to the corners of the whole image
        if (!polygonView.isValidShape(orderedPoints)) {
            // The fallback uses 0 top-left, 1 top-right, 2 bottom-left and 3 bottom-right; for a
            // 1000x500 shown bitmap that is (0,0), (1000,0), (0,500), (1000,500).
            orderedPoints = new HashMap<>();
            orderedPoints.put(0, new PointF(0, 0));
            orderedPoints.put(1, new PointF(shownBitmap.getWidth(), 0));
            orderedPoints.put(2, new PointF(0, shownBitmap.getHeight()));
            orderedPoints.put(3, new PointF(shownBitmap.getWidth(), shownBitmap.getHeight()));
        }

        polygonView.setPoints(orderedPoints);
        polygonView.setVisibility(View.VISIBLE);

        // The cast applies before the doubling, so a dimension of 16.5 pixels becomes 16 and then
        // 32, the padding for both sides together.
        int padding = (int) fragment.getResources().getDimension(R.dimen.scanPadding) * 2;

        // The outline view is the shown bitmap's size plus that padding and is centered, so it
        // reaches half the padding beyond each edge of the image.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(shownBitmap.getWidth() + padding, shownBitmap.getHeight() + padding);
        layoutParams.gravity = Gravity.CENTER;

        polygonView.setLayoutParams(layoutParams);
    }

    /**
     * The argument uri is deleted only when BitmapUtils.loadBitmap returns without an IOException, so a loaded image
     * cannot be loaded a second time. On IOException, null is returned.
     */
    public static Bitmap loadBitmapFromArguments(ScanFragment fragment) {
        Bitmap bitmap = null;
        Uri uri = fragment.getArguments().getParcelable("selectedBitmap");
        try {
            // Runs on the UI thread, because ApplyScanTask is posted to a view.
            bitmap = BitmapUtils.loadBitmap(fragment.getActivity(), uri);
            fragment.getActivity().getContentResolver().delete(uri, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Registers each asset view with adView and fills it from the ad, then attaches the ad itself
     * as the last step.
     */
    public final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();

        // Video events go to EmptyVideoCallback, whose close handler does nothing.
        videoController.setLifecycleCallbacks(new EmptyVideoCallback(this));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView adImage = adView.findViewById(R.id.ad_image);
        // Only one media slot shows. A video ad uses the MediaView and hides the image. Any other
        // ad registers the image view, hides the MediaView and draws the ad's first image.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            adImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(adImage);
            mediaView.setVisibility(View.GONE);
            adImage.setImageDrawable(((NativeImage) ((NativeAdData) nativeAd).images.get(0)).drawable);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon is GONE and frees its space, while a missing price, store, rating or
        // advertiser below is INVISIBLE and keeps its space.
        if (((NativeAdData) nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdData) nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Comes after every asset view is registered and filled, so the ad is attached to a fully
        // bound view.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_scan, null);

        // The loaded ad goes into this container through NativeAdLoadedListener; a load failure is
        // only logged by AdLoadFailListener.
        LinearLayout adContainer = rootView.findViewById(R.id.ad_container);
        Activity activity = getActivity();
        String adUnitId = getString(R.string.native_appinstall_ad_unit);
        AdsUtils.checkNotNull(activity, "context cannot be null");
        AdLoaderService builder = AdsProvider.instance.loaderFactory.createAdLoaderService(activity, adUnitId, new AdSettings());
        NativeAdLoadedListener listener = new NativeAdLoadedListener(this, adContainer);
        // Each loader setting is guarded separately, so a RemoteException in one is logged and the
        // others and the view setup still go ahead.
        try {
            builder.setNativeAdListener(new NativeAdLoadedListenerAdapter(listener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to add google native ad listener", e);
        }
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions options = optionsBuilder.build();
        try {
            builder.setNativeAdOptions(new NativeAdOptionsAdapter(options));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to specify native ad options", e);
        }
        AdLoadFailListener failListener = new AdLoadFailListener(this);
        try {
            builder.setAdListener(new AdListenerAdapter(failListener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to set AdListener.", e);
        }
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(activity, builder.createLoader());
        } catch (RemoteException e) {
            AdsUtils.logError("Failed to build AdLoader.", e);
        }
        // If createLoader failed, adLoader stays null and no ad is requested; the scan screen
        // works without it.
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        imageView = rootView.findViewById(R.id.sourceImageView);
        cropButton = rootView.findViewById(R.id.scanButton);
        cropButton.setOnClickListener(new ScanButtonListener());

        imageContainer = rootView.findViewById(R.id.sourceFrame);
        polygonView = rootView.findViewById(R.id.polygonView);
        // Deferred to the container's message queue because the views have zero size inside
        // onCreateView, and showScannedBitmap scales the image to the container's size.
        imageContainer.post(new ApplyScanTask(this));

        return rootView;
    }


    /**
     * Maps the four outline points from image view coordinates to the bitmap's pixels by the ratio
     * of their sizes, then has ScanActivity cut out the area and return it.
     */
    public final Bitmap cropBitmap(Bitmap bitmap, Map<Integer, PointF> points) {
        int bitmapWidth = bitmap.getWidth();

        int bitmapHeight = bitmap.getHeight();
        // E.g. a 3000 pixel wide bitmap in a 1000 pixel wide image view gives a ratio of 3, so an
        // outline point at x 120 becomes x 360.
        float widthRatio = (float) bitmapWidth / (float) imageView.getWidth();
        float heightRatio = (float) bitmapHeight / (float) imageView.getHeight();


        float x1 = (points.get(0).x) * widthRatio;
        float x2 = (points.get(1).x) * widthRatio;
        float x3 = (points.get(2).x) * widthRatio;
        float x4 = (points.get(3).x) * widthRatio;

        float y1 = (points.get(0).y) * heightRatio;
        float y2 = (points.get(1).y) * heightRatio;
        float y3 = (points.get(2).y) * heightRatio;

        float y4 = (points.get(3).y) * heightRatio;
        Log.d("", "POints(" + x1 + "," + y1 + ")(" + x2 + "," + y2 + ")(" + x3 + "," + y3 + ")(" + x4 + "," + y4 + ")");
        // Corners are passed in index order 0 to 3, each as its x then y.
        return ((ScanActivity) getActivity()).getScannedBitmap(bitmap, x1, y1, x2, y2, x3, y3, x4, y4);
    }

    /**
     * Reads the outline's current points on each press; with four points it starts a CropTask,
     * otherwise it shows an error dialog.
     */
    private class ScanButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Map<Integer, PointF> points = polygonView.getPoints();

            if (hasFourPoints(points)) {
                new CropTask(points).execute();
            } else {
                showErrorDialog();
            }
        }
    }

    /**
     * Cancelable error dialog whose only button, labeled from R.string.ok, closes it.
     */
    public final void showErrorDialog() {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment(R.string.ok, getString(R.string.cantCrop), "Error", true);
        errorDialogFragment.show(getActivity().getFragmentManager(), ErrorDialogFragment.class.toString());
    }

    /**
     * Keeps the dialog in progressDialog so CropTask can dismiss it when cropping ends.
     */
    public void showProgressDialog(String message) {
        progressDialog = new ProgressDialogFragment(message);
        progressDialog.show(getFragmentManager(), ProgressDialogFragment.class.toString());
    }

    /**
     * Only the number of points is checked, e.g. a map holding three points fails and leads to the
     * error dialog.
     */
    public final boolean hasFourPoints(Map<Integer, PointF> points) {
        return points.size() == 4;
    }

    /**
     * Attachment fails with a ClassCastException unless the activity implements ScannerCallback,
     * so scannerListener is set whenever the fragment is attached.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ScannerCallback) {
            scannerListener = (ScannerCallback) activity;
        } else {
            throw new ClassCastException("Activity must implement IScanner");
        }
    }

    /**
     * One crop: the progress dialog opens on the UI thread, cropping and caching run in the
     * background, then the bitmap is released and the dialog closed.
     */
    private class CropTask extends AsyncTask<Void, Void, Bitmap> {

        public Map<Integer, PointF> points;

        public CropTask(Map<Integer, PointF> points) {
            this.points = points;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getString(R.string.scanning_image));
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            // Crops the full-size originalBitmap, which is why cropBitmap rescales the outline
            // points from view to bitmap pixels.
            Bitmap bitmap = cropBitmap(originalBitmap, points);
            Uri uri = BitmapUtils.saveToCache(getActivity(), bitmap);
            // The activity is told about the cached file from the background thread, before
            // onPostExecute runs.
            scannerListener.onScanned(uri);
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The cropped image already lives in the cache file handed on above, so its bitmap
            // memory is released here.
            bitmap.recycle();
            // dismissAllowingStateLoss avoids an exception if the fragment's state was saved
            // before the task finished.
            progressDialog.dismissAllowingStateLoss();
        }
    }

}
