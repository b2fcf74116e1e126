/*
 * Handles a pick from the background color picker. The pad is repainted, ScannerApp's
 * transparent-background flag is cleared, and the color is written under B_COLOR in the default
 * shared preferences.
 */
package app.documentscanner.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.quavivel.documentscanner.AppContent.ActivitySignature;

import colorpicker.ColorPickerDialog;

/**
 * Applies the background color picked for the signature pad and stores it.
 */
public class SignatureBackColorListener implements ColorPickerDialog.ColorSelectListener {
    public final ActivitySignature activity;

    public SignatureBackColorListener(ActivitySignature activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int position, int color) {
        ActivitySignature.getSignaturePad(this.activity).setBackgroundColor(color);
        // Clearing the flag stops SignatureSaveClickListener from making the pad transparent
        // before it captures.
        ScannerApp.transparentBackground = false;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putInt("B_COLOR", color);
        // commit() writes synchronously on the calling thread; its boolean result is not checked.
        editor.commit();
        Log.d("position", position + "");
    }

    /**
     * Cancelling keeps the current color, the flag and the stored preference.
     */
    @Override
    public void onCancel() {

    }
}
