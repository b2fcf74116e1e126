package app.documentscanner.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;
import com.quavivel.documentscanner.R;

/**
 * The type Barcode generator click listener.
 */
public class BarcodeGeneratorClickListener implements View.OnClickListener {
    public final ActivityBarcodeGenerator activity;

    /**
     * Instantiates a new Barcode generator click listener.
     *
     * @param barcodeGeneratorActivity the barcode generator activity
     */
    public BarcodeGeneratorClickListener(ActivityBarcodeGenerator barcodeGeneratorActivity) {
        this.activity = barcodeGeneratorActivity;
    }

    /**
     * The animation runs asynchronously, so saveBarcode is called at once, not after the
     * animation ends.
     */
    @Override
    public final void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.mix_anim));
        ActivityBarcodeGenerator.saveBarcode(this.activity);
    }
}
