package app.documentscanner.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.quavivel.documentscanner.AppContent.ActivityBarcodeGenerator;
import com.quavivel.documentscanner.R;

/**
 * Save button on the barcode generator. It plays the click animation, then saves the barcode.
 */
public class BarcodeGeneratorSaveClickListener implements View.OnClickListener {
    public final ActivityBarcodeGenerator activity;

    public BarcodeGeneratorSaveClickListener(ActivityBarcodeGenerator activity) {
        this.activity = activity;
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
