/*
 * Clear button on the signature screen. It wipes the pad's strokes and, when signatureFileName is
 * set, deletes that file and removes the pad's background drawable.
 */
package app.documentscanner.listeners;

import android.view.View;

import com.quavivel.documentscanner.AppContent.ActivitySignature;

import java.io.File;

public class SignatureClearClickListener implements View.OnClickListener{
    public final ActivitySignature activity;

    public SignatureClearClickListener(ActivitySignature activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivitySignature.getSignaturePad(this.activity).clear();
        if (this.activity.signatureFileName != null) {
            // The File is kept in outputFile; delete() returns false rather than throwing when the
            // file is missing, and that result is not checked.
            this.activity.outputFile = new File(this.activity.signatureFileName);
            this.activity.outputFile.delete();
            ActivitySignature.getSignaturePad(this.activity).setBackgroundDrawable(null);
        }
    }
}
