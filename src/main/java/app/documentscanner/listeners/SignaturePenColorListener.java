/*
 * Applies the color picked for the signature pen to the pad and stores it under T_COLOR in the
 * default shared preferences, next to the B_COLOR background value.
 */
package app.documentscanner.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.quavivel.documentscanner.AppContent.ActivitySignature;

import colorpicker.ColorPickerDialog;

public class SignaturePenColorListener implements ColorPickerDialog.ColorSelectListener {
    public final ActivitySignature activity;

    public SignaturePenColorListener(ActivitySignature activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int position, int color) {
        ActivitySignature.getSignaturePad(this.activity).setPenColor(color);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // commit() writes synchronously on the calling thread; its boolean result is not checked.
        editor.putInt("T_COLOR", color);
        editor.commit();
        // The picker position is only logged; the stored value is the color itself.
        Log.d("position", position + "");
    }

    /**
     * Cancelling keeps the current pen color and the stored preference.
     */
    @Override
    public void onCancel() {

    }
}
